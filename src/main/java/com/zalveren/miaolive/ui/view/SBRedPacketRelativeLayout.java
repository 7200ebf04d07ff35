/*
 * Flies coin images from a random point near the vertical middle of the layout to its bottom-right
 * corner. Each addAnimator call adds one 30dp ImageView, moves it along a CubicPointFEvaluator
 * path built with two points above the top edge, shrinks it, and removes it when the path ends.
 * setJinbi must run first to pick the drawable, and sizes come from onMeasure, so calls need a
 * measured layout. After the thirtieth removal the dismiss listener is told once.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.Random;

public class SBRedPacketRelativeLayout extends RelativeLayout {

    /**
     * One params object is shared by every spawned image.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int itemWidth;
    private int itemHeight;
    private Random random = new Random();
    private int parentWidth;
    private int parentHeight;
    /**
     * Counts finished flights and is never reset, so 30 is reached only once per instance.
     */
    private int count = 0;
    private DialogInterface.OnDismissListener dismissListener;
    private Drawable drawable;
    private Context context;


    public SBRedPacketRelativeLayout(Context context) {
        this(context, null);
    }

    public SBRedPacketRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SBRedPacketRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSize();
    }

    private void initSize() {
        itemWidth = DeviceUtils.dp2px(30);
        itemHeight = DeviceUtils.dp2px(30);
        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    }

    public void addAnimator(int demage) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        // Random.nextInt throws for a bound of zero or less, so parentWidth must already be
        // measured and positive.
        int lastX = random.nextInt(parentWidth);

        // With a = (parentWidth - demage) / 2, the x expression reduces to nextInt(a + demage) %
        // (demage + 1) + a, which gives a value from a to a + demage. For example, width 1000 and
        // demage 200 give 400 to 600. The y value sits 75dp above the middle.
        PointF startP = new PointF(random.nextInt((parentWidth - demage) / 2 + demage) % ((parentWidth - demage) / 2 + demage - (parentWidth - demage) / 2 + 1) + (parentWidth - demage) / 2, parentHeight / 2 - DeviceUtils.dp2px(75));  //起点:中间区域
        PointF endP = new PointF(parentWidth - DeviceUtils.dp2px(50), parentHeight - DeviceUtils.dp2px(50));  //终点:右下角
        // These two evaluator points share a random x, 50 px apart, and sit 400 px above the top
        // edge.
        PointF p1 = new PointF(lastX, -400);  //控制点:屏幕上方
        PointF p2 = new PointF(lastX + 50, -400);  //控制点:屏幕上方

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CubicPointFEvaluator(p1, p2)
                , startP, endP);

        valueAnimator.addUpdateListener(animation -> {
            PointF obj = (PointF) animation.getAnimatedValue();
            imageView.setX(obj.x);
            imageView.setY(obj.y);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                removeView(imageView);
                count++;
                // Exactly 30 finished items trigger the listener, which receives null instead of a
                // dialog.
                if (count == 30) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(null);
                    }
                }
            }
        });

        // Alpha goes from 1 to 1, so the image stays opaque; the scale shrinks to half after a 500
        // ms start delay.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.5f);

        alpha.setStartDelay(500);
        scaleX.setStartDelay(500);
        scaleY.setStartDelay(500);

        AnimatorSet animationSet = new AnimatorSet();
        // The 2000 ms duration applies to every child, so the path takes 2 seconds while scaling
        // begins half a second in.
        animationSet.setDuration(2000);
        animationSet.playTogether(alpha, scaleX, scaleY, valueAnimator);
        animationSet.setTarget(imageView);
        animationSet.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        parentWidth = getMeasuredWidth();
        parentHeight = getMeasuredHeight();
    }

    public void setJinbi(boolean isJinbi) {
        drawable = isJinbi ?
                ContextCompat.getDrawable(context, R.drawable.bi) :
                ContextCompat.getDrawable(context, R.drawable.task_bi);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
