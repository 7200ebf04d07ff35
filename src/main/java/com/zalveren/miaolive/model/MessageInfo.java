/*
 * Represents a system message that is either built empty and filled by setters, or decoded from a
 * byte array holding JSON, in which case it also schedules its own storage. Decoding reads five
 * fields, then after a 600 ms delay decides by content type whether and when to call insert, which
 * posts a red dot event, saves the message through LocalDataStore and tells ChatMessageFactory to
 * refresh. The current User supplies the fallback for getIdx and the checks gating new-user and
 * phone-binding messages.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.model.event.RedDot;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.util.AppLogger;
import com.zalveren.miaolive.util.ByteUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MessageInfo {
    private String title;
    private String content;
    private String time;
    private int contentType;
    private int unRead;
    private String imgurl;
    private int idx; // userIdx
    private int id;
    private int serverId;
    private String keywords;
    private String url;
    private int status;
    private int userIdx;
    private int roomId;
    private int rewardType;

    /**
     * Content-type codes; the byte constructor branches only on NEW_USER_TIP and PHONE_BIND, and
     * any other value takes the direct insert path.
     */
    public static final int SYS_MSG_NORMAL = 0;
    public static final int SYS_MSG_H5 = 1;
    public static final int SYS_MSG_SCHEME = 2;
    public static final int SYS_MSG_IMAGE = 3;
    public static final int SYS_MSG_CHARGE = 4;
    public static final int SYS_MSG_LINK = 5;
    public static final int SYS_MSG_ROOM = 99;
    public static final int SYS_MSG = 100;

    public static final int NEW_USER_TIP = 10;
    public static final int PHONE_BIND = 11;

    public MessageInfo() {
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getId() {
        return id;
    }

    public int getIdx() {
        // Returns the current user's idx when idx is 0, which is also the default for a message
        // whose idx was never set.
        return idx == 0 ? User.get().getIdx() : idx;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getUrl() {
        return url;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public MessageInfo(byte[] value) {
        try {
            // The whole array is read as one string and parsed as a JSON object; a missing key
            // makes get return null and the next call throw, which the catch below logs, leaving
            // later fields at their defaults and scheduling nothing.
            JsonObject jsonObject = JsonParser.parseString(ByteUtils.readString(value, 0, value.length)).getAsJsonObject();
            title = jsonObject.get("head").getAsString();
            content = jsonObject.get("msg").getAsString();
            time = jsonObject.get("addtime").getAsString();
            contentType = jsonObject.get("msgType").getAsInt();
            userIdx = jsonObject.get("userIdx").getAsInt();
            // The try block covers only parsing and subscribing; the callback runs later on the
            // timer's scheduler, so an exception thrown inside it is not caught by this catch.
            Observable.timer(600, TimeUnit.MILLISECONDS)
                    .subscribe(l -> {
                        if (contentType == NEW_USER_TIP) {
                            if (User.get().isNewUser()) {
                                // hasSystemMessageOfType is true when one is already stored, and
                                // insert then does nothing, so a new-user tip is only saved for a
                                // new user and not again while a stored copy remains.
                                insert(LocalDataStore.getInstance(AppHolder.getInstance()).hasSystemMessageOfType(NEW_USER_TIP));
                            }
                        } else if (contentType == PHONE_BIND) {
                            boolean exist = LocalDataStore.getInstance(AppHolder.getInstance()).hasSystemMessageOfType(PHONE_BIND);
                            if (TextUtils.isEmpty(User.get().getPhoneNum()) && !exist) {
                                // minutewait is read here from the captured JSON object; a value
                                // of 0 or less schedules no insert at all, while 5, for example,
                                // saves the message five minutes later.
                                int minutewait = jsonObject.get("minutewait").getAsInt();
                                if (minutewait > 0) {
                                    Observable.timer(minutewait, TimeUnit.MINUTES)
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(Long l) throws Exception {
                                                    // Passes false because the existence check ran
                                                    // before the wait and is not repeated when the timer
                                                    // fires.
                                                    insert(false);
                                                }
                                            });
                                }
                            }
                        } else {
                            insert(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logThrowable(e);
        }
    }

    /**
     * When exist is true a message of this type is already stored and nothing happens; otherwise
     * the red dot event is posted first, then this single message is saved and the factory
     * notified.
     */
    final void insert(boolean exist) {
        if (!exist) {
            RedDot redDot = new RedDot(0);
            EventBus.getDefault().post(redDot);
            LocalDataStore.getInstance(AppHolder.getInstance()).saveSystemMessages(Collections.singletonList(this));
            ChatMessageFactory.getInstance().notifyMessageChanged();
        }
    }
}
