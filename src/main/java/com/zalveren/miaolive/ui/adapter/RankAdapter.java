/*
 * Binds each FindRank entry to a find_rank_item row through data binding, where the layout's rank
 * variable supplies every shown field.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.FindRankItemBinding;
import com.zalveren.miaolive.model.FindRank;

import java.util.List;

public class RankAdapter extends BaseAdapter<FindRank, FindRankItemBinding> {

    public RankAdapter(List<FindRank> list) {
        super(list, R.layout.find_rank_item);
    }

    @Override
    protected void bindItem(@NonNull FindRankItemBinding binding, FindRank item, int index) {
        binding.setRank(item);
        // Flushes the binding at once so the row shows this item right away rather than on the
        // next frame.
        binding.executePendingBindings();
    }
}
