/*
 * Sends gifts from the room's gift UI over the shared socket. It chooses between a firework, a
 * gift to oneself, a launch-packet dialog, a multi-recipient message and a single-recipient send,
 * based on gift id, room type and gift flags. Recipients come from an explicit id or from a passed
 * list, with the watched anchor as fallback, and each one is checked again against the room's
 * current users. After a non-package gift, the gift panel is told about the send, and a quick-send
 * panel, inflated lazily from a stub, starts its countdown for that gift. sendGiftWithPanel stores
 * the panel that later sends update.
 */
package com.zalveren.miaolive.ui.banner;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.LaunchPacketDialogFragment;
import com.zalveren.miaolive.ui.gift.GiftPanelView;
import com.zalveren.miaolive.ui.multiplayervideo.AbstractChatVideoRoom;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zalveren.struct.FixedString;

import java.util.ArrayList;

public class RoomGiftSender implements QuickSendPanelView.CountDownListener {

    /**
     * Set only by sendGiftWithPanel and kept for later sends; null until then.
     */
    private GiftPanelView giftPanel;
    /**
     * Inflated once from giftStub on the first non-package send, then reused.
     */
    private QuickSendPanelView quickSendGift;
    private final BaseRoom room;
    private final FragmentActivity activity;
    private final ViewStub giftStub;
    private final GiftPanelClickListener listener;

    public RoomGiftSender(GiftPanelClickListener giftSend, FragmentActivity activity, BaseRoom room, ViewStub giftLayout) {
        this.activity = activity;
        this.room = room;
        this.giftStub = giftLayout;
        this.listener = giftSend;
    }


    public QuickSendPanelView getQuickSendGift() {
        return quickSendGift;
    }

    /**
     * Returns true only when a visible panel was hidden, which also clears the room's panel-shown
     * flag; otherwise it returns false and changes nothing.
     */
    public boolean closeGiftPanel() {
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.hide();
            room.setGiftPanelShow(false);
            return true;
        }
        return false;
    }


    /**
     * Takes the same steps and gives the same result as closeGiftPanel.
     */
    public boolean dismissGiftPanel() {
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.hide();
            room.setGiftPanelShow(false);
            return true;
        }
        return false;
    }

    /**
     * 送出礼物
     *
     * @param identityId 接收用户id，为0时取列表中的用户
     * @param gift       礼物信息
     */
    public void sendGift(int identityId, Gift gift, ArrayList<RoomUser> list) {
        // A null gift sends nothing and touches no panel.
        if (gift == null) return;

        //放烟花
        if (gift.getGiftId() == 107) {
            // Gift 107 goes out as a firework, with type 3 in five-seat voice rooms and the room
            // type otherwise. It needs no recipient and skips all panel updates.
            int type = room.isRoomVoiceFive() ? 3 : room.roomType;
            BaseSocket.getInstance().sendFirework(room.getAnchor().getRoomId(),
                    room.getWatchAnchorId(), -1, type);
            return;
        }

        // In chat-video rooms, a gift whose id matches the room's own gift id is sent to the
        // current user instead of to anyone in the list.
        if (room instanceof AbstractChatVideoRoom && ((AbstractChatVideoRoom) room).getGiftId() == gift.getGiftId()) {
            sendGiftToSelf(gift);
            return;
        }
        // A null or empty list falls back to the watched anchor, who is appended to the caller's
        // list when one was passed. If the anchor is not found, nothing below runs.
        if (list == null || list.size() == 0) {
            RoomUser user = room.findAnchorById(room.getWatchAnchorId());
            if (user != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(user);
            }
        }

        if (list != null && list.size() != 0) {
            // Gift type 5 sends nothing here: it opens the launch-packet dialog and hides the gift
            // panel. The panel update and countdown below still run for a non-package gift.
            if (gift.getGiftType() == 5) {
                LaunchPacketDialogFragment launchPacketDialogFragment = new LaunchPacketDialogFragment();
                launchPacketDialogFragment.show(activity.getSupportFragmentManager(), "LaunchPacketDialogFragment");
                dismissGiftPanel();
                closeGiftPanel();
            } else {
                ArrayList<RoomUser> sendList = new ArrayList<>();
                // A non-zero identityId sends only to that user, and the list serves only as the
                // non-empty check. Otherwise each list entry is looked up again, and users no
                // longer in the room are dropped.
                if (identityId != 0) {
                    RoomUser roomUser = room.findRoomUserById(identityId);
                    if (roomUser != null) {
                        sendList.add(roomUser);
                    }
                } else {
                    for (RoomUser user : list) {
                        final RoomUser roomUser = room.findRoomUserById(user.getIdx());
                        if (roomUser != null) {
                            sendList.add(roomUser);
                        }
                    }
                }

                // If every recipient has left, a toast is shown and the method returns before
                // analytics, the panel update and the countdown.
                if (sendList.size() == 0) {
                    ToastUtils.showToastWithContext(activity, AppHolder.getInstance().getString(R.string.user_leave));
                    return;
                }

                // Non-zero room types send a non-package gift to all recipients in one message:
                // code 31024 for type 2 and 30034 otherwise, with the head URL as a 256-character
                // fixed string, the id count and the ids. Example: room type 1 with users 5 and 8
                // sends code 30034 with count 2 and ids [5, 8].
                if (room.roomType != 0 && !gift.isPackageGift()) {
                    ArrayList<Integer> idx = new ArrayList<>();
                    for (RoomUser user : sendList) {
                        idx.add(user.getIdx());
                    }

                    int mainCode = room.roomType == 2 ? 31024 : 30034;
                    BaseSocket.getInstance().sendMsg(mainCode, User.get().getIdx(),
                            gift.getGiftId(), gift.getCount(), gift.getGiftType(),
                            new FixedString(gift.getHeadUrl(), 256), idx.size(), idx);
                } else {
                    // Room type 0, or a package gift, goes to the first recipient only, with flag
                    // 2 for package gifts and 0 otherwise, plus that user's platform.
                    BaseSocket.getInstance().sendGift(sendList.get(0).getIdx(), gift.getGiftId(),
                            gift.getCount(), gift.getGiftType(), gift.isPackageGift() ? 2 : 0, sendList.get(0).getPlatform());
                }
                AnalyticsEvents.trackSendGift();
            }

            // Package gifts update neither the panel nor the quick-send countdown.
            if (!gift.isPackageGift()) {
                // In room type 0 the gift is also stored as a common gift for this user, with the
                // current time.
                if (room.roomType == 0 && giftPanel != null) {
                    LocalDataStore.getInstance(activity).saveCommonGift(User.get().getIdx(), gift.getGiftId(), System.currentTimeMillis());
                    giftPanel.onGiftSend(gift);
                }

                if (giftPanel != null) {
                    giftPanel.onGiftSend(gift);
                }

                // The quick-send panel starts hidden and reports the end of its countdown to this
                // object. With no stub it is never created, and the method ends at the next check.
                if (quickSendGift == null && giftStub != null) {
                    QuickSendPanelView quickSendGift = (QuickSendPanelView) giftStub.inflate();
                    quickSendGift.setGiftListener(listener);
                    quickSendGift.setVisibility(View.GONE);
                    quickSendGift.setCountDownListener(this);
                    this.quickSendGift = quickSendGift;
                }
                if (quickSendGift == null) return;
                quickSendGift.startCountDownTimer(gift);
            }
        }
    }

    /**
     * The panel stays stored after this call, so later plain sendGift calls update it too.
     */
    public void sendGiftWithPanel(int identityId, Gift gift, ArrayList<RoomUser> list, GiftPanelView giftPanelView) {
        giftPanel = giftPanelView;
        sendGift(identityId, gift, list);
    }


    /**
     * 送礼物到自己
     */
    public void sendGiftToSelf(Gift gift) {
        // Sends code 30034 with gift type 11, an empty head URL and a single recipient, the
        // current user.
        BaseSocket.getInstance().sendMsg(30034, User.get().getIdx(), gift.getGiftId(),
                gift.getCount(), 11, new FixedString("", 256), 1, User.get().getIdx());
    }

    /**
     * Nothing happens when the quick-send countdown ends.
     */
    @Override
    public void onCountDownFinish() {
    }
}
