/*
 * Abstract binding exposing a single WebView from its layout as a public final field, assigned
 * once from the subclass constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVsWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected LayoutVsWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
