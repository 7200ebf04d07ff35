/*
 * Binds a dialog whose twelve clickable views all report to one caller-supplied
 * View.OnClickListener. The private constructor casts nineteen mapped slots into the base-class
 * fields and builds one BindingClickListener per clickable view, each carrying this binding and a
 * distinct source number from 1 to 12, then requests a first pass. executeBindings attaches those
 * fixed listeners on a full invalidation. onItemClick reads the current clickListener at click
 * time, so replacing it with setClick needs no re-attachment.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class DialogRedActiveBindingImpl extends DialogRedActiveBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 13–18 are found by id. Slots 1–12 are absent here, so mapBindings finds them by the
    // binding tags the layout gives them. Slot 0 is the root, which gives the 19 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_red_send, 13);
    sViewsWithIds.put(R.id.layout_input_count, 14);
    sViewsWithIds.put(R.id.layout_input_num, 15);
    sViewsWithIds.put(R.id.tv_rule, 16);
    sViewsWithIds.put(R.id.tv_back_explain, 17);
    sViewsWithIds.put(R.id.cl_red_help, 18);
  }

  /**
   * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The initial -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  /**
   * These are twelve final listeners, one per clickable view. Because they never change after
   * construction, executeBindings attaches them only when a full invalidation occurs.
   */
  @Nullable
  private final android.view.View.OnClickListener mListener3;

  @Nullable
  private final android.view.View.OnClickListener mListener11;

  @Nullable
  private final android.view.View.OnClickListener mListener1;

  @Nullable
  private final android.view.View.OnClickListener mListener10;

  @Nullable
  private final android.view.View.OnClickListener mListener8;

  @Nullable
  private final android.view.View.OnClickListener mListener6;

  @Nullable
  private final android.view.View.OnClickListener mListener4;

  @Nullable
  private final android.view.View.OnClickListener mListener2;

  @Nullable
  private final android.view.View.OnClickListener mListener12;

  @Nullable
  private final android.view.View.OnClickListener mListener9;

  @Nullable
  private final android.view.View.OnClickListener mListener7;

  @Nullable
  private final android.view.View.OnClickListener mListener5;

  public DialogRedActiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  /**
   * Stores the listener, sets bit 0x1, notifies observers of property 4 and schedules a rebind.
   * executeBindings ignores 0x1 because onItemClick reads clickListener directly, so the new
   * listener takes effect on the next click.
   */
  @Override
  public void setClick(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setClick that arrives during binding
      // sets a fresh bit for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only 0x2 attaches listeners. For example, flags of 0x1 from setClick alone skip this block,
    // while the constructor's 0x2 runs it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionImage12.setOnClickListener(mListener12);
      this.actionImage1.setOnClickListener(mListener1);
      this.actionImage8.setOnClickListener(mListener8);
      this.actionImage11.setOnClickListener(mListener11);
      this.actionImage6.setOnClickListener(mListener6);
      this.actionText3.setOnClickListener(mListener3);
      this.actionText4.setOnClickListener(mListener4);
      this.actionText5.setOnClickListener(mListener5);
      this.actionText2.setOnClickListener(mListener2);
      this.actionText10.setOnClickListener(mListener10);
      this.actionText7.setOnClickListener(mListener7);
      this.actionText9.setOnClickListener(mListener9);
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
      // This assignment overwrites rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
      // because 0x2 reattaches the same listener objects.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 4 matches the property setClick notifies. The cast throws ClassCastException if a
    // non-null variable is not a View.OnClickListener.
    if (4 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DialogRedActiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the FrameLayout root. Slots 1–12, found by tag, are five ImageViews and seven
    // TextViews. Slots 13–18 hold the id-mapped layouts, input views and texts.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
        (android.widget.FrameLayout) bindings[0], (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[6],
        (com.zalveren.miaolive.ui.view.RedActiveInputView) bindings[14],
        (com.zalveren.miaolive.ui.view.RedActiveInputView) bindings[15],
        (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[9]);
    this.rootFrame.setTag(null);
    this.actionImage12.setTag(null);
    this.actionImage1.setTag(null);
    this.actionImage8.setTag(null);
    this.actionImage11.setTag(null);
    this.actionImage6.setTag(null);
    this.actionText3.setTag(null);
    this.actionText4.setTag(null);
    this.actionText5.setTag(null);
    this.actionText2.setTag(null);
    this.actionText10.setTag(null);
    this.actionText7.setTag(null);
    this.actionText9.setTag(null);
    setRootTag(root);
    // listeners
    mListener3 = new BindingClickListener(this, 3);
    mListener11 = new BindingClickListener(this, 11);
    mListener1 = new BindingClickListener(this, 1);
    mListener10 = new BindingClickListener(this, 10);
    mListener8 = new BindingClickListener(this, 8);
    mListener6 = new BindingClickListener(this, 6);
    mListener4 = new BindingClickListener(this, 4);
    mListener2 = new BindingClickListener(this, 2);
    mListener12 = new BindingClickListener(this, 12);
    mListener9 = new BindingClickListener(this, 9);
    mListener7 = new BindingClickListener(this, 7);
    mListener5 = new BindingClickListener(this, 5);
    // This call comes last so every listener field is assigned before any binding pass can attach
    // them.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean clickListenerJavaLangObjectNull = false;

    clickListenerJavaLangObjectNull = (clickListener) != (null);
    // With a null listener, every click is a no-op.
    if (clickListenerJavaLangObjectNull) {
      // every bound view forwards its click to the same listener
      switch(sourceId) {
        case 12: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 1: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 8: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 11: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 6: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 3: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 4: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 5: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 2: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 10: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        case 7: {
          clickListener.onClick(callbackArg_0);
          break;
        }
        // A sourceId outside 1–12 matches no case and the click is ignored.
        case 9: {
          clickListener.onClick(callbackArg_0);
          break;
        }
      }
    }
  }
}
