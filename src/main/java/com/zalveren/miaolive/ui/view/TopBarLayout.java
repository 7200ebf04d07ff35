/*
 * Vertical LinearLayout acting as a nested-scrolling child. It intercepts a vertical drag when the
 * drag passes the touch slop, is mainly vertical, and the layout's on-screen top still has room to
 * move in that direction. It then feeds per-move deltas to the nested-scrolling parent
 * (pre-scroll, then scroll) and a fling on release. Intercept and touch handling share the pointer
 * fields, so a gesture moves from one to the other without losing its reference points.
 * totalScrollOffset adds up how far the view moved in the window during the gesture so velocity
 * tracking sees steady coordinates.
 */
package com.zalveren.miaolive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;

import com.zalveren.miaolive.util.DeviceUtils;

public class TopBarLayout extends LinearLayout implements NestedScrollingChild {

    private int downX;
    private int downY;
    private int touchSlop;

    private int activePointerId;
    private int lastX;
    private int lastY;
    /**
     * Window movement added up over the current gesture; cleared on each ACTION_DOWN.
     */
    private final int[] totalScrollOffset = new int[2];
    private final int[] offsetInWindow = new int[2];
    private final int[] consumed = new int[2];

    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    private NestedScrollingChildHelper scrollingChildHelper = new NestedScrollingChildHelper(this);

    private int maxScrollDistance;

    public TopBarLayout(Context context) {
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setNestedScrollingEnabled(true);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        velocityTracker = VelocityTracker.obtain();
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();

        // Upper bound for the layout's on-screen top when a downward drag is intercepted; 113dp is
        // 339px at density 3.
        maxScrollDistance = DeviceUtils.dp2px(113.0F);
    }

    /**
     * A newly pressed pointer becomes the tracked one; adding 0.5 before the int cast rounds
     * non-negative coordinates to the nearest pixel.
     */
    private void onPointerDown(MotionEvent e) {
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        activePointerId = e.getPointerId(actionIndex);
        downX = lastX = (int) (e.getX(actionIndex) + 0.5F);
        downY = lastY = (int) (e.getY(actionIndex) + 0.5F);
    }

    /**
     * If the tracked pointer lifts, tracking moves to index 1 when it was index 0, otherwise to
     * index 0, and the reference points restart there.
     */
    private void onPointerUp(MotionEvent e) {
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        if (e.getPointerId(actionIndex) == activePointerId) {
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            downX = lastX = (int) (e.getX(newIndex) + 0.5F);
            downY = lastY = (int) (e.getY(newIndex) + 0.5F);
        }
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Intercepts only on ACTION_MOVE; every other action returns false after updating tracking
     * state, so children keep taps and horizontal motion.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        boolean eventHandle = false;

        final int actionMasked = ev.getActionMasked();
        switch (actionMasked) {

            case MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(ev.getActionIndex());
                downX = lastX = (int) (ev.getX() + 0.5F);
                downY = lastY = (int) (ev.getY() + 0.5F);
                totalScrollOffset[1] = 0;
                totalScrollOffset[0] = 0;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            }

            case MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(ev);

            case MotionEvent.ACTION_MOVE -> {
                final int index = ev.findPointerIndex(activePointerId);
                // The tracked pointer is missing from this event, so the gesture is not claimed.
                if (index < 0) return false;

                int x = (int) (ev.getX(index) + 0.5F);
                int y = (int) (ev.getY(index) + 0.5F);

                // Only vertical travel is tested against the slop; the horizontal component
                // decides just the dominance check below.
                if ((float) Math.abs(downY - y) >= touchSlop) {
                    float moveY = y - downY;
                    float moveX = x - downX;

                    int[] local = new int[2];
                    getLocationOnScreen(local);
                    int localY = local[1];

                    if (Math.abs(moveY) > Math.abs(moveX)) {
                        // A downward drag is claimed only while the top is above
                        // maxScrollDistance, and an upward one only while it is below 0. At
                        // density 3, top 200 moving down 30px is intercepted, while top 0 moving
                        // up is left to the children.
                        if (moveY > 0 && localY < maxScrollDistance) {
                            // Resetting downY makes the next comparison start from this point.
                            downY = y;
                            eventHandle = true;
                        }

                        if (moveY < 0 && localY > 0) {
                            downY = y;
                            eventHandle = true;
                        }
                    }

                }

                lastX = x;
                lastY = y;
            }

            case MotionEvent.ACTION_POINTER_UP -> onPointerUp(ev);


            case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                velocityTracker.clear();
                stopNestedScroll();
            }
        }

        return eventHandle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventAddedToVelocityTracker = false;
        // A copy is offset and fed to the velocity tracker so the original event passed in is not
        // changed; the copy is recycled at the end.
        final MotionEvent e = MotionEvent.obtain(event);

        final int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            totalScrollOffset[1] = 0;
            totalScrollOffset[0] = 0;
        }
        // Shifts the copy by the view's movement so far, keeping velocity samples in a frame that
        // does not move with the view.
        e.offsetLocation(totalScrollOffset[0], totalScrollOffset[1]);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(event.getActionIndex());
                downX = lastX = (int) (event.getX() + 0.5F);
                downY = lastY = (int) (event.getY() + 0.5F);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            }

            case MotionEvent.ACTION_POINTER_DOWN -> onPointerDown(event);

            case MotionEvent.ACTION_MOVE -> {
                final int index = event.findPointerIndex(activePointerId);
                if (index < 0) return false;

                int x = (int) (event.getX(index) + 0.5F);
                int y = (int) (event.getY(index) + 0.5F);
                // only vertical scrolling is passed to the parent
                int dx = 0;
                // Positive when the finger moves up, matching scroll direction: lastY 500 and y
                // 470 give dy 30.
                int dy = lastY - y;

                // The parent may take part of dy before anything else; what it consumed is removed
                // and the view's window shift is recorded.
                if (dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)) {
                    dx -= consumed[0];
                    dy -= consumed[1];
                    e.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    totalScrollOffset[0] += offsetInWindow[0];
                    totalScrollOffset[1] += offsetInWindow[1];
                }

                // Moving the reference by the view's own shift keeps the next delta from counting
                // that shift as finger motion.
                lastX = x - offsetInWindow[0];
                lastY = y - offsetInWindow[1];

                // Passes the parent what it consumed and the remainder; any further window shift
                // adjusts the reference points and the offset.
                if (dispatchNestedScroll(consumed[0], consumed[1], dx, dy, offsetInWindow)) {
                    lastX -= offsetInWindow[0];
                    lastY -= offsetInWindow[1];
                    e.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    totalScrollOffset[0] += offsetInWindow[0];
                    totalScrollOffset[1] += offsetInWindow[1];
                }
            }

            case MotionEvent.ACTION_POINTER_UP -> onPointerUp(event);

            case MotionEvent.ACTION_CANCEL -> {
                velocityTracker.clear();
                stopNestedScroll();
            }

            case MotionEvent.ACTION_UP -> {
                velocityTracker.addMovement(e);
                eventAddedToVelocityTracker = true;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Velocity in px/s, capped at maxFlingVelocity and negated so an upward fling is
                // positive, like dy.
                final float vy = -VelocityTrackerCompat.getYVelocity(velocityTracker, activePointerId);
                velocityTracker.clear();

                if (Math.abs(vy) > minFlingVelocity) {
                    // When the parent does not take the pre-fling, the fling is reported with
                    // consumed true, since this layout does not fling by itself.
                    if (!dispatchNestedPreFling(0, vy)) {
                        dispatchNestedFling(0, vy, true);
                    }
                }

                stopNestedScroll();
            }

        }


        // ACTION_UP was already added before computing velocity, so it is not added twice.
        if (!eventAddedToVelocityTracker) velocityTracker.addMovement(e);
        e.recycle();
        // Always claims the event so the whole gesture, including UP, arrives here.
        return true;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return scrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        scrollingChildHelper.stopNestedScroll();
    }
}
