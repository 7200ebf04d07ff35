/*
 * Exposes the lottery interaction screen's controls and two nested option-row bindings as final
 * fields. The constructor registers each nested binding with setContainedBinding right after
 * storing it, which ties the child to this parent binding; the plain views are simply stored.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InteractionLotteryFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's array, the earlier of the two includes.
   */
  @NonNull
  public final IncludeLotteryType2Binding secondIncludeBinding;

  /**
   * Filled from slot 2, the later include.
   */
  @NonNull
  public final IncludeLotteryType2Binding firstIncludeBinding;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView talkEditText;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final TextView contentTextView;

  protected InteractionLotteryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeLotteryType2Binding secondIncludeBinding, IncludeLotteryType2Binding firstIncludeBinding, Button sendButton, TextView talkEditText, RecyclerView timeRecyclerView, TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondIncludeBinding = secondIncludeBinding;
    setContainedBinding(this.secondIncludeBinding);
    this.firstIncludeBinding = firstIncludeBinding;
    setContainedBinding(this.firstIncludeBinding);
    this.sendButton = sendButton;
    this.talkEditText = talkEditText;
    this.timeRecyclerView = timeRecyclerView;
    this.contentTextView = contentTextView;
  }
}
