/*
 * The MyMultiRoom from the intent seeds the view model, whose LiveData keeps the name and notice
 * text current. Tapping either field opens InputDF with a starting value and a length limit, and
 * confirming it calls the view model to send the change. A new name appears only once the server's
 * MrRoomSetting answer arrives on EventBus. The managers entry opens ChatRoomManagerListActivity
 * for this room with room type 0.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.ActivityRoomSettingBinding;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.fragment.InputDF;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrRoomSetting;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.multiplayervideo.vm.RoomSettingVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings of a multi room (extra "LIVEROOM_MANAGE_RACTIVITY_DATA", its MyMultiRoom): its name and
 * notice, sent through the room server, and its managers.
 */
public class RoomSettingActivity extends BaseActivity {

    private RoomSettingVM viewModel;

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.room_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRoomSettingBinding binding = bindingInflate(R.layout.activity_room_setting);
        eventBusRegister();
        viewModel = new ViewModelProvider(this).get(RoomSettingVM.class);
        // The input dialogs below take their starting text from this intent object, not from the
        // view model's live data.
        MyMultiRoom room = getIntent().getParcelableExtra("LIVEROOM_MANAGE_RACTIVITY_DATA");
        viewModel.updateMyMultiRoom(room);
        viewModel.getMyMultiRoomLiveData().observe(this, myRoom -> {
            binding.tvRoomName.setText(myRoom.getRoomName());
            binding.tvRoomNotice.setText(myRoom.getRoomNotice() == null ? "" : myRoom.getRoomNotice().getContent());
        });
        // The name is limited to 15 characters and the notice to 100. The limit reaches InputDF as
        // content_length.
        binding.tvRoomName.setOnClickListener(v -> input(R.string.room_name, room.getRoomName(), 15,
                viewModel::sendRoomName));
        binding.tvRoomNotice.setOnClickListener(v -> input(R.string.room_notice,
                room.getRoomNotice() == null ? "" : room.getRoomNotice().getContent(), 100, viewModel::updateNotice));
        binding.tvRoomManager.setOnClickListener(v ->
                startActivity(ChatRoomManagerListActivity.getIntent(this, room.getRoomid(), 0)));
    }

    /**
     * These argument keys are what InputDF reads. A null content is passed as an empty string, so
     * the dialog opens blank.
     */
    private void input(int title, String content, int maxLength, InputDF.ConfirmListener listener) {
        Bundle args = new Bundle();
        args.putString("topTitle", getString(title));
        args.putString("content", content == null ? "" : content);
        args.putInt("content_length", maxLength);
        InputDF inputDF = new InputDF();
        inputDF.setArguments(args);
        inputDF.setConfirmListener(listener);
        inputDF.show(getSupportFragmentManager());
    }

    /**
     * The room server's answer to a name change (1072): a success shows the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MrRoomSetting setting) {
        // An nRet of 0 is the only success. Any other value shows the failure toast and leaves the
        // shown name unchanged.
        if (setting.getNRet() == 0) {
            viewModel.setRoomName(setting.getSzTitle());
            ToastUtils.showResToast(R.string.change_success);
        } else {
            ToastUtils.showResToast(R.string.change_fail);
        }
    }
}
