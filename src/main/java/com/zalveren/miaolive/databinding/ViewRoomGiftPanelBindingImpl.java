/*
 * Binds the room gift panel layout. A static table gives each id'd view an index, the public
 * constructor has mapBindings walk the inflated tree into a 24-slot array, and the private
 * constructor casts each slot and hands it to the parent's fields. After that, setIsLiveRoom and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits. Every access to mDirtyFlags, including the one in hasPendingBindings, happens inside
 * synchronized(this).
 */
package com.zalveren.miaolive.databinding;

import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.gift.GiftTabViewPager;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zhpan.bannerview.BannerViewPager;

public class ViewRoomGiftPanelBindingImpl extends ViewRoomGiftPanelBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings
     * and hasPendingBindings has none to ask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // indices start at 1, must be unique and must stay below the size given to mapBindings.
        // For example gift_view_pager maps to 1, so bindings[1] becomes giftViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_view_pager, 1);
        sViewsWithIds.put(R.id.rv_select_gift, 2);
        sViewsWithIds.put(R.id.tv_cash, 3);
        sViewsWithIds.put(R.id.layout_send_user, 4);
        sViewsWithIds.put(R.id.tv_recharge, 5);
        sViewsWithIds.put(R.id.view_send_user, 6);
        sViewsWithIds.put(R.id.quick_send_view, 7);
        sViewsWithIds.put(R.id.tv_send_user, 8);
        sViewsWithIds.put(R.id.layout_multi_gift, 9);
        sViewsWithIds.put(R.id.btn_send, 10);
        sViewsWithIds.put(R.id.iv_first_charge, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.rv_anchor, 13);
        sViewsWithIds.put(R.id.anchor_layout, 14);
        sViewsWithIds.put(R.id.iv_allmic, 15);
        sViewsWithIds.put(R.id.anchor_list_layout, 16);
        sViewsWithIds.put(R.id.single_anchor_layout, 17);
        sViewsWithIds.put(R.id.btn_anchor_list, 18);
        sViewsWithIds.put(R.id.btn_refresh, 19);
        sViewsWithIds.put(R.id.btn_close, 20);
        sViewsWithIds.put(R.id.btn_follow, 21);
        sViewsWithIds.put(R.id.tv_nickname, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
    }

    /**
     * The layout root, taken from slot 0; it has no id, so only this class holds it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Used after inflation. mapBindings fills the array before the private constructor reads it,
     * and the size 24 must exceed the highest index in sViewsWithIds, which is 23.
     */
    public ViewRoomGiftPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class the layout declares at that index, or ClassCastException
     * is thrown here. The 0 tells the base that no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private ViewRoomGiftPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GiftTabViewPager) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (QuickSendPanelView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (Button) bindings[10]
            , (PhotoView) bindings[11]
            , (BannerViewPager) bindings[12]
            , (RecyclerView) bindings[13]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (PhotoView) bindings[23]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root during mapping. setRootTag then records this binding on
        // the root so it can be found from the view, and invalidateAll comes last to schedule the
        // first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, the full-rebind bit, instead of OR-ing it in. Bit 0x1 is the
     * one the mIsLiveRoom setter uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the bits. There are no included bindings
     * that also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 8, which it routes to setIsLiveRoom; any other id returns
     * false. The value is cast to Boolean and unboxed, so passing null for id 8 throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIsLiveRoom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so a pass triggered by the rebind sees the new
     * field. It then announces the same id 8 that setVariable routes on.
     */
    @Override
    public void setIsLiveRoom(boolean IsLiveRoom) {
        this.mIsLiveRoom = IsLiveRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the flags and zeroes them inside the lock. A setter running at the same time
     * either lands before the snapshot or leaves its bit set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initializers run after super(), so this value is in place
     * before the constructor body's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
