/*
 * Holds SlidingButtonView, a HorizontalScrollView for list rows. Touches are passed to the
 * listener on down and on every move. On up or cancel the row settles by its scroll offset, either
 * opening fully or scrolling back to 0. The hidden button's width is the child's width minus the
 * row's, so the child must lay out wider than the row. setCanTouch(false) turns off both
 * interception and touch handling.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Swipe-to-reveal list rows.
 */
public class RecyclerviewItemTouch {

    /**
     * A list row whose single child holds the row content (full width) followed by a button
     * hidden off the right edge. Swiping left past half the button's width opens the row (the
     * button scrolls into view), otherwise it closes again. A touch on the row first tells the
     * listener, so that the list can close another row that is open.
     */
    public static class SlidingButtonView extends HorizontalScrollView {

        /**
         * When false, both touch methods return false, so the row neither takes a touch from its
         * children nor handles one.
         */
        private boolean canTouch = true;
        /**
         * Set when settle opens the row and cleared by closeMenu.
         */
        private boolean open;
        private OnSlidingMenuListener listener;

        public SlidingButtonView(Context context) {
            this(context, null);
        }

        public SlidingButtonView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

        public void setCanTouch(boolean canTouch) {
            this.canTouch = canTouch;
        }

        public void setSlidingButtonListener(OnSlidingMenuListener listener) {
            this.listener = listener;
        }

        /**
         * Width of the hidden button: whatever of the child does not fit in the row.
         */
        private int menuWidth() {
            if (getChildCount() == 0) {
                return 0;
            }
            View content = getChildAt(0);
            // Example: a 460 px child in a 360 px row gives a 100 px button. A child no wider than
            // the row gives 0, and the row then never opens.
            return Math.max(0, content.getWidth() - getWidth());
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!canTouch) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!canTouch) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        // Fires on every down, including a down on the row that is already open.
                        listener.onTouchDown(this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (listener != null) {
                        // Fires on every move event, not once per swipe, so the listener sees
                        // repeats.
                        listener.onMenuOpening(this);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Returning true without calling super skips HorizontalScrollView's own fling,
                    // so the row always ends at 0 or at the button width.
                    settle();
                    return true;
                default:
                    break;
            }
            return super.onTouchEvent(ev);
        }

        /**
         * Opens the row when it was swiped past half of the button, closes it otherwise.
         */
        private void settle() {
            int menuWidth = menuWidth();
            // Example: with a 100 px button, a scroll of 50 opens the row and 49 closes it (100 /
            // 2 = 50 in integer division).
            if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
                open = true;
                if (listener != null) {
                    listener.onMenuOpened(this);
                }
            } else {
                closeMenu();
            }
        }

        public void closeMenu() {
            // Scrolls only when the row is open or still off 0, so a closed row gets no animation.
            if (open || getScrollX() != 0) {
                smoothScrollTo(0, 0);
            }
            open = false;
        }

        public interface OnSlidingMenuListener {
            /**
             * Called after the scroll to the open position has started; the smooth scroll may
             * still be running.
             */
            void onMenuOpened(View view);

            /**
             * The row was touched; the list closes any other open row.
             */
            default void onTouchDown(SlidingButtonView view) {
            }

            /**
             * The row starts opening; the list closes any other open row.
             */
            default void onMenuOpening(SlidingButtonView view) {
            }
        }
    }
}
