package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivityUserHideSettingBinding;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hide mode, opened from Settings: hide me in rooms (switch_room, row layout1) and hide my entry (switch_enter, row
 * layout2) in all rooms, sent as room invisibility of all rooms (flag 1) as AllRoomFragment sends it; the switches
 * start from the state the room server gave at login (1081) and follow its answer (20906).
 */
public class UserHideSettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUserHideSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_user_hide_setting);
        eventBusRegister();
        binding.setClickListener(this);
        // Set before the listeners are attached, so the starting state sends nothing.
        binding.switchRoom.setChecked(User.get().getRoomHideState() == 1);
        binding.switchEnter.setChecked(User.get().getEnterHideState() == 1);
        CompoundButton.OnCheckedChangeListener send = (button, checked) -> {
            // Only a pressed switch sends; setChecked in onEvent leaves the switch unpressed, so
            // the server's answer does not go back out.
            if (!button.isPressed()) return;
            // Both current states go out in every request, the entry state before the room state,
            // so flipping one switch also repeats the other.
            BaseSocket.getInstance().roomInvisible(0, 1, binding.switchEnter.isChecked() ? 1 : 0,
                    binding.switchRoom.isChecked() ? 1 : 0, 0);
        };
        binding.switchRoom.setOnCheckedChangeListener(send);
        binding.switchEnter.setOnCheckedChangeListener(send);
    }

    /** A row's tap works its switch, as a tap on the switch does. */
    @Override
    public void onClick(View v) {
        // Any view other than layout1 works the entry switch.
        CompoundButton toggle = v == binding.layout1 ? binding.switchRoom : binding.switchEnter;
        // The switch is pressed only while toggle runs, so the shared listener treats the change
        // as the user's.
        toggle.setPressed(true);
        toggle.toggle();
        toggle.setPressed(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        if (event.getMsgType() != 20906) return;
        RoomInvisible invisible = (RoomInvisible) event.getMsgContent();
        // Answers for other users or with another visibility type are ignored.
        if (invisible.getUseridx() != User.get().getIdx() || invisible.getVisType() != 1) return;
        // User is updated so the next time the screen opens it starts from this answer.
        User.get().setEnterHideState(invisible.getEnterinvisible());
        User.get().setRoomHideState(invisible.getRoominvisible());
        binding.switchEnter.setChecked(invisible.getEnterinvisible() == 1);
        binding.switchRoom.setChecked(invisible.getRoominvisible() == 1);
    }
}
