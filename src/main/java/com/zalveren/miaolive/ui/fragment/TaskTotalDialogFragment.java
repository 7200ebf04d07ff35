/*
 * Shows a full-width dialog anchored to the bottom of the screen and 500 dp tall. It hosts two
 * child task fragments in one container and switches between them with a radio group. In
 * onViewCreated each child is looked up by its class-name tag and added only if it is absent, so a
 * recreated dialog reuses the restored children instead of stacking duplicates. The daily tab is
 * shown first, and each radio change commits a new show/hide transaction and swaps the tab
 * backgrounds. The callback from setTaskCallback reaches the daily child only in onViewCreated, so
 * it must be set before the view is created.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.ControlListener;
import com.zalveren.miaolive.databinding.FragmentTaskTotalBinding;
import com.zalveren.miaolive.util.DeviceUtils;

public class TaskTotalDialogFragment extends BaseDialogFragment {

    private FragmentTaskTotalBinding binding;
    private RoomTaskDialogFragment roomTaskFragment; //每日任务
    private TaskActiveDialogFragment taskActiveFragment;  //活跃任务
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_total, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is applied on every start: the width is matchParent and the height is a fixed 500
        // dp converted to pixels.
        setWindowLayout(Gravity.BOTTOM , matchParent, DeviceUtils.dp2px(500));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // The child manager restores fragments it already added, so looking them up by tag first
        // keeps one instance of each across recreation.
        roomTaskFragment = (RoomTaskDialogFragment) fragmentManager.findFragmentByTag(RoomTaskDialogFragment.class.getSimpleName());
        taskActiveFragment = (TaskActiveDialogFragment) fragmentManager.findFragmentByTag(TaskActiveDialogFragment.class.getSimpleName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (roomTaskFragment == null) {
            roomTaskFragment = new RoomTaskDialogFragment();
            transaction.add(R.id.fl_task_content, roomTaskFragment, RoomTaskDialogFragment.class.getSimpleName());
        }
        if (taskActiveFragment == null) {
            taskActiveFragment = new TaskActiveDialogFragment();
            transaction.add(R.id.fl_task_content, taskActiveFragment, TaskActiveDialogFragment.class.getSimpleName());
        }
        // The listener is wired here only, so taskCallback must already be set when the view is
        // created.
        roomTaskFragment.setListener(taskCallback);
        transaction.commit();
        // Transactions run in commit order, so this show/hide applies after the adds queued just
        // above.
        switchTab(true);
        binding.taskRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Any checked id other than the daily button, including the active one, selects the
            // active tab.
            boolean isCheckTask = i == R.id.daily_radio_button;
            switchTab(isCheckTask);
        });
    }

    //切换Tab
    private void switchTab(boolean isCheckTask) {
        // A committed transaction cannot be reused, so each switch begins a fresh one.
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        if (isCheckTask) {
            //点击每日任务
            mTransaction.show(roomTaskFragment);
            mTransaction.hide(taskActiveFragment);
            binding.dailyRadioButton.setBackgroundResource(R.drawable.ic_task_daily_bg);
            binding.activeRadioButton.setBackgroundResource(android.R.color.transparent);

        } else {
            //点击活跃任务
            mTransaction.show(taskActiveFragment);
            mTransaction.hide(roomTaskFragment);

            binding.dailyRadioButton.setBackgroundResource(android.R.color.transparent);
            binding.activeRadioButton.setBackgroundResource(R.drawable.ic_task_active_bg);

        }
        mTransaction.commit();

    }

    /**
     * This is read only in onViewCreated, so a later change does not reach a child that is already
     * wired.
     */
    private ControlListener taskCallback;

    public void setTaskCallback(ControlListener taskCallback) {
        this.taskCallback = taskCallback;
    }
}
