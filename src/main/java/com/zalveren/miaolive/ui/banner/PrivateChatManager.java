/*
 * Owns at most one PrivateChatDialog and one ChatPopupWindow for a room and moves the user between
 * them. Picking a user in the list opens that conversation, and the window's back arrow reopens
 * the list with that user on top. Incoming chats from onChatReceived or addChat go into the open
 * window when its user sent them; otherwise they turn on the unread mark, which any opening of the
 * list or a window hides again. dismissPopup and dismissAll close the views and also drop the
 * references, so isPopupShowing and getPopup only ever see a live window.
 */
package com.zalveren.miaolive.ui.banner;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.im.activity.ActiveCenterActivity;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.PrivateChatDialog;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;

/**
 * Private chat inside a room: the list of conversations (PrivateChatDialog), one open
 * conversation at a time (ChatPopupWindow) and the unread mark on the room's private-chat button
 * (view tv_private_count). chatType says which room it serves (0 live, 1 multi-guest, 2 voice) and
 * so how a message is sent. Avatar and "more" taps in a conversation go to the room as a seat
 * action on that user; the back arrow returns to the conversation list.
 */
public class PrivateChatManager implements ChatPopupWindow.ChatPopupListener {

    private final int chatType;
    private final View rootView;
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final PrivateChatCallback callback;
    /**
     * Null when no window is open; a new window replaces it on each showPopup.
     */
    private ChatPopupWindow popup;
    /**
     * Null when the list is not open; a new dialog is built on every showPrivateDialog.
     */
    private PrivateChatDialog listDialog;

    public PrivateChatManager(int chatType, View rootView, FragmentActivity activity, FragmentManager fragmentManager,
                              PrivateChatCallback callback) {
        this.chatType = chatType;
        this.rootView = rootView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    public void setCountVisibility(int visibility) {
        View countView = rootView.findViewById(R.id.tv_private_count);
        // The room layout may lack the count view, in which case nothing changes.
        if (countView != null) {
            countView.setVisibility(visibility);
        }
    }

    /**
     * Opens the conversation list with the given user on top; allowNewUser false keeps that user in
     * the list even without an earlier conversation.
     */
    public void showPrivateDialog(RoomUser user, boolean allowNewUser) {
        // Closes the list and any window first, so only one of them is on screen at a time.
        dismissAll();
        setCountVisibility(View.GONE);
        // The list is rebuilt from the chats stored in LocalDataStore each time it opens.
        listDialog = new PrivateChatDialog(LocalDataStore.getInstance(activity).getChatList(), user, allowNewUser, chatType);
        listDialog.setOnUserSelectListener((selected, count) -> {
            // the active center row (idx 0, told apart by its name as the list's adapter does) opens its page
            if (selected.getIdx() == 0 && activity.getString(R.string.active_center).equals(selected.getNickname())) {
                activity.startActivity(new Intent(activity, ActiveCenterActivity.class));
            } else {
                // Source 0 is passed for a conversation opened from the list.
                showPopup(selected, 0);
            }
        });
        listDialog.showDialog(fragmentManager);
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Opens the conversation with the user; source is handed to the window as where it was opened
     * from.
     */
    public ChatPopupWindow showPopup(RoomUser user, int source) {
        // Only the window is closed; an open list stays as it is.
        dismissPopup();
        setCountVisibility(View.GONE);
        popup = new ChatPopupWindow(activity, rootView, user, source, chatType);
        popup.setOnChatPopupListener(this);
        // its screen receiver is released once, as it closes (a room that sets its own dismiss listener releases it there)
        popup.setOnDismissListener(popup::unregisterScreenReceiver);
        popup.showPopup();
        // Returned so the room can adjust the window it just opened.
        return popup;
    }

    /**
     * The open conversation window, or null.
     */
    public ChatPopupWindow getPopup() {
        return popup;
    }

    public void dismissPrivateDialog() {
        dismissAll();
    }

    /**
     * The room changed: every private chat window closes.
     */
    public void reset() {
        dismissAll();
    }

    public void addChat(Chat chat) {
        onChatReceived(chat);
    }

    private void dismissPopup() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            // Cleared even when the window was already hidden, so later checks never act on a
            // stale window.
            popup = null;
        }
    }

    public void dismissAll() {
        dismissPopup();
        if (listDialog != null) {
            if (listDialog.isAdded()) {
                // Allowing state loss lets the list close even when the room changes after its
                // state was saved.
                listDialog.dismissAllowingStateLoss();
            }
            listDialog = null;
        }
    }

    public void refreshPopupData() {
        if (isPopupShowing()) {
            popup.updateFollowVisibility();
        }
    }

    /**
     * A private message came in: shown in the open conversation with its sender, otherwise the
     * unread mark goes on.
     */
    public void onChatReceived(Chat chat) {
        // Example: with the window open for user 12, a chat from user 12 is appended to it, while
        // a chat from user 34 only turns on the unread mark.
        if (isPopupShowing() && popup.getRoomUser().getIdx() == chat.getFromUserIdx()) {
            popup.addChatMessage(chat, 0);
        } else {
            setCountVisibility(View.VISIBLE);
        }
    }

    /**
     * A text from the server about the private chat (e.g. why a message was refused): shown as a
     * system line in the open conversation, or as a toast.
     */
    public void sendText(String text) {
        if (isPopupShowing()) {
            // The text becomes a system chat line, so the window shows it like its other messages.
            Chat chat = new Chat();
            chat.setType(Chat.CHAT_SYSTEM);
            chat.setContent(text);
            popup.addChatMessage(chat, 0);
        } else {
            ToastUtils.showToast(text);
        }
    }

    @Override
    public void onChatMoreClick(int userIdx) {
        // The more button and the avatar lead to the same seat action in the room.
        callback.onSeatAction(userIdx);
    }

    @Override
    public void onReturnClick(int sourceType) {
        // The current window's user goes back on top of the list; this is null when no window
        // exists.
        RoomUser user = popup == null ? null : popup.getRoomUser();
        // Reopening the list through showPrivateDialog also closes this window.
        showPrivateDialog(user, false);
    }

    @Override
    public void onAvatarClick(int userIdx) {
        callback.onSeatAction(userIdx);
    }

    /**
     * The room a private chat belongs to.
     */
    public interface PrivateChatCallback {
        /**
         * Act on the user of that idx as on a tapped seat (opens the user's card).
         */
        void onSeatAction(int userIdx);
    }
}
