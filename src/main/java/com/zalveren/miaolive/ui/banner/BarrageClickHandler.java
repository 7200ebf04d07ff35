/*
 * Turns floating barrage events from the room's barrage layout into actions: analytics events, a
 * game dialog, seat actions through the room callback, or a confirmed room switch posted on
 * EventBus. showBarrage is the entry point for incoming barrages. It fills in sender details from
 * the room's users, copies barrages that are not server-wide into the public chat, and inflates
 * the BarrageControlLayout from the ViewStub on first use, registering this object as its
 * listener. The room, activity and stub passed to the constructor are shared by every handler
 * method.
 */
package com.zalveren.miaolive.ui.banner;

import android.content.DialogInterface;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.ui.fragment.EnterGameDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.view.BarrageControlLayout;
import com.zalveren.miaolive.ui.view.BarrageLayout;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class BarrageClickHandler implements BarrageLayout.BarrageListener {

    private FragmentActivity activity;
    private MultiplayerRoomCallback roomCallback;
    /**
     * Null until the first showBarrage inflates the stub, so getControlLayout returns null before
     * then.
     */
    private BarrageControlLayout controlLayout = null;
    private BaseRoom room;
    /**
     * Optional; onBarrageClear does nothing while it is unset.
     */
    private Clearable clearListener;
    private ViewStub inputStub;

    public BarrageClickHandler(FragmentActivity activity, MultiplayerRoomCallback callback, ViewStub inputStub, BaseRoom room) {
        this.activity = activity;
        this.roomCallback = callback;
        this.inputStub = inputStub;
        this.room = room;
    }


    @Override
    public void onBarrageAdded(Barrage barrage) {
        MobclickAgent.onEvent(activity, "float_game_click");
        // With a game id of 0, only the analytics event is recorded and no dialog opens.
        if (barrage.getGameId() == 0) {
            return;
        }
        EnterGameDialogFragment.newInstance(barrage).show(activity.getSupportFragmentManager());
    }

    @Override
    public void onBarrageRemoved(Barrage barrage) {
        MobclickAgent.onEvent(activity, "float_card_click");
        // The sender is first looked up among current room users, and if found, the seat action
        // uses that user's idx. If not found, a server-wide barrage still triggers the seat action
        // with the raw sender idx, while a local one shows the user_leave toast.
        RoomUser user = room.findRoomUserById(barrage.getFromIdx());
        if (user != null) {
            if (roomCallback != null) {
                roomCallback.onSeatAction(user.getIdx());
            }
        } else {
            if (barrage.isFullServer()) {
                if (roomCallback != null) {
                    roomCallback.onSeatAction(barrage.getFromIdx());
                }
            } else {
                ToastUtils.showToastWithContext(activity, activity.getResources().getString(R.string.user_leave));
            }
        }
    }

    @Override
    public void onBarrageClear() {
        if (clearListener != null) {
            clearListener.clear();
        }
    }

    @Override
    public void onBarrageClick(Barrage barrage) {
        MobclickAgent.onEvent(activity, "float_room_click");
        // The activity is searched for the edit field here, so the keyboard is hidden before any
        // early return.
        KeyboardUtils.hideKeyboard((EditText) activity.findViewById(R.id.edit_input));
        // Switching rooms from a barrage is offered only outside live rooms and only for
        // server-wide barrages.
        if (room.isLive()) {
            return;
        }
        if (barrage == null) {
            return;
        }
        if (!barrage.isFullServer()) {
            return;
        }
        // Only types 2, 3 and 12 with a positive room id lead to a room; if that room is the
        // current anchor's, a live_already_in toast is shown instead.
        if ((barrage.getType() == 2 || barrage.getType() == 3 || barrage.getType() == 12) && barrage.getRoomId() > 0) {
            if (barrage.getRoomId() == room.getAnchor().getRoomId()) {
                ToastUtils.showResToast(R.string.live_already_in);
            } else {
                String content = activity.getString(R.string.transport_msg, barrage.getFromName());
                if (roomCallback != null) {
                    // No dialog appears when roomCallback is null, so no switch can happen without
                    // it; only the positive button proceeds.
                    roomCallback.showConfirmDialog(content, (dialog, which) -> {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }
                        // The Anchor is filled by room type: 0 sets the room, server and anchor
                        // ids directly, 1 wraps them in a Multiplay, and 2 wraps them in a
                        // VoiceItem. Any other room type posts an Anchor with none of these set.
                        Anchor anchor = new Anchor();
                        if (barrage.getRoomType() == 0) {
                            anchor.setRoomId(barrage.getRoomId());
                            anchor.setServerId(barrage.getServerId());
                            anchor.setUserIdx(barrage.getAnchorId());

                        } else if (barrage.getRoomType() == 1) {
                            Multiplay multiplay = new Multiplay();
                            multiplay.setRoomName(barrage.getToName());
                            multiplay.setRoomid(barrage.getRoomId());
                            multiplay.setServerid(barrage.getServerId());
                            anchor.setMultiplay(multiplay);
                        } else if (barrage.getRoomType() == 2) {
                            VoiceItem voiceItem = new VoiceItem();
                            voiceItem.setRoomName(barrage.getToName());
                            voiceItem.setRoomId(barrage.getRoomId());
                            voiceItem.setServerId(barrage.getServerId());
                            anchor.setVoiceItem(voiceItem);
                        }
                        // The room change is broadcast rather than performed here; subscribers
                        // receive the sender idx and the target anchor.
                        EventBus.getDefault().post(new EventChangeRoom(barrage.getFromIdx(), anchor));
                    });
                }
            }
        }
    }

    public BarrageControlLayout getControlLayout() {
        return controlLayout;
    }


    public void setClearListener(Clearable clearListener) {
        this.clearListener = clearListener;
    }

    public interface Clearable {
        void clear();
    }

    public void showBarrage(Barrage barrage, PublicMessageListManager chatCallback) {
        if (barrage == null)
            return;
        RoomUser fromUser = room.findRoomUserById(barrage.getFromIdx());
        RoomUser toUser = room.findRoomUserById(barrage.getToIdx());
        // Type 13 is always marked server-wide. Type 15 is rewritten to server-wide type 13, with
        // default content when it had none, so code below never sees type 15.
        if (barrage.getType() == 13) {
            barrage.setIsFullServer(true);
        }
        if (barrage.getType() == 15) {
            if (barrage.getContent() == null)
                barrage.setContent("疯狂盲盒爆奖时刻来临概率翻倍");
            barrage.setType(13);
            barrage.setIsFullServer(true);
        }
        // A barrage from someone not in the room is dropped unless it is server-wide or its room
        // id equals the current anchor's room. For example, a local type 1 barrage from an absent
        // user for room 5, while watching room 7, returns here.
        if (fromUser == null && !barrage.isFullServer() && room.getAnchor().getRoomId() != barrage.getRoomId()) {
            return;
        }

        // Sender level, name, grand level and photo overwrite what the barrage carried, but only
        // when the sender is in the room; the receiver name is updated only in that case too.
        if (fromUser != null) {
            barrage.setFromLevel(fromUser.getLevel());
            barrage.setFromName(fromUser.getNickname());
            barrage.setFromGrandLevel(fromUser.getGrandLevel());
            barrage.setFromHead(fromUser.getPhoto());
            if (toUser != null)
                barrage.setToName(toUser.getNickname());
        }

        // Types 5, 6, 7 and 11 go only to the floating layer. Every other barrage that is not
        // server-wide is also copied into a Chat, and chatCallback is told only when room.addChat
        // returns true.
        switch (barrage.getType()) {
            case 5:
            case 6:
            case 7:
            case 11:
                break;
            default:
                if (!barrage.isFullServer()) {
                    Chat chat = new Chat();
                    chat.setContent(barrage.getContent());
                    chat.setFromUserIdx(barrage.getFromIdx());
                    chat.setToUserIdx(barrage.getToIdx());
                    chat.setFromGrandLevel(barrage.getFromGrandLevel());
                    if (fromUser != null) {
                        chat.setFromUserName(fromUser.getNickname());
                        chat.setFromLevel(fromUser.getLevel());
                        chat.setFromGrandLevel(fromUser.getGrandLevel());
                    }
                    if (room.addChat(chat)) {
                        if (chatCallback != null) {
                            chatCallback.onNewChat(chat);
                        }
                    }
                }
                break;
        }
        // A ViewStub can be inflated only once, so the inflated layout is kept and reused on later
        // calls.
        if (controlLayout == null) {
            controlLayout = (BarrageControlLayout) inputStub.inflate();
            controlLayout.setOnBarrageListener(this);
        }
        controlLayout.startBarrage(barrage);
    }
}
