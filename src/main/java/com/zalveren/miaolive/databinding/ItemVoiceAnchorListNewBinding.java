/*
 * Exposes the cover image, room name and charm text views of a list item as final fields, set once
 * by the subclass constructor; no bindable variables exist, so callers fill the views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemVoiceAnchorListNewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivCover;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvCharm;

  protected ItemVoiceAnchorListNewBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivCover, TextView tvRoomName, TextView tvCharm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvRoomName = tvRoomName;
    this.tvCharm = tvCharm;
  }
}
