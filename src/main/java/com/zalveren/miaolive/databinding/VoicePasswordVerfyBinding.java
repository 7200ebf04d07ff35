/*
 * Abstract binding for the password-check layout. The generated constructor stores the layout's
 * views once as public final fields. A subclass implements setClickListener, which holds the
 * layout's one variable.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.voiceroom.view.VoicePwView;

public abstract class VoicePasswordVerfyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final VoicePwView pwView;

  @NonNull
  public final FrameLayout layoutPassword;

  @NonNull
  public final TextView tvSure;

  /**
   * Written only through setClickListener; the subclass reads it in executeBindings to wire the
   * taps.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected VoicePasswordVerfyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, VoicePwView pwView, FrameLayout layoutPassword, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.pwView = pwView;
    this.layoutPassword = layoutPassword;
    this.tvSure = tvSure;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
