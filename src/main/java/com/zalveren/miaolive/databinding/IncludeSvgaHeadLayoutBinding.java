/*
 * Exposes the BigGiftTitleLayout held by an SVGA header layout as a final field, assigned once in
 * the constructor from the view its subclass looks up.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.BigGiftTitleLayout;

public abstract class IncludeSvgaHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BigGiftTitleLayout bigGiftView;

  protected IncludeSvgaHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BigGiftTitleLayout bigGiftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigGiftView = bigGiftView;
  }
}
