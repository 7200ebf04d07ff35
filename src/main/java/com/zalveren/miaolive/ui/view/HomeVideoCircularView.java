/*
 * Rounds the four corners of a video view by erasing them after the children are drawn.
 * dispatchDraw draws into an offscreen layer, then fills each corner region with a DST_OUT paint
 * that clears what lies under it. Restoring the layer composites the result. Each corner helper
 * builds a path from the view's corner along a quarter arc and back, using the radius set in
 * initPaints.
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
import com.zalveren.miaolive.util.DeviceUtils;

/**
 * 首页的视频显示view
 */
public class HomeVideoCircularView extends TXCloudVideoView {

    private Paint maskPaint;   //蒙版画笔
    private Paint layerPaint; //圆角图层画笔
    private float radius; //蒙版圆角半径


    public HomeVideoCircularView(Context context) {
        super(context);
        initPaints(context);
    }

    public HomeVideoCircularView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints(context);
    }


    /**
     * The arc's bounding square is radius wide, so the curve itself has radius radius/2. The line
     * from the corner to the arc start, plus close(), encloses only the area outside the curve.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        int top = getHeight();
        Path path = new Path();
        path.moveTo(0, top);
        path.arcTo(new RectF(0, top - radius, radius, top), 90, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        int top = getHeight();
        int right = getWidth();
        Path path = new Path();
        path.moveTo(right, top);
        path.arcTo(new RectF(right - radius, top - radius, right, top), 0, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        // Sweeping -90 degrees from the top of the oval runs counterclockwise to its left side,
        // the quarter nearest the top-left corner.
        path.arcTo(new RectF(0, 0, radius, radius), -90, -90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        int right = getWidth();
        Path path = new Path();
        path.moveTo(right, 0);
        path.arcTo(new RectF(right - radius, 0, right, radius), 0, -90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }


    private void initPaints(Context context) {
        maskPaint = new Paint();
        //设置画笔颜色
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where this paint is transparent, so every filled
        // pixel clears the video beneath it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);


        //圆角半径10dp 需要根据不同屏幕的像素密度转换
        radius = DeviceUtils.dp2px(10);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        //绘图与裁剪圆角-> 需要是位图进行显示
        canvas.saveLayer(new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        //先绘制子view，再绘制遮罩层
        super.dispatchDraw(canvas);

        //裁剪4个角
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        // Restoring composites the layer, corners already cleared, onto the canvas; the erase
        // touched only this layer's pixels.
        canvas.restore();
    }
}
