/*
 * Lists the user's followed anchors in a two-column grid fed by FollowAnchorVM live data. The view
 * model must be created in onCreate, before lazyLoad or swipe-to-refresh call it. Tapping an item
 * opens a RoomActivity intent chosen by the item type, with a follow_list of anchors near the
 * tapped position supplied by the view model. onResume reloads the list after a two-minute absence
 * or when a global or per-user flag asks for it. The anchors list is shared by the adapter and the
 * span lookup.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.model.VoiceItem;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.album.OnItemClickAdapter;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.BindingViewHolder;
import com.zalveren.miaolive.databinding.FollowFragmentBinding;
import com.zalveren.miaolive.majia.base.AppHomeActivity;
import com.zalveren.miaolive.model.FollowAnchorData;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.FollowAnchorAdapter;
import com.zalveren.miaolive.ui.vm.FollowAnchorVM;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表页
 */
public class FollowFragment extends BaseFollowFragment implements View.OnClickListener, ItemClickListener<Anchor> {

    private FollowFragmentBinding binding;
    private FollowAnchorVM viewModel;
    /**
     * This same list object backs FollowAnchorAdapter and the span lookup. renderData replaces its
     * contents in place so both keep seeing current data.
     */
    private final List<Anchor> anchors = new ArrayList<>();

    /**
     * Long.MAX_VALUE makes the elapsed-time check in onResume negative until the first onPause
     * records a real time.
     */
    private long lastPauseTime = Long.MAX_VALUE;

    /**
     * Stops the spinner and sets the binding's loading flag to whether the follow list has
     * entries. When isEmpty reports true, the method returns early and the grid keeps showing its
     * previous anchors.
     */
    private void renderData(FollowAnchorData anchorData) {
        final FollowFragmentBinding binding = this.binding;
        binding.swipeLayout.setRefreshing(false);
        binding.setLoading(anchorData.getFollowList().size() > 0);

        if (anchorData.isEmpty()) {
            return;
        }

        // The first data creates the adapter and attaches this fragment as its click listener.
        // Later data only notifies the existing adapter.
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter == null) {
            anchors.clear();
            anchors.addAll(anchorData.getFollowList());
            OnItemClickAdapter<Anchor, BindingViewHolder> followAnchorAdapter = new FollowAnchorAdapter(anchors);
            followAnchorAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(followAnchorAdapter);
        } else {
            anchors.clear();
            anchors.addAll(anchorData.getFollowList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToTop() {
        if (binding != null && binding.recyclerView != null) {
            scrollListToTop(binding.recyclerView);
        }
    }

    @Override
    public void lazyLoad() {
        initAndRefresh();
    }

    /**
     * Asks the view model for initial data and shows the spinner, which renderData turns off when
     * the live data emits.
     */
    public void initAndRefresh() {
        viewModel.initData();
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Anchor item, int position) {
        // Type 0 first fetches online info; type 1 opens the room with an extra argument 1; type 2
        // builds a voice room intent from the item's VoiceItem. Any other type does nothing.
        switch (item.getItemType()) {
            case 0:
                final Anchor finalItem = item;
                final int finalPosition = position;
                // The room is opened in doFinally, which runs after success or error. On success
                // the item first gets fresh flv, room, user and server values; on failure the room
                // opens with the item's existing fields.
                addDisposable(LiveApi.getOnlineInfoByUser(item.getUserIdx())
                        .doFinally(() -> {
                            final Intent intent = RoomActivity.getIntent(getActivity(), finalItem);
                            intent.putParcelableArrayListExtra("follow_list", viewModel.getAnchorsAroundMarker(finalPosition));
                            startActivity(intent);
                        })
                        .subscribe(online -> {
                            finalItem.setFlv(online.getFlv());
                            finalItem.setRoomId(online.getRoomId());
                            finalItem.setUserIdx(online.getUserIdx());
                            finalItem.setServerId(online.getServerId());
                        }));
                break;
            case 1:
                Intent intent = RoomActivity.getIntent(getActivity(), item, 1);
                intent.putParcelableArrayListExtra("follow_list", viewModel.getAnchorsAroundMarker(position));
                startActivity(intent);
                break;
            case 2:
                VoiceItem voiceItem = item.getVoiceItem();
                intent = RoomActivity.getVoiceIntent(getActivity(),
                        voiceItem.getRoomId(), voiceItem.getServerId(), voiceItem.getRoomName(), voiceItem.getRoomPic(), item.getUserIdx());
                intent.putParcelableArrayListExtra("follow_list", viewModel.getAnchorsAroundMarker(position));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void refreshAnchors() {
        viewModel.refresh();
    }

    @Override
    public void onClick(View v) {
        // Returns if the fragment is detached; otherwise any click switches the host activity to
        // its "home" tab.
        AppHomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null) {
            return;
        }
        homeActivity.toggleTab("home");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(FollowAnchorVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.follow_fragment, container, false);
        binding.setClickListener(this);
        ViewLayoutUtils.addStatusBarHeight(binding.appBarLayout, getActivity());
        binding.setLoading(true);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the pause time that onResume compares against its 120000 ms limit.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key prefixes the current user's idx, so each account has its own suggest flag.
        boolean suggestFollowAnchor = MmkvPrefs.getBoolean(User.get().getIdx() + "suggest_follow_anchor", false);
        // Refreshes if any of three conditions holds. Example: paused at time t and resumed at
        // t+150000, the elapsed 150000 ms exceeds 120000 and the list reloads. Each trigger is
        // then reset so it fires only once.
        if (AppHolder.getInstance().isRefreshFollowList() || System.currentTimeMillis() - lastPauseTime > 120000L || suggestFollowAnchor) {
            refreshAnchors();
            lastPauseTime = 0L;
            AppHolder.getInstance().setRefreshFollowList(false);
            MmkvPrefs.putBoolean(User.get().getIdx() + "suggest_follow_anchor", false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FollowFragmentBinding binding = this.binding;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads anchors by adapter position, which relies on the adapter sharing this
                // list. Types 5 and 6 span both columns; every other type takes one.
                Anchor anchor = anchors.get(position);
                if (anchor.getItemType() == 5 || anchor.getItemType() == 6) {
                    return 2;
                }
                return 1;
            }
        });
        binding.swipeLayout.setColorSchemeResources(R.color.color_primary);
        // The spinner started by the swipe gesture is stopped in renderData when new data arrives.
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.refresh());
        final FollowFragment fragment = this;
        // The observer uses the view lifecycle, so it is removed when the view is destroyed and it
        // never renders into a stale binding.
        viewModel.getFollowLiveData().observe(getViewLifecycleOwner(), data -> fragment.renderData(data));
    }
}
