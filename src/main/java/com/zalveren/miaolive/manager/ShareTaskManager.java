/*
 * Keeps one lazily created instance holding a single ShareTask reference, replaced whole by each
 * setShareTask call and read back as is.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.ShareTask;

/**
 * Holds the latest share task progress the room server sent; null after logout.
 */
public class ShareTaskManager {

    private static ShareTaskManager instance;

    /**
     * null until the first setShareTask call; passing null clears it.
     */
    private ShareTask shareTask;

    public static ShareTaskManager getInstance() {
        if (instance == null) {
            synchronized (ShareTaskManager.class) {
                if (instance == null) {
                    instance = new ShareTaskManager();
                }
            }
        }
        return instance;
    }

    public ShareTask getShareTask() {
        return shareTask;
    }

    public void setShareTask(ShareTask shareTask) {
        this.shareTask = shareTask;
    }
}
