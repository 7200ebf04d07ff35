/*
 * Holds typed references to the lottery join panel: two tab frames, labels for name, reward,
 * condition, join count and countdown, close and joined icons, a join text and a nested progress
 * binding. The protected constructor takes them all from a subclass in one pass and never changes
 * them afterwards.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentJoinLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabTypeTwo;

  @NonNull
  public final FrameLayout tabTypeOne;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvJoin;

  /**
   * Nested binding of the included progress layout; the constructor registers it as a contained
   * child right after storing it.
   */
  @NonNull
  public final IncludeLotteryProgressBinding layoutGift;

  @NonNull
  public final ImageView ivJoined;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvCountdown;

  protected FragmentJoinLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout tabTypeTwo, FrameLayout tabTypeOne, TextView tvLotteryName, TextView tvReward, ImageView ivClose, TextView tvJoin, IncludeLotteryProgressBinding layoutGift, ImageView ivJoined, TextView tvCondition, TextView tvJoinNum, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTypeTwo = tabTypeTwo;
    this.tabTypeOne = tabTypeOne;
    this.tvLotteryName = tvLotteryName;
    this.tvReward = tvReward;
    this.ivClose = ivClose;
    this.tvJoin = tvJoin;
    this.layoutGift = layoutGift;
    setContainedBinding(this.layoutGift);
    this.ivJoined = ivJoined;
    this.tvCondition = tvCondition;
    this.tvJoinNum = tvJoinNum;
    this.tvCountdown = tvCountdown;
  }
}
