/*
 * Abstract binding for the game list item that exposes one non-null ad logo view, passed in by the
 * subclass constructor and stored as given.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class HotGameListItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView adLogo;

  protected HotGameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView adLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLogo = adLogo;
  }
}
