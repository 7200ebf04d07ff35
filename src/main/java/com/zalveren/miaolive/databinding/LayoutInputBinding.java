/*
 * Abstract binding for a layout with two title text views, an EditText, a tip text view and a
 * button. Each is a public final field assigned once by the subclass constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final Button btnOk;

  /**
   * Arguments arrive in slot order 1 to 5 from the subclass.
   */
  protected LayoutInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTopTitle, TextView tvTitle, EditText etInput, TextView tvTip, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopTitle = tvTopTitle;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.tvTip = tvTip;
    this.btnOk = btnOk;
  }
}
