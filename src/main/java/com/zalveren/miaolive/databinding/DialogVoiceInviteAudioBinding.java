/*
 * Exposes the views of a voice invite dialog as public final fields and holds the bindable click
 * listener that the subclass applies to its two text views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class DialogVoiceInviteAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivContent;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;
  @NonNull
  public final CircleImageView headImage;
  @NonNull
  public final TextView contentView;

  /**
   * Set through setClickListener, which also marks the binding dirty so that the listener reaches
   * the views on the next bind.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogVoiceInviteAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivContent, CircleImageView ivHead, TextView primaryTextView,
      TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    // headImage and contentView are second names for ivHead and ivContent.
    this.headImage = ivHead;
    this.contentView = ivContent;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
