/*
 * Abstract binding for a voice-room notice dialog that exposes its title and notice text views and
 * holds a bindable RoomViewModel. The subclass implements setViewModel and fills both text views
 * from the model's notice data.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

public abstract class DialogVoiceRoomNoticeBinding extends ViewDataBinding {

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected RoomViewModel viewModel;

    /**
     * The subclass constructor passes in the views it has already resolved; the local field count
     * goes straight through to ViewDataBinding.
     */
    protected DialogVoiceRoomNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noticeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeText = noticeText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable RoomViewModel viewModel);

}
