/*
 * Lets a horizontal drag move two child panels: a top layer that slides right from 0 to the full
 * width, and an anchor list that slides from its inflated resting offset toward 0 to open. Finger
 * moves and the settle animation both go through dragBy, which moves one panel and passes any
 * distance beyond its bounds to the other. onInterceptTouchEvent takes the gesture once it passes
 * the touch slop and no child under the finger can scroll that way. On release, settleDrag picks
 * an end position from velocity and distance and animates there, while the listener can veto
 * sliding and hears scroll steps and state changes.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.hudong.qianmeng.R;

/**
 * 左右滑动面板
 */

public class HorizontalSlideLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    /**
     * Quintic ease-out, f^5 + 1 with f = t - 1: 0 maps to 0 and 1 to 1, while 0.5 already maps to
     * 0.96875, so a settle moves fast at first and slows near the end.
     */
    private static final Interpolator SETTLE_INTERPOLATOR = input -> {
        float f = input - 1.0F;
        return f * f * f * f * f + 1.0F;
    };


    private View topLayer;
    //麦上用户显示列表
    private View anchorList;

    //动画
    private ValueAnimator offsetAnimator;
    //触发拖动的最小距离
    private int touchSlop;

    //最大可移动偏移量
    private float maxOffset;
    private float lastAnimValue;
    private int width;
    /**
     * Set while openAnchorList animates, so deltas go to the anchor list even before its
     * translation drops below maxOffset.
     */
    private boolean anchorOpening;

    private OnSlideListener slideListener;

    private int dragState;

    private int activePointerId;
    private float initialX;
    //上一次触摸点的坐标，用于计算位移量
    private float lastX;
    private int minFlingVelocity;
    //判定为快速滑动的最小距离
    private int flingDistance;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    public HorizontalSlideLayout(Context context) {
        this(context, null);
    }

    public HorizontalSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = context.getResources().getDisplayMetrics().density;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        // The minimum fling speed is the system value scaled again by density and by 4; for
        // example, density 3 makes it 12 times the scaled minimum.
        minFlingVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * density * 4);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (density * 25);

        offsetAnimator = new ValueAnimator();
        offsetAnimator.setInterpolator(SETTLE_INTERPOLATOR);
        // Turns the animated absolute value into the change since the last frame and feeds it to
        // dragBy. Settling therefore uses the same clamping and panel hand-off as a finger drag,
        // and lastAnimValue must equal the start value before each run.
        offsetAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            float differenceX = value - lastAnimValue;
            lastAnimValue = value;
            dragBy(differenceX);
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                anchorOpening = false;
                // End also fires on cancel. Only a settle that is still settling drops back to
                // idle, so a drag that cancelled it keeps its dragging state.
                if (dragState == STATE_SETTLING) {
                    setDragState(STATE_IDLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                setDragState(STATE_SETTLING);
            }
        });
    }


    /**
     * 追踪滑动的速度
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Moves the list by diffX, clamped to 0..maxOffset, and returns the part that did not fit:
     * negative past 0, positive past maxOffset. For example, at 280 with maxOffset 300, a diffX of
     * 50 stops at 300 and returns 20.
     */
    private float dragAnchorList(float diffX) {
        float x = anchorList.getTranslationX();
        x += diffX;
        float over = 0f;
        if (x < 0) {
            over = x;
            x = 0f;
        } else if (x > maxOffset) {
            over = x - maxOffset;
            x = maxOffset;
        }
        anchorList.setTranslationX(x);
        notifyScrolled(anchorList, diffX - over);
        return over;
    }

    private void cancelAnimation() {
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.cancel();
        }
    }

    /**
     * Walks visible children from the topmost down, shifting the point into each child's
     * coordinates with the parent's scroll. Returns true if any view under the point can scroll
     * against dx, so a rightward move asks whether it can scroll left. checkV is false at the
     * root, so this layout never tests itself.
     */
    private boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int offsetX = v.getScrollX();
            final int offsetY = v.getScrollY();
            for (int index = group.getChildCount() - 1; index >= 0; index--) {
                final View child = group.getChildAt(index);
                if (child.getVisibility() != VISIBLE) continue;
                if (x + offsetX >= child.getLeft()
                        && x + offsetX < child.getRight()
                        && y + offsetY >= child.getTop()
                        && y + offsetY < child.getBottom()
                        && canScroll(
                        child,
                        true,
                        dx,
                        (x + offsetX - child.getLeft()),
                        (y + offsetY - child.getTop()))
                        ) {
                    return true;
                }
            }
        }

        return checkV && v.canScrollHorizontally(-dx);
    }

    private void closeAnchorList() {
        if (micIsOpen())
            animateOffset(0f, maxOffset, 600);
    }

    private void settleDrag(float dx, float xVel) {
        // Settles whichever panel is active: the list against maxOffset while it is open,
        // otherwise the top layer against the width.
        final float currentTranslation = micIsOpen() ? anchorList.getTranslationX() : topLayer.getTranslationX();
        final float offset = micIsOpen() ? maxOffset : width;
        float targetTranslation = 0f;
        int duration = 0;
        // A fling needs speed above minFlingVelocity and, unless the list is open, a drag longer
        // than flingDistance. Its duration runs from 600 ms down to 300 ms at the capped top
        // speed; half of maxFlingVelocity gives 450 ms.
        if (Math.abs(xVel) > minFlingVelocity && (Math.abs(dx) > flingDistance || micIsOpen())) {
            if (xVel > 0) {
                targetTranslation = currentTranslation > 0 ? offset : 0f;
            } else {
                targetTranslation = currentTranslation < 0 ? -offset : 0f;
            }
            duration = 600 - (int) (Math.abs(xVel) / maxFlingVelocity * 300f);
        } else {
            // Without a fling the panel snaps by position. Moving left, it goes to offset from 2/5
            // of the way; moving right, it needs 3/5. With width 1000 and the top layer at 450, it
            // goes to 1000 when moving left but back to 0 when moving right.
            if (dx < 0) {
                if (currentTranslation >= offset / 5 * 2) {
                    targetTranslation = offset;
                } else if (currentTranslation < -offset / 5 * 3) {
                    targetTranslation = -offset;
                }
            } else {
                if (currentTranslation >= offset / 5 * 3) {
                    targetTranslation = offset;
                } else if (currentTranslation < -offset / 5 * 2) {
                    targetTranslation = -offset;
                }
            }
            // Duration grows with the remaining distance, from 300 to 500 ms; going from 450 to
            // 1000 of 1000 gives 300 + 110 = 410 ms.
            duration = 300 + (int) (Math.abs(targetTranslation - currentTranslation) / offset * 200f);
        }
        animateOffset(currentTranslation, targetTranslation, duration);
    }


    private float moveTopLayer(float diffX) {
        float x = topLayer.getTranslationX();
        //累加单次触摸位移
        x += diffX;
        float over = 0f;
        if (x < 0) {
            //左滑超出边界距离
            over = x;
            x = 0f;
        } else if (x > width) {
            //右滑超出边界距离
            over = x - width;
            x = width;
        }
        topLayer.setTranslationX(x);

        notifyScrolled(topLayer, diffX - over);

        return over;
    }

    /**
     * A new finger becomes the active pointer, and both reference x values jump to it so the next
     * move sees no spurious delta.
     */
    private void onPointerDown(MotionEvent event) {
        final int index = MotionEventCompat.getActionIndex(event);
        //获取当前触点id
        activePointerId = event.getPointerId(index);
        //更新点击位置坐标
        initialX = lastX = event.getX(index);
        event.getY(index);
    }

    private void onPointerUp(MotionEvent event) {
        final int index = MotionEventCompat.getActionIndex(event);
        if (event.getPointerId(index) == activePointerId) {
            // When the active finger lifts, the pointer at index 0 or 1 that remains takes over,
            // so only a two-finger hand-off is covered.
            final int newIndex = index == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newIndex);
            initialX = lastX = event.getX(newIndex);
            event.getY(newIndex);
        }
    }

    private void dragBy(float differenceX) {
        if (differenceX == 0f) return;
        // While the list is open or opening, the list moves first, and only overshoot past closed
        // (positive) pushes the top layer. Otherwise the top layer moves first and overshoot in
        // either direction goes to the list. For example, with the top layer at 0, maxOffset 300
        // and a drag of -50, the top layer stays at 0 and the list moves to 250, opening it.
        if (micIsOpen() || anchorOpening) {
            final float over = dragAnchorList(differenceX);
            if (over > 0f) {
                moveTopLayer(over);
            }
        } else {
            float over = moveTopLayer(differenceX);

            if (over != 0f) {
                dragAnchorList(over);
            }
        }
    }

    private void notifyScrolled(View view, float dx) {
        if (slideListener != null) {
            // Passes the view's current x as the second argument and the distance actually applied
            // after clamping as the fourth.
            slideListener.onScrolled(view, (int) view.getX(), 0, (int) dx, 0);
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public boolean micIsOpen() {
        // The list's inflated translation is its closed position, so any smaller value counts as
        // open, even partly.
        return anchorList.getTranslationX() < maxOffset;
    }

    public void openAnchorList() {
        if (!micIsOpen() && !offsetAnimator.isRunning()) {
            anchorOpening = true;
            animateOffset(maxOffset, 0f, 600);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topLayer = findViewById(R.id.top_layer_layout);
        anchorList = findViewById(R.id.layout_anchor_list);
        // Takes the closed offset from the list's translationX in the layout, so the layout has to
        // give it a positive translation for opening to have any range.
        maxOffset = anchorList.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the listener turns sliding off, only an idle layout ignores touches; a drag or
        // settle already under way carries on.
        if (slideListener != null && !slideListener.isSlideEnabled() && dragState == STATE_IDLE) {
            return false;
        }

        trackVelocity(ev);

        final int actionMasked = ev.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                initialX = lastX = ev.getX();
                ev.getY();
                // Touching during a settle grabs the panel: dragging cancels the animation, and
                // this method intercepts at once.
                if (dragState == STATE_SETTLING) setDragState(STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                //当前触点索引
                final int index = ev.findPointerIndex(activePointerId);
                if (index < 0) return false;
                final float x = ev.getX(index);
                final float y = ev.getY(index);
                final float differenceX = x - lastX;
                final float dx = Math.abs(differenceX);
                // A child that can scroll this way gets the gesture; lastX still advances, so a
                // later check measures from here.
                if (canScroll(this, false, (int) differenceX, (int) x, (int) y)) {
                    lastX = x;
                    return false;
                }
                if (dx >= touchSlop) {
                    setDragState(STATE_DRAGGING);
                    lastX = x;
                    initialX = x;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final int upIndex = ev.findPointerIndex(activePointerId);
                // A release that moved less than the slop counts as a tap and closes the list.
                if (upIndex >= 0 && Math.abs(ev.getX(upIndex) - initialX) < touchSlop) {
                    closeAnchorList();
                }
                releaseVelocityTracker();
                break;
        }

        // Takes events from children only once dragging.
        return dragState == STATE_DRAGGING;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (slideListener != null && !slideListener.isSlideEnabled() && dragState == STATE_IDLE) {
            return false;
        }
        trackVelocity(event);

        final int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                initialX = lastX = event.getX();
                event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int index = event.findPointerIndex(activePointerId);
                if (index < 0) return false;
                final float x = event.getX(index);
                event.getY(index);

                float dx = x - initialX;
                if (dragState == STATE_DRAGGING) {
                    dragBy(x - lastX);
                } else {
                    if (Math.abs(dx) > touchSlop) {
                        setDragState(STATE_DRAGGING);
                        lastX = x;
                        initialX = x;
                    }
                }
                lastX = x;

                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP: {
                if (dragState == STATE_IDLE) {
                    closeAnchorList();
                }
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity in pixels per second, capped at maxFlingVelocity, which keeps
                // settleDrag's fling duration within 300 to 600 ms.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final float xVel = velocityTracker.getXVelocity(activePointerId);
                releaseVelocityTracker();
                final int index = event.findPointerIndex(activePointerId);
                if (index < 0) return false;
                final float x = event.getX(index);
                final float dx = x - initialX;
                settleDrag(dx, xVel);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag of the top layer settles with no distance or speed, so it snaps
                // by position using the 3/5 bar.
                if (!micIsOpen() && dragState == STATE_DRAGGING) {
                    settleDrag(0f, 0f);
                }
                closeAnchorList();
                releaseVelocityTracker();
                break;
        }

        return true;
    }

    private void animateOffset(float from, float to, int duration) {
        // With nothing to animate, it falls back to idle, which also ends a drag that stopped
        // exactly on its target.
        if (from == to) {
            setDragState(STATE_IDLE);
            return;
        }
        lastAnimValue = from;
        offsetAnimator.setFloatValues(from, to);
        offsetAnimator.setDuration(duration);
        offsetAnimator.start();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        slideListener = listener;
    }

    public void restore() {
        restore(false);
    }

    public void restore(boolean smooth) {
        float currentTranslation = topLayer.getTranslationX();
        if (currentTranslation == 0f) return;
        int duration = smooth ? 600 : 0;
        // Animates a delta of -width through dragBy, starting from width whatever the current
        // translation. With smooth false the duration is 0, so it lands in one step.
        animateOffset(width, 0f, duration);
    }

    /**
     * Entering dragging stops the parent from intercepting and cancels any settle, so the finger
     * owns the panels; the listener hears only real changes.
     */
    void setDragState(int state) {
        if (dragState == state) return;

        dragState = state;
        if (dragState == STATE_DRAGGING) {
            getParent().requestDisallowInterceptTouchEvent(true);
            cancelAnimation();
        }

        if (slideListener != null) {
            slideListener.onPageScrollStateChanged(dragState);
        }
    }

    public interface OnSlideListener {

        boolean isSlideEnabled();

        void onScrolled(@NonNull View pager, int dx, int dy, int maxX, int maxY);

        void onPageScrollStateChanged(int state);
    }

}
