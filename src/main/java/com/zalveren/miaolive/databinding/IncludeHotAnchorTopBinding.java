/*
 * Exposes three card views of the hot-anchor top section; they are typed as plain View, so callers
 * must cast to use anything more specific.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHotAnchorTopBinding extends ViewDataBinding {
  @NonNull
  public final View card1;

  @NonNull
  public final View card2;

  @NonNull
  public final View card3;

  protected IncludeHotAnchorTopBinding(Object _bindingComponent, View _root, int _localFieldCount, View card1, View card2, View card3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
  }
}
