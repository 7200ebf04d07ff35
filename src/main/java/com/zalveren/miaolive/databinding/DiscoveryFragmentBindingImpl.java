/*
 * Binding for the discovery screen: it resolves 25 views, hands them to the superclass fields and
 * routes clicks on the game-centre layout to the onClick listener variable. The click handler is a
 * single BindingClickListener created once in the constructor with this binding as its callback.
 * Its onItemClick reads clickListener at the moment of each click, so a listener set later takes
 * effect without touching the view. executeBindings only attaches that handler, and only when bit
 * 1 of dirtyFlags is set, which invalidateAll does.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.click.BindingClickListener;
import com.tg.base.view.ExpandCoordinatorLayout;

public class DiscoveryFragmentBindingImpl extends DiscoveryFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Layout ids map to slots in the array built by mapBindings. Slots 0 and 1 do not appear
        // in this table, so the ids here start at slot 2.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.stickyLayout, 4);
        sViewsWithIds.put(R.id.game_center_icon, 5);
        sViewsWithIds.put(R.id.game_center_text, 6);
        sViewsWithIds.put(R.id.lottery_container, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.bottom_bg, 9);
        sViewsWithIds.put(R.id.tv_boon, 10);
        sViewsWithIds.put(R.id.tv_lotterying, 11);
        sViewsWithIds.put(R.id.left_bg, 12);
        sViewsWithIds.put(R.id.tv_lottery_num, 13);
        sViewsWithIds.put(R.id.tv_middle_lottery, 14);
        sViewsWithIds.put(R.id.right_bg, 15);
        sViewsWithIds.put(R.id.wind_rank, 16);
        sViewsWithIds.put(R.id.rv_rank, 17);
        sViewsWithIds.put(R.id.last_line, 18);
        sViewsWithIds.put(R.id.rl_activity, 19);
        sViewsWithIds.put(R.id.activity_line, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.active_title, 22);
        sViewsWithIds.put(R.id.game_entry, 23);
        sViewsWithIds.put(R.id.lottery_dot, 24);
    }

    /**
     * Created once in the constructor and reused on every bind; it is not replaced when setOnClick
     * changes the listener.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    @NonNull
    private final ExpandCoordinatorLayout expandLayout;

    private long dirtyFlags = -1L;


    public DiscoveryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot used here, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DiscoveryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (View) bindings[20]
                , (AppBarLayout) bindings[2]
                , (View) bindings[9]
                , (PhotoView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (View) bindings[18]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[7]
                , (StickyRecyclerView) bindings[21]
                , (View) bindings[15]
                , (RelativeLayout) bindings[19]
                , (RecyclerView) bindings[17]
                , (StickyLayout) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
                , (View) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
        );
        // Clears the binding tag that mapBindings used to locate this view and the root.
        this.gameCenterLayout.setTag(null);
        this.expandLayout = (ExpandCoordinatorLayout) bindings[0];
        this.expandLayout.setTag(null);
        this.setRootTag(root);

        // The 0b1 argument comes back as clickType in onItemClick, which ignores it because this
        // is the only listener created here.
        mCallback1 = new BindingClickListener(this, 0b1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int clickType, View v) {
        // Reading the field into a local once means a concurrent setOnClick(null) cannot empty it
        // between the check and the call; while it is null, clicks do nothing.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = false;
        // 11 is the id of the onClick variable.
        if (11 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here; any other
            // id returns false and changes nothing.
            setOnClick((View.OnClickListener) value);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the full-invalidation bit attaches the handler. Because the handler reads
        // clickListener at click time, it does not need reattaching when only the listener
        // changes.
        if ((dirtyFlags & 0b10L) != 0) {
            this.gameCenterLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 1, so the next executeBindings attaches the click
            // handler again.
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

}
