/*
 * Binds campaign entries into a data-binding row through the project's BaseAdapter, showing the
 * picture, the name and a state label. A state of 2 gets the active_going background, and every
 * other state value gets active_end.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.CampaignItemFragmentBinding;
import com.zalveren.miaolive.model.ActiveData;

import java.util.List;

public class DiscoveryAdapter extends BaseAdapter<ActiveData, CampaignItemFragmentBinding> {

    public DiscoveryAdapter(List<ActiveData> itemList) {
        super(itemList, R.layout.campaign_item_fragment);
    }

    @Override
    protected void bindItem(@NonNull CampaignItemFragmentBinding binding, ActiveData item, int position) {
        // A null item leaves the row showing whatever it was last bound with.
        if (item == null) return;
        binding.activeImage.setImage(item.getPicture());
        binding.activeName.setText(item.getName());
        binding.activeState.setText(item.getStateName());
        binding.activeState.setBackgroundResource(item.getState() == 2 ? R.drawable.active_going : R.drawable.active_end);
    }
}
