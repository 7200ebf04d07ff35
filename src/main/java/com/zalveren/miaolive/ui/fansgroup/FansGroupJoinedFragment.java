/*
 * Shows the fan groups the current user has joined and lets them clear invalid groups, read an
 * explanation page or open the fan-medal screen. onViewCreated first builds the list and adapter,
 * then loads the joined groups and asks the server whether the medal button should appear. Loaded
 * groups replace the list's contents in place, and the same button either clears invalid groups or
 * opens the explanation page, depending on whether the content layout is visible. Each request
 * goes through RxLife.toMain with this fragment and is added as a disposable.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.databinding.FragmentJoinFansgroupBinding;
import com.zalveren.miaolive.model.FansGroupBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的粉丝团
 */

public class FansGroupJoinedFragment extends BaseFragment implements ItemClickListener<FansGroupBean> {

    /**
     * These fields are set in onCreateView and initRecyclerView, so the request callbacks that use
     * them may only run after those methods.
     */
    private FragmentJoinFansgroupBinding binding;
    private List<FansGroupBean> fansGroups;
    private FansGroupAdapter adapter;

    /**
     * Clearing the invalid groups failed: the default error handling shows it.
     */
    static boolean onClearInvalidError(Throwable throwable) {
        return false;
    }

    /**
     * Loading the joined groups failed: the default error handling shows it.
     */
    static boolean onJoinedGroupsLoadError(Throwable throwable) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_fansgroup, container, false);
        // The layout's click listener calls onClick here, which switches on the button id.
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and adapter must exist before the load starts, because its success callback
        // clears and refills fansGroups and then notifies the adapter.
        initRecyclerView();
        loadJoinedFansGroups();

        checkFansMedalEntry();
    }

    private void loadFansGroupInfo() {
        // Asks the server to drop invalid fan data, shows the message it returns and then reloads,
        // so the list matches what remains.
        addDisposable(LiveApi.clearInvalidFansData(User.get().getIdx())
                .to(RxLife.toMain(this))
                .subscribe(message -> {
                    ToastUtils.showToast(message);
                    loadJoinedFansGroups();
                }, FansGroupJoinedErrorHandler.INSTANCE));
    }


    private void loadJoinedFansGroups() {
        // Requests the current user's joined groups, passing 1 as the second argument.
        addDisposable(LiveApi.getMyJoinedFansGroups(User.get().getIdx(), 1)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // The list is cleared and refilled in place, because the adapter holds this
                    // same list instance.
                    fansGroups.clear();
                    fansGroups.addAll(response.getList());
                    adapter.notifyDataSetChanged();

                    // The hidden flag is true when there are groups and false when there are none.
                    // With groups, the bottom button offers to clean invalid groups. With none, it
                    // offers to explain fan groups.
                    binding.setHidden(fansGroups.size() > 0);
                    binding.cancelButton.setText(fansGroups.size() > 0 ? R.string.clean_invalid_group : R.string.know_fans_group);
                }, FansGroupJoinedLoadErrorHandler.INSTANCE));
    }

    /**
     * Success does nothing. The join button is shown only when the error message parses to 100.
     * A missing or non-numeric message hides it.
     */
    private void checkFansMedalEntry() {
        addDisposable(LiveApi.getFansMedalButtonView(User.get().getIdx())
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                }, e -> {
                    boolean show;
                    try {
                        // A message of "100" shows the button. "101", " 100" or a null message
                        // fail the check or the parse and hide it.
                        show = Integer.parseInt(e.getLocalizedMessage()) == 100;
                    } catch (NumberFormatException ex) {
                        show = false;
                    }
                    if (show) {
                        binding.joinButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.joinButton.setVisibility(View.GONE);
                    }
                }));
    }

    private void initRecyclerView() {
        fansGroups = new ArrayList<>();
        // Starts hidden until the first load reports whether there are groups.
        binding.setHidden(true);
        adapter = new FansGroupAdapter(getActivity(), fansGroups);
        adapter.setOnItemClickListener(this);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, FansGroupBean item, int position) {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_joined_fg_bottom:
                // When the content layout is gone, the button clears invalid groups and reloads.
                // Otherwise it opens the explanation page in a web activity.
                if (binding.contentLayout.getVisibility() == View.GONE) {
                    loadFansGroupInfo();
                } else {
                    String url = ServerUrls.getBroadUrl("/H5/FansGr/explain");
                    WebActivity.startIntent(getActivity(), url);
                }

                break;
            case R.id.bt_setup_fans_medal:
                // The medal button opens FansMedalActivity from this fragment's activity.
                startActivity(new Intent(getActivity(), FansMedalActivity.class));
                break;

        }
    }
}
