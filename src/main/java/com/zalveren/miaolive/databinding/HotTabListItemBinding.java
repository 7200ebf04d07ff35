/*
 * Abstract binding for a tab list item that holds a tab icon and the tab's LinearLayout. The
 * subclass constructor supplies both views, which are stored as given in final fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class HotTabListItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView tabIcon;

  @NonNull
  public final LinearLayout tabLayout;

  protected HotTabListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView tabIcon, LinearLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
  }
}
