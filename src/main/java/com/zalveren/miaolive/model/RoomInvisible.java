/*
 * Serializable record of five int fields, each tagged with a Struct index from 0 to 4. The tags
 * set the field order useridx, roomid, visType, enterinvisible, roominvisible; the accessors only
 * read and write.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class RoomInvisible implements Serializable {

    /**
     * Each Struct index sets the field's position in the record, so reordering or renumbering the
     * tags changes which value lands in which field.
     */
    @Struct(index = 0)
    private int useridx;

    @Struct(index = 1)
    private int roomid;

    @Struct(index = 2)
    private int visType;

    @Struct(index = 3)
    private int enterinvisible;


    @Struct(index = 4)
    private int roominvisible;

    public int getEnterinvisible() {
        return enterinvisible;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getRoominvisible() {
        return roominvisible;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getVisType() {
        return visType;
    }

    public void setEnterinvisible(int enterinvisible) {
        this.enterinvisible = enterinvisible;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setRoominvisible(int roominvisible) {
        this.roominvisible = roominvisible;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setVisType(int visType) {
        this.visType = visType;
    }
}
