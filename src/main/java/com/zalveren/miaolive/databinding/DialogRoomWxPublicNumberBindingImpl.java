/*
 * Binds a dialog layout whose titleView and descView share one click listener. Setting the
 * listener marks dirty bit 0x1 and invalidateAll marks 0x2. executeBindings takes and clears the
 * bits under the lock, then assigns the current listener to both views when either bit is set.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class DialogRoomWxPublicNumberBindingImpl extends DialogRoomWxPublicNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 feeds actionView and slot 4 feeds hintView. Slots 1 and 2 are tagged views, and slot
    // 0 is the RelativeLayout root.
    sViewsWithIds.put(R.id.wx_public_number_title, 3);
    sViewsWithIds.put(R.id.wx_public_number_desc, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DialogRoomWxPublicNumberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // ORing keeps a pending full invalidation: 0x2 plus a new listener gives 0x3, which is still
      // handled in one pass.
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
    // The field is read once after the flags are copied, so both views receive the same listener
    // even if the setter runs again during the pass.
    android.view.View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x3L) != 0) {
      this.titleView.setOnClickListener(clickListener);
      this.descView.setOnClickListener(clickListener);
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
    // Id 4 matches the property setClickListener notifies; any other id is reported as not set.
    if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private DialogRoomWxPublicNumberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // titleView takes slot 2 and descView slot 1; both are tagged views whose tags are cleared
    // below.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3]);
    this.titleView.setTag(null);
    this.descView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs after the fields and tags are set, so the first pass finds every view ready.
    invalidateAll();
  }

}
