/*
 * Binds ActiveCenterData items to campaign_item_fragment rows for the activity-center list,
 * showing each item's time, image and title plus a state badge.
 */
package com.zalveren.miaolive.im.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.CampaignItemFragmentBinding;
import com.zalveren.miaolive.model.im.ActiveCenterData;

import java.util.List;

public class ActiveCenterAdapter extends BaseAdapter<ActiveCenterData, CampaignItemFragmentBinding> {

    public ActiveCenterAdapter(List<ActiveCenterData> data) {
        super(data, R.layout.campaign_item_fragment);
    }

    @Override
    protected void bindItem(@NonNull CampaignItemFragmentBinding binding, ActiveCenterData item, int position) {
        // Null items are skipped and the row's views are left unchanged.
        if (item == null)
            return;
        binding.tvTime.setText(item.getAddTime());
        binding.ivImage.setImage(item.getImageUrl());
        binding.tvTitle.setText(item.getTitle());

        // adState 0 shows the ongoing label and badge; any other value shows the ended label and
        // badge.
        if (item.getAdState() == 0) {
            // 进行中
            binding.tvState.setText(R.string.going2);
            binding.tvState.setBackgroundResource(R.drawable.active_going);
        } else {
            // 已结束
            binding.tvState.setText(R.string.already_over);
            binding.tvState.setBackgroundResource(R.drawable.active_end);
        }
    }
}
