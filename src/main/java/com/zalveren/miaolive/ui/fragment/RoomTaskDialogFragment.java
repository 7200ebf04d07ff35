/*
 * Shows the in-room daily task list and a sign-in panel, nested inside a TaskTotalDialogFragment
 * parent. When the view is created, it builds one flat row list from TaskManager's current task
 * and hands it to TaskAdapter. Adapter control callbacks go to an optional ControlListener and
 * then close the parent dialog. EventBus is registered in onCreate, and main-thread subscribers
 * react to rewards, sign info, sign lists, prop-task updates and phone-binding tips. They mark and
 * rebuild rows, refresh the adapter, update the sign layout or show toasts. The subscribers rely
 * on the view having been created, because adapter and signLayout are assigned only in
 * onViewCreated.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.callback.ControlListener;
import com.zalveren.miaolive.callback.OnStatusListener;
import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.UpdatePropTask;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventBindPhone;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.model.mytask.Reward;
import com.zalveren.miaolive.model.mytask.SignInfo;
import com.zalveren.miaolive.model.mytask.TaskType;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.TaskAdapter;
import com.zalveren.miaolive.ui.view.TaskSignLayout;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.struct.FixedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间每日任务页面
 */
public class RoomTaskDialogFragment extends BaseDialogFragment implements OnStatusListener {

    private View rootView;
    private TaskSignLayout signLayout;
    private TaskAdapter adapter;
    /**
     * Flat list of title rows and task rows handed to TaskAdapter; onEvent(Reward) clears and
     * refills this same field and then notifies the adapter.
     */
    private List<MyTask.EveryDayTask> everyDayTasks = new ArrayList<>();
    private ControlListener listener;

    /**
     * The parent is cast to TaskTotalDialogFragment, so this fragment must be hosted as that
     * dialog's child; with no parent fragment, nothing is dismissed.
     */
    private void dismissParent() {
        TaskTotalDialogFragment totalDialogFragment = (TaskTotalDialogFragment) getParentFragment();
        if (totalDialogFragment != null) {
            totalDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void initTaskList() {
        initTaskEntry();
        MyTask myTask = TaskManager.getInstance().getTask();
        // When the task has no types, no rows are added, but the RecyclerView and adapter are
        // still set up, so the list shows empty.
        List<TaskType> taskTypeList = TaskManager.getInstance().getTask().getTaskType();

        if (taskTypeList != null && taskTypeList.size() > 0) {
            addTaskRows(myTask, taskTypeList);
        }
        RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TaskAdapter(getActivity(), everyDayTasks);
        listView.setAdapter(adapter);

        // Each adapter callback forwards to the outer listener when one is set and then always
        // dismisses the parent; close() only dismisses.
        adapter.setControlListener(new ControlListener() {

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
                dismissParent();
            }

            @Override
            public void onStop() {
                if (listener != null) {
                    listener.onStop();
                }
                dismissParent();
            }

            @Override
            public void onPause() {
                if (listener != null) {
                    listener.onPause();
                }
                dismissParent();
            }

            @Override
            public void close() {
                dismissParent();
            }

            @Override
            public void onResume() {
                if (listener != null) {
                    listener.onResume();
                }
                dismissParent();
            }

            @Override
            public void onDestroy() {
                if (listener != null) {
                    listener.onDestroy();
                }
                dismissParent();
            }
        });
    }

    private void initTaskEntry() {
        RoomViewModel viewModel = getViewModel(RoomViewModel.class);
        ImageView taskEntry = rootView.findViewById(R.id.image_task);
        BaseConfig taskActiveConfig = AppConfigManager.getInstance().getConfig(SwitchId.GJJ_ACTIVE);
        // The web entry is made visible only when the room type is 2 and the GJJ_ACTIVE config
        // data equals "1"; otherwise its visibility stays as the layout sets it.
        if (viewModel.roomType == 2 && taskActiveConfig != null && TextUtils.equals("1", taskActiveConfig.getData())) {
            taskEntry.setVisibility(View.VISIBLE);
            taskEntry.setOnClickListener(v -> {
                if (viewModel == null) {
                    return;
                }
                // The page URL gets useridx, roomid, token and areaid query parameters added
                // before it opens in a bottom web dialog owned by this fragment's child manager.
                WebBottomDialogFragment webBottomDialogFragment = WebBottomDialogFragment.newInstanceWithHeight(
                        TypedFactory.parseD(ServerUrls.getMallUrl("/H5/User/RoomTaskView"))
                                .add("useridx", User.get().getIdx())
                                .add("roomid", viewModel.getRoomId())
                                .add("token", BaseSocket.getInstance().getToken())
                                .add("areaid", AppHolder.getInstance().getAreaId())
                                .getUrl(), 3, 510);
                webBottomDialogFragment.showSafely(getChildFragmentManager());
            });
        }
    }

    /**
     * Appends one title row per task type, then that type's tasks sorted by status. Type 4 is
     * skipped entirely.
     */
    private void addTaskRows(MyTask myTask, List<TaskType> taskTypeList) {
        for (TaskType type : taskTypeList) {
            if (type.getType() == 4)
                continue;

            everyDayTasks.add(new MyTask.EveryDayTask(type.getTitle()));
            // Tasks are looked up by the type's title, so a title with no entry in the map adds
            // only its title row.
            List<MyTask.EveryDayTask> tasks = myTask.getTaskMap().get(type.getTitle());

            if (CommonUtils.isNotEmptyList(tasks)) {
                // Sorting happens in place on the list held in the task map, not on a copy.
                sortByStatus(tasks);
                everyDayTasks.addAll(tasks);
            }
        }
    }

    private void sortByStatus(List<MyTask.EveryDayTask> tasks) {
        if (CommonUtils.isNotEmptyList(tasks)) {
            // Ascending by status: statuses [2, 0, 1] become [0, 1, 2]; Collections.sort is
            // stable, so tasks with equal status keep their map order.
            Collections.sort(tasks, (o1, o2) -> o1.getTaskStatus() - o2.getTaskStatus());
        }
    }

    /**
     * Optional; when null, adapter callbacks only dismiss the parent dialog.
     */
    public void setListener(ControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
    }


    /**
     * 取消补签
     */
    @Override
    public void onCancel() {
        // Sends socket message 3039 with the current sign's day, max coin and state plus the
        // user's old idx; nothing is sent when there is no current sign.
        SignInfo signInfo = TaskManager.getInstance().getTask().getCurrentSign();
        if (signInfo != null) {
            BaseSocket.getInstance().sendMsg(3039,
                    signInfo.getSignDay(),
                    signInfo.getMaxCoin(),
                    signInfo.getSignState(),
                    User.get().getOldIdx(), new FixedString("", 128));

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before any view exists, so an event can arrive before onViewCreated
        // assigns adapter and signLayout.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.room_task_layout, container, false);
        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Reward reward) {
        // Every row whose id matches the reward's task id is set to status 2, then each type's
        // tasks are re-sorted under their title row.
        for (MyTask.EveryDayTask task : everyDayTasks) {
            // Title rows are checked too, since they are EveryDayTask objects in the same list.
            if (task.getId() == reward.getTaskId()) {
                task.setTaskStatus(2);
            }
        }

        if (CommonUtils.isNotEmpty(reward.getDescribe())) {
            ToastUtils.showToast(reward.getDescribe());
        }
        MyTask myTask = TaskManager.getInstance().getTask();
        List<TaskType> taskTypeList = myTask != null ? myTask.getTaskType() : null;
        // With no task types, the rows are not rebuilt and keep their updated statuses; the
        // adapter is still notified below.
        if (taskTypeList != null && taskTypeList.size() > 0) {
            everyDayTasks.clear();
            addTaskRows(myTask, taskTypeList);
        }
        adapter.notifyDataSetChanged();
        // Only reward types 0, 3 and 6 send an analytics event; other types track nothing.
        switch (reward.getType()) {
            case 0:
                AnalyticsEvents.trackSign();
                break;
            case 3:
                AnalyticsEvents.trackSendGiftSpree();
                break;
            case 6:
                AnalyticsEvents.trackSendGiftLuck();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        int minWidth = width;
        // Places the window at the bottom, passing the width inherited from BaseDialogFragment for
        // both size arguments.
        configureWindow(Gravity.BOTTOM, minWidth, minWidth);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built before the sign layout is looked up; the sign-layout subscribers check
        // signLayout for null until the next line runs.
        initTaskList();
        signLayout = view.findViewById(R.id.layout_sign);
        // This fragment's OnStatusListener methods become the sign layout's callbacks, so onCancel
        // runs from that layout.
        signLayout.setCallBack(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignInfo signInfo) {
        if (signInfo == null) {
            return;
        }

        // Update type 1 changes only the gift state with no toast; any other type toasts the
        // content when present and then changes the button state.
        if (signInfo.getUpdateType() == 1) {
            if (signLayout != null) {
                signLayout.changeSignGiftState(signInfo);
            }
        } else {
            if (CommonUtils.isNotEmpty(signInfo.getContent())) {
                ToastUtils.showToast(signInfo.getContent());
            }
            if (signLayout != null) {
                signLayout.changeSignButtonState(signInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<SignInfo> list) {
        // Assumes the view exists, because signLayout is dereferenced without a null check.
        signLayout.updateTaskSign();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePropTask updatePropTask) {
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBindPhone eventBindPhone) {
        // A tip containing the wx_public_number string is turned into an EventRoomMessage with
        // code 10000 instead of a toast.
        if (eventBindPhone.getMessageTip().contains(AppHolder.getInstance().getString(R.string.wx_public_number))) {
            EventBus.getDefault().post(new EventRoomMessage(10000, null));
        } else {
            ToastUtils.showToast(eventBindPhone.getMessageTip());
        }
    }
}
