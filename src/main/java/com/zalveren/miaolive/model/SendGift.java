/*
 * Holds a gift-send message whose values are all kept as strings. The getters for gift id, room
 * type and target user parse their string on every call, while the other getters return the stored
 * text unchanged.
 */
package com.zalveren.miaolive.model;

public class SendGift {

    /**
     * giftid : 151
     * gifttype : 1
     * roomtype : 0
     * type : in
     */

    private String giftid;
    private String gifttype;
    private String icon;
    private String roomtype;
    private String touser;
    private String type;


    /**
     * Integer.parseInt throws NumberFormatException for null, "" or non-numeric text; for example
     * "151" gives 151 and "" throws. getRoomtype and getTouser follow the same rule.
     */
    public int getGiftid() {
        return Integer.parseInt(giftid);
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGifttype() {
        return gifttype;
    }

    public void setGifttype(String gifttype) {
        this.gifttype = gifttype;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRoomtype() {
        return Integer.parseInt(roomtype);
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    /**
     * touser is parsed the same way, so a missing target user fails at this call rather than when
     * the value is stored.
     */
    public int getTouser() {
        return Integer.parseInt(touser);
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
