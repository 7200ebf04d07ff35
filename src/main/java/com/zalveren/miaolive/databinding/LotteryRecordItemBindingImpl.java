/*
 * Binds one lottery record row: it keeps a ResultBean in mResult and writes the value of its
 * getCreate_At() into createAtView. setItem and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the same lock the
 * setters use. If either bit was set, it copies the item's text into the view, or null when no
 * item is set. Because reading and clearing happen in one locked step, a setter running during a
 * binding pass leaves its bit for the next pass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class LotteryRecordItemBindingImpl extends LotteryRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids put views that carry no tag into slots 2 to 4 of the bindings array. The array size
        // of 5 passed to mapBindings below must cover every slot used here and in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prize_value, 2);
        sViewsWithIds.put(R.id.sent, 3);
        sViewsWithIds.put(R.id.lottery_get, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LotteryRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the found views in an Object array, and the private constructor
        // casts them by position; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private LotteryRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find createAtView and the root are not needed once the array exists, so
        // they are cleared here.
        this.createAtView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending item bit is replaced by the full-refresh
                // bit 0x2. executeBindings still rewrites the text, because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "item" variable; any other id returns false so callers know the
        // variable was not taken.
        if (9 == variableId) {
            setItem((com.zalveren.miaolive.model.LotteryRecordModel.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalveren.miaolive.model.LotteryRecordModel.ResultBean Result) {
        // Stores the item first and then marks bit 0x1, so the next executeBindings reads the new
        // item.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 9, the same id that setVariable accepts for this item.
        notifyPropertyChanged(9);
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
            // Copying and zeroing the flags together means a bit set by a setter during this pass
            // is kept for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // result
        com.zalveren.miaolive.model.LotteryRecordModel.ResultBean result = mResult;
        // result != null
        boolean resultJavaLangObjectNull = false;
        // result.create_At
        java.lang.String resultCreateAt = null;

        // Mask 0x3 is bit 0 (item changed) or bit 1 (full refresh). Example: after construction
        // the flags are 0x2, and setItem(null) makes them 0x3. resultCreateAt then stays null and
        // the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {
                resultCreateAt = result.getCreate_At();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createAtView, resultCreateAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
