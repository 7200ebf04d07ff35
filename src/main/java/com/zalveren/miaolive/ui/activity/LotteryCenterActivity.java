/*
 * Lists the lottery rewards the current user has won and lets a tap claim one. The list is fetched
 * over HTTP into a list that the adapter shares. A tap sends a socket message rather than an HTTP
 * request. The server's DrawLotReward answer arrives through EventBus, shows a toast when the
 * status is 1 and always reloads the list, so the claimed reward's new state comes from the
 * server.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.ActivityLotteryCenterBinding;
import com.zalveren.miaolive.model.DrawLotReward;
import com.zalveren.miaolive.model.LotteryCenterModel;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.LotteryCenterAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery rewards the current user won; a tap claims one through the room server (1067), whose
 * answer (DrawLotReward) reloads the list.
 */
public class LotteryCenterActivity extends BaseActivity {

    /**
     * The same list instance is held by the adapter, so the list is refilled in place and never
     * reassigned.
     */
    private final List<LotteryCenterModel.ResultBean> rewards = new ArrayList<>();
    private LotteryCenterAdapter adapter;

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.lottery_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLotteryCenterBinding binding = bindingInflate(R.layout.activity_lottery_center);
        eventBusRegister();
        adapter = new LotteryCenterAdapter(rewards, this);
        // The position indexes rewards directly, because the adapter shows that exact list.
        adapter.setOnItemClickListener((view, position) -> claim(rewards.get(position)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        loadRewards();
    }

    /**
     * The answer replaces the whole list. A failed request is ignored, so the rows already shown
     * stay as they were.
     */
    private void loadRewards() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Prize/PrizeCenterList"))
                .add("useridx", User.get().getIdx())
                .asResponse(LotteryCenterModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    rewards.clear();
                    // A null result leaves the list empty rather than failing, so the page shows
                    // no rows.
                    if (model.getResult() != null) rewards.addAll(model.getResult());
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    private void claim(LotteryCenterModel.ResultBean reward) {
        // The claim goes over the room socket as message 1067 with the user idx and the lot id
        // widened to long; nothing changes locally until the DrawLotReward answer arrives.
        BaseSocket.getInstance().sendMsg(1067, User.get().getIdx(), (long) reward.getLot_Id());
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly. Any status reloads the
     * list, but only status 1 shows the received toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawLotReward reward) {
        if (reward.getStatus() == 1) ToastUtils.showResToast(R.string.lottery_reward_received);
        loadRewards();
    }
}
