/*
 * Keeps one lazily created instance whose lists are handed out directly, so screens and panels
 * read and change the same objects. setMode, setModeTwoUser, addRecentUser, addUser and toggleUser
 * notify the single listener afterwards, while setModeValue, setUserCount and clear change state
 * silently. reset empties an existing instance in place, but release drops it so the next
 * getInstance builds a fresh one.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.RoomUser;

import java.util.ArrayList;

/**
 * The gift recipients of the current room, shared by the room screens and the gift panels.
 * <p>
 * userCount tells the gift panel which room it serves: 0 the live room, 1 a multi-guest video
 * room, 2 a voice room. mode is what the panel shows: 0 the gift tabs, 1 the package, both with
 * the recipients chosen in allUsers; 2 a single recipient, the mode-two user. In the live room the
 * first of allUsers is the current send target and recentUsers the targets picked before, newest
 * first.
 */
public class GiftRecipientManager {

    /**
     * Created by the first getInstance call and cleared only by release.
     */
    private static GiftRecipientManager instance;

    private int mode;
    private int userCount;
    private final ArrayList<RoomUser> allUsers = new ArrayList<>();
    /**
     * Holds at most one user, since setModeTwoUser empties it before adding.
     */
    private final ArrayList<RoomUser> modeTwoUsers = new ArrayList<>();
    /**
     * Has no duplicates, because addRecentUser removes an equal entry before inserting at the
     * front.
     */
    private final ArrayList<RoomUser> recentUsers = new ArrayList<>();
    /**
     * Only one listener at a time; setListener replaces the previous one, and null stops
     * notifications.
     */
    private OnUserListChangeListener listener;

    public interface OnUserListChangeListener {
        void onChanged();
    }

    public static GiftRecipientManager getInstance() {
        if (instance == null) {
            synchronized (GiftRecipientManager.class) {
                if (instance == null) {
                    instance = new GiftRecipientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the shared instance with its users and listener; the next getInstance starts afresh.
     */
    public static void release() {
        instance = null;
    }

    /**
     * Empties the lists of the shared instance and returns it to the live room's gift tabs.
     */
    public static void reset() {
        // Does nothing when no instance exists yet; it does not create one.
        if (instance != null) {
            instance.clear();
            instance.mode = 0;
            instance.userCount = 0;
            instance.listener = null;
        }
    }

    /**
     * Leaves mode, userCount and the listener as they are and does not notify.
     */
    public void clear() {
        allUsers.clear();
        modeTwoUsers.clear();
        recentUsers.clear();
    }

    public void setListener(OnUserListChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (listener != null) {
            // Called synchronously on the caller's thread, after the change has been made.
            listener.onChanged();
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Switches the panel mode and tells the listener.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyChanged();
    }

    public int getModeValue() {
        return mode;
    }

    /**
     * Switches the panel mode without telling the listener; the caller refreshes its own views.
     */
    public void setModeValue(int mode) {
        this.mode = mode;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * The live list of chosen recipients; callers may change it.
     */
    public ArrayList<RoomUser> getAllUsers() {
        return allUsers;
    }

    /**
     * The recipients of a send in the current mode: the mode-two user in mode 2, else allUsers.
     */
    public ArrayList<RoomUser> getCurrentUsers() {
        // In mode 2 with no mode-two user this returns an empty list.
        return mode == 2 ? modeTwoUsers : allUsers;
    }

    public ArrayList<RoomUser> getModeTwoUsers() {
        return modeTwoUsers;
    }

    public RoomUser getModeTwoUser() {
        // null when no mode-two user has been set, or when null was passed to setModeTwoUser.
        return modeTwoUsers.isEmpty() ? null : modeTwoUsers.get(0);
    }

    /**
     * Makes user the single recipient and switches to mode 2.
     */
    public void setModeTwoUser(RoomUser user) {
        modeTwoUsers.clear();
        // A null user leaves the list empty, but the mode still switches to 2 and the listener is
        // told.
        if (user != null) {
            modeTwoUsers.add(user);
        }
        mode = 2;
        notifyChanged();
    }

    public ArrayList<RoomUser> getRecentUsers() {
        return recentUsers;
    }

    /**
     * Makes user the current send target and moves it to the front of the recent users.
     */
    public void addRecentUser(RoomUser user) {
        // A null user is ignored without notifying.
        if (user == null) return;
        // Example: with recent users [A, B], addRecentUser(B) leaves allUsers as [B] and recent
        // users as [B, A].
        allUsers.clear();
        allUsers.add(user);
        recentUsers.remove(user);
        recentUsers.add(0, user);
        notifyChanged();
    }

    /**
     * Adds user to the chosen recipients unless it is there already.
     */
    public void addUser(RoomUser user) {
        // contains and the later remove calls rely on RoomUser's equals.
        if (user == null || allUsers.contains(user)) return;
        allUsers.add(user);
        notifyChanged();
    }

    /**
     * Removes user from the chosen recipients if it is there, else adds it.
     */
    public void toggleUser(RoomUser user) {
        if (user == null) return;
        // remove returns false when the user is absent, which is what turns this call into an add.
        if (!allUsers.remove(user)) {
            allUsers.add(user);
        }
        notifyChanged();
    }
}
