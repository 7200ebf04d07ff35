/*
 * Rooms load once in onCreate from /Prize/LotteryRoomList for the current user. The result
 * replaces the contents of rooms, and the adapter is then notified. The running count arrives
 * separately as a sticky LotteryCount event, so a count posted before this screen opened is still
 * shown. A tap builds an Anchor from the row's room fields and opens RoomActivity with it.
 */
package com.zalveren.miaolive.ui.lottery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ActivityLotteryListBinding;
import com.zalveren.miaolive.databinding.ItemLotteryListBinding;
import com.zalveren.miaolive.model.LotteryCount;
import com.zalveren.miaolive.model.LotteryRoomModel;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms with a lottery running and how many are running; a tap enters the room.
 */
public class LotteryListActivity extends BaseActivity {

    private ActivityLotteryListBinding binding;
    /**
     * This list is handed to the adapter at creation. Loads change its contents in place and never
     * replace the object.
     */
    private final List<LotteryRoomModel> rooms = new ArrayList<>();
    private LotteryRoomAdapter adapter;

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.lottery_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_lottery_list);
        // Registration comes after the binding is inflated, because a sticky LotteryCount can be
        // delivered during registration and onEvent writes to the binding.
        eventBusRegister();
        adapter = new LotteryRoomAdapter(rooms);
        adapter.setOnItemClickListener((parent, view, room, position) -> {
            // The Anchor carries only the room id, user idx, small picture and nickname taken from
            // the row.
            Anchor anchor = new Anchor();
            anchor.setRoomId(room.getRoomid());
            anchor.setUserIdx(room.getUseridx());
            anchor.setSmallPic(room.getSmallPic());
            anchor.setAnchorName(room.getNickName());
            startActivity(RoomActivity.getIntent(this, anchor));
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The request is observed on the main thread and bound to this activity's lifecycle
        // through RxLife.
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Prize/LotteryRoomList"))
                .add("useridx", User.get().getIdx())
                .asResponseList(LotteryRoomModel.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Clearing first means a null result leaves an empty list rather than stale
                    // rows. Errors are ignored, so the list stays as it was.
                    rooms.clear();
                    if (list != null) rooms.addAll(list);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryCount count) {
        binding.tvLotteryCount.setText(getString(R.string.lottery_running_count, count.getCount()));
    }

    static class LotteryRoomAdapter extends BaseAdapter<LotteryRoomModel, ItemLotteryListBinding> {

        LotteryRoomAdapter(List<LotteryRoomModel> data) {
            super(data, R.layout.item_lottery_list);
        }

        @Override
        protected void bindItem(@NonNull ItemLotteryListBinding binding, LotteryRoomModel item, int position) {
            binding.avatarView.setImage(item.getSmallPic());
            binding.nickView.setText(item.getNickName());
            binding.lotteryNameView.setText(item.getLotName());
        }
    }
}
