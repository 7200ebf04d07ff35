/*
 * Shows the current user's monthly task progress and a list of rows, each pairing a normal task
 * with a luxury task. loadTaskInfo fetches the state when the view is created, when the fragment
 * is shown again and after reward or progress events; bindTaskInfo then sets the progress bar and
 * builds a new adapter from the rows. Row clicks either send socket message 3052 to claim a
 * finished task or, while luxury tasks are locked, open a web page in a WebDialogFragment. The
 * unlock flag saved by loadTaskInfo is shared by row building, header clicks and row clicks.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.databinding.FragmentTaskActiveBinding;
import com.zalveren.miaolive.databinding.ItemTaskAcitveBinding;
import com.zalveren.miaolive.model.TaskActiveBean;
import com.zalveren.miaolive.model.TaskActiveItem;
import com.zalveren.miaolive.model.TaskActiveListData;
import com.zalveren.miaolive.model.TaskActiveReward;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.TaskActiveAdapter;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务活动
 */
public class TaskActiveDialogFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    private FragmentTaskActiveBinding binding;
    /**
     * Unlock flag from the last response; 0 means luxury tasks are locked and their clicks open
     * the pay page.
     */
    private int unlockState;
    /**
     * Rebuilt on every load; adapter click positions index into it.
     */
    private List<TaskActiveItem> taskItems;
    private Context context;

    /**
     * Each inner list becomes one row: type 1 goes to the normal slot and any other type to the
     * luxury slot, and a later bean of the same kind replaces an earlier one. preState is the
     * previous row's normal status, so statuses 1, 0, 1 give preStates 0, 1, 0. Each row needs a
     * type 1 bean because its status is read for the next row.
     */
    private List<TaskActiveItem> buildTaskItems(TaskActiveListData listData) {
        List<TaskActiveItem> taskActiveItems = new ArrayList<>();
        int preState = 0;
        for (int i = 0; i < listData.getList().size(); i++) {
            TaskActiveItem taskActiveItem = new TaskActiveItem();
            List<TaskActiveBean> taskActiveBeans = listData.getList().get(i);
            for (TaskActiveBean taskActiveBean : taskActiveBeans) {
                if (taskActiveBean.getTaskType() == 1) {
                    taskActiveItem.setTaskNormal(taskActiveBean);
                } else {
                    // unlockState must already hold the new value; loadTaskInfo sets it before
                    // calling bindTaskInfo.
                    taskActiveBean.setUnlock(unlockState);
                    taskActiveItem.setTaskLuxury(taskActiveBean);
                }
            }

            // The completion count is set only when the array has an entry for this row.
            if (listData.getCompleteCountItem().length > i) {
                taskActiveItem.setCompleteNum(listData.getCompleteCountItem()[i]);
            }

            taskActiveItem.setPreState(preState);
            preState = taskActiveItem.getTaskNormal().getStatus();
            taskActiveItems.add(taskActiveItem);
        }
        return taskActiveItems;
    }

    private void loadTaskInfo() {
        LiveApi.getLuxuryTaskState(User.get().getIdx())
                .to(RxLife.toMain(this))
                .subscribe(taskActiveListData -> {
                    if (taskActiveListData != null) {
                        unlockState = taskActiveListData.getUnlocked();
                        bindTaskInfo(taskActiveListData);
                    }
                }, TaskActiveErrorHandler.INSTANCE);
    }

    /**
     * The parameter selects the page: 2 is the pay page, 3 the theme preview, and 1 or any other
     * value the explanation page. The pay URL already has query parameters, so it gets
     * "&areaid=1", while the others start a query with "?areaid=1".
     */
    private void openTaskWebPage(int url) {
        String taskWebUrl;
        switch (url) {
            case 2:
                // This check swaps in a different base path for the pay page, with the same user
                // and token parameters.
                if (AppPackageUtils.isLowGradeMoreIn()) {
                    taskWebUrl = TypedFactory.parseD(ServerUrls.getBroadUrl(""))
                            .add("useridx", User.get().getIdx())
                            .add("token", BaseSocket.getInstance().getToken())
                            .getUrl();
                } else {
                    taskWebUrl = TypedFactory.parseD(ServerUrls.getBroadUrl("/H5/LuxuryTask/PayView"))
                            .add("useridx", User.get().getIdx())
                            .add("token", BaseSocket.getInstance().getToken())
                            .getUrl();
                }

                if (AppPackageUtils.isMoreInLiveApp()) {
                    taskWebUrl += "&areaid=1";
                }
                break;
            case 3:
                taskWebUrl = TypedFactory.parseD(ServerUrls.getBroadUrl("/H5/LuxuryTask/ThemePreview"))
                        .getUrl();
                if (AppPackageUtils.isMoreInLiveApp()) {
                    taskWebUrl += "?areaid=1";
                }
                break;
            case 1:
            default:

                taskWebUrl = TypedFactory.parseD(ServerUrls.getBroadUrl("/H5/LuxuryTask/Explain"))
                        .getUrl();
                if (AppPackageUtils.isMoreInLiveApp()) {
                    taskWebUrl += "?areaid=1";
                }
                break;
        }

        WebDialogFragment webDialogFragment = WebDialogFragment.newInstance(taskWebUrl, -1);
        webDialogFragment.show(getParentFragmentManager());
    }

    private void bindTaskInfo(TaskActiveListData listData) {
        // Completed tasks are capped at the total: 35 of 30 shows as 30/30.
        int completeCount = Math.min(listData.getCompleteCount(), listData.getTotal());
        binding.monthTaskNumberText.setText(getString(R.string.number_per_cent, completeCount, listData.getTotal()));
        // Rounds the percentage up: 1 of 3 is 33.3, shown as 34. With a total of 0 the division
        // gives NaN, and the cast turns it into 0.
        int process = (int) Math.ceil((float) completeCount / listData.getTotal() * 100f);

        binding.unlockPhotoView.setOnClickListener(this);
        binding.monthTaskResetText.setOnClickListener(this);
        binding.monthProgress.setProgress(process);
        binding.monthTaskResetText.setText(getString(R.string.day_after_reset, listData.getResetDays()));
        // An unlocked value of 1 shows the completed image and text; any other value shows the
        // unlock prompt.
        binding.unlockPhotoView.setImageResource(listData.getUnlocked() == 1 ? R.drawable.bg_task_active_complete : R.drawable.bg_task_active_unlock);
        binding.unlockPhotoView.setContentDescription(getString(listData.getUnlocked() == 1 ? R.string.task_active_unlocked : R.string.task_active_unlock));
        taskItems = buildTaskItems(listData);
        // A new adapter is set on each load, so the list always reflects the latest taskItems.
        BaseAdapter<TaskActiveItem, ItemTaskAcitveBinding> booleanBaseAdapter = new TaskActiveAdapter(context, taskItems);
        booleanBaseAdapter.setOnItemClickListener(this);
        binding.taskList.setLayoutManager(new LinearLayoutManager(context));
        binding.taskList.setAdapter(booleanBaseAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month_task_reset:
                openTaskWebPage(1);
                break;

            case R.id.pv_task_unlock:
                // The unlock image opens the pay page only while luxury tasks are locked.
                if (unlockState == 0) {
                    openTaskWebPage(2);
                }
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_active, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskActiveReward bean) {
        ToastUtils.showToast(getString(R.string.congratulation_get_reward, bean.getCDescription()));
        // Reloads after a reward so the claimed status and progress update.
        loadTaskInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again.
        if(!hidden){
            loadTaskInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once the view exists, since the handlers write to the binding.
        registerEventBus();
        context = getContext();
        loadTaskInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage roomMessage) {
        // Message 3051 only triggers a reload; 3052 carries a TaskActiveReward, shown in a toast
        // before reloading.
        if (roomMessage.getMsgType() == 3051) {
            int completeNum = (int) roomMessage.getMsgContent();
            loadTaskInfo();
        } else if (roomMessage.getMsgType() == 3052) {
            TaskActiveReward bean = (TaskActiveReward) roomMessage.getMsgContent();
            ToastUtils.showToast(getString(R.string.congratulation_get_reward, bean.getCDescription()));
            loadTaskInfo();
        }
    }

    @Override
    public void onClick(View view, int position) {
        int buttonClickId = view.getId();
        if (buttonClickId == R.id.cl_task_normal) {
            TaskActiveBean taskActiveBean = taskItems.get(position).getTaskNormal();
            if (taskActiveBean.getStatus() == 0) {
                ToastUtils.showResToast(R.string.go_finish_task);
            } else if (taskActiveBean.getStatus() == 1) {
                BaseSocket.getInstance().sendMsg(3052, User.get().getIdx(),
                        taskActiveBean.getTaskid(), taskActiveBean.getTaskType());
            }
        } else if (view.getId() == R.id.rl_luxury_light) {
            TaskActiveBean taskActiveBean = taskItems.get(position).getTaskLuxury();
            if (unlockState == 0) {
                openTaskWebPage(2);
            } else {
                if (taskActiveBean.getStatus() == 0) {
                    ToastUtils.showResToast(R.string.go_finish_task);
                } else if (taskActiveBean.getStatus() == 1) {
                    BaseSocket.getInstance().sendMsg(3052, User.get().getIdx(),
                            taskActiveBean.getTaskid(), taskActiveBean.getTaskType());
                }
            }
        }
    }

    /**
     * The task list request failed: not handled here, the default error handling shows it.
     */
    public static boolean onActiveError(Throwable throwable) {
        return false;
    }
}
