/*
 * Process-wide holder of the seat list as LiveData, created lazily by getInstance. setSeatList
 * replaces the list with setValue, so it must run on the main thread. updateSeatUser changes one
 * seat and reposts the same list with postValue. reset ends the current holder.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import androidx.lifecycle.MutableLiveData;

import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;

import java.util.List;

public class SeatManager {

    private static SeatManager instance;
    private MutableLiveData<List<VideoChatSeatInfo>> seatList = null;

    public static SeatManager getInstance() {
        if (instance == null) {
            instance = new SeatManager();
            instance.seatList = new MutableLiveData<>();
        }
        return instance;
    }

    /**
     * Clears the current list in place, then drops the singleton. The next getInstance builds a
     * new LiveData, so observers of the old one get no further updates.
     */
    public void reset() {
        if (seatList.getValue() != null){
            seatList.getValue().clear();
        }
        if (instance != null)
            instance = null;
    }

    public MutableLiveData<List<VideoChatSeatInfo>> getSeatListLiveData() {
        return seatList;
    }

    public void setSeatList(List<VideoChatSeatInfo> seatList) {
        this.seatList.setValue(seatList);
    }

    /**
     * The index must be within the seat list, or get throws; when no list is set, nothing happens.
     */
    public void updateSeatUser(int index, RoomUser user) {
        List<VideoChatSeatInfo> seatInfoList = seatList.getValue();
        if (seatInfoList != null) {
            seatInfoList.get(index).setUser(user);
            seatList.postValue(seatInfoList);
        }
    }
}
