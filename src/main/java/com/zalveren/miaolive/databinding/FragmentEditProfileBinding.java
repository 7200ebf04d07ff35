/*
 * Declares the public view fields of a profile-editing layout, plus one click-listener variable.
 * The fields are a mix of text views, two PhotoView images and frame layouts. The generated
 * subclass fills every field from the inflated views and decides which of them receive the
 * listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineTimeText;

  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idxText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final FrameLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final FrameLayout idxOriginLayout;

  @NonNull
  public final TextView originIdxText;

  @NonNull
  public final PhotoView headImage2;

  @NonNull
  public final FrameLayout auditStatusView;

  /**
   * Shared by every clickable row. Among the public fields only phoneLayout and idxOriginLayout
   * get it; the other targets are private to the subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in the order of slots 1 to 12 of the subclass's bindings array, so reordering
   * the layout ids means reordering these parameters too.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView onlineTimeText, PhotoView headImage, TextView nicknameText, TextView idxText, TextView sexText, TextView signText, FrameLayout phoneLayout, TextView phoneText, FrameLayout idxOriginLayout, TextView originIdxText, PhotoView headImage2, FrameLayout auditStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineTimeText = onlineTimeText;
    this.headImage = headImage;
    this.nicknameText = nicknameText;
    this.idxText = idxText;
    this.sexText = sexText;
    this.signText = signText;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.idxOriginLayout = idxOriginLayout;
    this.originIdxText = originIdxText;
    this.headImage2 = headImage2;
    this.auditStatusView = auditStatusView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
