/*
 * Exposes a photo view and a follow button of a dialog layout as public final fields set once by
 * the constructor. No bindable variables exist, so callers handle both views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class DialogPokeAnchorBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView pokePhoto;

  @NonNull
  public final Button followButton;

  protected DialogPokeAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView pokePhoto, Button followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pokePhoto = pokePhoto;
    this.followButton = followButton;
  }
}
