package com.zalveren.miaolive.ui.multiplayervideo;

import android.content.DialogInterface;

import com.zalveren.miaolive.model.RoomUser;

/**
 * Callback the multiplayer room exposes to its seat and control views; seat indexes and action
 * codes are passed through as plain ints.
 */
public interface MultiplayerRoomCallback {

    default int getSeatIndex() {
        return -1;
    }

    void onSeatAction(int action);

    void onRoomClosed();

    void onMicToggle();

    void onVideoToggle();

    void onRefresh();

    default int getRoomState() {
        return 0;
    }

    void onSeatUpdate(int destIndex, Object event);

    default RoomUser getSelectedUser() {
        return null;
    }

    void showConfirmDialog(String message, DialogInterface.OnClickListener listener);

    /**
     * The chat input's speech recognition starts and ends; a room that needs to (e.g. to quiet
     * its audio meanwhile) overrides these.
     */
    default void onVoiceRecordStart() {
    }

    default void onVoiceRecordEnd() {
    }

}
