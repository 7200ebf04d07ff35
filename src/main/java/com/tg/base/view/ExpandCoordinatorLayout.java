/*
 * Coordinator layout that animates a sibling view's ConstraintLayout guideEnd as nested scrolling
 * runs. Forward scrolling (positive dy) hides the view and backward scrolling shows it. The first
 * pre-scroll looks up that view and up to five more siblings. Each pre-scroll adds dy to a running
 * sum and may call hide or show, which move guideEnd between 65 dp and 0 and disable or re-enable
 * the extra siblings. isHidden stops hide or show from running twice in a row. A ViewPager page
 * change expands the app bar and calls show.
 */
package com.tg.base.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tg.base.base.BaseHomeActivity;
import com.hudong.qianmeng.R;
import com.tg.base.util.DensityUtils;

public class ExpandCoordinatorLayout extends CoordinatorLayout {

    private int slideDistance;
    private ValueAnimator slideAnimator;
    /**
     * Filled only when the grandparent has more than seven children, using its children 3 to 7;
     * otherwise every entry stays null.
     */
    private View[] toggledViews = new View[5];
    private AppBarLayout appBarLayout;
    private View targetView;

    /**
     * These fields are static, so each new instance overwrites both thresholds with values for its
     * own context's density.
     */
    private static int scrollDistanceThreshold;
    private static int velocityThreshold;
    private boolean isHidden;
    /**
     * Sum of dy since the last nested-scroll start, hide or show. Its sign tracks the net
     * direction of scrolling.
     */
    private int accumulatedScroll;
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onHide();
    }

    public ExpandCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExpandCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollDistanceThreshold = dp2px(context, 10);
        velocityThreshold = dp2px(context, 1);
        slideDistance = DensityUtils.dpToPx(65);
        slideAnimator = new ValueAnimator();
        slideAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        // Each animation frame writes the animated value into the target's guideEnd.
        slideAnimator.addUpdateListener(animator -> setGuideEnd(targetView, (int) animator.getAnimatedValue()));
    }

    private void setViewsEnabled(View[] views, boolean enabled) {
        if (views == null) return;
        for (View v : views) {
            // Null entries are skipped; the array starts with five null slots that stay null
            // until all five are filled.
            if (v != null) v.setEnabled(enabled);
        }
    }

    private void setGuideEnd(View targetView, int value) {
        if (targetView == null) return;
        // The target's layout params must be ConstraintLayout params, or this cast throws.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) targetView.getLayoutParams();
        params.guideEnd = value;
        targetView.setLayoutParams(params);
    }

    public int dp2px(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3, 10 dp gives (int) 30.5 = 30 and 1 dp gives 3.
        return (int) (dpValue * scale + 0.5f);
    }

    public void hide(View targetView) {
        if (isHidden || targetView == null) return;
        Context context = targetView.getContext();
        // Hiding is skipped while the hosting home activity's current tab is "me"; showing is not
        // affected.
        if (context instanceof BaseHomeActivity)
            if ("me".equals(((BaseHomeActivity) context).getCurrentTab())) return;
        isHidden = true;
        setViewsEnabled(toggledViews, false);
        accumulatedScroll = 0;
        // A running animation is cancelled, and the new one starts from its full start value
        // rather than from where the old one stopped.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        // Hide moves guideEnd from slideDistance down to 0 over 300 ms. The listener is told at
        // once, not when the animation ends.
        slideAnimator.setIntValues(slideDistance, 0);
        slideAnimator.setDuration(300);
        slideAnimator.start();
        if (scrollListener != null)
            scrollListener.onHide();
    }

    public void show(View targetView) {
        if (!isHidden || targetView == null) return;
        isHidden = false;
        setViewsEnabled(toggledViews, true);
        accumulatedScroll = 0;
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        slideAnimator.setIntValues(0, slideDistance);
        slideAnimator.setDuration(300);
        slideAnimator.start();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups search this layout's descendants by id. Without a view_pager, no page
        // listener is added.
        appBarLayout = findViewById(R.id.appBarLayout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setAppBarLayoutExpanded(true);
                show(targetView);
            }
        });

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (targetView == null) {
            // The target is looked up on each pre-scroll until one is found, as the second child
            // of the grandparent, which is cast to ViewGroup.
            ViewGroup parent = (ViewGroup) getParent().getParent();
            if (parent != null && parent.getChildCount() > 1) {
                targetView = parent.getChildAt(1);
                if (parent.getChildCount() > 7) {
                    toggledViews[0] = parent.getChildAt(3);
                    toggledViews[1] = parent.getChildAt(4);
                    toggledViews[2] = parent.getChildAt(5);
                    toggledViews[3] = parent.getChildAt(6);
                    toggledViews[4] = parent.getChildAt(7);
                }
            }
        }
        // Example at density 3, where the thresholds are 30 and 3: a single dy of 4 hides at once,
        // while a steady dy of 2 hides only when the sum passes 30, on the sixteenth event. After
        // a hide the sum restarts at 0, so showing needs a dy below -3 in one event or a sum below
        // -30.
        accumulatedScroll += dy;

        if (dy > 0) {
            if (dy > velocityThreshold || accumulatedScroll > scrollDistanceThreshold) {
                hide(targetView);
            }
        } else if (dy < 0) {
            if (dy < -velocityThreshold || accumulatedScroll < -scrollDistanceThreshold) {
                show(targetView);
            }

        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Each new nested scroll restarts the sum from zero.
        accumulatedScroll = 0;
        return super.onStartNestedScroll(child, target, axes, type);
    }

    public void setAppBarLayoutExpanded(boolean expand) {
        // A top of 0 is taken to mean the app bar is already expanded, so no expansion is
        // requested.
        if (appBarLayout.getTop() == 0)
            return;
        appBarLayout.setExpanded(expand, true);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

}
