/*
 * Shows an anchor's profile as a list in a RecyclerView. The host calls updateUserInfo, which
 * rebuilds the item list from the given UserInfo, refreshes the adapter and then requests guard
 * data asynchronously. When guards arrive, the placeholder row at position 1 is replaced. An
 * adapter click passes an int that is treated as an item type, and type 1 opens the iron fans web
 * page for this anchor.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.databinding.UserDetailFragmentBinding;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.UserInfoBean;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.AnchorDetailAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class AnchorBaseInfoFragment extends BaseFragment {

    private UserInfo userInfo;
    /**
     * The adapter holds this same list, so clearing and adding here change what it displays once
     * it is notified.
     */
    private List<UserInfoBean> items = new ArrayList<>();
    private AnchorDetailAdapter adapter;

    private UserDetailFragmentBinding binding;

    /**
     * Only type 1 does anything, and only when user base data exists; the page receives the anchor
     * index and show_type 2.
     */
    private void openIronFansPage(int type) {
        switch (type) {
            case 1: {
                if (userInfo != null && userInfo.getUserBase() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("anchor_idx", userInfo.getUserBase().getUserIdx());
                    bundle.putInt("show_type", 2);
                    intent.putExtras(bundle);
                    intent.putExtra("web_type", "web_iron_fans");
                    startActivity(intent);
                }
            }
            break;
            default:
                break;
        }
    }

    private void loadGuardRank() {
        // The filter drops an empty guard list and leaves the placeholder in place; set(1) relies
        // on fillItems putting the guard row at index 1.
        LiveApi.getMyGuards(userInfo.getUserBase().getUserIdx())
                .filter(v -> v.size() > 0)
                .to(RxLife.toMain(this))
                .subscribe(v -> {
                    items.set(1, new UserInfoBean(8, getString(R.string.guard_rank), v));
                    adapter.notifyItemChanged(1);
                });

    }

    /**
     * The order is header, guard placeholder, a type 6 row, then the IDX, sex, optional family,
     * consume and cat food rows. A missing family name skips that row and moves the later rows up
     * by one.
     */
    private void fillItems() {
        items.add(new UserInfoBean(userInfo));
        items.add(new UserInfoBean(8, getString(R.string.guard_rank), new ArrayList<>()));
        items.add(new UserInfoBean(6));
        items.add(new UserInfoBean(3, "IDX", String.valueOf(userInfo.getUserBase().getUserIdx())));
        String[] sex = getResources().getStringArray(R.array.sex);
        // Gender 1 selects sex[1]; any other value, such as 0 or 2, selects sex[0].
        items.add(new UserInfoBean(3, getString(R.string.sex), userInfo.getUserBase().getGender() == 1 ? sex[1] : sex[0]));
        if (CommonUtils.isNotEmpty(userInfo.getFamilyInfo().getFamilyName())) {
            items.add(new UserInfoBean(3, getString(R.string.family), userInfo.getFamilyInfo().getFamilyName()));
        }
        items.add(new UserInfoBean(3, getString(R.string.consume), NumberFormatUtil.formatNumber(getActivity(), userInfo.getUserOther().getConsume())));
        items.add(new UserInfoBean(3, getString(R.string.cat_food), NumberFormatUtil.formatNumber(getActivity(), userInfo.getUserOther().getCatFood())));
    }

    public void updateUserInfo(UserInfo userInfo) {
        // When the fragment is not attached, the new data is dropped entirely; the adapter exists
        // only after onViewCreated.
        if (isAdded()) {
            this.userInfo = userInfo;
            items.clear();
            fillItems();
            adapter.notifyDataSetChanged();
            // Guard loading starts only after the list is rebuilt, so index 1 already holds the
            // placeholder.
            loadGuardRank();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_detail_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AnchorDetailAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 1 is the vertical orientation constant.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(adapter);

        // The int handed to the listener is routed to openIronFansPage as a type.
        adapter.setOnItemClickListener(v -> openIronFansPage(v));
    }
}
