/*
 * Holds the four text views of a lottery record row and a bindable result field. A concrete
 * subclass fills the views once through the protected constructor and receives a record through
 * the abstract setItem.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.model.LotteryRecordModel;

public abstract class LotteryRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView createAtView;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView senderText;

  @Bindable
  protected LotteryRecordModel.ResultBean mResult;

  /**
   * All four parameters are TextViews, so a caller that passes them out of order still compiles
   * but binds each field to the wrong view.
   */
  protected LotteryRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText, TextView createAtView, TextView rewardText, TextView senderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.createAtView = createAtView;
    this.rewardText = rewardText;
    this.senderText = senderText;
  }

  public abstract void setItem(@Nullable LotteryRecordModel.ResultBean item);
}
