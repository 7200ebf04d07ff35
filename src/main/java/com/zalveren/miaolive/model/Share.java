/*
 * Holds the data used to share a room: title, description, link, photo, anchor name, room id and
 * user idx. Each value is stored and returned unchanged, with no checks.
 */
package com.zalveren.miaolive.model;

public class Share {

    private String desc;//	签名
    private String linkURL;//	连接
    private String user;//	主播
    private String photo;//	头像
    private int roomid;//	房间ID
    /**
     * Has no inline note. Like roomid, it reads 0 when it was never set, since no setter or getter
     * substitutes a default.
     */
    private int useridx;
    private String title;//	标题

    public String getDesc() {
        return desc;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

}
