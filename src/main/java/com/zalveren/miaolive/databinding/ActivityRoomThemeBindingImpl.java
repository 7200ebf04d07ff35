/*
 * Binds the room-theme screen: ViewDataBinding.mapBindings collects a ConstraintLayout root, an
 * ImageView and a RecyclerView into an array, and the private constructor hands the two child
 * views to the base class. One dirtyFlags word tracks whether a rebind is pending. The constructor
 * ends with invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings
 * only clears the flags, so the views get no values from this class.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.vm.RoomThemeVM;

public class ActivityRoomThemeBindingImpl extends ActivityRoomThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so
        // the ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_theme_bg, 1);
        sViewsWithIds.put(R.id.rv_room_theme_selector, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // 密变量，每一个bit代表一个变量
    private long dirtyFlags = -1;

    public ActivityRoomThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the array mapBindings fills: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRoomThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Object...  -> Array
        // super();  0 第三参数  表示变量个数
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]   // ImageView
                , (RecyclerView) bindings[2] //RecyclerView
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    // 表示要绑定的变量  刷新数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is taken, cast to RoomThemeVM; any other id returns false.
        if (1 == variableId) {
            setViewModel((RoomThemeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RoomThemeVM ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
