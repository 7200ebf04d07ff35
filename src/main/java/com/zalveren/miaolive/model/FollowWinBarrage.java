/*
 * Gift message model for a followed user, with the sender's profile nested in FromUserBean. The
 * @SerializedName annotations bind lowercase JSON keys to the camelCase fields. Apart from
 * fromUser and giftName, the fields have getters only, so they are set by Gson or keep their
 * default 0.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class FollowWinBarrage {

    private FromUserBean fromUser;
    /**
     * The JSON key is "roomid"; renaming the field does not change the key that is read.
     */
    @SerializedName(value = "roomid")
    private int roomId;
    @SerializedName(value = "serverid")
    private int serverId;
    @SerializedName(value = "giftid")
    private int giftId;
    /**
     * Has no alias, so the JSON key must match the field name exactly.
     */
    private String giftName;
    private int multi;
    /**
     * Bound to the JSON key "owncash".
     */
    @SerializedName(value = "owncash")
    private int ownCash;

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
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

    /**
     * One of only two setters on this class; the rest of the message cannot be changed after it is
     * parsed.
     */
    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Static nested class, so Gson and callers can create it without an outer FollowWinBarrage.
     * Its fields map by name with no aliases.
     */
    public static class FromUserBean {

        private int sex;
        private int idx;
        private int level;
        private String photo;
        private String name;
        private int grade;

        public int getSex() {
            return sex;
        }

        public int getIdx() {
            return idx;
        }

        public int getLevel() {
            return level;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public int getGrade() {
            return grade;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
