/*
 * Exposes the views of a task layout: a month task count text, an unlock image, a reset text, a
 * month progress bar and a task list. It declares no bindable variables, so callers set all
 * content through these references. The constructor only stores them.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTaskActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthTaskNumberText;

  @NonNull
  public final ImageView unlockPhotoView;

  @NonNull
  public final TextView monthTaskResetText;

  @NonNull
  public final ProgressBar monthProgress;

  @NonNull
  public final RecyclerView taskList;

  protected FragmentTaskActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthTaskNumberText, ImageView unlockPhotoView, TextView monthTaskResetText, ProgressBar monthProgress, RecyclerView taskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthTaskNumberText = monthTaskNumberText;
    this.unlockPhotoView = unlockPhotoView;
    this.monthTaskResetText = monthTaskResetText;
    this.monthProgress = monthProgress;
    this.taskList = taskList;
  }
}
