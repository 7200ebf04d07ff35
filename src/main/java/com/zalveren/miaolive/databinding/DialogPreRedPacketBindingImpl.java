/*
 * Builds the binding for the same dialog. The public constructor asks ViewDataBinding.mapBindings
 * to fill a five-slot array from the inflated root, and the private constructor casts those slots
 * into the base-class fields. It then calls invalidateAll to schedule a first binding pass. There
 * are no bound expressions, so executeBindings only clears the dirty flags, and hasPendingBindings
 * reports whether they are still set.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class DialogPreRedPacketBindingImpl extends DialogPreRedPacketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so slots 1–4
    // hold the four children, which is why mapBindings is given a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pre_red_close, 1);
    sViewsWithIds.put(R.id.title_linear_pre_red, 2);
    sViewsWithIds.put(R.id.rv_pre_red_packet, 3);
    sViewsWithIds.put(R.id.tv_send_red_packet, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces it with 2 and the first executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogPreRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {

  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the only id accepted; any other id returns false, telling the caller that
    // no variable here took it.
    if (4 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private DialogPreRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from the parameter order: slot 1 becomes closeButton, 3 packetList, 2
    // titleLayout and 4 sendButton, matching the ids registered in sViewsWithIds.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout's marker tag on the root; setRootTag then links this binding to the root
    // view so the binding can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
