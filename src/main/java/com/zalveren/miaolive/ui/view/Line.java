/*
 * Draws one line across the full width at half the view's height, 1 dp thick, in translucent
 * white.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal rule drawn across the middle of the view.
 */
public class Line extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Line(Context context) {
        this(context, null);
    }

    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
        // The density turns 1 dp into pixels, for example a 3 px stroke at density 3.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits at the vertical centre, so the view's height only sets the space above and
        // below it.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
