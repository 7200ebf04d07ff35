package com.zalveren.miaolive.model;

import java.io.Serializable;

/**
 * A VIP recharge prompt from the room server. For type 1 para1 is the days left, para2 the level
 * and para3 the amount to save; for the other types para1 is the amount and para2 the level.
 */
public class VipSysChargeInfo implements Serializable {

    private int type;
    private int para1;
    private int para2;
    private int para3;

    public int getPara1() {
        return para1;
    }

    public int getPara2() {
        return para2;
    }

    public int getPara3() {
        return para3;
    }

    public int getType() {
        return type;
    }

    public void setPara1(int para1) {
        this.para1 = para1;
    }

    public void setPara2(int para2) {
        this.para2 = para2;
    }

    public void setPara3(int para3) {
        this.para3 = para3;
    }

    public void setType(int type) {
        this.type = type;
    }
}
