/*
 * Base view model for room screens. Subclasses supply chat, anchor and user lookups through the
 * abstract methods, while this class keeps plain UI flags for keyboard, gift panel and talk input,
 * plus two type codes. The type fields are public and can be set directly, and the room code
 * branches on roomType to pick endpoints.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tg.base.model.Anchor;
import com.zalveren.miaolive.base.BaseViewModel;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRoom extends BaseViewModel {
    public int roomType;
    public int roomVoiceType = 0;
    public boolean isOpenKeyBoard;
    public boolean isGiftPanelShow;
    public boolean isTalkInput;

    public abstract List<Chat> getPublicChatAll();


    public BaseRoom(@NonNull Application application) {
        super(application);
    }

    public abstract List<Chat> getPublicChatList();

    public abstract Anchor getAnchor();

    public abstract RoomUser findRoomUserById(int id);

    public abstract RoomUser findAnchorById(int id);


    public abstract ArrayList<RoomUser> getAnchorList();

    public abstract ArrayList<RoomUser> getRoomUserList();

    public abstract boolean isLive();

    public abstract boolean addChat(Chat chat);

    public abstract int getWatchAnchorId();


    public int getRoomVoiceType() {
        return roomVoiceType;
    }

    public boolean isGiftPanelShow() {
        return isGiftPanelShow;
    }

    public boolean isOpenKeyBoard() {
        return isOpenKeyBoard;
    }

    /**
     * True only when roomType is 2 and roomVoiceType is 1; any other combination returns false.
     */
    public boolean isRoomVoiceFive() {
        return roomType == 2 && roomVoiceType == 1;
    }

    public boolean isTalkInput() {
        return isTalkInput;
    }

    public abstract boolean isChangeMicPhoneType();

    public void setGiftPanelShow(boolean giftPanelShow) {
        isGiftPanelShow = giftPanelShow;
    }

    public void setOpenKeyBoard(boolean openKeyBoard) {
        isOpenKeyBoard = openKeyBoard;
    }

    public void setRoomVoiceType(int roomVoiceType) {
        this.roomVoiceType = roomVoiceType;
    }

    public void setTalkInput(boolean talkInput) {
        isTalkInput = talkInput;
    }
}
