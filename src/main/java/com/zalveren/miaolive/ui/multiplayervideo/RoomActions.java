/*
 * Static room actions that each take a MultiplayerRoomCallback: dialogs, seat index, clearing
 * seats, closing, video toggle and item change notifications. Every body here is empty, so each
 * call returns without doing anything.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import android.content.DialogInterface;

public final class RoomActions {
    public static void showConfirmDialog(MultiplayerRoomCallback callback, String message, DialogInterface.OnClickListener onClickListener) {
    }

    public static void hideDialog(MultiplayerRoomCallback callback) {
    }

    public static void setSeatIndex(MultiplayerRoomCallback callback, int index) {
    }

    public static void clearSeats(MultiplayerRoomCallback callback) {
    }

    public static void onRoomClosed(MultiplayerRoomCallback callback) {
    }

    public static void onVideoToggle(MultiplayerRoomCallback callback) {
    }

    public static void notifyChanged(MultiplayerRoomCallback callback, int index, Object payload) {
    }
}
