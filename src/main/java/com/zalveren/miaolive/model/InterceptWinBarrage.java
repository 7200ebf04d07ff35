/*
 * Maps a win barrage JSON message through Gson, with a nested FromUserBean for the sender.
 * @SerializedName turns lower-case keys such as giftid and roomid into camel-case fields. Only
 * fromUser and giftName have setters, so the numeric fields get their values from deserialization.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class InterceptWinBarrage {


    /**
     * fromUser : {"sex":1,"photo":"nopic","level":1,"grade":0,"name":"开奖测试"}
     * serverid : 1
     * multi : 0
     * giftid : 1137
     * roomid : 1048577
     * giftName : 惬意滑雪
     * owncash : 0
     */

    private FromUserBean fromUser;
    /**
     * serverId, giftId, roomId and ownCash depend on these annotations. Without them, Gson would
     * look for camel-case keys, which the sample JSON does not contain.
     */
    @SerializedName("serverid")
    private int serverId;
    private int multi;
    @SerializedName("giftid")
    private int giftId;
    @SerializedName("roomid")
    private int roomId;
    private String giftName;
    @SerializedName("owncash")
    private int ownCash;

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getMulti() {
        return multi;
    }

    public int getOwnCash() {
        return ownCash;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Sender details nested under the fromUser key. Its field names match the JSON keys directly,
     * so it needs no annotations.
     */
    public static class FromUserBean {

        /**
         * sex : 1
         * photo : nopic
         * level : 1
         * grade : 0
         * name : 开奖测试
         */

        private int sex;
        private String photo;
        private int level;
        /**
         * idx does not appear in the sample above, so it stays 0 unless the message carries it or
         * setIdx is called.
         */
        private int idx;
        private int grade;
        private String name;

        public int getGrade() {
            return grade;
        }

        public int getSex() {
            return sex;
        }

        public int getIdx() {
            return idx;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
