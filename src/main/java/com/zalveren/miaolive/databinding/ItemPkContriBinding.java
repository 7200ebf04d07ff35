/*
 * Holds public final references to nineteen views: a left and a right set of matching views, plus
 * a View named line. Each set has a rank badge image and text, rank text, a GradeLevelView, a
 * CircleImageView, contribution and name texts, a user-number text and an empty View. A subclass
 * locates the views and hands them to the protected constructor. The constructor stores each view
 * in the field of the same name and forwards the remaining arguments to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;

public abstract class ItemPkContriBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView leftRankBadgeText;

  @NonNull
  public final TextView leftRankText;

  @NonNull
  public final GradeLevelView leftLevelView;

  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final TextView leftContributionText;

  @NonNull
  public final TextView leftNameText;

  @NonNull
  public final TextView myUserNoTv;

  @NonNull
  public final ImageView leftRankBadge;

  @NonNull
  public final TextView rightRankBadgeText;

  @NonNull
  public final TextView rightRankText;

  @NonNull
  public final GradeLevelView rightLevelView;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightContributionText;

  @NonNull
  public final TextView rightNameText;

  @NonNull
  public final TextView otherUserNoTv;

  @NonNull
  public final ImageView rightRankBadge;

  @NonNull
  public final View leftEmptyView;

  @NonNull
  public final View rightEmptyView;

  /**
   * The left and right parameters repeat the same types in the same order. An argument shifted by
   * one position still compiles but puts a view in the wrong field, possibly the other side's.
   * Keep the argument order exactly as declared.
   */
  protected ItemPkContriBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView leftRankBadgeText, TextView leftRankText, GradeLevelView leftLevelView, CircleImageView leftAvatar, TextView leftContributionText, TextView leftNameText, TextView myUserNoTv, ImageView leftRankBadge, TextView rightRankBadgeText, TextView rightRankText, GradeLevelView rightLevelView, CircleImageView rightAvatar, TextView rightContributionText, TextView rightNameText, TextView otherUserNoTv, ImageView rightRankBadge, View leftEmptyView, View rightEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.leftRankBadgeText = leftRankBadgeText;
    this.leftRankText = leftRankText;
    this.leftLevelView = leftLevelView;
    this.leftAvatar = leftAvatar;
    this.leftContributionText = leftContributionText;
    this.leftNameText = leftNameText;
    this.myUserNoTv = myUserNoTv;
    this.leftRankBadge = leftRankBadge;
    this.rightRankBadgeText = rightRankBadgeText;
    this.rightRankText = rightRankText;
    this.rightLevelView = rightLevelView;
    this.rightAvatar = rightAvatar;
    this.rightContributionText = rightContributionText;
    this.rightNameText = rightNameText;
    this.otherUserNoTv = otherUserNoTv;
    this.rightRankBadge = rightRankBadge;
    this.leftEmptyView = leftEmptyView;
    this.rightEmptyView = rightEmptyView;
  }
}
