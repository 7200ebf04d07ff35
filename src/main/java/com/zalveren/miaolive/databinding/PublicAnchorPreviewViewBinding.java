/*
 * Declares the views of an anchor preview card and one bindable click listener that subclasses
 * apply through setClickListener. The views are two side icons, an info layout, the anchor's
 * avatar, an anchor view, a circular video view, a name text and an online count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.ui.view.AnchorView;
import com.zalveren.miaolive.ui.view.VideoCircularView;

public abstract class PublicAnchorPreviewViewBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final CircleImageView anchorAvatar;
    @NonNull
    public final AnchorView anchorView;
    @NonNull
    public final VideoCircularView videoCircle;
    @NonNull
    public final TextView nameText;
  @androidx.annotation.NonNull
  public final TextView tvOnlineCount;

    /**
     * The online-count view is the last parameter, after nameText, though its field is assigned
     * first. The order of assignment has no effect because each final field is set exactly once.
     */
    protected PublicAnchorPreviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , LinearLayout infoLayout
        , CircleImageView anchorAvatar
        , AnchorView anchorView
        , VideoCircularView videoCircle
        , TextView nameText, TextView tvOnlineCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOnlineCount = tvOnlineCount;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoLayout = infoLayout;
        this.anchorAvatar = anchorAvatar;
        this.anchorView = anchorView;
        this.videoCircle = videoCircle;
        this.nameText = nameText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener) ;
}
