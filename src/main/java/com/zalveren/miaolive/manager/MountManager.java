/*
 * Limits how often a mount is shown for a user: each key is the user index followed by the mount
 * id, mapped to the last time it was recorded. Records live in memory and are also written by Java
 * serialization to a private file. canMount allows a repeat only after the cooldown, and entries
 * older than the cooldown are dropped whenever the file is read. A props list set from outside is
 * kept for lookups by mount id.
 */
package com.zalveren.miaolive.manager;

import android.content.Context;

import com.tg.base.util.IoUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MountManager {
    private static MountManager instance;
    private HashMap<String, Long> mountRecords;
    /**
     * 15 * 60 * 1000 = 900000 ms, or 15 minutes.
     */
    private long cooldownMillis = 15 * 60 * 1000;
    private ArrayList<PropsInfo> props;

    private Context context;

    public MountManager() {
        this.context = AppHolder.getInstance();
        this.mountRecords = new HashMap<>();
        mountRecords.putAll(loadRecords());
    }

    /**
     * A missing or unreadable file gives an empty map. Expired entries are dropped: one stored 16
     * minutes ago has time + 900000 < now and is removed.
     */
    private HashMap<String, Long> loadRecords() {
        FileInputStream inputStream = null;
        try {
            File file = FileUtils.getCacheFile(context, "mounts");
            inputStream = context.openFileInput(file.getName());
            if (inputStream == null) return new HashMap<>();
            ObjectInputStream input = new ObjectInputStream(inputStream);
            HashMap<String, Long> mounts = (HashMap<String, Long>) input.readObject();
            Long now = System.currentTimeMillis();
            Iterator<Map.Entry<String, Long>> iterator = mounts.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() + cooldownMillis < now) {
                    iterator.remove();
                }
            }
            return mounts;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    public static MountManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new MountManager();
                }
            }
        }
        return instance;
    }

    public void recordMount(RoomUser user, int mountId) {
        // Builds the key by string concatenation; for example, user 12 with mount 3 gives "123".
        String id = "" + user.getIdx() + mountId;
        long now = System.currentTimeMillis();
        mountRecords.put(id, now);
        saveRecord(id, now);
    }

    /**
     * Never returns null: an unset list or no match gives a fresh, empty PropsInfo.
     */
    public PropsInfo findPropByMountId(int mountid) {
        if (this.props == null) return new PropsInfo();
        for (PropsInfo prop : props) {
            if (prop.getMountid() == mountid) {
                return prop;
            }
        }
        return new PropsInfo();
    }

    public ArrayList<PropsInfo> getProps() {
        return props;
    }

    /**
     * The signed-in user is always allowed. For others, a key with no record counts as time 0 and
     * passes. One recorded at 10:00 passes from 10:15 onward.
     */
    public boolean canMount(RoomUser roomUser, int mountId) {
        if (roomUser.getIdx() == User.get().getIdx()) {
            return true;
        }
        String id = "" + roomUser.getIdx() + mountId;
        Long lastTimeMillis = mountRecords.containsKey(id) ? mountRecords.get(id) : 0;
        Long nextTimeMillis = lastTimeMillis + cooldownMillis;
        Long now = System.currentTimeMillis();
        return nextTimeMillis <= now;
    }

    /**
     * Rewrites the whole file: it rereads the disk copy, which drops expired entries, adds this
     * one and serializes the result. Errors are printed, and the in-memory map has already been
     * updated by the caller.
     */
    public void saveRecord(String id, long time) {
        File file = FileUtils.getCacheFile(context, "mounts");
        try {
            HashMap<String, Long> records = loadRecords();
            records.put(id, time);
            FileOutputStream outputStream = context.openFileOutput(file.getName(), Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(records);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProps(ArrayList<PropsInfo> props) {
        this.props = props;
    }
}
