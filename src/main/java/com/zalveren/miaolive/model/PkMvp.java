/*
 * Decodes one binary record naming an anchor index, a user index, that user's long coin
 * contribution and a nickname; decoding happens only in the constructor.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class PkMvp implements Serializable {

    private int anchorIdx;
    private int userIdx;
    private long nContributionCoin;
    private String nickName;

    /**
     * Layout: ints at 0 and 4, a long at 8, then a 64-byte nickname from 16 that passes through
     * TextFilter.filter, 80 bytes in all.
     */
    public PkMvp(byte[] bytes) {
        anchorIdx = ByteUtils.readInt(bytes, 0);
        userIdx = ByteUtils.readInt(bytes, 4);
        nContributionCoin = ByteUtils.readLong(bytes, 8);
        nickName = TextFilter.filter(ByteUtils.readString(bytes,16, 64));
    }

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public long getnContributionCoin() {
        return nContributionCoin;
    }

    public void setAnchorIdx(int anchorIdx) {
        this.anchorIdx = anchorIdx;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setnContributionCoin(long nContributionCoin) {
        this.nContributionCoin = nContributionCoin;
    }
}
