/*
 * Fills voice-room model objects from fixed-layout byte buffers, reading ints, longs and
 * fixed-width strings at set byte offsets. Each model type has a parse overload that writes into
 * an object it is given. Each parseX factory creates a new object and fills it through the
 * matching overload. The offsets in each overload describe one message layout, so changing a field
 * width shifts every offset after it.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.zalveren.miaolive.util.ByteUtils;

import static com.zalveren.miaolive.util.ByteUtils.readInt;
import static com.zalveren.miaolive.util.ByteUtils.readLong;
import static com.zalveren.miaolive.util.ByteUtils.readString;

public final class ModelParseUtil {

    /**
     * Room settings layout: four ints at 0 to 12, a 64-byte name at 16, an 8-byte password at 80,
     * then four ints at 88 to 100, so the buffer must hold at least 104 bytes.
     */
    public static void parse(@NonNull final VrRoomSetting roomSetting, final byte[] data) {
        roomSetting.setRoomid(readInt(data, 0));
        roomSetting.setServerId(readInt(data, 4));
        roomSetting.setType(readInt(data,8));
        roomSetting.setRet(readInt(data,12));
        roomSetting.setRoomName(readString(data,16,64));
        roomSetting.setPwd(readString(data,80,8));
        roomSetting.setGuest(readInt(data,88));
        roomSetting.setAutoPhone(readInt(data,92));
        roomSetting.setGiftCounter(readInt(data,96));
        roomSetting.setThemeId(readInt(data,100));
    }

    /**
     * The gift-count show state is the only field: one int at offset 0.
     */
    public static void parse(@NonNull final VoiceGiftCountState voiceGiftCountState, final byte[] data) {
        voiceGiftCountState.setShowState(ByteUtils.readInt(data, 0));
    }

    /**
     * Admin invite layout: two user ids at 0 and 4, two 64-byte strings at 8 and 72, then ints at
     * 136 and 140, needing at least 144 bytes.
     */
    public static void parse(@NonNull final VoiceAdminInvite roomSetting, final byte[] data) {
        roomSetting.setFromUserid(readInt(data,0));
        roomSetting.setToUserid(readInt(data,4));
        roomSetting.setFromNickName(readString(data,8,64));
        roomSetting.setServerName(readString(data,72,64));
        roomSetting.setLed(readInt(data,136));
        roomSetting.setOp(readInt(data,140));
    }

    /**
     * An int user index at 0 is followed by a long cash value at 4, so the buffer spans 12 bytes.
     */
    public static void parse(@NonNull final VoiceGiftCount voiceGiftCount, final byte[] data) {
        voiceGiftCount.setUserIdx(readInt(data, 0));
        voiceGiftCount.setCash(readLong(data, 4));
    }

    /**
     * The 76-byte header holds the ids, a 64-byte title and the length int at 72. The notice
     * string then takes every byte from offset 76 to the end of the array.
     */
    public static void parse(@NonNull final VoiceRoomNotice voiceRoomNotice, final byte[] data) {
        voiceRoomNotice.roomId = ByteUtils.readInt(data, 0);
        voiceRoomNotice.serverId = ByteUtils.readInt(data, 4);
        voiceRoomNotice.setTitle(ByteUtils.readString(data, 8, 64));
        voiceRoomNotice.setContentLength(ByteUtils.readInt(data, 72));
        voiceRoomNotice.setNotice(ByteUtils.readString(data, 76, data.length - 76));
    }


    public static void parse(@NonNull final BossSeatInfo bossSeatInfo, final byte[] data) {
        bossSeatInfo.setShowState(readInt(data,0));
        bossSeatInfo.setIndex(readInt(data,4));
        // The URL string takes every byte after offset 8.
        bossSeatInfo.setSvgaUrl(readString(data,8,data.length - 8));
    }

    @Keep
    public static VrRoomSetting parseVrRoomSetting(final byte[] data) {
        VrRoomSetting roomSetting = new VrRoomSetting();
        parse(roomSetting,data);
        return roomSetting;
    }

    @Keep
    public static VoiceAdminInvite parseVoiceAdminInvite(final byte[] data) {
        VoiceAdminInvite roomSetting = new VoiceAdminInvite();
        parse(roomSetting,data);
        return roomSetting;
    }

    @Keep
    public static VoiceRoomNotice parseVoiceRoomNotice(final byte[] data) {
        VoiceRoomNotice voiceRoomNotice = new VoiceRoomNotice();
        parse(voiceRoomNotice, data);
        return voiceRoomNotice;
    }

    @Keep
    public static VoiceGiftCount parseVoiceGiftCount(final byte[] data) {
        VoiceGiftCount voiceGiftCount = new VoiceGiftCount();
        parse(voiceGiftCount, data);
        return voiceGiftCount;
    }

    @Keep
    public static VoiceGiftCountState parseVoiceGiftCountState(final byte[] data) {
        VoiceGiftCountState voiceGiftCount = new VoiceGiftCountState();
        parse(voiceGiftCount, data);
        return voiceGiftCount;
    }

    @Keep
    public static BossSeatInfo parseBossSeatInfo(final byte[] data) {
        BossSeatInfo roomSetting = new BossSeatInfo();
        parse(roomSetting,data);
        return roomSetting;
    }
}
