/*
 * Parses an invitation event from 16 bytes as four ints at offsets 0, 4, 8 and 12: sender,
 * receiver, invitation type and result. It has no setters, so the values stay fixed after parsing.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class InviteInfo {

    private int fromIdx; //邀请方（主播） 可能为-1
    private int toIdx; //接受邀请方（用户）
    private int inviteType;// 邀请类型
    private int result; // 邀请结果

    public InviteInfo(byte[] data) {

        fromIdx = ByteUtils.readInt(data, 0);
        toIdx = ByteUtils.readInt(data, 4);
        inviteType = ByteUtils.readInt(data, 8);
        result = ByteUtils.readInt(data, 12);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getResult() {
        return result;
    }

    public int getToIdx() {
        return toIdx;
    }
}
