/*
 * Exposes the views of a dialog that holds a list, a time label and two buttons, as public final
 * fields assigned once by a subclass constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUpperwheatBinding extends ViewDataBinding {
  @NonNull
  public final Button btReTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTime;
  @NonNull
  public final Button reTimeButton;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final RecyclerView upperwheatList;
  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Arguments arrive already cast by the subclass; this constructor only stores them.
   */
  protected DialogUpperwheatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btReTime, ImageView ivClose, RecyclerView rvList, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReTime = btReTime;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTime = tvTime;
    // reTimeButton, closeButton, upperwheatList and timeText are extra names for btReTime,
    // ivClose, rvList and tvTime, and always hold the same objects.
    this.reTimeButton = btReTime;
    this.closeButton = ivClose;
    this.upperwheatList = rvList;
    this.timeText = tvTime;
  }
}
