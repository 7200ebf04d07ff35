/*
 * Lists the users the current user follows, with a search field over the list. follows holds the
 * full server list and shown the filtered subset that the adapter displays. Every load, edit and
 * unfollow ends in filter, which rebuilds shown from follows. Adapter positions therefore index
 * shown. A row tap opens the room when the user is live, using fresh online info. Otherwise, or
 * when that info cannot be had, it opens the user's page.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.MeFollowActivityBinding;
import com.zalveren.miaolive.model.Fans;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.MeFollowFansAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the current user follows, filtered by the search field: a tap enters the room of a user
 * who is live or opens the user's page, the follow button unfollows.
 */
public class MeFollowActivity extends BaseActivity {

    private MeFollowActivityBinding binding;
    /**
     * The full list from the last load; it is never shown directly, only through filter.
     */
    private final List<Fans> follows = new ArrayList<>();
    /**
     * The list the adapter holds, rebuilt in place by filter; adapter positions index this list,
     * not follows.
     */
    private final List<Fans> shown = new ArrayList<>();
    private MeFollowFansAdapter adapter;

    /**
     * Unfollowing the user at this position failed: the server's message is shown.
     */
    public static boolean handleUserError(int index, Throwable throwable) {
        // The index is not used. Returning true marks the error as handled once the message is
        // shown.
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.my_follow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.me_follow_activity);
        adapter = new MeFollowFansAdapter(shown, true);
        adapter.setOnItemClickListener((parent, view, user, position) -> open(position));
        // This two-argument listener belongs to the row's follow button; the four-argument
        // listener above is the row tap.
        adapter.setOnItemClickListener((view, position) -> unfollow(position));
        binding.followRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.followRecyclerView.setAdapter(adapter);
        binding.swipeLayout.setOnRefreshListener(this::loadFollows);
        // Clearing the text fires the watcher, so the full list comes back through filter.
        binding.tvDelete.setOnClickListener(v -> binding.username.setText(""));
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        loadFollows();
    }

    private void loadFollows() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Fans/FollowList"))
                .add("useridx", User.get().getIdx())
                .asResponsePageList(Fans.class)
                .to(RxLife.toMain(this))
                .subscribe(page -> {
                    binding.swipeLayout.setRefreshing(false);
                    follows.clear();
                    if (page.getList() != null) follows.addAll(page.getList());
                    // Filtering after each load keeps the current search text applied to the fresh
                    // list.
                    filter();
                }, new MeFollowErrorHandler(this));
    }

    /**
     * Shows the follows whose name or idx contains the search text.
     */
    private void filter() {
        // The text is trimmed before matching, and null text counts as empty, which shows
        // everything.
        String key = binding.username.getText() == null ? "" : binding.username.getText().toString().trim();
        shown.clear();
        for (Fans user : follows) {
            // The match is a case-sensitive substring test on the name or the idx. For example,
            // the key "12" matches idx 3125. String.valueOf keeps a null name from throwing.
            if (key.isEmpty() || String.valueOf(user.getAnchorName()).contains(key)
                    || String.valueOf(user.getUserIdx()).contains(key)) {
                shown.add(user);
            }
        }
        adapter.notifyDataSetChanged();
        // Set from the filtered list, so a search with no match shows the empty state even when
        // the user follows others.
        binding.setHasItems(!shown.isEmpty());
    }

    /**
     * States 6 to 8 are live: the room opens on the user's current online info.
     */
    private void open(int position) {
        Fans user = shown.get(position);
        // For example, state 5 or 9 opens the user's page at once, while 7 fetches the online
        // info.
        if (user.getMyState() < 6 || user.getMyState() > 8) {
            startActivity(UserCenterActivity.getIntent(this, user.getUserIdx()));
            return;
        }
        LiveApi.getOnlineInfoByUser(user.getUserIdx())
                .to(RxLife.toMain(this))
                .subscribe(online -> {
                    // The room, server and stream come from the fresh online info; the picture and
                    // name come from the list row.
                    Anchor anchor = new Anchor();
                    anchor.setUserIdx(online.getUserIdx());
                    anchor.setRoomId(online.getRoomId());
                    anchor.setServerId(online.getServerId());
                    anchor.setFlv(online.getFlv());
                    anchor.setSmallPic(user.getSmallPic());
                    anchor.setAnchorName(user.getAnchorName());
                    startActivity(RoomActivity.getIntent(this, anchor));
                }, new MeFollowPageErrorHandler(this, position));
    }

    private void unfollow(int position) {
        Fans user = shown.get(position);
        // Follow type 2 unfollows; the fans screen uses 1 to follow.
        LiveApi.followUser(user.getUserIdx(), 2)
                .to(RxLife.toMain(this))
                .subscribe(code -> {
                    // Removed from the full list and then refiltered, so the row leaves shown
                    // without a reload.
                    follows.remove(user);
                    filter();
                }, new MeFollowUserErrorHandler(position));
    }

    /**
     * The follows could not be loaded: the empty page is shown.
     */
    public boolean handleError(Throwable throwable) {
        // Returning false leaves the error to the default handling after the empty state is shown.
        binding.swipeLayout.setRefreshing(false);
        binding.setHasItems(false);
        return false;
    }

    /**
     * The online info of the user at this position could not be had: the user's page opens
     * instead.
     */
    public boolean openUserCenter(int index, Throwable throwable) {
        // The index is the position open was called with, read again from shown.
        startActivity(UserCenterActivity.getIntent(this, shown.get(index).getUserIdx()));
        return true;
    }
}
