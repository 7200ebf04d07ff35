/*
 * Holds one user's rank entry for a room: user index, room id, current rank and a visibility
 * value. Each field is tagged with the Struct annotation.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

public class RankInfo {
    /**
     * The index values 0 to 3 give each field its position for the Struct annotation and currently
     * follow the declaration order. Keep them distinct, and give a new field the next number.
     */
    @Struct(index = 0)
    private int useridx;
    @Struct(index = 1)
    private int roomid;
    @Struct(index = 2)
    private int currentrank;
    @Struct(index = 3)
    private int visible;

    public int getCurrentrank() {
        return currentrank;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getVisible() {
        return visible;
    }

    public void setCurrentrank(int currentrank) {
        this.currentrank = currentrank;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
