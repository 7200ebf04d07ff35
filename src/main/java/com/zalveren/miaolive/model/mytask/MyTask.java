/*
 * Keeps the user's task state in memory: the current day's sign record, the sign list, an ordered
 * list of task groups (type code plus title), and a map from group title to that group's tasks.
 * putTaskTitle must register a group before put can file tasks under it, because put finds the map
 * key by matching the task's group id against the registered types. firstRechargeTask and
 * isDailyTaskWhole walk the group list and look each title up in the map, so they ignore tasks
 * under titles missing from the list. updatePropTask and outside scans walk the map directly. The
 * nested PackageTask and EveryDayTask decode task records from byte buffers.
 */
package com.zalveren.miaolive.model.mytask;

import com.hudong.qianmeng.R;
import com.tg.base.base.ItemTypeProvider;
import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.UpdatePropTask;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTask {

    private SignInfo currentDaySign;

    private List<SignInfo> signInfos = new ArrayList<>();

    private HashMap<String, List<EveryDayTask>> taskMap = new HashMap<>();

    private List<TaskType> taskTypeList = new ArrayList<>();

    /**
     * Resets everything, including the group titles, so put drops tasks until putTaskTitle runs
     * again.
     */
    public void clear() {
        clearSignInfo();
        signInfos.clear();
        taskTypeList.clear();
        taskMap.clear();
    }

    public void clearSignInfo() {
        currentDaySign = null;
    }

    /**
     * Returns whether the last task with id 9 or 11 seen, in group-list then task order, has
     * status 0. Each match overwrites the previous answer, so id 9 at status 0 followed by id 11
     * at status 2 gives false. When nothing matches, the result is false.
     */
    public boolean firstRechargeTask() {
        boolean check = false;
        if (taskTypeList != null && taskTypeList.size() > 0) {
            for (TaskType taskType : taskTypeList) {
                List<EveryDayTask> tasks = taskMap.get(taskType.getTitle());
                if (tasks == null || tasks.size() == 0) continue;
                for (EveryDayTask task : tasks) {
                    if (task.id == 9 || task.id == 11) {
                        check = task.taskStatus == 0;
                    }
                }
            }
        }
        return check;
    }

    public SignInfo getCurrentSign() {
        return currentDaySign;
    }

    public List<SignInfo> getSignInfos() {
        return signInfos;
    }

    public HashMap<String, List<EveryDayTask>> getTaskMap() {
        return taskMap;
    }

    public List<TaskType> getTaskType() {
        return taskTypeList;
    }

    /**
     * True unless some task of type 0 in a registered group has status 1. Null group entries and
     * empty or missing lists are skipped, and having no groups at all gives true.
     */
    public boolean isDailyTaskWhole() {
        if (CommonUtils.isNotEmptyList(taskTypeList)) {
            for (TaskType tt : taskTypeList) {
                if (tt == null) continue;
                List<EveryDayTask> tasks = taskMap.get(tt.getTitle());
                if (tasks == null || tasks.size() == 0) continue;
                for (EveryDayTask task : tasks) {
                    if (task.taskStatus == 1 && task.type == 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Files the task under every registered group whose type equals its group id, replacing any
     * task with the same id in that list. When no group matches, the task is dropped.
     */
    public void put(EveryDayTask task) {
        if (task == null) return;
        for (TaskType taskType : taskTypeList) {
            if (taskType.getType() != task.getGroupId()) continue;
            String key = taskType.getTitle();
            if (taskMap.containsKey(key)) {
                List<EveryDayTask> tmpTaskList = taskMap.get(key);
                for (EveryDayTask innerTask : tmpTaskList) {
                    if (innerTask.getId() != task.getId()) continue;
                    // Breaking right after the remove leaves the for-each before its iterator
                    // advances again, which would otherwise throw ConcurrentModificationException.
                    tmpTaskList.remove(innerTask);
                    break;
                }
                // New and replacing tasks both go to the end of the list.
                tmpTaskList.add(task);
            } else {
                List<EveryDayTask> tmpTaskList = new ArrayList<>();
                tmpTaskList.add(task);
                taskMap.put(key, tmpTaskList);
            }
        }
    }

    public void putCurrentSign(SignInfo currentDaySign) {
        this.currentDaySign = currentDaySign;
    }

    /**
     * Copies into the owned list rather than keeping the caller's list. A null argument makes
     * addAll throw after the old entries are already cleared.
     */
    public void putSignInfos(List<SignInfo> signInfos) {
        this.signInfos.clear();
        this.signInfos.addAll(signInfos);
    }

    /**
     * Removes the first group with the same type code and appends the new one, so re-registering a
     * type moves it to the end of the group order. The break keeps the for-each from iterating
     * past the removal.
     */
    public void putTaskTitle(int type, String title) {
        if (taskTypeList != null && taskTypeList.size() > 0) {
            for (TaskType ty : taskTypeList) {
                if (ty.getType() == type) {
                    taskTypeList.remove(ty);
                    break;
                }
            }
        }
        taskTypeList.add(new TaskType(type, title));
    }

    /**
     * Sets matching tasks to status 2 only when the update reports finish 1. The break ends the
     * search within one group list only, so a task with the same id in several lists is updated in
     * each.
     */
    public void updatePropTask(UpdatePropTask updatePropTask) {
        if (updatePropTask == null) return;
        for (Map.Entry<String, List<EveryDayTask>> entry : taskMap.entrySet()) {
            for (EveryDayTask tk : entry.getValue()) {
                if (tk.getId() != updatePropTask.getId()) continue;
                if (updatePropTask.getFinish() == 1) {
                    tk.taskStatus = 2;
                }
                break;
            }
        }
    }


    public static class PackageTask {
        private int id;
        private String name;//任务名称
        private String des;//任务描述
        private int number;//任务奖励礼物数量
        private int propId;
        private int limit;
        private int status;
        private String icon;
        private String jump;

        /**
         * Fields sit back to back: id at 0, a 64-byte name to 68, a 200-byte description to 268,
         * four ints from 268 to 284, a 256-byte icon to 540 and a 64-byte jump, 604 bytes in all.
         */
        public PackageTask(byte[] buffer) {
            id = ByteUtils.readInt(buffer, 0);
            name = ByteUtils.readString(buffer, 4, 64);
            des = ByteUtils.readString(buffer, 68, 200);
            number = ByteUtils.readInt(buffer, 268);
            propId = ByteUtils.readInt(buffer, 272);
            limit = ByteUtils.readInt(buffer, 276);
            status = ByteUtils.readInt(buffer, 280);
            icon = ByteUtils.readString(buffer, 284, 256);
            jump = ByteUtils.readString(buffer, 540, 64);
        }

        public String getDes() {
            return des;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getJump() {
            return jump;
        }

        public int getLimit() {
            return limit;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getPropId() {
            return propId;
        }

        public int getStatus() {
            return status;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The jump field is left out of this text.
         */
        @Override
        public String toString() {
            return "PackageTask{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", des='" + des + '\'' +
                    ", number=" + number +
                    ", propId=" + propId +
                    ", limit=" + limit +
                    ", status=" + status +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }


    /**
     * Task row that also serves as a list item: getItemType returns section, which is 1 for
     * decoded or default tasks and 2 for rows built from a name alone.
     */
    public static class EveryDayTask implements ItemTypeProvider {
        private int id;

        private String title;

        private String name;

        private int coin;

        private int groupId;

        private int taskStatus;

        private int completion;//任务当前完成度

        private int allCpt;// 任务完成总度

        private int section = 1;
        private String describe;
        private int startTime;
        private String content;
        private boolean isSign;
        private String picUrl;
        private int type;
        private String jump;

        public EveryDayTask() {
        }

        public EveryDayTask(String name) {
            this.name = name;
            section = 2;
        }

        /**
         * Reads the full 548-byte layout: four ints and a start time up to offset 20, then the
         * content, name, picture and title strings, then the type and group ints at 476 and 480
         * and a 64-byte jump. The name passes through TextFilter. Coin and isSign are not in the
         * layout and keep whatever was set before.
         */
        public void fillBuffer(byte[] buffer) {
            id = ByteUtils.readInt(buffer, 0);//任务id
            completion = ByteUtils.readInt(buffer, 4);//完成度
            allCpt = ByteUtils.readInt(buffer, 8);//总任务
            taskStatus = ByteUtils.readInt(buffer, 12);//任务状态
            startTime = ByteUtils.readInt(buffer, 16);
            content = ByteUtils.readString(buffer, 20, 128);
            name = TextFilter.filter(ByteUtils.readString(buffer, 148, 64));
            picUrl = ByteUtils.readString(buffer, 212, 200);
            title = ByteUtils.readString(buffer, 412, 64);
            type = ByteUtils.readInt(buffer, 476);//0：普通任务，1：礼物任务，2：充值任务
            groupId = ByteUtils.readInt(buffer, 480);
            jump = ByteUtils.readString(buffer, 484, 64);
        }

        /**
         * Shorter completion layout that overwrites only the id, progress, total, status and the
         * 128-byte description at 16, leaving every other field as it was.
         */
        public void fillBufferComplete(byte[] buffer) {
            id = ByteUtils.readInt(buffer, 0);//任务id
            completion = ByteUtils.readInt(buffer, 4);//完成度
            allCpt = ByteUtils.readInt(buffer, 8);//总任务
            taskStatus = ByteUtils.readInt(buffer, 12);//任务状态
            describe = ByteUtils.readString(buffer, 16, 128);
        }

        public int getAllCpt() {
            return allCpt;
        }

        public int getCoin() {
            return coin;
        }

        public int getCompletion() {
            return completion;
        }

        public String getContent() {
            return content;
        }

        public String getDescribe() {
            return describe;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return section;
        }

        public String getJump() {
            return jump;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Weight derived from name, type, status and id. The daily sign task, matched by name
         * against a string resource, scores 100 at status 1 and 40 otherwise. Type 1 scores 90 at
         * status 0, else 85; type 2 scores 80, 40 or 30 for status 0, 1 or anything else. Other
         * types score 100 at status 1 and 40 at status 2; any other status gives 60 for id 20 and
         * 80 for all remaining ids. For example, a type 0 task with id 20 at status 0 gives 60.
         */
        public int getWeight() {
            if (getName().equals(AppHolder.getInstance().getString(R.string.everyday_sign))) {
                return taskStatus == 1 ? 100 : 40;
            } else {
                if (getType() == 1) {
                    return taskStatus == 0 ? 90 : 85;
                } else if (getType() == 2) {
                    switch (taskStatus) {
                        case 0:
                            return 80;
                        case 1:
                            return 40;
                        default:
                            return 30;
                    }
                } else {
                    switch (taskStatus) {
                        case 1:
                            return 100;
                        case 2:
                            return 40;
                        default:
                            return getId() == 20 ? 60 : 80;
                    }
                }
            }
        }

        public boolean isSign() {
            return isSign;
        }

        public void setAllCpt(int allCpt) {
            this.allCpt = allCpt;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
