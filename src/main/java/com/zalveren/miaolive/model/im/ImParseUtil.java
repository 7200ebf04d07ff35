/*
 * Decodes fixed-layout byte buffers into IM model objects by reading ByteUtils values at
 * hard-coded offsets. Each record type has a factory that allocates the object and delegates to an
 * overloaded parse that fills an existing instance, so a caller can also refill an object it
 * already holds. Strings occupy fixed-width slots, ints take 4 bytes and longs 8, so each offset
 * equals the previous offset plus that field's width. Changing one width therefore shifts every
 * later field.
 */
package com.zalveren.miaolive.model.im;

import androidx.annotation.Keep;

import com.zalveren.miaolive.util.ByteUtils;

public final class ImParseUtil {
    @Keep
    public static IMLoginInfo parseIMLoginInfo(byte[] buffer) {
        IMLoginInfo imLoginInfo = new IMLoginInfo();
        parse(imLoginInfo, buffer);
        return imLoginInfo;
    }

    /**
     * Reads four 32-byte strings at 0, 32, 64 and 96, then three ints at 128, 132 and 136, so the
     * record spans 140 bytes.
     */
    public static void parse(IMLoginInfo imLoginInfo, byte[] buffer) {
        imLoginInfo.setId(ByteUtils.readString(buffer, 0, 32));
        imLoginInfo.setUsername(ByteUtils.readString(buffer, 32, 32));
        imLoginInfo.setEmail(ByteUtils.readString(buffer, 64, 32));
        imLoginInfo.setNickname(ByteUtils.readString(buffer, 96, 32));
        imLoginInfo.setCreateat(ByteUtils.readInt(buffer, 128));
        imLoginInfo.setUpdateat(ByteUtils.readInt(buffer, 132));
        imLoginInfo.setDeleteat(ByteUtils.readInt(buffer, 136));
    }

    @Keep
    public static IMPostMsgResult parseIMPostMsgResult(byte[] buffer) {
        IMPostMsgResult imPostMsgResult = new IMPostMsgResult();
        parse(imPostMsgResult, buffer);
        return imPostMsgResult;
    }

    /**
     * Starts with three 32-byte ids, then two ints at 96 and 100. A 1024-byte message follows at
     * 104 and ends at 1128, then a 32-byte message id and the ok int at 1160, so the record spans
     * 1164 bytes.
     */
    public static void parse(IMPostMsgResult imPostMsgResult, byte[] buffer) {
        imPostMsgResult.setClientid(ByteUtils.readString(buffer, 0, 32));
        imPostMsgResult.setFromuserid(ByteUtils.readString(buffer, 32, 32));
        imPostMsgResult.setTouserid(ByteUtils.readString(buffer, 64, 32));
        imPostMsgResult.setFromUserPlatId(ByteUtils.readInt(buffer, 96));
        imPostMsgResult.setToUserPlatId(ByteUtils.readInt(buffer, 100));
        imPostMsgResult.setMessage(ByteUtils.readString(buffer, 104, 1024));
        imPostMsgResult.setMsgid(ByteUtils.readString(buffer, 1128, 32));
        imPostMsgResult.setOk(ByteUtils.readInt(buffer, 1160));
    }

    @Keep
    public static IMPostMsg parseIMPostMsg(byte[] buffer) {
        IMPostMsg imPostMsg = new IMPostMsg();
        parse(imPostMsg, buffer);
        return imPostMsg;
    }

    /**
     * Shares the IMPostMsgResult head, but its message slot is only 32 bytes at 104, so the record
     * ends at 136. The two layouts are therefore not interchangeable.
     */
    public static void parse(IMPostMsg imPostMsg, byte[] buffer) {
        imPostMsg.setClientid(ByteUtils.readString(buffer, 0, 32));
        imPostMsg.setFromuserid(ByteUtils.readString(buffer, 32, 32));
        imPostMsg.setTouserid(ByteUtils.readString(buffer, 64, 32));
        imPostMsg.setFromUserPlatId(ByteUtils.readInt(buffer, 96));
        imPostMsg.setToUserPlatId(ByteUtils.readInt(buffer, 100));
        imPostMsg.setMessage(ByteUtils.readString(buffer, 104, 32));
    }

    @Keep
    public static IMUnReadChat parseIMUnReadChat(byte[] buffer) {
        IMUnReadChat imUnReadChat = new IMUnReadChat();
        parse(imUnReadChat, buffer);
        return imUnReadChat;
    }

    /**
     * Two 32-byte ids are followed by three longs at 64, 72 and 80, then a 128-byte hashtag string
     * at 88 that ends at 216. A 64-byte id, a 1024-byte message at 280 and three 32-byte strings
     * complete the record at 1400 bytes.
     */
    public static void parse(IMUnReadChat imUnReadChat, byte[] buffer) {
        imUnReadChat.setUser_id(ByteUtils.readString(buffer, 0, 32));
        imUnReadChat.setTouserid(ByteUtils.readString(buffer, 32, 32));
        imUnReadChat.setCreateat(ByteUtils.readLong(buffer, 64));
        imUnReadChat.setUpdateat(ByteUtils.readLong(buffer, 72));
        imUnReadChat.setDeleteat(ByteUtils.readLong(buffer, 80));
        imUnReadChat.setHashtags(ByteUtils.readString(buffer, 88, 128));
        imUnReadChat.setId(ByteUtils.readString(buffer, 216, 64));
        imUnReadChat.setMessage(ByteUtils.readString(buffer, 280, 1024));
        imUnReadChat.setRoot_id(ByteUtils.readString(buffer, 1304, 32));
        imUnReadChat.setFromusername(ByteUtils.readString(buffer, 1336, 32));
        imUnReadChat.setTousername(ByteUtils.readString(buffer, 1368, 32));
    }

    @Keep
    public static IMUserStatus parseIMUserStatus(byte[] buffer) {
        IMUserStatus imUserStatus = new IMUserStatus();
        parse(imUserStatus, buffer);
        return imUserStatus;
    }

    /**
     * The long at 44 follows three ints at 32, 36 and 40, so the record spans 52 bytes.
     */
    public static void parse(IMUserStatus imUserStatus, byte[] buffer) {
        imUserStatus.setUser_id(ByteUtils.readString(buffer, 0, 32));
        imUserStatus.setUseridx(ByteUtils.readInt(buffer, 32));
        imUserStatus.setOnline(ByteUtils.readInt(buffer, 36));
        imUserStatus.setManual(ByteUtils.readInt(buffer, 40));
        imUserStatus.setLast_activity_at(ByteUtils.readLong(buffer, 44));
    }

    @Keep
    public static IMReceiveMsg parseIMReceiveMsg(byte[] buffer) {
        IMReceiveMsg imReceiveMsg = new IMReceiveMsg();
        parse(imReceiveMsg, buffer);
        return imReceiveMsg;
    }

    /**
     * The message comes first here, 1024 bytes from 0, followed by five 32-byte strings from 1024
     * to 1184. Four longs at 1184 through 1208 end the record at 1216.
     */
    public static void parse(IMReceiveMsg imReceiveMsg, byte[] buffer) {
        imReceiveMsg.setMsg(ByteUtils.readString(buffer, 0, 1024));
        imReceiveMsg.setTouserid(ByteUtils.readString(buffer, 1024, 32));
        imReceiveMsg.setFromuserid(ByteUtils.readString(buffer, 1056, 32));
        imReceiveMsg.setFromusername(ByteUtils.readString(buffer, 1088, 32));
        imReceiveMsg.setTousername(ByteUtils.readString(buffer, 1120, 32));
        imReceiveMsg.setId(ByteUtils.readString(buffer, 1152, 32));
        imReceiveMsg.setCreateat(ByteUtils.readLong(buffer, 1184));
        imReceiveMsg.setUpdateat(ByteUtils.readLong(buffer, 1192));
        imReceiveMsg.setDeleteat(ByteUtils.readLong(buffer, 1200));
        imReceiveMsg.setReply_count(ByteUtils.readLong(buffer, 1208));
    }
}
