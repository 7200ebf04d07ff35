/*
 * Spawns heart images that float up from the bottom centre of the layout along a random cubic
 * Bézier curve, fading as they go. addHeart adds an ImageView with one of ten drawables and runs a
 * sequential animation on it: a 500 ms pop-in of scale and alpha, then a 3000 ms path driven by
 * CubicPointFEvaluator. RemoveViewListener removes the view when that animation ends. Width and
 * height come from onSizeChanged, so no heart is spawned before the first layout pass. Started
 * animators are kept in a list that the end listener prunes and stopAnim cancels.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hudong.qianmeng.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * 点赞动画效果实现
 */
public class FavorLayout extends RelativeLayout {
    /**
     * Layout size as recorded in onSizeChanged; both stay 0 until the first layout pass, which
     * addHeart checks before spawning.
     */
    private int width;
    private int height;
    private Drawable[] heartDrawables;
    /**
     * Taken from the first drawable's intrinsic size and used for every heart's layout params,
     * pivot and path start, so all ten drawables are placed as if they had that size.
     */
    private int heartWidth;
    private int heartHeight;
    /**
     * One LayoutParams instance shared by every heart view; once the path animation runs, each
     * view's position comes from setX/setY rather than these rules.
     */
    private LayoutParams heartLayoutParams;
    /**
     * Four interpolators; createHeartAnimator picks one at random for each heart.
     */
    private Interpolator[] interpolators;

    /**
     * Animators started by addHeart that have not yet ended; RemoveViewListener removes each one
     * on end, and stopAnim cancels them.
     */
    private ArrayList<Animator> runningAnimators = new ArrayList<>();
    private Random random = new Random();

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        initResources();
    }

    /**
     * 创建一个心型动画.
     *
     * @param view 应用动画的视图
     */
    private Animator createHeartAnimator(View view) {
        // The scale pop-in plays first and the path second. Setting the interpolator on the set
        // applies the random choice to both children, replacing the linear one that
        // createScaleAnimator set.
        AnimatorSet setScale = createScaleAnimator(view);
        ValueAnimator bezierValueAnimator = createPathAnimator(view);

        AnimatorSet set = new AnimatorSet();
        //组合动画
        set.playSequentially(setScale, bezierValueAnimator);
        //设置插值器
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(view);
        return set;
    }

    /**
     * 创建一个路径动画.
     */
    private ValueAnimator createPathAnimator(View target) {
        //初始化一个CubicPointFEvaluator
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(new CubicPointFEvaluator(randomPoint(2), randomPoint(1)),
                //传入起始点
                new PointF((width - heartWidth) / 2, height - heartHeight),
                //传入终止点
                new PointF(random.nextInt(width), 0));
        // The path starts with the heart's top-left at bottom centre and ends at a random x on the
        // top edge; with width 720 and heartWidth 80 the start x is 320. The first control point
        // is limited to the upper half in y (scale 2). Each frame, the listener copies the point
        // to the view.
        bezierValueAnimator.addUpdateListener(new PositionUpdateListener(target));
        bezierValueAnimator.setTarget(target);
        bezierValueAnimator.setDuration(3000);
        return bezierValueAnimator;
    }

    /**
     * 创建一个缩放动画.
     */
    private AnimatorSet createScaleAnimator(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1f);
        // The pivot sits at bottom centre, so the heart grows upward from where it sits at the
        // bottom edge.
        view.setPivotX(heartWidth / 2);
        view.setPivotY(heartHeight);
        AnimatorSet set = new AnimatorSet();
        // A 500 ms pop from 20% to full size and opacity, with all three properties running
        // together.
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(view);
        return set;
    }

    /**
     * 随机获取一个点.
     */
    private PointF randomPoint(int scale) {
        PointF pointF = new PointF();
        // Bounds shrink by 100 px and fall back to 1 on views of 100 px or less, because
        // Random.nextInt throws on a bound of 0 or below; bound 1 always gives 0. With height 1000
        // and scale 2, y falls in 0..449.
        pointF.x = random.nextInt(width - 100 > 0 ? width - 100 : 1);
        pointF.y = random.nextInt(height - 100 > 0 ? height - 100 : 1) / scale;
        return pointF;
    }

    /**
     * 初始化资源.
     */
    private void initResources() {
        // Called from every constructor, so the drawables and shared layout params exist before
        // any addHeart call.
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[2] = new DecelerateInterpolator();
        interpolators[3] = new AccelerateDecelerateInterpolator();

        heartDrawables = new Drawable[10];
        int[] drawables = {R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
                R.drawable.like1, R.drawable.like2, R.drawable.like3, R.drawable.like4, R.drawable.like5};
        Resources resources = getResources();
        heartDrawables = new Drawable[10];
        for (int i = 0; i < 10; i++) {
            heartDrawables[i] = resources.getDrawable(drawables[i]);
        }
        // All hearts are sized from heart1's intrinsic dimensions.
        heartHeight = heartDrawables[0].getIntrinsicHeight();
        heartWidth = heartDrawables[0].getIntrinsicWidth();

        heartLayoutParams = new LayoutParams(heartWidth, heartHeight);
        //底部水平居中
        heartLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        heartLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    }

    public void addHeart() {
        // isAttachedToWindow exists from KITKAT onward; on older versions the attach check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            return;
        }

        // Before the first onSizeChanged both sizes are 0, and nextInt(width) in
        // createPathAnimator would throw, so nothing is spawned.
        if (width <= 0 || height <= 0) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(heartDrawables[random.nextInt(10)]);
        imageView.setLayoutParams(heartLayoutParams);
        addView(imageView);
        // Cancelling also fires onAnimationEnd, so the listener removes the view whether the heart
        // finishes or is stopped.
        Animator animator = createHeartAnimator(imageView);
        animator.addListener(new RemoveViewListener(imageView));
        animator.start();
        runningAnimators.add(animator);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    /**
     * 动画完成之后删除掉动画对应的view。
     */
    private class RemoveViewListener extends AnimatorListenerAdapter {
        private View animView;

        public RemoveViewListener(View view) {
            animView = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Runs on both normal end and cancel, so a cancel from stopAnim also detaches the view
            // and drops the animator from the list.
            removeView(animView);
            if (runningAnimators.contains(animation)) {
                runningAnimators.remove(animation);
            }
        }
    }

    /**
     * Each frame, moves the view to the current Bézier point and fades it by the path's fraction,
     * from opacity 1 at the start to 0 at the end.
     */
    private static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public PositionUpdateListener(View view) {
            this.target = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);

            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * Reads index 0 on every pass for the starting size. A running animator's cancel removes it
     * from the list through RemoveViewListener, and a non-running one is removed here, so each
     * pass moves on to the next head.
     */
    public void stopAnim() {
        int size = runningAnimators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = runningAnimators.get(0);
            if (animator.isRunning()) {
                animator.cancel();
            } else {
                runningAnimators.remove(animator);
            }
        }
    }
}
