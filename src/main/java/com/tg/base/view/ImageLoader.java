/*
 * Loads images into an ImageView through Glide, skipping the request when the view's context is
 * null or is a destroyed or finishing Activity.
 */
package com.tg.base.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hudong.qianmeng.R;

public class ImageLoader {
    /**
     * Non-Activity contexts, such as an application context, always pass; only an Activity is
     * checked for being destroyed or finishing.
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

    /**
     * Builds a new options object per call, using the default head drawable for all three states.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.default_head)      //加载成功之前占位图
                .error(R.drawable.default_head)        //加载错误之后的错误图
                .fallback(R.drawable.default_head);      //url为空的时候显示的图片
    }

    public static void loadDefault(String url, ImageView view) {
        load(url, view, defaultOptions());
    }

    /**
     * Returns silently when the context fails the check, so the view keeps whatever it already
     * showed.
     */
    public static void load(String url, @NonNull ImageView view, @NonNull RequestOptions options) {
        Context context = view.getContext();
        if (!isContextValid(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }
}
