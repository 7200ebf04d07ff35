/*
 * Guard holds one guardian user as read from JSON through Gson. SerializedName maps the keys
 * useridx, myname, smallpic, bigpic and currxp onto camel-case fields, while the other fields use
 * their own names as keys. State is kept through plain getters and setters with no checks.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 守护者信息
 */
public class Guard {

    /**
     * The annotation string, not the field name, decides the JSON key. A field rename keeps
     * reading the same data, while an edit to the string changes which key is read.
     */
    @SerializedName("useridx")
    private int userIdx;
    @SerializedName("myname")
    private String name;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    /**
     * Unannotated, so Gson matches these fields on their exact names; renaming any of them changes
     * the key that fills it.
     */
    private String userId;
    private String signatures;
    private int level;
    private int grade;
    private int gender;
    @SerializedName("currxp")
    private int currExp;
    private int rowNo;
    private int total;

    public String getBigPic() {
        return bigPic;
    }

    public int getCurrExp() {
        return currExp;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getRowNo() {
        return rowNo;
    }

    public String getSignatures() {
        return signatures;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setCurrExp(int currExp) {
        this.currExp = currExp;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setSignatures(String signatures) {
        this.signatures = signatures;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
