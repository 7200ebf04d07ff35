/*
 * The dialog is centered and only displays the notice held in RoomViewModel's chat-room notice
 * LiveData, so a new notice set there while the dialog is open shows at once. It never changes the
 * notice itself.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.DialogChatRoomNoticeBinding;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

/**
 * The multi room's notice, as the room's view model holds it (message 1071).
 */
public class ChatRoomNoticeDF extends BaseDialogFragment {

    private DialogChatRoomNoticeBinding binding;

    public static ChatRoomNoticeDF newInstance() {
        return new ChatRoomNoticeDF();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_chat_room_notice, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // a new one is attached on recreation. A null notice shows as empty text.
        getViewModel(RoomViewModel.class).getChatRoomNoticeMutableLiveData().observe(getViewLifecycleOwner(),
                notice -> binding.tvNotice.setText(notice == null ? "" : notice.getNotice()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied in onStart, once the dialog window exists, using the windowWidth and
        // windowHeight inherited from BaseDialogFragment.
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }
}
