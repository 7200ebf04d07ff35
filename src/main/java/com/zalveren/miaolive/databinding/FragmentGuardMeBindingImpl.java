/*
 * Binds the guard-list layout from a 5-slot view array and hides contentLayout when hidden is
 * true. setHidden and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears the bits, then sets contentLayout to GONE or VISIBLE if
 * either bit was present. contentLayout sits in slot 1, which has no id entry and is found through
 * its binding tag.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class FragmentGuardMeBindingImpl extends FragmentGuardMeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 2 because slot 0 is the root and slot 1 is the tagged contentLayout.
    sViewsWithIds.put(R.id.iv_empty, 2);
    sViewsWithIds.put(R.id.tv_empty, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag: 0x1 hidden changed, 0x2 everything invalidated
  private long mDirtyFlags = -1L;

  public FragmentGuardMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, contentLayout, then the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentGuardMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.zalveren.miaolive.ui.view.LoadMoreRecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit and falls inside mask 0x3. The first pass therefore
        // applies visibility even if setHidden was never called, using the default false, which
        // yields VISIBLE.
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
    // 8 is the generated id for hidden; any other id returns false and nothing is stored.
    if (8 == variableId) {
      // Unboxing a null variable throws NullPointerException.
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
      // OR keeps an outstanding invalidate bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      // Reading and clearing in one locked step lets a change made during the pass trigger a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hidden = this.hidden;
    int appBarHiddenViewGone = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if(hidden) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
        // true gives GONE and false gives VISIBLE; for example, setHidden(true) sets 0x1, mask 0x3
        // matches, and contentLayout disappears.
        appBarHiddenViewGone = (hidden) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentLayout.setVisibility(appBarHiddenViewGone);
    }
  }
}
