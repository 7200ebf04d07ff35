/*
 * Binds fan-group entries into item rows through the data-bound base adapter. Each row shows the
 * avatar, name and level. An index marker is shown only when shortidx is not 0. An invalid group,
 * with invalidstate 1, shows an invalid marker in place of the group flag.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemFansGroupBinding;
import com.zalveren.miaolive.model.FansGroupBean;

import java.util.List;

public class FansGroupAdapter extends BaseAdapter<FansGroupBean, ItemFansGroupBinding> {

    public FansGroupAdapter(Context context, List<FansGroupBean> fansGroups) {
        // The list and the item layout go to the base adapter, which passes each item to bindItem
        // with its generated binding.
        super(fansGroups, R.layout.item_fans_group);
    }

    @Override
    protected void bindItem(@NonNull ItemFansGroupBinding binding, FansGroupBean item, int position) {
        binding.avatar.setImage(item.getSmallpic());
        binding.nameText.setText(item.getMyname());
        binding.levelView.initLevelRes(item.getLevel(), item.getGrade());
        // A shortidx of 0 hides the index view. Any other value shows it.
        if (item.getShortidx() == 0) {
            binding.indexView.setVisibility(View.GONE);
        } else {
            binding.indexView.setVisibility(View.VISIBLE);
        }

        // Only a valid group sets the flag, from its flag type and nickname.
        if (item.getInvalidstate() == 1) {
            binding.flagView.setVisibility(View.GONE);
            binding.invalidView.setVisibility(View.VISIBLE);
        } else {
            binding.flagView.setVisibility(View.VISIBLE);
            binding.invalidView.setVisibility(View.GONE);
            binding.flagView.setFansGroupFlag(item.getFlagtype(), item.getNickname());
        }
    }
}
