/*
 * Decodes voice-room socket messages by their numeric tag and broadcasts the results on the
 * default EventBus, mostly wrapped in an EventRoomMessage carrying a tag. parse is the single
 * entry point: it picks a decoder for each tag, either a parse helper, a StructCodec decode or a
 * model constructor over the raw bytes. List messages go to the private init and handle helpers,
 * which split a header-plus-records buffer into RoomUser entries before posting. Tags with no case
 * are dropped silently, and nothing is returned to the caller.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.VoiceGameInfo;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.ui.multiplayervideo.model.EnterRoomResult;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrCancelUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.struct.StructCodec;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.parseEnterRoomResult;
import static com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.parseMrCancelUpPhone;
import static com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.parseVideoChatOperateAdmin;
import static com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.parseVideoChatSwitchAudio;
import static com.zalveren.miaolive.ui.multiplayervideo.model.ModelParseUtil.parseVoiceUpMic;
import static com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.parseBossSeatInfo;
import static com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.parseVoiceAdminInvite;
import static com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.parseVoiceGiftCount;
import static com.zalveren.miaolive.ui.voiceroom.model.ModelParseUtil.parseVoiceGiftCountState;
import static com.zalveren.miaolive.util.ByteUtils.copyBytes;
import static com.zalveren.miaolive.util.ByteUtils.readInt;
import static com.zalveren.miaolive.util.ByteUtils.readString;
import static com.zalveren.struct.StructCodec.decode;

public class VoiceRoomSession {

    /**
     * The buffer is an 8-byte header of two ints, followed by equal-size user records. The record
     * size is the remaining bytes divided by the count; for example 308 bytes with a count of 3
     * gives 100-byte records.
     */
    private static void initRoomUserList(byte[] data) {
        List<RoomUser> roomUserList = new ArrayList<>();
        int type = readInt(data, 0);
        int adminList = readInt(data, 4);

        // A count of zero or less, or more records than remaining bytes, returns without posting
        // anything, unlike the apply-to-mic list, which posts an empty list for zero.
        if (adminList <= 0 || adminList > data.length - 8)
            return;
        int trySize = (data.length - 8) / adminList;
        for (int trap = 0; trap < adminList; trap++) {
            byte[] roomUserBuff = new byte[trySize];
            if (copyBytes(data, 8 + (trySize * trap), roomUserBuff, 0, trySize)) {
                RoomUser user = new RoomUser();
                user.fillVoiceRoomUserBuffer(roomUserBuff);
                // Users already in the list by equals are skipped. A record whose copy fails is
                // left out.
                if (!roomUserList.contains(user)) {
                    roomUserList.add(user);
                }
            }
        }

        // The list goes out under 31005000, not the incoming 31005, so subscribers can tell the
        // processed list apart.
        EventRoomMessage message = new EventRoomMessage(31005000, roomUserList);
        EventBus.getDefault().post(message);
    }

    //申请上麦列表
    private static void initUpPhoneList(byte[] data, int messageTag) {
        List<RoomUser> roomUserList = new ArrayList<>();
        int type = readInt(data, 0);
        int adminList = readInt(data, 4);
        // The count must fit within the bytes after the 8-byte header; a count of zero posts an
        // empty queue.
        if (adminList < 0 || adminList > data.length - 8)
            return;
        // The zero check avoids dividing by zero. With a count of 0 the loop does not run, and an
        // empty list is posted under the caller's tag.
        int trySize = adminList != 0 ? (data.length - 8) / adminList : 0;
        for (int trap = 0; trap < adminList; trap++) {
            byte[] roomUserBuff = new byte[trySize];
            if (copyBytes(data, 8 + (trySize * trap), roomUserBuff, 0, trySize)) {
                RoomUser user = new RoomUser();
                user.upMicVoiceQuestUser(roomUserBuff);

                if (!roomUserList.contains(user)) {
                    roomUserList.add(user);
                }
            }
        }

        EventRoomMessage message = new EventRoomMessage(messageTag, roomUserList);
        EventBus.getDefault().post(message);
    }

    /**
     * The layout is a 256-byte channel string, a record count at 256, then equal-size anchor
     * records from byte 260. For example 660 bytes with count 4 gives 100-byte records.
     */
    private static void initAnchorList(byte[] data) {
        List<RoomUser> anchors = new ArrayList<>();
        String channel = readString(data, 0, 256);
        int count = readInt(data, 256);
        if (count < 0 || count > data.length - 260)
            return;
        int trySize = count != 0 ? (data.length - 260) / count : 0;
        for (int i = 0; i < count; i++) {
            byte[] buf = new byte[trySize];
            if (copyBytes(data, 260 + (trySize * i), buf, 0, trySize)) {
                RoomUser user = new RoomUser();
                user.fillVoiceRoomBuffer(buf);
                // The boss seat index is the loop position i, so a skipped record earlier in the
                // buffer does not shift later indices. This list has no duplicate check.
                if (user.getBossStatus() == 1) {
                    user.setBossIndex(i);
                }
                anchors.add(user);
            }
        }

        // Channel and anchors are posted together as a VoiceStreamInfo under tag 31004.
        VoiceStreamInfo streamInfo = new VoiceStreamInfo(channel, anchors);
        EventRoomMessage message = new EventRoomMessage(31004, streamInfo);
        EventBus.getDefault().post(message);
    }

    /**
     * The value length claimed at offset 4 is clamped to the bytes present. For a 20-byte buffer
     * claiming 50, valueSize becomes 12; a negative claim becomes 0.
     */
    private static void handleNotify(byte[] data) {
        int type = readInt(data, 0);
        int valueSize = readInt(data, 4);
        valueSize = Math.max(0, Math.min(valueSize, data.length - 8));
        String value = readString(data, 8, valueSize);

        EventRoomMessage message = new EventRoomMessage(31011, new Parameter(type, value));
        EventBus.getDefault().post(message);
    }

    public static void parse(int messageTag, byte[] data, int dataSize) {
        switch (messageTag) {
            case 1073://接收到房间公告
                // The room notice is decoded through StructCodec from its annotated layout rather
                // than the hand-written offset parser.
                VoiceRoomNotice voiceRoomNotice=decode(data,VoiceRoomNotice.class);
                EventRoomMessage message = new EventRoomMessage(messageTag, voiceRoomNotice);
                EventBus.getDefault().post(message);
                break;

            case 1074:
                VrRoomSetting vrRoomSetting = decode(data,VrRoomSetting.class);
                // The settings are posted twice: once bare and once wrapped with the tag, so
                // subscribers to either event type receive them.
                EventBus.getDefault().post(vrRoomSetting);
                message = new EventRoomMessage(messageTag, vrRoomSetting);
                EventBus.getDefault().post(message);
                break;

            case 1075:
                VideoChatOperateAdmin admin = parseVideoChatOperateAdmin(data);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, admin));
                break;

            case 31003:
                EnterRoomResult enterRoomResult = parseEnterRoomResult(data);
                message = new EventRoomMessage(messageTag, enterRoomResult);
                EventBus.getDefault().post(message);
                break;

            case 31004:
                initAnchorList(data);
                break;

            case 31005:
                initRoomUserList(data);
                break;

            case 31006:
                Chat chat = new Chat(data);
                // IM-type chats are dropped here. Private chats go to ChatMessageFactory instead
                // of the bus, and every other type is posted under 31006.
                if (chat.getType() == Chat.CHAT_TYPE_IM) {
                    return;
                } else if (chat.getType() == Chat.CHAT_PRIVATE) {
                    ChatMessageFactory.getInstance().receiveMessage(chat);
                } else {
                    message = new EventRoomMessage(messageTag, chat);
                    EventBus.getDefault().post(message);
                }
                break;

            case 31039:
                // This tag builds the chat with the constructor's second flag set to true.
                chat = new Chat(data, true);
                message = new EventRoomMessage(messageTag, chat);
                EventBus.getDefault().post(message);
                break;

            case 20910:
                // The whole payload is read as one string for the emoji.
                String value = ByteUtils.readString(data, 0, data.length);
                Emoji emoji = new Emoji(value);
                message = new EventRoomMessage(messageTag, emoji);
                EventBus.getDefault().post(message);
                break;

            case 31009:
                RoomUser roomUser = new RoomUser();
                roomUser.fillVoiceRoomUserBuffer(data);
                // The same user object is posted under 31009000 and then under 31009, so both sets
                // of listeners see one shared instance.
                message = new EventRoomMessage(31009000, roomUser);
                EventBus.getDefault().post(message);
                message = new EventRoomMessage(messageTag, roomUser);
                EventBus.getDefault().post(message);
                break;

            case 31010:
                int result = ByteUtils.readInt(data, 0);
                message = new EventRoomMessage(messageTag, result);
                EventBus.getDefault().post(message);
                break;

            case 31011:
                handleNotify(data);
                break;

            case 31023:
                Gift gift = new Gift(data);
                message = new EventRoomMessage(messageTag, gift);
                EventBus.getDefault().post(message);
                break;

            case 31013:
                BossSeatInfo bossSeatInfo = parseBossSeatInfo(data);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, bossSeatInfo));
                break;

            case 31014:
                VoiceGiftCountState state = parseVoiceGiftCountState(data);
                // The show state is saved as a boolean, true only when it equals 1, before the
                // event goes out.
                MmkvPrefs.putBoolean("voice_gift_count", state.getShowState() == 1);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, state));
                break;

            case 31015:
                VoiceGiftCount voiceGiftCount = parseVoiceGiftCount(data);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, voiceGiftCount));
                break;

            case 31017:
                // Tags 31017 and 31018 share one parser, and only the up flag set here tells them
                // apart.
                VideoChatDownMic down = parseVoiceUpMic(data);
                down.setUp(true);
                message = new EventRoomMessage(messageTag, down);
                EventBus.getDefault().post(message);
                break;

            case 31018:
                down = parseVoiceUpMic(data);
                down.setUp(false);
                message = new EventRoomMessage(messageTag, down);
                EventBus.getDefault().post(message);
                break;

            case 31019: //取消上麦
                MrCancelUpPhone cancelUpPhone = parseMrCancelUpPhone(data);
                message = new EventRoomMessage(messageTag, cancelUpPhone);
                EventBus.getDefault().post(message);
                break;

            case 31020:
                initUpPhoneList(data, messageTag);
                break;

            case 31021:
                RoomUser user = new RoomUser();
                user.upMicVoiceQuestUser(data);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, user));
                break;
            case 31022:
                VoiceAdminInvite roomSetting=parseVoiceAdminInvite(data);
                EventBus.getDefault().post(new EventRoomMessage(messageTag,roomSetting));
                break;

            case 31025:
                VideoChatSwitchAudio audioInfo = parseVideoChatSwitchAudio(data);
                message = new EventRoomMessage(messageTag, audioInfo);
                EventBus.getDefault().post(message);
                break;

            case 31026:
                int isOk = readInt(data, 0);
                message = new EventRoomMessage(messageTag, isOk);
                EventBus.getDefault().post(message);
                break;

            case 31027:
                // 31027 reuses the 31025 audio-switch parser but keeps its own tag.
                audioInfo = parseVideoChatSwitchAudio(data);
                message = new EventRoomMessage(messageTag, audioInfo);
                EventBus.getDefault().post(message);
                break;

            case 31029:
                EventBus.getDefault().post(new EventRoomMessage(messageTag, ByteUtils.readInt(data, 0)));
                break;

            // The three game tags share one StructCodec layout and differ only in the tag carried
            // by the posted message.
            case 31030:
            case 31031:
            case 31032:
                VoiceGameInfo gameInfo = StructCodec.decode(data, VoiceGameInfo.class);
                EventBus.getDefault().post(new EventRoomMessage(messageTag, gameInfo));
                break;
        }
    }
}
