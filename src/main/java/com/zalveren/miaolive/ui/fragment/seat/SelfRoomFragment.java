/*
 * Shows two hide switches and keeps them in step with the server. Their starting state comes from
 * the RoomHideInfo argument through the enterHidden and roomHidden hooks. A user's touch sends
 * both switch states with the room id and scope. The server's 20906 answer for the current user
 * and the same scope sets the switches again. Subclasses override scope and the two hooks to reuse
 * this flow for other settings.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.RoomHideInfo;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hide settings for this room: hide my entry and hide me in the room, sent as room invisibility
 * (all-rooms flag 0). Arguments: "room_id" and the current flags as "event_hide_state".
 */
public class SelfRoomFragment extends BaseFragment {

    /**
     * Protected so subclasses can use them. They are null until onViewCreated, which onEvent
     * checks before touching them.
     */
    protected CompoundButton enterSwitch;
    protected CompoundButton roomSwitch;

    public static SelfRoomFragment newInstance(Bundle args) {
        SelfRoomFragment fragment = new SelfRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 0 for this room, 1 for all rooms.
     */
    protected int scope() {
        return 0;
    }

    /**
     * Hook for the starting state of the entry switch; AllRoomFragment reads the all-rooms flag
     * instead.
     */
    protected boolean enterHidden(RoomHideInfo state) {
        return state.isSelfEnterState();
    }

    protected boolean roomHidden(RoomHideInfo state) {
        return state.isSelfRoomState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hide_room, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enterSwitch = view.findViewById(R.id.sw_hide_enter);
        roomSwitch = view.findViewById(R.id.sw_hide_room);
        // Without the "event_hide_state" argument the switches keep their layout defaults.
        RoomHideInfo state = (RoomHideInfo) requireArguments().getSerializable("event_hide_state");
        if (state != null) {
            // These are set before any listener is attached, so the starting state is not sent.
            enterSwitch.setChecked(enterHidden(state));
            roomSwitch.setChecked(roomHidden(state));
        }
        CompoundButton.OnCheckedChangeListener send = (button, checked) -> {
            // Only a pressed button sends, so the setChecked calls in onEvent do not echo back to
            // the server.
            if (!button.isPressed()) return;
            // Both switches are always sent together, whichever one changed; for example, entry on
            // and room off in this room sends room id, 0, 1, 0, 0.
            BaseSocket.getInstance().roomInvisible(requireArguments().getInt("room_id"), scope(),
                    enterSwitch.isChecked() ? 1 : 0, roomSwitch.isChecked() ? 1 : 0, 0);
        };
        enterSwitch.setOnCheckedChangeListener(send);
        roomSwitch.setOnCheckedChangeListener(send);
    }

    /**
     * The server's answer (20906) for the current user sets the switches of its scope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        if (event.getMsgType() != 20906 || enterSwitch == null) return;
        RoomInvisible invisible = (RoomInvisible) event.getMsgContent();
        // Answers for other users and for the other scope are ignored; for example,
        // AllRoomFragment (scope 1) skips an answer with visType 0.
        if (invisible.getUseridx() != User.get().getIdx() || invisible.getVisType() != scope()) return;
        enterSwitch.setChecked(invisible.getEnterinvisible() == 1);
        roomSwitch.setChecked(invisible.getRoominvisible() == 1);
    }
}
