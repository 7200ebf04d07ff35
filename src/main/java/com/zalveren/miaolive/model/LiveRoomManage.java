/*
 * Groups the rooms tied to the current user: a LiveRoom for the user's own room, one for a managed
 * room, and lists of multi-player and voice rooms. It only stores and returns the references it is
 * given and never creates or copies them.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.Expose;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.voiceroom.model.MyVoiceRoom;

import java.io.Serializable;
import java.util.List;

public class LiveRoomManage implements Serializable {

    @Expose
    private List<MyMultiRoom> multiRoom;

    private LiveRoom myManageRoom;
    private LiveRoom myRoom;
    private List<MyVoiceRoom> voiceRoom;

    public List<MyMultiRoom> getMultiRoom() {
        return multiRoom;
    }

    public LiveRoom getMyManageRoom() {
        return myManageRoom;
    }

    public LiveRoom getMyRoom() {
        return myRoom;
    }

    public List<MyVoiceRoom> getVoiceRoom() {
        return voiceRoom;
    }

    public void setMultiRoom(List<MyMultiRoom> multiRoom) {
        this.multiRoom = multiRoom;
    }

    public void setMyManageRoom(LiveRoom myManageRoom) {
        this.myManageRoom = myManageRoom;
    }

    public void setMyRoom(LiveRoom myRoom) {
        this.myRoom = myRoom;
    }

    public void setVoiceRoom(List<MyVoiceRoom> voiceRoom) {
        this.voiceRoom = voiceRoom;
    }

}
