/*
 * Mirrors one binary record through the struct codec, with type, para1, para2 and para3 in @Struct
 * index order; being Serializable, it can be put into a Bundle or Intent to reach the dialog.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

/**
 * VIP charge offer (message 1065): type and three parameters shown by VipChargeSystemDialogFragment.
 */
public class VipSysChargeInfo implements Serializable {
    @Struct(index = 0)
    private int type;
    /**
     * Reordering the indexes changes which int on the wire lands in which field.
     */
    @Struct(index = 1)
    private int para1;
    @Struct(index = 2)
    private int para2;
    @Struct(index = 3)
    private int para3;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPara1() {
        return para1;
    }

    public void setPara1(int para1) {
        this.para1 = para1;
    }

    public int getPara2() {
        return para2;
    }

    public void setPara2(int para2) {
        this.para2 = para2;
    }

    public int getPara3() {
        return para3;
    }

    public void setPara3(int para3) {
        this.para3 = para3;
    }
}
