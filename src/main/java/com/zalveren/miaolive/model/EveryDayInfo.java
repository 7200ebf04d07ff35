/*
 * Holds one daily welfare item: its amount, sign-in state, price, description and icon address.
 * Struct indexes 0 to 4 fix the field order, and each of the two strings is given a length of 128.
 * No method converts or checks the values, so either string stays null until it is set.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

/**
 * 每日福利实体信息
 */
public class EveryDayInfo {
    //数量
    @Struct(index = 0)
    private int num;
    //签到状态
    @Struct(index = 1)
    private int signState;
    //价格
    @Struct(index = 2)
    private int price;
    // 描述
    @Struct(index = 3, length = 128)
    private String instrude;
    // 图标
    @Struct(index = 4, length = 128)
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInstrude() {
        return instrude;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public int getSignState() {
        return signState;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInstrude(String instrude) {
        this.instrude = instrude;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }
}
