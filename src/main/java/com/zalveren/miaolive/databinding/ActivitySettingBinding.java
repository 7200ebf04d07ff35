/*
 * Abstract binding for a settings layout. It holds final references to the text rows, clickable
 * containers, two switches and two divider views, which a concrete subclass resolves from the
 * inflated layout and passes in once. A single click listener is held in the bindable
 * mClickListener field, and the subclass is left to implement the setter that applies it. Callers
 * use these fields instead of looking views up, and the fields never change after construction.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView item14;

  @NonNull
  public final TextView item1;

  @NonNull
  public final SwitchCompat catHouseSwitch;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item9;

  @NonNull
  public final TextView item4;

  @NonNull
  public final View hideLine;

  @NonNull
  public final TextView item5;

  @NonNull
  public final LinearLayout llSwitchAccount;

  @NonNull
  public final TextView item16;

  @NonNull
  public final SwitchCompat messageFilter;

  @NonNull
  public final RelativeLayout item6;

  @NonNull
  public final RelativeLayout item7;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final TextView item13;

  @NonNull
  public final TextView item12;

  @NonNull
  public final TextView item15;

  @NonNull
  public final View updateLine;

  @NonNull
  public final TextView item10;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each argument is stored unchanged in the field of the same name. Many arguments share the
   * TextView or RelativeLayout type, so passing them in the wrong order still compiles but wires
   * the wrong view to each field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView item14, TextView item1, SwitchCompat catHouseSwitch, TextView item11, TextView item9, TextView item4, View hideLine, TextView item5, LinearLayout llSwitchAccount, TextView item16, SwitchCompat messageFilter, RelativeLayout item6, RelativeLayout item7, RelativeLayout item2, TextView item13, TextView item12, TextView item15, View updateLine, TextView item10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item14 = item14;
    this.item1 = item1;
    this.catHouseSwitch = catHouseSwitch;
    this.item11 = item11;
    this.item9 = item9;
    this.item4 = item4;
    this.hideLine = hideLine;
    this.item5 = item5;
    this.llSwitchAccount = llSwitchAccount;
    this.item16 = item16;
    this.messageFilter = messageFilter;
    this.item6 = item6;
    this.item7 = item7;
    this.item2 = item2;
    this.item13 = item13;
    this.item12 = item12;
    this.item15 = item15;
    this.updateLine = updateLine;
    this.item10 = item10;
  }

  /**
   * Abstract, so the subclass decides how the listener is stored and applied. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
