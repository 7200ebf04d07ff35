/*
 * TXCloudVideoView that clips its video to a circle, or to rounded ends when the view is not
 * square. Children are drawn into an offscreen layer, and opaque DST_OUT corner shapes then erase
 * the pixels outside a quarter-arc of radius width/2 at each corner. A thin white border circle is
 * drawn when the halved width and height match. The border step must run first, because it sets
 * the radius the corner steps use.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoCircularView extends TXCloudVideoView {

    /**
     * Recomputed on every draw as half the view width; it stays 0 before layout, which skips all
     * masks.
     */
    private float radius;
    private Paint maskPaint;
    private Paint layerPaint;

    private int strokeColor;
    private float strokeWidth;

    public VideoCircularView(Context context) {
        // Passes null attributes on to the two-argument constructor.
        this(context, null);
    }

    public VideoCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 画笔等状态初始化
     */
    private void initPaints() {
        strokeWidth = 1f;
        strokeColor = Color.WHITE;
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears destination pixels wherever the mask is opaque and leaves the rest
        // untouched.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        maskPaint.setXfermode(porterDuffXfermode);
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer keeps the erasing inside this view's own pixels, so the cut corners turn
        // transparent when restore composites the layer back.
        canvas.saveLayer(
                new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint, Canvas.ALL_SAVE_FLAG
        );
        super.dispatchDraw(canvas);
        drawBorderCircle(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    /**
     * 画圆形边框
     */
    private void drawBorderCircle(Canvas canvas) {
        // Integer halves, so odd sizes round down; a 201 by 200 view gives 100 for both and still
        // draws the border.
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        radius=width;
        // A stroke is drawn only for a non-zero width and equal halved dimensions, centered on the
        // view with radius width/2.
        if (strokeWidth != 0 && width == height && radius == width) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(radius, height, radius, paint);
        }
    }

    /**
     * 画左上角圆弧
     */
    private void drawTopLeftCorner(Canvas canvas) {
        // Covers the square from the corner to (radius, radius) minus the quarter disk around
        // (radius, radius); the arc runs counterclockwise from the top point to the left point.
        if (radius > 0) {
            Path path = new Path();
            path.moveTo(0, radius);
            path.lineTo(0, 0);
            path.lineTo(radius, 0);
            path.arcTo(new RectF(
                    0,
                    0,
                    radius * 2,
                    radius * 2
            ), -90, -90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    /**
     * 画右上角圆弧
     */
    private void drawTopRightCorner(Canvas canvas) {
        if (radius > 0) {
            // The oval spans the top-right 2r square, and the arc goes from its right point
            // counterclockwise to its top point.
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - radius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, radius);
            path.arcTo(new RectF(
                    width - radius * 2,
                    0,
                    width,
                    radius * 2
            ), 0, -90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    /**
     * 画左下角圆弧
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        if (radius > 0) {
            // The oval spans the bottom-left 2r square, and the arc goes from its bottom point
            // clockwise to its left point.
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - radius);
            path.lineTo(0, height);
            path.lineTo(radius, height);
            path.arcTo(new RectF(
                    0,
                    height - radius * 2,
                    radius * 2,
                    height
            ), 90, 90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    /**
     * 画右下角圆弧
     */
    private void drawBottomRightCorner(Canvas canvas) {
        // Example: on a 200 by 300 view the radius is 100, so the top and bottom corners are
        // rounded while the sides between y 100 and 200 stay straight, giving a stadium shape.
        if (radius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - radius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - radius);
            path.arcTo(new RectF(
                    width - radius * 2,
                    height - radius * 2,
                    width,
                    height
            ), 0, 90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }
}
