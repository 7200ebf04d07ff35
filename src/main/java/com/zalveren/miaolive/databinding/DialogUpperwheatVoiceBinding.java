/*
 * Exposes the views of a voice dialog with a titled list, a content area and a cancel button, as
 * public final fields assigned once by a subclass constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUpperwheatVoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView wheatTitle;
  @NonNull
  public final RecyclerView wheatList;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Takes views that are already cast and stores them; no lookup happens here.
   */
  protected DialogUpperwheatVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCancel, ConstraintLayout content, RecyclerView rvList,
      TextView wheatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.content = content;
    this.rvList = rvList;
    this.wheatTitle = wheatTitle;
    // wheatList, contentText and cancelButton are second names for rvList, wheatTitle and
    // btCancel. Note that contentText is the title view, not the content ConstraintLayout.
    this.wheatList = rvList;
    this.contentText = wheatTitle;
    this.cancelButton = btCancel;
  }
}
