/*
 * Decodes a fixed binary record of counts, a long coin total, a nickname, a portrait string and a
 * status value. The constructor fills every field, and two accessors adjust their values on the
 * way out.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class PkVictor implements Serializable {

    private int state;
    private int sessionCount;
    private int victorCount;
    private long nCoin;
    private String nickName;
    private String portrait;
    private int status;


    /**
     * The long nCoin starts at 12, right after three ints. A 64-byte nickname follows from 20, a
     * 256-byte portrait from 84 and status at 340, 344 bytes in all.
     */
    public PkVictor(byte[] bytes) {
        state = ByteUtils.readInt(bytes, 0 );
        sessionCount = ByteUtils.readInt(bytes, 4);
        victorCount = ByteUtils.readInt(bytes, 8);
        nCoin = ByteUtils.readLong(bytes, 12);
        nickName = TextFilter.filter(ByteUtils.readString(bytes,20, 64));
        portrait = TextFilter.filter(ByteUtils.readString(bytes,84, 256));
        status = ByteUtils.readInt(bytes, 340);
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        // TextUtils.isEmpty covers both null and zero length, so callers get "" rather than null.
        return TextUtils.isEmpty(portrait) ? "" : portrait;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public int getState() {
        return state;
    }

    public boolean getStatus() {
        // Returns true only for a raw value of exactly 1, although setStatus stores whatever int
        // it is given.
        return status == 1;
    }

    public int getVictorCount() {
        return victorCount;
    }

    public long getnCoin() {
        return nCoin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVictorCount(int victorCount) {
        this.victorCount = victorCount;
    }

    public void setnCoin(long nCoin) {
        this.nCoin = nCoin;
    }
}
