/*
 * Describes a single live-room chat message and turns it into a list row type. Instances come from
 * several sources: two binary frame layouts read with ByteUtils at fixed offsets and followed by a
 * JSON tail; gift, SVGA gift and firework events; room ad and PK MVP objects; or just a type code.
 * The type field holds the message code. getItemType reads it together with isRareIdx, fromLevel
 * and the GuardManager guard list to pick a layout, and stores that choice in messageItemType, so
 * getMessageItemType later returns the last computed or set value. Everything else is plain state
 * behind getters and setters.
 */
package com.zalveren.miaolive.model;

import com.hudong.qianmeng.R;
import com.tg.base.base.ItemTypeProvider;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间消息 model
 */
public class Chat implements Serializable, ItemTypeProvider {

    /**
     * 消息类型 0->公聊 1-> 私聊 2-> IM
     */
    public static final int CHAT_TYPE_PUBLIC = 0;
    /**
     * These small codes differ from the 27x message codes. The first byte-array constructor stores
     * CHAT_TYPE_IM straight into type when the JSON tail has chatType 2. getItemType has no case
     * for it, so such a message keeps its previous messageItemType.
     */
    public static final int CHAT_TYPE_PRIVATE = 1;
    public static final int CHAT_TYPE_IM = 2;

    /**
     * 公聊
     */
    public static final int CHAT_PUBLIC = 272;

    /**
     * 私聊
     */
    public static final int CHAT_PRIVATE = 273;

    /**
     * 系统消息
     */
    public static final int CHAT_SYSTEM = 274;

    /**
     * 进入消息
     */
    public static final int CHAT_ENTER = 275;

    /**
     * 点赞消息
     */
    public static final int CHAT_LIKE = 276;

    /**
     * 礼物消息
     */
    public static final int CHAT_GIFT = 277;

    /**
     * 打赏消息
     */
    public static final int CHAT_REWARD = 278;

    /**
     * 烟花消息
     */
    public static final int CHAT_FIREWORK = 279;

    /**
     * 关注消息
     */
    public static final int CHAT_ATTENTION = 280;

    /**
     * 表情消息
     */
    public static final int CHAT_EMOJI = 290;

    /**
     * IM 新私聊消息
     */
    public static final int CHAT_PRIVATE_NEW = 305;

    /**
     * 世界频道
     */
    public static final int CHAT_WORLD = 304;

    /**
     * 仅世界频道
     */
    public static final int CHAT_ONLY_ALL = 306;

    /**
     * 红包提示
     */
    public static final int CHAT_RED_PACKET = 281;

    /**
     * 守护消息
     */
    public static final int CHAT_GUARD = 288;

    /**
     * 直播间公告
     */
    public static final int CHAT_ROOM_NOTICE = 289;

    /**
     * 购买坐骑
     */
    public static final int CHAT_PLACE = 297;

    /**
     * Row types that getItemType returns for CHAT_RED_PACKET_SEND and CHAT_RED_PACKET_RECEIVE
     * respectively.
     */
    public static final int ITEM_CHAT_RED_GIVE = 4;
    public static final int ITEM_CHAT_RED_GRABBING = 5;

    /**
     * 发送红包消息通知
     */
    public static final int CHAT_RED_PACKET_SEND = 292;

    /**
     * 领取红包消息
     */
    public static final int CHAT_RED_PACKET_RECEIVE = 294;

    /**
     * In getItemType this shares the room notice row layout with CHAT_POKE_FOLLOW.
     */
    public static final int CHAT_BLESSING_BAG_HELP = 295;

    /**
     * 拍了拍
     */
    public static final int CHAT_POKE_FOLLOW = 296;


    /**
     * 普通消息
     */
    public static final int ITEM_CHAT_NORMAL = 2;

    /**
     * VIP消息
     */
    public static final int ITEM_CHAT_VIP = 1;

    /**
     * 守护消息
     */
    public static final int ITEM_CHAT_GUARD = 0;

    /**
     * Row type for CHAT_ROOM_NOTICE, also reused for blessing bag help and poke messages.
     */
    public static final int ITEM_CHAT_ROOM_NOTICE = 3;

    public static final int ITEM_CHAT_BLESSING = 7;


    /* 稀有靓号 */
    public static final int ITEM_CHAT_VIP_SHORT = 6;

    private String content;

    private String toUserName;

    private String toHead;

    private String fromUserName;

    private String fromHead;

    private int toUserIdx;

    private int fromUserIdx;

    /**
     * Defaults to CHAT_PUBLIC. A message built by the no-arg constructor or from a package gift
     * keeps the public chat code unless a setter changes it.
     */
    private int type = CHAT_PUBLIC;

    private Date time;

    private int fromSex;

    private int toSex;

    private int invisible;

    private int noticeFlag;

    private int flag;

    private int potential;

    /**
     * 新用户标记
     */
    private int isNewUser;

    private int guardLevel;

    private String fromChannel;

    /**
     * 主播星级
     */
    private int starLevel;

    /**
     * 发送者等级
     */
    private int fromLevel;

    /**
     * Filled from gift and firework sources, or read from the frame at byte offset 112 by the
     * two-argument byte constructor.
     */
    private int fromGrandLevel;

    private int toLevel;

    /**
     * 礼物类型
     */
    private int giftType;

    /**
     * 礼物id
     */
    private int giftId;

    private int giftCount;

    private String giftName;

    private String giftUnit;

    /**
     * 未读消息数
     */
    private int unreadCount;

    /**
     * userIdx, nickname, roomId and serverId have getters but no setters. They are filled only by
     * the room ad scheme, PK MVP and firework constructors.
     */
    private int userIdx;
    private String nickname;
    private int roomId;
    private int serverId;
    /**
     * Holds the 32-byte string that both byte constructors read from offset 12 of a frame.
     */
    private String szCode;
    private String linkUrl;
    private String linkHint;
    /**
     * 当前聊条目类型
     */
    private int messageItemType = ITEM_CHAT_NORMAL;

    /**
     * Platform codes of sender and receiver, read from the fromPlat and toPlat keys of a frame's
     * JSON tail.
     */
    private int fromPlat;
    private int toPlat;

    /**
     * Set only through setRedPacketMessage; none of the constructors fill it.
     */
    private RedPacketMessage redPacketMessage;

    /**
     * 是否已更改，比如红包已领取、红包已退还
     */
    private boolean itemChanged;

    private int redPacketIndex;

    private Emoji mEmoji;

    //下面为粉丝团字段
    /**
     * 粉丝团状态
     */
    private int fansStatus;

    /**
     * Read together with fansStatus and flag, and only when the JSON tail has a fansStatus key.
     */
    private String groupName;

    public int getGuardLevel() {
        return guardLevel;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }


    public int getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(int noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public int getInvisible() {
        return invisible;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public int getFromSex() {
        return fromSex;
    }

    public void setFromSex(int fromSex) {
        this.fromSex = fromSex;
    }

    public int getToSex() {
        return toSex;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }


    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }


    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToHead() {
        return toHead;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }


    public String getFromHead() {
        return fromHead;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }


    public int getPotential() {
        return potential;
    }

    public void setPotential(int potential) {
        this.potential = potential;
    }


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }


    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }


    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public int getToLevel() {
        return toLevel;
    }

    public void setToLevel(int toLevel) {
        this.toLevel = toLevel;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    /**
     * Feeds getItemType: with this set, senders at level 34, 35 or 39 get the ITEM_CHAT_VIP_SHORT
     * row.
     */
    public void setRareIdx(boolean isRareIdx) {
        this.isRareIdx = isRareIdx;
    }

    public boolean isRareIdx() {
        return isRareIdx;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public int getFromPlat() {
        return fromPlat;
    }

    public void setFromPlat(int fromPlat) {
        this.fromPlat = fromPlat;
    }

    public void setToPlat(int toPlat) {
        this.toPlat = toPlat;
    }

    public int getToPlat() {
        return toPlat;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public RedPacketMessage getRedPacketMessage() {
        return redPacketMessage;
    }

    public void setRedPacketMessage(RedPacketMessage redPacketMessage) {
        this.redPacketMessage = redPacketMessage;
    }


    public int getServerId() {
        return serverId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    private boolean isRareIdx;


    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public boolean isItemChanged() {
        return itemChanged;
    }

    public void setItemChanged(boolean itemChanged) {
        this.itemChanged = itemChanged;
    }

    /**
     * nChannelType is also a public field. Both byte constructors read it from the nChannelType
     * JSON key with getInt, so a frame without that key throws. The JSONException is caught, and
     * the field stays at 0.
     */
    public int getnChannelType() {
        return nChannelType;
    }

    public void setnChannelType(int nChannelType) {
        this.nChannelType = nChannelType;
    }

    /**
     * 频道类型
     */
    public int nChannelType;

    /**
     * 是否是仅世界频道的消息
     */
    private boolean isShowOnly = false;

    /**
     * Reads and writes isShowOnly, which starts false and changes only through the setter below.
     */
    public boolean getIsSingleChannel() {
        return isShowOnly;
    }

    public void setIsSingleChannel(boolean showOnly) {
        isShowOnly = showOnly;
    }

    /**
     * Recomputes the row type from type on every call and writes it into messageItemType as a side
     * effect. Public, like, emoji and enter messages get ITEM_CHAT_VIP_SHORT for a rare id at
     * level 34, 35 or 39. Otherwise level 35 or 39 gives ITEM_CHAT_VIP unless GuardManager lists
     * the sender. For example, a CHAT_PUBLIC from a level 35 sender who is not a guard gives 1,
     * the same sender with a guard entry gives 2, and a rare id at level 34 gives 6.
     */
    @Override
    public int getItemType() {
        switch (type) {
            case CHAT_PUBLIC:
            case CHAT_LIKE:
            case CHAT_EMOJI:
            case CHAT_ENTER:
                // The break inside this nested if leaves the whole switch and skips the VIP check.
                // A rare id at any other level falls through to that check.
                if (isRareIdx) {
                    if (fromLevel == 34 || fromLevel == 35 || fromLevel == 39) {
                        messageItemType = ITEM_CHAT_VIP_SHORT;
                        break;
                    }
                }
                // Guard membership overrides VIP, so a level 35 or 39 sender who is a guard drops
                // to the normal row.
                if ((fromLevel == 35 || fromLevel == 39) && !GuardManager.getInstance().containsUser(fromUserIdx)) {
                    messageItemType = ITEM_CHAT_VIP;
                } else {
                    messageItemType = ITEM_CHAT_NORMAL;
                }
                break;
            case CHAT_PRIVATE:
            case CHAT_SYSTEM:
            case CHAT_GIFT:
            case CHAT_REWARD:
            case CHAT_FIREWORK:
            case CHAT_ATTENTION:
            case CHAT_RED_PACKET:
                messageItemType = ITEM_CHAT_NORMAL;
                break;
            case CHAT_ROOM_NOTICE:
                messageItemType = ITEM_CHAT_ROOM_NOTICE;
                break;
            case CHAT_GUARD:
                messageItemType = ITEM_CHAT_GUARD;
                break;
            case CHAT_RED_PACKET_SEND:
                messageItemType = ITEM_CHAT_RED_GIVE;
                break;
            case CHAT_RED_PACKET_RECEIVE:
                messageItemType = ITEM_CHAT_RED_GRABBING;
                break;
            case CHAT_BLESSING_BAG_HELP:
            case CHAT_POKE_FOLLOW:
                messageItemType = ITEM_CHAT_ROOM_NOTICE;
                break;
            // Codes with no case keep whatever messageItemType already holds, which is
            // ITEM_CHAT_NORMAL unless setMessageItemType or an earlier call changed it. Examples
            // are CHAT_WORLD, CHAT_PRIVATE_NEW, CHAT_PLACE, CHAT_ONLY_ALL and the small
            // CHAT_TYPE_* values.
            default:
                break;
        }

        return messageItemType;
    }

    /**
     * Returns the stored value without recomputing. It reflects the last getItemType call or
     * setter, or ITEM_CHAT_NORMAL if neither ran.
     */
    public int getMessageItemType() {
        return messageItemType;
    }

    public void setMessageItemType(int messageItemType) {
        this.messageItemType = messageItemType;
    }

    public int getFansStatus() {
        return fansStatus;
    }

    public void setFansStatus(int fansStatus) {
        this.fansStatus = fansStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Copies sender, receiver and gift details. Only a non-package gift switches type to
     * CHAT_GIFT; a package gift stays CHAT_PUBLIC from the field default.
     */
    public Chat(Gift gift) {
        this.fromUserIdx = gift.getFromUserIdx();
        this.fromUserName = gift.getFromName();
        this.fromLevel = gift.getFromLevel();
        this.fromGrandLevel = gift.getFromGrandLevel();
        this.toUserIdx = gift.getToUserIdx();
        this.toUserName = gift.getToName();
        this.giftId = gift.getGiftId();
        this.giftCount = gift.getCount();
        this.giftType = gift.getGiftType();
        this.giftName = gift.getName();
        this.giftUnit = gift.getUnit();
        if (!gift.isPackageGift()) {
            this.type = Chat.CHAT_GIFT;
        }
    }

    /**
     * Unlike the Gift constructor, this always marks the message CHAT_GIFT and leaves giftUnit
     * null.
     */
    public Chat(SVGAGift gift) {
        this.fromUserIdx = gift.getFromIdx();
        this.fromUserName = gift.getFromName();
        this.fromLevel = gift.getFromLevel();
        this.fromGrandLevel = gift.getFromGrandLevel();
        this.toUserIdx = gift.getToIdx();
        this.toUserName = gift.getToName();
        this.giftId = gift.getId();
        this.giftCount = gift.getCount();
        this.giftType = gift.getType();
        this.giftName = gift.getName();
        this.type = Chat.CHAT_GIFT;
    }

    public Emoji getEmoji() {
        return mEmoji;
    }

    public void setEmoji(Emoji emoji) {
        mEmoji = emoji;
    }

    public Chat() {
    }

    /**
     * Decodes the short frame: sender id at offset 0, receiver id at 4, raw type at 8, a 32-byte
     * string at 12, and JSON text from 44 to the end. Raw types 0 to 4 become CHAT_PUBLIC,
     * CHAT_PRIVATE, CHAT_PRIVATE_NEW, CHAT_PLACE and CHAT_WORLD, so raw 4 yields 304. Any other
     * raw value is kept as read.
     */
    public Chat(byte[] buffer) {
        fromUserIdx = ByteUtils.readInt(buffer, 0);
        toUserIdx = ByteUtils.readInt(buffer, 4);
        type = ByteUtils.readInt(buffer, 8);
        if (type == 0) {
            type = CHAT_PUBLIC;
        } else if (type == 1) {
            type = CHAT_PRIVATE;
        } else if (type == 2) {
            type = CHAT_PRIVATE_NEW;
        } else if (type == 3) {
            type = CHAT_PLACE;
        } else if (type == 4) {
            type = CHAT_WORLD;
        }
        szCode = ByteUtils.readString(buffer, 12, 32);
        String content = ByteUtils.readString(buffer, 44, buffer.length - 44);
        // Keys are read in order, and getInt or getString throws on the first missing one. Fields
        // set before that key keep their values, while the rest, including the chatType override,
        // are skipped. The exception is only printed.
        try {
            JSONObject object = new JSONObject(content);
            fromPlat = object.getInt("fromPlat");
            toPlat = object.getInt("toPlat");
            this.content = object.getString("content");

            // fansStatus, flag and groupName are read only when fansStatus exists, so flag stays 0
            // for senders without fan data.
            if (object.has("fansStatus")) {
                fansStatus = object.getInt("fansStatus");
                flag = object.getInt("flag");
                groupName = object.getString("groupName");
            }

            nChannelType = object.getInt("nChannelType");

            // A chatType of 2 replaces the mapped message code with CHAT_TYPE_IM.
            if (object.has("chatType") && object.getInt("chatType") == 2) {
                type = Chat.CHAT_TYPE_IM;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the long frame, which also carries sender profile data; the boolean argument only
     * selects this overload. The first 44 bytes match the short layout. After them come a 64-byte
     * name at 44, level at 108, grand level at 112, potential at 116, the new-user mark at 120,
     * and the JSON tail from 124. Unlike the short form, it never applies the chatType override.
     */
    public Chat(byte[] buffer, boolean in) {
        fromUserIdx = ByteUtils.readInt(buffer, 0);
        toUserIdx = ByteUtils.readInt(buffer, 4);
        type = ByteUtils.readInt(buffer, 8);
        if (type == 0) {
            type = CHAT_PUBLIC;
        } else if (type == 1) {
            type = CHAT_PRIVATE;
        } else if (type == 2) {
            type = CHAT_PRIVATE_NEW;
        } else if (type == 3) {
            type = CHAT_PLACE;
        } else if (type == 4) {
            type = CHAT_WORLD;
        }
        szCode = ByteUtils.readString(buffer, 12, 32);

        fromUserName = ByteUtils.readString(buffer, 44, 64);

        fromLevel = ByteUtils.readInt(buffer, 108);
        fromGrandLevel = ByteUtils.readInt(buffer, 112);
        potential = ByteUtils.readInt(buffer, 116);
        isNewUser = ByteUtils.readInt(buffer, 120);
        String content = ByteUtils.readString(buffer, 124, buffer.length - 124);
        try {
            JSONObject object = new JSONObject(content);
            fromPlat = object.getInt("fromPlat");
            toPlat = object.getInt("toPlat");
            this.content = object.getString("content");
            if (object.has("fansStatus")) {
                fansStatus = object.getInt("fansStatus");
                flag = object.getInt("flag");
                groupName = object.getString("groupName");
            }
            nChannelType = object.getInt("nChannelType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a system row carrying descriptive text, a link hint and a URL, while the room and
     * user fields keep their defaults.
     */
    public Chat(RoomADHtml roomADHtml) {
        content = roomADHtml.getDesc();
        linkHint = roomADHtml.getLinkHint();
        linkUrl = roomADHtml.getUrl();
        type = CHAT_SYSTEM;
    }

    /**
     * Builds a system row that points at a room rather than a URL. Room, server and user ids come
     * from the scheme, and linkUrl stays null.
     */
    public Chat(RoomADScheme roomADScheme) {
        content = roomADScheme.getContent();
        linkHint = roomADScheme.getLinkHint();
        roomId = roomADScheme.getRoomId();
        serverId = roomADScheme.getServerId();
        userIdx = roomADScheme.getUserIdx();
        nickname = roomADScheme.getNickname();
        type = CHAT_SYSTEM;
    }

    /**
     * The content comes from the pk_mvp_user string resource through AppHolder's getString, with
     * the nickname and the contribution coin converted to text as arguments.
     */
    public Chat(PkMvp pkMvp) {
        content = AppHolder.getInstance().getString(R.string.pk_mvp_user, pkMvp.getNickName(), String.valueOf(pkMvp.getnContributionCoin()));
        userIdx = pkMvp.getUserIdx();
        nickname = pkMvp.getNickName();

        type = CHAT_SYSTEM;
    }

    /**
     * Sets only the code; every other field keeps its default, and getItemType maps it like any
     * other message.
     */
    public Chat(int type) {
        this.type = type;
    }

    /**
     * Firework rows always carry these fixed gift type and gift id values plus the CHAT_FIREWORK
     * code. giftCount and giftName are not set.
     */
    public Chat(FireworkTransfer fireworkTransfer) {
        giftType = 2;
        giftId = 107;
        fromUserIdx = fireworkTransfer.getFromIdx();
        fromUserName = fireworkTransfer.getFromName();
        fromLevel = fireworkTransfer.getFromLevel();
        fromGrandLevel = fireworkTransfer.getFromGreadLevel();
        toUserIdx = fireworkTransfer.getToIdx();
        toUserName = fireworkTransfer.getToName();
        roomId = fireworkTransfer.getRoomid();
        type = Chat.CHAT_FIREWORK;
    }

    public int getRedPacketIndex() {
        return redPacketIndex;
    }

    public void setRedPacketIndex(int redPacketIndex) {
        this.redPacketIndex = redPacketIndex;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * tab_time is reached only through this setter and getter; no constructor fills it.
     */
    public void setTab_time(int tab_time) {
        this.tab_time = tab_time;
    }

    public int getTab_time() {
        return tab_time;
    }

    private int tab_time;

    /**
     * Static wrappers that return the CHAT_PRIVATE and CHAT_PUBLIC constants.
     */
    public static int getChatPrivate() {
        return CHAT_PRIVATE;
    }

    public static int getChatPublic() {
        return CHAT_PUBLIC;
    }
}
