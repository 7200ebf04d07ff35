/*
 * Receives callbacks from the native socket layer it extends, turns their byte buffers, JSON
 * strings and plain ints into model objects, and publishes them on the default EventBus. Most
 * results are wrapped in an EventRoomMessage tagged with an integer code, while some are posted
 * bare or sticky. Along the way several handlers write shared state into User, AppHolder,
 * TaskManager, GuardManager, MicManager and ShareTaskManager before posting, so subscribers that
 * read those holders see the new values. onDefaultMessage switches on the server's main message
 * ID, and any ID it does not match goes to RoomMessageDispatcher and then to VoiceRoomSession.
 * Outgoing messages go through sendMsg, which encodes values with StructCodec and passes the bytes
 * to the superclass.
 */
package com.zalveren.miaolive.net;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hudong.qianmeng.R;
import com.tg.base.util.TextFilter;
import com.tg.base.model.HomeFloatWindow;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.manager.TaskManager;
import com.zalveren.miaolive.manager.AnchorEntry;
import com.zalveren.miaolive.manager.CatHouseStatus;
import com.zalveren.miaolive.manager.UserStatus;
import com.zalveren.miaolive.manager.ShareTaskManager;
import com.zalveren.miaolive.manager.MicManager;
import com.zalveren.miaolive.model.im.IMLoginInfo;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.model.AddLockTime;
import com.zalveren.miaolive.model.AnchorSendPushInfo;
import com.zalveren.miaolive.model.AnchorUpInfo;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.BarrageLimit;
import com.zalveren.miaolive.model.BlessingBagInfo;
import com.zalveren.miaolive.model.BlessingBagResult;
import com.zalveren.miaolive.model.BlindBoxDraw;
import com.zalveren.miaolive.model.BlindBoxInfo;
import com.zalveren.miaolive.model.CancelLockRoom;
import com.zalveren.miaolive.model.ChangeCdnInfo;
import com.zalveren.miaolive.model.ChannelUserEnter;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.DrawLotReward;
import com.zalveren.miaolive.model.DrawLotteryResultModel;
import com.zalveren.miaolive.model.EndPk;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.ExperienceInfo;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.FireworkFirecracker;
import com.zalveren.miaolive.model.FireworkTransfer;
import com.zalveren.miaolive.model.FirstCharge;
import com.zalveren.miaolive.model.FollowedUpPhone;
import com.zalveren.miaolive.model.FreeShotBarrage;
import com.zalveren.miaolive.model.GameMxMessage;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.GiftRain;
import com.zalveren.miaolive.model.GuardChargeMessage;
import com.zalveren.miaolive.model.GuardExpireInfo;
import com.zalveren.miaolive.model.GuardLevel;
import com.zalveren.miaolive.model.GuardLevelList;
import com.zalveren.miaolive.model.GuardNotifyBarrage;
import com.zalveren.miaolive.model.HomeBarrageData;
import com.zalveren.miaolive.model.IP;
import com.zalveren.miaolive.model.InviteInfo;
import com.zalveren.miaolive.model.JoinLotterySuccess;
import com.zalveren.miaolive.model.LeaveInfo;
import com.zalveren.miaolive.model.Like;
import com.zalveren.miaolive.model.LiveChange;
import com.zalveren.miaolive.model.LiveDuration;
import com.zalveren.miaolive.model.LiveParameter;
import com.zalveren.miaolive.model.LockRoom;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.LockRoomUpStream;
import com.zalveren.miaolive.model.LoginUserInfo;
import com.zalveren.miaolive.model.LotteryCount;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.LotteryDrawNotifyBarrage;
import com.zalveren.miaolive.model.LuckyWin;
import com.zalveren.miaolive.model.MessageInfo;
import com.zalveren.miaolive.model.ModelParseUtil;
import com.zalveren.miaolive.model.MountChangeInfo;
import com.zalveren.miaolive.model.NewBlindStruct;
import com.zalveren.miaolive.model.NewYearAction;
import com.zalveren.miaolive.model.OperateViceOwner;
import com.zalveren.miaolive.model.PkCoin;
import com.zalveren.miaolive.model.PkContribution;
import com.zalveren.miaolive.model.PkEnd;
import com.zalveren.miaolive.model.PkForwardEnd;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.PkMvp;
import com.zalveren.miaolive.model.PkTimeOut;
import com.zalveren.miaolive.model.PkVictor;
import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.PotentialInfo;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.RecvAlterRtmpInfo;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.model.RedPacketOpen;
import com.zalveren.miaolive.model.RedPacketProgress;
import com.zalveren.miaolive.model.RedPacketRank;
import com.zalveren.miaolive.model.RedPacketRanks;
import com.zalveren.miaolive.model.RedPacketStatus;
import com.zalveren.miaolive.model.RoomADHtml;
import com.zalveren.miaolive.model.RoomADScheme;
import com.zalveren.miaolive.model.RoomGame;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.RoomNotice;
import com.zalveren.miaolive.model.RoomStickerInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.ShareTask;
import com.zalveren.miaolive.model.StarAnchor;
import com.zalveren.miaolive.model.SuperGetAnchorPushInfo;
import com.zalveren.miaolive.model.SuperTubeKitInfo;
import com.zalveren.miaolive.model.SvgaPlayInfo;
import com.zalveren.miaolive.model.TaskActiveReward;
import com.zalveren.miaolive.model.TgHTTPUserCharge;
import com.zalveren.miaolive.model.TodayContributeMvp;
import com.zalveren.miaolive.model.TopLineStruct;
import com.zalveren.miaolive.model.Tourist;
import com.zalveren.miaolive.model.UpdateLotteryNum;
import com.zalveren.miaolive.model.UpdatePropTask;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserEnterInfo;
import com.zalveren.miaolive.model.UserRoomHideInfo;
import com.zalveren.miaolive.model.VIPExpired;
import com.zalveren.miaolive.model.VipChargePopup;
import com.zalveren.miaolive.model.VipSysChargeInfo;
import com.zalveren.miaolive.model.WeekStar;
import com.zalveren.miaolive.model.WinBigPrize;
import com.zalveren.miaolive.model.event.EventBindPhone;
import com.zalveren.miaolive.model.event.EventCash;
import com.zalveren.miaolive.model.event.EventDismiss;
import com.zalveren.miaolive.model.event.EventEditNick;
import com.zalveren.miaolive.model.event.EventEditSign;
import com.zalveren.miaolive.model.event.EventErrorMsg;
import com.zalveren.miaolive.model.event.EventExInfo;
import com.zalveren.miaolive.model.event.EventExitRoom;
import com.zalveren.miaolive.model.event.EventLoginCash;
import com.zalveren.miaolive.model.event.EventLoginFail;
import com.zalveren.miaolive.model.event.EventLoginNotifyLive;
import com.zalveren.miaolive.model.event.EventLotteryMsg;
import com.zalveren.miaolive.model.event.EventModifyGender;
import com.zalveren.miaolive.model.event.EventRedPacket;
import com.zalveren.miaolive.model.event.EventRedPacketCash;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.EventRtmpInfo;
import com.zalveren.miaolive.model.event.EventSharRedPkg;
import com.zalveren.miaolive.model.event.KickOut;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.model.event.RandomPkJoin;
import com.zalveren.miaolive.model.event.RedDot;
import com.zalveren.miaolive.model.mytask.MyTask;
import com.zalveren.miaolive.model.mytask.Reward;
import com.zalveren.miaolive.model.mytask.SignInfo;
import com.zalveren.miaolive.model.mytask.TaskType;
import com.zalveren.miaolive.model.prop.PropGift;
import com.zalveren.miaolive.model.prop.UpdateProp;
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgVrUpdateFirst;
import com.zalveren.miaolive.ui.multiplayervideo.vm.RoomMessageDispatcher;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSession;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DialogUtils;
import com.zalveren.socket.BaseJNISocket;
import com.zalveren.struct.StructCodec;
import com.tg.base.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseSocket extends BaseJNISocket {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static BaseSocket instance;

    private BaseSocket() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each building an instance.
     */
    public static BaseSocket getInstance() {
        if (instance == null) {
            synchronized (BaseSocket.class) {
                if (instance == null) {
                    instance = new BaseSocket();
                }
            }
        }
        return instance;
    }

    /**
     * Convenience overload that calls the four-argument enterRoom with algorithmIdx 0 and an empty
     * string as the last argument.
     */
    public int enterRoom(int roomId, int liveFlv) {
        return enterRoom(roomId, liveFlv, 0, "");
    }

    /**
     * Same as the two-argument form, except the caller supplies algorithmIdx. The last argument is
     * still an empty string.
     */
    public int enterRoom(int roomId, int liveFlv, int algorithmIdx) {
        return enterRoom(roomId, liveFlv, algorithmIdx, "");
    }

    /**
     * Leaves the room by calling exitRoom with argument 0.
     */
    public int exitRoom() {
        return exitRoom(0);
    }

    /**
     * Only the cash stored on User changes here, and no event is posted. onInitCash, by contrast,
     * also posts an EventLoginCash.
     */
    @Override
    public void onCashChanged(long cash) {
        User.get().setCash(cash);
    }

    /**
     * Decodes the bytes to text and parses them as JSON. The keys fromPlat, toPlat and content are
     * required, because getInt and getString throw JSONException when a key is missing, and the
     * catch below then drops the whole message.
     */
    @Override
    public void onChat(int fromidx, int toidx, int flag, byte[] message, int len) {
        try {
            String text = NumberFormatUtil.bytesToString(message);
            JSONObject jsonObject = new JSONObject(text);
            Chat chat = new Chat();
            chat.setFromUserIdx(fromidx);
            chat.setFromPlat(jsonObject.getInt("fromPlat"));
            chat.setToPlat(jsonObject.getInt("toPlat"));
            String content = jsonObject.getString("content");
            chat.setToUserIdx(toidx);
            // The native flag picks the chat type: flag 0 gives 272, and any other value, for
            // example 1 or -1, gives 273.
            chat.setType(flag == 0 ? 272 : 273);
            // The stored content is the filtered text, not the raw JSON string.
            chat.setContent(TextFilter.filter(content));
            // The fan fields are read only when fansStatus is present. In that case flag and
            // groupName must also exist; if either is missing, the JSONException discards the
            // whole chat.
            if (jsonObject.has("fansStatus")) {
                int fansStatus = jsonObject.getInt("fansStatus");
                int flag_ = jsonObject.getInt("flag");
                String groupName_ = jsonObject.getString("groupName");
                chat.setFansStatus(fansStatus);
                chat.setFlag(flag_);
                chat.setGroupName(groupName_);
            }
            // A chatType of 2 returns after the Chat is fully built but before it is dispatched,
            // so these chats reach no subscriber.
            if (jsonObject.has("chatType")) {
                int chatType = jsonObject.getInt("chatType");
                if (chatType == 2) {
                    return;
                }
            }
            // Private chats go to ChatMessageFactory. Everything else is posted as room message
            // 20007, the code also used by onNotifySystemMsg for style 200 and by the red-packet
            // chat built for ID 20916.
            if (chat.getType() == Chat.CHAT_PRIVATE) {
                ChatMessageFactory.getInstance().receiveMessage(chat);
            } else {
                EventBus.getDefault().post(new EventRoomMessage(20007, chat));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing required key only prints the stack trace, and the chat
            // is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultMessage(int mainID, byte[] buffer, int dataLen) {
        switch (mainID) {
            case 3013:
                // Updates one already-loaded daily task in place, matched by its id.
                updateEveryDayTask(buffer);
                break;
            case 3038:
                // Parses the sign-in list into TaskManager and posts the list.
                handleSignInfoList(buffer);
                break;
            // The SignInfo is posted twice, once bare and once wrapped under 3039, so subscribers
            // of either form see it. The stored sign info is cleared before either post goes out.
            case 3039: {
                SignInfo info = new SignInfo();
                info.fillBuffer(buffer);
                TaskManager.getInstance().getTask().clearSignInfo();
                EventBus.getDefault().post(info);
                EventBus.getDefault().post(new EventRoomMessage(3039, info));
                break;
            }
            case 3052: {
                // StructCodec.decode builds the object by its class from the raw buffer. The same
                // pattern is used by many cases below.
                TaskActiveReward taskActiveReward = StructCodec.decode(buffer, TaskActiveReward.class);
                EventRoomMessage taskActiveEvent = new EventRoomMessage(3052, taskActiveReward);
                EventBus.getDefault().post(taskActiveEvent);
                break;
            }
            case 3158:
                // Loads task type titles and the full task list into TaskManager. No event is
                // posted.
                loadTaskList(buffer);
                break;
            case 3118: {
                // Only updates with getFinish() equal to 1 are stored and posted. Any other finish
                // value is parsed and then ignored.
                UpdatePropTask updatePropTask = new UpdatePropTask(buffer);
                if (updatePropTask.getFinish() == 1) {
                    TaskManager.getInstance().getTask().updatePropTask(updatePropTask);
                    EventBus.getDefault().post(updatePropTask);
                }
                break;
            }
            case 3119: {
                PropGift.PropModel prop = new PropGift.PropModel(buffer);
                EventRoomMessage propEvent = new EventRoomMessage(3119, prop);
                EventBus.getDefault().post(propEvent);
                break;
            }
            case 20925: {
                LiveDuration liveDuration = StructCodec.decode(buffer, LiveDuration.class);
                // Only the live time value is posted, not the decoded struct.
                EventRoomMessage message = new EventRoomMessage(20925, liveDuration.getLiveTime());
                EventBus.getDefault().post(message);
                break;
            }

            case 20502: {
                ChannelUserEnter channelUserEnter = new ChannelUserEnter(buffer);
                // The incoming ID 20502 is re-tagged as 20037 for subscribers.
                EventRoomMessage userEnter = new EventRoomMessage(20037, channelUserEnter);
                EventBus.getDefault().post(userEnter);
                break;
            }
            case 20503: {
                // The payload is the int in the first four bytes. 20503 is re-tagged as 40030, and
                // 20504 below as 40031.
                EventRoomMessage userLeaveChannel = new EventRoomMessage(40030, ByteUtils.readInt(buffer, 0));
                EventBus.getDefault().post(userLeaveChannel);
                break;
            }
            case 20504: {
                EventRoomMessage userRequestChannel = new EventRoomMessage(40031, ByteUtils.readInt(buffer, 0));
                EventBus.getDefault().post(userRequestChannel);
                break;
            }
            case 20926: {
                NewYearAction action = StructCodec.decode(buffer, NewYearAction.class);
                EventRoomMessage object22 = new EventRoomMessage(20926, action);
                EventBus.getDefault().post(object22);
                break;
            }
            case 11003:
                new MessageInfo(buffer);
                break;

            case 1050: {
                // Expects the current activity to be a FragmentActivity, as the cast requires,
                // because the dialog needs its fragment manager.
                FragmentActivity activity = (FragmentActivity) AppHolder.getInstance().getCurrentActivity();
                int action = ByteUtils.readInt(buffer, 0);
                // Layout: an int action at offset 0, then a string of up to 128 bytes starting at
                // offset 4.
                String msg = ByteUtils.readString(buffer, 4, 128);
                DialogUtils.showAccountLogin(activity.getSupportFragmentManager(), action, msg);
                break;
            }

            case 1060: {
                PotentialInfo potentialInfo = ModelParseUtil.parsePotentialInfo(buffer);
                // The incoming ID 1060 is re-tagged as 20908. Likewise, 1063 below is re-tagged as
                // 20909.
                EventBus.getDefault().post(new EventRoomMessage(20908, potentialInfo));
                break;
            }

            case 1062: {
                // This is the only parser here that also receives dataLen. The result is posted
                // bare, without an EventRoomMessage wrapper.
                HomeBarrageData homeBarrageData = new HomeBarrageData(buffer, dataLen);
                EventBus.getDefault().post(homeBarrageData);
                break;
            }

            case 1063: {
                SvgaPlayInfo svgaPlayInfo = ModelParseUtil.parseSvgaPlayInfo(buffer);
                EventBus.getDefault().post(new EventRoomMessage(20909, svgaPlayInfo));
                break;
            }

            case 1064: {
                FirstCharge firstCharge = StructCodec.decode(buffer, FirstCharge.class);
                EventBus.getDefault().post(new EventRoomMessage(1064, firstCharge));
                break;
            }

            case 1065: {
                // Stores the charge info on User and sets the VIP charge flag to true. No event is
                // posted for this ID.
                VipSysChargeInfo vipSysChargeInfo = ModelParseUtil.parseVipSysChargeInfo(buffer);
                User.get().setChargeInfo(vipSysChargeInfo);
                User.get().setVipChargeInfo(true);
                break;
            }

            case 1066: {
                VipChargePopup vipChargePopup = ModelParseUtil.parseVipChargePopup(buffer);
                EventBus.getDefault().post(vipChargePopup);
                break;
            }

            case 1067: {
                DrawLotReward drawLotReward = ModelParseUtil.parseDrawLotReward(buffer);
                EventBus.getDefault().post(drawLotReward);
                break;
            }

            case 1103: {
                NewBlindStruct gift = StructCodec.decode(buffer, NewBlindStruct.class);
                EventBus.getDefault().post(new EventRoomMessage(1103, gift));
                break;
            }

            case 125: {
                TgHTTPUserCharge charge = new TgHTTPUserCharge(buffer);
                // User is updated before the sticky post, so subscribers that read User while
                // handling the event already see the potential flag. Because the post is sticky, a
                // subscriber that registers later still receives the most recent charge.
                User.get().setIsPotential(charge.getIsPotential());
                EventBus.getDefault().postSticky(charge);
                break;
            }

            case 1092: {
                // PK 通话状态
                PkVoiceState pkVoiceState = StructCodec.decode(buffer, PkVoiceState.class);
                // The status is stored on User before the post. ID 20644 decodes the same type but
                // only posts it wrapped, leaving User untouched.
                User.get().pkChange = pkVoiceState.getStatus();
                EventBus.getDefault().post(pkVoiceState);
                break;
            }
            case 20902: {
                FreeShotBarrage freeShotBarrage = ModelParseUtil.parseFreeShotBarrage(buffer);
                EventRoomMessage serverMessage = new EventRoomMessage(20902, freeShotBarrage);
                EventBus.getDefault().post(serverMessage);
                break;
            }

            case 20923: {
                // The String constructor decodes with the platform default charset, and
                // replaceIllegalChars then cleans the text before it is posted.
                String singleMsg = NumberFormatUtil.replaceIllegalChars(new String(buffer));
                EventRoomMessage event = new EventRoomMessage(20923, singleMsg);
                EventBus.getDefault().post(event);
                break;
            }
            case 1081: {
                // Only the two hide states on User change; no event is posted.
                UserRoomHideInfo userRoomHideInfo = ModelParseUtil.parseUserRoomHideInfo(buffer);
                User.get().setRoomHideState(userRoomHideInfo.getRoomState());
                User.get().setEnterHideState(userRoomHideInfo.getEnterState());
                break;
            }
            case 1034: {
                LotteryCount lotteryCount = new LotteryCount(buffer);
                // Posted sticky, so a screen opened after this message still gets the latest
                // lottery count.
                EventBus.getDefault().postSticky(lotteryCount);
                break;
            }
            case 20822: {
                GameMxMessage gameMxMessage = GsonUtils.fromJson(NumberFormatUtil.replaceIllegalChars(new String(buffer)), GameMxMessage.class);
                break;
            }

            case 1090:
                // Unpacks the draw header and its gift records, then posts a BlindBoxDraw.
                parseBlindBoxDraw(buffer);
                break;

            case 1042: {
                //座驾变更
                MountChangeInfo mountChangeInfo = ModelParseUtil.parseMountChangeInfo(buffer);
                EventBus.getDefault().post(mountChangeInfo);
                break;
            }

            case 1039: {
                // Sticky, like 1034 and 125, so late subscribers receive the last expiry notice.
                GuardExpireInfo guardExpireInfo = ModelParseUtil.parseGuardExpireInfo(buffer);
                EventBus.getDefault().postSticky(guardExpireInfo);
                break;
            }
            case 31036: {
                TgVrUpdateFirst updateFirst = StructCodec.decode(buffer, TgVrUpdateFirst.class);
                EventRoomMessage msg = new EventRoomMessage(31036, updateFirst);
                EventBus.getDefault().post(msg);
                break;
            }
            case 20924: {
                TodayContributeMvp contributeMvp = StructCodec.decode(buffer, TodayContributeMvp.class);
                EventRoomMessage todayContribute = new EventRoomMessage(20924, contributeMvp);
                EventBus.getDefault().post(todayContribute);
                break;
            }
            case 3019: {
                // The whole buffer is decoded as text and handed to EventBindPhone.
                EventBindPhone bindPhone = new EventBindPhone(NumberFormatUtil.bytesToString(buffer));
                EventBus.getDefault().post(bindPhone);
                break;
            }
            case 3032: {
                // 转发出去的红包信息
                EventSharRedPkg sharRedPkg = new EventSharRedPkg(buffer);
                EventBus.getDefault().post(sharRedPkg);
                break;
            }
            case 5001:
                // Acts only for tourist accounts, posting a Tourist with both the bind and tourist
                // flags set. For other users this ID does nothing. Compare 10035, which sets only
                // the tourist flag.
                if (User.get().isTourist()) {
                    Tourist tourist = new Tourist();
                    tourist.setBind(true);
                    tourist.setTourist(true);
                    EventBus.getDefault().post(tourist);
                    break;
                }
                break;
            case 20804: {
                // 抽奖活动参与成功
                JoinLotterySuccess joinLotterySuccess = new JoinLotterySuccess(buffer);
                EventBus.getDefault().post(joinLotterySuccess);
                break;
            }
            case 99999: {
                EventErrorMsg errorMsg = new EventErrorMsg(buffer);
                // Error codes 205 and 206 are silenced. Code 207 becomes a wrapped event 99999207
                // with a null payload, and every other code shows the server's message as a toast.
                switch (errorMsg.getCode()) {
                    case 205:
                    case 206:
                        break;
                    case 207:
                        EventBus.getDefault().post(new EventRoomMessage(99999207, null));
                        break;
                    default:
                        ToastUtils.showToast(errorMsg.getMsg());
                        break;
                }
                break;
            }
            case 10038: {
                //修改性别提示
                EventModifyGender modifyGender = new EventModifyGender(buffer);
                EventBus.getDefault().post(modifyGender);
                break;
            }
            case 10039: {
                //绑定手机号提示
                PhoneBindInfo phoneBindInfo = new PhoneBindInfo(buffer);
                // User is updated before the post, so subscribers that query User see the new
                // binding and number.
                User.get().setBindPhone(phoneBindInfo.isBind()); // the account's phone, as the pages read it
                User.get().setPhoneNum(phoneBindInfo.getPhoneNum());
                EventBus.getDefault().post(phoneBindInfo);
                break;
            }
            case 61001: // the IM sign-in after login: the user's own IM id, which private messages are sent from
                User.get().setImId(StructCodec.decode(buffer, IMLoginInfo.class).getId());
                break;
            case 61007: // the IM status of the user a conversation was opened with (the reply to 61007)
                EventBus.getDefault().post(StructCodec.decode(buffer, IMUserStatus.class));
                break;
            // These IM IDs are matched on purpose so they do nothing, instead of falling through
            // to the default branch's dispatchers.
            case 61003:
            case 61005:
            case 61008:
            case 61010:
            case 61011:
                break;

            case 10047:
                // The decoded UserStatus is stored on AppHolder. No event is posted.
                AppHolder.getInstance().catHouseVisibility = StructCodec.decode(buffer, UserStatus.class);
                break;
            case 11001: {
                // Three ints at offsets 0, 4 and 8: target idx, type and flag.
                int idx = ByteUtils.readInt(buffer, 0);
                int type = ByteUtils.readInt(buffer, 4);
                int flag = ByteUtils.readInt(buffer, 8);
                // The checking state is stored for every 11001 message, even when idx is another
                // user's.
                User.get().setAnchor1v1IsChecking(type);
                // The dialog appears only for this user with flag 0 and type 1. For example, own
                // idx, type 1, flag 0 shows it; the same message with flag 1 only stores the
                // state.
                if (idx == User.get().getIdx() && flag == 0 && type == 1) {
                    FragmentActivity currentActivity = (FragmentActivity) AppHolder.getInstance().getCurrentActivity();
                    AlertDialogFragment dialogFragment = AlertDialogFragment.newInstanceWithMessage(currentActivity.getString(R.string.approve_need_relogin));
                    dialogFragment.setClickListener((dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Logging out is refused while the user is live or talking, and the
                            // dialog then just closes. EventExitRoom is posted before logout so
                            // room screens can leave first.
                            if (!AppHolder.getInstance().isLive() && !AppHolder.getInstance().isTalking()) {
                                EventBus.getDefault().post(new EventExitRoom());
                                LoginController.getInstance(currentActivity).logout();
                            }
                        }
                    });
                    // The dialog cannot be cancelled, so back or an outside tap does not dismiss
                    // it; only the buttons do.
                    dialogFragment.setCancelable(false);
                    dialogFragment.showDialog(currentActivity.getSupportFragmentManager());
                }
                break;
            }
            case 11002:
                // onSystemNotice has an empty body in this class, so nothing visible happens for
                // this ID.
                onSystemNotice(buffer);
                break;
            case 1037: {
                // The two ints at offsets 0 and 4 build the float-window state, which is posted
                // both bare and wrapped under 1037.
                HomeFloatWindow floatWindow = new HomeFloatWindow(ByteUtils.readInt(buffer, 0), ByteUtils.readInt(buffer, 4));
                // A stop flag of 1 updates User before posting: the room popup is switched off, or
                // the home float window type is reset to 0.
                if (floatWindow.getStopPopWindow() == 1) {
                    User.get().setRoomShowPopup(false);
                }
                if (floatWindow.getStopFloatWindow() == 1) {
                    User.get().getHomeFloatWindow().setType(0);
                }
                EventBus.getDefault().post(floatWindow);
                EventRoomMessage floatWindowMessage = new EventRoomMessage(1037, floatWindow);
                EventBus.getDefault().post(floatWindowMessage);
                break;
            }
            case 3051: {
                // The payload is a single int at offset 0, posted as is.
                int value = ByteUtils.readInt(buffer, 0);
                EventRoomMessage valueMessage = new EventRoomMessage(3051, value);
                EventBus.getDefault().post(valueMessage);
                break;
            }
            case 9999:
            // Both IDs share one layout: a type int followed by optional text.
            case 51101:
                showServerMessage(buffer);
                break;
            case 10035: {
                Tourist tourist = new Tourist();
                // Only the tourist flag is set here. The 5001 path also marks the account as
                // bound.
                tourist.setTourist(true);
                EventBus.getDefault().post(tourist);
                break;
            }
            case 20065: {
                OperateViceOwner viceOwner = new OperateViceOwner(buffer);
                EventBus.getDefault().post(new EventRoomMessage(20065, viceOwner));
                break;
            }
            case 20081: {
                List<IP> ipList = new ArrayList<>();
                // The first int is the claimed count, followed by 28-byte records. The count is
                // clamped to the whole records actually present. For example, an 88-byte buffer
                // claiming 5 yields (88 - 4) / 28 = 3 records. A negative claim makes the loop run
                // zero times, and an empty list is posted.
                int count = Math.min(ByteUtils.readInt(buffer, 0), (buffer.length - 4) / 28);
                for (int i = 0; i < count; i++) {
                    byte[] unit = new byte[28];
                    ByteUtils.copyBytes(buffer, i * 28 + 4, unit, 0, 28);
                    ipList.add(new IP(unit));
                }
                // Posted as a bare List, not wrapped in an EventRoomMessage.
                EventBus.getDefault().post(ipList);
                break;
            }
            case 20414: {
                ChangeCdnInfo changeCdnInfo = new ChangeCdnInfo(buffer);
                EventBus.getDefault().post(changeCdnInfo);
                break;
            }
            case 20506: {
                // Mode 1 decodes a follow-win barrage. If that part is absent the handler returns,
                // and nothing is posted. Returning has the same effect as break here, because no
                // code follows the switch.
                Barrage barrage = new Barrage(buffer, 1);
                if (barrage.getFollowWinBarrage() == null) {
                    return;
                }
                EventBus.getDefault().post(new EventRoomMessage(20039, barrage));
                break;
            }
            case 20507:
                // Like 20503/20504, only the leading int is forwarded: 20507 is re-tagged as 40032
                // and 20508 as 40033.
                EventBus.getDefault().post(new EventRoomMessage(40032, ByteUtils.readInt(buffer, 0)));
                break;
            case 20508:
                EventBus.getDefault().post(new EventRoomMessage(40033, ByteUtils.readInt(buffer, 0)));
                break;
            case 20510: {
                // Mode 2 is the intercept-win form. Both 20506 and 20510 post under 20039, the
                // shared barrage code.
                Barrage barrage = new Barrage(buffer, 2);
                if (barrage.getInterceptWinBarrage() == null) {
                    return;
                }
                EventBus.getDefault().post(new EventRoomMessage(20039, barrage));
                break;
            }
            case 20600: {
                PkInvite invite = new PkInvite(0, 1, buffer);
                int idx = User.get().getIdx();
                // The invite is forwarded only when it targets this user and was not sent by this
                // user. Receiving one also cancels a pending random PK join.
                if (invite.getnFromUserIdx() != idx && invite.getnToUserIdx() == idx) {
                    EventBus.getDefault().post(new EventRoomMessage(20600, invite));
                    if (AppHolder.getInstance().isClickPkRandomJoin()) {
                        cancelRandomPkJoin();
                    }
                }
                // The sender instead gets a toast confirming the invite was sent. A user who is
                // neither sender nor receiver gets nothing.
                if (invite.getnFromUserIdx() == idx) {
                    ToastUtils.showToast(R.string.pk_invite_send_success);
                }
                break;
            }
            case 20602: {
                PkInvite invite = new PkInvite(0, 2, buffer);
                int idx = User.get().getIdx();
                // Status 1 is posted only if this user is the sender or the receiver. Any other
                // status shows a refusal toast to the receiver only.
                if (invite.getStatus() == 1) {
                    if (invite.getnToUserIdx() != idx && invite.getnFromUserIdx() != idx) {
                        break;
                    }
                    EventBus.getDefault().post(new EventRoomMessage(20602, invite));
                    break;
                }
                if (invite.getnToUserIdx() == idx) {
                    ToastUtils.showToast(R.string.pk_refuse);
                }
                // For any status other than 1, a pending random join is cancelled whatever this
                // user's role.
                if (AppHolder.getInstance().isClickPkRandomJoin()) {
                    cancelRandomPkJoin();
                }
                break;
            }
            case 20606: {
                PkEnd pkEnd = new PkEnd(buffer);
                int currentAnchorIdx = AppHolder.getInstance().getCurrentAnchorIdx();
                // Dropped unless the anchor being watched is one side of the PK. For example,
                // watching anchor 500 with major 500 and minor 600 posts the event; watching 700
                // drops it. IDs 20610, 20613, 20614 and 20618 below use the same filter.
                if (currentAnchorIdx != pkEnd.getnMajorIdx() && currentAnchorIdx != pkEnd.getnMinorIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(20606, pkEnd));
                break;
            }
            case 20608: {
                PkTimeOut pkTimeOut = new PkTimeOut(buffer);
                // There is no anchor filter for timeouts; every 20608 is posted.
                EventBus.getDefault().post(new EventRoomMessage(20608, pkTimeOut));
                break;
            }
            case 20610: {
                PkCoin pkCoin = new PkCoin(buffer);
                int currentAnchorIdx = AppHolder.getInstance().getCurrentAnchorIdx();
                if (currentAnchorIdx != pkCoin.getnMajorIdx() && currentAnchorIdx != pkCoin.getnMinorIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(20610, pkCoin));
                break;
            }
            case 20613: {
                PkInvite invite = new PkInvite(0, 3, buffer);
                int currentAnchorIdx = AppHolder.getInstance().getCurrentAnchorIdx();
                if (currentAnchorIdx != invite.getnFromUserIdx() && currentAnchorIdx != invite.getnToUserIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(20613, invite));
                break;
            }
            case 20614: {
                PkContribution contribution = new PkContribution(buffer);
                int currentAnchorIdx = AppHolder.getInstance().getCurrentAnchorIdx();
                if (currentAnchorIdx != contribution.getMajorIdx() && currentAnchorIdx != contribution.getMinorIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(20614, contribution));
                break;
            }
            case 20618: {
                EndPk endPk = new EndPk(buffer);
                int currentAnchorIdx = AppHolder.getInstance().getCurrentAnchorIdx();
                if (currentAnchorIdx != endPk.getnFromUserIdx() && currentAnchorIdx != endPk.getnToUserIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(20618, endPk));
                break;
            }
            case 20623: {
                PkVictor pkVictor = new PkVictor(buffer);
                EventBus.getDefault().post(new EventRoomMessage(20623, pkVictor));
                break;
            }
            case 20624: {
                PkMvp pkMvp = new PkMvp(buffer);
                // The MVP is turned into a Chat and posted under 20013 only in the room of the
                // anchor it names.
                Chat chat = new Chat(pkMvp);
                if (AppHolder.getInstance().getCurrentAnchorIdx() == pkMvp.getAnchorIdx()) {
                    EventRoomMessage mvpMessage = new EventRoomMessage(20013, chat);
                    EventBus.getDefault().post(mvpMessage);
                }
                break;
            }
            case 20629: {
                // Same flow as 20600 with the first PkInvite argument set to 1. Receiving it does
                // not cancel a pending random join.
                PkInvite invite = new PkInvite(1, 1, buffer);
                int idx = User.get().getIdx();
                if (invite.getnFromUserIdx() != idx && invite.getnToUserIdx() == idx) {
                    EventBus.getDefault().post(new EventRoomMessage(20629, invite));
                }
                if (invite.getnFromUserIdx() == idx) {
                    ToastUtils.showToast(R.string.pk_invite_send_success);
                }
                break;
            }
            case 20631: {
                PkInvite invite = new PkInvite(1, 2, buffer);
                // Posted with no idx check, unlike 20602.
                EventBus.getDefault().post(new EventRoomMessage(20631, invite));
                break;
            }
            case 20635:
                // Posts a RandomPkJoin with no payload. 20636 below posts one too, through
                // cancelRandomPkJoin, after clearing the join flag.
                EventBus.getDefault().post(new RandomPkJoin());
                break;
            case 20636:
                // Shows a no-opponent toast, then clears the pending random-join flag.
                ToastUtils.showToast(AppHolder.getInstance().getString(R.string.no_pk_user_tip));
                cancelRandomPkJoin();
                break;
            case 20638:
                EventBus.getDefault().post(new EventRoomMessage(20638, ModelParseUtil.parsePkCrit(buffer)));
                break;
            case 20640: {
                PkForwardEnd pkForwardEnd = StructCodec.decode(buffer, PkForwardEnd.class);
                EventBus.getDefault().post(new EventRoomMessage(20640, pkForwardEnd));
                break;
            }
            case 20642:
                // Shows a fixed toast text. The payload is not parsed.
                ToastUtils.showToast("\u5bf9\u65b9\u62d2\u7edd\u63d0\u524d\u7ed3\u675fPK");
                break;
            case 20644: {
                PkVoiceState pkVoiceState = StructCodec.decode(buffer, PkVoiceState.class);
                EventBus.getDefault().post(new EventRoomMessage(20644, pkVoiceState));
                break;
            }
            case 20700: {
                // The second Gift argument selects a different decoding from the one-argument form
                // used for 20951 in onNotifyUserRecvGift.
                Gift gift = new Gift(buffer, true);
                EventRoomMessage giftMessage = new EventRoomMessage(20700, gift);
                EventBus.getDefault().post(giftMessage);
                break;
            }
            case 20701: {
                UpdateProp updateProp = new UpdateProp(buffer);
                EventRoomMessage propMessage = new EventRoomMessage(20701, updateProp);
                EventBus.getDefault().post(propMessage);
                break;
            }
            case 20801: {
                LotteryDrawModel lotteryDrawModel = new LotteryDrawModel(buffer);
                EventRoomMessage lotteryMessage = new EventRoomMessage(20801, lotteryDrawModel);
                EventBus.getDefault().post(lotteryMessage);
                break;
            }
            case 20802: {
                UpdateLotteryNum updateLotteryNum = new UpdateLotteryNum(buffer);
                EventRoomMessage lotteryNumMessage = new EventRoomMessage(20802, updateLotteryNum);
                EventBus.getDefault().post(lotteryNumMessage);
                // Posted both wrapped and bare, so both kinds of subscriber get the new lottery
                // count.
                EventBus.getDefault().post(updateLotteryNum);
                break;
            }
            case 20803: {
                DrawLotteryResultModel resultModel = new DrawLotteryResultModel(buffer);
                EventRoomMessage resultMessage = new EventRoomMessage(20803, resultModel);
                EventBus.getDefault().post(resultMessage);
                break;
            }
            case 20821: {
                LotteryDrawNotifyBarrage notifyBarrage = ModelParseUtil.parseLotteryDrawNotifyBarrage(buffer);
                Barrage barrage = new Barrage();
                // Builds a full-server barrage of type 12. The anchor idx fills both fromIdx and
                // anchorId, and the result is posted under 20039 with the other barrages.
                barrage.setType(12);
                barrage.setFromIdx(notifyBarrage.getAnchorIdx());
                barrage.setRoomId(notifyBarrage.getRoomId());
                barrage.setFromName(notifyBarrage.getName());
                barrage.setAnchorId(notifyBarrage.getAnchorIdx());
                barrage.setServerId(notifyBarrage.getServerId());
                barrage.setContent(notifyBarrage.getLotteryInfo());
                barrage.setIsFullServer(true);
                EventBus.getDefault().post(new EventRoomMessage(20039, barrage));
                break;
            }
            case 20900: {
                RoomStickerInfo roomStickerInfo = ModelParseUtil.parseRoomStickerInfo(buffer);
                EventRoomMessage stickerMessage = new EventRoomMessage(20900, roomStickerInfo);
                EventBus.getDefault().post(stickerMessage);
                break;
            }
            case 20901: {
                List<GuardLevel> guardLevels = new GuardLevelList(buffer).getGuardLevels();
                // Replaces the whole guard level list in GuardManager. No event is posted.
                GuardManager.getInstance().replaceGuardLevels(guardLevels);
                break;
            }
            case 20903: {
                GuardChargeMessage chargeMessage = ModelParseUtil.parseGuardChargeMessage(buffer);
                // When the parser returns null the handler exits, so no barrage is posted and no
                // guard level is added.
                if (chargeMessage == null) {
                    return;
                }
                Barrage barrage = new Barrage();
                barrage.setType(11);
                barrage.setFromIdx(chargeMessage.getUseridx());
                barrage.setContent(chargeMessage.getChargeInfo());
                barrage.setIsFullServer(true);
                // The type 11 barrage carries the buyer's guard level and is posted to everyone
                // before the self/other split below.
                barrage.setGuardNotifyBarrage(new GuardNotifyBarrage(chargeMessage.getLevel()));
                EventRoomMessage barrageMessage = new EventRoomMessage(20039, barrage);
                EventBus.getDefault().post(barrageMessage);
                GuardLevel level = new GuardLevel();
                level.setGuardLevel(chargeMessage.getLevel());
                level.setUseridx(chargeMessage.getUseridx());
                // The new level is added to GuardManager for any buyer, not only this user.
                GuardManager.getInstance().addGuardLevel(level);
                // When this user is the buyer, a persisted flag is set and the message goes out as
                // 20810. For other buyers it goes out as 20840.
                if (User.get().getIdx() == chargeMessage.getUseridx()) {
                    MmkvPrefs.putBoolean("room_guard_open_record", true);
                    EventRoomMessage selfMessage = new EventRoomMessage(20810, chargeMessage);
                    EventBus.getDefault().post(selfMessage);
                    break;
                }
                EventRoomMessage otherMessage = new EventRoomMessage(20840, chargeMessage);
                EventBus.getDefault().post(otherMessage);
                break;
            }
            case 20904: {
                RoomInvisible roomInvisible = ModelParseUtil.parseRoomInvisible(buffer);
                // The incoming ID 20904 is re-tagged as 20906.
                EventRoomMessage invisibleMessage = new EventRoomMessage(20906, roomInvisible);
                EventBus.getDefault().post(invisibleMessage);
                break;
            }
            case 20912: {
                RedPacketProgress redPacketProgress = ModelParseUtil.parseRedPacketProgress(buffer);
                EventRoomMessage progressMessage = new EventRoomMessage(20912, redPacketProgress);
                EventBus.getDefault().post(progressMessage);
                break;
            }
            case 20913: {
                RedPacketOpen redPacketOpen = ModelParseUtil.parseRedPacketOpen(buffer);
                EventRoomMessage openMessage = new EventRoomMessage(20913, redPacketOpen);
                EventBus.getDefault().post(openMessage);
                break;
            }
            case 20914: {
                RedPacketStatus redPacketStatus = ModelParseUtil.parseRedPacketStatus(buffer);
                EventRoomMessage statusMessage = new EventRoomMessage(20914, redPacketStatus);
                EventBus.getDefault().post(statusMessage);
                break;
            }
            case 20915: {
                int value = ByteUtils.readInt(buffer, 0);
                EventRoomMessage valueMessage = new EventRoomMessage(20915, value);
                EventBus.getDefault().post(valueMessage);
                break;
            }
            case 20916: {
                RedPacketMessage redPacketMessage = ModelParseUtil.parseRedPacketMessage(buffer);
                Chat chat = new Chat();
                // msgType 1 gives chat type 292, and any other value gives 294. The chat is
                // attributed to the anchor id and posted under the room chat code 20007.
                chat.setType(redPacketMessage.getMsgType() == 1 ? 292 : 294);
                chat.setRedPacketMessage(redPacketMessage);
                chat.setFromUserIdx(redPacketMessage.getAnchorId());
                EventRoomMessage chatMessage = new EventRoomMessage(20007, chat);
                EventBus.getDefault().post(chatMessage);
                break;
            }
            case 20919: {
                // The single-argument byte[] Barrage constructor is used here, and the result goes
                // out under 20039.
                Barrage barrage = new Barrage(buffer);
                EventRoomMessage barrageMessage = new EventRoomMessage(20039, barrage);
                EventBus.getDefault().post(barrageMessage);
                break;
            }
            case 20920:
            case 20922: {
                BlessingBagInfo blessingBagInfo = ModelParseUtil.parseBlessingBagInfo(buffer);
                // Both IDs decode the same struct. Posting under the incoming mainID lets
                // subscribers tell 20920 from 20922.
                EventRoomMessage bagMessage = new EventRoomMessage(mainID, blessingBagInfo);
                EventBus.getDefault().post(bagMessage);
                break;
            }
            case 20921: {
                BlessingBagResult blessingBagResult = ModelParseUtil.parseBlessingBagResult(buffer);
                EventRoomMessage resultMessage = new EventRoomMessage(20921, blessingBagResult);
                EventBus.getDefault().post(resultMessage);
                break;
            }
            case 21000:
                EventBus.getDefault().post(new EventRoomMessage(21000, StructCodec.decode(buffer, LockRoom.class)));
                break;
            case 21001: {
                LockRoomInfo lockRoomInfo = StructCodec.decode(buffer, LockRoomInfo.class);
                // The lock notice is posted only when it concerns another user; this user's own
                // 21001 is dropped.
                if (lockRoomInfo.getIdx() != User.get().getIdx()) {
                    EventBus.getDefault().post(new EventRoomMessage(21001, lockRoomInfo));
                }
                break;
            }
            case 21003: {
                LockRoomUpStream upStream = StructCodec.decode(buffer, LockRoomUpStream.class);
                // Posted both bare and wrapped under 21003.
                EventBus.getDefault().post(upStream);
                EventRoomMessage upStreamMessage = new EventRoomMessage(21003, upStream);
                EventBus.getDefault().post(upStreamMessage);
                break;
            }
            case 21004:
                EventBus.getDefault().post(new EventRoomMessage(21004, StructCodec.decode(buffer, AddLockTime.class)));
                break;
            case 21005: {
                LockRoomInfo lockRoomInfo = StructCodec.decode(buffer, LockRoomInfo.class);
                // The routing depends on the idx: another user's LockRoomInfo is posted bare, and
                // this user's is posted wrapped under 21005. 21006 below follows the same split.
                if (lockRoomInfo.getIdx() != User.get().getIdx()) {
                    EventBus.getDefault().post(lockRoomInfo);
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(21005, lockRoomInfo));
                break;
            }
            case 21006: {
                CancelLockRoom cancelLockRoom = StructCodec.decode(buffer, CancelLockRoom.class);
                if (cancelLockRoom.getIdx() != User.get().getIdx()) {
                    EventBus.getDefault().post(cancelLockRoom);
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(21006, cancelLockRoom));
                break;
            }
            case 22000: {
                AnchorEntry anchorEntry = StructCodec.decode(buffer, AnchorEntry.class);
                EventRoomMessage anchorMessage = new EventRoomMessage(22000, anchorEntry);
                EventBus.getDefault().post(anchorMessage);
                break;
            }
            case 22002: {
                CatHouseStatus catHouseStatus = StructCodec.decode(buffer, CatHouseStatus.class);
                EventRoomMessage catHouseMessage = new EventRoomMessage(22002, catHouseStatus);
                EventBus.getDefault().post(catHouseMessage);
                break;
            }
            case 31035: {
                // The whole buffer is read as a string and parsed as JSON into TopLineStruct by a
                // fresh Gson instance.
                TopLineStruct topLineStruct = new Gson().fromJson(ByteUtils.readString(buffer, 0, buffer.length), TopLineStruct.class);
                EventRoomMessage topLineMessage = new EventRoomMessage(31035, topLineStruct);
                EventBus.getDefault().post(topLineMessage);
                break;
            }
            case 90001:
                // Carries no payload from the buffer, only the fixed marker string.
                EventBus.getDefault().post(new EventLotteryMsg("MESSAGE_SUCCESS"));
                break;
            default:
                // 其余消息交给多人视频和语音房处理
                RoomMessageDispatcher.dispatch(mainID, buffer, dataLen);
                VoiceRoomSession.parse(mainID, buffer, dataLen);
                break;
        }
    }

    @Override
    public void onEnterRoomFailed(int errorCode) {
        // Failure and success share code 20003. Success carries 0, and failure carries the error
        // code.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20003, errorCode);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onEnterRoomSuccess() {
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20003, 0);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onFeedback4ModifyNickName(boolean success, byte[] nick) {
        EventEditNick eventEditNick = new EventEditNick();
        eventEditNick.setIsSuccess(success);
        // The nick bytes are decoded even when success is false.
        eventEditNick.setNick(NumberFormatUtil.bytesToString(nick));
        EventBus.getDefault().post(eventEditNick);
    }

    @Override
    public void onFeedback4ModifySignature(boolean success, byte[] sign) {
        EventEditSign eventEditSign = new EventEditSign();
        eventEditSign.setIsSuccess(success);
        eventEditSign.setSign(NumberFormatUtil.bytesToString(sign));
        EventBus.getDefault().post(eventEditSign);
    }

    @Override
    public void onInitCash(long cash) {
        // User is updated before the EventLoginCash is posted, so handlers reading User see the
        // same value.
        User.get().setCash(cash);
        EventLoginCash eventCash = new EventLoginCash();
        eventCash.setCash(cash);
        EventBus.getDefault().post(eventCash);
    }

    @Override
    public void onInitPhoneList(int count, byte[] buffer, int dataLen) {
        List<RoomUser> list = new ArrayList<>();

        // Requires positive lengths and a count no larger than dataLen, which makes unitSize at
        // least 1. Otherwise an empty list is posted.
        if (dataLen > 0 && count > 0 && count <= dataLen) {
            // Records are assumed to be equal slices, and any remainder is ignored. For example,
            // dataLen 1000 with count 3 gives unitSize 333, and the last byte is unused.
            int unitSize = dataLen / count;

            for (int i = 0; i < count; i++) {
                byte[] unit = new byte[unitSize];
                // A record is skipped when copyBytes reports that it could not copy it.
                if (ByteUtils.copyBytes(buffer, i * unitSize, unit, 0, unitSize)) {
                    RoomUser user = new RoomUser();
                    user.fillBuffer(unit);
                    list.add(user);
                }
            }
        }

        // Posted even when the list is empty, so subscribers can clear their view.
        EventRoomMessage message = new EventRoomMessage(20016, list);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onInitUserList(int count, byte[] buffer, int dataLen) {
        ArrayList<RoomUser> allList = new ArrayList<>();

        if (dataLen > 0 && count > 0 && count <= dataLen) {
            // The stride between records is dataLen / count.
            int unitSize = dataLen / count;
            // At most 472 bytes of each record are copied, while the stride stays unitSize. For
            // example, dataLen 1000 with count 2 reads bytes 0..471 and 500..971.
            int copySize = unitSize > 472 ? 472 : unitSize;

            for (int i = 0; i < count; i++) {
                byte[] unit = new byte[copySize];
                if (ByteUtils.copyBytes(buffer, i * unitSize, unit, 0, copySize)) {
                    RoomUser roomUser = new RoomUser(unit);
                    // Duplicates are removed using RoomUser's equality. Each contains call scans
                    // the list so far.
                    if (!allList.contains(roomUser)) {
                        allList.add(roomUser);
                    }
                }
            }
        }
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20004, allList);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onLightPreside(int presideIdx, int value) {
        // Only the preside idx is posted under 20026.
        EventRoomMessage param = new EventRoomMessage(20026, presideIdx);
        EventBus.getDefault().post(param);
    }

    @Override
    public void onLike(byte[] buffer, int dataLen) {
        Like like = new Like();
        // Three ints at offsets 0, 4 and 8: sender, receiver and count.
        like.setFromUserIdx(ByteUtils.readInt(buffer, 0));
        like.setToUserIdx(ByteUtils.readInt(buffer, 4));
        like.setCount(ByteUtils.readInt(buffer, 8));

        if (like.getFromUserIdx() == User.get().getIdx()) {
            // 自己发送赞不显示
            return;
        }
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20020, like);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onLoginFailed(int errNum, byte[] content) {
        EventLoginFail eventLoginFail = new EventLoginFail();
        eventLoginFail.setErrNum(errNum);
        eventLoginFail.setContent(NumberFormatUtil.bytesToString(content));

        // Login outcomes share the EventLogin channel, told apart by their code: 100 success, 101
        // failure, 102 star info, 103 frozen, 104 preside online, 105 notify-live, 106 head photo
        // and 107 RTMP info.
        EventBus.getDefault().post(new EventLogin(101, eventLoginFail));
    }

    @Override
    public void onLoginSuccess(byte[] buffer, int dataLen) {
        LoginUserInfo loginUserInfo = new LoginUserInfo();
        // The login struct fills itself from the raw buffer and is posted under 100.
        loginUserInfo.fillBuffer(buffer);
        EventBus.getDefault().post(new EventLogin(100, loginUserInfo));
    }

    @Override
    public void onLuckyWin(byte[] buffer, int dataLen) {
        LuckyWin luckyWin = new LuckyWin(buffer);
        // Wrapped under 20014.
        EventRoomMessage message = new EventRoomMessage(20014, luckyWin);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyAccountFreezed(int reason) {
        // The freeze reason int itself is the payload.
        EventBus.getDefault().post(new EventLogin(103, reason));
    }

    @Override
    public void onNotifyAttentionPreside(int idx, int value) {
        // The idx and value are bundled into a Parameter and posted under 20035.
        Parameter p = new Parameter(idx, value);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20035, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyAudioStatusChanged(int idx, boolean enabled) {
        // The enabled flag goes into a Parameter, posted under 20030.
        Parameter model = new Parameter(idx, enabled);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20030, model);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyBlockChat(int idx, int value) {
    }

    @Override
    public void onNotifyBlockUser(byte[] name, byte[] content) {
        String blockUser;
        // An empty name falls back to a localized title, and the content is then ignored.
        // Otherwise name and content are joined with no separator.
        if (name.length == 0) {
            blockUser = AppHolder.getInstance().getString(R.string.bl_title);
        } else {
            blockUser = NumberFormatUtil.bytesToString(name) + NumberFormatUtil.bytesToString(content);
        }

        EventRoomMessage message = new EventRoomMessage(10021, blockUser);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyCancelStarHotRank(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyCertification(int type, int status, byte[] buffer, int dataLen) {
        // A type of 1 sets the constructor flag, and any other type clears it. The status is set
        // before the buffer fills the rest.
        RealNameAuth auth = new RealNameAuth(type == 1);
        auth.setStatus(status);
        auth.fillBuffer(buffer);
        EventBus.getDefault().post(auth);
    }

    @Override
    public void onNotifyChangeIDx(int oldIdx, int newIdx) {
        // Both idx values are stored on User. No event is posted.
        User user = User.get();
        user.setNewIdx(newIdx);
        user.setOldIdx(oldIdx);
    }

    @Override
    public void onNotifyChangeMajorMic(int oldIdx, int newIdx) {
        // Only the new major-mic idx is posted.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20036, newIdx);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyChangeStar(int star) {
        // The star number is posted as a String, not as an int.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20045, String.valueOf(star));
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyDismissManager2Lobby(boolean success, String errMsg) {
        EventDismiss dismiss = new EventDismiss();
        dismiss.setIsSuccess(success);
        dismiss.setErrMsg(errMsg);
        // The success flag and error text are posted together as an EventDismiss.
        EventBus.getDefault().post(dismiss);
    }

    @Override
    public void onNotifyDismissManager2Room(int idx, int value) {

        // The idx and value are bundled into a Parameter and posted under 20029.
        Parameter p = new Parameter(idx, value);

        EventRoomMessage eventRoomMessage = new EventRoomMessage(20029, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyDownMicSuccess(byte[] buffer, int dataLen) {
        // LeaveInfo decodes the whole buffer and is posted under 20015.
        LeaveInfo leaveInfo = new LeaveInfo(buffer);

        EventRoomMessage eventRoomMessage = new EventRoomMessage(20015, leaveInfo);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyEnterRoomEffect(int idx, byte[] buffer, int dataLen) {

        Parameter p = new Parameter(idx, NumberFormatUtil.bytesToString(buffer));
    }

    @Override
    public void onNotifyErrorMsg(int code, byte[] buffer, int dataLen) {

        // The code and text are posted under 20012 for generic room error handling.
        Parameter p = new Parameter(code, NumberFormatUtil.bytesToString(buffer));

        EventRoomMessage eventRoomMessage = new EventRoomMessage(20012, p);
        EventBus.getDefault().post(eventRoomMessage);

        // The error code is also handed to RoomMessageDispatcher as a message ID, so it can react
        // to codes of its own.
        RoomMessageDispatcher.dispatch(code, buffer, dataLen);
    }

    @Override
    public void onNotifyExtraLoginInfo(byte[] buffer, int dataLen) {
        // EventExInfo decodes the buffer itself and is posted bare.
        EventExInfo eventExInfo = new EventExInfo(buffer);
        EventBus.getDefault().post(eventExInfo);
    }

    @Override
    public void onNotifyFadeFireworkWormhole() {
        // A payload-free signal under 40001.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(40001, null);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyFireworkSuccessed(int idx, int value, int count) {
    }

    @Override
    public void onNotifyFollowedStarUpPhone(byte[] buffer, int dataLen) {
        FollowedUpPhone followedUpPhone = new FollowedUpPhone();
        // FollowedUpPhone fills itself from the buffer and is posted bare.
        followedUpPhone.fillBuffer(buffer);
        EventBus.getDefault().post(followedUpPhone);
    }

    @Override
    public void onNotifyFullServerGift(byte[] buffer, int dataLen) {
        String giftString = NumberFormatUtil.bytesToString(buffer);
        // An empty decoded string drops the notification. The same guard protects the barrage,
        // game, AD, notice, limit and upgrade handlers below.
        if (TextUtils.isEmpty(giftString)) {
            return;
        }
        Gift gift = new Gift(giftString);
        EventRoomMessage message = new EventRoomMessage(20043, gift);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyFullServerMsg(byte[] buffer, int dataLen) {
        String barrageString = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(barrageString)) {
            return;
        }
        // The full-server text becomes a Barrage under 20039, the code shared by every barrage
        // path.
        Barrage barrage = new Barrage(barrageString);
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyGameLucky(byte[] buffer, int dataLen) {
        String game = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(game)) {
            return;
        }
        // The true flag selects the game-luck form. onNotifyUpgradeTip passes false for the same
        // constructor.
        Barrage barrage = new Barrage(game, true);
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyGiftRain(byte[] buffer, int dataLen) {
        GiftRain rain = new GiftRain();
        // GiftRain fills itself from the buffer and is posted under 20078.
        rain.fillBuffer(buffer);
        EventRoomMessage message = new EventRoomMessage(20078, rain);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyInviteRedPkgEntry(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyKickOutUser(int idx, int value, int reason) {
        // Posted bare and also wrapped under 20027, so both kinds of subscriber see the kick.
        KickOut kickOut = new KickOut(idx, value);
        EventBus.getDefault().post(kickOut);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20027, kickOut);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyLiveChangeLine(byte[] buffer, int dataLen) {
        // LiveChange decodes the buffer and is posted under 40013.
        LiveChange change = new LiveChange(buffer);
        EventRoomMessage message = new EventRoomMessage(40013, change);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyLookupRTMPInfo(int superIdx) {
        AnchorSendPushInfo anchorSendPushInfo = new AnchorSendPushInfo();
        // Only the super idx is set before the bare post.
        anchorSendPushInfo.setSuperIdx(superIdx);
        EventBus.getDefault().post(anchorSendPushInfo);
    }

    @Override
    public void onNotifyLuckyWinAnimation(byte[] buffer, int dataLen) {
        // WinBigPrize decodes the buffer and is posted under 40014.
        WinBigPrize winBigPrize = new WinBigPrize(buffer);
        EventRoomMessage message = new EventRoomMessage(40014, winBigPrize);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyMiaoPaiMsg(byte[] buffer, int dataLen) {
        ByteUtils.readInt(buffer, 0);
        // The red-dot count is the int at offset 4 plus one. For example, 4 gives RedDot(5).
        int count = ByteUtils.readInt(buffer, 4);

        RedDot redDot = new RedDot(count + 1);

        EventBus.getDefault().post(redDot);
    }

    @Override
    public void onNotifyPauseLive(int idx) {

        // Pause and resume share code 20031 and differ only in the second Parameter value: 1 on
        // pause, 0 on resume.
        Parameter p = new Parameter(idx, 1);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20031, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyPresideBabyChanged(int idx, int value) {
        // The idx and value are bundled into a Parameter and posted under 20033.
        Parameter p = new Parameter(idx, value);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20033, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyPresideFoodChanged(int idx, long value) {

        // The value here is a long and is posted under 20032.
        Parameter p = new Parameter(idx, value);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20032, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyPrepareChangeVideoLine(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyReadyChangeVideoLine(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRecvAlterRTMPLine(int idx, byte[] buffer, int dataLen) {
        // The decoded text and the raw dataLen are both handed to RecvAlterRtmpInfo.
        RecvAlterRtmpInfo recvAlterRtmpInfo = new RecvAlterRtmpInfo(idx, NumberFormatUtil.bytesToString(buffer), dataLen);
        EventBus.getDefault().post(recvAlterRtmpInfo);
    }

    @Override
    public void onNotifyRecvFirework(byte[] buffer, int dataLen) {
        Firework firework = new Firework();
        // Each firework variant fills itself from the buffer and gets its own code: 40003 here,
        // 40002 for the broadcast and 40000 for the wormhole.
        firework.fillBuffer(buffer);
        EventRoomMessage message = new EventRoomMessage(40003, firework);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRecvFireworkBroadcast(byte[] buffer, int dataLen) {
        FireworkFirecracker firework = new FireworkFirecracker();
        firework.fillBuffer(buffer);
        EventRoomMessage message = new EventRoomMessage(40002, firework);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRecvFireworkWormhole(byte[] buffer, int dataLen) {
        FireworkTransfer transfer = new FireworkTransfer();
        transfer.fillBuffer(buffer);
        EventRoomMessage message = new EventRoomMessage(40000, transfer);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRecvInviteRedPkg(int idx, byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRecvRTMPInfo(int idx, byte[] buffer, int dataLen) {
        SuperGetAnchorPushInfo superGetAnchorPushInfo = new SuperGetAnchorPushInfo();
        // The buffer becomes a text result on SuperGetAnchorPushInfo, posted bare.
        superGetAnchorPushInfo.setResult(NumberFormatUtil.bytesToString(buffer));

        EventBus.getDefault().post(superGetAnchorPushInfo);
    }

    @Override
    public void onNotifyRedPackageResult(int ownCash, int index, int count, byte[] buffer, int dataLen) {
        ArrayList<RedPacketRank> list = new ArrayList<>();
        // Equal-slice parsing as in onInitUserList. Each record is capped at
        // RedPacketRank.bufferLen bytes, while the stride stays dataLen / count.
        if (dataLen > 0 && count > 0) {
            int unitSize = dataLen / count;
            int copySize = unitSize > RedPacketRank.bufferLen ? RedPacketRank.bufferLen : unitSize;
            for (int i = 0; i < count; i++) {
                byte[] unit = new byte[copySize];
                if (ByteUtils.copyBytes(buffer, i * unitSize, unit, 0, copySize)) {
                    RedPacketRank redPacketRank = new RedPacketRank(unit);
                    list.add(redPacketRank);
                }
            }
        }

        // The user's own cash and index travel with the rank list under 30001.
        RedPacketRanks redPacketRanks = new RedPacketRanks();
        redPacketRanks.setIndex(index);
        redPacketRanks.setOwnCash(ownCash);
        redPacketRanks.setRanks(list);

        EventRoomMessage message = new EventRoomMessage(30001, redPacketRanks);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyResumeLive(int idx) {
        // Resume posts value 0 under the same code 20031 that pause uses with 1.
        Parameter p = new Parameter(idx, 0);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20031, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyRoomActive(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRoomADHtml(byte[] buffer, int dataLen) {
        String json = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // If the JSON fails to parse to an object, nothing is posted. Otherwise the AD becomes a
        // Chat under 20013.
        RoomADHtml roomADHtml = GsonUtils.fromJson(json, RoomADHtml.class);
        if (roomADHtml == null) {
            return;
        }
        Chat chat = new Chat(roomADHtml);
        EventRoomMessage message = new EventRoomMessage(20013, chat);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRoomADScheme(byte[] buffer, int dataLen) {
        String chatMessage = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(chatMessage)) {
            return;
        }
        // Same flow as onNotifyRoomADHtml, with RoomADScheme in place of RoomADHtml.
        RoomADScheme roomADScheme = GsonUtils.fromJson(chatMessage, RoomADScheme.class);
        if (roomADScheme == null) {
            return;
        }
        Chat chat = new Chat(roomADScheme);
        EventRoomMessage message = new EventRoomMessage(20013, chat);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRoomCaptureVideoWhiteList(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRoomGameChampion(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRoomGameID(byte[] buffer, int dataLen) {
        // When either AppPackageUtils check is true, the room game is not shown and nothing is
        // posted.
        if (AppPackageUtils.isCheckingIn("M00156", "M00123") || AppPackageUtils.isLowGradeMoreIn()) {
            return;
        }

        // RoomGame decodes the buffer and is posted under 40012.
        RoomGame roomGame = new RoomGame(buffer);
        EventRoomMessage message = new EventRoomMessage(40012, roomGame);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRoomGameShotbarrage(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyRoomNotice(byte[] buffer, int dataLen) {
        String roomNoticeJson = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(roomNoticeJson)) {
            return;
        }
        RoomNotice roomNotice = GsonUtils.fromJson(roomNoticeJson, RoomNotice.class);
        // A notice is dropped if it fails to parse or if its content is blank after trimming.
        if (null == roomNotice || TextUtils.isEmpty(roomNotice.getContent().trim())) {
            return;
        }
        EventRoomMessage message = new EventRoomMessage(40015, roomNotice);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyRoomWatchTaskTime(int time) {
    }

    @Override
    public void onNotifySendBroadcastLimit(byte[] buffer, int dataLen) {
        String barrage = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(barrage)) {
            return;
        }
        // A failed parse posts nothing. Otherwise the limit is posted under 20079.
        BarrageLimit barrageLimit = GsonUtils.fromJson(barrage, BarrageLimit.class);
        if (barrageLimit == null) {
            return;
        }
        EventRoomMessage message = new EventRoomMessage(20079, barrageLimit);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifySendRedPackage(int idx, int index) {
        EventRedPacket eventRedPacket = new EventRedPacket();
        eventRedPacket.setIdx(idx);
        eventRedPacket.setIndex(index);
        // The red-packet flag is set before posting under 20040.
        eventRedPacket.setRedPacket(true);
        EventRoomMessage message = new EventRoomMessage(20040, eventRedPacket);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyShareLive(byte[] buffer, int dataLen) {
        // Two ints at offsets 0 and 4 are bundled into a Parameter under 20052.
        int idx = ByteUtils.readInt(buffer, 0);
        int mid = ByteUtils.readInt(buffer, 4);
        Parameter p = new Parameter(idx, mid);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20052, p);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyShotBarrage(int idx, int value, byte[] buffer) {
    }

    @Override
    public void onNotifySignSuccess(int idx, int value, int count) {
    }

    @Override
    public void onNotifyStarExtraInfo(byte[] buffer, int dataLen) {
        StarAnchor starAnchor = new StarAnchor(buffer);
        // StarAnchor decodes the buffer and goes out on the EventLogin channel with code 102.
        EventBus.getDefault().post(new EventLogin(102, starAnchor));
    }

    @Override
    public void onNotifyStarHotRank(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyStarLiveInfo(int validDuration, int totalDuration) {
        // Both durations are set and posted bare.
        SuperTubeKitInfo info = new SuperTubeKitInfo();
        info.setValidDuration(validDuration);
        info.setTotalDuration(totalDuration);
        EventBus.getDefault().post(info);
    }

    @Override
    public void onNotifySysModuleMsg(int modules, byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifySystemMsg(int style, byte[] content, int dataLen) {

        Chat chat = new Chat();
        chat.setContent(NumberFormatUtil.bytesToString(content));

        // Style 102 becomes a reward chat and style 200 a private chat; everything else is a
        // system chat. Private ones are posted as room chat 20007 and return early. The others go
        // out under 20013.
        if (style == 102) {
            chat.setType(Chat.CHAT_REWARD);
        } else if (style == 200) {
            chat.setType(Chat.CHAT_PRIVATE);
            // Unlike onChat, a private system message is not handed to ChatMessageFactory.
            EventBus.getDefault().post(new EventRoomMessage(20007, chat));
            return;
        } else {
            chat.setType(Chat.CHAT_SYSTEM);
        }

        EventBus.getDefault().post(new EventRoomMessage(20013, chat));
    }

    @Override
    public void onNotifyTaskReward(int reward, int taskType, int type) {
    }

    @Override
    public void onNotifyUnpackInviteRedPkg(byte[] buffer, int dataLen) {
    }

    @Override
    public void onNotifyUnpackRedPackage(int cash) {
        EventRedPacketCash redPacketCash = new EventRedPacketCash();
        // The unpacked amount is posted bare as an EventRedPacketCash.
        redPacketCash.setCash(cash);
        EventBus.getDefault().post(redPacketCash);
    }

    @Override
    public void onNotifyUpMicSuccess(byte[] buffer, int dataLen) {
        // AnchorUpInfo decodes the buffer and is posted under 20010.
        AnchorUpInfo anchorUpInfo = new AnchorUpInfo(buffer);

        EventRoomMessage eventRoomMessage = new EventRoomMessage(20010, anchorUpInfo);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyUpdateHeadPhoto(int idx, int photo, byte[] buffer, int dataLen) {

        // Only the photo value is posted, on the EventLogin channel with code 106.
        EventBus.getDefault().post(new EventLogin(106, photo));
    }

    @Override
    public void onNotifyUpdateUserExp(byte[] buffer, int dataLen) {
        ExperienceInfo experienceInfo = new ExperienceInfo(buffer);

        // Only this user's experience updates User. Events about other users are posted unchanged.
        if (experienceInfo.getUserIdx() == User.get().getIdx()) {
            // Any grade difference, up or down, sets the new grade on User and marks the event as
            // a level-up. For example, stored 5 with incoming 6 sets 6 and upLevel true; incoming
            // 5 updates only the exp values.
            if (experienceInfo.getGradeLevel() != User.get().getGradeLevel()) {
                //升级
                User.get().setGradeLevel(experienceInfo.getGradeLevel());
                experienceInfo.setUpLevel(true);
            }
            User.get().setCurExp(experienceInfo.getCurExp());
            User.get().setNextExp(experienceInfo.getNextExp());
        }

        // Posted for every user, after User has been updated.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20047, experienceInfo);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onNotifyUpgradeTip(byte[] buffer, int dataLen) {
        String upgradeTip = NumberFormatUtil.bytesToString(buffer);
        if (TextUtils.isEmpty(upgradeTip)) {
            return;
        }
        // Upgrade tips become a non-game Barrage under 20039.
        Barrage barrage = new Barrage(upgradeTip, false);
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyUserEnterLiveRoom(int idx, int value, int count) {
    }

    @Override
    public void onNotifyUserEnterLiveRoomEx(byte[] buffer, int dataLen) {
        UserEnterInfo enterInfo = new UserEnterInfo();
        // The enter info fills itself from the buffer and is posted under 20038.
        enterInfo.fillBuffer(buffer);

        EventRoomMessage message = new EventRoomMessage(20038, enterInfo);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyUserEnterRoom(byte[] buffer, int dataLen) {
        // RoomUser decodes the full buffer, with no 472-byte cap here, and is posted under 20005.
        RoomUser user = new RoomUser(buffer);
        EventRoomMessage message = new EventRoomMessage(20005, user);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyUserLeaveRoom(int idx) {
        // Only the leaving idx is posted, under 20006.
        EventRoomMessage message = new EventRoomMessage(20006, idx);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyUserRecvGift(byte[] buffer, int dataLen) {
        // Single-argument Gift decoding, posted under 20951.
        Gift gift = new Gift(buffer);

        EventRoomMessage message = new EventRoomMessage(20951, gift);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onNotifyVideoInfo(byte[] buffer, int dataLen) {
        // Fills the LiveParameter singleton directly. No event is posted.
        LiveParameter.getInstance().init(buffer);
    }

    @Override
    public void onNotifyVipDeadline(int day, int level) {

        // The expiry is stored on AppHolder and flagged for notification. No event is posted.
        VIPExpired expired = new VIPExpired();
        expired.setLevel(level);
        expired.setDay(day);
        expired.setNotify(true);
        AppHolder.getInstance().setVipExpired(expired);
    }

    @Override
    public void onNotifyVipOverdue() {

        // Overdue uses level 0 and day 0 with notify set, in the same AppHolder slot as the
        // deadline warning.
        VIPExpired expired = new VIPExpired();
        expired.setLevel(0);
        expired.setDay(0);
        expired.setNotify(true);
        AppHolder.getInstance().setVipExpired(expired);
    }

    @Override
    public void onNotifyWeekStars(int count, byte[] buffer, int dataLen) {
        ArrayList<WeekStar> list = new ArrayList<>();
        // Same equal-slice rule as onInitPhoneList: positive lengths and count no larger than
        // dataLen. Otherwise an empty list reaches MicManager.
        if (dataLen > 0 && count > 0 && count <= dataLen) {
            int unitSize = dataLen / count;

            for (int i = 0; i < count; i++) {
                byte[] unit = new byte[unitSize];
                if (ByteUtils.copyBytes(buffer, i * unitSize, unit, 0, unitSize)) {
                    WeekStar weekStar = new WeekStar();
                    weekStar.fillBuffer(unit);

                    list.add(weekStar);
                }
            }
        }

        // The list is stored in MicManager and not posted.
        MicManager.getInstance().setWeekStars(list);
    }

    @Override
    public void onNotifyWeiXinShareInfo(byte[] buffer, int dataLen) {
        ShareTask shareTask = new ShareTask();
        // Four ints at offsets 0, 4, 8 and 12: shared count, total count, next share time and
        // result.
        shareTask.setSharedCount(ByteUtils.readInt(buffer, 0));
        shareTask.setTotalCount(ByteUtils.readInt(buffer, 4));
        shareTask.setNextShareTime(ByteUtils.readInt(buffer, 8));
        shareTask.setResult(ByteUtils.readInt(buffer, 12));
        // The share task is stored in ShareTaskManager before the 30000 post, so handlers reading
        // the manager see the same data.
        ShareTaskManager.getInstance().setShareTask(shareTask);

        EventRoomMessage message = new EventRoomMessage(30000, shareTask);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onRecvOnlineNum(int onlineNum) {
        // The online count is posted as an int under 20023.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20023, onlineNum);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onRecvUpMicRequest(byte[] buffer, int dataLen) {

        // InviteInfo decodes the buffer and is posted under 20017.
        InviteInfo inviteInfo = new InviteInfo(buffer);

        EventRoomMessage message = new EventRoomMessage(20017, inviteInfo);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onRemoteLogin() {
        // A payload-free signal under 20022 that the account logged in elsewhere.
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20022, null);
        EventBus.getDefault().post(eventRoomMessage);
    }

    @Override
    public void onSetBindPhoneStatus(boolean bound) {

    }

    @Override
    public void onSetNotifyLiveStatus(boolean notifyLive) {

        EventLoginNotifyLive eventNotifyLive = new EventLoginNotifyLive();
        eventNotifyLive.setIsNotifyLive(notifyLive);
        // The notify-live flag goes out on the EventLogin channel with code 105.
        EventBus.getDefault().post(new EventLogin(105, eventNotifyLive));
    }

    @Override
    public void onSetPresideOnline(int online) {

        // The online value goes out on the EventLogin channel with code 104.
        EventBus.getDefault().post(new EventLogin(104, online));
    }

    @Override
    public void onSetRTMPServer(int liveId, String liveUrl) {
        EventRtmpInfo rtmpInfo = new EventRtmpInfo();
        rtmpInfo.setLiveId(liveId);
        rtmpInfo.setLiveUrl(liveUrl);

        // The live id and URL go out on the EventLogin channel with code 107.
        EventBus.getDefault().post(new EventLogin(107, rtmpInfo));
    }

    @Override
    public void onSystemNotice(byte[] event) {
    }

    /**
     * The values are encoded in argument order by StructCodec.encodeValues, so the order must
     * match the layout the server expects for mainId.
     */
    public void sendMsg(int mainId, Object... values) {
        byte[] data = StructCodec.encodeValues(values);
        super.sendMsg(mainId, data);
    }

    private void showServerMessage(byte[] buf) {
        // The int at offset 0 selects the action: 0 or 1 shows the rest of the buffer as a toast,
        // 2 posts an EventCash, and any other value does nothing.
        int type = ByteUtils.readInt(buf, 0);
        if (type == 0 || type == 1) {
            // The text is everything after the 4-byte type. An empty decoded string shows no
            // toast.
            int len = buf.length - 4;
            byte[] ct = new byte[len];
            if (ByteUtils.copyBytes(buf, 4, ct, 0, len)) {
                String msg = NumberFormatUtil.bytesToString(ct);
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(msg);
            }
        } else if (type == 2) {
            EventBus.getDefault().post(new EventCash());
        }
    }

    private void parseBlindBoxDraw(byte[] buf) {
        int index = 0;
        // Header: a record count at offset 0 and a card number at offset 4, followed by the gift
        // records.
        int count = ByteUtils.readInt(buf, index);
        index += 4;
        int cardNum = ByteUtils.readInt(buf, index);
        index += 4;
        int ringSize = 0;
        // A count outside 1..(length − 8) is reset to 0, which posts an empty gift list. For
        // example, a 108-byte buffer with count 4 gives a record size of (108 − 8) / 4 = 25.
        if (count > 0 && count <= buf.length - 8) {
            ringSize = (buf.length - 8) / count;
        } else {
            count = 0;
        }

        BlindBoxDraw blindBoxDraw = new BlindBoxDraw();
        List<BlindBoxInfo> infos = new ArrayList<>();
        blindBoxDraw.setCardNum(cardNum);
        byte[] byteBuf;
        for (int i = 0; i < count; i++) {
            byteBuf = new byte[ringSize];
            // The records are read back to back from offset 8. A record whose copy fails is
            // skipped.
            if (ByteUtils.copyBytes(buf, index + ringSize * i, byteBuf, 0, ringSize)) {
                BlindBoxInfo blindBoxInfo = new BlindBoxInfo(byteBuf);
                infos.add(blindBoxInfo);
            }
        }
        blindBoxDraw.setGiftList(infos);
        // The card number and gifts are posted bare as one BlindBoxDraw.
        EventBus.getDefault().post(blindBoxDraw);
    }

    private void handleSignInfoList(byte[] buf) {
        int index = 0;


        // The header holds two ints: the current sign index at offset 0 and the list count at
        // offset 4.
        int currentSignIndex = ByteUtils.readInt(buf, index);
        index += 4;

        int unitSize = 16;

        int signListCount = ByteUtils.readInt(buf, index);
        index += 4;
        // The claimed count is clamped to whole 16-byte records. For example, a 56-byte buffer
        // claiming 5 yields (56 − 8) / 16 = 3.
        signListCount = Math.min(signListCount, (buf.length - index) / unitSize);
        List<SignInfo> signInfoList = new ArrayList<>();
        for (int i = 0; i < signListCount; i++) {
            byte[] b = new byte[unitSize];
            if (ByteUtils.copyBytes(buf, index + unitSize * i, b, 0, unitSize)) {
                SignInfo signInfo = new SignInfo(b);
                signInfoList.add(signInfo);
                // Each record with sign state 1 is also passed to putCurrentSign as it is parsed.
                if (signInfo.getSignState() == 1) {
                    TaskManager.getInstance().putCurrentSign(signInfo);
                }
            }
        }
        // The whole list is stored in TaskManager before it is posted bare.
        TaskManager.getInstance().putSignInfos(signInfoList);
        EventBus.getDefault().post(signInfoList);
    }


    private void updateEveryDayTask(byte[] buf) {
        MyTask.EveryDayTask everyDayTask = new MyTask.EveryDayTask();
        // The buffer is read with fillBufferComplete, not the fillBuffer used when loading the
        // list in loadTaskList.
        everyDayTask.fillBufferComplete(buf);

        // Searches every type's list in the task map for the first stored task with the same id.
        for (Map.Entry<String, List<MyTask.EveryDayTask>> entry : TaskManager.getInstance().getTask().getTaskMap().entrySet()) {
            List<MyTask.EveryDayTask> everyDayTasks = entry.getValue();
            for (MyTask.EveryDayTask storedTask : everyDayTasks) {
                if (storedTask.getId() != everyDayTask.getId()) {
                    continue;
                }
                // Only status, completion, total and description are copied onto the stored task.
                // Its coin and other fields keep their loaded values.
                storedTask.setTaskStatus(everyDayTask.getTaskStatus());
                storedTask.setCompletion(everyDayTask.getCompletion());
                storedTask.setAllCpt(everyDayTask.getAllCpt());
                storedTask.setDescribe(everyDayTask.getDescribe());
                // A refresh signal with a null payload is posted for each matched update.
                EventRoomMessage message = new EventRoomMessage(8000, null);
                EventBus.getDefault().post(message);

                // Status 2 also posts a Reward built from the stored task's id, coin, status and
                // description.
                if (storedTask.getTaskStatus() == 2) {

                    Reward reward = new Reward(storedTask.getId(), storedTask.getCoin(), storedTask.getTaskStatus(), storedTask.getDescribe());
                    EventBus.getDefault().post(reward);
                }
                // The handler stops after the first match, so a task with the same id in another
                // list is left untouched. If no task matches, nothing is posted.
                return;
            }
        }
    }

    private void loadTaskList(byte[] buf) {
        int index = 0;


        // Header: the type count at offset 0 and the task count at offset 4. Type records follow,
        // then task records.
        int typeCount = ByteUtils.readInt(buf, index);
        index += 4;

        int tasksCount = ByteUtils.readInt(buf, index);
        index += 4;


        // Type records are a fixed 132 bytes each. The size is set to 0 when there are no types,
        // so the block takes no space.
        int typeUnitSize = typeCount == 0 ? 0 : 132;

        // Negative counts, or a type block larger than the bytes left, abort before anything is
        // stored. The multiplication is done in long so that a huge count cannot wrap around and
        // pass the check.
        if (typeCount < 0 || tasksCount < 0 || (long) typeUnitSize * typeCount > buf.length - index) {
            return;
        }

        // Task records share the bytes left after the type block equally. For example, a 572-byte
        // buffer with 2 types and 3 tasks leaves 572 − 8 − 264 = 300 bytes, so each task record is
        // 100 bytes. The int product cannot overflow here because the check above already bounded
        // it by the buffer length.
        int tasksUnitSize = tasksCount == 0 ? 0 : (buf.length - index - typeUnitSize * typeCount) / tasksCount;

        // More tasks than remaining bytes would give a record size of 0. The handler returns
        // before either loop runs, so no titles are stored either.
        if (tasksCount > 0 && tasksUnitSize <= 0) {
            return;
        }

        for (int i = 0; i < typeCount; i++) {
            byte[] tagBuffer = new byte[typeUnitSize];
            if (ByteUtils.copyBytes(buf, index + typeUnitSize * i, tagBuffer, 0, typeUnitSize)) {
                TaskType taskType = new TaskType(tagBuffer);
                // Each type's title is stored in TaskManager under its type value.
                TaskManager.getInstance().putTaskTitle(taskType.getType(), taskType.getTitle());
            }
        }

        for (int i = 0; i < tasksCount; i++) {
            byte[] taskBuffer = new byte[tasksUnitSize];
            if (ByteUtils.copyBytes(buf, index + typeUnitSize * typeCount + tasksUnitSize * i, taskBuffer, 0, tasksUnitSize)) {
                MyTask.EveryDayTask everyDayTask = new MyTask.EveryDayTask();
                everyDayTask.fillBuffer(taskBuffer);
                // The last task gets start time 100 and every other task gets 0, so the final
                // record is marked apart from the rest.
                if (i == tasksCount - 1) {
                    everyDayTask.setStartTime(100);
                } else {
                    everyDayTask.setStartTime(0);
                }
                TaskManager.getInstance().putTask(everyDayTask);
            }
        }

    }

    /**
     * 取消PK随机接入
     */
    private void cancelRandomPkJoin(){
        // The flag is cleared before the post, so RandomPkJoin subscribers already see the join as
        // cancelled.
        AppHolder.getInstance().setClickPkRandomJoin(false);
        EventBus.getDefault().post(new RandomPkJoin());
    }

}
