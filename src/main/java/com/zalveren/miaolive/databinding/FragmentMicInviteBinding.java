/*
 * Exposes a mic-invite layout's title TextView and two FrameLayout containers as final fields set
 * once by the constructor. No bindable variables are declared, so content and visibility are set
 * on these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMicInviteBinding extends ViewDataBinding {
  @NonNull
  public final TextView micInviteTitle;

  @NonNull
  public final FrameLayout micInviteNoshow;

  @NonNull
  public final FrameLayout micInviteShow;

  protected FragmentMicInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView micInviteTitle, FrameLayout micInviteNoshow, FrameLayout micInviteShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micInviteTitle = micInviteTitle;
    this.micInviteNoshow = micInviteNoshow;
    this.micInviteShow = micInviteShow;
  }
}
