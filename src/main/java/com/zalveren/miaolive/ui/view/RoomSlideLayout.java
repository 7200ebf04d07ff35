/*
 * Intercepts a touch once it moves vertically more than the touch slop and more than it moves
 * horizontally, and only while canSlide allows it. From then on onTouchEvent moves every child by
 * the finger's offset. On up, a swipe that is far or fast enough resets the children to 0 and
 * calls slide, which moves anchorIndex through targetIndex and reports it. Otherwise the children
 * animate back over 200 ms. The owner supplies the list with setAnchors and the position with
 * setAnchorIndex.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tg.base.model.Anchor;

import java.util.ArrayList;

/**
 * Room container that moves to the next or previous room of the anchor list on a vertical swipe:
 * a swipe up opens the next room, a swipe down the previous one, wrapping around the list. The
 * room content follows the finger; a swipe shorter than a quarter of the height and slower than a
 * fling springs back. No swipe starts while the listener's canSlide() says no.
 */
public class RoomSlideLayout extends FrameLayout {

    private final int touchSlop;
    /**
     * Four times the system minimum, so only a clear flick counts without the quarter-height
     * distance.
     */
    private final int minFlingVelocity;
    /**
     * Kept as passed, so later changes the caller makes to this list are seen here.
     */
    private ArrayList<Anchor> anchors = new ArrayList<>();
    /**
     * -1 until set; from -1 the first swipe up goes to room 0 and the first swipe down to the last
     * room.
     */
    private int anchorIndex = -1;
    private OnSlideListener slideListener;
    /**
     * Obtained on the first event in onTouchEvent and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;

    public RoomSlideLayout(Context context) {
        this(context, null);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAnchors(ArrayList<Anchor> anchors) {
        this.anchors = anchors;
    }

    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * The room a swipe leads to: the next (or previous) index around a list of size rooms, or -1
     * when there is no other room to go to. From an index outside the list, next is the first room
     * and previous the last.
     */
    static int targetIndex(int current, int size, boolean next) {
        if (size <= 0) {
            return -1;
        }
        int target;
        if (current < 0 || current >= size) {
            // Example: current -1 with size 5 gives 0 for next and 4 for previous.
            target = next ? 0 : size - 1;
        } else {
            // Adding size before % keeps the result non-negative. With size 5, previous from 0
            // gives (-1 + 5) % 5 = 4, and next from 4 gives 0.
            target = ((next ? current + 1 : current - 1) + size) % size;
        }
        // With a single room, the neighbour is the room itself, so size 1 gives -1 and no swipe
        // happens.
        return target == current ? -1 : target;
    }

    private boolean canSlide() {
        // Only the next direction is tested. Whenever the list holds another room both directions
        // have a target, so one check covers both.
        return anchors != null && targetIndex(anchorIndex, anchors.size(), true) >= 0
                && (slideListener == null || slideListener.canSlide());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        // Once dragging is true, returning it takes the stream from the child: the child gets
        // ACTION_CANCEL and later events go to onTouchEvent.
        return dragging;
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // A tie goes to the child, because the vertical move must be strictly greater than the
        // horizontal one.
        if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX) && canSlide()) {
            dragging = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the stream when no child took the down, so later events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Checked again here, because when no child handled the down,
                // onInterceptTouchEvent is not called for the later moves.
                checkDragStart(ev);
                if (dragging) {
                    moveContent(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dy) > getHeight() / 4f || Math.abs(velocity) > minFlingVelocity)) {
                    // The children jump back to 0 without animation before the index changes, so
                    // the next room starts from its normal place.
                    moveContent(0);
                    // A finger moving up (dy < 0) means the next room.
                    slide(dy < 0);
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationY(0).setDuration(200).start();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveContent(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Stops a spring-back that is still running, so it does not fight the finger.
            child.animate().cancel();
            child.setTranslationY(dy);
        }
    }

    /**
     * Goes to the next (or previous) room and tells the listener its index.
     */
    void slide(boolean next) {
        int target = targetIndex(anchorIndex, anchors == null ? 0 : anchors.size(), next);
        if (target < 0) {
            return;
        }
        anchorIndex = target;
        if (slideListener != null) {
            slideListener.onSlideChanged(target);
        }
    }

    public interface OnSlideListener {
        void onSlideChanged(int index);

        boolean canSlide();
    }
}
