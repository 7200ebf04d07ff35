/*
 * Image view that clips its drawable to a circle or a rounded rectangle, with an optional stroke
 * border. init reads the shape, corner radius, border width, colour and overlay flag. In circle
 * mode onMeasure squares the view and derives the radius, and onSizeChanged lays out the image and
 * border rectangles. onDraw rebuilds a scaled BitmapShader from the current drawable, then paints
 * the shape and, after it, the border. The setters recompute the geometry and invalidate.
 */
package com.tg.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.hudong.qianmeng.R;

public class CircleImageView extends PhotoView {

    /**
     * Values for shapeType; setType turns any other value into TYPE_CIRCLE.
     */
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;

    private int shapeType;
    /**
     * Corner radius in pixels for round mode. In circle mode onMeasure overwrites it with half the
     * diameter.
     */
    private int radius;
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private RectF borderBounds = new RectF();

    private Matrix shaderMatrix;
    private BitmapShader bitmapShader;
    private Paint imagePaint;
    private Paint borderPaint = new Paint();
    private RectF imageRect;
    /**
     * Side of the square view in circle mode. It is set only by onMeasure, so it stays 0 in round
     * mode.
     */
    private int diameter;
    /**
     * Radius of the border circle in circle mode, set by onSizeChanged or setBorderWidthAndColor.
     */
    private float borderRadius;
    /**
     * When true, the image fills the whole shape and the border is drawn over it. When false, the
     * image is inset by borderWidth on every side.
     */
    private boolean borderOverlay;

    private static final String STATE_TYPE = "state_type";
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;


    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Radius defaults to 10 dp and type to 1, which is circle. Border width defaults to 0,
        // which means no border is drawn.
        @SuppressLint("Recycle") final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        radius = array.getDimensionPixelSize(R.styleable.CircleImageView_radius, dp2px(10));
        shapeType = array.getInt(R.styleable.CircleImageView_type, 1);
        borderWidth = array.getDimensionPixelSize(R.styleable.CircleImageView_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = array.getColor(R.styleable.CircleImageView_border_color, DEFAULT_BORDER_COLOR);
        borderOverlay = array.getBoolean(R.styleable.CircleImageView_border_overlay, false);
        array.recycle();


        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without overlay, the rect is inset and then shifted back to the origin, giving
        // (0,0,w-2b,h-2b), and onDraw translates by b to place it. For example, w=100, h=60, b=4
        // gives (0,0,92,52), drawn at (4,4) to (96,56).
        if (shapeType == TYPE_ROUND) {
            imageRect = new RectF(0, 0, w, h);
            if (borderWidth > 0 && !borderOverlay) {
                imageRect.inset(borderWidth, borderWidth);
                imageRect.offset(-borderWidth, -borderWidth);
            }

            borderBounds.set(0, 0, w, h);
            // The stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the view bounds.
            borderBounds.inset(borderWidth / 2, borderWidth / 2);
        } else {
            // In circle mode the border circle sits in the largest centred square of the padded
            // area. Subtracting the stroke width keeps the whole stroke inside that square. For
            // example, an unpadded 80 px view with b=3 gives radius 38.5, so the stroke covers 37
            // to 40.
            borderBounds.set(getContentRect());

            borderRadius = Math.min((borderBounds.height() - borderWidth) / 2, (borderBounds.width() - borderWidth) / 2);
        }
    }

    /**
     * Returns the largest square centred inside the padding. For example, a 100x80 view with no
     * padding gives (10,0,90,80).
     */
    private RectF getContentRect() {

        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final int size = Math.min(width, height);

        final float left = getPaddingLeft() + (width - size) / 2f;
        final float top = getPaddingTop() + (height - size) / 2f;

        return new RectF(left, top, left + size, top + size);
    }

    /**
     * A BitmapDrawable's own bitmap is used directly. Other drawables are rendered once into a new
     * ARGB_8888 bitmap at their intrinsic size. Null is returned when that size is not positive,
     * and updateShader then leaves the shader unchanged.
     */
    private Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        } else {
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, width, height);
            d.draw(canvas);
            return bitmap;
        }
    }

    private void updateShader() {
        Drawable drawable = getDrawable();

        if (drawable == null)
            return;

        Bitmap bitmap = drawableToBitmap(drawable);
        if (bitmap == null)
            return;

        // The shader draws from the canvas origin, so the image's top-left corner lands where
        // onDraw has translated to. With REPEAT tiling, the bitmap repeats if the scaled image is
        // smaller than the shape.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        float scale = 1.0f;

        // In circle mode the bitmap's shorter side is scaled to the diameter, or, without overlay,
        // to the diameter minus both borders. For example, diameter 80, b=3 and a 200x300 bitmap
        // give 74/200 = 0.37.
        if (shapeType == TYPE_CIRCLE) {
            int bitmapWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            if (borderOverlay) {
                scale = diameter * 1.0f / bitmapWidth;
            } else {
                scale = (diameter - borderWidth * 2) * 1.0f / bitmapWidth;
            }
        } else if (shapeType == TYPE_ROUND) {
            // In round mode the larger of the two axis ratios is used, so the image covers the
            // whole rect and any excess falls off the right or bottom. A bitmap that already
            // matches the view size keeps scale 1.
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                int width, height;
                if (borderOverlay) {
                    width = getWidth();
                    height = getHeight();
                } else {
                    width = getWidth() - borderWidth * 2;
                    height = getHeight() - borderWidth * 2;
                }
                scale = Math.max(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
            }
        }

        shaderMatrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(shaderMatrix);
        imagePaint.setShader(bitmapShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        // The shader is rebuilt on every draw so that it follows the current drawable and view
        // size.
        updateShader();

        if (shapeType == TYPE_ROUND) {
            // With overlay, the image is drawn first and the border over it. The border's corner
            // radius is reduced by half the stroke, because the border path sits half a stroke
            // inside the edge.
            if (borderWidth > 0) {
                if (borderOverlay) {
                    canvas.drawRoundRect(imageRect, radius, radius, imagePaint);
                    int realRadius = radius - borderWidth / 2;
                    canvas.drawRoundRect(borderBounds, realRadius, realRadius, borderPaint);
                } else {
                    // Without overlay, the canvas is translated so the inset imageRect starts at
                    // (b,b). Its corner radius is reduced by b so the image corners follow the
                    // inner edge of the border.
                    canvas.save();
                    canvas.translate(borderWidth, borderWidth);
                    int realRadius = radius - borderWidth;
                    canvas.drawRoundRect(imageRect, realRadius, realRadius, imagePaint);
                    canvas.restore();

                    realRadius = radius - borderWidth / 2;
                    canvas.drawRoundRect(borderBounds, realRadius, realRadius, borderPaint);
                }
            } else {
                canvas.drawRoundRect(imageRect, radius, radius, imagePaint);
            }

        } else {

            canvas.save();

            // In circle mode the centre and radius come from the diameter and radius set in
            // onMeasure. diameter / 2 is integer division, so an odd diameter rounds the centre
            // down.
            float imageCenterX = diameter / 2;
            float imageCenterY = diameter / 2;

            float imageRadius = radius;

            // Shifting the canvas by b and moving the centre back by b keeps the circle in place
            // on screen, while the image starts at (b,b). For example, diameter 80 and b=3 give
            // centre 37 in canvas space, which is 40 on screen, with radius 37.
            if (!borderOverlay && borderWidth > 0.0f) {
                canvas.translate(borderWidth, borderWidth);
                imageCenterX -= borderWidth;
                imageCenterY -= borderWidth;
                imageRadius -= borderWidth;
            }
            canvas.drawCircle(imageCenterX, imageCenterY, imageRadius, imagePaint);
            canvas.restore();
            if (borderWidth > 0.0f) {
                // The border is drawn after restore, in view coordinates, centred on the content
                // square that onSizeChanged stored in borderBounds.
                canvas.drawCircle(borderBounds.centerX(), borderBounds.centerY(), borderRadius, borderPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shapeType == TYPE_CIRCLE) {
            // Circle mode forces a square of the smaller measured side and derives the radius from
            // it, so 80x100 becomes 80x80 with radius 40. A zero side leaves both the measured
            // size and the radius unchanged.
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            if (0 == diameter) {
                return;
            }
            radius = diameter / 2;
            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked here. Shape and radius are restored from it, but border
        // settings are not.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            shapeType = bundle.getInt(STATE_TYPE);
            radius = bundle.getInt(STATE_BORDER_RADIUS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The superclass state is nested under STATE_INSTANCE so that onRestoreInstanceState can
        // hand it back unchanged.
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, shapeType);
        bundle.putInt(STATE_BORDER_RADIUS, radius);
        return bundle;
    }

    public void setType(int type) {
        if (shapeType != type) {
            shapeType = type;
            // onSizeChanged is rerun with the current size so the new shape's rectangles are
            // rebuilt. requestLayout then lets onMeasure apply or drop the square constraint.
            if (shapeType != TYPE_ROUND && shapeType != TYPE_CIRCLE) {
                shapeType = TYPE_CIRCLE;
            }
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            requestLayout();
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setRadius(int dp) {
        // The argument is in dp. The call is ignored in circle mode, where the radius always comes
        // from the measured diameter.
        if (shapeType == TYPE_CIRCLE) return;
        int px = dp2px(dp);
        if (radius != px) {
            radius = px;
            invalidate();
        }
    }

    public void setBorderWidth(int borderWidth) {
        setBorderWidthAndColor(borderWidth, borderColor);
    }

    public void setBorderColor(int color) {
        setBorderWidthAndColor(borderWidth, color);
    }

    /**
     * A width change updates the stroke, borderRadius, imageRect and borderBounds right away
     * instead of waiting for onSizeChanged. borderBounds is reset to the content square inset by
     * half the new stroke. A colour change only updates the paint.
     */
    public void setBorderWidthAndColor(int width, int color) {
        if (borderWidth == width && borderColor == color) {
            return;
        }

        if (borderWidth != width) {
            borderWidth = width;
            borderPaint.setStrokeWidth(width);
            borderRadius = Math.min((borderBounds.height() - width) / 2, (borderBounds.width() - width) / 2);

            this.imageRect = new RectF(0, 0, getWidth(), getHeight());
            if (borderWidth > 0 && !borderOverlay) {
                imageRect.inset(borderWidth, borderWidth);
                imageRect.offset(-borderWidth, -borderWidth);
            }

            borderBounds.set(getContentRect());
            borderBounds.inset(borderWidth / 2, borderWidth / 2);
        }

        if (borderColor != color) {
            borderColor = color;
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    /**
     * Converts dp to pixels using the display density and truncates toward zero.
     */
    public int dp2px(final int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


}
