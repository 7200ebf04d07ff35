/*
 * Serializable row of a fans list describing one member's badge for an anchor: names, picture,
 * level and grade, intimacy, whether the badge is worn or expired, and its wear mode. Every field
 * is stored exactly as given through plain getters and setters. The status values stay raw ints;
 * no method here checks them or turns them into booleans.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

/*
粉丝列表
 */
public class FansGroupBean implements Serializable {

    private String nickname;
    private int level;
    private String myname;
    private String smallpic;
    private int grade;
    /**
     * Both idx and useridx exist as separate fields, and nothing here ties one to the other.
     */
    private int idx;
    // iswear: 2 戴着灯牌
    private int iswear;
    // invalidstate: 灯牌是否过期
    private int invalidstate;
    private int useridx;
    // 亲密度
    private int intimacy;
    private int shortidx;
    // 主播idx
    private int anchoridx;
    /**
     * Flag type copied as given; FansGroupInfo carries a field with the same name.
     */
    private int flagtype;
    // wearMode：2铭牌，1灯牌
    private int wearMode;

    public int getAnchoridx() {
        return anchoridx;
    }

    public int getFlagtype() {
        return flagtype;
    }

    public int getGrade() {
        return grade;
    }

    public int getIdx() {
        return idx;
    }

    public int getIntimacy() {
        return intimacy;
    }

    /**
     * Returns the raw expiry state as sent; no method here maps it to a boolean.
     */
    public int getInvalidstate() {
        return invalidstate;
    }

    /**
     * Returns the raw code rather than a boolean, so checking whether the badge is worn means
     * comparing the value with 2.
     */
    public int getIswear() {
        return iswear;
    }

    public int getLevel() {
        return level;
    }

    public String getMyname() {
        return myname;
    }

    public String getNickname() {
        return nickname;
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

    /**
     * Returns the raw mode code; values other than 1 and 2 pass through unchanged.
     */
    public int getWearMode() {
        return wearMode;
    }

    public void setAnchoridx(int anchoridx) {
        this.anchoridx = anchoridx;
    }

    public void setFlagtype(int flagtype) {
        this.flagtype = flagtype;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setInvalidstate(int invalidstate) {
        this.invalidstate = invalidstate;
    }

    public void setIswear(int iswear) {
        this.iswear = iswear;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyname(String myname) {
        this.myname = myname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setWearMode(int wearMode) {
        this.wearMode = wearMode;
    }
}
