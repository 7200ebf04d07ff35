/*
 * SeekBar turned to run vertically: measurement, size callbacks and drawing all swap width and
 * height, so the stock horizontal logic works in rotated space. Touches map directly to progress,
 * with the top at max and the bottom at 0. Through a supplied Handler, a touch-down cancels a
 * pending hide message and a release schedules it again after two seconds.
 */
package com.zalveren.miaolive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {

    /**
     * Message code posted to the supplied Handler two seconds after a release; touch-down removes
     * it.
     */
    public static final int MSG_HIDE_VERTICALSEEKBAR = 12;
    private Handler handler;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating by -90 and shifting by -height maps local (x, y) to screen (y, height - x), so
        // the bar's start is drawn at the bottom and its end at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the results back, so the horizontal bar's
        // length becomes the view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes swapped sizes, so the superclass lays out its track along the view's height.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    // 触摸滑动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and consumes no touches; an enabled one returns true for
        // every event.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setHandler must be called before the first touch, because the handler is used
                // here without a null check.
                handler.removeMessages(MSG_HIDE_VERTICALSEEKBAR);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Example: with max 100, height 200 and touch y 50, progress is 100 - 25 = 75. A
                // touch above or below the view gives a value outside the range, which setProgress
                // limits to the bar's range.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Runs the swapped size handling again with the current size after progress
                // changes.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendEmptyMessageDelayed(MSG_HIDE_VERTICALSEEKBAR, 2000);
                }
                break;
        }

        return true;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
