/*
 * Binds a list of Recharge items to rows of the item_recharge layout, filling each row's two text
 * fields through the generated view binding.
 */
package com.zalveren.miaolive.googleRecharge.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemRechargeBinding;
import com.zalveren.miaolive.model.Recharge;

import java.util.List;

public class RechargeAdapter extends BaseAdapter<Recharge, ItemRechargeBinding> {

    public RechargeAdapter(List<Recharge> listData) {
        super(listData, R.layout.item_recharge);
    }

    @Override
    protected void bindItem(@NonNull ItemRechargeBinding binding, Recharge item, int position) {
        // Each row shows item's cash view text and virtual cash view text.
        binding.tvRecharge.setText(item.getCashView());
        binding.tvCoinMoney.setText(item.getVirtualCashView());
    }
}
