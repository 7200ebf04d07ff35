/*
 * Turns raw room message bodies into model objects and posts them on the default EventBus, chosen
 * by the sub-message id given to dispatch, the only public method. Most cases wrap the result in
 * an EventRoomMessage under the same id, but some post under another id or post twice, and private
 * chats go to ChatMessageFactory instead. The list helpers read a fixed header, then split the
 * rest of the body into equal-size user records and parse each into a RoomUser.
 */
package com.zalveren.miaolive.ui.multiplayervideo.vm;

import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomNotice;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatVideoInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.EnterRoomResult;
import com.zalveren.miaolive.ui.multiplayervideo.model.LuckyBag;
import com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil;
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
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatUpMic;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.struct.StructCodec;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息分发
 */

public class RoomMessageDispatcher {

    /**
     * 显示消息
     */
    private static void postNotice(byte[] body) {
        // Body layout: an int id at offset 0, an int length at 4, then a string of that length
        // from offset 8; both values reach subscribers as one Parameter under 30011.
        int revMsgId = ByteUtils.readInt(body, 0);
        int msgLength = ByteUtils.readInt(body, 4);
        String content = ByteUtils.readString(body, 8, msgLength);
        EventRoomMessage msg = new EventRoomMessage(30011, new Parameter(revMsgId, content));
        EventBus.getDefault().post(msg);
    }

    //消息解析方法
    private static void handleVideoChatInfo(byte[] rawData) {
        //用户列表
        List<RoomUser> audienceList = new ArrayList<>();
        // Body layout: a 256-byte string at offset 0, three ints at 256, 260 and 264, the record
        // count at 268, and user records from 272 onward.
        int transactionID = ByteUtils.readInt(rawData, 256);
        int seconds = ByteUtils.readInt(rawData, 260);
        int changingSeconds = ByteUtils.readInt(rawData, 264);
        String videoTypeArray = ByteUtils.readString(rawData, 0, 256);

        int videoUserCount = ByteUtils.readInt(rawData, 268);
        // A count below zero or above the bytes after the header falls back to zero, which keeps
        // any record at least one byte long; the event is then still posted with an empty list.
        if (videoUserCount < 0 || videoUserCount > rawData.length - 272) {
            videoUserCount = 0;
        }
        int videoUserSize = 0;
        if (videoUserCount != 0)
            videoUserSize = (rawData.length - 272) / videoUserCount;

        for (int i = 0; i < videoUserCount; i++) {
            byte[] videoUserData = new byte[videoUserSize];
            // A record is added only when copyBytes returns true for this slice; otherwise it is
            // skipped and the list gets shorter.
            if (ByteUtils.copyBytes(rawData, 272 + videoUserSize * i, videoUserData, 0, videoUserSize)) {
                RoomUser roomUser = new RoomUser();
                roomUser.fillChatRoomBuffer(videoUserData);
                audienceList.add(roomUser);
            }
        }

        // Posted even when no records were read, so subscribers get the header values with an
        // empty list.
        ChatVideoInfo chatVideoInfo = new ChatVideoInfo(seconds, changingSeconds, videoTypeArray, audienceList);
        EventRoomMessage msg = new EventRoomMessage(30004, chatVideoInfo);
        EventBus.getDefault().post(msg);


        //用户至少有四个时，才发送前四名的流水
        if (audienceList.size() >= 4) {
            // The first four parsed records are taken in body order, their cash counts are
            // narrowed to int by cast, and the transaction id is the int read from offset 256.
            EventRoomMessage eventRoomMessage = new EventRoomMessage(10001000,
                    new MrUpCountDown(transactionID, (int) audienceList.get(0).getCashCount(),
                            (int) audienceList.get(1).getCashCount(), (int) audienceList.get(2).getCashCount(),
                            (int) audienceList.get(3).getCashCount()));
            EventBus.getDefault().post(eventRoomMessage);
        }
    }

    /**
     * 在线用户列表
     */
    private static void handleUserList(byte[] buf) {
        // Body layout: an int at offset 0, the record count at 4, then records from offset 8.
        List<RoomUser> roomUserList = new ArrayList<>();
        int onlineCount = ByteUtils.readInt(buf, 0);
        int userCount = ByteUtils.readInt(buf, 4);
        // Unlike 30004, a zero or out-of-range count posts nothing at all.
        if (userCount <= 0 || userCount > buf.length - 8) return;
        // For example, a 128-byte body with count 3 yields (128 - 8) / 3 = 40-byte records.
        int itemSize = (buf.length - 8) / userCount;
        for (int i = 0; i < userCount; i++) {
            byte[] temp = new byte[itemSize];
            if (ByteUtils.copyBytes(buf, 8 + itemSize * i, temp, 0, itemSize)) {
                RoomUser roomUser = new RoomUser();
                roomUser.fillChatRoomUserBuffer(temp);
                // Duplicates, as judged by RoomUser.equals, are kept once in first-seen order;
                // each check scans the list, so the loop is quadratic in the record count.
                if (!roomUserList.contains(roomUser)) {
                    roomUserList.add(roomUser);
                }
            }
        }
        // Posted under 30005000, not the 30038 id the body arrived with.
        EventRoomMessage roomMessage = new EventRoomMessage(30005000, roomUserList);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * 排麦用户列表
     */
    private static void handleUpMicQuestList(byte[] buf, int eventId) {
        // Same header and record split as handleUserList, but each record is read by
        // upMicQuestUser and the list is posted under the caller's eventId; a zero or out-of-range
        // count posts nothing.
        List<RoomUser> roomUserList = new ArrayList<>();
        int fixBuffSize = ByteUtils.readInt(buf, 0);
        int userCount = ByteUtils.readInt(buf, 4);
        if (userCount <= 0 || userCount > buf.length - 8) return;
        int itemSpace = (buf.length - 8) / userCount;
        for (int i = 0; i < userCount; i++) {
            byte[] tempItem = new byte[itemSpace];
            if (ByteUtils.copyBytes(buf, 8 + itemSpace * i, tempItem, 0, itemSpace)) {
                RoomUser roomUser = new RoomUser();
                roomUser.upMicQuestUser(tempItem);
                if (!roomUserList.contains(roomUser)) {
                    roomUserList.add(roomUser);
                }
            }
        }
        EventRoomMessage roomMessage = new EventRoomMessage(eventId, roomUserList);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * nSubMsg selects the decoder; each case builds its model from body and posts it at once on
     * the default EventBus.
     */
    public static void dispatch(int nSubMsg, byte[] body, int to) {
        switch (nSubMsg) {
            /*进入房间*/
            case 30003://进入房间
                // ModelParseUtil does the byte decoding for most cases, and the result is posted
                // under the id it arrived with.
                EnterRoomResult enterRoomResult = ModelParseUtil.parseEnterRoomResult(body);
                EventRoomMessage msg = new EventRoomMessage(30003, enterRoomResult);
                EventBus.getDefault().post(msg);
                break;
            /*房间交易流水*/
            case 30004://房间交易流水
                handleVideoChatInfo(body);
                break;
            /*用户列表*/
            case 30038:
                handleUserList(body);
                break;
            /*用户进入房间的通知*/
            case 30007:
                // The same RoomUser object is posted twice, first under 30006 and then under
                // 30007, so both sets of subscribers share one instance.
                RoomUser roomUser = new RoomUser();
                roomUser.fillChatRoomUserBuffer(body);
                EventRoomMessage roomMessageJoin = new EventRoomMessage(30006, roomUser);
                EventBus.getDefault().post(roomMessageJoin);
                EventRoomMessage roomMessage = new EventRoomMessage(30007, roomUser);
                EventBus.getDefault().post(roomMessage);
                break;

            /*房间设置*/
            case 1072:
                // Posted twice: wrapped under 1072, then as the bare MrRoomSetting for subscribers
                // that take that type directly.
                MrRoomSetting mrRoomSetting = ModelParseUtil.parseMrRoomSetting(body);
                EventBus.getDefault().post(new EventRoomMessage(1072, mrRoomSetting));
                EventBus.getDefault().post(mrRoomSetting);
                break;
            /*管理员操作*/
            case 1070:
                VideoChatOperateAdmin videoChatOperateAdmin = ModelParseUtil.parseVideoChatOperateAdmin(body);
                EventBus.getDefault().post(new EventRoomMessage(1070, videoChatOperateAdmin));
                break;
            /*房间聊天通知*/
            case 1071:
                ChatRoomNotice chatRoomNotice = ModelParseUtil.parseChatRoomNotice(body);
                EventRoomMessage eventRoomMessage = new EventRoomMessage(1071, chatRoomNotice);
                EventBus.getDefault().post(eventRoomMessage);
                break;
            /*房间上麦*/
            case 30018:
                VideoChatUpMic videoChatUpMic = ModelParseUtil.parseVideoChatUpMic(body);
                EventRoomMessage eventRoomMessageUpMic = new EventRoomMessage(30018, videoChatUpMic);
                EventBus.getDefault().post(eventRoomMessageUpMic);
                break;
            /*上麦状态*/
            case 30019:
                // Up and down notices both arrive as VideoChatDownMic; setUp(true) here and
                // setUp(false) under 30021 is what tells subscribers the direction.
                VideoChatDownMic upMicState = ModelParseUtil.parseVideoChatUpMic(body);
                upMicState.setUp(true);
                EventRoomMessage eventRoomMessageUpState = new EventRoomMessage(30019, upMicState);
                EventBus.getDefault().post(eventRoomMessageUpState);
                break;
            /*房间下麦*/
            case 30021:
                VideoChatDownMic videoChatDownMic = ModelParseUtil.parseVideoChatDownMic(body);
                videoChatDownMic.setUp(false);
                EventRoomMessage eventRoomMessageDownMic = new EventRoomMessage(30021, videoChatDownMic);
                EventBus.getDefault().post(eventRoomMessageDownMic);
                break;
            /*倒计时通知*/
            case 30022:
                MrUpCountDown upCountDown = ModelParseUtil.parseMrUpCountDown(body);
                EventBus.getDefault().post(new EventRoomMessage(30022, upCountDown));
                break;
            /*再次上麦倒计时通知*/
            case 30025:
                MrReCountDown reCountDown = ModelParseUtil.parseMrReCountDown(body);
                EventBus.getDefault().post(new EventRoomMessage(30025, reCountDown));
                break;
            case 30026:
                int bag;
                // A single int from offset 0, posted boxed as an Integer; 30033 and 30008 follow
                // the same pattern.
                bag = ByteUtils.readInt(body, 0);
                EventRoomMessage eventRoomMessageBag;
                eventRoomMessageBag = new EventRoomMessage(30026, bag);
                EventBus.getDefault().post(eventRoomMessageBag);
                break;
            /*换一发*/
            case 30029:
                MrSwitchVideo mrSwitchVideo = ModelParseUtil.parseMrSwitchVideo(body);
                EventRoomMessage eventRoomMessageMr;
                eventRoomMessageMr = new EventRoomMessage(30029, mrSwitchVideo);
                EventBus.getDefault().post(eventRoomMessageMr);
                break;
            /*房间发送礼物*/
            case 30024:
                // Gift and Chat parse the body in their own constructors.
                Gift gift = new Gift(body);
                EventRoomMessage eventRoomGift = new EventRoomMessage(30024, gift);
                EventBus.getDefault().post(eventRoomGift);
                break;
            /*房间发送聊天信息*/
            case 30023:
                Chat chat = new Chat(body);
                // Type 2 chats are dropped; return ends dispatch just as break would, since
                // nothing follows the switch.
                if (chat.getType() == 2) {
                    return;
                }
                // Private chats go only to ChatMessageFactory and are not posted on the bus; every
                // other type is posted under 30023.
                if (chat.getType() == Chat.CHAT_PRIVATE) {
                    ChatMessageFactory.getInstance().receiveMessage(chat);
                } else {
                    EventRoomMessage eventRoomChat = new EventRoomMessage(30023, chat);
                    EventBus.getDefault().post(eventRoomChat);
                }
                break;


            /*房间抽奖信息*/
            case 30030:
                // The whole body is read as one string and parsed as JSON into a LuckyBag, unlike
                // the binary layouts of the other cases.
                String bagJson = ByteUtils.readString(body, 0, body.length);
                LuckyBag liveLuckyBag = GsonUtils.fromJson(bagJson, LuckyBag.class);
                EventRoomMessage eventRoomMessageLiveBag = new EventRoomMessage(30030,
                        liveLuckyBag);
                EventBus.getDefault().post(eventRoomMessageLiveBag);
                break;
            /*取消上麦通知*/
            case 30017:
                MrCancelUpPhone mrCancelUpPhone = ModelParseUtil.parseMrCancelUpPhone(body);
                EventRoomMessage eventRoomMessageMrCancelUpPhone;
                eventRoomMessageMrCancelUpPhone = new EventRoomMessage(30017, mrCancelUpPhone);
                EventBus.getDefault().post(eventRoomMessageMrCancelUpPhone);
                break;
            /*举手申请上麦*/
            case 30031:
                MrJoinHands mrJoinHands = ModelParseUtil.parseMrJoinHands(body);
                EventRoomMessage eventRoomMessageHands;
                eventRoomMessageHands = new EventRoomMessage(30031, mrJoinHands);
                EventBus.getDefault().post(eventRoomMessageHands);
                break;
            /*排麦列表*/
            case 30016:
                // The id is passed through so handleUpMicQuestList posts the list under 30016.
                handleUpMicQuestList(body, 30016);
                break;
            case 30027:
                // The whole body is one record in the same format as a single entry of the 30016
                // list, posted as one RoomUser.
                RoomUser upMicUser = new RoomUser();
                upMicUser.upMicQuestUser(body);
                EventRoomMessage eventRoomMessageBeUser;
                eventRoomMessageBeUser = new EventRoomMessage(30027, upMicUser);
                EventBus.getDefault().post(eventRoomMessageBeUser);
                break;
            case 30032:
                MrTopPhotos mrTopPhotos = ModelParseUtil.parseMrTopPhotos(body);
                EventRoomMessage eventRoomMessageTopPhotos = new EventRoomMessage(30032, mrTopPhotos);
                EventBus.getDefault().post(eventRoomMessageTopPhotos);
                break;

            case 30033:
                int badge;
                badge = ByteUtils.readInt(body, 0);
                EventRoomMessage eventRoomMessageBadge;
                eventRoomMessageBadge = new EventRoomMessage(30033, badge);
                EventBus.getDefault().post(eventRoomMessageBadge);
                break;
            //开麦
            case 30020:
                VideoChatSwitchAudio audio = ModelParseUtil.parseVideoChatSwitchAudio(body);
                EventRoomMessage eventRoomMessageAudio = new EventRoomMessage(30020, audio);
                EventBus.getDefault().post(eventRoomMessageAudio);
                break;
            /*通知*/
            case 30011:
                postNotice(body);
                break;
            case 30035:
                // 30035, 30036 and 30037 decode through StructCodec into the named struct classes
                // rather than through ModelParseUtil.
                TgMrRoomInfo mrRoomInfo = StructCodec.decode(body, TgMrRoomInfo.class);
                EventRoomMessage eventRoomMessageRoomInfo = new EventRoomMessage(30035, mrRoomInfo);
                EventBus.getDefault().post(eventRoomMessageRoomInfo);
                break;
            case 30008:
                int hot = ByteUtils.readInt(body, 0);
                EventRoomMessage eventHot = new EventRoomMessage(30008, hot);
                EventBus.getDefault().post(eventHot);
                break;

            case 30036:
                TgMrFreeUpPhone mrFreeUpPhone = StructCodec.decode(body, TgMrFreeUpPhone.class);
                EventRoomMessage eventRoomMessageFree = new EventRoomMessage(30036, mrFreeUpPhone);
                EventBus.getDefault().post(eventRoomMessageFree);
                break;
            //用户时间块
            case 30037:
                TgMrUserCountdown mrUserCountdown = StructCodec.decode(body, TgMrUserCountdown.class);
                EventRoomMessage eventRoomMessageCountdown = new EventRoomMessage(30037, mrUserCountdown);
                EventBus.getDefault().post(eventRoomMessageCountdown);
                break;
            // Ids with no case reach here and produce no event.
            default:
                break;
        }
    }
}
