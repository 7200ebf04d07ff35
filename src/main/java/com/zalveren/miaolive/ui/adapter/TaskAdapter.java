/*
 * Binds each MyTask.EveryDayTask as either a title row or a task row, by its item type, and fills
 * the task row's views by id. A task row's button is enabled only while the task is undone. Its
 * tap is routed by task type to the ControlListener set from outside.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.callback.ControlListener;
import com.zalveren.miaolive.model.mytask.MyTask;

import java.util.List;

/**
 * The room's daily task list: a title row per task type (item type 2) followed by that type's
 * tasks (item type 1). A task row shows its name, description and progress; a task not yet done
 * (status 0) has a button that takes the user to it, the others show it as done.
 */
public class TaskAdapter extends MultiItemAdapter<MyTask.EveryDayTask> {

    /**
     * These values must equal what EveryDayTask.getItemType returns for each row, because both the
     * layout choice and the binding compare against them.
     */
    static final int TYPE_TITLE = 2;
    static final int TYPE_TASK = 1;
    /**
     * Task type of a gift task, done from the gift panel.
     */
    static final int GIFT_TASK = 1;

    /**
     * Optional; while it is null, button taps do nothing.
     */
    private ControlListener controlListener;

    public TaskAdapter(Context context, List<MyTask.EveryDayTask> tasks) {
        super(tasks);
        addItemType(TYPE_TITLE, R.layout.room_task_item_title);
        addItemType(TYPE_TASK, R.layout.room_task_item_layout);
    }

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    @Override
    protected void convertMultiItem(ViewDataBinding binding, MyTask.EveryDayTask task, int position) {
        View root = binding.getRoot();
        // Title rows show only the type name and get no listener.
        if (task.getItemType() == TYPE_TITLE) {
            ((TextView) root.findViewById(R.id.tv_title)).setText(task.getName());
            return;
        }
        ((TextView) root.findViewById(R.id.tv_name)).setText(task.getName());
        ((TextView) root.findViewById(R.id.tv_content)).setText(
                TextUtils.isEmpty(task.getDescribe()) ? task.getContent() : task.getDescribe());
        ((TextView) root.findViewById(R.id.tv_status)).setText("(" + task.getCompletion() + "/" + task.getAllCpt() + ")");
        Button action = root.findViewById(R.id.action_button);
        // Status 0 means not done. Any other value shows the task as done and disables the button,
        // so its tap listener cannot fire.
        boolean todo = task.getTaskStatus() == 0;
        action.setEnabled(todo);
        action.setText(todo ? R.string.go_finish_task : R.string.done);
        // The listener is set on every bind because a recycled row still carries the previous
        // task's listener.
        action.setOnClickListener(v -> onActionClick(task));
    }

    /**
     * A gift task opens the gift panel; any other task just closes the task list so the user can
     * do it in the room.
     */
    private void onActionClick(MyTask.EveryDayTask task) {
        if (controlListener == null) {
            return;
        }
        // The task's category from getType is compared here, not the row item type, although both
        // use the value 1.
        if (task.getType() == GIFT_TASK) {
            controlListener.onPause();
        } else {
            controlListener.close();
        }
    }
}
