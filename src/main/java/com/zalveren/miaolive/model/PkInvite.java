/*
 * Decodes binary records of three message kinds into a single object with from and to sides: user
 * index, room id, nicknames, family names, portraits and server ids, and for one kind also coin
 * totals and a remaining time. The constructor picks the byte layout from its flag argument. The
 * rest of the class only reads or overwrites the decoded fields.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class PkInvite implements Serializable{

    /**
     * Values of the constructor's flag argument: 1 and 2 share one layout, while 3 uses a longer
     * one that also carries time and coins.
     */
    public static final int ROOM_PK_INVITE = 1;
    public static final int ROOM_PK_INVITE_RESPONSE = 2;
    public static final int ROOM_IN_PK = 3;
    /**
     * Holds the constructor's currentFlag, which can differ from the flag that chose the layout.
     */
    private int flag;
    private int nFromUserIdx;
    private int nToUserIdx;
    private int nFromRoomId;
    private int nToRoomId;
    private int nRemainTime;//剩余时间，当flag=ROOM_IN_PK时有效
    private long nFromCoin;
    private long nToCoin;
    private long nFromExCoin;
    private long nToExCoin;
    private int status;
    private String nFromNickName;
    private String nToNickName;
    private String nFromFamilyName;
    private String nToFamilyName;
    private String nFromPortrait;
    private String nToPortrait;
    /**
     * orderId is the only long decoded in both known layouts; it is read at 788 or at 824
     * depending on the flag.
     */
    private long orderId;
    private int nFromServerId;
    private int nToServerId;
    private int resetPk;  // 是否刚刚经历过重置后的PK

    /**
     * The first four ints at offsets 0 to 12 are common to all layouts. For flags 1 and 2, status
     * sits at 16, followed by four 64-byte strings from 20, two 256-byte strings from 276, orderId
     * at 788 and the server ids at 796 and 800, 804 bytes in all. Flag 3 inserts an int and four
     * longs at 16 to 51, which shifts that same block by 36 so it ends at 840, then adds resetPk,
     * 844 bytes in all.
     */
    public PkInvite(int currentFlag, int flag, byte[] bytes) {
        this.flag = currentFlag;
        nFromUserIdx = ByteUtils.readInt(bytes, 0);
        nToUserIdx = ByteUtils.readInt(bytes, 4);
        nFromRoomId = ByteUtils.readInt(bytes, 8);
        nToRoomId = ByteUtils.readInt(bytes, 12);
        // Any other flag value matches no case, which leaves everything beyond the first four ints
        // at 0 or null.
        switch (flag) {
            case ROOM_PK_INVITE:
            case ROOM_PK_INVITE_RESPONSE:
                status = ByteUtils.readInt(bytes, 16);
                nFromNickName = TextFilter.filter(ByteUtils.readString(bytes,20, 64));
                nToNickName = TextFilter.filter(ByteUtils.readString(bytes,84,64));
                nFromFamilyName = TextFilter.filter(ByteUtils.readString(bytes,148,64));
                nToFamilyName = TextFilter.filter(ByteUtils.readString(bytes,212,64));
                nFromPortrait= TextFilter.filter(ByteUtils.readString(bytes,276,256));
                nToPortrait = TextFilter.filter(ByteUtils.readString(bytes,532,256));
                orderId = ByteUtils.readLong(bytes,788);
                nFromServerId = ByteUtils.readInt(bytes,796);
                nToServerId = ByteUtils.readInt(bytes,800);
                break;
            // Coin totals, remaining time and resetPk are filled only in this branch, so for
            // invites and responses they stay 0.
            case ROOM_IN_PK:
                nRemainTime = ByteUtils.readInt(bytes, 16);
                nFromCoin = ByteUtils.readLong(bytes, 20);
                nToCoin = ByteUtils.readLong(bytes, 28);
                nFromExCoin = ByteUtils.readLong(bytes, 36);
                nToExCoin = ByteUtils.readLong(bytes, 44);
                status = ByteUtils.readInt(bytes, 52);
                nFromNickName = TextFilter.filter(ByteUtils.readString(bytes,56, 64));
                nToNickName = TextFilter.filter(ByteUtils.readString(bytes,120,64));
                nFromFamilyName = TextFilter.filter(ByteUtils.readString(bytes,184,64));
                nToFamilyName = TextFilter.filter(ByteUtils.readString(bytes,248,64));
                nFromPortrait= TextFilter.filter(ByteUtils.readString(bytes,312,256));
                nToPortrait = TextFilter.filter(ByteUtils.readString(bytes,568,256));
                orderId = ByteUtils.readLong(bytes,824);
                nFromServerId = ByteUtils.readInt(bytes,832);
                nToServerId = ByteUtils.readInt(bytes, 836);
                resetPk = ByteUtils.readInt(bytes, 840);
                break;
        }
    }

    public int getFlag() {
        return flag;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * The leading empty string makes + concatenate instead of adding the two ints. The result is
     * the to index followed by the from index with no separator: to 12 and from 345 give "12345".
     */
    public String getPkChannelId() {
        return  "" + nToUserIdx + nFromUserIdx;
    }

    public int getResetPk() {
        return resetPk;
    }

    public int getStatus() {
        return status;
    }

    public long getnFromCoin() {
        return nFromCoin;
    }

    public long getnFromExCoin() {
        return nFromExCoin;
    }

    public String getnFromFamilyName() {
        return nFromFamilyName;
    }

    public String getnFromNickName() {
        return nFromNickName;
    }

    public String getnFromPortrait() {
        return nFromPortrait;
    }

    public int getnFromRoomId() {
        return nFromRoomId;
    }

    public int getnFromServerId() {
        return nFromServerId;
    }


    public int getnFromUserIdx() {
        return nFromUserIdx;
    }

    public int getnRemainTime() {
        return nRemainTime;
    }

    public long getnToCoin() {
        return nToCoin;
    }

    public long getnToExCoin() {
        return nToExCoin;
    }

    public String getnToFamilyName() {
        return nToFamilyName;
    }

    public String getnToNickName() {
        return nToNickName;
    }

    public String getnToPortrait() {
        return nToPortrait;
    }

    public int getnToRoomId() {
        return nToRoomId;
    }

    public int getnToServerId() {
        return nToServerId;
    }

    public int getnToUserIdx() {
        return nToUserIdx;
    }

    /**
     * True only when resetPk is exactly 1. Because resetPk is decoded only for flag 3, this is
     * false for the other layouts unless setResetPk changes it.
     */
    public boolean isResetPk() {
        return resetPk == 1;
    }

    /**
     * Changes only the stored flag; the fields already decoded keep the layout chosen at
     * construction.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setResetPk(int resetPk) {
        this.resetPk = resetPk;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setnFromCoin(long nFromCoin) {
        this.nFromCoin = nFromCoin;
    }

    public void setnFromExCoin(long nFromExCoin) {
        this.nFromExCoin = nFromExCoin;
    }

    public void setnFromFamilyName(String nFromFamilyName) {
        this.nFromFamilyName = nFromFamilyName;
    }

    public void setnFromNickName(String nFromNickName) {
        this.nFromNickName = nFromNickName;
    }

    public void setnFromPortrait(String nFromPortrait) {
        this.nFromPortrait = nFromPortrait;
    }

    public void setnFromRoomId(int nFromRoomId) {
        this.nFromRoomId = nFromRoomId;
    }

    public void setnFromServerId(int nFromServerId) {
        this.nFromServerId = nFromServerId;
    }

    public void setnFromUserIdx(int nFromUserIdx) {
        this.nFromUserIdx = nFromUserIdx;
    }

    public void setnRemainTime(int nRemainTime) {
        this.nRemainTime = nRemainTime;
    }

    public void setnToCoin(long nToCoin) {
        this.nToCoin = nToCoin;
    }

    public void setnToExCoin(long nToExCoin) {
        this.nToExCoin = nToExCoin;
    }

    public void setnToFamilyName(String nToFamilyName) {
        this.nToFamilyName = nToFamilyName;
    }

    public void setnToNickName(String nToNickName) {
        this.nToNickName = nToNickName;
    }

    public void setnToPortrait(String nToPortrait) {
        this.nToPortrait = nToPortrait;
    }

    public void setnToRoomId(int nToRoomId) {
        this.nToRoomId = nToRoomId;
    }

    public void setnToServerId(int nToServerId) {
        this.nToServerId = nToServerId;
    }

    public void setnToUserIdx(int nToUserIdx) {
        this.nToUserIdx = nToUserIdx;
    }
}
