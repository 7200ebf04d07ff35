/*
 * Holds typed references to the views of one inflated dialog layout with numbered option views,
 * plus a bindable click listener. The protected constructor stores each view in a public final
 * field. Two extra fields are filled from arguments already used, so they name the same views. A
 * concrete subclass implements setClickListener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUserInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdminSeeInfo;

  @NonNull
  public final ImageView ivSixthOption;

  @NonNull
  public final LinearLayout llMoreHandle;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvFourthOption;

  @NonNull
  public final TextView tvFirstOption;

  @NonNull
  public final TextView tvThirdOption;

  @NonNull
  public final TextView tvSecondOption;

  @NonNull
  public final View fifthOptionView;

  @NonNull
  public final TextView tvHandleSeal;

  @NonNull
  public final TextView tvHandleInfo;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Nine views come in and eleven fields are filled, because two fields are aliases assigned at
   * the end.
   */
  protected DialogUserInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAdminSeeInfo, ImageView ivSixthOption, LinearLayout llMoreHandle, RecyclerView rvInfo, TextView tvFourthOption, TextView tvFirstOption, TextView tvThirdOption, TextView tvSecondOption, View fifthOptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdminSeeInfo = clAdminSeeInfo;
    this.ivSixthOption = ivSixthOption;
    this.llMoreHandle = llMoreHandle;
    this.rvInfo = rvInfo;
    this.tvFourthOption = tvFourthOption;
    this.tvFirstOption = tvFirstOption;
    this.tvThirdOption = tvThirdOption;
    this.tvSecondOption = tvSecondOption;
    this.fifthOptionView = fifthOptionView;
    // tvHandleSeal and tvHandleInfo get no argument of their own: they refer to the same TextView
    // objects as tvSecondOption and tvFirstOption, so a change made through either name shows on
    // one view.
    this.tvHandleSeal = tvSecondOption;
    this.tvHandleInfo = tvFirstOption;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
