/*
 * Lays out a header, one or more middle views and a content view in a column, and splits one
 * vertical scroll between them. The layout itself scrolls up until the header is gone, less a
 * configurable top margin, then hands further scrolling to the scrolling view found inside the
 * last child; scrolling back reverses that order. Touch moves and flings both go through the same
 * scrollBy, with nested-scroll parents offered each delta first and the leftover afterwards. When
 * the content child is a ViewPager, the inner view is looked up again on each page change.
 * Registered listeners get both the layout's own scroll deltas and the inner RecyclerView's, plus
 * scroll state changes, and reaching the end while idle can ask a StickyRecyclerView to load more.
 */
package com.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hudong.qianmeng.R;

import java.util.ArrayList;
import java.util.List;

public class StickyLayout extends LinearLayout implements NestedScrollingChild2 {

    /**
     * Created on the first add. It may hold duplicates and nulls, and nulls are skipped when
     * dispatching.
     */
    private List<StickyScrollListener> extraOnScrollListeners;
    /**
     * The scrolling view inside the last child, which takes the scrolling once the header is
     * scrolled off. It is null until onFinishInflate or the pager callbacks find it.
     */
    private ScrollingView scrollingView;
    private int lastFlingY; //滑动过程中上次的 Y
    private int activePointerId;
    /**
     * Position of the last down or of the last handled move, rounded to whole pixels. touchDownY
     * is the point the touch-slop test measures from.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Previous pointer position, corrected for nested offsets. Each move's delta is measured from
     * lastTouchY.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Furthest this layout itself may scroll: the first child's measured height plus margins,
     * minus middleViewMarginTop, set in onMeasure. Example: a 400 px header with a 50 px margin
     * top gives 350.
     */
    private int maxScrollY;
    @Px
    private int middleViewHeight;
    @Px
    private int viewportHeight;
    /**
     * Running sum of window offsets reported by nested parents during the current gesture. It is
     * applied to the velocity tracker's copy of each event, so a parent moving this view does not
     * distort the measured speed. Reset on every down.
     */
    private final int[] totalScrollOffset = new int[2];
    /**
     * Output array for the offset in window of a single nested dispatch.
     */
    private final int[] nestedOffset = new int[2];
    /**
     * Output array for the part of a delta that a nested parent consumed in pre-scroll.
     */
    private final int[] scrollConsumed = new int[2];
    private int scrollState = State.SCROLL_STATE_IDLE;
    /**
     * When true, going idle with nothing left to scroll down asks a StickyRecyclerView to load
     * more.
     */
    private boolean preLoad = false;
    @Px
    private int middleViewMarginTop;
    private NestedScrollingChildHelper nestedScrollingHelper;
    private OverScroller scroller;
    private int touchSlop;
    /**
     * Obtained once and reused for every gesture, and cleared after each up.
     */
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    /**
     * A single shared instance, so the pager callbacks can remove it before adding it and never
     * register it twice on the same RecyclerView.
     */
    private final RecyclerView.OnScrollListener innerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            notifyScrolled(dy);
        }
    };

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyLayout);
            middleViewMarginTop = a.getDimensionPixelSize(R.styleable.StickyLayout_middle_view_margin_top, 0);
            a.recycle();
        }

        // Forced to vertical because measuring and scrolling treat the children as a top-to-bottom
        // stack.
        setOrientation(VERTICAL);

        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        // Enabled by default, so touch moves and flings are offered to a cooperating parent first.
        setNestedScrollingEnabled(true);

        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Reports a change only when the state actually differs, and only when the inner view is a
     * RecyclerView, since listeners take one. On a change to idle, it asks the inner
     * StickyRecyclerView to load more if preLoad is set, the content is at least as tall as the
     * viewport, and nothing below is left to scroll.
     */
    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;

        if (!(this.scrollingView instanceof RecyclerView)) {
            return;
        }
        List<StickyScrollListener> listeners = extraOnScrollListeners;
        if (listeners != null) {
            for (StickyScrollListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onScrollStateChanged((RecyclerView) this.scrollingView, scrollState);
            }
        }

        if (state != State.SCROLL_STATE_IDLE) {
            return;
        }
        ScrollingView scrollingView = this.scrollingView;
        if (!(scrollingView instanceof StickyRecyclerView)) {
            return;
        }
        StickyRecyclerView recyclerView = (StickyRecyclerView) scrollingView;
        if (getRealHeight() < viewportHeight) {
            return;
        }
        if (canScrollVertically(1)) {
            return;
        }
        if (preLoad) {
            recyclerView.onLoadMore();
        }
    }

    /**
     * Passes a vertical delta to every non-null listener, but only when the inner view is a
     * RecyclerView. It is called both for this layout's own movement and, through the inner scroll
     * listener, for the RecyclerView's movement.
     */
    private void notifyScrolled(int dy) {
        List<StickyScrollListener> listeners = extraOnScrollListeners;
        if (listeners == null) {
            return;
        }
        if (!(scrollingView instanceof RecyclerView)) {
            return;
        }
        for (StickyScrollListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onScrolled((RecyclerView) scrollingView, dy);
        }
    }

    /**
     * Takes effect at the next measure pass, where the header limit and the content height are
     * recomputed.
     */
    public void setMiddleViewMarginTop(@Px int value) {
        middleViewMarginTop = value;
    }

    /**
     * Searches one level only. It returns the group itself if it scrolls, otherwise its first
     * direct child that does, and null if none match.
     */
    private ScrollingView findScrollingChild(ViewGroup parent) {
        if (parent instanceof ScrollingView) {
            return (ScrollingView) parent;
        }
        int childCount = parent.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = parent.getChildAt(childIndex);
            if (child instanceof ScrollingView) {
                return (ScrollingView) child;
            }
        }
        return null;
    }

    /**
     * The pager's children follow the order pages were added in, not page order, so the current
     * page is found as the child holding the focusables the pager gives, which come from its
     * current page only.
     */
    private ScrollingView findCurrentScrollingView(ViewPager viewPager) {
        if (viewPager == null) {
            return null;
        }
        ArrayList<View> focusables = new ArrayList<>();
        viewPager.addFocusables(focusables, View.FOCUS_FORWARD, View.FOCUSABLES_ALL);
        View currentChild = focusables.isEmpty() ? null : focusables.get(0);
        // Climbs from the first focusable up to the pager's direct child. It ends at null if a
        // parent that is not a View is reached first, and with no focusables the result is null.
        while (currentChild != null && currentChild.getParent() != viewPager) {
            currentChild = currentChild.getParent() instanceof View ? (View) currentChild.getParent() : null;
        }
        // The page may be the scrolling view itself or hold it one level down.
        if (currentChild instanceof ScrollingView) {
            return (ScrollingView) currentChild;
        } else if (currentChild instanceof ViewGroup) {
            return findScrollingChild((ViewGroup) currentChild);
        }
        return null;
    }

    /**
     * Needs at least two children, and the last one is the content. With a ViewPager, the inner
     * view is found after the first layout, when pages exist, and again on every page change;
     * otherwise it is found once here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount < 2) {
            return;
        }

        View contentView = getChildAt(childCount - 1);
        if (contentView instanceof ViewPager) {
            final ViewPager viewPager = (ViewPager) contentView;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    scrollingView = findCurrentScrollingView(viewPager);
                    // Removing before adding keeps the shared listener registered only once, even
                    // when the same page is selected again.
                    if (scrollingView instanceof RecyclerView) {
                        ((RecyclerView) scrollingView).removeOnScrollListener(innerScrollListener);
                        ((RecyclerView) scrollingView).addOnScrollListener(innerScrollListener);
                    }
                }
            });
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that this runs only after the first layout pass.
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollingView = findCurrentScrollingView(viewPager);
                    if (scrollingView instanceof RecyclerView) {
                        // A zero delta lets listeners see the newly found RecyclerView before any
                        // scrolling happens.
                        notifyScrolled(0);
                        ((RecyclerView) scrollingView).removeOnScrollListener(innerScrollListener);
                        ((RecyclerView) scrollingView).addOnScrollListener(innerScrollListener);
                    }
                }
            });
            return;
        }
        if (contentView instanceof ViewGroup) {
            scrollingView = findScrollingChild((ViewGroup) contentView);
        }

        // This is a separate listener from innerScrollListener, attached once for content that is
        // not a pager.
        if (scrollingView instanceof RecyclerView) {
            ((RecyclerView) scrollingView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    notifyScrolled(dy);
                }
            });
        }
    }

    /**
     * Stops a running fling where it is; a scroller that has already finished is left alone.
     */
    private void abortFling() {
        OverScroller scroller = this.scroller;
        if (scroller != null && !scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
    }

    /**
     * When a second pointer goes down, it becomes the active pointer and its position restarts the
     * delta.
     */
    private void recordTouchDown(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        activePointerId = event.getPointerId(actionIndex);
        touchDownX = lastTouchX = (int) (event.getX(actionIndex) + 0.5f);
        touchDownY = lastTouchY = (int) (event.getY(actionIndex) + 0.5f);
    }

    /**
     * If the lifted pointer was the active one, the other of the first two pointers takes over:
     * index 1 when index 0 lifts, otherwise index 0. Adding 0.5 before truncating rounds positive
     * coordinates to the nearest pixel.
     */
    private void updateTouchOnPointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        if (event.getPointerId(pointerIndex) == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newPointerIndex);
            touchDownX = lastTouchX = (int) (event.getX(newPointerIndex) + 0.5f);
            touchDownY = lastTouchY = (int) (event.getY(newPointerIndex) + 0.5f);
        }
    }

    /**
     * Takes over the gesture only once the pointer has moved at least touchSlop vertically from
     * touchDownY, and more vertically than horizontally; until then, children get the events.
     * Example: with a slop of 8, a move of 10 down and 4 across starts scrolling, while 10 down
     * and 12 across does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        boolean beginScroll = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                touchDownX = lastTouchX = (int) (event.getX() + 0.5f);
                touchDownY = lastTouchY = (int) (event.getY() + 0.5f);
                totalScrollOffset[1] = 0;
                totalScrollOffset[0] = 0;
                // Every down starts a touch nested scroll and halts any fling, so touching a
                // moving list stops it.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                abortFling();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                recordTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                int pointerIndexToFind = event.findPointerIndex(activePointerId);
                // The active pointer is missing from this event, so the event is not intercepted.
                if (pointerIndexToFind < 0) {
                    return false;
                }
                int x = (int) (event.getX(pointerIndexToFind) + 0.5f);
                int y = (int) (event.getY(pointerIndexToFind) + 0.5f);
                if (Math.abs(touchDownY - y) >= touchSlop) {
                    if (Math.abs((float) (y - touchDownY)) > Math.abs((float) (x - touchDownX))) {
                        beginScroll = true;
                        // Moves the slop origin so that later moves are measured from where
                        // dragging began.
                        touchDownY = y;
                    }
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                updateTouchOnPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
                // An up seen here means no drag was intercepted, so the touch nested scroll ends
                // and the state returns to idle.
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                setScrollState(State.SCROLL_STATE_IDLE);
                break;
        }

        return beginScroll;
    }

    /**
     * Handles the drag once it has been intercepted, or when no child took the down. Each move's
     * delta goes to a nested parent first, then to scrollBy, and whatever scrollBy could not use
     * goes back to the parent. Returns true except when the active pointer is missing from a move.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copy of the event fed to the velocity tracker. It is shifted by the window offsets
        // gathered during this gesture and recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            totalScrollOffset[1] = 0;
            totalScrollOffset[0] = 0;
        }
        vtev.offsetLocation(totalScrollOffset[0], totalScrollOffset[1]);
        boolean eventAddedToVelocityTracker = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                touchDownX = lastTouchX = (int) (event.getX() + 0.5f);
                touchDownY = lastTouchY = (int) (event.getY() + 0.5f);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                recordTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                int pointerIndexToFind = event.findPointerIndex(activePointerId);
                if (pointerIndexToFind < 0) {
                    return false;
                }
                int x = (int) (event.getX(pointerIndexToFind) + 0.5f);
                int y = (int) (event.getY(pointerIndexToFind) + 0.5f);
                int dx = 0;
                // Positive when the finger moves up, which scrolls content up. Example: last 500,
                // now 480 gives a dy of 20.
                int dy = lastTouchY - y;
                // A parent that consumes part of the delta may also move this view. That offset is
                // folded into the tracked event and into the running total.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, nestedOffset, ViewCompat.TYPE_TOUCH)) {
                    dx -= scrollConsumed[0];
                    dy -= scrollConsumed[1];
                    vtev.offsetLocation(nestedOffset[0], nestedOffset[1]);
                    totalScrollOffset[0] += nestedOffset[0];
                    totalScrollOffset[1] += nestedOffset[1];
                }
                if (scrollState == State.SCROLL_STATE_IDLE) {
                    setScrollState(State.SCROLL_STATE_DRAGGING);
                }
                // Stored positions are shifted by the parent's offset, so the next delta is
                // measured in the moved frame.
                lastTouchX = x - nestedOffset[0];
                touchDownY = lastTouchY = y - nestedOffset[1];
                // The consumed amount is read as the change in combined scroll of this layout and
                // the inner view, because scrollBy may move either one or clip the delta. Example:
                // a dy of 80 with 50 px of header left moves 50, leaving 30 unconsumed for the
                // parent.
                int oldTotalScrollY = getTotalScrollY();
                scrollBy(0, dy);
                int consumedY = getTotalScrollY() - oldTotalScrollY;
                if (dispatchNestedScroll(0, consumedY, dx, dy - consumedY, nestedOffset)) {
                    lastTouchX -= nestedOffset[0];
                    lastTouchY -= nestedOffset[1];
                    vtev.offsetLocation(nestedOffset[0], nestedOffset[1]);
                    totalScrollOffset[0] += nestedOffset[0];
                    totalScrollOffset[1] += nestedOffset[1];
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                updateTouchOnPointerUp(event);
                break;

            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(vtev);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // The tracker gives pixels per second, capped at maxFlingVelocity. It is negated
                // so that positive means content moving up, matching the sign of dy.
                float vy = -velocityTracker.getYVelocity(activePointerId);
                velocityTracker.clear();
                if (Math.abs(vy) > minFlingVelocity) {
                    // A parent may claim the fling in pre-fling. Otherwise the parent is told the
                    // fling is consumed here, a non-touch nested scroll begins, and this layout
                    // animates the fling.
                    if (!dispatchNestedPreFling(0f, vy)) {
                        dispatchNestedFling(0f, vy, true);
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                        setScrollState(State.SCROLL_STATE_SETTLING);
                        startFling((int) vy);
                    }
                } else if (scrollState == State.SCROLL_STATE_DRAGGING) {
                    setScrollState(State.SCROLL_STATE_IDLE);
                }
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                // The up was already added to the tracker before the velocity was computed, so it
                // must not be added a second time.
                eventAddedToVelocityTracker = true;
                break;
            }
        }

        if (!eventAddedToVelocityTracker) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return true;
    }

    /**
     * Combined distance scrolled: this layout's own offset plus the inner view's reported offset,
     * or 0 for the inner part when there is no inner view.
     */
    private int getTotalScrollY() {
        ScrollingView scrollingView = this.scrollingView;
        return getScrollY() + (scrollingView != null ? scrollingView.computeVerticalScrollOffset() : 0);
    }

    /**
     * Flings from position 0 with no bounds, so the scroller supplies only the motion and scrollBy
     * applies the limits on each frame. Resetting lastFlingY makes the first frame's delta start
     * from 0.
     */
    public void startFling(int vy) {
        lastFlingY = 0;
        scroller.fling(0, 0, 0, vy, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        invalidate();
    }

    /**
     * Upward, returns true while this layout or the inner view has anything above. Downward,
     * returns true while the inner view can scroll, or, when the content is taller than the
     * viewport, until the header limit is reached. Requires the inner view to be set.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || ((View) scrollingView).canScrollVertically(direction);
        }
        if (((View) scrollingView).canScrollVertically(1)) {
            return true;
        }
        if (getRealHeight() <= viewportHeight) {
            return false;
        }
        return getScrollY() < maxScrollY;
    }

    /**
     * Runs on each frame while a fling animates. It turns the change in scroller position into a
     * delta, offers that delta to a nested parent, applies the rest through scrollBy and requests
     * another frame. When the scroller is done and a fling was settling, the non-touch nested
     * scroll ends and the state goes to idle.
     */
    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            if (scrollState == State.SCROLL_STATE_SETTLING) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                setScrollState(State.SCROLL_STATE_IDLE);
            }
            return;
        }
        int y = scroller.getCurrY();
        int dy = y - lastFlingY;
        if (dispatchNestedPreScroll(0, dy, scrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)) {
            dy -= scrollConsumed[1];
        }
        scrollBy(0, dy);
        lastFlingY = y;
        invalidate();
    }

    /**
     * Sum of top and bottom padding and the measured heights plus vertical margins of every child
     * that is not GONE. The result is only meaningful after a measure pass.
     */
    public int getRealHeight() {
        int height = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        return height;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedScrollingHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedScrollingHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedScrollingHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * Measures the first child with unbounded height so the header takes its natural size; when
     * that child is visible, the same unbounded spec carries over to the middle children. The last
     * child gets the incoming height minus the middle view height and the margin top, so once the
     * header is gone, the content and the middle views fill the viewport. Example: a height of
     * 1000, a middle view of 100 and a margin top of 50 give the content child 850.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int childHeightMeasureSpec = heightMeasureSpec;
        viewportHeight = height;
        int maxWidth = 0;
        int totalHeight = 0;

        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() != View.GONE) {
                int lastChildIndex = childCount - 1;
                if (childIndex == lastChildIndex) {
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            height - middleViewHeight - middleViewMarginTop,
                            heightMode);
                }
                if (childIndex == 0) {
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
                }

                measureChildWithMargins(child, widthMeasureSpec, 0, childHeightMeasureSpec, 0);

                // For a ScrollView, sizes and margins are taken from its first child rather than
                // from the ScrollView itself.
                if (child instanceof ScrollView) {
                    child = ((ScrollView) child).getChildAt(0);
                }

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                if (childIndex == 0) {
                    maxScrollY = childHeight - middleViewMarginTop;
                } else if (childIndex < lastChildIndex) {
                    // With several middle children, the last one's height is kept, not the sum.
                    middleViewHeight = childHeight;
                }
                maxWidth = Math.max(maxWidth, childWidth);
                totalHeight += childHeight;
            }
        }

        if (widthMode != View.MeasureSpec.EXACTLY) {
            width = maxWidth + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            height = totalHeight + getPaddingTop() + getPaddingBottom();
        }

        // The measured height is never less than the viewport, even when the children add up to
        // less.
        setMeasuredDimension(width, height < viewportHeight ? viewportHeight : height);
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    /**
     * Checked only when the state changes to idle; setting it does not trigger loading on its own.
     */
    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    /**
     * Clamps this layout's own offset to between 0 and maxScrollY, and skips calls that would not
     * move it. Example: with a maxScrollY of 350, a target of 500 scrolls to 350.
     */
    @Override
    public void scrollTo(int x, int y) {
        int targetY = y;
        if (targetY < 0) {
            targetY = 0;
        }
        if (targetY > maxScrollY) {
            targetY = maxScrollY;
        }
        if (targetY != getScrollY()) {
            super.scrollTo(x, targetY);
        }
    }

    /**
     * Sends each delta to at most one target and clips it there; no remainder carries over to the
     * next target. Downward, this layout scrolls first, up to maxScrollY, or not at all when the
     * content fits the viewport; then the inner view scrolls up to its range. Upward, the inner
     * view returns to its top before this layout moves. Only this layout's own moves are reported
     * here, since inner RecyclerView moves reach listeners through their scroll listener.
     */
    @Override
    public void scrollBy(@Px int dx, @Px int dy) {
        if (dy == 0) {
            return;
        }
        ScrollingView scrollingView = this.scrollingView;
        if (scrollingView == null) {
            return;
        }
        View view = (View) scrollingView;
        int y = getScrollY();
        if (dy > 0) {
            int limitY = getRealHeight() > viewportHeight ? maxScrollY : 0;
            if (y < limitY) {
                // Already index 1 at the top, Needing to scroll index 0 to the top
                int finalDY = dy;
                if (finalDY + y > limitY) {
                    finalDY = limitY - y;
                }
                super.scrollBy(dx, finalDY);
                notifyScrolled(finalDY);
                return;
            } else if (view.canScrollVertically(1)) {
                // take over scroll, scroll index 1, Description already scroll index 0 to the top
                int scrolledY = scrollingView.computeVerticalScrollOffset();
                int scrollRange = scrollingView.computeVerticalScrollRange();
                int scrollExtent = scrollingView.computeVerticalScrollExtent();
                int finalDY = dy;
                // Example: with a range of 2000, an extent of 800, an offset of 1150 and a dy of
                // 100, only 50 is scrolled.
                if (finalDY + scrolledY + scrollExtent > scrollRange) {
                    finalDY = scrollRange - scrolledY - scrollExtent;
                }
                view.scrollBy(dx, finalDY);
                return;
            }
        } else if (view.canScrollVertically(-1)) {
            int scrolledY = scrollingView.computeVerticalScrollOffset();
            int finalDY = dy;
            // Example: with an offset of 30 and a dy of -50, only 30 is scrolled up.
            if (finalDY + scrolledY < 0) {
                finalDY = -scrolledY;
            }
            view.scrollBy(dx, finalDY);
            return;
        } else if (getScrollY() > 0) {
            int finalDY = dy;
            if (getScrollY() + finalDY < 0) {
                finalDY = -getScrollY();
            }
            super.scrollBy(dx, finalDY);
            notifyScrolled(finalDY);
            return;
        }

        // Nothing could take the delta, so a running fling is stopped. The next computeScroll then
        // finds the scroller finished and settles to idle.
        if (scrollState == State.SCROLL_STATE_SETTLING) {
            abortFling();
        }
    }

    /**
     * Resets both the inner view and this layout to the top. Listeners hear the inner delta through
     * the inner view, then this layout's delta, each negative or zero.
     */
    public void scrollToTop() {
        abortFling();
        // Going through settling makes the final idle a real change, so listeners see both
        // transitions, or only idle if a fling was already settling.
        setScrollState(State.SCROLL_STATE_SETTLING);

        // Requires the inner view to be set.
        int scrolledY = scrollingView.computeVerticalScrollOffset();
        int stickyY = getScrollY();
        int dy = -scrolledY;
        ((View) scrollingView).scrollBy(0, dy);
        scrollTo(0, 0);

        notifyScrolled(-stickyY);
        setScrollState(State.SCROLL_STATE_IDLE);
    }

    /**
     * Removes one occurrence, so a listener added twice stays registered once.
     */
    public void removeOnScrollListener(StickyScrollListener extraOnScrollListener) {
        List<StickyScrollListener> listeners = extraOnScrollListeners;
        if (listeners == null) {
            return;
        }
        listeners.remove(extraOnScrollListener);
    }

    /**
     * A listener added twice is called twice for each event.
     */
    public void addOnScrollListener(StickyScrollListener extraOnScrollListener) {
        if (extraOnScrollListeners == null) {
            extraOnScrollListeners = new ArrayList<>();
        }
        extraOnScrollListeners.add(extraOnScrollListener);
    }

    /**
     * Uses the same numbering as RecyclerView's scroll state constants, and these values are what
     * listeners receive.
     */
    private static final class State {
        static final int SCROLL_STATE_IDLE = 0;
        static final int SCROLL_STATE_DRAGGING = 1;
        static final int SCROLL_STATE_SETTLING = 2;
    }

    /**
     * Both callbacks pass the inner RecyclerView. The dy may be this layout's own movement or the
     * inner view's.
     */
    public interface StickyScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newScrollState);

        void onScrolled(RecyclerView recyclerView, int dy);
    }

    /**
     * A no-op base for listeners that care about only one of the callbacks.
     */
    public static class EmptyStickyScrollListener implements StickyScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) { }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dy) { }
    }

}
