/*
 * Draws a circular progress indicator: a full ring in roundColor, then a progress arc or pie slice
 * starting at twelve o'clock, with optional centred percentage text and a short white highlight
 * mark. Appearance is read once from the RoundProgressBar styleable attributes in the constructor.
 * Progress and max then change through the synchronized setters, and setProgress redraws via
 * postInvalidate so it can be called off the UI thread. Geometry comes from the view width alone,
 * so the drawing assumes a square view.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.hudong.qianmeng.R;

public class RoundProgressBar extends View {
    /**
     * 画笔对象
     */
    private Paint paint;


    private int roundColor;
    private int progressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean showText;
    private boolean showHighlight;
    /**
     * STROKE draws a ring arc plus text, FILL draws a pie slice with no text, and any other value
     * draws only the background ring and highlight.
     */
    private int style;
    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        roundColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_roundColor, 0xFFFF0000);
        progressColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_progressColor, 0xFF00FF00);
        // A default text colour of 0 is fully transparent, so the percentage is invisible unless
        // rpb_textColor is set.
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_textColor, 0);
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_textSize, 15);

        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_roundWidth, 5);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_rpb_max, 100);
        showHighlight = typedArray.getBoolean(R.styleable.RoundProgressBar_rpb_showHighlight, false);
        showText = typedArray.getBoolean(R.styleable.RoundProgressBar_rpb_showText, true);
        style = typedArray.getInt(R.styleable.RoundProgressBar_rpb_style, 0);

        typedArray.recycle();
    }

    /**
     * Reused by every onDraw call to hold the arc bounds rather than allocating one per frame.
     */
    RectF oval = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Insetting by half the stroke keeps the ring inside the view: width 100 and roundWidth 10
        // give centre 50 and radius 45, so the stroke spans 40 to 50 from the centre.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        //画进度百分比
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // For example, progress 37 of max 100 gives 37; the cast truncates toward zero.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%"); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Text appears only in STROKE style and is suppressed at 0%, so an empty ring shows no
        // label.
        if (showText && percent != 0 && style == STROKE) {
            // Adding half the text size to the centre lowers the baseline roughly enough to centre
            // the digits vertically.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); //画出进度百分比
        }

        //设置圆弧
        paint.setStrokeWidth(roundWidth);
        paint.setColor(progressColor);
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);

        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // Integer math: 360 * progress is computed before dividing, so 37 of 100 sweeps
                // 133 degrees; max of 0 sweeps 0 degrees.
                canvas.drawArc(oval, -90, max == 0 ? 0 : 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            }
            case FILL: {
                // With useCenter true below, this draws a filled wedge from the centre; nothing is
                // drawn at progress 0.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);  //根据进度画圆弧
                }
                break;
            }

        }

        // Drawn last with the current stroke width: a 4-degree white tick starting 36 degrees
        // clockwise from the top.
        if (showHighlight) {
            //画高亮刻度
            paint.setColor(Color.WHITE); //设置高亮刻度的颜色
            canvas.drawArc(oval, -54, 4, false, paint);  //画出高亮刻度

        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Only the limit is stored; progress is not reclamped and no redraw is requested.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw, and values above max are clamped, so 150 with max 100 stores 100
     * before a redraw is posted.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * This setter and the two below store the value without invalidating, so the change shows at
     * the next redraw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
