/*
 * Sprays copies of the sb drawable from the left side of the layout toward its bottom right.
 * startSbAnim runs a 1.6-second CountDownTimer whose every 50 ms tick calls addSb twice. addSb
 * adds a 30dp ImageView, moves it for 3 seconds along the curve from createAnimator, and removes
 * it when the animator ends. The timers and animators lists track what is in flight, so cancelAnim
 * can finish the timers and cancel running flights. Size comes from onSizeChanged, so nothing
 * spawns before layout.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hudong.qianmeng.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SbLayout extends RelativeLayout {

    private Drawable sbDrawable;
    private int viewWidth;
    private int viewHeight;
    private RelativeLayout.LayoutParams itemParams;
    private Random random = new Random();
    /**
     * addSb picks index 0 or 1 with nextInt(2), which means linear or accelerate.
     */
    private Interpolator[] interpolators;
    private List<Animator> animators;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private List<SbTimer> timers;

    public SbLayout(Context context) {
        this(context, null);
    }

    public SbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private ValueAnimator createAnimator(final ImageView imageView, int offset) {
        // For example, in a 1000 x 2000 view each item ends at (850, 2000). The random point gets
        // x from -300 to about 999 and y -1700. Starts land at x 100 to 299, with y equal to
        // offset.
        PointF endP = new PointF(viewWidth * 0.85f, viewHeight);  //终点:底部靠右
        PointF controlP = new PointF(random.nextInt(viewWidth) * 1.3f - viewWidth * 0.3f, -viewHeight + 300);  //控制点:屏幕上方
        PointF startP = new PointF(random.nextInt(200) + viewWidth * 0.10f, offset);
        // The evaluator receives the random point and the end point itself as its two extra
        // points.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CubicPointFEvaluator(controlP, endP)
                , startP, endP);
        valueAnimator.addUpdateListener(animation -> {
            PointF obj = (PointF) animation.getAnimatedValue();
            imageView.setX(obj.x);
            imageView.setY(obj.y);
        });
        valueAnimator.setTarget(imageView);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    private void initialize() {
        animators = new ArrayList<>();
        timers = new ArrayList<>();
        sbDrawable = getResources().getDrawable(R.drawable.sb);
        // 30dp rounded to pixels: density 3 gives 90.5, which truncates to 90.
        int w = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
        itemParams = new RelativeLayout.LayoutParams(w, w);
        itemParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = accelerateDecelerateInterpolator;

    }

    public void addSb(int offset) {
        // isAttachedToWindow exists only from KITKAT, so older versions rely on the size check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isAttachedToWindow())
                return;
        }
        // Returns before onSizeChanged has run, because random.nextInt(viewWidth) in
        // createAnimator would throw for a zero bound.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        final ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(sbDrawable);
        imageView.setLayoutParams(itemParams);
        addView(imageView);
        final ValueAnimator valueAnimator = createAnimator(imageView, offset);
        valueAnimator.setInterpolator(interpolators[random.nextInt(2)]);
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                removeView(imageView);
                // Keeps the list limited to flights still in progress, which cancelAnim depends
                // on.
                animators.remove(animator);
            }
        });
        valueAnimator.start();
        animators.add(valueAnimator);
    }

    /**
     * onFinish removes each timer from timers, so repeatedly reading index 0 walks the whole list.
     * Animators are drained the same way, relying on cancel's end callback to remove each one.
     */
    public void cancelAnim() {
        if (timers != null && timers.size() > 0) {
            for (int i = 0, len = timers.size(); i < len; i++) {
                CountDownTimer downTimer = timers.get(0);
                if (downTimer != null)
                    downTimer.onFinish();
            }
            for (CountDownTimer timer : timers) {
                if (timer == null) {
                    continue;
                }
                timer.cancel();
            }
        }
        if (animators != null && animators.size() > 0) {
            for (int i = 0, len = animators.size(); i < len; i++) {
                Animator valueAnimator = animators.get(0);
                if (valueAnimator != null)
                    if (valueAnimator.isRunning())
                        valueAnimator.cancel();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void startSbAnim(int offset) {
        SbTimer timer = new SbTimer(offset);
        timer.start();
        timers.add(timer);
    }

    private class SbTimer extends CountDownTimer {
        int offset;

        public SbTimer(int offset) {
            // 1600 ms with 50 ms ticks gives roughly 32 ticks, about 64 items per call.
            super(1600, 50);
            this.offset = offset;
        }

        @Override
        public void onFinish() {
            // Cancelling and leaving the list here is what lets cancelAnim drain timers by calling
            // onFinish directly.
            this.cancel();
            timers.remove(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            addSb(offset);
            addSb(offset);
        }
    }
}
