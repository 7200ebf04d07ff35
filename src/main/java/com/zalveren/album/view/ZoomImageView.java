/*
 * Turns an image view into a pinch, double-tap and drag zoomer by keeping its own Matrix and
 * pushing it through setImageMatrix after every change. On the first global layout after an image
 * is set, initBaseMatrix fits and centres the drawable and records that placement (minScale,
 * baseLeft, baseTop) as the reference for all later limits. Touch events go to a
 * ScaleGestureDetector and a GestureDetector, which edit the matrix directly or start
 * ZoomAnimator. ZoomAnimator then steps a zoom, fling or spring scroller once per posted frame.
 * Most geometry is read back from the matrix through getCurrentScaleRectF and getCurrentScale
 * rather than kept in fields.
 */
package com.zalveren.album.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * 能够缩放的ImageView
 */
public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Gesture states held in status: ZOOM_OUT is set while a pinch factor is at least 1
     * (enlarging), ZOOM_IN while it is below 1, and MOVE during a one-finger drag.
     */
    public static final int STATUS_ZOOM_OUT = 2, STATUS_ZOOM_IN = 3, STATUS_MOVE = 4;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private Matrix imageMatrix;
    private int viewWidth, viewHeight;//视图大小
    private float imageWidth, imageHeight;//图片大小
    /**
     * Scale limits, in the matrix's own units: minScale is the fitted scale from initBaseMatrix,
     * and maxScale is three times that.
     */
    private float minScale, maxScale;
    /**
     * Offsets of the fitted image inside the view at minScale; zoom centres and focus clamping are
     * computed relative to this base placement.
     */
    private float baseLeft, baseTop;
    /**
     * Pinch focus after getScalePoint has adjusted it; the animator keeps its own focus point for
     * double-tap zooms.
     */
    private PointF focusPoint;
    /**
     * Cleared whenever a new image is set, so that the next global layout refits the matrix to the
     * new drawable.
     */
    private boolean initialized;
    /**
     * Overscroll distance allowed at the end of a fling, 30dp converted to pixels.
     */
    private int flingThreshold;


    private ZoomAnimator animator;
    private int status;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp2px truncates the result, so on a density-2 screen this gives 60 pixels.
        flingThreshold = dp2px(context, 30);
        // Matrix scale type is needed, otherwise the view ignores the matrix passed to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        imageMatrix = new Matrix();
        focusPoint = new PointF();
        animator = new ZoomAnimator();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) {
                // Checked at the start of every gesture so a ViewPager parent cannot take a drag
                // on an enlarged image as a page swipe.
                RectF scaleRectF = getCurrentScaleRectF();
                disallowParentIntercept(scaleRectF);

                return super.onDown(e);
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(ZoomImageView.this);
                }
                return super.onSingleTapConfirmed(e);
            }

            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(ZoomImageView.this);
                }
            }

            // Toggles between the two limits: from above minScale it animates back to minScale,
            // and from minScale it animates to maxScale.
            public boolean onDoubleTap(MotionEvent e) {
                if (animator.running) return true;

                animator.stopAnimation();
                float x = e.getX();
                float y = e.getY();

                // Must come before startZoom, which reads this point when zooming in.
                animator.setFocusPoint(new PointF(x, y));

                float currentScale = getCurrentScale();
                // The small margin keeps float rounding at minScale from being treated as zoomed
                // in.
                if (currentScale > minScale + 0.000001f) {
                    animator.startZoom(currentScale, minScale);
                } else {
                    animator.startZoom(minScale, maxScale);
                }

                animator.startAnimation();
                return true;
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                if (animator.running)
                    return false;

                //多指不响应fling
                if (e2.getPointerCount() > 1)
                    return false;

                RectF scaleRectF = getCurrentScaleRectF();

                //如果图片的边缘没有处于图片容器的边缘，
                //即图片已经拖动到某一个边缘的时候
                //给定速度为0以便图片不移动，
                //否则避免容器边缘和图片之间出现空隙
                if (scaleRectF.left >= 0 || scaleRectF.right <= viewWidth) {
                    velocityX = 0;
                }

                if (scaleRectF.top >= 0 || scaleRectF.bottom <= viewHeight) {
                    velocityY = 0;
                }

                // Fling positions are relative to the image edges, so a zeroed axis gets min and
                // max 0 in startFling and does not move.
                animator.startFling(velocityX, velocityY);
                animator.startAnimation();
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            // GestureDetector gives distances as previous minus current position, so they are
            // negated to get the finger's movement.
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


                if (animator.running) {
                    //如果在动画过程，拖动的话，停止动画
                    animator.stopAnimation();
                }

                // The running flag is cleared only inside ZoomAnimator.run, so right after
                // stopping it this check can still hand the event to the superclass.
                if (e2.getPointerCount() != 1 || animator.running)
                    return super.onScroll(e1, e2, distanceX, distanceY);

                RectF scaleRectF = getCurrentScaleRectF();
                disallowParentIntercept(scaleRectF);

                status = STATUS_MOVE;
                // Clamped so no gap opens between an image edge and the view edge on an axis where
                // the image is larger than the view.
                translateWithinBounds(-distanceX, -distanceY);
                setImageMatrix(imageMatrix);
                return true;
            }
        });


        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            public boolean onScale(ScaleGestureDetector detector) {
                float mScaleFactor = detector.getScaleFactor();
                if (mScaleFactor >= 1.0f) {//放大状态
                    status = STATUS_ZOOM_OUT;
                } else {
                    status = STATUS_ZOOM_IN;
                }

                float currentScale = getCurrentScale();
                //状态为放大, 但是当前的比例已经大于最大比例, 不处理缩放
                if (status == STATUS_ZOOM_OUT && currentScale >= maxScale) {
                    return true;
                }
                //状态为缩小, 但是当前的大小已经小于原图大小时, 不再处理
                if (status == STATUS_ZOOM_IN && currentScale <= minScale) {
                    return true;
                }

                // The scale is clamped to land exactly on a limit: at 2.8 with max 3.0, a factor
                // of 1.2 would give 3.36, so the factor becomes 3/2.8, about 1.071.
                float targetScale = currentScale * mScaleFactor;

                if (targetScale > maxScale) {//如果超过最大了
                    // 重新定义scaleFactor, 以达到最大
                    mScaleFactor = maxScale / currentScale;
                } else if (targetScale < minScale) {
                    mScaleFactor = minScale / currentScale;
                }

                // Enlarging keeps the finger focus unless the image is narrower or shorter than
                // the view, and shrinking uses getZoomCenter so the image heads back to its base
                // placement.
                focusPoint = getScalePoint(detector.getFocusX(), detector.getFocusY());
                imageMatrix.postScale(mScaleFactor, mScaleFactor, focusPoint.x, focusPoint.y);

                setImageMatrix(imageMatrix);
                return true;
            }

            // After a pinch, the image may be off centre or show a gap at an edge, so a spring
            // animation corrects it.
            public void onScaleEnd(ScaleGestureDetector detector) {
                correctImagePosition();
                super.onScaleEnd(detector);
            }

        });


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout passes drive the first fit because the view size is only known after layout; the
        // listener is removed again on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Runs on every global layout but refits only once per image.
     */
    public void onGlobalLayout() {
        //初始化矩阵状态
        if (!initialized) {
            initBaseMatrix();
            initialized = true;
        }
    }

    /**
     * Always consumes the event so this view keeps getting the rest of the gesture; both detectors
     * see every event so pinch and tap/drag can overlap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each setter clears the flag, so the next layout recomputes scale and offsets for the new
        // drawable.
        initialized = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initialized = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initialized = false;
    }

    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public void setOnLongClickListener(OnLongClickListener l) {
        this.longClickListener = l;
    }

    /**
     * 获取缩放中心
     * @return PointF
     */
    private PointF getZoomCenter() {
        // Finds the point that stays fixed when scaling from the base placement to the current
        // one: from current = s·base + c·(1−s) it follows that c = (s·base − current)/(s − 1).
        // With baseLeft 0, s = 2 and current left −300, c.x = 300, so scaling about c down to
        // minScale restores the base rectangle.
        PointF zoomCenter = new PointF();
        float scale = getCurrentScale() / minScale;
        RectF currentScaleRectF = getCurrentScaleRectF();
        zoomCenter.x = (baseLeft * scale - currentScaleRectF.left) / (scale - 1);
        zoomCenter.y = (baseTop * scale - currentScaleRectF.top) / (scale - 1);

        return zoomCenter;
    }

    /**
     * 重新规定缩放/拖动的最终位置
     * @return PointF
     */
    private PointF clampFocusPoint(float focusX, float focusY) {
        // Picks the focus for a double-tap zoom in from minScale: an image under a third of the
        // view on an axis zooms about the view centre, and other focus points are clamped to
        // [1.5·baseLeft, imageWidth + 0.5·baseLeft]. With view width 1080 and image width 540,
        // baseLeft is 270, so a tap at x = 300 becomes 405.
        PointF result = new PointF();
        RectF scaleRectF = getCurrentScaleRectF();
        if (scaleRectF.width() * 3 < viewWidth) {
            result.x = viewWidth / 2;
        } else if (focusX < baseLeft + baseLeft / 2f) {
            result.x = baseLeft + baseLeft / 2f;
        } else if (focusX > imageWidth + baseLeft - baseLeft / 2f) {
            // Because viewWidth equals imageWidth + 2·baseLeft, this is the same value as the
            // upper bound tested above.
            result.x = viewWidth - baseLeft - baseLeft / 2f;
        } else {
            result.x = focusX;
        }

        if (scaleRectF.height() * 3 < viewHeight) {
            result.y = viewHeight / 2;
        } else if (focusY < baseTop + baseTop / 2f) {
            result.y = baseTop + baseTop / 2f;
        } else if (focusY > imageHeight + baseTop - baseTop / 2f) {
            result.y = viewHeight - baseTop - baseTop / 2f;
        } else {
            result.y = focusY;
        }
        return result;
    }

    /**
     * 根据当前图片的Matrix获得图片的范围
     * @return RectF
     */
    private RectF getCurrentScaleRectF() {
        // Maps the drawable's intrinsic bounds through the current matrix; with no drawable the
        // result is an empty rectangle at the origin.
        Matrix matrix = imageMatrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }


    /**
     * 获取缩放时当前位置
     * @return PointF
     */
    private PointF getScalePoint(float focusX, float focusY) {
        // Keeps the finger focus when enlarging, except that an axis smaller than the view is
        // scaled about the view's centre so the image stays centred on that axis.
        PointF point = new PointF(focusX, focusY);
        //当前状态的范围
        RectF scaleRectF = getCurrentScaleRectF();
        //如果处于放大手势
        if (status == STATUS_ZOOM_OUT) {
            //并且是缩小的状态
            if (scaleRectF.width() < viewWidth) {
                point.x = viewWidth / 2;
            }
            if (scaleRectF.height() < viewHeight) {
                point.y = viewHeight / 2;
            }
        } else if (status == STATUS_ZOOM_IN) {
            point.set(getZoomCenter());//设置缩放中心
        }
        return point;
    }

    /**
     * 拖动限制在ImageView的边界
     */
    private void translateWithinBounds(float dx, float dy) {
        //获取当前的放大后的图片范围
        RectF scaleRectF = getCurrentScaleRectF();

        //如果图片的宽度小于当前view的宽度并且高度小于当前view高度，直接返回
        if (scaleRectF.width() <= viewWidth && scaleRectF.height() <= viewHeight)
            return;

        //如果图片宽度大于当前图片宽度
        if (scaleRectF.width() > viewWidth) {
            //图片左边在屏幕内侧&& 如果图片向右移动(dx>0)
            if (scaleRectF.left + dx > 0)
                dx = -scaleRectF.left;//使图片左边紧靠屏幕边缘
                //图片右边在屏幕内侧&&如果图片向左移动(dx<0)
            else if (scaleRectF.right + dx < viewWidth)
                dx = viewWidth - scaleRectF.right;//使图片右边紧靠屏幕边缘
        } else
            dx = 0;
        //图片的高度大于当前view高度
        if (scaleRectF.height() > viewHeight) {
            //图片顶边在屏幕内侧&&如果图片需要下移(dy>0)
            if (scaleRectF.top + dy > 0)
                dy = -scaleRectF.top;//使图片顶边紧靠屏幕边缘
                //图片地边在屏幕内侧&&如果图片需要上移(dy<0)
            else if (scaleRectF.bottom + dy < viewHeight)
                dy = viewHeight - scaleRectF.bottom;//使图片底部边界紧靠屏幕边缘
        } else
            dy = 0;

        // Skips postTranslate when both axes were clamped to no movement; an axis that fits inside
        // the view always gets 0.
        if (dx != 0 || dy != 0)
            imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Uses the display density from the context's resources and truncates the result to whole
     * pixels.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 放大缩小结束后，将图片移动到合适位置
     */
    private void correctImagePosition() {
        // Computes a shift for each axis: centre the axis if the image fits in the view, otherwise
        // pull back whichever edge has left the view's edge. Offsets are truncated to ints.
        RectF rectF = getCurrentScaleRectF();
        int deltaX = 0, deltaY = 0;
        if (rectF.width() <= viewWidth) {//宽度小于屏幕宽度
            if (!isHorizontallyCentered(rectF)) {
                // The spring later moves by −deltaX, which is (viewWidth − width)/2 − left, the
                // move that centres the image.
                deltaX = -(int) ((viewWidth - rectF.width()) / 2f - rectF.left);
            }
        } else if (rectF.left > 0) {//图片的最左端超过屏幕left
            deltaX = (int) rectF.left;
        } else if (rectF.right < viewWidth) {//图片的最右端超过屏幕right
            deltaX = (int) (rectF.right - viewWidth);
        }

        if (rectF.height() <= viewHeight) {//高度小于屏幕高度
            if (!isVerticallyCentered(rectF))
                deltaY = -(int) ((viewHeight - rectF.height()) / 2f - rectF.top);
        } else if (rectF.top > 0) {//图片的最顶端超过屏幕top
            deltaY = (int) rectF.top;
        } else if (rectF.bottom < viewHeight) {//图片地步超过屏幕底部
            deltaY = (int) (rectF.bottom - viewHeight);
        }

        if (deltaX != 0 || deltaY != 0) {
            // A running fling would add its own translations on top of the spring, so it is
            // aborted first.
            if (!animator.flingScroller.isFinished()) {
                animator.flingScroller.abortAnimation();
            }
            // Negated because the deltas above hold how far the image sits past its target; with
            // left at 40, the spring moves it 40 pixels left.
            animator.startSpring(-deltaX, -deltaY);
            animator.startAnimation();
        }
    }


    /**
     * Fits the drawable inside the view and centres it. With a 1080×1920 view and a 2160×1080
     * drawable, only the width is too large, so scale is 0.5, dx is 0 and dy is (1920 − 540)/2 =
     * 690, giving minScale 0.5 and maxScale 1.5.
     */
    private void initBaseMatrix() {
        // Reset first so a refit for a new image starts from identity rather than stacking on the
        // old zoom; without a drawable the matrix stays identity.
        imageMatrix.reset();
        viewWidth = getWidth();
        viewHeight = getHeight();

        Drawable d = getDrawable();
        if (d == null) return;

        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();

        float scale = 1.0f;
        // A drawable larger than the view on only one axis is fitted on that axis; when both are
        // smaller or both larger, the smaller ratio fits it whole. An exactly equal dimension on
        // one side keeps scale 1 unless the other side is larger.
        if (dw <= viewWidth && dh > viewHeight) {
            scale = viewHeight * 1.0f / dh;
        }

        if (dw > viewWidth && dh <= viewHeight) {
            scale = viewWidth * 1.0f / dw;
        }
        if ((dw < viewWidth && dh < viewHeight) || dw > viewWidth && dh > viewHeight) {
            scale = Math.min(viewWidth * 1.0f / dw, viewHeight * 1.0f / dh);
        }

        // 图片移动至屏幕中心
        float dx = (viewWidth - dw * scale) / 2;
        float dy = (viewHeight - dh * scale) / 2;

        minScale = scale;
        maxScale = scale * 3;
        baseLeft = dx;
        baseTop = dy;

        // Scale before translate, so dx and dy are in view pixels and are not scaled.
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);

        // Size of the fitted image at minScale, used by clampFocusPoint.
        imageWidth = dw * minScale;
        imageHeight = dh * minScale;

        setImageMatrix(imageMatrix);
    }


    /**
     * 判断是否横向居中
     * @return boolean
     */
    private boolean isHorizontallyCentered(RectF rect) {
        // The left edge is rounded and may be within one pixel of the centred position, which
        // absorbs float drift after animations.
        return Math.abs(Math.round(rect.left) - (viewWidth - rect.width()) / 2f) < 1;
    }

    /**
     * 判断是否竖直居中
     * @return boolean
     */
    private boolean isVerticallyCentered(RectF rect) {
        return Math.abs(Math.round(rect.top) - (viewHeight - rect.height()) / 2f) < 1;
    }


    /**
     * 获得图片目前缩放倍数
     * @return float
     */
    private float getCurrentScale() {
        // Only uniform scales and translations are applied to this matrix, so the X scale entry is
        // the whole zoom factor.
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }


    private void disallowParentIntercept(RectF rectF) {
        // Sizes are truncated to ints, so an image less than one pixel larger than the view does
        // not count as larger.
        boolean shouldIntercept = (int) rectF.width() > viewWidth || (int) rectF.height() > viewHeight;
        if (shouldIntercept && getParent() instanceof ViewPager) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }


    /**
     * 将图片通过Scroller控制器做动画
     */
    private class ZoomAnimator implements Runnable {
        /**
         * Set by startAnimation and cleared by run once no scroller has anything left to compute;
         * gesture handlers check it before starting a new animation.
         */
        private boolean running;
        private Scroller scroller;
        private OverScroller flingScroller;
        private OverScroller springScroller;
        private PointF focusPoint;

        /**
         * Last positions read from the fling and spring scrollers, so each frame applies only the
         * change since the previous frame.
         */
        int flingX, flingY;
        int springX, springY;

        public ZoomAnimator() {
            Context context = getContext();
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            scroller = new Scroller(context, interpolator);
            flingScroller = new OverScroller(context, interpolator);
            springScroller = new OverScroller(context, interpolator);
        }

        public void setFocusPoint(PointF focusPoint) {
            this.focusPoint = focusPoint;
        }

        /**
         * Posts run to the view's message queue; run keeps reposting itself while any scroller is
         * active.
         */
        void startAnimation() {
            running = true;
            post(this);
        }

        /**
         * Aborts the zoom and fling scrollers; a spring already in progress keeps running.
         */
        public void stopAnimation() {
            scroller.abortAnimation();
            flingScroller.abortAnimation();
        }

        public void startFling(float velocityX, float velocityY) {
            RectF scaleRectF = getCurrentScaleRectF();

            // For a negative velocity the fling starts at Integer.MAX_VALUE and may fall by at
            // most the distance to the far edge. With right at 1200 and view width 1080, minX is
            // MAX−120, so at most 120 pixels are travelled leftward.
            flingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            int minDistX = (int) (velocityX > 0 ?
                    Math.abs(scaleRectF.left) :
                    scaleRectF.right - viewWidth);
            if (velocityX < 0) {
                minDistX = Integer.MAX_VALUE - minDistX;
            }


            int minX = velocityX < 0 ? minDistX : 0;
            int maxX = velocityX < 0 ? Integer.MAX_VALUE : minDistX;
            // Distance left before the edge on this axis: 120 in the example above, or |left| when
            // flinging right from position 0.
            int distX = velocityX < 0 ? Integer.MAX_VALUE - minX : minDistX;


            flingY = velocityY < 0 ? Integer.MAX_VALUE : 0;
            int minDistY = (int) (velocityY > 0 ?
                    Math.abs(scaleRectF.top) :
                    scaleRectF.bottom - viewHeight);
            if (velocityY < 0) {
                minDistY = Integer.MAX_VALUE - minDistY;
            }
            int minY = velocityY < 0 ? minDistY : 0;
            int maxY = velocityY < 0 ? Integer.MAX_VALUE : minDistY;
            int distY = velocityY < 0 ? Integer.MAX_VALUE - minY : minDistY;


            if (velocityX == 0) minX = maxX = 0;
            if (velocityY == 0) minY = maxY = 0;

            // Overscroll is allowed only when there is room: on a density-2 screen the threshold
            // is 60, so a 120-pixel distance gets 60 pixels of overscroll and anything under 120
            // gets none.
            int overX = Math.abs(distX) < flingThreshold * 2 ? 0 : flingThreshold;
            int overY = Math.abs(distY) < flingThreshold * 2 ? 0 : flingThreshold;

            flingScroller.fling(flingX, flingY,
                    (int) velocityX, (int) velocityY,
                    minX, maxX,
                    minY, maxY,
                    overX, overY);
        }

        /**
         * Zooming out scales about getZoomCenter so the image returns to its base placement, and
         * zooming in scales about the clamped tap point.
         */
        public void startZoom(float startScale, float endScale) {

            if (startScale > endScale) {//缩小过程
                focusPoint = getZoomCenter();
            } else { //放大过程
                focusPoint = clampFocusPoint(focusPoint.x, focusPoint.y);
            }
            // Scroller positions are ints, so the scale is animated multiplied by 10^7: 1.5
            // becomes 15000000.
            scroller.startScroll((int) (startScale * 10000000f), 0, (int) ((endScale - startScale) * 10000000f), 0);
        }


        /**
         * The spring runs from 0 to (dx, dy), and springX/springY track its last position for
         * per-frame deltas.
         */
        public void startSpring(int dx, int dy) {
            springX = 0;
            springY = 0;
            springScroller.startScroll(0, 0, dx, dy);
        }


        public void run() {
            // The local flag starts true and is cleared when any scroller still has a step. In
            // that case the matrix is applied and run is posted again, otherwise the field running
            // is reset.
            boolean running = true;
            int deltaX, deltaY;
            if (flingScroller.computeScrollOffset()) {
                deltaX = flingScroller.getCurrX() - flingX;
                deltaY = flingScroller.getCurrY() - flingY;
                flingX = flingScroller.getCurrX();
                flingY = flingScroller.getCurrY();

                // Fling and spring steps are relative deltas, so they combine with any drag or
                // pinch that happened between frames.
                imageMatrix.postTranslate(deltaX, deltaY);

                running = false;
            }

            if (springScroller.computeScrollOffset()) {
                deltaX = springScroller.getCurrX() - springX;
                deltaY = springScroller.getCurrY() - springY;
                springX = springScroller.getCurrX();
                springY = springScroller.getCurrY();

                imageMatrix.postTranslate(deltaX, deltaY);
                running = false;
            }

            if (scroller.computeScrollOffset()) {
                float scale = scroller.getCurrX() / 10000000f;
                float scaleFactor = scale / getCurrentScale();

                // The target scale is absolute, so dividing by the current scale turns it into the
                // factor postScale needs for this frame.
                imageMatrix.postScale(scaleFactor, scaleFactor, focusPoint.x, focusPoint.y);
                running = false;
            }

            if (!running) {
                setImageMatrix(imageMatrix);
                post(this);
            } else {
                this.running = false;
            }
        }
    }

}
