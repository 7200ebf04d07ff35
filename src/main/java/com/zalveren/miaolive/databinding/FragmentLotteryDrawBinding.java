/*
 * Gives a lottery-draw layout's views to callers as final fields filled once by the constructor.
 * Three ConstraintLayout Groups (layoutWaiting, layoutResult, layoutInvalid) let callers switch
 * the visibility of a whole set of views with one call. A Barrier positions views against
 * whichever of its referenced views reaches furthest. No bindable variables are declared, so every
 * state change is made by calling these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLotteryDrawBinding extends ViewDataBinding {
  /**
   * A Group applies its own visibility to every view it references, so setting it overrides
   * visibility that was set on those views one by one.
   */
  @NonNull
  public final Group layoutWaiting;

  @NonNull
  public final TextView animText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivLotteryNoPerson;

  @NonNull
  public final ImageView ivLuckyPerson;

  @NonNull
  public final View line;

  @NonNull
  public final Group layoutResult;

  @NonNull
  public final Group layoutInvalid;

  @NonNull
  public final TextView noPersonText;

  @NonNull
  public final RecyclerView rvLuckyUsers;

  @NonNull
  public final View rvBg;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tabTypeOne;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tabTypeTwo;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvLuckyPersonTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Typed ImageView despite its tv prefix, so it shows an image rather than text and TextView
   * methods are not available on it.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Views arrive by position. Same-typed neighbours such as tabTypeOne, tvIdx and tabTypeTwo would
   * compile if swapped, but each field would then bind the wrong view.
   */
  protected FragmentLotteryDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, Group layoutWaiting, TextView animText, Barrier bottomBarrier, ImageView ivClose, ImageView ivResult, ImageView ivLotteryNoPerson, ImageView ivLuckyPerson, View line, Group layoutResult, Group layoutInvalid, TextView noPersonText, RecyclerView rvLuckyUsers, View rvBg, View titleBg, TextView tabTypeOne, TextView tvIdx, TextView tabTypeTwo, TextView tvResultTitle, TextView tvResultTip, TextView tvLuckyPersonTitle, TextView tvName, ImageView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWaiting = layoutWaiting;
    this.animText = animText;
    this.bottomBarrier = bottomBarrier;
    this.ivClose = ivClose;
    this.ivResult = ivResult;
    this.ivLotteryNoPerson = ivLotteryNoPerson;
    this.ivLuckyPerson = ivLuckyPerson;
    this.line = line;
    this.layoutResult = layoutResult;
    this.layoutInvalid = layoutInvalid;
    this.noPersonText = noPersonText;
    this.rvLuckyUsers = rvLuckyUsers;
    this.rvBg = rvBg;
    this.titleBg = titleBg;
    this.tabTypeOne = tabTypeOne;
    this.tvIdx = tvIdx;
    this.tabTypeTwo = tabTypeTwo;
    this.tvResultTitle = tvResultTitle;
    this.tvResultTip = tvResultTip;
    this.tvLuckyPersonTitle = tvLuckyPersonTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
}
