/*
 * Holds typed references to a tip container and an icon image of a login module layout. A concrete
 * subclass sets them once after finding them by id.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginModuleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView iconImage;

  protected LoginModuleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tipLayout, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipLayout = tipLayout;
    this.iconImage = iconImage;
  }
}
