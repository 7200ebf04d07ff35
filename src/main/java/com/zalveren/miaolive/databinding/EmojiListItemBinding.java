/*
 * Abstract binding for an emoji list item that holds its icon PhotoView and title TextView. Each
 * view is stored under two names: ivEmoji refers to the same object as icon, and tvName to the
 * same object as title, so either name reaches the same view.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class EmojiListItemBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView icon;

    @NonNull
    public final TextView title;
    @NonNull
    public final PhotoView ivEmoji;
    @NonNull
    public final TextView tvName;

    protected EmojiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.ivEmoji = icon;
        this.tvName = title;
    }
}
