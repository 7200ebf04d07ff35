/*
 * Holds one user's sign-in record, filled either through setters or by decoding a fixed-layout
 * byte buffer with ByteUtils. The buffer constructor and fillBuffer agree on the 4-byte ints at
 * offsets 0, 4 and 8 (signDay, maxCoin, signState) but differ after that: fillBuffer reads userIdx
 * at 12 and a text field at 16, while the constructor reads spState at 12. clear() undoes only the
 * sign-in fields, so the same instance can be reset and refilled. The class is Serializable, so
 * every field, including imgUrl and cashType (set only by setters), travels with it.
 */
package com.zalveren.miaolive.model.mytask;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class SignInfo implements Serializable {

    private int signDay;
    private int maxCoin;
    /**
     * Starts at -1, the same value clear() restores, so a fresh object and a cleared one look
     * alike in signState.
     */
    private int signState = -1;
    private int spState;
    private int updateType;
    private int userIdx;
    private int cashType;
    private String content;
    private String imgUrl;

    public SignInfo() {
    }

    /**
     * Resets only signState and signDay; maxCoin, userIdx, content and the rest keep whatever they
     * held.
     */
    public void clear() {
        signState = -1;
        signDay = 0;
    }

    /**
     * Layout read here: four ints at offsets 0, 4, 8 and 12, then a 128-byte text field from
     * offset 16, so the buffer must reach offset 143 (144 bytes). spState, updateType, cashType
     * and imgUrl are left untouched.
     */
    public void fillBuffer(byte[] buffer) {
        signDay = ByteUtils.readInt(buffer, 0);
        maxCoin = ByteUtils.readInt(buffer, 4);
        signState = ByteUtils.readInt(buffer, 8);
        userIdx = ByteUtils.readInt(buffer, 12);
        content = ByteUtils.readString(buffer, 16, 128);
    }

    public int getCashType() {
        return cashType;
    }

    public String getContent() {
        return content;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public int getSignDay() {
        return signDay;
    }

    public int getSignState() {
        return signState;
    }

    public int getSpState() {
        return spState;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMaxCoin(int maxCoin) {
        this.maxCoin = maxCoin;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public void setSpState(int spState) {
        this.spState = spState;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    /**
     * Reads only 16 bytes: offset 12 goes to spState here, whereas fillBuffer puts offset 12 into
     * userIdx, so callers must use the entry point that matches the buffer they hold.
     */
    public SignInfo(byte[] buffer) {

        signDay = ByteUtils.readInt(buffer, 0);

        maxCoin = ByteUtils.readInt(buffer, 4);

        signState = ByteUtils.readInt(buffer, 8);

        spState = ByteUtils.readInt(buffer, 12);
    }

}
