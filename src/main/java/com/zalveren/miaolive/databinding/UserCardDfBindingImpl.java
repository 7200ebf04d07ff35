/*
 * Attaches one click listener, supplied as a layout variable, to ten views of a user card layout.
 * The constructor maps 49 views, clears the tags of the twelve views it binds, and creates ten
 * BindingClickListener instances, each holding this binding and a source id from 1 to 10.
 * executeBindings attaches those instances on a full refresh. A click comes back through
 * onItemClick, which reads mClickListener at that moment and forwards the clicked view to it.
 * Because of that late read, a new listener from setClick takes effect without reattaching
 * anything.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

/**
 * Implements ClickCallback so that each BindingClickListener created in the constructor can call
 * back into onItemClick with its source id.
 */
public class UserCardDfBindingImpl extends UserCardDfBinding implements com.zalveren.miaolive.click.BindingClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views looked up by id take slots 12 to 48, and slots 0 to
        // 11 hold the twelve views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickname_sex_level, 12);
        sViewsWithIds.put(R.id.card_bg, 13);
        sViewsWithIds.put(R.id.tv_family_name, 14);
        sViewsWithIds.put(R.id.rl_user_head, 15);
        sViewsWithIds.put(R.id.rl_user_headx, 16);
        sViewsWithIds.put(R.id.iv_level_bg, 17);
        sViewsWithIds.put(R.id.tv_anchor_level, 18);
        sViewsWithIds.put(R.id.iv_guard_head, 19);
        sViewsWithIds.put(R.id.iv_guard_bg, 20);
        sViewsWithIds.put(R.id.cl_week, 21);
        sViewsWithIds.put(R.id.week_star_bg, 22);
        sViewsWithIds.put(R.id.iv_week_star, 23);
        sViewsWithIds.put(R.id.iv_week_star_desc, 24);
        sViewsWithIds.put(R.id.guard_user_head, 25);
        sViewsWithIds.put(R.id.ll_idx_location, 26);
        sViewsWithIds.put(R.id.tv_idx, 27);
        sViewsWithIds.put(R.id.iv_short_icon, 28);
        sViewsWithIds.put(R.id.tv_location, 29);
        sViewsWithIds.put(R.id.ll_secret_layout, 30);
        sViewsWithIds.put(R.id.tv_secret_user, 31);
        sViewsWithIds.put(R.id.tv_secret_user_msg, 32);
        sViewsWithIds.put(R.id.tv_secret_user_vip, 33);
        sViewsWithIds.put(R.id.ll_anchor_category, 34);
        sViewsWithIds.put(R.id.iv_area_icon, 35);
        sViewsWithIds.put(R.id.iv_signed, 36);
        sViewsWithIds.put(R.id.tv_sign, 37);
        sViewsWithIds.put(R.id.tv_signature, 38);
        sViewsWithIds.put(R.id.ll_user_fans_cat, 39);
        sViewsWithIds.put(R.id.user_fans, 40);
        sViewsWithIds.put(R.id.user_cat_food, 41);
        sViewsWithIds.put(R.id.line, 42);
        sViewsWithIds.put(R.id.ll_action, 43);
        sViewsWithIds.put(R.id.layout_follow, 44);
        sViewsWithIds.put(R.id.layout_chat, 45);
        sViewsWithIds.put(R.id.layout_reply_rate, 46);
        sViewsWithIds.put(R.id.layout_order_time, 47);
        sViewsWithIds.put(R.id.iv_vip, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each mCallbackN wraps this binding with a fixed source id, and the suffix is not that id:
     * for example, mCallback15 carries 1 and mCallback22 carries 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public UserCardDfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 49 is one past the highest slot, which is 48 for iv_vip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private UserCardDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is tracked, so onFieldChange has
        // nothing to handle. Each cast takes the slot in the order the superclass constructor
        // declares its view fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.zalveren.miaolive.ui.view.FansGroupFlagView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.tg.base.view.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (com.tg.base.view.CircleImageView) bindings[19]
            , (com.tg.base.view.CircleImageView) bindings[4]
            , (com.tg.base.view.PhotoView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[36]
            , (com.tg.base.view.PhotoView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.tg.base.view.TwoLineTextView) bindings[41]
            , (com.tg.base.view.TwoLineTextView) bindings[40]
            , (com.zalveren.miaolive.ui.view.RoundProgressBar) bindings[22]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            );
        // These tags held the markers used to find the views during mapping; clearing them leaves
        // each view's tag free.
        this.fansGroupFlag.setTag(null);
        this.frameLayout.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivHead.setTag(null);
        this.ivMore.setTag(null);
        // Slot 1 is a ConstraintLayout with no public field; this class uses it only to clear its
        // tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlHead.setTag(null);
        this.rlRoot.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        this.hostFans.setTag(null);
        this.hostAction.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback18 = new com.zalveren.miaolive.click.BindingClickListener(this, 8);
        mCallback15 = new com.zalveren.miaolive.click.BindingClickListener(this, 1);
        mCallback22 = new com.zalveren.miaolive.click.BindingClickListener(this, 10);
        mCallback12 = new com.zalveren.miaolive.click.BindingClickListener(this, 4);
        mCallback20 = new com.zalveren.miaolive.click.BindingClickListener(this, 9);
        mCallback19 = new com.zalveren.miaolive.click.BindingClickListener(this, 6);
        mCallback16 = new com.zalveren.miaolive.click.BindingClickListener(this, 5);
        mCallback13 = new com.zalveren.miaolive.click.BindingClickListener(this, 2);
        mCallback17 = new com.zalveren.miaolive.click.BindingClickListener(this, 7);
        mCallback14 = new com.zalveren.miaolive.click.BindingClickListener(this, 3);
        // invalidateAll runs after every callback exists, because the bind it schedules attaches
        // them. The source ids end up as 1 ivMore, 2 ivCardBg, 3 ivHead, 4 rlHead, 5 frameLayout,
        // 6 fansGroupFlag, 7 tvName, 8 hostAction, 9 hostFans and 10 tvDes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only bit executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only id routed to a setter. The cast throws ClassCastException for
        // a value that is not an OnClickListener, and any other id returns false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener ClickListener) {
        // onItemClick reads this field at click time, so the new listener handles the next click
        // even before a rebind; bit 0x1 only records the change.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 on this binding are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next one and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ten wrappers never change, so attaching them on a full refresh is enough. After
        // setClick alone, dirtyFlags is 0x1, and 0x1 & 0x2 = 0 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fansGroupFlag.setOnClickListener(mCallback19);
            this.frameLayout.setOnClickListener(mCallback16);
            this.ivCardBg.setOnClickListener(mCallback13);
            this.ivHead.setOnClickListener(mCallback14);
            this.ivMore.setOnClickListener(mCallback15);
            this.rlHead.setOnClickListener(mCallback12);
            this.tvDes.setOnClickListener(mCallback22);
            this.tvName.setOnClickListener(mCallback17);
            this.hostFans.setOnClickListener(mCallback20);
            this.hostAction.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // All ten cases run the same steps, so the source id only tells which wrapper fired. A
        // click before any setClick, or after setClick(null), does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback15 on ivMore.
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback13 on ivCardBg.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback14 on ivHead.
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback12 on rlHead.
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback16 on frameLayout.
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback19 on fansGroupFlag.
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback17 on tvName.
            case 7: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback18 on hostAction.
            case 8: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from mCallback20 on hostFans.
            case 9: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback22 on tvDes. Any id outside 1 to 10 falls through
            // the switch and is ignored.
            case 10: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
