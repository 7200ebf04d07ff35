/*
 * In-memory mirror of the blacklist kept by LocalDataStore. addUser and removeUser write to the
 * store first and then update the list, and reload replaces the list with the store's contents.
 * containsUser checks memory only, so it reflects the store after reload or after changes made
 * through this class.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.storage.LocalDataStore;

import java.util.ArrayList;
import java.util.List;

public class UserListManager {
    private List<UserInfo> users = new ArrayList<>();
    private static UserListManager instance;

    public static UserListManager getInstance() {
        if (instance == null) {
            synchronized (UserListManager.class) {
                if (instance == null) {
                    instance = new UserListManager();
                }
            }
        }
        return instance;
    }

    /**
     * There is no duplicate check here, so adding the same user twice leaves two entries in
     * memory.
     */
    public void addUser(UserInfo userInfo) {
        LocalDataStore.getInstance(AppHolder.getInstance())
            .saveBlacklistUser(userInfo);
        users.add(userInfo);
    }

    public void clear() {
        users.clear();
    }

    /**
     * The store removal runs even when the user is not in memory. Only the first matching entry is
     * removed, and the break is needed because continuing a for-each after remove would throw
     * ConcurrentModificationException.
     */
    public void removeUser(int userId) {
        LocalDataStore.getInstance(AppHolder.getInstance())
            .removeFromBlacklist(userId);
        for (UserInfo user : users) {
            if (user.getUserBase().getUserIdx() == userId) {
                users.remove(user);
                break;
            }
        }
    }

    public boolean containsUser(int userId) {
        for (UserInfo user : users) {
            if (user.getUserBase().getUserIdx() == userId) {
                return true;
            }
        }
        return false;
    }

    public void reload() {
        users.clear();
        List<UserInfo> blacklist = LocalDataStore
            .getInstance(AppHolder.getInstance())
            .getBlacklist();
        users.addAll(blacklist);
    }
}
