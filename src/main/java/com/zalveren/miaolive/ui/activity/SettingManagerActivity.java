package com.zalveren.miaolive.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.LiveRoom;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventDismiss;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.SettingManagerAdapter;
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The managers of the current user's live room. A long press asks, then removes the manager
 * through the room server, whose answer (EventDismiss) updates the list.
 */
public class SettingManagerActivity extends BaseActivity {

    private final List<LiveRoom> managers = new ArrayList<>();
    private SettingManagerAdapter adapter;
    private View emptyView;
    private int pendingPosition = -1;

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.room_managers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_manager);
        eventBusRegister();
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.recycler_view);
        adapter = new SettingManagerAdapter(managers, this);
        adapter.setLongClickListener((position, userIdx, roomId) -> confirmDismiss(position, userIdx));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Live/ManagerList"))
                .add("useridx", User.get().getIdx())
                .asResponseList(LiveRoom.class)
                .to(RxLife.toMain(this))
                .subscribe(rooms -> {
                    managers.clear();
                    if (rooms != null) managers.addAll(rooms);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(managers.isEmpty() ? View.VISIBLE : View.GONE);
                }, new SettingManagerErrorHandler(this));
    }

    private void confirmDismiss(int position, int userIdx) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(R.string.room_managers,
                getString(R.string.dismiss_manager_confirm, managers.get(position).getNickname()),
                R.string.cancel, R.string.ok);
        dialog.setClickListener((d, which) -> {
            if (which != DialogInterface.BUTTON_POSITIVE) return;
            pendingPosition = position;
            BaseSocket.getInstance().dismissManager(User.get().getIdx(), userIdx);
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The managers could not be loaded: the empty page is shown.
     */
    public boolean showEmptyState(Throwable throwable) {
        emptyView.setVisibility(View.VISIBLE);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDismiss event) {
        if (!event.isSuccess()) {
            ToastUtils.showToast(event.getErrMsg());
            return;
        }
        if (pendingPosition >= 0 && pendingPosition < managers.size()) {
            managers.remove(pendingPosition);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(managers.isEmpty() ? View.VISIBLE : View.GONE);
        }
        pendingPosition = -1;
    }
}
