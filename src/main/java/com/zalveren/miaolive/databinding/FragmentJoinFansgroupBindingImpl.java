/*
 * Binds the join-fans-group layout from a 6-slot view array and keeps two bindable values applied:
 * hidden sets contentLayout's visibility, and clickListener goes to both buttons. Each setter ORs
 * its own bit into mDirtyFlags under the object lock and requests a rebind, and invalidateAll sets
 * a third bit. executeBindings takes and clears the bits, then updates only the views whose mask
 * matched. Slots 1 to 3 have no id entries and are found by binding tags.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class FragmentJoinFansgroupBindingImpl extends FragmentJoinFansgroupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids start at slot 4 because slot 0 is the root and slots 1 to 3 are the tagged
    // contentLayout, joinButton and cancelButton.
    sViewsWithIds.put(R.id.iv_empty, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag: 0x1 hidden changed, 0x2 click listener changed, 0x4 everything invalidated
  private long mDirtyFlags = -1L;

  public FragmentJoinFansgroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root, three tagged views and two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentJoinFansgroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Clears the binding tags on the three tag-found views once they are mapped.
    this.cancelButton.setTag(null);
    this.joinButton.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in both masks 0x5 and 0x6, so the first pass sets visibility and listeners
        // together.
        mDirtyFlags = 0x4L;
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
    // 8 is hidden and 4 is clickListener; any other id returns false and stores nothing.
    if (8 == variableId) {
      // Unboxing a null variable throws NullPointerException.
      setHidden((boolean) variable);
    }
    else if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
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
      // Bit 0x1 is hidden; OR keeps other pending bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
      // Reading and clearing together under the lock lets a change made mid-pass schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hidden = this.hidden;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int appBarHiddenViewGone = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if(hidden) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
        // true gives GONE and false gives VISIBLE.
        appBarHiddenViewGone = (hidden) ? View.GONE : View.VISIBLE;
    }
    // Mask 0x6 means the listener changed or everything was invalidated. For example, if only
    // setClickListener was called, dirty is 0x2: 0x2 & 0x6 updates both buttons, while 0x2 & 0x5
    // is 0, so visibility is left as is.
    if ((dirtyFlags & 0x6L) != 0) {
      this.cancelButton.setOnClickListener(clickListener);
      this.joinButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Mask 0x5 means hidden changed or everything was invalidated.
      this.contentLayout.setVisibility(appBarHiddenViewGone);
    }
  }
}
