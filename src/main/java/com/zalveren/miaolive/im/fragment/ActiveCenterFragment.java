/*
 * Shows paged activity-center entries. load fetches one page and appends it to the list the
 * adapter shows, clearing the list first for page 1. It also records the server's total page count
 * and the next page to ask for. Pull-to-refresh restarts at page 1, and the load-more listener
 * keeps requesting pages until the next one passes totalPage.
 */
package com.zalveren.miaolive.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.databinding.ActiveCenterFragmentBinding;
import com.zalveren.miaolive.im.adapter.ActiveCenterAdapter;
import com.zalveren.miaolive.model.im.ActiveCenterData;
import com.zalveren.miaolive.net.LiveApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity center's list, a page at a time: pull to load it again, scroll to the end for the
 * next page.
 */
public class ActiveCenterFragment extends BaseFragment {

    private ActiveCenterFragmentBinding binding;
    private final List<ActiveCenterData> items = new ArrayList<>();
    private ActiveCenterAdapter adapter;
    /**
     * The next page to request, not the last one loaded; set to requestPage + 1 after each
     * successful load.
     */
    private int page = 1;
    private int totalPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.active_center_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ActiveCenterAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // For example, with totalPage 3: after page 3 loads, page is 4, so the listener
            // returns false and stops asking.
            if (page > totalPage) return false;
            load(page);
            return true;
        });
        binding.swipeLayout.setOnRefreshListener(() -> load(1));
        load(1);
    }

    private void load(int requestPage) {
        binding.recyclerView.setLoading(true);
        addDisposable(LiveApi.getActiveCenterList(requestPage)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    // The list is cleared only on success, so the old entries stay visible if a
                    // refresh fails.
                    if (requestPage == 1) items.clear();
                    if (pageList.getList() != null) items.addAll(pageList.getList());
                    totalPage = pageList.getTotalPage();
                    page = requestPage + 1;
                    adapter.notifyDataSetChanged();
                    binding.swipeLayout.setRefreshing(false);
                    binding.recyclerView.setLoading(false);
                }, throwable -> {
                    // On failure page is unchanged, so the next scroll to the end retries the same
                    // page.
                    binding.swipeLayout.setRefreshing(false);
                    binding.recyclerView.setLoading(false);
                }));
    }
}
