/*
 * Holds one VIP seat entry plus a compare method that ranks entries by price, then level, then
 * grade, all descending. It implements Parcelable, and its CREATOR builds instances through the
 * Parcel constructor.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipSeatBean implements Parcelable {
    public VipSeatBean() {
    }

    //价格
    private int price;
    private int level;
    private int grade;
    private int userId;
    private String nickName;
    private String mallIcon;
    private int mountId;

    /**
     * Compares the other bean's value against this one's, which reverses natural order. With
     * this.price 100 and o2 price 200, the result is positive, so this sorts after o2. Ties on
     * price fall to level and then grade; userId, nickName, mallIcon and mountId never take part.
     * This is not a Comparable implementation, so sorting needs a Comparator such as (a, b) ->
     * a.compare(b).
     */
    public int compare(VipSeatBean o2) {
        int i = Integer.valueOf(o2.getPrice()).compareTo(this.price);
        if (i != 0) {
            return i;
        }
        i = Integer.valueOf(o2.getLevel()).compareTo(this.level);
        if (i != 0) {
            return i;
        }
        return Integer.valueOf(o2.getGrade()).compareTo(this.grade);
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getMallIcon() {
        return mallIcon;
    }

    public int getMountId() {
        return mountId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPrice() {
        return price;
    }

    public int getUserId() {
        return userId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMallIcon(String mallIcon) {
        this.mallIcon = mallIcon;
    }

    public void setMountId(int mountId) {
        this.mountId = mountId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    protected VipSeatBean(Parcel in) {
    }

    public static final Creator<VipSeatBean> CREATOR = new Creator<VipSeatBean>() {
        @Override
        public VipSeatBean createFromParcel(Parcel source) {
            return new VipSeatBean(source);
        }

        @Override
        public VipSeatBean[] newArray(int size) {
            return new VipSeatBean[size];
        }
    };
}
