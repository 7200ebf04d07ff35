/*
 * GuardExpireInfo carries Struct annotations that number its fields 0 to 9. Seven ints come first:
 * sender, receiver, guard level, discount, price, day count and goods id. Three strings follow,
 * with a length of 64 for the nickname and 128 each for photo and info. Otherwise the class only
 * stores these values through getters and setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class GuardExpireInfo implements Serializable {
    /**
     * Indexes follow declaration order from 0 to 9. A new field needs its own unused index, and
     * the existing ones should keep their order.
     */
    @Struct(index = 0)
    private int fromUseridx;
    @Struct(index = 1)
    private int toUseridx;
    @Struct(index = 2)
    private int guardlevel;
    @Struct(index = 3)
    private int discount;
    /**
     * Price and discount are stored as separate ints, and nothing in this class combines them.
     */
    @Struct(index = 4)
    private int price;
    @Struct(index = 5)
    private int daynum;
    @Struct(index = 6)
    private int goodsid;
    /**
     * Only the String fields carry a length: 64 for the nickname and 128 for photo and info.
     */
    @Struct(index = 7, length = 64)
    private String toUserNickname;
    @Struct(index = 8, length = 128)
    private String photo;
    @Struct(index = 9, length = 128)
    private String info;

    public int getDaynum() {
        return daynum;
    }

    public int getDiscount() {
        return discount;
    }

    public int getFromUseridx() {
        return fromUseridx;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public int getGuardlevel() {
        return guardlevel;
    }

    public String getInfo() {
        return info;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPrice() {
        return price;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public int getToUseridx() {
        return toUseridx;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setFromUseridx(int fromUseridx) {
        this.fromUseridx = fromUseridx;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public void setGuardlevel(int guardlevel) {
        this.guardlevel = guardlevel;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public void setToUseridx(int toUseridx) {
        this.toUseridx = toUseridx;
    }
}
