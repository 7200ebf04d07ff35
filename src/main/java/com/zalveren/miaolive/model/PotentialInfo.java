/*
 * Holds a single int user index, marked with Struct at index 0; it is the only annotated field
 * here.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class PotentialInfo implements Serializable {

    @Struct(index = 0)
    private int useridx;

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
