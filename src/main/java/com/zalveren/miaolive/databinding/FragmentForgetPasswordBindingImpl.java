/*
 * Fills the forgot-password binding from a 15-slot view array and keeps oneLineLayout's visibility
 * in step with the hidden variable. setHidden and invalidateAll each record a bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and, when either one is set, turns hidden into a visibility for oneLineLayout. Slot 1 has no id
 * entry, so that view is found by its binding tag instead.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is skipped in this map; the oneLineLayout view in slot 1 is located by its tag, which
    // is why its tag is cleared after construction.
    sViewsWithIds.put(R.id.one_line, 2);
    sViewsWithIds.put(R.id.two_line, 3);
    sViewsWithIds.put(R.id.back_iv, 4);
    sViewsWithIds.put(R.id.password_title_tv, 5);
    sViewsWithIds.put(R.id.ll_phone, 6);
    sViewsWithIds.put(R.id.gloal_roam_tv, 7);
    sViewsWithIds.put(R.id.phone_num, 8);
    sViewsWithIds.put(R.id.tv_verify_tag, 9);
    sViewsWithIds.put(R.id.edit_verify, 10);
    sViewsWithIds.put(R.id.get_credit, 11);
    sViewsWithIds.put(R.id.tv_user_password_tag, 12);
    sViewsWithIds.put(R.id.edit_new_password, 13);
    sViewsWithIds.put(R.id.btn_submit, 14);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag: 0x1 hidden changed, 0x2 everything invalidated
  private long mDirtyFlags = -1L;

  public FragmentForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root at 0, the tagged layout at 1, and the 13 id-mapped views at 2 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[14]
        , (com.zalveren.miaolive.ui.view.LoginEditView) bindings[13]
        , (android.widget.EditText) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    // Clears the binding tag left on the tag-found view once it has been mapped.
    this.oneLineLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means everything is invalid; executeBindings treats it like a hidden change because
        // both bits fall inside mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 20 is the generated id of the hidden variable; any other id is refused with false.
    if (20 == variableId) {
      // The cast unboxes the value, so a null variable throws NullPointerException and a
      // non-Boolean value throws ClassCastException.
      setHidden((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHidden(boolean Hidden) {
    this.hidden = Hidden;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll rather than replacing it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners under the same id 20 that setVariable accepts.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setHidden call during the pass sets a
      // fresh bit and leads to another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hidden = this.hidden;
    int roomsViewHiddenViewGone = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if(hidden) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
        // true maps to VISIBLE and false to GONE; for example, setHidden(true) sets 0x1, mask 0x3
        // matches, and oneLineLayout becomes visible.
        roomsViewHiddenViewGone = (hidden) ? View.VISIBLE : View.GONE;
    }
    // Visibility is written only when mask 0x3 matched, so a pass with neither a hidden change nor
    // an invalidation leaves the view alone.
    if ((dirtyFlags & 0x3L) != 0) {
      this.oneLineLayout.setVisibility(roomsViewHiddenViewGone);
    }
  }
}
