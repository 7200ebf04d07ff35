// Stands in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView that plays an
// SVGADrawable. It can't render SVGA: an animation runs for its frames' time (one 50 ms frame per
// loop for the stand-in parser's entities) and then ends as the player would: onFinished, with the
// drawable cleared for FillMode.Clear. loops <= 0 plays without end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode { Backward, Forward, Clear }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finishAnimation;
    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /**
     * Only posts the end after loops × frames × 1000 / fps ms (one loop of this entity is 1 × 1 ×
     * 1000 / 20 = 50 ms), so onStep and onRepeat never fire, unlike SVGAPlayer, which calls onStep
     * on every frame.
     */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        handler.removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            SVGAVideoEntity item = ((SVGADrawable) getDrawable()).videoItem;
            handler.postDelayed(finish, (long) loops * item.frames * 1000 / item.fps);
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(finish);
        animating = false;
    }

    /**
     * The percentage is ignored and no frame is shown; SVGAPlayer seeks the animation to it.
     */
    public void stepToPercentage(double percentage, boolean andPlay) {
        stopAnimation();
        if (andPlay) {
            startAnimation();
        }
    }

    private void finishAnimation() {
        animating = false;
        if (fillMode == FillMode.Clear) {
            setImageDrawable(null);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}
