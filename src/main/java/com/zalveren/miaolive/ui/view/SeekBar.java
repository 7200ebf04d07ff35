/*
 * A draggable seek bar layered on the base ProgressBar: it draws a round thumb at the end of the
 * filled line and turns touches into progress. A touch anywhere sets progress from its x position.
 * An optional SeekBarChangeListener hears start, move and stop, while the thumb grows by 2dp
 * during a press.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tg.base.view.ProgressBar;
import com.hudong.qianmeng.R;

public class SeekBar extends ProgressBar {

    private SeekBarChangeListener listener;
    private int radius;
    private int thumbColor;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArraySecond = context.obtainStyledAttributes(attrs, R.styleable.SeekBar);
        radius = typedArraySecond.getDimensionPixelOffset(R.styleable.SeekBar_sb_radius, dp2px(context, 6));
        thumbColor = typedArraySecond.getColor(R.styleable.SeekBar_sb_thumbColor, 0xFFFFFFFF);
        typedArraySecond.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb x is clamped to the range radius to width minus radius so the circle stays
        // visible: width 300, radius 18 and a line end of 295 give 282.
        float proX = lineRectF.right;
        if (proX < radius) proX = radius;
        if (width - lineRectF.right < radius) {
            proX = width - radius;
        }
        //滑动点
        mPaint.setColor(thumbColor);
        canvas.drawCircle(proX, height / 2, radius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parents such as scroll containers from taking over the gesture mid-drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        float proX = event.getX();
        if (proX < 0) proX = 0;
        if (proX > width) proX = width;
        // For example, x 100 on a 400 px bar with maxProgress 1000 gives 250, after x is clamped
        // into 0 to width.
        long progress = (long) (proX / width * maxProgress);
        setProgress(progress);
        // Progress is already applied, so without a listener touches still move the bar but the
        // thumb never grows.
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.radius += dp2px(getContext(), 2);
                listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onProgressChanged(this, progress, true);
                break;
            case MotionEvent.ACTION_UP:
                this.radius -= dp2px(getContext(), 2);
                listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public interface SeekBarChangeListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, long progress, boolean fromUser);
    }
}
