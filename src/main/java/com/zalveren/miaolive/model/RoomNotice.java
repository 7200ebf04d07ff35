/*
 * Gson-mapped notice for a room. It carries the room and user ids, level, grade, name, photo and
 * content text, with plain accessors and a toString that prints them.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class RoomNotice {

    /**
     * SerializedName binds the lowercase JSON keys roomid and useridx to these fields. The other
     * five fields bind by their own names, so renaming one of those changes the JSON key it reads.
     */
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("useridx")
    private int userIdx;
    private int level;
    private int grade;
    private String name;
    private String photo;
    private String content;

    public String getContent() {
        return content;
    }

    public int getGrade() {
        return grade;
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

    public int getRoomId() {
        return roomId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrade(int grade) {
        this.grade = grade;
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

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public String toString() {
        // Prints all seven fields. Strings are wrapped in single quotes and unset ones print as
        // null.
        return "RoomNotice{" +
                "roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", level=" + level +
                ", grade=" + grade +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
