/*
 * Keeps the cover image, viewer count and voice text views of a room item as final fields filled
 * by the subclass constructor; with no bindable variables, callers write all content through these
 * fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemVoiceRoomBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView sdAnchorCover;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final TextView tvVoice;

  protected ItemVoiceRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView sdAnchorCover, TextView tvViewNum, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdAnchorCover = sdAnchorCover;
    this.tvViewNum = tvViewNum;
    this.tvVoice = tvVoice;
  }
}
