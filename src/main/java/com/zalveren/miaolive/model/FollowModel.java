/*
 * Groups the anchors a user follows with two lists of AnyAnchor rooms, one live at the same time
 * and one recommended. Gson is imported for the nested class's field aliases. Only getList
 * guarantees a non-null result.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;
import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowModel {


    /**
     * 关注的主播
     */
    private ArrayList<Anchor> list;

    /**
     * 同时直播
     */
    private ArrayList<AnyAnchor> multiRooms;

    /**
     * Uses the same AnyAnchor element type as multiRooms.
     */
    private ArrayList<AnyAnchor> recommends;

    /**
     * Creates and stores an empty list when none was set, so later calls return that same instance
     * and additions to it persist.
     */
    public ArrayList<Anchor> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(ArrayList<Anchor> list) {
        this.list = list;
    }

    /**
     * Unlike getList, this may return null when nothing was set or deserialized.
     */
    public ArrayList<AnyAnchor> getMultiRooms() {
        return multiRooms;
    }

    public void setMultiRooms(ArrayList<AnyAnchor> multiRooms) {
        this.multiRooms = multiRooms;
    }

    /**
     * May return null, as with getMultiRooms.
     */
    public ArrayList<AnyAnchor> getRecommends() {
        return recommends;
    }

    public void setRecommends(ArrayList<AnyAnchor> recommends) {
        this.recommends = recommends;
    }

    /**
     * Room entry that can be filled from JSON where some keys come under two names. It is a
     * non-static inner class, so building it directly needs an enclosing FollowModel instance.
     */
    public class AnyAnchor implements Serializable {

        private int useridx;
        private int roomType;
        private String flv;
        private int rowNo;
        /**
         * Gson reads either "photo" or "roomPic" into this field and writes it back as "photo".
         */
        @SerializedName(value = "photo", alternate = "roomPic")
        private String photo;
        private int roomid;
        private int serverid;
        private int allNum;
        /**
         * Gson reads "roomName" or "nickName" into this field and writes it back as "roomName".
         */
        @SerializedName(value = "roomName", alternate = "nickName")
        private String roomName;
        /**
         * Reuses the online-user type nested in Multiplay rather than defining its own.
         */
        private List<Multiplay.OnlineUserBean> onlineUser;
        private String position;

        public int getUseridx() {
            return useridx;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getFlv() {
            return flv;
        }

        public int getRowNo() {
            return rowNo;
        }

        public String getPhoto() {
            return photo;
        }

        public int getRoomid() {
            return roomid;
        }

        public int getServerid() {
            return serverid;
        }

        public int getAllNum() {
            return allNum;
        }

        public String getRoomName() {
            return roomName;
        }

        public List<Multiplay.OnlineUserBean> getOnlineUser() {
            return onlineUser;
        }

        public String getPosition() {
            return position;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setServerid(int serverid) {
            this.serverid = serverid;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setOnlineUser(List<Multiplay.OnlineUserBean> onlineUser) {
            this.onlineUser = onlineUser;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
