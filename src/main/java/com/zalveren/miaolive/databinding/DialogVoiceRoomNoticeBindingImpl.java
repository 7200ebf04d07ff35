/*
 * Binds a RoomViewModel to the notice dialog by copying the title and notice text of the notice
 * LiveData's current value into two TextViews. A 64-bit dirtyFlags mask records what changed: bit
 * 0 when the observed LiveData reports a change, bit 1 when a new view model is set, and bit 2 for
 * a full invalidation. setViewModel and invalidateAll set their bit and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-registers the LiveData on
 * local field slot 0 and pushes both strings into the views.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomNotice;

public class DialogVoiceRoomNoticeBindingImpl extends DialogVoiceRoomNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * The -1 start value is overwritten at the end of the constructor, where invalidateAll leaves
     * only bit 2 set.
     */
    private long dirtyFlags = -1L;


    public DialogVoiceRoomNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array, and the constructor reads it as slot 0 the root
        // ConstraintLayout, slot 1 the title and slot 2 the notice text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogVoiceRoomNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local observable slot, which executeBindings uses for the notice
        // LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.noticeText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);

        // This makes the first executeBindings run with bit 2 set, so both text views are written
        // even if no view model has been set yet; in that case both receive null.
        invalidateAll();
    }

    private boolean onVoiceNoticeChanged(MutableLiveData<VoiceRoomNotice> livedata, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean processed = false;
        switch (localFieldId) {
            case 0: {
                processed = onVoiceNoticeChanged((MutableLiveData<VoiceRoomNotice>) observable, fieldId);
                break;
            }
        }
        return processed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = false;
        if (15 == variableId) {
            setViewModel((RoomViewModel) value);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<VoiceRoomNotice> voiceNoticeLiveData = null;
        String titleContent = null;
        String noticeContent = null;
        RoomViewModel roomViewModel = viewModel;
        VoiceRoomNotice roomNotice = null;

        // Any of the three bits triggers a full refresh. For example, after setViewModel the mask
        // is 0b110, which is nonzero, so the LiveData is fetched again. With a null view model,
        // null is registered on slot 0 and both texts are set to null.
        if ((dirtyFlags & 0b111L) != 0) {
            if (roomViewModel != null) {
                voiceNoticeLiveData = roomViewModel.getVoiceNoticeLiveData();
            }
            // Registration comes before reading the value, so later emissions of this LiveData set
            // bit 0 through onFieldChange and schedule another pass.
            updateLiveDataRegistration(0, voiceNoticeLiveData);

            if (voiceNoticeLiveData != null)
                roomNotice = voiceNoticeLiveData.getValue();

            if (roomNotice != null) {
                titleContent = roomNotice.getTitle();
                noticeContent = roomNotice.getNotice();
            }
        }

        if ((dirtyFlags & 0b111L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, noticeContent);
            TextViewBindingAdapter.setText(this.titleText, titleContent);
        }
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
            // The mask is assigned rather than ORed, so earlier bits are replaced by bit 2 alone;
            // nothing is lost, because executeBindings refreshes on any of the three bits.
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }
}
