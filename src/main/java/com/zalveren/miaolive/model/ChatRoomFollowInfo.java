/*
 * Holds the follow and room data that Gson reads for a voice chat room: owner and room ids, room
 * name and picture, fan and coin counts, a notice and an admin list. The getters for the admin
 * list and the picture replace null with empty values, so callers can iterate or load without null
 * checks. The nested RoomAdminBean orders admins by lead, so a sorted list puts the highest lead
 * first.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomFollowInfo {

    private long coinSum;
    private int countdown;
    private int fansNum;
    /**
     * Unlike the other fields, this one is public and has no accessors, so callers read and write
     * it directly.
     */
    public int followState;
    private int isAuto;
    private int isGiftSum;
    private int isWheat8;
    /**
     * Gson fills this list from either the roomAdmin key or the myVoiceRoom key, so both payload
     * shapes share one model.
     */
    @SerializedName(value = "roomAdmin", alternate = "myVoiceRoom")
    private List<RoomAdminBean> roomAdmin;
    private String roomName;
    private RoomNotice roomNotice;
    private String roomPic;
    private int roomid;
    private int themeID;
    private int useridx;

    public long getCoinSum() {
        return coinSum;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getIsAuto() {
        return isAuto;
    }

    public int getIsGiftSum() {
        return isGiftSum;
    }

    public int getIsWheat8() {
        return isWheat8;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and that list is not stored, so items
     * added to it are lost. Use setRoomAdmin to keep changes.
     */
    public List<RoomAdminBean> getRoomAdmin() {
        return roomAdmin == null ? new ArrayList<>() : roomAdmin;
    }

    public String getRoomName() {
        return roomName;
    }

    public RoomNotice getRoomNotice() {
        return roomNotice;
    }

    public String getRoomPic() {
        // Null and empty both come back as an empty string.
        return TextUtils.isEmpty(roomPic) ? "" : roomPic;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getThemeID() {
        return themeID;
    }

    public int getUseridx() {
        return useridx;
    }

    /**
     * Takes an int although coinSum is a long, so this setter can only store values within int
     * range. Gson writes the field directly and can fill larger sums.
     */
    public void setCoinSum(int coinSum) {
        this.coinSum = coinSum;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setIsAuto(int isAuto) {
        this.isAuto = isAuto;
    }

    public void setIsGiftSum(int isGiftSum) {
        this.isGiftSum = isGiftSum;
    }

    public void setIsWheat8(int isWheat8) {
        this.isWheat8 = isWheat8;
    }

    public void setRoomAdmin(List<RoomAdminBean> roomAdmin) {
        this.roomAdmin = roomAdmin;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNotice(RoomNotice roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public static class RoomAdminBean implements Comparable<RoomAdminBean> {
        private int lead;

        /**
         * Accepts both nickName and nickname, and serverid or serverId below, so the same class
         * reads payloads spelled either way.
         */
        @SerializedName(value = "nickName", alternate = "nickname")
        private String nickName;
        private String photo;
        private int roomid;
        @SerializedName(value = "serverid", alternate = "serverId")
        private int serverid;
        private int useridx;

        public int getLead() {
            return lead;
        }

        public String getNickName() {
            return nickName;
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

        public int getUseridx() {
            return useridx;
        }

        public void setLead(int lead) {
            this.lead = lead;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        /**
         * Orders by lead, descending. Lead 3 against lead 1 returns -1, so 3 sorts first. Equal
         * leads return 0, which keeps their relative order under a stable sort such as
         * Collections.sort.
         */
        @Override
        public int compareTo(RoomAdminBean o) {
            if (this.lead > o.lead) {
                return -1;
            } else if (this.lead == o.lead) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Room notice with a title and content, nested inside the room info payload.
     */
    public static class RoomNotice {
        private String content;
        private int roomid;
        private String title;

        public String getContent() {
            return content;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
