/*
 * Exposes the head image and name text of an anchor list item, each under two field names.
 * avatarView and playerHead are the same object, and so are nameText and anchorName.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class PkFollowAnchorItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView playerHead;
    @NonNull
    public final TextView anchorName;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameText;

    protected PkFollowAnchorItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView playerHead
        , TextView anchorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerHead = playerHead;
        this.anchorName = anchorName;
        // Aliases of the two constructor arguments, not separate views.
        this.avatarView = playerHead;
        this.nameText = anchorName;
    }

}
