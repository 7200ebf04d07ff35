package com.zalveren.miaolive.ui.voiceroom.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.ActivityVoiceRoomSettingBinding;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.fragment.InputDF;
import com.zalveren.miaolive.ui.multiplayervideo.ChatRoomManagerListActivity;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomNotice;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM;
import com.zalveren.miaolive.ui.voiceroom.model.VrRoomSetting;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings of a voice room (extras "room_id", "server_id" and the user's role "room_mode", 100 for
 * the owner): its name, password and notice, boss access, automatic mic and the gift counter, sent
 * through the room server (1073, 1074), and its managers.
 */
public class VoiceRoomSettingActivity extends BaseActivity {

    private ActivityVoiceRoomSettingBinding binding;
    private VoiceRoomSettingVM viewModel;
    private int serverId;

    public static Intent getIntent(Context context, int roomId, int serverId, int roomMode) {
        return new Intent(context, VoiceRoomSettingActivity.class)
                .putExtra("room_id", roomId)
                .putExtra("server_id", serverId)
                .putExtra("room_mode", roomMode);
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.room_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_voice_room_setting);
        eventBusRegister();
        viewModel = new ViewModelProvider(this).get(VoiceRoomSettingVM.class);
        viewModel.setRoomId(getIntent().getIntExtra("room_id", 0));
        serverId = getIntent().getIntExtra("server_id", 0);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setRoomMode(getIntent().getIntExtra("room_mode", 0));
        binding.setClickCallback(this::onItemClick);
        binding.wheat8Switch.setOnClickListener(v -> sendSwitch(3, binding.wheat8Switch.isChecked()));
        binding.autoSwitch.setOnClickListener(v -> sendSwitch(4, binding.autoSwitch.isChecked()));
        binding.giftSumSwitch.setOnClickListener(v -> sendSwitch(5, binding.giftSumSwitch.isChecked()));
    }

    private void onItemClick(View v) {
        if (v == binding.itemLayout1) {
            input(R.string.room_name, 15, name -> {
                VrRoomSetting setting = newSetting(1);
                setting.setRoomName(name);
                viewModel.sendMsg(setting);
            });
        } else if (v == binding.itemLayout3) {
            input(R.string.room_password, 4, pwd -> {
                if (!pwd.matches("[0-9]{4}")) { // a viewer's password page takes exactly 4 digits
                    ToastUtils.showResToast(R.string.voice_room_password_digits);
                    return;
                }
                VrRoomSetting setting = newSetting(2);
                setting.setPwd(pwd);
                viewModel.sendMsg(setting);
            });
        } else if (v == binding.itemLayout5) {
            input(R.string.room_notice, 100, notice ->
                    viewModel.setRoomNotice(serverId, getString(R.string.room_notice), notice));
        } else if (v == binding.itemLayout6) {
            startActivity(ChatRoomManagerListActivity.getIntent(this, viewModel.getRoomId(), 2));
        }
    }

    private VrRoomSetting newSetting(int type) {
        VrRoomSetting setting = new VrRoomSetting(viewModel.getRoomId(), serverId);
        setting.setType(type);
        return setting;
    }

    private void sendSwitch(int type, boolean on) {
        VrRoomSetting setting = newSetting(type);
        setting.setGuest(type == 3 && on ? 1 : 0);
        setting.setAutoPhone(type == 4 && on ? 1 : 0);
        setting.setGiftCounter(type == 5 && on ? 1 : 0);
        viewModel.sendMsg(setting);
    }

    private void input(int title, int maxLength, InputDF.ConfirmListener listener) {
        Bundle args = new Bundle();
        args.putString("topTitle", getString(title));
        args.putInt("content_length", maxLength);
        InputDF inputDF = new InputDF();
        inputDF.setArguments(args);
        inputDF.setConfirmListener(listener);
        inputDF.show(getSupportFragmentManager());
    }

    /**
     * The room server's answer to a notice change (1073).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        if (event.getMsgType() == 1073 && event.getMsgContent() instanceof VoiceRoomNotice) {
            viewModel.updateRoomNotice((VoiceRoomNotice) event.getMsgContent());
        }
    }

    /**
     * The room server's answer to a setting change (1074).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VrRoomSetting setting) {
        viewModel.updateRoomInfo(setting);
    }
}
