/*
 * Abstract binding for a header item with one TextView, roomSection, which the subclass locates
 * and passes through the protected constructor into a final public field.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveRoomManagerHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView roomSection;

  protected ItemLiveRoomManagerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView roomSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomSection = roomSection;
  }
}
