/*
 * Describes one lottery center list row: three text views plus four bindable values, namely item,
 * position, activity and listener. A concrete subclass implements the abstract setters to record
 * each value and schedule a rebind. The protected fields let that subclass read the latest values
 * when the row is clicked.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.model.LotteryCenterModel;
import com.zalveren.miaolive.ui.activity.LotteryCenterActivity;

public abstract class LotteryCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView limitTimeText;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView rewardText;

  @Bindable
  protected LotteryCenterModel.ResultBean mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected LotteryCenterActivity mActivity;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The three TextViews must arrive in this order. They share a type, so a misordered call would
   * compile but bind the wrong views.
   */
  protected LotteryCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView limitTimeText, TextView senderText, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitTimeText = limitTimeText;
    this.senderText = senderText;
    this.rewardText = rewardText;
  }

  /**
   * All four setters accept null. A null position or listener reaches the click handling of the
   * subclass unchanged.
   */
  public abstract void setItem(@Nullable LotteryCenterModel.ResultBean item);
  public abstract void setPosition(@Nullable Integer position);
  public abstract void setActivity(@Nullable LotteryCenterActivity activity);
  public abstract void setListener(@Nullable OnItemClickListener listener);
}
