/*
 * Keeps an on/off state and a thumb fraction from 0 to 1. A click flips the state at once, reports
 * it, and animates the fraction over 150 ms. On each frame, onDraw draws a white circle at that
 * fraction along the width. The state starts false and changes only through taps.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a tap flips the state, slides the round thumb to the matching end and tells the
 * listener. The track is the view's background, which the owner sets per state.
 */
public class SlideSwitch extends View {

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean switchState;
    /**
     * 0 puts the thumb at the left end and 1 at the right end.
     */
    private float thumbFraction;
    private OnChangeListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        switchState = !switchState;
        // The animation starts from wherever the thumb is now, not from an end.
        ValueAnimator animator = ValueAnimator.ofFloat(thumbFraction, switchState ? 1f : 0f);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            thumbFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The listener hears the new state at once, before the thumb has finished moving.
        if (listener != null) {
            listener.onChange(this, switchState);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        // Example: a 100 by 40 px view gives a radius of 20, so cx runs from 20 to 80. The drawn
        // circle has radius 16, leaving 4 px of track around it.
        float cx = radius + (getWidth() - 2 * radius) * thumbFraction;
        canvas.drawCircle(cx, radius, radius * 0.8f, thumbPaint);
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onChange(SlideSwitch switchView, boolean checked);
    }
}
