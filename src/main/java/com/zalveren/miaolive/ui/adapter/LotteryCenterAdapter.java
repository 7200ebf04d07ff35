/*
 * Binds prize-draw entries to data-binding rows. The item and the hosting activity go into the
 * binding's variables, and the limit time, sender and reward lines are formatted from string
 * resources. The position and the base adapter's click listener are also handed to the binding, so
 * the layout dispatches the taps.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.LotteryCenterItemBinding;
import com.zalveren.miaolive.model.LotteryCenterModel;
import com.zalveren.miaolive.ui.activity.LotteryCenterActivity;

import java.util.List;

/**
 * Desc: 开奖中心adapter
 */

public class LotteryCenterAdapter extends BaseAdapter<LotteryCenterModel.ResultBean, LotteryCenterItemBinding> {
    /**
     * Must be a LotteryCenterActivity, because each bind casts it to that type for the layout's
     * activity variable.
     */
    Context context;

    public LotteryCenterAdapter(List<LotteryCenterModel.ResultBean> data, Context context) {
        super(data, R.layout.lottery_center_item);
        this.context = context;
    }

    private void bindCenterItem(@NonNull LotteryCenterItemBinding binding, LotteryCenterModel.ResultBean item) {
        binding.setItem(item);
        binding.setActivity((LotteryCenterActivity) context);
        binding.limitTimeText.setText(context.getString(R.string.lottery_limit_time, item.getLimitTime()));
        binding.senderText.setText(context.getString(R.string.sent_by, item.getNickName()));
        // The reward amount is joined directly to the user_cash string, with no separator added
        // here.
        binding.rewardText.setText(item.getReward_Amount() + context.getString(R.string.user_cash));

    }

    @Override
    public void convertItem(@NonNull LotteryCenterItemBinding binding, LotteryCenterModel.ResultBean item, int position) {
        bindCenterItem(binding, item);
        binding.setPosition(position);
        binding.setListener(onItemClickListener);
    }


}
