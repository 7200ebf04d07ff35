/*
 * Binds the voice room settings screen to three layout variables: a view model whose room-info
 * LiveData fills the picture, name and three switches, a room mode integer that shows or hides
 * some item rows, and a click listener shared by ten item rows. Each setter and the LiveData
 * observer set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, then refreshes only the view groups whose bits are set. The bits are 0x1 for a room-info
 * value change, 0x2 for the view model, 0x4 for the room mode, 0x8 for the click listener and 0x10
 * for a full invalidate. Clicks reach onItemClick through per-row BindingClickListener objects and
 * are passed on to whatever listener is current at click time.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class ActivityVoiceRoomSettingBindingImpl extends ActivityVoiceRoomSettingBinding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings only has to resolve views inside this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 16 to 18 in the bindings
     * array; the tagged views take slots 0 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_pic, 16);
        sViewsWithIds.put(R.id.tv_room_pwd, 17);
        sViewsWithIds.put(R.id.tv_room_theme_name, 18);
    }
    /**
     * Slot 0, the layout root; it is kept here because the base binding exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiceRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, which matches the highest slot
        // index, 18, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the room-info LiveData, which is
        // registered as local id 0. The casts below must follow the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.tg.base.view.PhotoView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // leftover layout tags.
        this.itemLayout1.setTag(null);
        this.itemLayout10.setTag(null);
        this.itemLayout2.setTag(null);
        this.itemLayout3.setTag(null);
        this.itemLayout4.setTag(null);
        this.itemLayout5.setTag(null);
        this.itemLayout6.setTag(null);
        this.itemLayout7.setTag(null);
        this.itemLayout8.setTag(null);
        this.itemLayout9.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomPicView.setTag(null);
        this.autoSwitch.setTag(null);
        this.giftSumSwitch.setTag(null);
        this.wheat8Switch.setTag(null);
        this.roomNameView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Each listener carries its own source id, which onItemClick switches on. The
        // ids 1 to 10 follow the order of itemLayout1 to itemLayout10.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback10 = new BindingClickListener(this, 10);
        // Marks everything dirty so the first pass installs listeners, visibilities and room data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask tested in executeBindings (0x13, 0x14 and 0x10),
                // so a full invalidate refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it at once, so several setter calls made
        // together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 21, 10 and 4 are the generated ids for viewModel, roomMode and clickCallback; any
        // other id returns false so the caller learns the layout has no such variable. A value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM) variable);
        }
        else if (10 == variableId) {
            setRoomMode((Integer) variable);
        }
        else if (4 == variableId) {
            setClickCallback((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls under mask 0x13, so the next pass reads roomInfo from the new view model
            // and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRoomMode(@Nullable Integer RoomMode) {
        this.roomMode = RoomMode;
        synchronized(this) {
            // 0x4 falls under mask 0x14, which recomputes only the item row visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickCallback(@Nullable android.view.View.OnClickListener ClickCallback) {
        this.clickCallback = ClickCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x8 on its own; the listener is read from the field
            // in onItemClick on each click, so a new value takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers the roomInfo LiveData in;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onRoomInfoChange((androidx.lifecycle.MutableLiveData<com.zalveren.miaolive.model.ChatRoomFollowInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onRoomInfoChange(androidx.lifecycle.MutableLiveData<com.zalveren.miaolive.model.ChatRoomFollowInfo> ViewModelRoomInfo, int fieldId) {
        // fieldId 0 stands for the whole LiveData value changing; it sets 0x1 so the next pass
        // re-reads the room info.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so any change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.zalveren.miaolive.model.ChatRoomFollowInfo> viewModelRoomInfo = null;
        com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM viewModel = this.viewModel;
        boolean roomModeEqual100 = false;
        boolean roomModeEqual90 = false;
        boolean viewModelRoomInfoIsWheat8Equals1 = false;
        java.lang.Integer roomMode = this.roomMode;
        boolean viewModelRoomInfoIsAutoEquals1 = false;
        int viewModelRoomInfoIsWheat8 = 0;
        java.lang.String viewModelRoomInfoRoomPic = null;
        boolean viewModelRoomInfoIsGiftSumEquals1 = false;
        int viewModelRoomInfoIsGiftSum = 0;
        java.lang.String viewModelRoomInfoRoomName = null;
        boolean roomModeEqual100Or90 = false;
        com.zalveren.miaolive.model.ChatRoomFollowInfo viewModelRoomInfoValue = null;
        int roomMode100Or90Visibility = 0;
        int viewModelRoomInfoIsAuto = 0;
        int roomModeValue = 0;
        int roomMode100Visibility = 0;

        // Runs when the room info changed (0x1), the view model was replaced (0x2) or everything
        // was invalidated (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomInfo
                    viewModelRoomInfo = viewModel.getRoomInfo();
                }
                // Observes whatever LiveData is current in local slot 0, so its later changes
                // reach onFieldChange; with no view model, null is registered instead.
                updateLiveDataRegistration(0, viewModelRoomInfo);


                if (viewModelRoomInfo != null) {
                    // read viewModel.roomInfo.getValue()
                    viewModelRoomInfoValue = viewModelRoomInfo.getValue();
                }


                // With no LiveData or no value yet, the defaults stay in place: 0 for the flags
                // and null for the name and picture, so all three switches end up unchecked.
                if (viewModelRoomInfoValue != null) {
                    // read viewModel.roomInfo.getValue().isAuto
                    viewModelRoomInfoIsAuto = viewModelRoomInfoValue.getIsAuto();
                    // read viewModel.roomInfo.getValue().roomName
                    viewModelRoomInfoRoomName = viewModelRoomInfoValue.getRoomName();
                    // read viewModel.roomInfo.getValue().isGiftSum
                    viewModelRoomInfoIsGiftSum = viewModelRoomInfoValue.getIsGiftSum();
                    // read viewModel.roomInfo.getValue().isWheat8
                    viewModelRoomInfoIsWheat8 = viewModelRoomInfoValue.getIsWheat8();
                    // read viewModel.roomInfo.getValue().roomPic
                    viewModelRoomInfoRoomPic = viewModelRoomInfoValue.getRoomPic();
                }


                // read viewModel.roomInfo.getValue().isAuto == 1
                viewModelRoomInfoIsAutoEquals1 = (viewModelRoomInfoIsAuto) == (1);
                // read viewModel.roomInfo.getValue().isWheat8 == 1
                viewModelRoomInfoIsWheat8Equals1 = (viewModelRoomInfoIsWheat8) == (1);
                // read viewModel.roomInfo.getValue().isGiftSum == 1
                viewModelRoomInfoIsGiftSumEquals1 = (viewModelRoomInfoIsGiftSum) == (1);
        }
        // Runs when the room mode changed (0x4) or on a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                    // read roomMode
                    roomModeValue = ViewDataBinding.safeUnbox(roomMode);
                    // read roomMode == 100
                    roomModeEqual100 = (roomModeValue) == (100);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(roomModeEqual100) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read roomMode == 100 ? View.VISIBLE : View.GONE
                    roomMode100Visibility = ((roomModeEqual100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read roomMode == 90
                    roomModeEqual90 = (roomModeValue) == (90);


                    // read roomMode == 100 ? true : (roomMode == 90)
                    roomModeEqual100Or90 = (roomModeEqual100) ? (true) : (roomModeEqual90);
                    if((dirtyFlags & 0x14L) != 0) {
                        if(roomModeEqual100Or90) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read (roomMode == 100 || roomMode == 90) ? View.VISIBLE : View.GONE
                    roomMode100Or90Visibility = ((roomModeEqual100Or90) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener objects are final and never change, so they are only installed on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemLayout1.setOnClickListener(mCallback1);
            this.itemLayout10.setOnClickListener(mCallback10);
            this.itemLayout2.setOnClickListener(mCallback2);
            this.itemLayout3.setOnClickListener(mCallback3);
            this.itemLayout4.setOnClickListener(mCallback4);
            this.itemLayout5.setOnClickListener(mCallback5);
            this.itemLayout6.setOnClickListener(mCallback6);
            this.itemLayout7.setOnClickListener(mCallback7);
            this.itemLayout8.setOnClickListener(mCallback8);
            this.itemLayout9.setOnClickListener(mCallback9);
        }
        // Rows 4 and 6 to 9 have no visibility binding and keep whatever visibility the layout
        // gives them.
        if ((dirtyFlags & 0x14L) != 0) {

            this.itemLayout1.setVisibility(roomMode100Visibility);
            this.itemLayout10.setVisibility(roomMode100Or90Visibility);
            this.itemLayout2.setVisibility(roomMode100Visibility);
            this.itemLayout3.setVisibility(roomMode100Visibility);
            this.itemLayout5.setVisibility(roomMode100Visibility);
        }
        // The picture, name and switches all come from the values read under the same 0x13 mask
        // above; a switch is checked only when its flag equals exactly 1, so for example 2 leaves
        // it unchecked.
        if ((dirtyFlags & 0x13L) != 0) {

            com.zalveren.miaolive.util.ImageLoader.loadImage(this.roomPicView, viewModelRoomInfoRoomPic);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoSwitch, viewModelRoomInfoIsAutoEquals1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.giftSumSwitch, viewModelRoomInfoIsGiftSumEquals1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wheat8Switch, viewModelRoomInfoIsWheat8Equals1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameView, viewModelRoomInfoRoomName);
        }
    }
    // every item forwards its click to the click callback, if one is set
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // All ten ids take the same path, so the id only records which row was clicked; an id
        // outside 1 to 10 matches no case and does nothing. The view passed on is the clicked row,
        // which lets the listener tell rows apart.
        switch(sourceId) {
            case 3: {
                // Reads the field once into a local, so the null check and the call use the same
                // reference even if setClickCallback runs at the same moment.
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 6: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 4: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 8: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 7: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 1: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 9: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 5: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 2: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
            case 10: {
                android.view.View.OnClickListener clickCallback = this.clickCallback;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                }
                return;
            }
        }
    }
}
