/*
 * Builds a view-holder binding for a dialog layout with no bound expressions. The public
 * constructor has mapBindings fill fifteen slots from the root, and the private constructor casts
 * slots 1–14 into the base-class view fields, with slot 0 as the root. The dirty flag only drives
 * ViewDataBinding's rebind scheduling: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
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
import com.tg.base.view.CircleImageView;

public class DialogRedPacketCoverBindingImpl extends DialogRedPacketCoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every child slot from 1 to 14 is found by id, so none relies on layout binding tags. Slot 0
    // is the root, making 15 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg_cover, 1);
    sViewsWithIds.put(R.id.view_bg_result, 2);
    sViewsWithIds.put(R.id.iv_red_close, 3);
    sViewsWithIds.put(R.id.cl_cover, 4);
    sViewsWithIds.put(R.id.civ_red_head, 5);
    sViewsWithIds.put(R.id.tv_red_tip_people, 6);
    sViewsWithIds.put(R.id.tv_red_open_tip, 7);
    sViewsWithIds.put(R.id.iv_red_open_button, 8);
    sViewsWithIds.put(R.id.tv_red_tip_bottom, 9);
    sViewsWithIds.put(R.id.cl_result, 10);
    sViewsWithIds.put(R.id.iv_red_back, 11);
    sViewsWithIds.put(R.id.tv_red_title, 12);
    sViewsWithIds.put(R.id.rcv_red_check, 13);
    sViewsWithIds.put(R.id.tv_result_tip, 14);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The initial -1 keeps hasPendingBindings true until invalidateAll in the constructor sets 1 and
   * the first binding pass clears it.
   */
  private long mDirtyFlags = -1L;

  public DialogRedPacketCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // With nothing bound, the pass only resets the flag to 0.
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never requests a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  private DialogRedPacketCoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot 5
    // comes first, and slots 1 and 2 are passed last as plain Views.
    super(bindingComponent, root, 0, (CircleImageView) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[8],
        (androidx.recyclerview.widget.RecyclerView) bindings[13],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[14], (android.view.View) bindings[1],
        (android.view.View) bindings[2]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
