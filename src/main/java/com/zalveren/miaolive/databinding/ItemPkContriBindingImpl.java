/*
 * Pulls nineteen id-mapped views, mirrored as my_ and other_ groups, out of a ConstraintLayout row
 * and hands them to the parent constructor. No variables or expressions are bound, so
 * invalidateAll sets the dirty flag and executeBindings only clears it.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;

public class ItemPkContriBindingImpl extends ItemPkContriBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids map to slots 1 to 19, with the root at slot 0, hence 20 slots. The my_ views take
        // slots 2 to 9 and the other_ views slots 10 to 17 in the same order, and the two empty
        // views take slots 18 and 19.
        VIEWS_WITH_IDS.put(R.id.line, 1);
        VIEWS_WITH_IDS.put(R.id.my_user_rank_iv, 2);
        VIEWS_WITH_IDS.put(R.id.my_pk_rank_tv1, 3);
        VIEWS_WITH_IDS.put(R.id.my_pk_rank_tv2, 4);
        VIEWS_WITH_IDS.put(R.id.my_user_head, 5);
        VIEWS_WITH_IDS.put(R.id.my_user_name_tv, 6);
        VIEWS_WITH_IDS.put(R.id.my_user_no_tv, 7);
        VIEWS_WITH_IDS.put(R.id.my_user_mb_tv, 8);
        VIEWS_WITH_IDS.put(R.id.my_user_grade_level, 9);
        VIEWS_WITH_IDS.put(R.id.other_user_rank_iv, 10);
        VIEWS_WITH_IDS.put(R.id.other_pk_rank_tv1, 11);
        VIEWS_WITH_IDS.put(R.id.other_pk_rank_tv2, 12);
        VIEWS_WITH_IDS.put(R.id.other_user_head, 13);
        VIEWS_WITH_IDS.put(R.id.other_user_name_tv, 14);
        VIEWS_WITH_IDS.put(R.id.other_user_no_tv, 15);
        VIEWS_WITH_IDS.put(R.id.other_user_mb_tv, 16);
        VIEWS_WITH_IDS.put(R.id.other_user_grade_level, 17);
        VIEWS_WITH_IDS.put(R.id.left_empty_view, 18);
        VIEWS_WITH_IDS.put(R.id.right_empty_view, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemPkContriBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemPkContriBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order, and each cast must match the view
        // type at that id or construction throws a ClassCastException. For example,
        // R.id.my_user_grade_level sits in slot 9 but is the fourth view argument, cast to
        // GradeLevelView.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (GradeLevelView) bindings[9]
                , (CircleImageView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (GradeLevelView) bindings[17]
                , (CircleImageView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll sets only the 0x1 bit and then requests a rebind, which here just clears
        // that bit again.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use. The flag
        // starts at -1, so this reports true until the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
