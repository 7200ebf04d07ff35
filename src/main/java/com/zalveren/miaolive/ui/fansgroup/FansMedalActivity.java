/*
 * Loads the current user's joined fans groups into a list shown by FansMedalAdapter. A tap sends a
 * wear or take-off request, and every success reloads the whole list, so the shown state follows
 * the server. Requests go through RxLife tied to this activity, so results arrive on the main
 * thread and stop with it.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.ActivityFansMedalBinding;
import com.zalveren.miaolive.model.FansGroupBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.ui.adapter.FansMedalAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The fans medals of the groups the current user joined; a tap wears that medal, or takes it off
 * when it is worn.
 */
public class FansMedalActivity extends BaseActivity {

    /**
     * Given to the adapter at creation and refilled in place by loadMedals.
     */
    private final List<FansGroupBean> medals = new ArrayList<>();
    private FansMedalAdapter adapter;

    /**
     * The medals could not be loaded: the default error handling shows it.
     */
    static boolean onMedalsLoadError(Throwable throwable) {
        return false;
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.fans_medal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFansMedalBinding binding = bindingInflate(R.layout.activity_fans_medal);
        adapter = new FansMedalAdapter(medals);
        adapter.setOnItemClickListener((parent, view, medal, position) -> wear(medal));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so its result has somewhere to
        // show.
        loadMedals();
    }

    private void loadMedals() {
        LiveApi.getMyJoinedFansGroups(User.get().getIdx(), 1)
                .to(RxLife.toMain(this))
                .subscribe(groups -> {
                    // A null list from the server leaves the list empty rather than keeping the
                    // old items.
                    medals.clear();
                    if (groups.getList() != null) medals.addAll(groups.getList());
                    adapter.notifyDataSetChanged();
                }, FansMedalErrorHandler.INSTANCE);
    }

    private void wear(FansGroupBean medal) {
        // iswear flips the medal's state: a medal with iswear 1 sends 0 and is taken off, any
        // other value sends 1; success reloads the list, failure toasts the error's message.
        TypedFactory.parseE(ServerUrls.getBroadUrl("/FansGroup/WearMedal"))
                .add("useridx", User.get().getIdx())
                .add("anchoridx", medal.getAnchoridx())
                .add("iswear", medal.getIswear() == 1 ? 0 : 1)
                .asResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(message -> loadMedals(), throwable -> ToastUtils.showToast(throwable.getMessage()));
    }
}
