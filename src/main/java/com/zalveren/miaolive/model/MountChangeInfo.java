/*
 * Serializable holder of three ints, whose @Struct indices 0, 1 and 2 follow the same order in
 * which ModelParseUtil reads them, at byte offsets 0, 4 and 8.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class MountChangeInfo implements Serializable {
    @Struct(index = 0)
    private int useridx;
    @Struct(index = 1)
    private int mountid;
    @Struct(index = 2)
    private int type;

    public int getMountid() {
        return mountid;
    }

    public int getType() {
        return type;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
