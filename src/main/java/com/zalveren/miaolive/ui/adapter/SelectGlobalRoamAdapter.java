/*
 * Shows each roam entry's name and number in a list row through the base adapter's data binding.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemListRoamBinding;
import com.zalveren.miaolive.model.GloalRoam;

import java.util.List;

public class SelectGlobalRoamAdapter extends BaseAdapter<GloalRoam, ItemListRoamBinding> {
    public SelectGlobalRoamAdapter(List<GloalRoam> data) {
        super(data, R.layout.item_list_roam);
    }

    @Override
    protected void bindItem(@NonNull ItemListRoamBinding itemListRoamBinding, GloalRoam gloalRoam, int position) {
        // A null item returns early, so the row keeps the text it last held.
        if (gloalRoam == null){
            return;
        }
        itemListRoamBinding.globalName.setText(gloalRoam.getGloalName());
        itemListRoamBinding.globalNum.setText(gloalRoam.getGloalNum());
    }
}
