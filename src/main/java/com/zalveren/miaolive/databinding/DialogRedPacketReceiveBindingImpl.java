/*
 * Builds a view-holder binding for a dialog layout without bound expressions. mapBindings fills
 * eighteen slots from the inflated root. The private constructor casts slots 1–17 into the
 * base-class fields, keeps slot 0 as the FrameLayout root, then calls invalidateAll to schedule a
 * pass. That pass only clears the dirty flag, which hasPendingBindings reads under the same lock.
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

public class DialogRedPacketReceiveBindingImpl extends DialogRedPacketReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // All seventeen child slots are found by id. With the root in slot 0, this gives the 18 passed
    // to mapBindings, so adding a view here also means raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_red_title, 1);
    sViewsWithIds.put(R.id.iv_red_close, 2);
    sViewsWithIds.put(R.id.iv_red_back, 3);
    sViewsWithIds.put(R.id.cl_red_content_grab, 4);
    sViewsWithIds.put(R.id.tv_red_tip_bless, 5);
    sViewsWithIds.put(R.id.tv_red_tip_money, 6);
    sViewsWithIds.put(R.id.tv_red_tip_save, 7);
    sViewsWithIds.put(R.id.iv_red_bell, 8);
    sViewsWithIds.put(R.id.tv_red_num, 9);
    sViewsWithIds.put(R.id.bt_red_reward, 10);
    sViewsWithIds.put(R.id.ll_red_follow, 11);
    sViewsWithIds.put(R.id.cb_red_follow, 12);
    sViewsWithIds.put(R.id.rcv_red_check, 13);
    sViewsWithIds.put(R.id.cl_red_empty, 14);
    sViewsWithIds.put(R.id.iv_red_empty, 15);
    sViewsWithIds.put(R.id.tv_red_check, 16);
    sViewsWithIds.put(R.id.ll_check_result, 17);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set so the binding reports pending work from construction until its
   * first pass; invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogRedPacketReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, clearing the flag is the whole pass. After it,
    // hasPendingBindings returns false until the next invalidateAll.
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
    // The local field count is 0, so no observable field is ever registered and this always
    // reports no change.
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

  private DialogRedPacketReceiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameters: the Button in slot 10 comes first and
    // the View in slot 17 last. If a view's type changes in the layout, its cast throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[10],
        (android.widget.CheckBox) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
        (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[15],
        (android.widget.LinearLayout) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[13],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clearing the root tag and then calling setRootTag leaves the root carrying this binding
    // instead of the layout's marker tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
