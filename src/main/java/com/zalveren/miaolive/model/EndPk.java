/*
 * Decodes a PK end message from a byte buffer: four ints at offsets 0, 4, 8 and 12 for the
 * inviter, invitee, room id and status, then the PK id as a long at 16, so the buffer spans at
 * least 24 bytes.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class EndPk {
    private int nFromUserIdx; //开启PK人的useridx
    private int nToUserIdx; //受邀人的useridx
    private int nToRoomId; //房间id
    private int nStatus; //0拒绝,1接受
    private long nOrderId; //已经产生的PK ID

    public EndPk(byte[] bytes) {
        nFromUserIdx = ByteUtils.readInt(bytes,0);
        nToUserIdx = ByteUtils.readInt(bytes,4);
        nToRoomId = ByteUtils.readInt(bytes,8);
        nStatus = ByteUtils.readInt(bytes,12);
        nOrderId = ByteUtils.readLong(bytes,16);
    }

    public int getnFromUserIdx() {
        return nFromUserIdx;
    }

    public long getnOrderId() {
        return nOrderId;
    }

    /**
     * Returns true only when the stored status is 1; 0 and any other value give false, while
     * setnStatus still takes the raw int.
     */
    public boolean getnStatus() {
        return nStatus == 1;
    }

    public int getnToRoomId() {
        return nToRoomId;
    }

    public int getnToUserIdx() {
        return nToUserIdx;
    }

    public void setnFromUserIdx(int nFromUserIdx) {
        this.nFromUserIdx = nFromUserIdx;
    }

    public void setnOrderId(long nOrderId) {
        this.nOrderId = nOrderId;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public void setnToRoomId(int nToRoomId) {
        this.nToRoomId = nToRoomId;
    }

    public void setnToUserIdx(int nToUserIdx) {
        this.nToUserIdx = nToUserIdx;
    }
}
