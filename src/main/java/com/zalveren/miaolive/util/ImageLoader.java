/*
 * Static adapters that pass a view and its source on to the app's image loading, for use from
 * layouts.
 */
package com.zalveren.miaolive.util;

import android.widget.ImageView;

/**
 * Image setters the data-binding layouts call.
 */
public class ImageLoader {

    /**
     * The picture at url with the app's default placeholder.
     */
    public static void loadImage(ImageView view, String url) {
        // The base loader takes the url first and the view second.
        com.tg.base.view.ImageLoader.loadDefault(url, view);
    }

    /**
     * A rank icon resource; 0 leaves the view as it is.
     */
    public static void loadRankIcon(ImageView view, int resId) {
        if (resId != 0) view.setImageResource(resId);
    }
}
