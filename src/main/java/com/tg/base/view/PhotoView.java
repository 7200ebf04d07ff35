/*
 * An image view that loads still images and animated WebP through Glide. Its constructor reads
 * placeholder, error and fallback drawables and a placeholder switch from XML, and
 * getPlaceHolderOption turns these into request options for most loads. The animated loads decode
 * as WebpDrawable and attach a listener that sets the loop count and an optional animation
 * callback once the drawable is ready. startWebAnim and stopWebAnim then act on whatever
 * WebpDrawable is currently shown.
 */
package com.tg.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hudong.qianmeng.R;

import java.io.File;

public class PhotoView extends AppCompatImageView {
    //默认占位图
    private int errorRes, placeholderRes, fallbackRes;
    /**
     * When false, getPlaceHolderOption returns empty options, so the placeholder, error and
     * fallback ids read in init go unused.
     */
    private boolean needPlaceholder;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Both callbacks return false, so Glide still sets the result or error drawable into the view
     * itself; the listener only adjusts the WebpDrawable before that happens.
     */
    private RequestListener<WebpDrawable> createAnimListener(int repeatCount, @Nullable AnimationCallback animationCallback) {
        return new RequestListener<WebpDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<WebpDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(WebpDrawable resource, Object model, Target<WebpDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The count is applied before the drawable reaches the view; the one-argument
                // setWebpAnim overloads pass -1 here.
                resource.setLoopCount(repeatCount);
                if (animationCallback != null) {
                    resource.registerAnimationCallback(animationCallback);
                }
                return false;
            }
        };
    }

    /**
     * Same check as in ImageLoader: only a null context or a destroyed or finishing Activity stops
     * a load.
     */
    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    private void init(Context context, AttributeSet attrs) {
        // Each drawable falls back to the default head drawable, and the placeholder switch falls
        // back to true, when absent from XML. The TypedArray is recycled afterwards because it
        // comes from a shared pool.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        //占位图
        placeholderRes = typedArray.getResourceId(R.styleable.PhotoView_placeholder, R.drawable.default_head);
        //错误占位
        errorRes = typedArray.getResourceId(R.styleable.PhotoView_error, R.drawable.default_head);
        // 图片为空的时候
        fallbackRes = typedArray.getResourceId(R.styleable.PhotoView_fallback, R.drawable.default_head);
        // 是否需要占位
        needPlaceholder = typedArray.getBoolean(R.styleable.PhotoView_need_placeholder, true);
        typedArray.recycle();
    }

    public RequestOptions getPlaceHolderOption() {
        // Returns a new options object on each call, so callers such as setImage(String, int, int)
        // may add an override without affecting later loads.
        return needPlaceholder ? new RequestOptions().placeholder(placeholderRes).error(errorRes).fallback(fallbackRes) : new RequestOptions();
    }

    public boolean isWebpDrawable() {
        return getDrawable() instanceof WebpDrawable;
    }

    public void setImage(String path) {
        // Goes through ImageLoader, which does its own context check and adds no crossfade.
        ImageLoader.load(path, this, getPlaceHolderOption());
    }

    public void setImage(String path, int width, int height) {
        // The override asks Glide to decode at the given pixel size, e.g. 100 by 100, instead of
        // the view's measured size.
        RequestOptions options = getPlaceHolderOption().override(width, height);
        if (!isContextValid(getContext())) {
            return;
        }
        RequestBuilder<Drawable> stringRequest =
                Glide.with(getContext())
                        .load(path)
                        .apply(options);
        stringRequest
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this);
    }

    /**
     * Same as the sized setImage but for a local file and without a size override.
     */
    public void setImageFire(File path) {
        RequestOptions options = getPlaceHolderOption();
        if (!isContextValid(getContext())) {
            return;
        }
        RequestBuilder<Drawable> stringRequest =
                Glide.with(getContext())
                        .load(path)
                        .apply(options);
        stringRequest
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null Uri is ignored, leaving the current image in place; otherwise the Uri string is
        // loaded like a path.
        if (uri != null) {
            setImage(uri.toString());
        }
    }

    // ==============================================本地的动图========================================================
    // 动图
    public void setWebpAnim(@DrawableRes int resId) {
        // -1 matches WebpDrawable's loop-forever constant.
        setWebpAnim(resId, -1);
    }

    // 动图
    public void setWebpAnimNoPlaceholder(File resId, int repeatCount) {
        // No placeholder or fallback here; only the error drawable from XML is applied, regardless
        // of the placeholder switch.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        RequestBuilder<WebpDrawable> stringRequest = Glide.with(this).as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, null));
        stringRequest
                .load(resId)
                .apply(options.error(errorRes))
                .into(this);
    }

    // 动图
    public void setWebpAnimNoPlaceholder(File resId, int repeatCount, RequestListener<WebpDrawable> listener) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // listener replaces any earlier listener and addListener appends, so both the loop-count
        // listener and the caller's listener are called.
        RequestBuilder<WebpDrawable> stringRequest = Glide.with(this).as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, null));
        stringRequest
                .load(resId);
        stringRequest
                .addListener(listener);
        stringRequest
                .apply(options.error(errorRes))
                .into(this);
    }

    // 动图
    public void setWebpAnim(String resId) {
        setWebpAnim(resId, -1);
    }

    // 动图
    public void setWebpAnimNoPlaceholder(File resId, int repeatCount, AnimationCallback listener) {
        // Like the other file overloads without placeholder, but passes the caller's animation
        // callback to be registered on the drawable.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        RequestBuilder<WebpDrawable> stringRequest = Glide.with(this).as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, listener));
        stringRequest
                .load(resId)
                .apply(options.error(errorRes))
                .into(this);
    }

    // 动图
    public void setWebpAnim(File resId) {
        setWebpAnim(resId, -1);
    }

    // 动图
    public void setWebpAnim(@DrawableRes int resId, int repeatCount) {
        setWebpAnim(resId, repeatCount, null);
    }

    // 动图
    public void setWebpAnim(@DrawableRes int resId, int repeatCount, @Nullable AnimationCallback animationCallback) {
        // Resource-id loads apply no request options at all, so neither a placeholder nor an error
        // drawable is shown.
        RequestBuilder<WebpDrawable> stringRequest = Glide.with(this).as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, animationCallback));
        stringRequest
                .load(resId)
                .into(this);
    }

    //开始特效
    public boolean startWebAnim() {
        // Returns false when the current drawable is not an animated WebP, for example before the
        // load has finished or after it failed.
        if (isWebpDrawable()) {
            WebpDrawable drawable = (WebpDrawable) getDrawable();
            drawable.start();
            return true;
        }
        return false;
    }

    // 停止播放
    public void stopWebAnim() {
        // Does nothing unless the shown drawable is a WebpDrawable.
        if (isWebpDrawable()) {
            ((WebpDrawable) getDrawable()).stop();
        }
    }

    // 动图
    public void setWebpAnim(String resId, int repeatCount) {
        // String and File overloads use the XML placeholder options, unlike the resource-id and
        // NoPlaceholder variants.
        RequestOptions options = getPlaceHolderOption();
        RequestBuilder<WebpDrawable> stringRequest =
                Glide.with(this)
                        .as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, null));
        stringRequest
                .load(resId)
                .apply(options)
                .into(this);
    }

    // 动图
    public void setWebpAnim(File resId, int repeatCount) {
        RequestOptions options = getPlaceHolderOption();
        RequestBuilder<WebpDrawable> stringRequest =
                Glide.with(this)
                        .as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, null));
        stringRequest
                .load(resId)
                .apply(options)
                .into(this);
    }

    // 动图
    public void setWebpAnim(File resId, int repeatCount, AnimationCallback listener) {
        RequestOptions options = getPlaceHolderOption();
        RequestBuilder<WebpDrawable> stringRequest =
                Glide.with(this)
                        .as(WebpDrawable.class);
        stringRequest.listener(createAnimListener(repeatCount, listener));
        stringRequest
                .load(resId)
                .apply(options)
                .into(this);
    }
}
