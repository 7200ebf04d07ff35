/*
 * Only onDismiss must be implemented, since the other two methods have empty defaults, so a lambda
 * is enough.
 */
package com.zalveren.miaolive.base;

/**
 * Told when a dialog closes; tag names the dialog (its simple class name).
 */
public interface DismissListener {
    void onDismiss(String tag);

    /**
     * A room message came while the dialog's owner is open; nothing by default.
     */
    default void onRoomMessage(int type, Object data) {
    }

    /**
     * The owner may show its stub view (the room activity banner); nothing by default.
     */
    default void showStubView() {
    }
}
