/*
 * Binds a layout through a 73-slot array built by mapBindings that supplies the views passed to
 * the base class, two nested bindings (rechargeBinding at slot 8, layoutVipCard at slot 60) and
 * several private clickable views. The only variable is a click listener: setClickListener stores
 * it and raises dirty bit 0x4, and executeBindings then attaches it to fixed views here and inside
 * layoutVipCard. Bits 0x1 and 0x2 record changes reported by the nested bindings, and 0x8 marks a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to both nested bindings so they stay in step with this one.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;

public class FragmentMeNewBindingImpl extends FragmentMeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 73 slots as the bindings array; only slot 65 declares includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        // The LinearLayout at slot 65 hosts two included layouts, bound into slots 8 and 60.
        // Names, slots and layout ids pair up by position, so reordering one array without the
        // others would mismatch them.
        sIncludes.setIncludes(65,
            new String[] {"inland_me_shop_recharge_ld", "inland_me_shop_vip"},
            new int[] {8, 60},
            new int[] {R.layout.inland_me_shop_recharge_ld, R.layout.inland_me_shop_vip});
        // Maps layout ids to slots for views found by id. Slots 0, 8, 60 and 65 are left out
        // because they are the root, the two include slots and the include host.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_view, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.second_avatar_view, 5);
        sViewsWithIds.put(R.id.third_avatar_view, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.first_badge, 9);
        sViewsWithIds.put(R.id.second_badge, 10);
        sViewsWithIds.put(R.id.third_badge, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.stats_layout, 13);
        sViewsWithIds.put(R.id.stats_text, 14);
        sViewsWithIds.put(R.id.vip_icon, 15);
        sViewsWithIds.put(R.id.vip_text, 16);
        sViewsWithIds.put(R.id.banner_frame, 17);
        sViewsWithIds.put(R.id.banner_icon_one, 18);
        sViewsWithIds.put(R.id.banner_icon_two, 19);
        sViewsWithIds.put(R.id.banner_icon_three, 20);
        sViewsWithIds.put(R.id.first_list, 21);
        sViewsWithIds.put(R.id.second_list, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.title_text, 24);
        sViewsWithIds.put(R.id.subtitle_text, 25);
        sViewsWithIds.put(R.id.value_one_text, 26);
        sViewsWithIds.put(R.id.value_two_text, 27);
        sViewsWithIds.put(R.id.value_three_text, 28);
        sViewsWithIds.put(R.id.value_four_text, 29);
        sViewsWithIds.put(R.id.value_five_text, 30);
        sViewsWithIds.put(R.id.value_six_text, 31);
        sViewsWithIds.put(R.id.card_view, 32);
        sViewsWithIds.put(R.id.card_layout, 33);
        sViewsWithIds.put(R.id.footer_text_one, 34);
        sViewsWithIds.put(R.id.footer_text_two, 35);
        sViewsWithIds.put(R.id.grade_view, 36);
        sViewsWithIds.put(R.id.grade_layout, 37);
        sViewsWithIds.put(R.id.badge_avatar, 38);
        sViewsWithIds.put(R.id.caption_text, 39);
        sViewsWithIds.put(R.id.count_text, 40);
        sViewsWithIds.put(R.id.footer_layout, 41);
        sViewsWithIds.put(R.id.iv_guard1, 42);
        sViewsWithIds.put(R.id.iv_guard2, 43);
        sViewsWithIds.put(R.id.iv_guard3, 44);
        sViewsWithIds.put(R.id.rv_menu, 45);
        sViewsWithIds.put(R.id.layout_level_gated, 46);
        sViewsWithIds.put(R.id.tv_user_fans, 47);
        sViewsWithIds.put(R.id.rv_shop, 48);
        sViewsWithIds.put(R.id.tv_user_cash, 49);
        sViewsWithIds.put(R.id.tv_user_follow, 50);
        sViewsWithIds.put(R.id.tv_level, 51);
        sViewsWithIds.put(R.id.user_head, 52);
        sViewsWithIds.put(R.id.tv_idx, 53);
        sViewsWithIds.put(R.id.tv_nickname, 54);
        sViewsWithIds.put(R.id.iv_gender, 55);
        sViewsWithIds.put(R.id.layout_privilege_header, 56);
        sViewsWithIds.put(R.id.layout_privilege_entries, 57);
        sViewsWithIds.put(R.id.layout_privilege_shop, 58);
        sViewsWithIds.put(R.id.iv_first_pay, 59);
        sViewsWithIds.put(R.id.anchor_level_view, 61);
        sViewsWithIds.put(R.id.iv_user_label, 62);
        sViewsWithIds.put(R.id.tv_user_label, 63);
        sViewsWithIds.put(R.id.unread_dot, 64);
        sViewsWithIds.put(R.id.me_msg_fl, 66);
        sViewsWithIds.put(R.id.user_vip, 67);
        sViewsWithIds.put(R.id.user_cash_layout, 68);
        sViewsWithIds.put(R.id.tv_id_copy, 69);
        sViewsWithIds.put(R.id.tv_edit_profile, 70);
        sViewsWithIds.put(R.id.user_guard_rank, 71);
        sViewsWithIds.put(R.id.iv_shopping_store, 72);
    }

    /**
     * The root and the include host stay private. The View fields that follow are not passed to
     * the base class and exist here only to receive the click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView65;
    @NonNull
    private final View mboundView66;
    @NonNull
    private final View mboundView67;
    @NonNull
    private final View mboundView68;
    @NonNull
    private final View mboundView69;
    @NonNull
    private final View mboundView70;
    @NonNull
    private final View mboundView71;
    @NonNull
    private final View mboundView72;

    /**
     * The count 73 must equal the highest slot plus one (72 + 1). A smaller count would make
     * reading bindings[72] below throw.
     */
    public FragmentMeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private FragmentMeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: local field 0 is rechargeBinding and 1
        // is layoutVipCard, matching onFieldChange. The casts must follow the base constructor's
        // parameter order; slots 8 and 60 are nested binding objects, not views.
        super(bindingComponent, root, 2
            , (AnchorLevelView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (CircleImageView) bindings[6]
            , (TextView) bindings[7]
            , (InlandMeShopRechargeLdBinding) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (CardView) bindings[32]
            , (RelativeLayout) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (GradeLevelView) bindings[36]
            , (RelativeLayout) bindings[37]
            , (CircleImageView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (RelativeLayout) bindings[41]
            , (CircleImageView) bindings[42]
            , (CircleImageView) bindings[43]
            , (CircleImageView) bindings[44]
            , (RecyclerView) bindings[45]
            , (FrameLayout) bindings[46]
            , (TextView) bindings[47]
            , (RecyclerView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (CircleImageView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (ImageView) bindings[55]
            , (FrameLayout) bindings[56]
            , (FrameLayout) bindings[57]
            , (FrameLayout) bindings[58]
            , (ImageView) bindings[59]
            , (InlandMeShopVipBinding) bindings[60]
            , (AnchorLevelView) bindings[61]
            , (ImageView) bindings[62]
            , (TextView) bindings[63]
            , (FrameLayout) bindings[64]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the include host were not in the id map, and their marker tags are cleared
        // once they have been read into fields.
        this.mboundView0.setTag(null);
        this.mboundView65 = (LinearLayout) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (View) bindings[66];
        this.mboundView67 = (View) bindings[67];
        this.mboundView68 = (View) bindings[68];
        this.mboundView69 = (View) bindings[69];
        this.mboundView70 = (View) bindings[70];
        this.mboundView71 = (View) bindings[71];
        this.mboundView72 = (View) bindings[72];
        setRootTag(root);
        // Sets bit 0x8 and requests the first rebind, so the listener (null until set) is applied
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x8 and discards narrower bits. executeBindings treats 0x8 like a
            // listener change and always runs the nested bindings, so nothing the dropped bits
            // would trigger is lost.
            mDirtyFlags = 0x8L;
        }
        rechargeBinding.invalidateAll();
        layoutVipCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the nested bindings are asked
        // afterwards, and any one with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rechargeBinding.hasPendingBindings()) {
            return true;
        }
        if (layoutVipCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted and routes to setClickListener. A value that is
        // not a View.OnClickListener throws ClassCastException, and every other id returns false
        // with no state change.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before bit 0x4 is set under the lock, so a bind pass that sees the
        // bit also sees this listener. notifyPropertyChanged(4) then tells observers of this
        // binding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner, so any lifecycle-aware observation inside them
        // follows this binding's owner.
        rechargeBinding.setLifecycleOwner(lifecycleOwner);
        layoutVipCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id falls through and returns false, which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRechargeBinding(fieldId);
            case 1 :
                return onChangeLayoutVipCard(fieldId);
        }
        return false;
    }
    private boolean onChangeRechargeBinding(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so that a rebind is scheduled; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutVipCard(int fieldId) {
        // Follows the same rule as onChangeRechargeBinding, but records bit 0x2 for layoutVipCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock in one step, so a setter called during
        // this pass raises fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so every view below gets the same instance even if
        // setClickListener runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        // 0xc is 0x4 | 0x8, so listeners are reapplied after setClickListener or invalidateAll.
        // Example: a nested change alone leaves the flags at 0x1, and 0x1 & 0xc is 0, so this
        // block is skipped while the nested bindings still run below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvLevel.setOnClickListener(clickListener);
            this.tvUserFans.setOnClickListener(clickListener);
            this.tvUserFollow.setOnClickListener(clickListener);
            this.userHead.setOnClickListener(clickListener);
            this.mboundView66.setOnClickListener(clickListener);
            this.mboundView67.setOnClickListener(clickListener);
            this.mboundView68.setOnClickListener(clickListener);
            this.mboundView69.setOnClickListener(clickListener);
            this.mboundView70.setOnClickListener(clickListener);
            this.mboundView71.setOnClickListener(clickListener);
            this.mboundView72.setOnClickListener(clickListener);
            // These two views live in the included layoutVipCard layout but take this binding's
            // listener, so clicks there reach the same handler as this layout's views.
            this.layoutVipCard.layoutVipGrade.setOnClickListener(clickListener);
            this.layoutVipCard.layoutShortidxGrade.setOnClickListener(clickListener);
        }
        // The nested bindings run on every pass after this binding's own work, whichever bits were
        // set.
        executeBindingsOn(rechargeBinding);
        executeBindingsOn(layoutVipCard);
    }

    /**
     * All ones only until the constructor's invalidateAll replaces it with 0x8. Bits: 0x1
     * rechargeBinding changed, 0x2 layoutVipCard changed, 0x4 listener set, 0x8 full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
