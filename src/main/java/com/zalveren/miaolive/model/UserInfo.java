/*
 * Aggregates a user's profile parts for deserialization: the baseInfo and otherInfo JSON keys map
 * to the UserBase and UserOther fields, and the rest are matched by field name. UserCard reads the
 * base, other, family, label and fan-group parts from here. No defaults are applied, so any part
 * missing from the source stays null.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    @SerializedName("baseInfo")
    private UserBase userBase;

    @SerializedName("otherInfo")
    private UserOther userOther;

    private FamilyInfo familyInfo;

    private List<UserPhoto> userPhotos;

    private String userLabel;

    private FansGroupInfo fgBaseInfo;

    private VipInfo vipInfo;

    /**
     * Has a getter but no setter here, so it is filled through reflective deserialization such as
     * Gson's.
     */
    private LuckyIdxInfo luckyIdxInfo;

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public FansGroupInfo getFgBaseInfo() {
        return fgBaseInfo;
    }

    public LuckyIdxInfo getLuckyIdxInfo() {
        return luckyIdxInfo;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public UserOther getUserOther() {
        return userOther;
    }

    public List<UserPhoto> getUserPhotos() {
        return userPhotos;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    public void setFgBaseInfo(FansGroupInfo fgBaseInfo) {
        this.fgBaseInfo = fgBaseInfo;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setUserOther(UserOther userOther) {
        this.userOther = userOther;
    }

    public void setUserPhotos(List<UserPhoto> userPhotos) {
        this.userPhotos = userPhotos;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }
}
