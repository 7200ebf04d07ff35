/*
 * Exposes the layout's RecyclerView and one bindable click listener. The Impl subclass stores the
 * listener through setClickListener and attaches it to an image view it keeps private. The getter
 * returns whatever was last stored.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBlindBoxDraweBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogBlindBoxDraweBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns null until setClickListener has stored a listener.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
