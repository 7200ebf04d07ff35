/*
 * Loads the user's rooms once in onCreate, turns the answer into a flat list of header and room
 * rows with buildSections, and shows the rows through LiveRoomManagerAdapter. The two buttons of a
 * room row call enter or openSettings with that row's object. Each of these dispatches on the
 * object's class (LiveRoom, MyVoiceRoom, MyMultiRoom) to build the intent for that kind of room.
 * The sections list is shared with the adapter and refilled in place when the rooms load.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.databinding.ActivityLiveRoomManagerBinding;
import com.zalveren.miaolive.model.LiveRoom;
import com.zalveren.miaolive.model.LiveRoomManage;
import com.zalveren.miaolive.model.RoomManagerSection;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.LiveRoomManagerAdapter;
import com.zalveren.miaolive.ui.multiplayervideo.RoomSettingActivity;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity;
import com.zalveren.miaolive.ui.voiceroom.model.MyVoiceRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of the current user (LiveApi.getMyLiveRoom): the own live room, the live room the user
 * manages, the voice rooms and the multi rooms, each with its entry and its settings (for a live room,
 * its managers).
 */
public class LiveRoomManagerActivity extends BaseActivity {

    /**
     * Header rows hold a title and room rows hold a room object. Adapter positions index this list
     * directly.
     */
    private final List<RoomManagerSection> sections = new ArrayList<>();
    private LiveRoomManagerAdapter adapter;

    /**
     * The rooms could not be loaded: the default error handling shows it.
     */
    public static boolean handleError(Throwable throwable) {
        // Returns false for every error.
        return false;
    }

    /**
     * The list of the answer: a header before each kind of room the answer holds.
     */
    static List<RoomManagerSection> buildSections(LiveRoomManage manage, String[] titles) {
        // Titles are indexed 0 own room, 1 managed room, 2 voice rooms, 3 multi rooms, and the
        // sections keep that order. titles must hold at least four entries.
        List<RoomManagerSection> list = new ArrayList<>();
        // A single room is wrapped in a one-item list, so all four kinds go through addSection.
        addSection(list, titles[0], manage.getMyRoom() == null ? null : java.util.Collections.singletonList(manage.getMyRoom()));
        addSection(list, titles[1], manage.getMyManageRoom() == null ? null : java.util.Collections.singletonList(manage.getMyManageRoom()));
        addSection(list, titles[2], manage.getVoiceRoom());
        addSection(list, titles[3], manage.getMultiRoom());
        return list;
    }

    private static void addSection(List<RoomManagerSection> list, String title, List<?> rooms) {
        // A kind with no rooms, whether null or empty, gets no header either. For example, no own
        // room, one managed room and two voice rooms give: header, managed room, header, voice
        // room, voice room.
        if (rooms == null || rooms.isEmpty()) return;
        list.add(new RoomManagerSection(true, title));
        // Room rows keep the object untyped; enter and openSettings recover the type with
        // instanceof.
        for (Object room : rooms) list.add(new RoomManagerSection(false, room));
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.live_room_manage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLiveRoomManagerBinding binding = bindingInflate(R.layout.activity_live_room_manager);
        // The adapter gets two layouts, one for room rows and one for header rows.
        adapter = new LiveRoomManagerAdapter(R.layout.item_live_room_manager, R.layout.item_live_room_manager_head, sections);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // A header's title string would match no branch in enter or openSettings, so either
            // one would then do nothing.
            Object room = sections.get(position).getObject();
            if (view.getId() == R.id.enter_my_room) {
                enter(room);
            } else if (view.getId() == R.id.setting_manager) {
                openSettings(room);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        LiveApi.getMyLiveRoom()
                .to(RxLife.toMain(this))
                .subscribe(manage -> {
                    // The list is replaced rather than appended to. It is refilled in place
                    // because the adapter holds this same list.
                    sections.clear();
                    sections.addAll(buildSections(manage, new String[]{getString(R.string.my_live_room),
                            getString(R.string.managed_live_room), getString(R.string.my_voice_rooms),
                            getString(R.string.my_multi_rooms)}));
                    adapter.notifyDataSetChanged();
                }, LiveRoomManagerErrorHandler.instance);
    }

    private void enter(Object room) {
        // Stays null for any object that no branch below matches, and then nothing is started.
        Intent intent = null;
        if (room instanceof LiveRoom) {
            LiveRoom liveRoom = (LiveRoom) room;
            // RoomActivity takes an Anchor for a live room, so one is built from the room's
            // fields.
            Anchor anchor = new Anchor();
            anchor.setRoomId(liveRoom.getRoomId());
            anchor.setServerId(liveRoom.getServerId());
            anchor.setUserIdx(liveRoom.getUserIdx());
            anchor.setSmallPic(liveRoom.getPhoto());
            anchor.setAnchorName(liveRoom.getNickname());
            // The own room opens to go live.
            intent = RoomActivity.getIntent(this, anchor, liveRoom.getUserIdx() == User.get().getIdx());
        } else if (room instanceof MyVoiceRoom) {
            MyVoiceRoom voiceRoom = (MyVoiceRoom) room;
            // Voice rooms use their own intent builder, which takes the owner's user idx last.
            intent = RoomActivity.getVoiceIntent(this, voiceRoom.getRoomid(), voiceRoom.getServerId(),
                    voiceRoom.getNickname(), voiceRoom.getPhoto(), voiceRoom.getUseridx());
        } else if (room instanceof MyMultiRoom) {
            MyMultiRoom multiRoom = (MyMultiRoom) room;
            // Multi rooms use the overload that takes room id, server id, name and picture.
            intent = RoomActivity.getIntent(this, multiRoom.getRoomid(), multiRoom.getServerid(),
                    multiRoom.getRoomName(), multiRoom.getRoomPic());
        }
        if (intent != null) startActivity(intent);
    }

    private void openSettings(Object room) {
        if (room instanceof MyVoiceRoom) {
            MyVoiceRoom voiceRoom = (MyVoiceRoom) room;
            startActivity(VoiceRoomSettingActivity.getIntent(this, voiceRoom.getRoomid(), voiceRoom.getServerId(), voiceRoom.getLead()));
        } else if (room instanceof MyMultiRoom) {
            // The whole MyMultiRoom travels as an extra, which putExtra accepts only for a
            // serializable or parcelable type.
            startActivity(new Intent(this, RoomSettingActivity.class)
                    .putExtra("LIVEROOM_MANAGE_RACTIVITY_DATA", (MyMultiRoom) room));
        } else if (room instanceof LiveRoom) {
            // No room data is passed, so the own live room and the managed live room both open the
            // same screen.
            startActivity(new Intent(this, SettingManagerActivity.class)); // my live room's managers
        }
    }
}
