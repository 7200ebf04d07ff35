/*
 * Models one message shown in a live room and builds it from several input formats: a binary
 * header with a JSON body, two JSON layouts, raw JSON for gift-win notices, or a prepared
 * GameBarrage. Each constructor sets the type code, and the getters read that code later. For
 * types 7, 8 and 9, getFromIdx and getContent take their values from the embedded object instead
 * of the plain fields. The JSON constructors print and swallow parse errors, which can leave an
 * object only partly filled.
 */
package com.zalveren.miaolive.model;

import com.hudong.qianmeng.R;
import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.GsonUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Barrage implements Serializable {

    private String fromName;
    private String toName;
    private String fromHead;
    private String content;
    private String gameName;
    private String url;

    private int fromLevel;
    private int fromGrandLevel;
    private int roomId;
    private int roomType;
    private int serverId;
    private int anchorId;

    public static final int GUARD_BARRAGE_TYPE = 11; //驾到弹幕
    public static final int LOTTERY_BARRAGE_TYPE = 12; //幸运弹幕
    /**
     * These codes share the type field's number space with the codes 4 to 9 that the constructors
     * assign. The new-mode JSON constructor copies msgtype into type unchanged, so a msgtype of
     * 11, 12, 13 or 15 arrives as one of these.
     */
    public static final int BLIND_BARRAGE_TYPE = 13;
    public static final int BLIND_BARRAGE_TIME_TYPE = 15;

    private int fromIdx;
    private int toIdx;

    private int gameId;

    private int type;

    private int transRoom; //中转id
    private boolean isFullServer;

    private GameBarrage gameBarrage;
    private int effectId;
    private GuardNotifyBarrage guardNotifyBarrage;
    private FollowWinBarrage followWinBarrage;
    private InterceptWinBarrage interceptWinBarrage;

    public GuardNotifyBarrage getGuardNotifyBarrage() {
        return guardNotifyBarrage;
    }

    public void setGuardNotifyBarrage(GuardNotifyBarrage guardNotifyBarrage) {
        this.guardNotifyBarrage = guardNotifyBarrage;
    }

    public Barrage() {

    }

    /**
     * Reads a from index at offset 0 and a to index at offset 4. It treats every byte from offset
     * 8 to the end as a JSON string decoded into BarrageContent. Only content and effectId are
     * taken from it, and type stays 0. For a 20-byte input the JSON span is bytes 8 to 19, 12
     * bytes long.
     */
    public Barrage(byte[] bytes) {
        fromIdx = ByteUtils.readInt(bytes, 0);
        toIdx = ByteUtils.readInt(bytes, 4);
        String dataJson = ByteUtils.readString(bytes, 8, bytes.length - 8);
        BarrageContent barrageContent = GsonUtils.fromJson(dataJson, BarrageContent.class);
        content = barrageContent.getContent();
        effectId = barrageContent.getEffectId();
    }

    /**
     * kind 1 gives type 8 with a FollowWinBarrage, and kind 2 gives type 9 with an
     * InterceptWinBarrage. Any other kind leaves type 0 and both objects null. The bytes become a
     * String in the platform default charset before parsing.
     */
    public Barrage(byte[] bytes, int kind) {
        if (kind == 1) {
            type = 8;
            followWinBarrage = GsonUtils.fromJson(new String(bytes), FollowWinBarrage.class);
            // The payload has no gift name, so it is looked up in the GiftManager list. The first
            // gift with an equal id wins, and if no gift matches, the name is never set.
            List<Gift> giftList = GiftManager.getInstance().getGifts();
            for (Gift gift : giftList) {
                if (gift.getGiftId() == followWinBarrage.getGiftId()) {
                    followWinBarrage.setGiftName(gift.getName());
                    break;
                }
            }
        } else if (kind == 2) {
            type = 9;
            interceptWinBarrage = GsonUtils.fromJson(new String(bytes), InterceptWinBarrage.class);
            List<Gift> giftList = GiftManager.getInstance().getGifts();
            for (Gift gift : giftList) {
                if (gift.getGiftId() == interceptWinBarrage.getGiftId()) {
                    interceptWinBarrage.setGiftName(gift.getName());
                    break;
                }
            }
        }
    }

    /**
     * isGame selects between two formats. The game notice gets type 4, and every key in it is
     * optional. The room message needs all of its keys; in that branch msgtype 0 gives type 5 and
     * any other value gives type 6.
     */
    public Barrage(String json, boolean isGame) {
        try {
            if (isGame) {
                JSONObject jsonObject = new JSONObject(json);
                content = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                content = TextFilter.filter(content);
                gameId = jsonObject.has("gameid") ? jsonObject.getInt("gameid") : 0;
                gameName = jsonObject.has("gamename") ? jsonObject.getString("gamename") : "";
                url = jsonObject.optString("url");
                type = 4;
                isFullServer = true;
            } else {
                JSONObject jsonObject = new JSONObject(json);
                roomId = jsonObject.getInt("roomid");
                int msgType = jsonObject.getInt("msgtype");
                type = msgType == 0 ? 5 : 6;
                serverId = jsonObject.getInt("serverid");
                JSONObject userObject = jsonObject.getJSONObject("user");
                fromIdx = userObject.getInt("idx");
                fromName = userObject.getString("name");
                fromName = TextFilter.filter(fromName);
                fromLevel = userObject.getInt("level");
                fromHead = userObject.getString("photo");
                fromGrandLevel = userObject.getInt("grade");
            }

        } catch (JSONException e) {
            // A missing required key throws before the remaining assignments. Fields assigned
            // earlier keep their values and the rest keep their defaults. For example, if serverid
            // is absent, roomId and type are set but serverId and every sender field stay 0 or
            // null.
            e.printStackTrace();
        }
    }

    // 使用新弹幕模式解析数据
    public Barrage(String json) {
        try {
            JSONObject self = new JSONObject(json);
            // type 10 carries no room or sender data, so that block is skipped and only content
            // and transRoom are read.
            type = self.has("msgtype") ? self.getInt("msgtype") : 0;
            if (type != 10) {
                roomType = self.has("roomtype") ? self.getInt("roomtype") : -1;
                roomId = self.has("roomid") ? self.getInt("roomid") : 0;
                serverId = self.has("serverid") ? self.getInt("serverid") : 0;
                anchorId = self.has("anchorid") ? self.getInt("anchorid") : 0;

                // Unlike the other keys, fromUser is required. If it is missing, the exception
                // also skips content and transRoom, and isFullServer stays false. Grade defaults
                // to 1 and roomType to -1 rather than 0.
                JSONObject fromUser = self.getJSONObject("fromUser");
                fromIdx = fromUser.has("idx") ? fromUser.getInt("idx") : 0;
                fromName = fromUser.has("name") ? fromUser.getString("name") : "";
                fromName = TextFilter.filter(fromName);
                fromLevel = fromUser.has("level") ? fromUser.getInt("level") : 0;
                fromGrandLevel = fromUser.has("grade") ? fromUser.getInt("grade") : 1;
                fromHead = fromUser.has("photo") ? fromUser.getString("photo") : "";
            }
            content = self.has("content") ? self.getString("content") : "";
            content = TextFilter.filter(content);
            transRoom = self.has("transroom") ? self.getInt("transroom") : 0;
            isFullServer = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a prepared game message as type 7 and leaves the plain fields empty.
     */
    public Barrage(GameBarrage gameBarrage) {
        this.gameBarrage = gameBarrage;
        type = 7;
    }


    public FollowWinBarrage getFollowWinBarrage() {
        return followWinBarrage;
    }

    public InterceptWinBarrage getInterceptWinBarrage() {
        return interceptWinBarrage;
    }

    public boolean isFullServer() {
        return isFullServer;
    }


    public void setIsFullServer(boolean fullServer) {
        isFullServer = fullServer;
    }

    public GameBarrage getGameBarrage() {
        return gameBarrage;
    }

    public int getTransRoom() {
        return transRoom;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getGameName() {
        return gameName;
    }

    public String getFromName() {
        return fromName;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    /**
     * For types 8 and 9 the text is rebuilt on every call from a string resource. It is filled
     * with the sender name, the gift name and the getMulti and getOwnCash values, so setContent
     * has no effect on these types. Every other type, or a type 8 or 9 whose embedded object is
     * null, returns the stored content.
     */
    public String getContent() {
        if (type == 8 && followWinBarrage != null) {
            FollowWinBarrage.FromUserBean fromUser = followWinBarrage.getFromUser();
            return AppHolder.getInstance().getString(R.string.follow_send_gift_win_content,
                    fromUser.getName(), followWinBarrage.getGiftName(),
                    followWinBarrage.getMulti(), followWinBarrage.getOwnCash()
            );
        } else if (type == 9
                && interceptWinBarrage != null) {
            InterceptWinBarrage.FromUserBean fromUser = interceptWinBarrage.getFromUser();
            return AppHolder.getInstance().getString(R.string.intercept_send_gift_win_content,
                    fromUser.getName(), interceptWinBarrage.getGiftName(),
                    interceptWinBarrage.getMulti(), interceptWinBarrage.getOwnCash()
            );
        }
        return content;
    }

    public int getEffectId() {
        return effectId;
    }

    /**
     * Types 7, 8 and 9 return the id held by their embedded object, so setFromIdx does not change
     * what this returns for them. If the embedded object is null, the plain field is used instead.
     */
    public int getFromIdx() {
        if (type == 7 && gameBarrage != null) {
            return gameBarrage.getId();
        } else if (type == 8 && followWinBarrage != null) {
            return followWinBarrage.getFromUser().getIdx();
        } else if (type == 9 && interceptWinBarrage != null) {
            return interceptWinBarrage.getFromUser().getIdx();
        }
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public int getServerId() {
        return serverId;
    }

    public String getFromHead() {
        return fromHead;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    /**
     * For type 7 the photo is also copied into the wrapped GameBarrage, so both stay in step;
     * setFromName does the same for the nickname.
     */
    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
        if (type == 7 && gameBarrage != null) {
            gameBarrage.setPhoto(fromHead);
        }
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
        if (type == 7 && gameBarrage != null) {
            gameBarrage.setNickname(fromName);
        }
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTransRoom(int transRoom) {
        this.transRoom = transRoom;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }
}
