/*
 * Lets the user drag the child with id cl_sticker inside this layout using ViewDragHelper. Drags
 * are clamped horizontally to the layout's width and vertically between 130dp from the top and
 * 200dp above the bottom. The last position is kept in lastX/lastY and reapplied on every
 * onLayout, so later layout passes do not move the sticker back to its XML position. On release
 * the sticker is asked to send its new position to the server at once.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.util.DeviceUtils;

public class StickerDragRelativeLayout extends RelativeLayout {
    private int stickerViewId = R.id.cl_sticker;

    /**
     * -1 marks that no position is known yet; the first layout takes the location within this parent.
     */
    private int lastX = -1, lastY = -1;
    private ViewDragHelper dragHelper;
    private int bottomMargin;
    private int topLimit;

    public StickerDragRelativeLayout(Context context) {
        this(context, null);
    }

    public StickerDragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The helper gets the touch stream through onInterceptTouchEvent and onTouchEvent, and
        // asks DragCallback which child may move and where.
        dragHelper = ViewDragHelper.create(this, new DragCallback());

        bottomMargin = DeviceUtils.dp2px(200.0F);
        topLimit = DeviceUtils.dp2px(130.0F);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // continueSettling advances any settle animation; invalidating schedules another
        // computeScroll until it reports done.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent layout pass runs first, then the sticker's bounds are overridden. On the
        // first pass the screen-coordinate difference gives its place inside this layout: sticker
        // at screen (40, 500) and layout at (0, 100) gives lastX 40, lastY 400.
        super.onLayout(changed, l, t, r, b);
        View drawView = findViewById(stickerViewId);

        if (drawView != null) {
            if (lastX == -1 && lastY == -1) {
                int[] des = new int[2];
                drawView.getLocationOnScreen(des);
                int[] own = new int[2];
                getLocationOnScreen(own);
                lastX = des[0] - own[0];
                lastY = des[1] - own[1];
            }
            drawView.layout(lastX, lastY, lastX + drawView.getMeasuredWidth(), lastY + drawView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the drag helper, and returning true keeps this layout receiving the
        // rest of the gesture.
        dragHelper.processTouchEvent(event);
        performClick();
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // While the sticker is held, ancestors are asked not to intercept, so a scrolling
            // parent cannot take over the drag.
            if (child.getId() == stickerViewId)
                getParent().requestDisallowInterceptTouchEvent(true);
            return child.getId() == stickerViewId;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (releasedChild.getId() == stickerViewId){
                // Interception is allowed again, and the final position is sent with no delay.
                getParent().requestDisallowInterceptTouchEvent(false);

                StickerConstrainLayout sticker = findViewById(stickerViewId);
                if (sticker != null) sticker.sendStickerMsg(1,false);
            }
            super.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Lowest allowed top is layout height minus sticker height minus 200dp. At density 3
            // with height 2000 and sticker 100, that is 2000 - 100 - 600 = 1300, and the highest
            // allowed top is 390.
            if (top > getMeasuredHeight() - child.getMeasuredHeight() - bottomMargin) {
                top = getMeasuredHeight() - child.getMeasuredHeight() - bottomMargin;
            } else if (top < topLimit) {
                top = topLimit;
            }

            return top;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (left > getMeasuredWidth() - child.getMeasuredWidth()) {
                left = getMeasuredWidth() - child.getMeasuredWidth();
            } else if (left < 0) {
                left = 0;
            }
            return left;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets ViewDragHelper treat motion on this axis as a drag once it
            // passes the touch slop.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Saved so the next onLayout places the sticker where the drag left it.
            lastX = (int) changedView.getX();
            lastY = (int) changedView.getY();
        }
    }
}
