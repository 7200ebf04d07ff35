/*
 * Holds direct references to the two text views of a chat-room notice item. The subclass
 * constructor sets them once, so callers can read them without looking the views up.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRoomNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView contentView;

  protected ItemChatRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.contentView = contentView;
  }
}
