/*
 * Binds each SignInfo of the week into an ItemTaskSignBinding. The binding gets the position and
 * the shared item listener so it can report icon taps. Today's day is found through TaskManager's
 * current task, and every signed day flips its icon, both progress lines and the two dots.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ItemTaskSignBinding;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.model.mytask.SignInfo;

import java.util.List;

/**
 * The week of daily sign-in days: day number and coins of each day, the mark on today's day, and
 * the progress line and dot filled for days already signed (sign state 2). Taps on a day's icon go
 * to the item listener with the day's position.
 */
public class TaskSignAdapte extends BaseAdapter<SignInfo, ItemTaskSignBinding> {

    static final int SIGNED = 2;

    public TaskSignAdapte(List<SignInfo> signInfos) {
        super(signInfos, R.layout.item_task_sign);
    }

    @Override
    protected void bindItem(@NonNull ItemTaskSignBinding binding, SignInfo item, int position) {
        binding.setPosition(position);
        binding.setListener(onItemClickListener);
        binding.tvDay.setText(String.valueOf(item.getSignDay()));
        binding.tvCoinNum.setText(String.valueOf(item.getMaxCoin()));
        // With no task loaded, no day gets the today mark.
        MyTask task = TaskManager.getInstance().getTask();
        SignInfo today = task == null ? null : task.getCurrentSign();
        // Days are matched by sign day number, not by position.
        binding.ivSignCurrentDay.setVisibility(today != null && today.getSignDay() == item.getSignDay() ? View.VISIBLE : View.GONE);
        boolean signed = item.getSignState() == SIGNED;
        binding.signIcon.setSelected(signed);
        binding.viewSignProgress1.setSelected(signed);
        binding.viewSignProgress2.setSelected(signed);
        binding.ivProgressDot.setVisibility(signed ? View.VISIBLE : View.GONE);
        binding.viewGreyDot.setVisibility(signed ? View.GONE : View.VISIBLE);
        // Applies the pending binding values at once, so a recycled row does not keep a stale
        // position or listener.
        binding.executePendingBindings();
    }
}
