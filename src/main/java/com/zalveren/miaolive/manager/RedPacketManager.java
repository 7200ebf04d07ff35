/*
 * Holds an in-memory list of red packet entries. It returns the last one as the latest, or null
 * when the list is empty, and removes entries by package id.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.RedPackageInfo;

import java.util.LinkedList;

public class RedPacketManager {

    private LinkedList<RedPackageInfo> redPackets = new LinkedList<>();
    private static RedPacketManager instance;

    public static RedPacketManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketManager.class) {
                instance = new RedPacketManager();
            }
        }
        return instance;
    }
    public RedPackageInfo getLatest() {
        if (redPackets.size() == 0) {
            return null;
        }else {
            return redPackets.get(redPackets.size()-1);
        }
    }

    public void clear() {
        redPackets.clear();
    }

    /**
     * Only the first entry with a matching id is removed, and an unknown id leaves the list
     * unchanged.
     */
    public void removeRedPacket(int pkgID) {
        for (int i=0;i<redPackets.size();i++){
            if (pkgID == redPackets.get(i).getPkgID()) {
                redPackets.remove(redPackets.get(i));
                return;
            }
        }
    }

}
