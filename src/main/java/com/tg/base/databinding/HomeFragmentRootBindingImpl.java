/*
 * Binds the home screen layout. The constructor finds its four views by index. Each change to
 * paddingTop sets a dirty bit and schedules a rebind. executeBindings later takes and clears the
 * pending bits under the instance lock. If the padding bit or the full-rebind bit is set, it
 * writes the value as the coordinator's top padding. The click listener variable is accepted by
 * setVariable but changes nothing.
 */
package com.tg.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.app.base.BR;
import com.hudong.qianmeng.R;
import com.tg.base.view.ExpandCoordinatorLayout;

public class HomeFragmentRootBindingImpl extends HomeFragmentRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Maps each child view id to its slot in the bindings array, leaving slot 0 for the root
        // view.
        viewIndexMap.put(R.id.appBarLayout, 1);
        viewIndexMap.put(R.id.view_pager, 2);
        viewIndexMap.put(R.id.frame, 3);

    }
    // Dirty bits: 2 = paddingTop changed, 4 = full rebind
    private long pendingFlags = -1L;

    public HomeFragmentRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }

    private HomeFragmentRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root, which is the coordinator layout itself.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                , (ExpandCoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (ViewPager) bindings[2]
        );
        this.expandLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first rebind applies the padding even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any variable id this layout does not declare returns false, so the caller can see it was
        // ignored.
        if (BR.click == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (BR.paddingTop == variableId) {
            setPaddingTop((Integer) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The click listener variable is accepted but not bound to any view
    }

    public void setPaddingTop(@Nullable Integer paddingTop) {
        this.paddingTop = paddingTop;
        synchronized (this) {
            // Bit 2 is ORed in so a pending full rebind (4) is kept.
            pendingFlags |= 2;
        }
        notifyPropertyChanged(BR.paddingTop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a racing setter either lands in this pass
            // or leaves its bit for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

        int paddingTopInteger = 0;
        Integer paddingTop = this.paddingTop;

        // Mask 6 covers bits 2 and 4. After invalidateAll the flags are 4 and 4 & 6 = 4; after
        // setPaddingTop alone they are 2 and 2 & 6 = 2; both apply the padding.
        if ((dirtyFlags & 6) != 0) {
            // A null paddingTop unboxes to 0, giving zero top padding instead of a
            // NullPointerException.
            paddingTopInteger = ViewDataBinding.safeUnbox(paddingTop);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setPaddingTop(this.expandLayout, paddingTopInteger);
        }
    }
}
