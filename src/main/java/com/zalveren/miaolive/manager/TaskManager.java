/*
 * Holds one MyTask for the whole app behind a lazily created instance. The put methods forward
 * straight to it, and clear, called during logout in LoginController, empties it.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.model.mytask.SignInfo;

import java.util.List;

public class TaskManager {

    private static TaskManager instance;

    private MyTask task;

    public TaskManager() {
        task = new MyTask();
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (ShareTaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the existing object instead of replacing it, so a reference obtained from getTask
     * still points at the live task afterwards.
     */
    public void clear() {
        task.clear();
    }

    public MyTask getTask() {
        return task;
    }

    public void putTask(MyTask.EveryDayTask everyDayTask) {
        task.put(everyDayTask);
    }

    public void putCurrentSign(SignInfo signInfo) {
        task.putCurrentSign(signInfo);
    }

    public void putSignInfos(List<SignInfo> signInfoList) {
        task.putSignInfos(signInfoList);
    }

    public void putTaskTitle(int taskType, String title) {
        task.putTaskTitle(taskType, title);
    }
}
