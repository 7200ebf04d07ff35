/*
 * Turns room entry events into public chat lines and full-screen entry effects. handleEnter
 * decides for each user whether the entry goes to the seat callback as an effect (event 13) or
 * becomes a throttled text chat through addEnterChat, which also reports event 5. showVipEnter
 * inflates a ShowFullEnterView on first use, adds VIP users to it and registers this handler as
 * its listener, so that onUserEnter later writes the matching chat line. showVipEnter is the only
 * place that sets chatCallback and enterView, both of which onUserEnter uses.
 */
package com.zalveren.miaolive.ui.banner;

import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.live.TopPopupFragment;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.manager.RequestThrottle;
import com.zalveren.miaolive.manager.RoomUserThrottle;
import com.zalveren.miaolive.model.ChannelUserEnter;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserEnterInfo;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.view.ShowFullEnterView;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.RoomVisibility;

import java.util.List;

public class EnterMessageHandler implements ShowFullEnterView.EnterViewListener {

    private BaseRoom room;
    private MultiplayerRoomCallback callback;
    private ShowFullEnterView enterView;
    /**
     * When present, it holds a user id first and an image url second; handleEnter consumes it on
     * its next call, whichever user is entering.
     */
    private Parameter pendingParam = null;
    private FragmentActivity activity;

    private PublicMessageListManager chatCallback;

    public EnterMessageHandler(FragmentActivity activity, BaseRoom room, MultiplayerRoomCallback callback) {
        this.activity = activity;
        this.room = room;
        this.callback = callback;
    }

    /**
     * Forwards an event code to the room callback's seat update, and sends nothing when the
     * callback is null; handleEnter uses 13 for an effect and addEnterChat uses 5 for a chat line.
     */
    private void notifyCallback(int eventType, Object data) {
        if (callback != null) {
            callback.onSeatUpdate(eventType, data);
        }
    }

    @Override
    public void onUserEnter(RoomUser roomUser) {
        if (activity == null) {
            return;
        }
        // There are three cases, decided by the local user's idx. If the local user is the next
        // anchor, the chat gets the live_enter_for_you text and the channel. If the local user was
        // the previous anchor and someone else entered, it gets the live_leave_you text with no
        // chat type set. Everyone else gets the plain user_enter text.
        int idx = User.get().getIdx();
        UserEnterInfo enterInfo = roomUser.getEnterInfo();

        Chat chat = new Chat();

        if (enterInfo.getNextAnchorId() == idx) {
            chat.setType(Chat.CHAT_ENTER);
            chat.setFromChannel(roomUser.getFromChannel());
            chat.setToUserIdx(enterInfo.getNextAnchorId());
            chat.setContent(activity.getString(R.string.live_enter_for_you));
            chat.setInvisible(roomUser.getInvisible());
        } else {
            if (enterInfo.getPreviousAnchorId() == idx && enterInfo.getUserIdx() != idx) {
                chat.setContent(activity.getString(R.string.live_leave_you, roomUser.getNickname()));
            } else {
                chat.setType(Chat.CHAT_ENTER);
                chat.setContent(activity.getResources().getString(R.string.user_enter));
                chat.setInvisible(roomUser.getInvisible());
            }
        }

        chat.setFromUserIdx(roomUser.getIdx());
        chat.setFromUserName(roomUser.getNickname());
        chat.setFromLevel(roomUser.getLevel());
        chat.setFromGrandLevel(roomUser.getGrandLevel());

        List<Chat> publicChatList = room.getPublicChatList();
        room.getPublicChatAll();

        // Only enter-type chats reach the list, and only when it already has items. Index 0 is
        // taken as the newest; if it is also an entry line, it is removed and the new chat is
        // flagged as changed, so only one entry line stays on top.
        if (publicChatList.size() > 0 && chat.getType() == Chat.CHAT_ENTER) {
            Chat lastChat = publicChatList.get(0);
            if (lastChat.getType() == Chat.CHAT_ENTER) {
                chat.setItemChanged(true);
                publicChatList.remove(lastChat);
            }

            if (room.addChat(chat)) {
                chatCallback.onNewChat(chat);
            }

            // The full entry effect starts only while popupState is -1.
            if (TopPopupFragment.popupState == -1) {
                enterView.showFullEnter();
            }

        }
    }

    public void addEnterChat(Chat chat) {
        // An entry chat from the local user is skipped while the public list is empty, and every
        // other chat is added; event 5 is sent in both cases.
        if (!(chat.getFromUserIdx() == User.get().getIdx() &&
                room.getPublicChatList().size() == 0)) {
            room.addChat(chat);
        }
        notifyCallback(5, chat);
    }

    public ShowFullEnterView getEnterView() {
        return enterView;
    }

    /**
     * Records which channel a user came from on the matching room user, so later entry chats can
     * copy it; unknown users are ignored.
     */
    public void onChannelEnter(Object object) {
        ChannelUserEnter enter = (ChannelUserEnter) object;
        RoomUser roomUser = room.findRoomUserById(enter.getUserIdx());
        if (roomUser == null) {
            return;
        }
        roomUser.setFromChannel(enter.getFromChannel());
    }

    public void handleEnter(Object object) {
        if (object == null) {
            return;
        }
        UserEnterInfo enter;
        RoomUser roomUser;
        // A RoomUser argument gets a fresh UserEnterInfo holding only its idx. Any other argument
        // is cast to UserEnterInfo and its user is looked up in the room, and the method stops
        // here if that user is absent.
        if (object instanceof RoomUser) {
            roomUser = (RoomUser) object;
            enter = new UserEnterInfo();
            enter.setUserIdx(roomUser.getIdx());
        } else {
            enter = (UserEnterInfo) object;
            roomUser = room.findRoomUserById(enter.getUserIdx());
        }
        if (roomUser == null) {
            return;
        }

        // The pending image url is applied only when its user id matches, but the pending value is
        // cleared either way.
        if (pendingParam != null) {
            int userId = (Integer) pendingParam.getFirst();
            if (userId == roomUser.getIdx()) {
                enter.setImgUrl((String) pendingParam.getSecond());
            }
            pendingParam = null;
        }

        int level = roomUser.getLevel();
        boolean isGuard = GuardManager.getInstance().containsUser(roomUser.getIdx());
        // Guards, whether found by GuardManager or by guard level, take the effect path unless the
        // room changed mic phone type or the level is 130. The effect is sent and the method
        // returns when the room is not live, when the local user is the next anchor, or when
        // room_effects_switch is on (default true).
        if (isGuard || roomUser.getGuardlevel() > 0) {
            if (!room.isChangeMicPhoneType() && level != 130) {
                if (isGuard) {
                    roomUser.setGuardLevelInfo(GuardManager.getInstance().findGuardLevel(roomUser.getIdx()));
                }

                if (!room.isLive() || enter.getNextAnchorId() == User.get().getIdx() || MmkvPrefs.getBoolean("room_effects_switch", true)) {
                    roomUser.setEnterInfo(enter);
                    notifyCallback(13, roomUser);
                    return;
                }
            }
        }
        // A non-null PropsManager lookup for the enter effect id, with 3 as the second argument,
        // also sends the effect.
        if (null != PropsManager.getInstance().findPropsInfo(roomUser.getEnterEffectId(), 3)) {
            roomUser.setEnterInfo(enter);
            notifyCallback(13, roomUser);
            return;
        }

        // A text chat is used instead of an effect in two cases. One is no image url with a level
        // below 30 and an idx of at least 10000, or with level 130 or 36. The other is a live room
        // where the local user is not the next anchor and room_effects_switch is off. For example,
        // in a room that is not live, level 20 with idx 12000 and no url gives a text chat, while
        // level 20 with idx 9000 takes the effect branch.
        if ((!CommonUtils.isNotEmpty(enter.getImgUrl())
                && ((level < 30 || level == 130 || level == 36)
                && (roomUser.getIdx() >= 10000 || level == 130 || level == 36))) || (room.isLive() && (enter.getNextAnchorId() != User.get().getIdx() && !MmkvPrefs.getBoolean("room_effects_switch", true)))) {

            int idx = enter.getUserIdx();
            // The chat is throttled twice: first by RequestThrottle per user and next anchor,
            // which the local user bypasses, then by RoomUserThrottle per room user and watched
            // anchor. If either refuses, no chat is added.
            if (RequestThrottle.tryAcquire(idx, enter.getNextAnchorId())
                    || idx == User.get().getIdx()) {
                if (RoomUserThrottle.getInstance().tryAcquire(roomUser, room.getWatchAnchorId())) {
                    Chat chat = new Chat(275);
                    chat.setFromUserIdx(roomUser.getIdx());
                    chat.setFromUserName(roomUser.getNickname());
                    chat.setFromLevel(roomUser.getLevel());
                    chat.setFromGrandLevel(roomUser.getGrandLevel());
                    chat.setPotential(roomUser.getPotential());
                    chat.setStarLevel(roomUser.getStarLevel());
                    // Entries where the local user is the next anchor carry the channel and
                    // target. A shareUserIdx of -1 picks the plain text; otherwise a boost text
                    // names the sharer.
                    if (enter.getNextAnchorId() == User.get().getIdx()) {
                        chat.setFromChannel(roomUser.getFromChannel());
                        chat.setToUserIdx(enter.getNextAnchorId());
                        if (enter.getShareUserIdx() == -1) {
                            chat.setContent(activity.getString(R.string.live_enter_for_you));
                        } else {
                            chat.setContent(activity.getString(R.string.from_share_to_room_boost, roomUser.getNickname(), enter.getShareNickName()));
                        }
                    } else {
                        chat.setContent(activity.getResources().getString(R.string.user_enter));
                        List<Chat> publicChatList = room.getPublicChatList();
                        room.getPublicChatAll();
                        //前一条也是进场消息时把它删除
                        if (publicChatList.size() > 0) {
                            Chat lastChat = publicChatList.get(0);
                            if (lastChat.getType() == Chat.CHAT_ENTER) {
                                chat.setItemChanged(true);
                                publicChatList.remove(lastChat);
                            }
                        }
                    }
                    addEnterChat(chat);

                }
            }
        } else {
            roomUser.setEnterInfo(enter);
            notifyCallback(13, roomUser);
        }
    }

    public void showVipEnter(ViewStub viewStub, RoomUser roomUser, PublicMessageListManager chatCallback) {
        if (!RoomUserThrottle.getInstance().tryAcquire(roomUser, room.getWatchAnchorId())) {
            return;
        }
        this.chatCallback = chatCallback;
        // Users matching RoomVisibility's bit test get no entry view, but chatCallback has already
        // been stored by this point.
        if (RoomVisibility.isBit3OrBit1Set(roomUser.getLevel(), roomUser.getInvisible())) {
            return;
        }
        // The view is inflated once. If there is no stub and no earlier view, the user is dropped.
        if (enterView == null && viewStub != null) {
            enterView = (ShowFullEnterView) viewStub.inflate();
            enterView.setShowFullListener(this);
        }
        if (enterView == null) return;
        enterView.addVipUser(roomUser);

        // The full effect starts only when popupState is -1 and the view is not already showing
        // one; otherwise the user is only added to the view.
        if (TopPopupFragment.popupState == -1 && !enterView.isShowFull()) {
            enterView.showFullEnter();
        }
    }
}
