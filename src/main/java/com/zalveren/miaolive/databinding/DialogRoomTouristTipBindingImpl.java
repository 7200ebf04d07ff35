/*
 * Binds a dialog layout whose titleView and confirmView share one click listener. setClickListener
 * stores the listener and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies
 * and clears the bits, then attaches the current listener to both views whenever either bit was
 * set.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class DialogRoomTouristTipBindingImpl extends DialogRoomTouristTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 and 4 are found by id. Slots 1 and 2 are the tagged views that receive the
    // listener, and slot 0 is the root.
    sViewsWithIds.put(R.id.room_tourist_tip, 3);
    sViewsWithIds.put(R.id.room_tourist_line, 4);
  }

  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DialogRoomTouristTipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // ORing keeps a pending 0x2 from invalidateAll: for example, 0x2 becomes 0x3, and a single
      // pass handles both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // The 0x3 mask covers both causes. A null listener is attached as null, which removes any
    // earlier listener from both views.
    if ((dirtyFlags & 0x3L) != 0) {
      this.titleView.setOnClickListener(clickListener);
      this.confirmView.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 4 is the property setClickListener notifies; any other id returns false.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private DialogRoomTouristTipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // divider gets slot 4 and cancelView gets slot 3, the view with id room_tourist_tip. titleView
    // and confirmView get the tagged slots 1 and 2.
    super(bindingComponent, root, 0, (android.view.View) bindings[4],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.confirmView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
