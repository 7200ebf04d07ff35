/*
 * Exposes the notice text view of a chat room notice layout as a public final field set once by
 * the constructor. With no bindable variables, text is set on tvNotice directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChatRoomNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotice;

  protected DialogChatRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotice = tvNotice;
  }
}
