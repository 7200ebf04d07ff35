/*
 * Builds a fixed lookup table from model classes to parser descriptors and serves lookups from it
 * through the StructHandler interface. The static initializer fills the shared map once, when the
 * class is initialized, by calling register for each model class. After that the map is only read,
 * through getParser. Parsers come from four utility classes: the IM one, the manager one and two
 * packages' ModelParseUtil classes, which have the same simple name. Supporting a new model class
 * takes an import and one register line in the static block; without that line, getParser returns
 * null for that class.
 */
package com.zalveren.miaolive;

import com.zalveren.miaolive.manager.AnchorEntry;
import com.zalveren.miaolive.manager.CatHouseStatus;
import com.zalveren.miaolive.manager.ManagerParseUtil;
import com.zalveren.miaolive.manager.UserStatus;
import com.zalveren.miaolive.model.AddLockTime;
import com.zalveren.miaolive.model.BlessingBagInfo;
import com.zalveren.miaolive.model.BlessingBagResult;
import com.zalveren.miaolive.model.CancelLockRoom;
import com.zalveren.miaolive.model.DrawLotReward;
import com.zalveren.miaolive.model.EveryDayInfo;
import com.zalveren.miaolive.model.FirstCharge;
import com.zalveren.miaolive.model.FreeShotBarrage;
import com.zalveren.miaolive.model.GuardChargeMessage;
import com.zalveren.miaolive.model.GuardExpireInfo;
import com.zalveren.miaolive.model.GuardFreeBarrage;
import com.zalveren.miaolive.model.GuardLevel;
import com.zalveren.miaolive.model.LiveDuration;
import com.zalveren.miaolive.model.LockRoom;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.LockRoomUpStream;
import com.zalveren.miaolive.model.LotteryDrawNotifyBarrage;
import com.zalveren.miaolive.model.ModelParseUtil;
import com.zalveren.miaolive.model.MountChangeInfo;
import com.zalveren.miaolive.model.MultiGift;
import com.zalveren.miaolive.model.NewBlindStruct;
import com.zalveren.miaolive.model.NewYearAction;
import com.zalveren.miaolive.model.PkCrit;
import com.zalveren.miaolive.model.PkForwardEnd;
import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.PotentialInfo;
import com.zalveren.miaolive.model.RankInfo;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.model.RedPacketOpen;
import com.zalveren.miaolive.model.RedPacketProgress;
import com.zalveren.miaolive.model.RedPacketStatus;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.RoomStickerInfo;
import com.zalveren.miaolive.model.SvgaPlayInfo;
import com.zalveren.miaolive.model.TaskActiveReward;
import com.zalveren.miaolive.model.TodayContributeMvp;
import com.zalveren.miaolive.model.UserRoomHideInfo;
import com.zalveren.miaolive.model.VipChargePopup;
import com.zalveren.miaolive.model.VipSysChargeInfo;
import com.zalveren.miaolive.model.VoiceGameInfo;
import com.zalveren.miaolive.model.im.IMLoginInfo;
import com.zalveren.miaolive.model.im.IMPostMsg;
import com.zalveren.miaolive.model.im.IMPostMsgResult;
import com.zalveren.miaolive.model.im.IMReceiveMsg;
import com.zalveren.miaolive.model.im.IMUnReadChat;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.model.im.ImParseUtil;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomNotice;
import com.zalveren.miaolive.ui.multiplayervideo.model.EnterRoomResult;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrCancelUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrJoinHands;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrReCountDown;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrRoomSetting;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrSwitchVideo;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrTopPhotos;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrUpCountDown;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrFreeUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrRoomInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrUserCountdown;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgVrUpdateFirst;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatUpMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VoiceUpMic;
import com.zalveren.miaolive.ui.voiceroom.model.BossSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceAdminInvite;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceGiftCount;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceGiftCountState;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomNotice;
import com.zalveren.miaolive.ui.voiceroom.model.VrRoomSetting;
import com.zalveren.struct.handler.HandlerMethod;
import com.zalveren.struct.handler.StructHandler;

import java.util.HashMap;
import java.util.Map;

// Maps each model class to the static parse method that builds it.
public final class ModelParserRegistry implements StructHandler {
    /**
     * Shared by every instance, because it is static, and keyed by the exact Class object the
     * parser produces. It is written only from register, and register is called only from the
     * static block, so after class initialization the map is never changed. The JVM's class
     * initialization rules make those writes visible to any thread that later uses the class, so
     * reading it without locking is consistent with how it is filled.
     */
    private static final Map<Class<?>, HandlerMethod> parsers = new HashMap<>();

    /**
     * Keys the entry by whatever type the handler reports through getType, not by a separate
     * argument. Because Map.put replaces an existing value, registering two handlers for the same
     * type keeps only the later one, with no error. The static block's order therefore matters
     * only if a type appears twice.
     */
    private static void register(HandlerMethod handler) {
        parsers.put(handler.getType(), handler);
    }

    /**
     * Looks up the exact class given. HashMap.get returns null for any class that was never
     * registered. It also returns null for a subclass or interface of a registered class, because
     * the key has to equal the Class object exactly. Callers must handle a null result, and
     * passing a null type also yields null, since no entry is stored under a null key.
     */
    @Override
    public HandlerMethod getParser(Class<?> type) {
        return parsers.get(type);
    }

    static {
        // Each registration names the parse method as a string, then the model class it builds,
        // then the utility class that holds the method. The compiler does not check the string, so
        // a misspelled or renamed method is not caught here. Entries from ImParseUtil cover the IM
        // message, login, status and unread-chat models.
        register(new HandlerMethod("parseIMLoginInfo", IMLoginInfo.class, ImParseUtil.class));
        // ModelParseUtil here is the imported one from the model package. Entries that use the
        // other packages' classes of the same simple name must spell them out in full.
        register(new HandlerMethod("parseRedPacketMessage", RedPacketMessage.class, ModelParseUtil.class));
        register(new HandlerMethod("parseTodayContributeMvp", TodayContributeMvp.class, ModelParseUtil.class));
        // Written fully qualified because the short name ModelParseUtil already refers to the
        // model package's class through the import. Using the short form here would silently point
        // at the wrong utility class.
        register(new HandlerMethod("parseTgMrUserCountdown", TgMrUserCountdown.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseRedPacketOpen", RedPacketOpen.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVideoChatDownMic", VideoChatDownMic.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseVideoChatUpMic", VideoChatUpMic.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseEnterRoomResult", EnterRoomResult.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseRankInfo", RankInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVoiceGameInfo", VoiceGameInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseMrReCountDown", MrReCountDown.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseIMPostMsgResult", IMPostMsgResult.class, ImParseUtil.class));
        register(new HandlerMethod("parseVoiceUpMic", VoiceUpMic.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseMountChangeInfo", MountChangeInfo.class, ModelParseUtil.class));
        // This is the voiceroom package's parser class, which is a third class with the simple
        // name ModelParseUtil. It is distinct from both the model-package and multiplayervideo
        // versions used elsewhere in this block.
        register(new HandlerMethod("parseVoiceRoomNotice", VoiceRoomNotice.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseSvgaPlayInfo", SvgaPlayInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseNewBlindStruct", NewBlindStruct.class, ModelParseUtil.class));
        register(new HandlerMethod("parseMultiGift", MultiGift.class, ModelParseUtil.class));
        register(new HandlerMethod("parseTgMrFreeUpPhone", TgMrFreeUpPhone.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseRoomStickerInfo", RoomStickerInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseTaskActiveReward", TaskActiveReward.class, ModelParseUtil.class));
        register(new HandlerMethod("parseMrSwitchVideo", MrSwitchVideo.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parsePkVoiceState", PkVoiceState.class, ModelParseUtil.class));
        register(new HandlerMethod("parseGuardLevel", GuardLevel.class, ModelParseUtil.class));
        register(new HandlerMethod("parseBlessingBagResult", BlessingBagResult.class, ModelParseUtil.class));
        register(new HandlerMethod("parseRedPacketProgress", RedPacketProgress.class, ModelParseUtil.class));
        register(new HandlerMethod("parseRoomInvisible", RoomInvisible.class, ModelParseUtil.class));
        register(new HandlerMethod("parsePkForwardEnd", PkForwardEnd.class, ModelParseUtil.class));
        register(new HandlerMethod("parseMrCancelUpPhone", MrCancelUpPhone.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parsePotentialInfo", PotentialInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseGuardExpireInfo", GuardExpireInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVideoChatSwitchAudio", VideoChatSwitchAudio.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseIMReceiveMsg", IMReceiveMsg.class, ImParseUtil.class));
        register(new HandlerMethod("parseRedPacketStatus", RedPacketStatus.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVipChargePopup", VipChargePopup.class, ModelParseUtil.class));
        register(new HandlerMethod("parseGuardChargeMessage", GuardChargeMessage.class, ModelParseUtil.class));
        register(new HandlerMethod("parseIMUserStatus", IMUserStatus.class, ImParseUtil.class));
        register(new HandlerMethod("parseChatRoomNotice", ChatRoomNotice.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        // The method name does not mirror the model class. Lookups go by class, so a request for
        // UserStatus reaches parseCatHouseVisibility in ManagerParseUtil. Renaming either the
        // method or the model needs this line kept in step.
        register(new HandlerMethod("parseCatHouseVisibility", UserStatus.class, ManagerParseUtil.class));
        register(new HandlerMethod("parseFirstCharge", FirstCharge.class, ModelParseUtil.class));
        register(new HandlerMethod("parseTgMrRoomInfo", TgMrRoomInfo.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseMrJoinHands", MrJoinHands.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseMrUpCountDown", MrUpCountDown.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseAddLockTime", AddLockTime.class, ModelParseUtil.class));
        register(new HandlerMethod("parseGuardFreeBarrage", GuardFreeBarrage.class, ModelParseUtil.class));
        register(new HandlerMethod("parseLockRoomInfo", LockRoomInfo.class, ModelParseUtil.class));
        // Like the other ManagerParseUtil entries, this one maps a class from the manager package.
        // It is one of three entries in this block that use that utility.
        register(new HandlerMethod("parseCatHouseStatus", CatHouseStatus.class, ManagerParseUtil.class));
        // Voice-room settings use the voiceroom parser class. The multiplayer-room settings entry
        // at the end of the block uses the multiplayervideo one, so the two setting models are not
        // interchangeable.
        register(new HandlerMethod("parseVrRoomSetting", VrRoomSetting.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseVideoChatOperateAdmin", VideoChatOperateAdmin.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseLiveDuration", LiveDuration.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVipSysChargeInfo", VipSysChargeInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseIMPostMsg", IMPostMsg.class, ImParseUtil.class));
        register(new HandlerMethod("parseVoiceGiftCountState", VoiceGiftCountState.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseLockRoom", LockRoom.class, ModelParseUtil.class));
        register(new HandlerMethod("parseVoiceAdminInvite", VoiceAdminInvite.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseDrawLotReward", DrawLotReward.class, ModelParseUtil.class));
        register(new HandlerMethod("parseNewYearAction", NewYearAction.class, ModelParseUtil.class));
        register(new HandlerMethod("parseEveryDayInfo", EveryDayInfo.class, ModelParseUtil.class));
        // BossSeatInfo and the voice gift-count models are built by the voiceroom package's parser
        // class, not by the shared model-package one.
        register(new HandlerMethod("parseBossSeatInfo", BossSeatInfo.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseVoiceGiftCount", VoiceGiftCount.class, com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.class));
        register(new HandlerMethod("parseCancelLockRoom", CancelLockRoom.class, ModelParseUtil.class));
        register(new HandlerMethod("parseFreeShotBarrage", FreeShotBarrage.class, ModelParseUtil.class));
        register(new HandlerMethod("parseBlessingBagInfo", BlessingBagInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parsePkCrit", PkCrit.class, ModelParseUtil.class));
        register(new HandlerMethod("parseLockRoomUpStream", LockRoomUpStream.class, ModelParseUtil.class));
        register(new HandlerMethod("parseLotteryDrawNotifyBarrage", LotteryDrawNotifyBarrage.class, ModelParseUtil.class));
        // AnchorEntry is produced by a method named for an action rather than for the entry type.
        // As with UserStatus above, callers must ask for AnchorEntry.class to reach it.
        register(new HandlerMethod("parseCatHouseAction", AnchorEntry.class, ManagerParseUtil.class));
        // TgVrUpdateFirst sits in the multiplayervideo model package, so it uses that package's
        // fully qualified parser class even though its name mentions another room type.
        register(new HandlerMethod("parseTgVrUpdateFirst", TgVrUpdateFirst.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseUserRoomHideInfo", UserRoomHideInfo.class, ModelParseUtil.class));
        register(new HandlerMethod("parseMrTopPhotos", MrTopPhotos.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
        register(new HandlerMethod("parseIMUnReadChat", IMUnReadChat.class, ImParseUtil.class));
        // This is the last registration. Every entry must run before any lookup can find it, which
        // holds here because the static block completes during class initialization, before any
        // instance exists to call getParser.
        register(new HandlerMethod("parseMrRoomSetting", MrRoomSetting.class, com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.class));
    }

}
