/*
 * Base activity for a room screen that hosts one of three room fragments, chosen by roomType (0
 * live broadcast, 1 chat room, 2 voice room), and routes EventBus events to them. Each
 * EventRoomMessage first goes to the fragment for the current roomType and then through
 * handleRoomMessage. That shared handler covers errors, SVGA gift animations, red-packet queueing
 * and rank dialogs, and kick-outs. Red packets are queued in the RoomViewModel and shown one at a
 * time: showNextRedPacket opens a rain dialog, and redRainEnded adds a chat tip, dismisses the
 * dialog and posts the next showNextRedPacket. Subclasses implement switchRoom and
 * handleErrorMessage and must assign liveRoom and the matching fragment before events arrive,
 * since many paths dereference them directly.
 */
package com.zalveren.miaolive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.activity.MobileActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.callback.RedRainListener;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RedPacketRank;
import com.zalveren.miaolive.model.RedPacketRanks;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SvgaPlayInfo;
import com.zalveren.miaolive.model.Tourist;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.AccountBind;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.model.event.EventRedPacket;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.KickOut;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.model.event.PlatformAccountBind;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.EndLiveFragment;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketDialogFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketRankDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomTouristLoginTipDialogFragment;
import com.zalveren.miaolive.ui.fragment.SVGAAnimFragment;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.WatchEndFragment;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;
import com.zalveren.miaolive.ui.view.RoomSlideLayout;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础房间界面
 *
 */
public abstract class BaseRoomActivity extends MobileActivity implements RedRainListener {

    /**
     * 0：普通直播，1：聊天室直播，2:语音聊天室
     */
    private int roomType;
    /**
     * Set from EventChangeRoom.getFromIdx() just before switchRoom is called, so a subclass can
     * read who triggered the room switch.
     */
    protected int transferUserIdx;
    /**
     * Holds the last rank dialog created by showRedPacketRanks; a new one is only created when no
     * fragment with that tag is present.
     */
    protected RedPacketRankDialogFragment rankDialogFragment;
    protected ArrayList<Anchor> anchorList;
    protected AlertDialog rechargeDialog;
    /**
     * Set true by onEvent(EventChangeRoom) before switchRoom runs; only setTransfering clears it.
     */
    protected boolean isTransfering;//是否在切换房间
    /**
     * Created in the constructor with the no-argument Handler, so it posts to the looper of the
     * thread that builds the activity; redRainEnded uses it to defer showing the next red packet.
     */
    protected Handler handler;
    protected RoomSlideLayout roomSlideLayout;
    /**
     * Set by showNextRedPacket and reset to null by dismissRedPacketRain.
     */
    protected RedPacketDialogFragment redPacketFragment;//红包雨

    /**
     * Owns the chat list, room users and red-packet queue; setRoomType, addPublicChat and the
     * event handlers call it without a null check.
     */
    protected RoomViewModel liveRoom;//房间信息

    /**
     * Only the fragment matching roomType receives dispatched events; the other two may stay null.
     */
    protected LiveBroadcastFragment liveBroadcastFragment;  //直播间
    protected ChatRoomFragment mChatChatRoomFragment; //聊天室
    protected VoiceFragment voiceFragment;          //语聊房

    public BaseRoomActivity() {
        this.roomType = 0;//默认为0
        this.anchorList = new ArrayList<>();
        this.isTransfering = false;
        this.handler = new Handler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the live broadcast fragment gets results forwarded here, and only while roomType is
        // 0.
        if (roomType == 0 && liveBroadcastFragment != null) {
            liveBroadcastFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so the @Subscribe handlers below receive events on the main
        // thread.
        eventBusRegister();
        StatusBarUtils.setTranslucentStatusBar(getWindow());
    }

    /**
     * Returns the message type used in handleRoomMessage to forward a gift that has no animation.
     * A code is chosen only when both roomType and its fragment match; for example, roomType 1
     * with mChatChatRoomFragment null falls through to 20951.
     */
    public int getBigGiftType() {
        if (liveBroadcastFragment != null && roomType == 0) {
            return 20951;
        } else if (mChatChatRoomFragment != null && roomType == 1) {
            return 30024;
        } else if (voiceFragment != null && roomType == 2) {
            return 31023;
        }
        return 20951;
    }

    /**
     * 房间切换的方法
     *
     * @param roomType       --  房间类型
     * @param contentAnchor -- 主播信息
     */
    public abstract void switchRoom(int roomType, Anchor contentAnchor);

    /**
     * 处理服务器返回的错误信息
     */
    public abstract void handleErrorMessage(Parameter parameter);

    public void setTransferUserIdx(int transferUserIdx) {
        this.transferUserIdx = transferUserIdx;
    }

    public int getTransferUserIdx() {
        return transferUserIdx;
    }


    /**
     * 关闭正在播放的红包雨
     */
    public void dismissRedPacketRain() {
        if (redPacketFragment != null) {
            // The rain view is released before the dialog is dismissed; state loss is allowed so
            // this still works after onSaveInstanceState, and the field is cleared so a second
            // call does nothing.
            redPacketFragment.releaseRainView();
            redPacketFragment.dismissAllowingStateLoss();
            redPacketFragment = null;
        }
    }

    //展示获得的红包rank
    private void showRedPacketRanks(RedPacketRanks packetRanks) {
        int index = packetRanks.getIndex();
        int ownCash = packetRanks.getOwnCash();
        ArrayList<RedPacketRank> ranks = packetRanks.getRanks();
        // Sorts in place using RedPacketRank's natural ordering, so the list is ordered before it
        // is put into the bundle.
        Collections.sort(ranks);

        // The packet index maps back to the chat that announced it, which supplies the sender's
        // name and photo; with no such chat nothing is shown.
        Chat packetChat = liveRoom.getUserIdxFromPacketIndex(index);
        if (null == packetChat) {
            return;
        }

        String packetNickName = packetChat.getFromUserName();
        String packetPhoto = packetChat.getFromHead();

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(RedPacketRankDialogFragment.class.getSimpleName());
        // A rank dialog already on screen blocks a new one; the incoming ranks are dropped, not
        // queued.
        if (fragment != null) {
            return;
        }

        rankDialogFragment = new RedPacketRankDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nickname", packetNickName);
        bundle.putString("photo", packetPhoto);
        bundle.putInt("red_packet_own_cash", ownCash);
        bundle.putInt("red_packet_index", index);
        // Each rank gets the photo of the matching current room user, or an empty string if that
        // user is no longer in the room.
        for (RedPacketRank rank : ranks) {
            int idx = rank.getUserIdx();
            RoomUser anchor = liveRoom.findRoomUserById(idx);
            rank.setPhoto(anchor != null ? anchor.getPhoto() : "");
        }
        bundle.putParcelableArrayList("red_packet_rank_list", ranks);
        rankDialogFragment.setArguments(bundle);
        rankDialogFragment.show(getSupportFragmentManager(), RedPacketRankDialogFragment.class.getSimpleName());
    }

    private void showNextRedPacket() {
        FragmentManager fm = getSupportFragmentManager();
        // While a rain dialog with this tag exists nothing happens; queued packets wait until
        // redRainEnded calls back in.
        Fragment fragment = fm.findFragmentByTag(RedPacketDialogFragment.class.getSimpleName());
        if (fragment != null) {
            return;
        }

        EventRedPacket eventRedPacket = liveRoom.getNextRedPacket();
        if (eventRedPacket == null) {
            return;
        }

        // In live broadcast mode the main dialog's top-layer dialogs are closed first, so they do
        // not cover the rain.
        if (liveBroadcastFragment != null && liveBroadcastFragment.getMainDialog() != null) {
            liveBroadcastFragment.getMainDialog().closeTopLayerDialogs();
        }

        RoomUser anchor = liveRoom.findRoomUserById(eventRedPacket.getIdx());
        if (anchor != null) {
            eventRedPacket.setNickname(anchor.getNickname());
            eventRedPacket.setPhoto(anchor.getPhoto());
            // The dialog is shown on whatever activity AppHolder reports as current, which need
            // not be this one; if that activity is not a FragmentActivity, no dialog is shown for
            // this packet.
            Activity activity = AppHolder.getInstance().getCurrentActivity();
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                redPacketFragment = RedPacketDialogFragment.newInstance(eventRedPacket);
                redPacketFragment.setRedRainCallback(this);
                redPacketFragment.show(fragmentActivity.getSupportFragmentManager(), RedPacketDialogFragment.class.getSimpleName());
            }

        } else {
            //如果该成员没在房间，则不显示红包，继续请求下一个
            showNextRedPacket();
        }
    }

    /**
     * 退出聊天室
     */
    public void closeChatRoom() {
        // Clears local room data, leaves the socket room with argument 1, and resets AppHolder's
        // room, anchor and chat-room state.
        liveRoom.clearRoomData();
        BaseSocket.getInstance().exitRoom(1);
        AppHolder.getInstance().setEnterRoom(false);
        AppHolder.getInstance().setCurrentAnchor(null);
        AppHolder.getInstance().setCurrentAnchorIdx(0);
        AppHolder.getInstance().setChatRoom(false);
    }

    /**
     * 处理房间UI更新
     */
    public void handlerUpdateRoomUI(int msgType, Object content) {

        // The live path calls getMainDialog() without a null check, so the broadcast fragment's
        // main dialog must already exist.
        if (liveBroadcastFragment != null && roomType == 0) {
            liveBroadcastFragment.getMainDialog().onRoomEvent(msgType, content);
        }

        if (mChatChatRoomFragment != null && roomType == 1) {
            mChatChatRoomFragment.onSeatUpdate(msgType, content);
        }
        if (voiceFragment != null && roomType == 2) {
            voiceFragment.dispatchEvent(msgType, content);
        }
    }

    /**
     * 添加公屏消息
     */
    public void addPublicChat(Chat chat) {
        // The UI is refreshed with event type 5 only when addChat returns true.
        if (liveRoom.addChat(chat)) {
            handlerUpdateRoomUI(5, chat);
        }
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
        // Mirrored into liveRoom, so liveRoom must be assigned before this is called.
        liveRoom.setRoomtype(roomType);
    }

    public int getRoomType() {
        return roomType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChangeRoom event) {
        // Switching is refused while the user is broadcasting, and in non-live rooms while the
        // current user is found among the room's anchors.
        if (liveRoom.isLive()) {
            ToastUtils.showResToast(R.string.live_no_skip);
            return;
        }
        if (liveRoom.roomType != 0 && liveRoom.getAnchorWithId(User.get().getIdx()) != null) {
            ToastUtils.showResToast(R.string.upmic_no_skip);
            return;
        }

        if(event == null){
            return;
        }

        isTransfering = true;
        transferUserIdx = event.getFromIdx();
        // The current roomType is passed on, not a type carried by the event.
        switchRoom(roomType, event.getAnchor());
    }

    /**
     * 接收房间消息
     *
     * @param event -- 事件总线传输过来的对象。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage event) {
        //分发事件给各个子Fragment。
        switch (roomType) {
            // The fragment for the active room type must be non-null here; every message reaches
            // it before the shared handling in handleRoomMessage.
            case 0:
                liveBroadcastFragment.onRoomMessage(event);
                break;
            case 1:
                mChatChatRoomFragment.onSeatUpdate(event.getMsgType(), event.getMsgContent());
                break;
            case 2:
                voiceFragment.dispatchEvent(event.getMsgType(), event.getMsgContent());
                break;
        }
        handleRoomMessage(event);
    }

    private void handleRoomMessage(EventRoomMessage event) {
        int msgtype = event.getMsgType();
        Object content = event.getMsgContent();

        switch (msgtype) {
            case 30011:
            case 31011:
                // Both error message types go to the subclass's handleErrorMessage.
                handleErrorMessage((Parameter) event.getMsgContent());
                break;
            case 20012:
                Parameter p = (Parameter) content;
                int key = (int) p.getFirst();

                // For 20012 the first value selects the action: 101 shows the second value as a
                // toast, 209 is ignored, and any other key goes to handleErrorMessage.
                if (key == 101) {
                    ToastUtils.showToast((String) p.getSecond());
                } else if (key != 209) {
                    handleErrorMessage((Parameter) content);
                }
                break;
            case 20909:
                SvgaPlayInfo playInfo = (SvgaPlayInfo) content;
                if (playInfo != null) {
                    Gift gift = new Gift();
                    gift.setGiftCartoon(playInfo.getSvgaurl());

                    //在聊天室播放特殊处理
                    if (roomType == 1) {
                        // In the chat room, type-5 content must be a JSON string with integer
                        // fromidx and toidx fields; these are copied onto the gift before the chat
                        // fragment plays the effect.
                        if (playInfo.getType() == 5) {
                            JsonObject mJsonObject = JsonParser.parseString(playInfo.getContent()).getAsJsonObject();
                            int fromIdx = mJsonObject.get("fromidx").getAsInt();
                            int toIdex = mJsonObject.get("toidx").getAsInt();
                            gift.setFromUserIdx(fromIdx);
                            gift.setToUserIdx(toIdex);
                        }
                        if (mChatChatRoomFragment != null) {
                            mChatChatRoomFragment.showGiftEffect(gift, null, null, true);
                        }
                    } else {
                        // Every room type other than the chat room plays the animation through
                        // showSVGAGift.
                        showSVGAGift(gift);
                    }
                }
                break;
            case 20043: {
                int type = getBigGiftType();
                Gift sendGift = (Gift) content;
                Gift gift;
                //平台礼物从本地礼物列表获取
                if (1 == sendGift.getnFromPlat()) {
                    int id = sendGift.getGiftId();
                    gift = GiftManager.getInstance().getGiftById(id);
                } else {
                    gift = new Gift();
                    gift.setName(sendGift.getName());
                    gift.setGiftCartoon(sendGift.getGiftCartoon());
                }
                if (gift == null) {
                    return;
                }
                // A non-empty cartoon plays as an SVGA animation with the resolved name; otherwise
                // the gift goes to the room fragment under the type from getBigGiftType.
                if (CommonUtils.isNotEmpty(gift.getGiftCartoon())) {
                    sendGift.setName(gift.getName());
                    sendGift.setGiftCartoon(gift.getGiftCartoon());
                    showSVGAGift(sendGift);
                } else {
                    handlerUpdateRoomUI(type, sendGift);
                }
                break;
            }
            case 30001:
                RedPacketRanks packetRanks = (RedPacketRanks) content;
                showRedPacketRanks(packetRanks);
                break;

            case 20040:
                // In live broadcast mode, red packets that arrive after the end fragment exists
                // are ignored.
                if (liveBroadcastFragment != null && liveBroadcastFragment.getEndFragment() != null && roomType == 0) {
                    return;
                }
                EventRedPacket eventRedPacket = (EventRedPacket) content;
                // Every packet is queued, but showNextRedPacket returns early while a rain is on
                // screen, so only the first renders now.
                liveRoom.addRedPacket(eventRedPacket);

                //只需要第一条渲染红包雨
                showNextRedPacket();

                break;
            case 20027: {
                KickOut kickOut = (KickOut) content;
                int fromIdx = kickOut.getFromIdx();
                int endIdx = kickOut.getKickOutIdx();
                // If the current user is the one kicked, the room is closed and the activity
                // finished; otherwise the UI refreshes with type 3 only when removeRoomUser
                // reports a removal.
                if (endIdx == User.get().getIdx()) {
                    closeRoom();
                    finish();
                } else {
                    if (liveRoom.removeRoomUser(endIdx)) {
                        KeyboardUtils.hideKeyboardForActivity(this);
                        handlerUpdateRoomUI(3, null);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void redRainEnded(EventRedPacket eventRedPacket) {
        if (eventRedPacket != null) {
            Chat tipsChat = new Chat(281);
            tipsChat.setFromUserIdx(eventRedPacket.getIdx());
            tipsChat.setFromHead(eventRedPacket.getPhoto());
            tipsChat.setFromUserName(eventRedPacket.getNickname());
            tipsChat.setRedPacketIndex(eventRedPacket.getIndex());
            String text = getString(R.string.packet_message, eventRedPacket.getNickname());
            tipsChat.setContent(text);
            addPublicChat(tipsChat);
        }
        dismissRedPacketRain();
        // Posted, not called directly: dismissAllowingStateLoss commits asynchronously, so a
        // direct call could still find the old dialog by tag and return.
        handler.post(this::showNextRedPacket);
    }

    @Override
    public void closeRedRain() {
        dismissRedPacketRain();
    }

    public void JumpToTouristBindPage() {
        // Adds the dialog through a transaction that allows state loss, with flagRoom set to true.
        final TouristBindDialogFragment dialog = new TouristBindDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("flagRoom", true);
        dialog.setArguments(bundle);
        fragmentTransaction.add(dialog, TouristBindDialogFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

        // The login click is routed through EventBus as PlatformAccountBind, which the handler
        // below turns into closeRoom plus logout.
        dialog.setLoginClickListener((view) -> EventBus.getDefault().post(new PlatformAccountBind()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlatformAccountBind event) {
        closeRoom();
        LoginController.getInstance(this).logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tourist tourist) {
        if (null == tourist) {
            return;
        }

        // Only tourists whose isBind() is true get the bind dialog.
        if (tourist.isBind()) {
            JumpToTouristBindPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountBind accountBind) {
        if (null == accountBind) {
            return;
        }

        final RoomTouristLoginTipDialogFragment tipDialogFragment = new RoomTouristLoginTipDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The login type from the event is passed to the tip dialog; its click listener closes the
        // room and logs the user out.
        bundle.putInt("loginType", accountBind.getLoginType());
        tipDialogFragment.setArguments(bundle);
        fragmentTransaction.add(tipDialogFragment, RoomTouristLoginTipDialogFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

        tipDialogFragment.setClickListener(view -> {
            closeRoom();
            LoginController.getInstance(this).logout();
        });
    }

    protected void online() {
        long enterTime = MmkvPrefs.getLong("enter_room_time", 0);
        // Stay time is measured from the stored enter_room_time; a non-positive result, such as a
        // clock set back, reports nothing.
        long playDuration = System.currentTimeMillis() - enterTime;
        if (playDuration <= 0) {
            return;
        }

        if (liveRoom == null) {
            return;
        }

        Anchor anchor = liveRoom.getAnchor();
        if (anchor == null) {
            return;
        }

        // The long duration is cast to int before it is reported, along with the user, room and
        // anchor ids.
        PromoStatsReporter.reportLiveLongerStay(this, User.get().getIdx(), anchor.getRoomId(), anchor.getUserIdx(),
                (int) playDuration);
    }

    public void setTransfering(boolean tansfer) {
        isTransfering = tansfer;
    }

    public boolean isTransfering() {
        return isTransfering;
    }

    /**
     * 显示动画礼物
     */
    public void showSVGAGift(Gift gift) {
        //结束页
        FragmentManager fragmentManager = getSupportFragmentManager();
        // No animation plays once either end page is present.
        Fragment endFragment = fragmentManager.findFragmentByTag(WatchEndFragment.class.getSimpleName());
        if (endFragment != null) {
            return;
        }
        endFragment = fragmentManager.findFragmentByTag(EndLiveFragment.class.getSimpleName());
        if (endFragment != null) {
            return;
        }
        //送给自己的礼物不管开关都要播放
        boolean isNobility = gift.getToUserIdx() == User.get().getIdx();
        //当开关关闭时,添加一条公屏消息
        if (liveRoom.isLive() && !isNobility && !MmkvPrefs.getBoolean("room_effects_switch", true)) {
            addPublicChat(new Chat(gift));
        } else {
            Fragment svgaFragment = fragmentManager.findFragmentByTag(SVGAAnimFragment.class.getSimpleName());
            // An existing animation fragment queues the gift itself; otherwise a new one is added
            // with commitNow, so a call right after this one finds it by tag.
            if (svgaFragment instanceof SVGAAnimFragment) {
                ((SVGAAnimFragment) svgaFragment).addGift(gift);
                return;
            }
            svgaFragment = SVGAAnimFragment.newInstance(gift);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.main_container, svgaFragment, SVGAAnimFragment.class.getSimpleName());
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * 关闭fragment
     */
    public void removeFragment(Fragment fragment) {
        // A null fragment is ignored, and nothing is committed once the manager is destroyed.
        if (fragment == null) return;
        FragmentManager manager = getSupportFragmentManager();
        if (!manager.isDestroyed()) {
            manager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    //关闭房间
    public void closeRoom() {
        // Defaults to showing the close page.
        closeRoom(true);
    }

    public void closeRoom(boolean showClosePage) {
        // Room type 0 delegates to the broadcast fragment, type 1 shows a toast and leaves the
        // chat room, and other types do nothing here.
        if (roomType == 0) {
            if (liveBroadcastFragment != null) {
                liveBroadcastFragment.closeRoom(showClosePage);
            }
        } else if (roomType == 1) {
            ToastUtils.showResToast(R.string.TT_live);
            closeChatRoom();
        }
    }

}
