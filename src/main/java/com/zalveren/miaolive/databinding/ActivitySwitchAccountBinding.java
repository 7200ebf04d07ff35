/*
 * Base binding for the account-switching screen holding three views as final public fields: a
 * LinearLayout, a RecyclerView and a TextView. The subclass constructor passes them in after the
 * binding component, root view and local field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySwitchAccountBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llAccountAdd;

  @NonNull
  public final RecyclerView rcvSwitchAccount;

  @NonNull
  public final TextView tvAccountTip;

  protected ActivitySwitchAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAccountAdd, RecyclerView rcvSwitchAccount,
      TextView tvAccountTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountAdd = llAccountAdd;
    this.rcvSwitchAccount = rcvSwitchAccount;
    this.tvAccountTip = tvAccountTip;
  }
}
