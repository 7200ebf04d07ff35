/*
 * Abstract binding exposing a check image and an HtmlTextView from its layout as public final
 * fields, set once by the subclass constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.HtmlTextView;

public abstract class LayoutLoginAgreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final HtmlTextView agreeText;

  /**
   * Arguments come from slots 1 and 2 of the subclass's mapped array.
   */
  protected LayoutLoginAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView agreeCheck, HtmlTextView agreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
  }
}
