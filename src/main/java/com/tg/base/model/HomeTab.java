/*
 * Describes one home-screen tab that can be passed between Android components as a Parcelable,
 * identified by its integer tabid alone. The Parcel constructor and writeToParcel must keep the
 * same field order: int tabid, then tabName, tabIcon and tabImg as strings, selType as one byte,
 * then tabImgNew. The fields outside that sequence, namely imgList, Imgmj, onlineNum and position,
 * are not written, so an instance rebuilt from a parcel holds null or zero for them. Equality and
 * hashing both use tabid only, so tabs with the same id collapse into one entry in sets and maps.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeTab implements Parcelable {

    private int tabid;
    private String tabName;

    public HomeTab() {
    }

    private String tabIcon;
    private String tabImg;
    private boolean selType; // 是否选中
    private String tabImgNew;

    public ArrayList<AdListphoto> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<AdListphoto> imgList) {
        this.imgList = imgList;
    }

    /**
     * Reads in exactly the order writeToParcel writes, and any nonzero byte becomes selType true.
     */
    protected HomeTab(Parcel in) {
        tabid = in.readInt();
        tabName = in.readString();
        tabIcon = in.readString();
        tabImg = in.readString();
        selType = in.readByte() != 0;
        tabImgNew = in.readString();
    }

    /**
     * Lets the Android framework rebuild single tabs and arrays of tabs from a parcel.
     */
    public static final Creator<HomeTab> CREATOR = new Creator<HomeTab>() {
        @Override
        public HomeTab createFromParcel(Parcel in) {
            return new HomeTab(in);
        }

        @Override
        public HomeTab[] newArray(int size) {
            return new HomeTab[size];
        }
    };

    public void setSelType(boolean selType) {
        this.selType = selType;
    }

    public String getImgmj() {
        return Imgmj;
    }

    public void setImgmj(String imgmj) {
        Imgmj = imgmj;
    }

    private String Imgmj;
    private ArrayList<AdListphoto> imgList;
    private int onlineNum;


    private int position; // 位置序号

    public String getTabImg() {
        return tabImg;
    }

    public void setTabImg(String tabImg) {
        this.tabImg = tabImg;
    }

    public String getTabImgNew() {
        return tabImgNew;
    }

    public void setTabImgNew(String tabImgNew) {
        this.tabImgNew = tabImgNew;
    }

    public HomeTab(int tabid, String tabName) {
        this.tabid = tabid;
        this.tabName = tabName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * Two tabs are equal when they have the same tabid, whatever their names or images. A subclass
     * instance never equals a plain HomeTab, because the classes are compared exactly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || HomeTab.class != obj.getClass()) return false;
        HomeTab tag = (HomeTab) obj;
        return this.tabid == tag.tabid;
    }

    /**
     * Returns the id itself, which keeps hashing consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.tabid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is stored as a byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabid);
        dest.writeString(tabName);
        dest.writeString(tabIcon);
        dest.writeString(tabImg);
        dest.writeByte((byte) (selType ? 1 : 0));
        dest.writeString(tabImgNew);
    }
}
