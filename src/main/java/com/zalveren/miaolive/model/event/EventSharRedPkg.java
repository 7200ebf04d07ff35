/*
 * Decodes a two-int payload into a user index (offset 0) and a task id (offset 4). As a side
 * effect of construction, it sets the matching task in the shared TaskManager task map to status
 * 3.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.util.ByteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventSharRedPkg {
    private int nUserIDx;
    private int nTaskID;

    /**
     * Construction scans every group list in the task map and stops at the first task with this
     * id, so a task with the same id in a later group keeps its status. When no task matches, the
     * map is left untouched.
     */
    public EventSharRedPkg(byte[] bytes) {
        nUserIDx = ByteUtils.readInt(bytes, 0);
        nTaskID = ByteUtils.readInt(bytes, 4);

        HashMap<String, List<MyTask.EveryDayTask>> hashMap = TaskManager.getInstance().getTask().getTaskMap();
        for (Map.Entry<String, List<MyTask.EveryDayTask>> entry : hashMap.entrySet()) {
            for (MyTask.EveryDayTask task : entry.getValue()) {
                if (task.getId() != nTaskID) continue;
                task.setTaskStatus(3);
                return;
            }
        }
    }

    public int getnTaskID() {
        return nTaskID;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setnTaskID(int nTaskID) {
        this.nTaskID = nTaskID;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }
}
