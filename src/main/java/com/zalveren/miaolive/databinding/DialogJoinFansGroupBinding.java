/*
 * Exposes the group name, member count and join text views of a dialog layout as public final
 * fields set once by the constructor. No variables are bindable, so callers set text and clicks on
 * these views themselves.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogJoinFansGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvJoin;

  protected DialogJoinFansGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGroupName, TextView tvMemberCount, TextView tvJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
    this.tvJoin = tvJoin;
  }
}
