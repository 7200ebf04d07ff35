/*
 * Decodes byte arrays into the multiplayer video model objects. Each public parseX method creates
 * an empty model, hands it to the parse overload for that type and returns it. Each overload reads
 * every field at a fixed byte offset with ByteUtils, four bytes per int and a fixed width per
 * string, so these offsets define the byte layout. The overload is picked by the static type of
 * the first argument.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import androidx.annotation.Keep;

import com.zalveren.miaolive.util.ByteUtils;

public final class ModelParseUtil {
    @Keep
    public static VideoChatSwitchAudio parseVideoChatSwitchAudio(byte[] bytes) {
        VideoChatSwitchAudio videoChatSwitchAudio = new VideoChatSwitchAudio();
        parse(videoChatSwitchAudio, bytes);
        return videoChatSwitchAudio;
    }

    public static void parse(VideoChatSwitchAudio self, byte[] bytes) {
        // Layout: index at 0 and status at 4, eight bytes in all; userid is not read here.
        self.setIndex(ByteUtils.readInt(bytes, 0));
        self.setStatus(ByteUtils.readInt(bytes, 4));
    }

    @Keep
    public static MrSwitchVideo parseMrSwitchVideo(byte[] bytes) {
        MrSwitchVideo mrSwitchVideo = new MrSwitchVideo();
        parse(mrSwitchVideo, bytes);
        return mrSwitchVideo;
    }

    public static void parse(MrSwitchVideo self, byte[] bytes) {
        // Same eight-byte layout as the audio switch: index at 0 and status at 4.
        self.setNIndex(ByteUtils.readInt(bytes, 0));
        self.setStatus(ByteUtils.readInt(bytes, 4));
    }

    /**
     * 视频设置管理员
     */
    @Keep
    public static VideoChatOperateAdmin parseVideoChatOperateAdmin(byte[] bytes) {
        VideoChatOperateAdmin videoChatOperateAdmin = new VideoChatOperateAdmin();
        parse(videoChatOperateAdmin, bytes);
        return videoChatOperateAdmin;
    }

    public static void parse(VideoChatOperateAdmin self, byte[] bytes) {
        // Six consecutive ints at offsets 0 to 20, 24 bytes in all, in the same order as the
        // @Struct indexes on VideoChatOperateAdmin.
        self.setRoomId(ByteUtils.readInt(bytes, 0));
        self.setServerId(ByteUtils.readInt(bytes, 4));
        self.setFromUserIDx(ByteUtils.readInt(bytes, 8));
        self.setToUserIDx(ByteUtils.readInt(bytes, 12));
        self.setOp(ByteUtils.readInt(bytes, 16));
        self.setLed(ByteUtils.readInt(bytes, 20));
    }

    @Keep
    public static MrReCountDown parseMrReCountDown(byte[] bytes) {
        MrReCountDown mrReCountDown = new MrReCountDown();
        parse(mrReCountDown, bytes);
        return mrReCountDown;
    }

    public static void parse(MrReCountDown self, byte[] bytes) {
        self.setNCountDown(ByteUtils.readInt(bytes, 0));
    }

    /**
     * 审请上麦
     */
    @Keep
    public static VideoChatUpMic parseVideoChatUpMic(byte[] bytes) {
        VideoChatUpMic videoChatUpMic = new VideoChatUpMic();
        parse(videoChatUpMic, bytes);
        return videoChatUpMic;
    }

    /**
     * The first three ints go straight into the public fields inherited from VideoChatDownMic. The
     * two strings follow the five ints: the key at 20 for 32 bytes and the pid at 52 for 4 bytes,
     * so the record spans 56 bytes.
     */
    public static void parse(VideoChatUpMic self, byte[] bytes) {
        self.fromIdx = ByteUtils.readInt(bytes, 0);
        self.toUseridx = ByteUtils.readInt(bytes, 4);
        self.index = ByteUtils.readInt(bytes, 8);
        self.setShowVideo(ByteUtils.readInt(bytes, 12));
        self.setRet(ByteUtils.readInt(bytes, 16));
        self.setRTMP_key(ByteUtils.readString(bytes, 20, 32));
        self.setRTMP_pid(ByteUtils.readString(bytes, 20 + 32, 4));
    }

    /**
     * 房间信息
     */
    @Keep
    public static ChatRoomNotice parseChatRoomNotice(byte[] bytes) {
        ChatRoomNotice chatRoomNotice = new ChatRoomNotice();
        parse(chatRoomNotice, bytes);
        return chatRoomNotice;
    }

    public static void parse(ChatRoomNotice self, byte[] bytes) {
        self.roomId = ByteUtils.readInt(bytes, 0);
        self.serverId = ByteUtils.readInt(bytes, 4);

        // The stored notice length comes from the payload's own field at offset 8, while the text
        // read below takes the bytes that follow offset 12.
        self.setNoticeLength(ByteUtils.readInt(bytes, 8));
        // bytes.length minus the 8-byte id pair and the 4-byte length field; for a 40-byte array
        // this reads 28 bytes starting at offset 12.
        int len = bytes.length - 8 - 4;
        self.setNotice(ByteUtils.readString(bytes, 12, len));
    }

    @Keep
    public static MrRoomSetting parseMrRoomSetting(byte[] bytes) {
        MrRoomSetting mrRoomSetting = new MrRoomSetting();
        parse(mrRoomSetting, bytes);
        return mrRoomSetting;
    }

    public static void parse(MrRoomSetting self, byte[] bytes) {
        // Layout: room id at 0 and server id at 4, then a 100-byte title from 8 to 107. Count-down
        // is at 108, ret at 112 and user idx at 116, 120 bytes in all.
        self.setRoomId(ByteUtils.readInt(bytes, 0));
        self.setServerId(ByteUtils.readInt(bytes, 0 + 4));
        self.setSzTitle(ByteUtils.readString(bytes, 0 + 4 + 4, 100));
        self.setNCountDown(ByteUtils.readInt(bytes, 108));
        self.setNRet(ByteUtils.readInt(bytes, 112));
        self.setUseridx(ByteUtils.readInt(bytes, 116));
    }

    @Keep
    public static MrCancelUpPhone parseMrCancelUpPhone(byte[] bytes) {
        MrCancelUpPhone mrCancelUpPhone = new MrCancelUpPhone();
        parse(mrCancelUpPhone, bytes);
        return mrCancelUpPhone;
    }

    public static void parse(MrCancelUpPhone self, byte[] bytes) {
        self.setNRoomId(ByteUtils.readInt(bytes, 0));
        self.setNUserIdx(ByteUtils.readInt(bytes, 4));
    }

    @Keep
    public static TgMrRoomInfo parseTgMrRoomInfo(byte[] bytes) {
        TgMrRoomInfo tgMrRoomInfo = new TgMrRoomInfo();
        parse(tgMrRoomInfo, bytes);
        return tgMrRoomInfo;
    }

    public static void parse(TgMrRoomInfo self, byte[] bytes) {
        self.setNRoomId(ByteUtils.readInt(bytes, 0));
        self.setNRoomType(ByteUtils.readInt(bytes, 4));
        self.setNGiftId(ByteUtils.readInt(bytes, 8));
    }

    @Keep
    public static EnterRoomResult parseEnterRoomResult(byte[] bytes) {
        EnterRoomResult enterRoomResult = new EnterRoomResult();
        parse(enterRoomResult, bytes);
        return enterRoomResult;
    }

    public static void parse(EnterRoomResult self, byte[] bytes) {
        // Matches the @Struct order on EnterRoomResult: ret at 0, index at 4, a 64-byte error text
        // from 8, and room type at 8 + 64 = 72, 76 bytes in all.
        self.setRet(ByteUtils.readInt(bytes, 0));
        self.setIndex(ByteUtils.readInt(bytes, 4));
        self.setSzError(ByteUtils.readString(bytes, 8, 64));
        self.setRoomType(ByteUtils.readInt(bytes, 8 + 64));
    }

    @Keep
    public static MrJoinHands parseMrJoinHands(byte[] bytes) {
        MrJoinHands mrJoinHands = new MrJoinHands();
        parse(mrJoinHands, bytes);
        return mrJoinHands;
    }

    public static void parse(MrJoinHands self, byte[] bytes) {
        // Alternating ints and fixed strings: anchor idx at 0, anchor photo at 4 (200 bytes),
        // anchor nick at 204 (64), and user idx at 268. Then photo at 272 (200), nick at 472 (64)
        // and svga url at 536 (200), so the record ends at 736.
        self.setAnchorIdx(ByteUtils.readInt(bytes, 0));
        self.setAnchorPhoto(ByteUtils.readString(bytes, 4, 200));
        self.setAnchorNickName(ByteUtils.readString(bytes, 4 + 200, 64));
        self.setNUserIdx(ByteUtils.readInt(bytes, 4 + 200 + 64));
        self.setPhoto(ByteUtils.readString(bytes, 4 + 200 + 64 + 4, 200));
        self.setNickName(ByteUtils.readString(bytes, 4 + 200 + 64 + 4 + 200, 64));
        self.setSvgaUrl(ByteUtils.readString(bytes, 4 + 200 + 64 + 4 + 200 + 64, 200));
    }

    @Keep
    public static VideoChatDownMic parseVideoChatDownMic(byte[] bytes) {
        VideoChatDownMic videoChatDownMic = new VideoChatDownMic();
        parse(videoChatDownMic, bytes);
        return videoChatDownMic;
    }

    public static void parse(VideoChatDownMic self, byte[] bytes) {
        // Only the three shared ints at 0, 4 and 8 are read, so the up flag on the new
        // VideoChatDownMic stays false.
        self.fromIdx = ByteUtils.readInt(bytes, 0);
        self.toUseridx = ByteUtils.readInt(bytes, 4);
        self.index = ByteUtils.readInt(bytes, 8);

    }

    @Keep
    public static TgMrFreeUpPhone parseTgMrFreeUpPhone(byte[] bytes) {
        TgMrFreeUpPhone tgMrFreeUpPhone = new TgMrFreeUpPhone();
        parse(tgMrFreeUpPhone, bytes);
        return tgMrFreeUpPhone;
    }

    public static void parse(TgMrFreeUpPhone self, byte[] bytes) {
        self.setNUseridx(ByteUtils.readInt(bytes, 0));
        self.setNCount(ByteUtils.readInt(bytes, 4));
    }

    @Keep
    public static MrUpCountDown parseMrUpCountDown(byte[] bytes) {
        MrUpCountDown mrUpCountDown = new MrUpCountDown();
        parse(mrUpCountDown, bytes);
        return mrUpCountDown;
    }

    public static void parse(MrUpCountDown self, byte[] bytes) {
        self.setNCountDown(ByteUtils.readInt(bytes, 0));
        // Count-down at 0 followed by four cash values at 4, 8, 12 and 16, 20 bytes in all.
        self.setNCash0(ByteUtils.readInt(bytes, 4));
        self.setNCash1(ByteUtils.readInt(bytes, 8));
        self.setNCash2(ByteUtils.readInt(bytes, 12));
        self.setNCash3(ByteUtils.readInt(bytes, 16));
    }

    @Keep
    public static VoiceUpMic parseVoiceUpMic(byte[] bytes) {
        VoiceUpMic voiceUpMic = new VoiceUpMic();
        parse(voiceUpMic, bytes);
        return voiceUpMic;
    }

    public static void parse(VoiceUpMic self, byte[] bytes) {
        // Shares the first three ints with VideoChatUpMic, then the audio flag at 12, ret at 16
        // and a 256-byte rtmp_flv string from 20, 276 bytes in all.
        self.fromIdx = ByteUtils.readInt(bytes, 0);
        self.toUseridx = ByteUtils.readInt(bytes, 4);
        self.index = ByteUtils.readInt(bytes, 8);
        self.setIsAudioOpen(ByteUtils.readInt(bytes, 12));
        self.setRet(ByteUtils.readInt(bytes, 16));
        self.setRtmp_flv(ByteUtils.readString(bytes, 20, 256));

    }

    @Keep
    public static TgMrUserCountdown parseTgMrUserCountdown(byte[] bytes) {
        TgMrUserCountdown tgMrUserCountdown = new TgMrUserCountdown();
        parse(tgMrUserCountdown, bytes);
        return tgMrUserCountdown;
    }

    public static void parse(TgMrUserCountdown self, byte[] bytes) {
        self.setNUseridx(ByteUtils.readInt(bytes, 0));
        self.setNCountdown(ByteUtils.readInt(bytes, 4));
        self.setNShowCountdown(ByteUtils.readInt(bytes, 8));
    }

    @Keep
    public static TgVrUpdateFirst parseTgVrUpdateFirst(byte[] bytes) {
        TgVrUpdateFirst tgVrUpdateFirst = new TgVrUpdateFirst();
        parse(tgVrUpdateFirst, bytes);
        return tgVrUpdateFirst;
    }

    public static void parse(TgVrUpdateFirst self, byte[] bytes) {
        // Room id at 0, user idx at 4 and a 200-byte photo from 8, 208 bytes in all.
        self.setNRoomId(ByteUtils.readInt(bytes, 0));
        self.setNUseridx(ByteUtils.readInt(bytes, 4));
        self.setSzPhoto(ByteUtils.readString(bytes, 8, 200));
    }

    public static void parse(MrTopPhotos self, byte[] bytes) {
        // Four 200-byte photo strings back to back at 0, 200, 400 and 600, 800 bytes in all.
        self.setSzPhoto0(ByteUtils.readString(bytes, 0, 200));
        self.setSzPhoto1(ByteUtils.readString(bytes, 200, 200));
        self.setSzPhoto2(ByteUtils.readString(bytes, 400, 200));
        self.setSzPhoto3(ByteUtils.readString(bytes, 600, 200));
    }

    @Keep
    public static MrTopPhotos parseMrTopPhotos(byte[] bytes) {
        MrTopPhotos mrTopPhotos = new MrTopPhotos();
        parse(mrTopPhotos, bytes);
        return mrTopPhotos;
    }
}
