package com.zalveren.miaolive.chat;

import android.text.Html;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.UserListManager;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.struct.FixedString;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.List;

public class ChatMessageFactory {

    private static ChatMessageFactory instance;

    private String currentImId;
    private RoomUser currentUser;
    private int chatMode;
    // The unread count shown by the message badge, and its LiveData for observers.
    private final RoomUser unreadState = new RoomUser();

    public static ChatMessageFactory getInstance() {
        if (instance == null) {
            synchronized (ChatMessageFactory.class) {
                instance = new ChatMessageFactory();
            }
        }
        return instance;
    }

    /**
     * Chats from the current user are skipped here. For others, the sender's profile is fetched,
     * and the chat is stored and posted only after that lookup returns.
     */
    private void fillSenderAndShow(Chat chat) {
        if (chat.getFromUserIdx() == User.get().getIdx()) return;

        LiveApi.getUserInfoWithPlatform(chat.getFromUserIdx(), 1)
                .subscribe(userInfo -> {
                    chat.setFromLevel(userInfo.getUserBase().getLevel());
                    chat.setToLevel(User.get().getLevel());

                    RoomUser roomUser = new RoomUser();
                    roomUser.setIdx(userInfo.getUserBase().getUserIdx());
                    roomUser.setNickname(userInfo.getUserBase().getAnchorName());
                    roomUser.setSex(userInfo.getUserBase().getGender());
                    roomUser.setLevel(userInfo.getUserBase().getLevel());
                    roomUser.setGrandLevel(userInfo.getUserBase().getGradeLevel());
                    roomUser.setPhoto(userInfo.getUserBase().getSmallPic());
                    roomUser.setRareIdx(userInfo.getUserBase().getRealuIdx());
                    roomUser.setGrandLevel(userInfo.getUserBase().getGradeLevel());

                    saveAndPostMessage(chat, roomUser, false);
                }, SilentErrorHandler.INSTANCE);
    }

    /**
     * Chats from a user in UserListManager are dropped entirely: no list update, no storage, no
     * event. Event 20007 is posted only in modes 1 and 3, so an own chat (mode 2) is stored
     * silently.
     */
    private void saveAndPostMessage(Chat chat, RoomUser roomUser, boolean selfSent) {
        if (UserListManager.getInstance().containsUser(chat.getFromUserIdx()))
            return;
        LocalDataStore.getInstance(AppHolder.getInstance()).updateChatListEntry(roomUser, chat.getContent(), selfSent);
        LocalDataStore.getInstance(AppHolder.getInstance()).saveChat(chat);

        if (chatMode == 1 || chatMode == 3) {
            EventRoomMessage event = new EventRoomMessage(20007, chat);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Counts system-message chats whose unread flag equals 1. The last chat in the list supplies
     * the preview text, with HTML stripped, and the time. With no chats, an empty RoomUser is
     * returned.
     */
    public RoomUser buildUnreadSummary() {
        RoomUser roomUser = new RoomUser();
        List<Chat> chatList = LocalDataStore.getInstance(AppHolder.getInstance()).getSystemMessageChats();
        if (chatList != null && chatList.size() > 0) {
            int unreadCount = 0;
            for (Chat chat : chatList) {
                if (chat.getUnreadCount() == 1) {
                    ++unreadCount;
                }
            }
            roomUser.setUnreadCount(unreadCount);
            Chat chat = chatList.get(chatList.size() - 1);
            roomUser.setRecentContent(Html.fromHtml(chat.getContent()).toString());
            roomUser.setChatTime(chat.getTime());
        }
        return roomUser;
    }

    /**
     * Sums unread counts over the chat list, skipping the entry with idx 0.
     */
    public int getTotalUnreadCount() {
        int unreadCount = 0;
        List<RoomUser> chatList = LocalDataStore.getInstance(AppHolder.getInstance()).getChatList();
        for (RoomUser roomUser : chatList) {
            if (roomUser.getIdx() == 0) continue;

            unreadCount += roomUser.getUnreadCount();
        }
        return unreadCount;
    }

    /**
     * Chats from others go through a profile lookup (mode 1). An own chat is saved only when it is
     * addressed to the current target (mode 2); otherwise it is ignored.
     */
    public void receiveMessage(Chat chat) {
        if (chat.getFromUserIdx() != User.get().getIdx()) {
            chatMode = 1;
            fillSenderAndShow(chat);
        } else {
            if (currentUser != null && currentUser.getIdx() == chat.getToUserIdx()) {
                chatMode = 2;
                saveAndPostMessage(chat, currentUser, true);
            }
        }
    }

    /**
     * Posts a type-273 chat from idx 0 straight to the bus, without storing it.
     */
    public void postSystemTip() {
        Chat chat = new Chat();
        chat.setFromUserIdx(0);
        chat.setType(Chat.CHAT_PRIVATE);
        EventRoomMessage event = new EventRoomMessage(20007, chat);
        EventBus.getDefault().post(event);
    }

    /**
     * Changing to a different imId also replaces the current target. The message is sent before
     * the local copy is built.
     */
    public Chat sendMessage(String content, RoomUser toUser) {
        if (!toUser.getImId().equals(currentImId)) {
            this.currentImId = toUser.getImId();
            this.currentUser = toUser;
        }

        String filteredContent = TextFilter.filter(content);

        // Tag is the time in ms times 100, e.g. 12345 becomes "1234500". It goes into a 32-width
        // field, and the content into a 1024-width field.
        String tag = String.valueOf(System.currentTimeMillis() * 100);
        BaseSocket.getInstance().sendMsg(61004, new FixedString(tag, 32),
                new FixedString(User.get().getImId(), 32),
                new FixedString(toUser.getImId(), 32),
                User.get().getIdx(),
                toUser.getIdx(),
                new FixedString(filteredContent, 1024));

        Chat chat = new Chat();
        chat.setFromUserIdx(User.get().getIdx());
        chat.setToUserIdx(toUser.getIdx());
        chat.setFromHead(User.get().getPhoto());
        chat.setContent(filteredContent);
        chat.setTime(new Date());

        long lastMessageTime = LocalDataStore.getInstance(AppHolder.getInstance()).getLastChatTime(chat);
        long now = System.currentTimeMillis();
        // Shows a timestamp when there is no earlier chat (0) or the last one is at least 5
        // minutes (300000 ms) old.
        if (lastMessageTime == 0 || now - lastMessageTime >= 5 * 60 * 1000) {
            chat.setTab_time(1);
        } else {
            chat.setTab_time(0);
        }
        return chat;
    }

    /**
     * Same as sendMessage but nothing is sent. The target is compared by idx, not imId, and
     * currentImId is left unchanged.
     */
    public Chat createMessage(String content, RoomUser toUser) {
        if (currentUser == null || currentUser.getIdx() != toUser.getIdx()) {
            currentUser = toUser;
        }

        String filteredContent = TextFilter.filter(content);

        Chat chat = new Chat();
        chat.setFromUserIdx(User.get().getIdx());
        chat.setToUserIdx(toUser.getIdx());
        chat.setFromHead(User.get().getPhoto());
        chat.setContent(filteredContent);
        chat.setTime(new Date());

        long lastMessageTime = LocalDataStore.getInstance(AppHolder.getInstance()).getLastChatTime(chat);
        long now = System.currentTimeMillis();
        if (lastMessageTime == 0 || now - lastMessageTime >= 5 * 60 * 1000) {
            chat.setTab_time(1);
        } else {
            chat.setTab_time(0);
        }
        return chat;
    }

    public RoomUser getUnreadState() {
        return unreadState;
    }

    /**
     * Recounts the unread messages (system messages and private chats) into the unread state and
     * tells its observers.
     */
    public void notifyMessageChanged() {
        int count = buildUnreadSummary().getUnreadCount() + getTotalUnreadCount();
        unreadState.setUnreadCount(count);
        unreadState.getUnReadLiveData().postValue(count);
    }

    public void setCurrentTarget(String imId, RoomUser currentUser) {
        this.currentUser = currentUser;
        this.currentImId = imId;
    }
}
