/*
 * Three states of the room's game panel, as plain constants with no fields or behaviour.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

/**
 * State of the room's game panel: open, folded to its entry, or closed.
 */
public enum NoticeState {
    OPEN,
    FOLD,
    CLOSE
}
