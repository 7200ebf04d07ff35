/*
 * Draws a horizontal bar with three stacked rounded layers: a full-width track, a secondary
 * progress and a primary progress, each scaled against maxProgress. Limits, progress values,
 * colors and bar thickness come from XML. The setters store new values and request a redraw from
 * any thread through postInvalidate. The width and height fields start as screen width and 20 dp,
 * are replaced by onMeasure, and are then what onDraw scales against.
 */
package com.tg.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hudong.qianmeng.R;

public class ProgressBar extends View {
    //默认显示的颜色值
    private final static int DEFAULT_FIRST_COLOR = Color.parseColor("#ffff0000");
    private final static int DEFAULT_SECOND_COLOR = Color.parseColor("#99ffffff");
    private final static int DEFAULT_THIRD_COLOR = Color.parseColor("#4cffffff");
    private int firstProgressColor;
    private int thirdProgressColor;
    private int secondProgressColor;
    protected Paint mPaint;
    protected int width;
    protected int height;
    // 内容最大的大小
    protected long maxProgress;
    private long progress;
    private long secondProgress;
    private int seekBarHeight; // 进度的高度
    /**
     * Reused across draws, with its right edge moved per layer, to avoid allocating in onDraw.
     */
    protected RectF lineRectF;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);

        maxProgress = typedArray.getInt(R.styleable.ProgressBar_maxProgress, 100);
        progress = typedArray.getInt(R.styleable.ProgressBar_firstProgress, 0);
        secondProgress = typedArray.getInt(R.styleable.ProgressBar_secondProgress, 0);
        firstProgressColor = typedArray.getColor(R.styleable.ProgressBar_firstProgressColor, DEFAULT_FIRST_COLOR);
        secondProgressColor = typedArray.getColor(R.styleable.ProgressBar_secondProgressColor, DEFAULT_SECOND_COLOR);
        thirdProgressColor = typedArray.getColor(R.styleable.ProgressBar_thirdProgressColor, DEFAULT_THIRD_COLOR);
        // Bar thickness defaults to 2 dp converted to pixels.
        seekBarHeight = typedArray.getDimensionPixelOffset(R.styleable.ProgressBar_seekBarHeight, dp2px(context, 2));
        typedArray.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(thirdProgressColor);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);

        width = getResources().getDisplayMetrics().widthPixels;
        height = dp2px(getContext(), 20);

        lineRectF = new RectF();
    }

    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 2 dp at density 2.75
        // gives 5.5 + 0.5 = 6.
        return (int) (dp * scale + 0.5f);
    }

    public long getMax() {
        return maxProgress;
    }

    /**
     * The size argument is the fallback. For example, a default of 1080 under AT_MOST 600 yields
     * 600, and under EXACTLY the spec size always wins.
     */
    public int getMeasuredSize(int size, int measureSpec) {
        int defaultSize = size;

        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {
                // UNSPECIFIED keeps the default size, since its spec size is often 0.
                break;
            }
            case MeasureSpec.AT_MOST: {
                // AT_MOST takes the smaller of the default size and the spec size.
                defaultSize = size < specSize ? size : specSize;
                break;
            }
            case MeasureSpec.EXACTLY: {
                defaultSize = specSize;
                break;
            }
        }
        return defaultSize;
    }

    /**
     * 当前进度
     *
     * @return The current progress.
     */
    public long getProgress() {
        return progress;
    }

    /**
     * 二级进度
     *
     * @return secondary progress
     */
    public long getSecondProgress() {
        return secondProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both halves use integer division before widening to float, e.g. height 60 and thickness
        // 6 centre the bar at top 27 with corner radius 3.
        float bgTop = (height - seekBarHeight) / 2;
        float round = seekBarHeight / 2;
        lineRectF.set(0, bgTop, width, bgTop + seekBarHeight);
        mPaint.setColor(thirdProgressColor);
        // Drawn back to front: the track over the full width, then the secondary layer, then the
        // primary, all starting at x 0, so the primary covers the secondary where they overlap.
        canvas.drawRoundRect(lineRectF, round, round, mPaint);
        mPaint.setColor(secondProgressColor);
        // The right edge is the fraction of max times width, e.g. 60 of 100 on a 400 px bar ends
        // at 240.
        lineRectF.right = (secondProgress * 1.0f / maxProgress) * width;
        canvas.drawRoundRect(lineRectF, round, round, mPaint);
        mPaint.setColor(firstProgressColor);
        lineRectF.right = (progress * 1.0f / maxProgress) * width;
        canvas.drawRoundRect(lineRectF, round, round, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Overwrites the fields, so a later AT_MOST pass compares the spec with the previously
        // measured size rather than the screen width.
        width = getMeasuredSize(width, widthMeasureSpec);
        height = getMeasuredSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    // ========================================外部使用的方法===================================================
    // set current progress and secondary progress, the latter as a fraction of max
    public void setProgress(long progress, float pro) {
        // The fraction is scaled by max and truncated, e.g. 0.555 with max 100 becomes 55, and is
        // then clamped like the long overload.
        setProgress(progress, (long) (pro * maxProgress));
    }

    // 设置二级进度
    public void setSecondProgress(float pro) {
        setSecondProgress((long) (pro * maxProgress));
    }

    //set the max value for progress
    public void setMax(long max) {
        // Only stores the value; no redraw is requested and existing progress is not re-clamped.
        this.maxProgress = max;
    }

    // set current progress.  0 ~ max
    public void setProgress(long progress, long scroll) {
        // Both values are clamped into 0 to max; the single-value setters below store their
        // argument unclamped.
        if (progress < 0)
            progress = 0;
        if (progress > maxProgress)
            progress = maxProgress;
        if (scroll < 0)
            scroll = 0;
        if (scroll > maxProgress)
            scroll = maxProgress;
        this.progress = progress;
        this.secondProgress = scroll;
        postInvalidate();
    }

    // set current progress. 0 ~ max
    public void setProgress(long progress) {
        this.progress = progress;
        postInvalidate();
    }

    // set current secondProgress. 0 ~ max
    public void setSecondProgress(long progress) {
        this.secondProgress = progress;
        postInvalidate();
    }
}
