/*
 * Lists the current user's fans, refreshed by swipe, with a tip banner that can be closed. A row
 * tap opens the fan's user page. The row's follow button follows the fan back, unless the two
 * users already follow each other. A successful follow marks the row as mutual locally instead of
 * reloading the list. A failed list load shows the empty page; a failed follow shows the server's
 * message.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.MeFansActivityBinding;
import com.zalveren.miaolive.model.Fans;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.MeFollowFansAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's fans: a tap opens the fan's page, the follow button follows the fan back.
 */
public class MeFansActivity extends BaseActivity {

    private MeFansActivityBinding binding;
    private final List<Fans> fans = new ArrayList<>();
    private MeFollowFansAdapter adapter;

    /**
     * Following the fan at this position failed: the server's message is shown.
     */
    public static boolean handleUserError(int index, Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.my_fans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.me_fans_activity);
        adapter = new MeFollowFansAdapter(fans);
        // This is the row tap (the four-argument listener); the two-argument listener below
        // belongs to the follow button.
        adapter.setOnItemClickListener((parent, view, fan, position) ->
                startActivity(UserCenterActivity.getIntent(this, fan.getUserIdx())));
        adapter.setOnItemClickListener((view, position) -> followBack(position));
        binding.myFansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.myFansRecyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> binding.rlFansTip.setVisibility(View.GONE));
        // Swipe refresh and the first load use the same request, and each answer replaces the
        // whole list.
        binding.swipeLayout.setOnRefreshListener(this::loadFans);
        loadFans();
    }

    private void loadFans() {
        LiveApi.getFansList()
                .to(RxLife.toMain(this))
                .subscribe(page -> {
                    binding.swipeLayout.setRefreshing(false);
                    fans.clear();
                    if (page.getList() != null) fans.addAll(page.getList());
                    adapter.notifyDataSetChanged();
                    // The empty state follows the refilled list, so an answer with no fans shows
                    // the empty page.
                    binding.setEmpty(fans.isEmpty());
                }, new MeFansErrorHandler(this));
    }

    private void followBack(int position) {
        Fans fan = fans.get(position);
        // A value above 0 means the fan is already followed back, so no request is sent.
        if (fan.getEachFans() > 0) return;
        // Follow type 1 follows; the follow list screen uses 2 to unfollow.
        LiveApi.followUser(fan.getUserIdx(), 1)
                .to(RxLife.toMain(this))
                .subscribe(code -> {
                    // Set locally so that only this row redraws; the list is not reloaded.
                    fan.setEachFans(1);
                    adapter.notifyItemChanged(position);
                }, new MeFansUserErrorHandler(position));
    }

    /**
     * The fans could not be loaded: the empty page is shown.
     */
    public boolean handleError(Throwable throwable) {
        // Returning false leaves the error to the default handling after the page has been
        // switched to empty.
        binding.swipeLayout.setRefreshing(false);
        binding.setEmpty(true);
        return false;
    }
}
