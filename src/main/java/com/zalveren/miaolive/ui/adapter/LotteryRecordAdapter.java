/*
 * Binds a user's draw records to data-binding rows. It picks the reward wording from the reward
 * type and the claim wording from the status, and adds the sender line. Only the item variable is
 * set on the binding; no position or click listener is passed.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.LotteryRecordItemBinding;
import com.zalveren.miaolive.model.LotteryRecordModel;

import java.util.List;

public class LotteryRecordAdapter extends BaseAdapter<LotteryRecordModel.ResultBean, LotteryRecordItemBinding> {
    private Context context;

    public LotteryRecordAdapter(List<LotteryRecordModel.ResultBean> data, Context context) {
        super(data, R.layout.lottery_record_item);
        this.context = context;

    }

    private void bindRecordItem(@NonNull LotteryRecordItemBinding binding, LotteryRecordModel.ResultBean item) {
        binding.setItem(item);
        // Reward type 2 uses lottery_cash and every other type uses lottery_miao, with the amount
        // as the format argument.
        if (item.getReward_Type() == 2) {
            binding.rewardText.setText(context.getString(R.string.lottery_cash, item.getReward_Amount()));
        } else {
            binding.rewardText.setText(context.getString(R.string.lottery_miao, item.getReward_Amount()));
        }

        // Status 1 maps to prize_get; any other status, including 0, maps to prize_get_no.
        if (item.getStatus() == 1) {
            binding.statusText.setText(context.getString(R.string.prize_get));
        } else {
            binding.statusText.setText(context.getString(R.string.prize_get_no));
        }
        binding.senderText.setText(context.getString(R.string.sent_by, item.getNickName()));
    }

    @Override
    public void convertItem(@NonNull LotteryRecordItemBinding binding, LotteryRecordModel.ResultBean item, int position) {
        bindRecordItem(binding, item);

    }
}
