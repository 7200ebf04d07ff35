/*
 * Shows the current user's lotteries, paged by LotteryManagerVM, plus the running count and links
 * to the center and the records. The view model's LiveData drives the list. Each emission clears
 * the loading state and replaces the adapter's contents. Load-more calls go straight to the view
 * model. The running count comes from a sticky LotteryCount event.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ActivityMyLotteryManagerBinding;
import com.zalveren.miaolive.databinding.ItemLotteryManagerBinding;
import com.zalveren.miaolive.model.LotteryCount;
import com.zalveren.miaolive.model.LotteryManagerItem;
import com.zalveren.miaolive.ui.vm.LotteryManagerVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The lotteries of the current user (LotteryManagerVM, a page at a time), the count running, and
 * the lottery center and records.
 */
public class MyLotteryManagerActivity extends BaseActivity {

    private ActivityMyLotteryManagerBinding binding;

    /**
     * Lottery requests of this screen leave their errors to the default handling.
     */
    public static boolean handleError(Throwable throwable) {
        // Always false, so every error goes to the default handling.
        return false;
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.my_lottery_manager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_my_lottery_manager);
        // Registered after the binding exists, because the sticky LotteryCount can be delivered
        // during registration and writes to the binding.
        eventBusRegister();
        binding.tvLotteryCenter.setOnClickListener(v -> startActivity(new Intent(this, LotteryCenterActivity.class)));
        binding.tvLotteryRecord.setOnClickListener(v -> startActivity(new Intent(this, LotteryRecordActivity.class)));
        // The adapter holds this list, and it is refilled in place on each emission.
        List<LotteryManagerItem> items = new ArrayList<>();
        LotteryManagerAdapter adapter = new LotteryManagerAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        LotteryManagerVM viewModel = new ViewModelProvider(this).get(LotteryManagerVM.class);
        // The view model decides whether more can be loaded; the observer below clears the loading
        // state when data arrives.
        binding.recyclerView.setOnLoadMoreListener(viewModel::loadMore);
        viewModel.getItemsLiveData().observe(this, list -> {
            binding.recyclerView.setLoading(false);
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        });
        // Called after the observer is attached, though LiveData would also deliver a value set
        // earlier.
        viewModel.initData();
    }

    /**
     * Being sticky, it also receives the last count posted before this activity opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryCount count) {
        binding.tvLotteryCount.setText(getString(R.string.lottery_running_count, count.getCount()));
    }

    /**
     * Binds only the name and the creation time of each lottery.
     */
    static class LotteryManagerAdapter extends BaseAdapter<LotteryManagerItem, ItemLotteryManagerBinding> {

        LotteryManagerAdapter(List<LotteryManagerItem> data) {
            super(data, R.layout.item_lottery_manager);
        }

        @Override
        protected void bindItem(@NonNull ItemLotteryManagerBinding binding, LotteryManagerItem item, int position) {
            binding.lotteryNameView.setText(item.getLotName());
            binding.createAtView.setText(item.getCreateAt());
        }
    }
}
