/*
 * GuardBean is one item in a guard list. It is typed by viewType as GUARD_USER, GUARD_STAR or
 * GUARD_ADD, and that type is reported through getItemType. It is Parcelable: writeToParcel writes
 * viewType as one int, and the Parcel constructor reads it back in the same order. Its other
 * fields are filled through setters.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tg.base.base.ItemTypeProvider;

public class GuardBean implements Parcelable, ItemTypeProvider {
    /**
     * Values for viewType, returned unchanged by getItemType and getViewType.
     */
    public static final int GUARD_USER = 1;
    public static final int GUARD_STAR = 2;
    public static final int GUARD_ADD = 3;

    private int useridx;
    private int shortidx;
    private int guardRank;
    private int level;
    private int grade;
    private String smallpic;
    private String myName;
    private int isStar;
    private String guardName;
    private int gender;
    private String contact;
    private String expirationTime;
    private int remainTimes;
    private String imageURL;
    /**
     * A plain flag set by setEmpty; it is not computed from the other fields.
     */
    private boolean isEmpty;

    /**
     * Defaults to GUARD_USER, so a bean needs setViewType only for star or add items.
     */
    private int viewType = GUARD_USER;

    public String getContact() {
        return contact;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getGuardName() {
        return guardName;
    }

    public int getGuardRank() {
        return guardRank;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getIsStar() {
        return isStar;
    }

    /**
     * Returns the same field as getViewType.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    public int getLevel() {
        return level;
    }

    public String getMyName() {
        return myName;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public int getShortidx() {
        return shortidx;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public void setGuardRank(int guardRank) {
        this.guardRank = guardRank;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setShortidx(int shortidx) {
        this.shortidx = shortidx;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Android looks up this public static CREATOR to rebuild beans. createFromParcel delegates to
     * the Parcel constructor, and newArray returns a typed array of the given size.
     */
    public static final Parcelable.Creator<GuardBean> CREATOR = new Parcelable.Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel source) {
            return new GuardBean(source);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };

    /**
     * Declared because the Parcel constructor removes the implicit no-argument constructor.
     */
    public GuardBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor; a field added here must be
        // read there at the same position.
        dest.writeInt(this.viewType);
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order.
     */
    protected GuardBean(Parcel in) {
        this.viewType = in.readInt();
    }
}
