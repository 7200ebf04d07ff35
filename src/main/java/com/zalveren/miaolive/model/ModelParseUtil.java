/*
 * Decodes fixed-layout binary messages into model objects by reading fields in sequence from a
 * byte array, starting at offset 0. Each message type has a pair of methods: an overloaded
 * parse(target, data) that fills an existing object, and a @Keep parseX(data) factory that creates
 * a new object and hands it to that overload. Fields are located either through a running offset i
 * or through literal offsets. The offset advances by 4 after readInt or readFloat, by 8 after
 * readLong, and by the declared width after readString, so fields are packed with no gaps. The
 * order of the calls is therefore the byte order of the message, and bytes beyond the last field
 * are never read.
 */
package com.zalveren.miaolive.model;

import androidx.annotation.Keep;

import com.zalveren.miaolive.util.ByteUtils;

public final class ModelParseUtil {
    /**
     * Three ints at offsets 0, 4 and 8, so a 12-byte buffer covers the whole record; the last read
     * needs no advance because nothing follows it.
     */
    public static void parse(GuardLevel guardLevel, byte[] data) {
        // The offset is a local that starts at 0 on every call, so reusing the same target object
        // always decodes from the start of the buffer.
        int i = 0;
        guardLevel.setUseridx(ByteUtils.readInt(data, i));
        // Every read must be followed by an increment of exactly its width; skipping one makes the
        // next read overlap the previous field and shifts all later values.
        i += 4;
        guardLevel.setGuardLevel(ByteUtils.readInt(data, i));
        i += 4;
        guardLevel.setRemainhours(ByteUtils.readInt(data, i));
    }

    @Keep
    public static GuardLevel parseGuardLevel(byte[] data) {
        // A fresh object per call, so results of separate messages never share state.
        GuardLevel guardLevel = new GuardLevel();
        parse(guardLevel, data);
        return guardLevel;
    }

    /**
     * Layout is seven ints (28 bytes), followed by fixed-width strings of 64, 128 and 128 bytes.
     */
    public static void parse(GuardExpireInfo guardExpireInfo, byte[] data) {
        int i = 0;
        guardExpireInfo.setFromUseridx(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setToUseridx(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setGuardlevel(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setDiscount(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setPrice(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setDaynum(ByteUtils.readInt(data, i));
        i += 4;
        guardExpireInfo.setGoodsid(ByteUtils.readInt(data, i));
        i += 4;
        // The nickname occupies bytes 28 to 91; the offset must jump by the full 64 whatever the
        // text length, because the photo field always starts at 92.
        guardExpireInfo.setToUserNickname(ByteUtils.readString(data, i, 64));
        i += 64;
        guardExpireInfo.setPhoto(ByteUtils.readString(data, i, 128));
        i += 128;
        // Info starts at 28 + 64 + 128 = 220 and spans 128 bytes, so the record is 348 bytes long.
        guardExpireInfo.setInfo(ByteUtils.readString(data, i, 128));
    }

    @Keep
    public static GuardExpireInfo parseGuardExpireInfo(byte[] data) {
        GuardExpireInfo guardExpireInfo = new GuardExpireInfo();
        parse(guardExpireInfo, data);
        return guardExpireInfo;
    }

    /**
     * Four consecutive ints, 16 bytes in total.
     */
    public static void parse(RankInfo rankInfo, byte[] data) {
        int i = 0;
        rankInfo.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        rankInfo.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        rankInfo.setCurrentrank(ByteUtils.readInt(data, i));
        i += 4;
        rankInfo.setVisible(ByteUtils.readInt(data, i));
    }

    @Keep
    public static RankInfo parseRankInfo(byte[] data) {
        RankInfo rankInfo = new RankInfo();
        parse(rankInfo, data);
        return rankInfo;
    }

    /**
     * An int followed by a 128-byte string starting at offset 4, 132 bytes in all.
     */
    public static void parse(VipChargePopup vipChargePopup, byte[] data) {
        int i = 0;
        vipChargePopup.setType(ByteUtils.readInt(data, i));
        i += 4;
        vipChargePopup.setChargeinfo(ByteUtils.readString(data, i, 128));
    }

    @Keep
    public static VipChargePopup parseVipChargePopup(byte[] data) {
        VipChargePopup vipChargePopup = new VipChargePopup();
        parse(vipChargePopup, data);
        return vipChargePopup;
    }

    /**
     * Six ints at offsets 0 through 20 (24 bytes); the first four use the same order as the
     * GuardFreeBarrage layout further down.
     */
    public static void parse(FreeShotBarrage freeShotBarrage, byte[] data) {
        int i = 0;
        freeShotBarrage.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        freeShotBarrage.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        freeShotBarrage.setFSBLeft(ByteUtils.readInt(data, i));
        i += 4;
        freeShotBarrage.setRet(ByteUtils.readInt(data, i));
        i += 4;
        freeShotBarrage.setType(ByteUtils.readInt(data, i));
        i += 4;
        freeShotBarrage.setBroadcastFsbLeft(ByteUtils.readInt(data, i));
    }

    @Keep
    public static FreeShotBarrage parseFreeShotBarrage(byte[] data) {
        FreeShotBarrage freeShotBarrage = new FreeShotBarrage();
        parse(freeShotBarrage, data);
        return freeShotBarrage;
    }

    /**
     * Same 16-byte, four-int shape as RankInfo, decoded into different fields.
     */
    public static void parse(VipSysChargeInfo vipSysChargeInfo, byte[] data) {
        int i = 0;
        vipSysChargeInfo.setType(ByteUtils.readInt(data, i));
        i += 4;
        vipSysChargeInfo.setPara1(ByteUtils.readInt(data, i));
        i += 4;
        vipSysChargeInfo.setPara2(ByteUtils.readInt(data, i));
        i += 4;
        vipSysChargeInfo.setPara3(ByteUtils.readInt(data, i));
    }

    @Keep
    public static VipSysChargeInfo parseVipSysChargeInfo(byte[] data) {
        VipSysChargeInfo vipSysChargeInfo = new VipSysChargeInfo();
        parse(vipSysChargeInfo, data);
        return vipSysChargeInfo;
    }

    /**
     * One int, then two 256-byte strings; the second string starts at 4 + 256 = 260, giving 516
     * bytes.
     */
    public static void parse(TodayContributeMvp todayContributeMvp, byte[] data) {
        int i = 0;
        todayContributeMvp.setNAnchorIdx(ByteUtils.readInt(data, i));
        i += 4;
        todayContributeMvp.setPhoto(ByteUtils.readString(data, i, 256));
        i += 256;
        todayContributeMvp.setCSvg(ByteUtils.readString(data, i, 256));
    }

    @Keep
    public static TodayContributeMvp parseTodayContributeMvp(byte[] data) {
        TodayContributeMvp todayContributeMvp = new TodayContributeMvp();
        parse(todayContributeMvp, data);
        return todayContributeMvp;
    }

    /**
     * Starts with an 8-byte long, so every later offset is shifted by 8 compared with the all-int
     * records.
     */
    public static void parse(BlessingBagInfo blessingBagInfo, byte[] data) {
        int i = 0;
        blessingBagInfo.setNLuckBagId(ByteUtils.readLong(data, i));
        i += 8;
        blessingBagInfo.setNLevel(ByteUtils.readInt(data, i));
        i += 4;
        // The float at offset 12 takes 4 bytes like an int, so the remaining ints land at 16, 20
        // and 24, for 28 bytes total.
        blessingBagInfo.setPercent(ByteUtils.readFloat(data, i));
        i += 4;
        blessingBagInfo.setNStatus(ByteUtils.readInt(data, i));
        i += 4;
        blessingBagInfo.setRemainTime(ByteUtils.readInt(data, i));
        i += 4;
        blessingBagInfo.setNAnchorIdx(ByteUtils.readInt(data, i));
    }

    @Keep
    public static BlessingBagInfo parseBlessingBagInfo(byte[] data) {
        BlessingBagInfo blessingBagInfo = new BlessingBagInfo();
        parse(blessingBagInfo, data);
        return blessingBagInfo;
    }

    /**
     * Three ints followed by a long at offset 12; no padding is added to align the long, so the
     * record is 20 bytes.
     */
    public static void parse(PkForwardEnd pkForwardEnd, byte[] data) {
        int i = 0;
        pkForwardEnd.setFromIdx(ByteUtils.readInt(data, i));
        i += 4;
        pkForwardEnd.setToIdx(ByteUtils.readInt(data, i));
        i += 4;
        pkForwardEnd.setToRoomId(ByteUtils.readInt(data, i));
        i += 4;
        pkForwardEnd.setOrderId(ByteUtils.readLong(data, i));
    }

    @Keep
    public static PkForwardEnd parsePkForwardEnd(byte[] data) {
        PkForwardEnd pkForwardEnd = new PkForwardEnd();
        parse(pkForwardEnd, data);
        return pkForwardEnd;
    }

    /**
     * Five ints, 20 bytes; the first three fields share the layout that LockRoomInfo decodes.
     */
    public static void parse(LockRoom lockRoom, byte[] data) {
        int i = 0;
        lockRoom.setUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        lockRoom.setGiftId(ByteUtils.readInt(data, i));
        i += 4;
        lockRoom.setGiftNumber(ByteUtils.readInt(data, i));
        i += 4;
        lockRoom.setDuration(ByteUtils.readInt(data, i));
        i += 4;
        lockRoom.setCount(ByteUtils.readInt(data, i));
    }

    @Keep
    public static LockRoom parseLockRoom(byte[] data) {
        LockRoom lockRoom = new LockRoom();
        parse(lockRoom, data);
        return lockRoom;
    }

    /**
     * A single int at offset 0, so a 4-byte buffer is enough.
     */
    public static void parse(CancelLockRoom cancelLockRoom, byte[] data) {
        cancelLockRoom.setIdx(ByteUtils.readInt(data, 0));
    }

    @Keep
    public static CancelLockRoom parseCancelLockRoom(byte[] data) {
        CancelLockRoom cancelLockRoom = new CancelLockRoom();
        parse(cancelLockRoom, data);
        return cancelLockRoom;
    }

    /**
     * Seven ints (28 bytes) hold the numeric fields, then a 64-byte string runs from offset 28,
     * for 92 bytes.
     */
    public static void parse(RoomStickerInfo roomStickerInfo, byte[] data) {
        int i = 0;
        roomStickerInfo.setIdx(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setType(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setX(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setY(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setDx(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setDy(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setImageID(ByteUtils.readInt(data, i));
        i += 4;
        roomStickerInfo.setContent(ByteUtils.readString(data, i, 64));
    }

    @Keep
    public static RoomStickerInfo parseRoomStickerInfo(byte[] data) {
        RoomStickerInfo roomStickerInfo = new RoomStickerInfo();
        parse(roomStickerInfo, data);
        return roomStickerInfo;
    }

    /**
     * An int, then a 256-byte string at offset 4, 260 bytes in all.
     */
    public static void parse(LockRoomUpStream lockRoomUpStream, byte[] data) {
        int i = 0;
        lockRoomUpStream.setIdx(ByteUtils.readInt(data, i));
        i += 4;
        lockRoomUpStream.setFlv(ByteUtils.readString(data, i, 256));
    }

    @Keep
    public static LockRoomUpStream parseLockRoomUpStream(byte[] data) {
        LockRoomUpStream lockRoomUpStream = new LockRoomUpStream();
        parse(lockRoomUpStream, data);
        return lockRoomUpStream;
    }

    /**
     * Two ints, 8 bytes.
     */
    public static void parse(VoiceGameInfo voiceGameInfo, byte[] data) {
        int i = 0;
        voiceGameInfo.setId(ByteUtils.readInt(data, i));
        i += 4;
        voiceGameInfo.setAnchorIdx(ByteUtils.readInt(data, i));
    }

    @Keep
    public static VoiceGameInfo parseVoiceGameInfo(byte[] data) {
        VoiceGameInfo voiceGameInfo = new VoiceGameInfo();
        parse(voiceGameInfo, data);
        return voiceGameInfo;
    }

    /**
     * Three ints, 12 bytes.
     */
    public static void parse(UserRoomHideInfo userRoomHideInfo, byte[] data) {
        int i = 0;
        userRoomHideInfo.setIdx(ByteUtils.readInt(data, i));
        i += 4;
        userRoomHideInfo.setRoomState(ByteUtils.readInt(data, i));
        i += 4;
        userRoomHideInfo.setEnterState(ByteUtils.readInt(data, i));
    }

    @Keep
    public static UserRoomHideInfo parseUserRoomHideInfo(byte[] data) {
        UserRoomHideInfo userRoomHideInfo = new UserRoomHideInfo();
        parse(userRoomHideInfo, data);
        return userRoomHideInfo;
    }

    /**
     * Uses literal offsets instead of a running counter, so inserting a field here means shifting
     * every later literal by hand.
     */
    public static void parse(PkVoiceState pkVoiceState, byte[] data) {
        pkVoiceState.setUserIdx(ByteUtils.readInt(data, 0));
        pkVoiceState.setStatus(ByteUtils.readInt(data, 4));
    }

    @Keep
    public static PkVoiceState parsePkVoiceState(byte[] data) {
        PkVoiceState pkVoiceState = new PkVoiceState();
        parse(pkVoiceState, data);
        return pkVoiceState;
    }

    /**
     * Three ints, then a 64-byte string at 12 and a 128-byte string at 76, 204 bytes in total.
     */
    public static void parse(LotteryDrawNotifyBarrage lotteryDrawNotifyBarrage, byte[] data) {
        int i = 0;
        lotteryDrawNotifyBarrage.setRoomId(ByteUtils.readInt(data, i));
        i += 4;
        lotteryDrawNotifyBarrage.setAnchorIdx(ByteUtils.readInt(data, i));
        i += 4;
        lotteryDrawNotifyBarrage.setServerId(ByteUtils.readInt(data, i));
        i += 4;
        lotteryDrawNotifyBarrage.setName(ByteUtils.readString(data, i, 64));
        i += 64;
        lotteryDrawNotifyBarrage.setLotteryInfo(ByteUtils.readString(data, i, 128));
    }

    @Keep
    public static LotteryDrawNotifyBarrage parseLotteryDrawNotifyBarrage(byte[] data) {
        LotteryDrawNotifyBarrage lotteryDrawNotifyBarrage = new LotteryDrawNotifyBarrage();
        parse(lotteryDrawNotifyBarrage, data);
        return lotteryDrawNotifyBarrage;
    }

    /**
     * Two ints at fixed offsets 0 and 4.
     */
    public static void parse(NewYearAction newYearAction, byte[] data) {
        newYearAction.setNAnchorIdx(ByteUtils.readInt(data, 0));
        newYearAction.setNRemainTime(ByteUtils.readInt(data, 4));
    }

    @Keep
    public static NewYearAction parseNewYearAction(byte[] data) {
        NewYearAction newYearAction = new NewYearAction();
        parse(newYearAction, data);
        return newYearAction;
    }

    /**
     * Same two-int, 8-byte shape as NewYearAction, also read with literal offsets.
     */
    public static void parse(AddLockTime addLockTime, byte[] data) {
        addLockTime.setIdx(ByteUtils.readInt(data, 0));
        addLockTime.setDuration(ByteUtils.readInt(data, 4));
    }

    @Keep
    public static AddLockTime parseAddLockTime(byte[] data) {
        AddLockTime addLockTime = new AddLockTime();
        parse(addLockTime, data);
        return addLockTime;
    }

    /**
     * A long at 0, then ints at 8 and 12; 16 bytes.
     */
    public static void parse(BlessingBagResult blessingBagResult, byte[] data) {
        int i = 0;
        blessingBagResult.setNLuckBagId(ByteUtils.readLong(data, i));
        i += 8;
        blessingBagResult.setNUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        blessingBagResult.setNCash(ByteUtils.readInt(data, i));
    }

    @Keep
    public static BlessingBagResult parseBlessingBagResult(byte[] data) {
        BlessingBagResult blessingBagResult = new BlessingBagResult();
        parse(blessingBagResult, data);
        return blessingBagResult;
    }

    public static void parse(NewBlindStruct newBlindStruct, byte[] data) {
        int i = 0;
        newBlindStruct.nCurValue = ByteUtils.readInt(data, i);
        i += 4;
        newBlindStruct.nAllValue = ByteUtils.readInt(data, i);
        i += 4;
        newBlindStruct.nRemainLuckTime = ByteUtils.readInt(data, i);
        i += 4;
        newBlindStruct.nLuckTime = ByteUtils.readInt(data, i);
    }

    @Keep
    public static NewBlindStruct parseNewBlindStruct(byte[] data) {
        NewBlindStruct newBlindStruct = new NewBlindStruct();
        parse(newBlindStruct, data);
        return newBlindStruct;
    }

    /**
     * The first 12 bytes of the LockRoom layout: three ints.
     */
    public static void parse(LockRoomInfo lockRoomInfo, byte[] data) {
        int i = 0;
        lockRoomInfo.setIdx(ByteUtils.readInt(data, i));
        i += 4;
        lockRoomInfo.setGiftId(ByteUtils.readInt(data, i));
        i += 4;
        lockRoomInfo.setGiftNumber(ByteUtils.readInt(data, i));
    }

    @Keep
    public static LockRoomInfo parseLockRoomInfo(byte[] data) {
        LockRoomInfo lockRoomInfo = new LockRoomInfo();
        parse(lockRoomInfo, data);
        return lockRoomInfo;
    }

    /**
     * Three ints, then two 128-byte strings at offsets 12 and 140, 268 bytes.
     */
    public static void parse(EveryDayInfo everyDayInfo, byte[] data) {
        int i = 0;
        everyDayInfo.setNum(ByteUtils.readInt(data, i));
        i += 4;
        everyDayInfo.setSignState(ByteUtils.readInt(data, i));
        i += 4;
        everyDayInfo.setPrice(ByteUtils.readInt(data, i));
        i += 4;
        everyDayInfo.setInstrude(ByteUtils.readString(data, i, 128));
        i += 128;
        everyDayInfo.setIconUrl(ByteUtils.readString(data, i, 128));
    }

    @Keep
    public static EveryDayInfo parseEveryDayInfo(byte[] data) {
        EveryDayInfo everyDayInfo = new EveryDayInfo();
        parse(everyDayInfo, data);
        return everyDayInfo;
    }

    /**
     * A long at 0, three ints at 8, 12 and 16, then a 64-byte string at 20, 84 bytes total.
     */
    public static void parse(RedPacketOpen redPacketOpen, byte[] data) {
        int i = 0;
        redPacketOpen.setNRedId(ByteUtils.readLong(data, i));
        i += 8;
        redPacketOpen.setNUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        redPacketOpen.setNAnchorIdx(ByteUtils.readInt(data, i));
        i += 4;
        redPacketOpen.setNCash(ByteUtils.readInt(data, i));
        i += 4;
        redPacketOpen.setCNickName(ByteUtils.readString(data, i, 64));
    }

    @Keep
    public static RedPacketOpen parseRedPacketOpen(byte[] data) {
        RedPacketOpen redPacketOpen = new RedPacketOpen();
        parse(redPacketOpen, data);
        return redPacketOpen;
    }

    /**
     * Only one int, at offset 0, is decoded.
     */
    public static void parse(PotentialInfo potentialInfo, byte[] data) {
        potentialInfo.setUseridx(ByteUtils.readInt(data, 0));
    }

    @Keep
    public static PotentialInfo parsePotentialInfo(byte[] data) {
        PotentialInfo potentialInfo = new PotentialInfo();
        parse(potentialInfo, data);
        return potentialInfo;
    }

    /**
     * Four ints, 16 bytes, in the same order as the first four FreeShotBarrage fields.
     */
    public static void parse(GuardFreeBarrage guardFreeBarrage, byte[] data) {
        int i = 0;
        guardFreeBarrage.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        guardFreeBarrage.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        guardFreeBarrage.setFSBLeft(ByteUtils.readInt(data, i));
        i += 4;
        guardFreeBarrage.setRet(ByteUtils.readInt(data, i));
    }

    @Keep
    public static GuardFreeBarrage parseGuardFreeBarrage(byte[] data) {
        GuardFreeBarrage guardFreeBarrage = new GuardFreeBarrage();
        parse(guardFreeBarrage, data);
        return guardFreeBarrage;
    }

    /**
     * Two ints, 8 bytes.
     */
    public static void parse(PkCrit pkCrit, byte[] data) {
        int i = 0;
        pkCrit.setAnchorIdx(ByteUtils.readInt(data, i));
        i += 4;
        pkCrit.setSecond(ByteUtils.readInt(data, i));
    }

    @Keep
    public static PkCrit parsePkCrit(byte[] data) {
        PkCrit pkCrit = new PkCrit();
        parse(pkCrit, data);
        return pkCrit;
    }

    /**
     * Two ints, 8 bytes.
     */
    public static void parse(LiveDuration liveDuration, byte[] data) {
        int i = 0;
        liveDuration.setUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        liveDuration.setLiveTime(ByteUtils.readInt(data, i));
    }

    @Keep
    public static LiveDuration parseLiveDuration(byte[] data) {
        LiveDuration liveDuration = new LiveDuration();
        parse(liveDuration, data);
        return liveDuration;
    }

    /**
     * The strings sit in the middle of this record: two ints, two 64-byte strings at 8 and 72, an
     * int at 136 and a long at 140, 148 bytes in all.
     */
    public static void parse(RedPacketMessage redPacketMessage, byte[] data) {
        int i = 0;
        redPacketMessage.setMsgType(ByteUtils.readInt(data, i));
        i += 4;
        redPacketMessage.setAnchorId(ByteUtils.readInt(data, i));
        i += 4;
        redPacketMessage.setFromName(ByteUtils.readString(data, i, 64));
        i += 64;
        redPacketMessage.setWinName(ByteUtils.readString(data, i, 64));
        i += 64;
        redPacketMessage.setCash(ByteUtils.readInt(data, i));
        i += 4;
        // The long starts at 140, which is not a multiple of 8; the reader is given the raw packed
        // offset with no alignment.
        redPacketMessage.setRedId(ByteUtils.readLong(data, i));
    }

    @Keep
    public static RedPacketMessage parseRedPacketMessage(byte[] data) {
        RedPacketMessage redPacketMessage = new RedPacketMessage();
        parse(redPacketMessage, data);
        return redPacketMessage;
    }

    /**
     * A long at 0, five ints ending at byte 27, a 64-byte string at 28 and a 256-byte string at
     * 92, 348 bytes in all.
     */
    public static void parse(RedPacketProgress redPacketProgress, byte[] data) {
        int i = 0;
        redPacketProgress.setNRedId(ByteUtils.readLong(data, i));
        i += 8;
        redPacketProgress.setNUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        redPacketProgress.setNCondition(ByteUtils.readInt(data, i));
        i += 4;
        redPacketProgress.setNAnChorIdx(ByteUtils.readInt(data, i));
        i += 4;
        redPacketProgress.setNTime(ByteUtils.readInt(data, i));
        i += 4;
        redPacketProgress.setNDuration(ByteUtils.readInt(data, i));
        i += 4;
        redPacketProgress.setNNickName(ByteUtils.readString(data, i, 64));
        i += 64;
        redPacketProgress.setNPhoto(ByteUtils.readString(data, i, 256));
    }

    @Keep
    public static RedPacketProgress parseRedPacketProgress(byte[] data) {
        RedPacketProgress redPacketProgress = new RedPacketProgress();
        parse(redPacketProgress, data);
        return redPacketProgress;
    }

    /**
     * Seven ints (28 bytes), two 64-byte strings at 28 and 92, and a 128-byte string at 156,
     * totalling 284 bytes.
     */
    public static void parse(GuardChargeMessage guardChargeMessage, byte[] data) {
        int i = 0;
        guardChargeMessage.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setDaynum(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setOpenbyte(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setLevel(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setToUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setWeight(ByteUtils.readInt(data, i));
        i += 4;
        guardChargeMessage.setFromUserNickname(ByteUtils.readString(data, i, 64));
        i += 64;
        guardChargeMessage.setToUserNickname(ByteUtils.readString(data, i, 64));
        i += 64;
        guardChargeMessage.setChargeInfo(ByteUtils.readString(data, i, 128));
    }

    @Keep
    public static GuardChargeMessage parseGuardChargeMessage(byte[] data) {
        GuardChargeMessage guardChargeMessage = new GuardChargeMessage();
        parse(guardChargeMessage, data);
        return guardChargeMessage;
    }

    /**
     * An int at 0, a long at 4 and an int at 12; since nothing is padded, the record is 16 bytes.
     */
    public static void parse(DrawLotReward drawLotReward, byte[] data) {
        int i = 0;
        drawLotReward.setUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        drawLotReward.setLotId(ByteUtils.readLong(data, i));
        // Advance by 8 here; adding 4 would read status from the middle of the long.
        i += 8;
        drawLotReward.setStatus(ByteUtils.readInt(data, i));
    }

    @Keep
    public static DrawLotReward parseDrawLotReward(byte[] data) {
        DrawLotReward drawLotReward = new DrawLotReward();
        parse(drawLotReward, data);
        return drawLotReward;
    }

    /**
     * An int, then a 128-byte string at 4 and a 256-byte string at 132, 388 bytes.
     */
    public static void parse(SvgaPlayInfo svgaPlayInfo, byte[] data) {
        int i = 0;
        svgaPlayInfo.setType(ByteUtils.readInt(data, i));
        i += 4;
        svgaPlayInfo.setSvgaurl(ByteUtils.readString(data, i, 128));
        i += 128;
        svgaPlayInfo.setContent(ByteUtils.readString(data, i, 256));
    }

    @Keep
    public static SvgaPlayInfo parseSvgaPlayInfo(byte[] data) {
        SvgaPlayInfo svgaPlayInfo = new SvgaPlayInfo();
        parse(svgaPlayInfo, data);
        return svgaPlayInfo;
    }

    /**
     * Four ints, 16 bytes.
     */
    public static void parse(FirstCharge firstCharge, byte[] data) {
        int i = 0;
        firstCharge.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        firstCharge.setAmount(ByteUtils.readInt(data, i));
        i += 4;
        firstCharge.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        firstCharge.setTouseridx(ByteUtils.readInt(data, i));
    }

    @Keep
    public static FirstCharge parseFirstCharge(byte[] data) {
        FirstCharge firstCharge = new FirstCharge();
        parse(firstCharge, data);
        return firstCharge;
    }

    /**
     * Three ints, 12 bytes.
     */
    public static void parse(MultiGift multiGift, byte[] data) {
        int i = 0;
        multiGift.setGiftId(ByteUtils.readInt(data, i));
        i += 4;
        multiGift.setNum(ByteUtils.readInt(data, i));
        i += 4;
        multiGift.setGiftType(ByteUtils.readInt(data, i));
    }

    @Keep
    public static MultiGift parseMultiGift(byte[] data) {
        MultiGift multiGift = new MultiGift();
        parse(multiGift, data);
        return multiGift;
    }

    /**
     * Five ints, 20 bytes.
     */
    public static void parse(RoomInvisible roomInvisible, byte[] data) {
        int i = 0;
        roomInvisible.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        roomInvisible.setRoomid(ByteUtils.readInt(data, i));
        i += 4;
        roomInvisible.setVisType(ByteUtils.readInt(data, i));
        i += 4;
        roomInvisible.setEnterinvisible(ByteUtils.readInt(data, i));
        i += 4;
        roomInvisible.setRoominvisible(ByteUtils.readInt(data, i));
    }

    @Keep
    public static RoomInvisible parseRoomInvisible(byte[] data) {
        RoomInvisible roomInvisible = new RoomInvisible();
        parse(roomInvisible, data);
        return roomInvisible;
    }

    /**
     * A long at 0, then ints at 8 and 12, the same 16-byte shape as BlessingBagResult.
     */
    public static void parse(RedPacketStatus redPacketStatus, byte[] data) {
        int i = 0;
        redPacketStatus.setNRedId(ByteUtils.readLong(data, i));
        i += 8;
        redPacketStatus.setNStatus(ByteUtils.readInt(data, i));
        i += 4;
        redPacketStatus.setNCash(ByteUtils.readInt(data, i));
    }

    @Keep
    public static RedPacketStatus parseRedPacketStatus(byte[] data) {
        RedPacketStatus redPacketStatus = new RedPacketStatus();
        parse(redPacketStatus, data);
        return redPacketStatus;
    }

    /**
     * Four ints, then a 64-byte string at 16, 80 bytes.
     */
    public static void parse(TaskActiveReward taskActiveReward, byte[] data) {
        int i = 0;
        taskActiveReward.setNUserIdx(ByteUtils.readInt(data, i));
        i += 4;
        taskActiveReward.setNTaskId(ByteUtils.readInt(data, i));
        i += 4;
        taskActiveReward.setNTaskType(ByteUtils.readInt(data, i));
        i += 4;
        taskActiveReward.setNRet(ByteUtils.readInt(data, i));
        i += 4;
        taskActiveReward.setCDescription(ByteUtils.readString(data, i, 64));
    }

    @Keep
    public static TaskActiveReward parseTaskActiveReward(byte[] data) {
        TaskActiveReward taskActiveReward = new TaskActiveReward();
        parse(taskActiveReward, data);
        return taskActiveReward;
    }

    public static void parse(MountChangeInfo mountChangeInfo, byte[] data) {
        int i = 0;
        mountChangeInfo.setUseridx(ByteUtils.readInt(data, i));
        i += 4;
        mountChangeInfo.setMountid(ByteUtils.readInt(data, i));
        i += 4;
        mountChangeInfo.setType(ByteUtils.readInt(data, i));
    }

    @Keep
    public static MountChangeInfo parseMountChangeInfo(byte[] data) {
        MountChangeInfo mountChangeInfo = new MountChangeInfo();
        parse(mountChangeInfo, data);
        return mountChangeInfo;
    }
}
