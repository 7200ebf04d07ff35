/*
 * Lists fan-group medals, showing the anchor name, a medal badge built from the flag type and
 * nickname, and a wear button whose look reflects whether the medal is worn. The whole button is
 * hidden when hideWearButton is 1.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemFansMedalBinding;
import com.zalveren.miaolive.model.FansGroupBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FansMedalAdapter extends BaseAdapter<FansGroupBean, ItemFansMedalBinding> {

    /**
     * A value of 1 hides the wear button on every row, and any other value, including the default
     * 0, shows it; the change applies only to rows bound afterwards.
     */
    private int hideWearButton;

    public FansMedalAdapter(List<FansGroupBean> itemList) {
        super(itemList, R.layout.item_fans_medal);
    }

    @Override
    protected void bindItem(@NonNull @NotNull ItemFansMedalBinding binding, FansGroupBean item, int position) {

        binding.anchorNameTip.setText(item.getMyname());

        binding.fansMedal.setFansGroupFlag(item.getFlagtype(), item.getNickname());

        // An iswear value of 1 means the medal is worn and gets the worn drawable and text; any
        // other value gets the not-worn drawable and text.
        if (item.getIswear() == 1) {
            binding.medalWear.setBackgroundResource(R.drawable.shape_color_ff5e2a_radius_15);
            binding.medalWear.setText(R.string.medal_is_wear);

        } else {
            binding.medalWear.setBackgroundResource(R.drawable.shape_color_dddddd_radius_15);
            binding.medalWear.setText(R.string.medal_no_wear);

        }

        binding.medalWear.setVisibility(hideWearButton == 1 ? View.GONE : View.VISIBLE);
    }

    public void setHideWearButton(int hideWearButton) {
        this.hideWearButton = hideWearButton;
    }
}
