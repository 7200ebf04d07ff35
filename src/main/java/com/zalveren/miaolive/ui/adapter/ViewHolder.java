/*
 * Extends BaseViewHolder with setImageById, which loads a URL into the PhotoView under an id and
 * returns the holder for chaining.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tg.base.view.PhotoView;

public class ViewHolder extends BaseViewHolder {
    public ViewHolder(View layoutView) {
        super(layoutView);
    }

    public ViewHolder setImageById(int resId, String url) {
        // The view under resId must be a PhotoView.
        PhotoView view = getView(resId);
        view.setImage(url);
        return this;
    }
}
