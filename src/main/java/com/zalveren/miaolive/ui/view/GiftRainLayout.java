/*
 * Rains a gift icon down the layout. startRain runs a 2-second timer, and each tick calls addHeart
 * several times; addHeart drops one icon view along a random curve from above the top edge to the
 * bottom. Views come from a pool when one is free. Each animation's end listener detaches the
 * view, pools it and drops the animator from the tracked list. stopRain halts the timer and
 * cancels running animations, which sends their views back through that same end path.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GiftRainLayout extends RelativeLayout {

    private Interpolator interpolator;
    private Random random;
    /**
     * Side of each square icon in pixels, 40dp converted for the screen density.
     */
    int dWidth = DeviceUtils.dp2px(40.0F);
    int dHeight = dWidth;
    private ArrayList<Animator> animators;
    /**
     * Icon views whose animation has ended; addHeart reuses these before creating new ones.
     */
    private List<PhotoView> recycledViews;
    private int width, height;
    private CountDownTimer rainTimer;
    private String giftIconUrl;

    public GiftRainLayout(Context context) {
        this(context, null);
    }

    public GiftRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interpolator = new DecelerateInterpolator();
        random = new Random();
        animators = new ArrayList<>();
        recycledViews = new LinkedList<>();
    }


    /**
     * Random point with x anywhere across the width and y in the top 1/y of the height, e.g. y = 2
     * and a height of 800 gives y from 0 to 399. Random.nextInt needs a positive bound, so this
     * only works after onSizeChanged has set a nonzero size.
     */
    private PointF randomPoint(int y) {
        PointF point = new PointF();
        point.x = random.nextInt(width);
        point.y = random.nextInt(height) / y;
        return point;
    }

    private void cancelAnimators() {
        int size = animators.size();
        // Loops a count fixed up front and always reads index 0, because each pass shrinks the
        // list by one.
        for (int i = 0; i < size; i++) {
            // cancelling a running animator removes it from the list via its end listener
            Animator animator = animators.get(0);
            if (animator.isRunning()) {
                animator.cancel();
            } else {
                animators.remove(animator);
            }
        }
    }

    public void addHeart() {
        PhotoView photoView;
        if (recycledViews.size() > 0) {
            photoView = recycledViews.remove(0);
        } else {
            photoView = new PhotoView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dWidth, dHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The negative top margin parks a new view just above the top edge until the first
            // animation frame moves it.
            params.topMargin = -dHeight;
            photoView.setLayoutParams(params);

        }
        // giftIconUrl is treated as a local file path, so setGiftIcon has to run before icons are
        // added.
        photoView.setImageURI(Uri.parse("file://" + giftIconUrl));
        addView(photoView);
        // Starts at a random x above the top edge and ends at a random x on the bottom edge; the
        // evaluator gets two random points, one in the upper half and one anywhere.
        ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(
                new CubicPointFEvaluator(randomPoint(2), randomPoint(1)),
                new PointF(random.nextInt(width - dWidth), -dHeight),
                new PointF(random.nextInt(width), height));
        bezierValueAnimator.addUpdateListener(new HeartUpdateListener(photoView));
        bezierValueAnimator.addListener(new HeartEndListener(photoView));
        bezierValueAnimator.setInterpolator(interpolator);
        // Each fall lasts 1800 to 2399 ms.
        bezierValueAnimator.setDuration(random.nextInt(600) + 1800);
        bezierValueAnimator.start();
        animators.add(bezierValueAnimator);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setGiftIcon(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }


    public void startRain() {
        if (!isShown()) {
            return;
        }
        if (rainTimer != null) {
            // Finishing the earlier timer cancels it, so only one rain ticks at a time.
            rainTimer.onFinish();
        }
        // Ticks every 200 ms for 2 s, and each tick adds 2 to 5 icons because nextInt(4) yields 0
        // to 3.
        rainTimer = new CountDownTimer(2000L, 200L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int count = random.nextInt(4) + 2;
                for (int i = 0; i < count; i++) {
                    addHeart();
                }
            }

            @Override
            public void onFinish() {
                rainTimer.cancel();
                rainTimer = null;
            }
        }.start();
    }

    public void stopRain() {
        if (rainTimer != null) {
            rainTimer.cancel();
            rainTimer = null;
        }
        cancelAnimators();
    }

    private static class HeartUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View view;

        public HeartUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
        }
    }


    private class HeartEndListener extends AnimatorListenerAdapter {
        private PhotoView view;

        HeartEndListener(PhotoView view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            recycledViews.add(view);
            animators.remove(animation);
        }
    }
}
