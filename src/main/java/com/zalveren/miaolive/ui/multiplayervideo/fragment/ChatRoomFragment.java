/*
 * Runs the multi-seat video chat room screen: it watches room and seat state in a shared
 * RoomViewModel and SeatManager, and sends every numbered room message through onSeatUpdate to the
 * chat, gift, seat, firework and admin handlers. Taking a seat goes through several asynchronous
 * steps: a tap passes throttles and the free-room tip, checkPermissionAndUpMic checks hardware and
 * runtime permissions, upMicSelf opens the beauty panel, and its onUpMicClick sends the up-mic
 * request through requestUpMic. The server's answer comes back through the up-live observer, which
 * calls handleUpMic or downMic. pendingSeatIndex and pendingUpMicUser carry the chosen seat across
 * these steps. RTC engine callbacks switch to the UI thread before they touch seat views.
 * onDestroy leaves the room and resets the app-wide room flags and the SeatManager.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.rxjava.rxlife.RxLife;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.model.Anchor;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.dialogs.helper.PermissionHelper;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.PositionHolder;
import com.zalveren.miaolive.manager.PropManager;
import com.zalveren.miaolive.manager.UserListManager;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.manager.EmojiChatBuilder;
import com.zalveren.miaolive.manager.MountManager;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.BlindBoxDraw;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.ChatRoomFollowInfo;
import com.zalveren.miaolive.model.ExperienceInfo;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.FireworkFirecracker;
import com.zalveren.miaolive.model.FireworkTransfer;
import com.zalveren.miaolive.model.FreeShotBarrage;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.GiftRain;
import com.zalveren.miaolive.model.LuckyWin;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomHideInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventHideState;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.prop.UpdateProp;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.BindingPhoneDialogFragment;
import com.zalveren.miaolive.ui.fragment.FollowGiftTipDF;
import com.zalveren.miaolive.ui.fragment.InterceptGiftTipDF;
import com.zalveren.miaolive.ui.fragment.RoomCardDF;
import com.zalveren.miaolive.ui.fragment.TaskTotalDialogFragment;
import com.zalveren.miaolive.ui.fragment.UpLevelRewardDf;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.fragment.WebBottomDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebRechargeDialogFragment;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDrawDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxVM;
import com.zalveren.miaolive.ui.fragment.seat.VipSeatDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.RoomSettingActivity;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.ChatRoomNoticeDF;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.FreeUpMicTipDF;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.UpMicManagerDialog;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomNotice;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatVideoInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.EnterRoomResult;
import com.zalveren.miaolive.ui.multiplayervideo.model.LuckyBag;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrCancelUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrJoinHands;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrReCountDown;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrRoomSetting;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrSwitchVideo;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrTopPhotos;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrUpCountDown;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.multiplayervideo.model.RoomNotice;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrFreeUpPhone;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrRoomInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgMrUserCountdown;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatOperateAdmin;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatUpMic;
import com.zalveren.miaolive.ui.multiplayervideo.SeatManager;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelListener;
import com.zalveren.miaolive.ui.multiplayervideo.view.BarrageLuckBagLayout;
import com.zalveren.miaolive.ui.multiplayervideo.view.BeautySettingView;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomAnchorView;
import com.zalveren.miaolive.ui.banner.EnterMessageHandler;
import com.zalveren.miaolive.ui.view.AtEditText;
import com.zalveren.miaolive.ui.view.FireworkView;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftRainLayout;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zalveren.miaolive.ui.view.SbLayout;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowMountsEnterView;
import com.zalveren.miaolive.ui.voiceroom.model.AbstractRoomNotice;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceCapabilityUtils;
import com.zalveren.miaolive.util.ViewLayoutUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.SoundPlayer;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.struct.FixedString;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.mediaio.AgoraTextureView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields used here, such as giftPanel, anchorView, micManager, videoRenderer, seatInfos and
 * roomViewModel, are not declared in this class and so come from BaseChatVideoDfFragment.
 */
public class ChatRoomFragment extends BaseChatVideoDfFragment {


    /**
     * Obtained in onViewCreated, which also calls loadBoxes once each time a view is created.
     */
    private BlindBoxVM blindBoxViewModel;
    /**
     * Replaced by each BlindBoxDraw event; onDestroy dismisses it only if it is still showing.
     */
    private BlindBoxNewDrawDF blindBoxDrawDialog;

    /**
     * Holds only the dialog that the seat countdown creates, from onCountdownTick at tick 60; its
     * confirm and cancel handlers set it back to null, so a later 60 tick can create a new one.
     */
    private FreeUpMicTipDF freeUpMicTipDialog;
    /**
     * Stays null until the first quick send, when sendQuickGift reads it from quickSendController;
     * showGiftDetail skips the quick-gift preview while it is null.
     */
    private QuickSendPanelView quickSendGiftView;

    /**
     * 进房动画显示
     */
    private EnterMessageHandler enterRoomAnimator;

    /**
     * -1 means no specific seat was chosen. It is set together with pendingUpMicUser just before
     * checkPermissionAndUpMic and read later by upMicSelf and by the beauty panel's onUpMicClick,
     * which passes it to requestUpMic.
     */
    int pendingSeatIndex = -1;
    /**
     * The seat user tapped to start the up-mic flow, or a new RoomUser when no seat was chosen;
     * upMicSelf falls back to a new RoomUser if this is null.
     */
    RoomUser pendingUpMicUser;

    /**
     * The 60-second wait timer that runs while this user is queued for a seat. It is disposed when
     * the user gets a seat, cancels, or the timer is restarted.
     */
    private Disposable upMicCountdownSubscription;
    /**
     * The 100 ms delayed action of a seat up-chat tap. Each new tap disposes the pending one, so a
     * burst of taps runs the action only once.
     */
    private Disposable upMicClickSubscription;
    /**
     * Final and updated in place by EventHideState events, so the VipSeatDialogFragment that
     * receives it sees later changes.
     */
    private final RoomHideInfo hideInfo = new RoomHideInfo();

    /**
     * The returned instance has no arguments bundle. onCreate assigns roomViewModel and
     * enterRoomAnimator only when arguments exist, so a caller must set arguments before the
     * fragment is attached.
     */
    public static ChatRoomFragment newInstance() {
        return new ChatRoomFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the method returns here, and roomViewModel and enterRoomAnimator are
        // not assigned in this method.
        if (getArguments() == null) return;
        // Scoping to the activity gives every fragment of the same activity one shared
        // RoomViewModel instance.
        roomViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
        enterRoomAnimator = new EnterMessageHandler(getActivity(), roomViewModel, ChatRoomFragment.this);
    }

    @Override
    public void onDestroy() {
        // Views and effects are cleaned first. GiftRecipientManager is released next, and
        // exitChatRoom runs last because it clears the view model data that the earlier steps may
        // still read.
        super.onDestroy();
        // The mount-entry view is inflated from a ViewStub only when someone first enters with a
        // mount, so it may still be null here.
        if (mountsEnterView != null) {
            mountsEnterView.destroy();
            mountsEnterView.removeAllViews();
        }
        if (taskEntrance != null) {
            taskEntrance.stopTaskAnimation();
        }
        if (blindBoxDrawDialog != null && blindBoxDrawDialog.isShowing()) {
            blindBoxDrawDialog.dismiss();
        }

        // Stops the firework sound and hides the effect image. This requires rootView to still
        // contain iv_firework_effect.
        clearFireworkEffect();

        GiftRecipientManager.release();
        exitChatRoom();
    }


    /**
     * The time of the last click that throttleClick accepted. Starting at 0 lets the first click
     * always pass, because any current time minus 0 is far above 500 ms.
     */
    private long lastClickTime = 0L;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomViewModel.getFollowState();
        // The background is loaded here only if a room picture is already known. Otherwise the
        // follow-info observer loads it when the info arrives.
        if (roomViewModel.getRoomPic() != null) {
            loadRoomBackground(roomViewModel.getRoomPic());
        }
        blindBoxViewModel = getViewModel(BlindBoxVM.class);
        blindBoxViewModel.loadBoxes();
    }


    /**
     * Used only from onDestroy. It stops the sound player and clears the firework image so the
     * animation does not keep running after the fragment is gone.
     */
    private void clearFireworkEffect() {
        SoundPlayer.stopPlayer();
        PhotoView effect = rootView.findViewById(R.id.iv_firework_effect);
        effect.setImageDrawable(null);
        effect.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHideState state) {
        // Index 0, 1 and 2 each pick one flag. Any other value, including a negative one, updates
        // allEnterState. For example, index 1 changes only selfEnterState and leaves the other
        // three flags as they were.
        int operateType = state.getIndex();

        if (operateType == 0) {
            hideInfo.setSelfRoomState(state.isSelfRoomState());
        } else if (operateType == 1) {
            hideInfo.setSelfEnterState(state.isSelfEnterState());
        } else if (operateType == 2) {
            hideInfo.setAllRoomState(state.isAllRoomState());
        } else {
            hideInfo.setAllEnterState(state.isAllEnterState());
        }
    }

    // ----------------[View Init]----------------


    @Override
    protected void initRoomViews() {
        // 1. 座位状态观察
        SeatManager.getInstance().getSeatListLiveData().observe(getViewLifecycleOwner(), seatInfoList -> {
            // Seat updates that arrive before the gift panel exists are dropped, including the
            // setAnchorList call, so the panel gets the seat list only from a later emission.
            if (giftPanel == null) {
                return;
            }
            // haveUpMic starts true and stays true only when every seat's user idx is 0, that is,
            // when no seat is occupied. For example, seats with idx 0,0,0 give true, and 0,42,0
            // give false.
            boolean haveUpMic = true;
            for (VideoChatSeatInfo info : seatInfoList) {
                if (info.getUser().getIdx() != 0) {
                    haveUpMic = false;
                }
            }
            // When the recipient mode is 0 or 1, the view model reports nobody on the mic, and all
            // seats are empty, the current user becomes the gift recipient. If the user is not
            // found in the room list, only the panel's send-user display is refreshed.
            if ((GiftRecipientManager.getInstance().getMode() == 0 || GiftRecipientManager.getInstance().getMode() == 1)
                    && !roomViewModel.isHavaUpMic() && haveUpMic) {
                RoomUser roomUser = roomViewModel.findRoomUserById(User.get().getIdx());
                if (roomUser != null) {
                    GiftRecipientManager.getInstance().setModeTwoUser(roomUser);
                }
                giftPanel.updateSendUser();
            }
            giftPanel.setAnchorList(seatInfoList);
        });

        roomViewModel.getIsUpLiveData().observe(getViewLifecycleOwner(), upLiveInfo -> {
            if (upLiveInfo.isUp()) {
                // The current user's own up-mic succeeded: the button is enabled again, its icon
                // switches to the adjustment icon, the wait countdown stops, and handleUpMic puts
                // the local preview on the seat with audio on.
                if (upLiveInfo.getToUseridx() == User.get().getIdx()) {
                    upRoomIcon.setEnabled(true);
                    upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.adjustment));
                    if (upMicCountdownSubscription != null) {
                        upMicCountdownSubscription.dispose();
                    }
                    handleUpMic(upLiveInfo.getIndex(), upLiveInfo.isUp(), ((VideoChatUpMic) upLiveInfo).isShowVideo(), true);
                } else {
                    // For another user's up-mic, only VideoChatUpMic values update the view. The
                    // user is marked audio-on and gets a video tile or a voice tile at their
                    // nIndex, depending on isShowVideo.
                    if (upLiveInfo instanceof VideoChatUpMic) {
                        RoomUser roomUser = roomViewModel.getAnchorWithId(upLiveInfo.getToUseridx());
                        if (roomUser != null) {
                            roomUser.setAudioOn(true);
                            if (((VideoChatUpMic) upLiveInfo).isShowVideo()) {
                                anchorView.upMicItemView(roomUser.getnIndex(), null, roomUser, null);
                            } else {
                                anchorView.voiceView(roomUser.getnIndex(), null, roomUser);
                            }
                        }
                    }
                }
            } else {
                // The current user's own down-mic: the beauty panel is closed first, the up button
                // gets back its normal icon, downMic releases the local video, and the beauty view
                // is reset through setStatue(true).
                if (upLiveInfo.getToUseridx() == User.get().getIdx()) {
                    hideBeautyPanel();
                    upRoomIcon.setEnabled(true);
                    upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_up_room));
                    downMic(upLiveInfo.getIndex());
                    beautySettingView.setStatue(true);
                } else {
                    // For other users only the tile at the given index is cleared. No local media
                    // state changes.
                    anchorView.downMicItemView(upLiveInfo.getIndex());
                }
            }
        });

        roomViewModel.getmTotalNum().observe(getViewLifecycleOwner(), totalNum -> {
            // The total user count is stored in selectIndex. getSeatIndex returns it, and it is
            // passed to galleryAdapter and VipSeatDialogFragment.
            selectIndex = totalNum;
            followCount.setText(getString(R.string.room_people, NumberFormatUtil.formatCount(getActivity(), totalNum.intValue())));
        });
        roomViewModel.getUpCountDown().observe(getViewLifecycleOwner(), countDown -> {
            anchorView.statTime(countDown.getNCountDown());
            anchorView.cashNotify(countDown);
        });

        // Observed with the fragment itself as the owner, not getViewLifecycleOwner() like the
        // observers above, so this observation follows the fragment's lifecycle.
        roomViewModel.getUpMicList().observe(this, list -> {
            // Every entry in the queue that matches the current user disables the up button, shows
            // the waiting icon, and restarts the 60-second countdown.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIdx() == User.get().getIdx()) {
                    upRoomIcon.setEnabled(false);
                    upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.upmic_wait));
                    startUpMicCountdown();
                }
            }
            // The queue reminder shows only when the queue is not empty, maoliaoIcon is visible
            // (refreshManagerViews shows it only for managers), and the user's level is not 130.
            if (list.size() > 0 && maoliaoIcon.getVisibility() == View.VISIBLE && User.get().getLevel() != 130) {
                upMicRemindIcon.setVisibility(View.VISIBLE);
            } else {
                upMicRemindIcon.setVisibility(View.GONE);
            }
            // While the up-mic manager dialog is open, the reminder stays hidden whatever the
            // checks above decided.
            if (upMicManagerDialog != null && upMicManagerDialog.isShowing()) {
                upMicRemindIcon.setVisibility(View.GONE);
            }
        });

        // A change in the fan set is passed to the anchor view, the gift panel and micManager. The
        // set itself is not read.
        FansManager.getInstance().getFansLiveData().observe(getViewLifecycleOwner(), this::onFollowStateChanged);
        roomViewModel.getRoomFollowInfo().observe(getViewLifecycleOwner(), info -> {
            // followState 1 hides the follow button. The text and background are still switched to
            // the unfollow style, so they are already set if the button is shown again.
            if (info.followState == 1) {
                followText.setVisibility(View.GONE);
                followText.setText(R.string.user_dialog_unfollow);
                followText.setBackgroundResource(R.drawable.bg_room_head_unfollow);
            } else {
                followText.setVisibility(View.VISIBLE);
                followText.setText(R.string.user_dialog_follow);
                followText.setBackgroundResource(R.drawable.bg_room_head_follow);
            }

            // The picture is reapplied when the view model has none, or when the new picture
            // differs from the one last stored as anchorHead's tag. When the view model has no
            // picture, the tag is not read at all. The room name and watched anchor id are updated
            // only together with the picture.
            if (TextUtils.isEmpty(roomViewModel.getRoomPic()) || !info.getRoomPic().equals(anchorHead.getTag().toString())) {
                anchorHead.setTag(info.getRoomPic());
                roomViewModel.setRoomPic(info.getRoomPic());
                anchorHead.setImage(info.getRoomPic());
                loadRoomBackground(info.getRoomPic());
                roomViewModel.setRoomName(info.getRoomName());
                roomViewModel.setWatchAnchorId(info.getUseridx());
            }
        });

        // Each non-null notice becomes its own CHAT_ROOM_NOTICE chat line. The line holds the room
        // name, a <br> break, and then the notice text.
        roomViewModel.getChatRoomNoticeMutableLiveData().observe(getViewLifecycleOwner(), chatRoomNotice -> {
            if (chatRoomNotice != null) {
                Chat chat = new Chat();
                chat.setType(Chat.CHAT_ROOM_NOTICE);
                chat.setContent(roomViewModel.getRoomName() + "<br>" + chatRoomNotice.getNotice());
                addChatMessage(chat);
            }
        });
    }

    /**
     * Resets the pending state to "no specific seat, new user" before checking permissions, so a
     * seat chosen earlier is not reused.
     */
    protected void requestUpMicFlow() {
        pendingUpMicUser = new RoomUser();
        pendingSeatIndex = -1;
        checkPermissionAndUpMic();
    }
    // ----------------[View Actions]----------------

    @Override
    public void showGiftDetail(Gift gift) {
        // The quick-gift preview appears only after a quick send has created quickSendGiftView.
        if (quickSendGiftView != null) {
            quickSendGiftView.showQuickGift(gift);
        }
        if (giftChannel != null) {
            // The screen Y of the gift channel is read 100 ms later so the layout can settle
            // first. showSbLayout later uses the stored viewMode as the start position of its
            // animation.
            giftChannel.postDelayed(() -> viewMode = ViewLayoutUtils.getViewScreenY(giftChannel), 100L);
        }
    }

    @Override
    public void onWinEffectShown(GiftChannelLayout s) {
        // Unlike showGiftDetail, the Y position is read right away, and the SbLayout animation
        // then starts from it.
        giftChannel = s;
        viewMode = ViewLayoutUtils.getViewScreenY(s);
        showSbLayout();
    }

    @Override
    public int getSeatIndex() {
        // Returns selectIndex, which the total-count observer sets to the room's user count.
        return selectIndex;
    }

    @Override
    public int getRoomState() {
        // Returns the free barrage count that message 20902 sets for type 1.
        return freeBarrageCount;
    }


    @Override
    public RoomUser getSelectedUser() {
        // atUser is set by onUserExit and onUserKick when a user is mentioned in the input.
        return atUser;
    }

    // ----------------[Gift & Luck Bag]----------------
    @Override
    public void refreshGifts() {
        // Opens the level reward dialog through the parent fragment manager with mode 0.
        // showUpLevelReward uses the child manager with mode 1.
        new UpLevelRewardDf().loadRewards(getParentFragmentManager(), 0);
    }

    // ----------------[MICROPHONE MANAGEMENT]------------------------------------------
    final void checkPermissionAndUpMic() {
        if (roomViewModel.findAnchorById(User.get().getIdx()) == null) {
            // isHtcDevice needs the matching brand, DeviceUtils.isHtcD10w and API 23 or higher at
            // the same time.
            boolean isHtcDevice = "htc".equals(Build.BRAND) && DeviceUtils.isHtcD10w()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

            if ("vivo".equals(Build.BRAND) || "OPPO".equals(Build.BRAND)
                    || "Meizu".equals(Build.BRAND) || isHtcDevice
                    || "Meitu".equals(Build.BRAND) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // For the isHtcDevice case only the camera is probed. Every other matching brand,
                // and every pre-M device, must pass both the microphone and the camera probe.
                if (isHtcDevice) {
                    if (!DeviceCapabilityUtils.isCameraAvailable()) {
                        PermissionHelper.showPermissionDialog(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null);
                        return;
                    }
                } else if (!DeviceCapabilityUtils.isMicrophoneAvailable() || !DeviceCapabilityUtils.isCameraAvailable()) {
                    PermissionHelper.showPermissionDialog(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null);
                    return;
                }
            }
        }

        PermissionBuilder builder = com.permissionx.guolindev.PermissionX.init(this).permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // PermissionX shows a dialog explaining the reason after a denial, and a dialog that sends
        // the user to settings when it can no longer ask in the app. Both use the same explanation
        // and button strings as the probe dialog.
        builder.onExplainRequestReason((scope, deniedList) ->
                scope.showRequestReasonDialog(deniedList, getString(R.string.live_permission_explanation), getString(R.string.ok), getString(R.string.cancel)));
        builder.onForwardToSettings((scope, deniedList) ->
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_setting), getString(R.string.ok), getString(R.string.cancel)));
        // Partial grants are treated as failure: the toast appears and upMicSelf is not called.
        builder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                upMicSelf();
            } else {
                ToastUtils.showResToast(R.string.no_permission);
            }
        });
    }

    @Override
    public void onMicToggle() {
        // Does nothing unless the current user holds a seat with audio on; then it calls
        // muteLocalAudio(false). onRefresh below is the same but passes true.
        RoomUser roomUser = roomViewModel.findAnchorById(User.get().getIdx());
        if (roomUser != null) {
            if (roomUser.isAudioOn()) {
                muteLocalAudio(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        RoomUser roomUser = roomViewModel.findAnchorById(User.get().getIdx());
        if (roomUser != null) {
            if (roomUser.isAudioOn()) {
                muteLocalAudio(true);
            }
        }
    }

    private void updatePropNum(UpdateProp updateProp) {
        // The PropManager count is updated before the gift panel, so the panel refresh sees the
        // new values.
        PropManager.getInstance(getActivity()).applyPropUpdate(updateProp);
        if (giftPanel != null) {
            giftPanel.updatePropNum(updateProp);
        }
    }

    /**
     * Managers always see maoliaoIcon, and the reminder shows only while the up-mic queue has
     * entries. Everyone else loses both icons. handleAdminChange calls this after the current
     * user's manager status changes.
     */
    private void refreshManagerViews() {
        List<RoomUser> upMicList = roomViewModel.getUpMicList().getValue();
        if (User.get().isManager()) {
            maoliaoIcon.setVisibility(View.VISIBLE);
            if (upMicList != null && upMicList.size() > 0) {
                upMicRemindIcon.setVisibility(View.VISIBLE);
            } else {
                upMicRemindIcon.setVisibility(View.GONE);
            }
        } else {
            maoliaoIcon.setVisibility(View.GONE);
            upMicRemindIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onGuideFinished() {
        setBottomMarginMode(4);
        if (giftPanel != null && giftPanel.getVisibility() == View.VISIBLE) {
            hideGiftPanel();
        } else {
            // When opening, if the recipient mode is 0 or 1 and nobody is on the mic, the current
            // user is chosen as recipient so the panel has a target.
            if (GiftRecipientManager.getInstance().getMode() == 0 || GiftRecipientManager.getInstance().getMode() == 1) {
                if (!roomViewModel.isHavaUpMic()) {
                    RoomUser roomUser = roomViewModel.findRoomUserById(User.get().getIdx());
                    if (roomUser != null) {
                        GiftRecipientManager.getInstance().setModeTwoUser(roomUser);
                    }
                }
            }
            giftPanel.show();
            roomViewModel.setGiftPanelShow(true);
            giftPanel.updateSendUser();
            // If the gift selected when the panel opens has id 1500, the blind box controller is
            // shown too. selectGift checks the same id.
            if (giftPanel.selectCurrentGift() != null &&
                    giftPanel.selectCurrentGift().getGiftId() == 1500) {
                if (blindBoxController != null) {
                    blindBoxController.show();
                }
            }
        }
    }

    // ----------------[Follow]----------------
    private void onFollowStateChanged(Set<FansManager.FanPair> chatRoomIds) {
        if (anchorView != null) {
            anchorView.followNotify();
        }
        if (giftPanel != null) {
            giftPanel.followNotify();
        }
        if (micManager != null) {
            micManager.refreshPopupData();
        }
    }


    @Override
    public void onCardGiftClick(Gift gift) {
        if (gift == null) {
            return;
        }
        RoomUser roomUser = roomViewModel.findRoomUserById(gift.getFromUserIdx());
        if (roomUser == null) {
            ToastUtils.showToast(getString(R.string.user_leave));
        } else {
            onSeatAction(roomUser.getIdx());
        }
    }

    @Override
    public void onGiftClicked(Gift gift) {
        if (gift == null) {
            return;
        }
        // The MMKV flag defaults to true and is set to false before the dialog is shown, so the
        // tip appears at most once per install, even if showing it fails.
        if (MmkvPrefs.getBoolean("InterceptGiftTipDF", true)) {
            MmkvPrefs.putBoolean("InterceptGiftTipDF", false);
            InterceptGiftTipDF tipDialog = InterceptGiftTipDF.newInstance(gift);
            tipDialog.setListener(this);
            tipDialog.showDialog(getChildFragmentManager());
        }
    }

    @Override
    public void onGiftSelected(Gift gift) {
        if (gift == null) {
            return;
        }
        // The same show-once rule as onGiftClicked, with its own key, so each of the two tips
        // appears once.
        if (MmkvPrefs.getBoolean("FollowGiftTipDF", true)) {
            MmkvPrefs.putBoolean("FollowGiftTipDF", false);
            FollowGiftTipDF tipDialog = FollowGiftTipDF.newInstance(gift);
            tipDialog.setListener(this);
            tipDialog.showDialog(getChildFragmentManager());
        }
    }

    // ----------------[Quick Send]----------------
    private void sendQuickGift(Gift gift) {
        // The current recipients are copied into a new list before sending. With no recipients
        // nothing is sent and quickSendGiftView is left as it was.
        ArrayList<RoomUser> selectedRoomUsers = new ArrayList<>();
        selectedRoomUsers.addAll(GiftRecipientManager.getInstance().getCurrentUsers());
        if (!selectedRoomUsers.isEmpty()) {
            quickSendController.sendGiftWithPanel(0, gift, selectedRoomUsers, giftPanel);
            quickSendGiftView = quickSendController.getQuickSendGift();
        }
    }
    // ---------------[FIREWORK]------------------------------

    private void showFireworkBox() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The box is placed at random: the left margin (stored in y) is in [0, screenWidth -
        // 170dp), and the top margin (yint) is in [100dp, screenHeight - 280dp). For example, on
        // 1080x2160 px at density 3 the left margin is in [0, 570) and the top margin in [300,
        // 1320).
        int top = DeviceUtils.dp2px(100.0F);
        int height = DeviceUtils.getScreenHeight(activity) - DeviceUtils.dp2px(280.0F);
        int displayWidth = DeviceUtils.getScreenWidth(activity) - DeviceUtils.dp2px(170.0F);

        int y = (int) (Math.random() * displayWidth);
        int yint = (int) (Math.random() * (height - top)) + top;

        // The ViewStub can be inflated only once. After that sideLayout is reused, and later calls
        // only move it.
        if (this.sideLayout == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_firework_box);
            if (viewStub != null) {
                sideLayout = (RelativeLayout) viewStub.inflate();
            }
        }

        if (sideLayout == null) return;

        // The cast requires the box's parent to be a RelativeLayout. The same holds for the coin
        // below.
        RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) sideLayout.getLayoutParams();
        imageViewLayoutParams.setMargins(y, yint, 0, 0);
        sideLayout.setLayoutParams(imageViewLayoutParams);
        sideLayout.setVisibility(View.VISIBLE);

        sideLayout.setOnClickListener(this);
        // The coin is placed 29dp right of and 16dp below the box's corner. It stays invisible
        // until playFireworkAnim shows it.
        View coinLayout = rootView.findViewById(R.id.iv_firework_coin);
        RelativeLayout.LayoutParams coinLayoutParams = (RelativeLayout.LayoutParams) coinLayout.getLayoutParams();
        coinLayoutParams.setMargins(y + DeviceUtils.dp2px(29.0F), yint + DeviceUtils.dp2px(16.0F), 0, 0);
        coinLayout.setLayoutParams(coinLayoutParams);
        coinLayout.setVisibility(View.INVISIBLE);
    }

    private void hideFireworkBox() {
        if (sideLayout != null) {
            sideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Calls showGiftEffect with currentUser false, so a gift passed here also adds a chat line.
     */
    private void showSvgaAnim(@Nullable Gift gift, @Nullable LuckyBag bag, @Nullable MrJoinHands joinHands) {
        showGiftEffect(gift, bag, joinHands, false);
    }

    protected void setRedDotVisible(boolean isVisible) {
        propRemindIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Type 273 never reaches the main chat: it is dropped when the sender is in UserListManager, a
     * sender 0 becomes the system name addressed to the current user, and the chat then goes to
     * micManager through case 7. Type 272 is dropped if the sender left the room, and otherwise is
     * filled from the room user list. Type 278 becomes the watch reward banner through case 11.
     * All other types go to addChatMessage.
     */
    private void handleChatMessage(Chat chat) {
        int chatType = chat.getType();
        User user = User.get();
        if (chatType == 273) {
            if (UserListManager.getInstance().containsUser(chat.getFromUserIdx())) {
                return;
            }
            if (chat.getFromUserIdx() == 0) {
                chat.setFromUserName(getString(R.string.system_name));
                chat.setToUserIdx(user.getIdx());
            }
            onSeatUpdate(7, chat);
            return;
        }
        if (chatType == 272) {
            RoomUser roomUser = roomViewModel.findRoomUserById(chat.getFromUserIdx());
            if (roomUser == null) {
                return;
            }
            chat.setFromUserName(roomUser.getNickname());
            chat.setFromLevel(roomUser.getLevel());
            chat.setFromGrandLevel(roomUser.getGrandLevel());
            chat.setPotential(roomUser.getPotential());
            chat.setStarLevel(roomUser.getStarLevel());
            chat.setIsNewUser(roomUser.getIsNewUser());
        }

        if (chatType == 278) {
            onSeatUpdate(11, chat);
        } else {
            addChatMessage(chat);
        }
    }


    private void showUpLevelReward() {
        if (getActivity() != null) {
            new UpLevelRewardDf().loadRewards(getChildFragmentManager(), 1);
        }
    }

    private void updateItemLocations() {
        // Copies each seat item's on-screen position and size into seatInfos. A seat whose item
        // view is null keeps its old values. seatInfos must be non-null and at least as long as
        // the loop runs.
        for (int i = 0; i < seatInfos.size(); i++) {
            View item = anchorView.getItem(i);
            if (item != null) {
                int[] location = new int[2];
                item.getLocationOnScreen(location);
                seatInfos.get(i).setXLocation(location[0]);
                seatInfos.get(i).setYLocation(location[1]);
                seatInfos.get(i).setWidth(item.getWidth());
                seatInfos.get(i).setHeight(item.getHeight());
            }
        }
    }


    private void notifyGiftPackage() {
        // While the panel is showing, the package is refreshed right away. Otherwise the static
        // PropManager.downloading flag is set, which message 20702 also sets.
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.notifyPackage();
        } else {
            PropManager.downloading = true;
        }
    }

    public void addEmojiChat(Emoji emoji) {
        // The sender may not be in the room list, in which case null is passed to the builder. A
        // null result from the builder adds nothing.
        RoomUser roomUser = roomViewModel.findRoomUserById(emoji.getFromIdx());
        Chat chat = EmojiChatBuilder.getInstance().buildEmojiChat(emoji, roomUser);
        if (chat != null) {
            addChatMessage(chat);
        }
    }

    public void addChatMessage(Chat chat) {
        // Only chats that the view model accepts trigger case 5, which inserts the line into the
        // adapter. A chat refused by addChat causes no UI update.
        if (roomViewModel.addChat(chat)) {
            onSeatUpdate(5, chat);
        }
    }

    /**
     * 根据index请求座位
     */
    private void requestUpMic(int index, boolean isShowVideo, RoomUser mPendingUser) {
        // Returns at once with a "seats full, please wait" toast when no seat is free.
        if (!anchorView.isHaveEmptyMic()) {
            ToastUtils.showToast("麦位已满,请等待~");
            return;
        }
        // Users with led 100 or 50 get the "joining the mic" toast. All others get the "applying
        // to join" toast.
        if (User.get().getLed() != 100 && User.get().getLed() != 50) {
            ToastUtils.showToast("正在申请上麦");
        } else {
            ToastUtils.showToast("正在上麦");
        }
        // Message 30015 carries the current user as both sender and target, the seat index (-1
        // when no seat was chosen), 1 or 0 for video, a zero, a 32-byte empty FixedString, and a
        // final zero.
        BaseSocket.getInstance().sendMsg(30015,
                User.get().getIdx(),
                User.get().getIdx(),
                index,
                isShowVideo ? 1 : 0,
                0,
                new FixedString("", 32),
                0);
    }

    private void prepareView() {
        // Each call replaces videoView with a new view, so a preview left from an earlier seat is
        // not reused.
        videoView = createVideoView();
    }

    /**
     * seatInfos is taken from anchorView and walked in parallel with the server's anchor list, so
     * it must be at least as long. A seat that is now empty (idx 0) but held the current user
     * calls downMic. Each seat then gets the new user and a voice or video tile that follows
     * bShowVideo.
     */
    private void refreshAnchorList() {
        seatInfos = anchorView.getDataList();
        List<RoomUser> anchorList = roomViewModel.getAnchorList();
        for (int i = 0; i < anchorList.size(); i++) {
            RoomUser roomUser = anchorList.get(i);
            RoomUser user = seatInfos.get(i).getUser();
            if (roomUser.getIdx() == 0 && user.getIdx() == User.get().getIdx()) {
                downMic(i);
            }
            seatInfos.get(i).setUser(roomUser);
            if (roomUser.bShowVideo == 0 && roomUser.getIdx() != 0) {
                anchorView.voiceView(roomUser.nIndex, null, roomUser);
            } else if (roomUser.bShowVideo == 1 && roomUser.getIdx() != 0) {
                anchorView.upMicItemView(roomUser.nIndex, null, roomUser, null);
            }
            // For the current user's own seat, the up-mic icon and local video mode are restored
            // and the audio state is applied to the tile. If the seat has no surface yet, the
            // renderer is paused and handleUpMic rebuilds the preview; otherwise only the mute
            // state is applied.
            if (roomUser.getIdx() == User.get().getIdx()) {
                upRoomIcon.setEnabled(true);
                upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.adjustment));
                enableLocalVideo(beautySettingView.getViewType());
                boolean audioOn = roomUser.isAudioOn();
                roomUser.setAudioOn(audioOn);
                anchorView.notifyIsVoice(i, audioOn);
                if (!anchorView.isHavaSurface(roomUser.getnIndex())) {
                    if (videoRenderer.isEnabled()) {
                        videoRenderer.pause();
                    }
                    handleUpMic(roomUser.nIndex, true, beautySettingView.getViewType(), audioOn);
                } else {
                    muteLocalAudio(audioOn);
                }
                // Message 30029 tells the server the seat index and the current video flag (1 or
                // 0) from the beauty view.
                BaseSocket.getInstance().sendMsg(30029, roomUser.nIndex, beautySettingView.getViewType() ? 1 : 0);
            }
        }
        anchorView.notifyCrown();
        // Seat positions are recorded 500 ms later, after the new tiles have been laid out.
        anchorView.postDelayed(this::updateItemLocations, 500L);
    }

    private void showAnchorCard(int index, RoomUser user) {
        // hideBeautyPanel returns true when it closed an open panel. The tap then only closes the
        // panel and opens no card.
        if (hideBeautyPanel()) {
            return;
        }
        // A placeholder user (idx 0 or below) while the current user holds no seat gets a live
        // camera preview in the beauty panel. In every other case the panel shows without a
        // preview.
        if (user != null && user.getIdx() <= 0 && roomViewModel.findAnchorById(User.get().getIdx()) == null) {
            prepareView();
            if (videoRenderer != null) {
                videoRenderer.resume();
                beautySettingView.show(index, user, videoView, videoRenderer.getResolution());
            }
        } else {
            beautySettingView.show(index, user);
        }
    }


    private void upMicSelf() {
        // A user who already holds a seat reopens their own seat's panel. Otherwise the pending
        // seat and user are used, with a new RoomUser when no user is pending.
        RoomUser roomUser = roomViewModel.findAnchorById(User.get().getIdx());
        if (roomUser != null) {
            showAnchorCard(roomUser.nIndex, roomUser);
        } else {
            showAnchorCard(pendingSeatIndex, pendingUpMicUser != null ? pendingUpMicUser : new RoomUser());
        }
    }

    private void startUpMicCountdown() {
        if (upMicCountdownSubscription != null) {
            upMicCountdownSubscription.dispose();
        }
        // intervalRange(1, 60, 0, 1 s) emits 1 at once and then one value per second, so 60
        // arrives about 59 s after the start. RxLife.toMain delivers on the main thread and stops
        // with the fragment's lifecycle.
        upMicCountdownSubscription = Observable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .to(RxLife.toMain(this))
                .subscribe(second -> {
                    // At the last value the up button becomes usable again, as if the request had
                    // expired.
                    if (second == 60L) {
                        upRoomIcon.setEnabled(true);
                        upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_up_room));
                        if (upMicCountdownSubscription != null) {
                            upMicCountdownSubscription.dispose();
                        }
                    }
                });
    }

    /**
     * 防抖
     */
    private boolean throttleClick() {
        // Clicks within 500 ms of the last accepted click are refused, and only accepted clicks
        // move the timestamp. Taps at 0, 300 and 600 ms give pass, refuse, pass, because 600 - 0 >
        // 500.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 500L) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    @Override
    public void onClear() {
        AtEditText atEditText = rootView.findViewById(R.id.edit_input);
        if (atEditText == null) {
            return;
        }
        // Removes every '@' in the input, not only the first. requireNonNull throws if the
        // EditText returns null text.
        atEditText.setText(Objects.requireNonNull(atEditText.getText()).toString().replace("@", ""));
    }

    @Override
    public void showEmpty() {
        // Tourists are sent to the account-binding flow. Others get the phone-binding tip if
        // shouldShowBindTip allows it, otherwise the recharge screen: an activity in one app
        // package variant, a web dialog in all the others.
        if (User.get().isTourist()) {
            showTouristBind();
        } else {
            if (shouldShowBindTip()) {
                new BindingPhoneDialogFragment().showDialog(getChildFragmentManager());
            } else if (AppPackageUtils.isMoreInLiveApp()) {
                startActivity(RechargeH5Activity.getIntent(getActivity()));
            } else {
                WebRechargeDialogFragment.newInstance(getActivity()).showDialog(getChildFragmentManager());
            }
        }
    }

    private void sendFireworkReward(Firework firework) {
        if (firework == null) return;
        // The signed text is "P:<pos>U:<fromIdx>R:<roomId>" plus a fixed suffix, for example
        // "P:3U:1001R:2002…". Locale.ENGLISH keeps the digits ASCII. getCurrentAnchor() must be
        // non-null.
        String secret = DigestUtil.digest(String.format(Locale.ENGLISH, "P:%dU:%dR:%dYOUR_FIREWORK_SALT",
                firework.getPos(), firework.getFromIdx(), AppHolder.getInstance().getCurrentAnchor().getRoomId()));
        // If digesting fails, no reward request is sent and no animation plays.
        if (secret == null) {
            return;
        }
        // The digest string is sent as bytes in the platform's default charset, together with the
        // firework's index.
        BaseSocket.getInstance().getFireworkReward(firework.getIndex(), secret.getBytes());
        playFireworkAnim();
    }


    private void playFireworkAnim() {
        if (sideLayout == null) return;
        // The box drawable must be an AnimationDrawable. Its frames start together with the coin
        // flight.
        AnimationDrawable mBoxDrawable = (AnimationDrawable) ((ImageView) sideLayout.findViewById(R.id.iv_firework_box)).getDrawable();
        mBoxDrawable.start();
        ImageView mIvGift = rootView.findViewById(R.id.iv_gift);
        View coin = rootView.findViewById(R.id.iv_firework_coin);
        coin.setVisibility(View.VISIBLE);
        float startX = coin.getLeft();
        // The coin flies from its own position to 7dp right of the gift icon's left edge and to
        // 3dp below the bottom bar's top. Both moves are relative translations from 0.
        float endX = mIvGift.getLeft() + DeviceUtils.dp2px(7.0F);
        float startY = coin.getTop();
        float endY = bottomFrame.getTop() + DeviceUtils.dp2px(3.0F);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(coin, "TranslationX", 0.0F, endX - startX);
        animatorX.setDuration(100L);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        // Each 100 ms run repeats 11 more times, 12 runs in all, so the coin flies about 1.2 s
        // before the end listener fires.
        animatorX.setRepeatCount(11);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(coin, "TranslationY", 0.0F, endY - startY);
        animatorY.setDuration(100L);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(11);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the coin and box are hidden, and setVisible(true, true) makes the
                // drawable start again from its first frame.
                mBoxDrawable.setVisible(true, true);
                coin.setVisibility(View.GONE);
                sideLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showFireworkEffect(Object firework) {
        PhotoView effect = rootView.findViewById(R.id.iv_firework_effect);
        effect.setVisibility(View.VISIBLE);
        File cacheFile = FileUtils.getCacheFile(getActivity(), "big_gift");
        File file = new File(cacheFile, "10107.webp");
        String filePath;
        // A cached big_gift/10107.webp is used when it exists as a regular file. Otherwise the
        // image is loaded from the server URL.
        if (file.exists() && file.isFile()) {
            filePath = "file://" + file.getAbsolutePath();
        } else {
            filePath = ServerUrls.getResUrl("/Gift/firework_anim.webp");
        }
        effect.setImage(filePath);
        // Case 40004 ends the countdown and hides the box. When the sound finishes, case 40005
        // shows the reward box and closes the description, so the box appears only after the
        // sound.
        onSeatUpdate(40004, firework);
        SoundPlayer.play(getActivity(), false, R.raw.yanhua, () -> {
            effect.setVisibility(View.GONE);
            onSeatUpdate(40005, null);
        });
    }

    @Override
    public void sendGift(Gift gift) {
        // Every gift sent through this path goes to the current recipients of
        // GiftRecipientManager.
        sendQuickGift(gift);
    }

    private void handleUpMic(int position, boolean isUpMic, boolean isVideo, boolean audioOn) {
        // A down request only calls downMic. An up request stops with a "cannot take the mic"
        // toast when anchorView refuses.
        if (isUpMic) {
            if (!anchorView.isCanUpMic()) {
                ToastUtils.showToast("不能上麦");
                return;
            }
            hideBeautyPanel();
            // The current user's seat entry must already exist, because setAudioOn is called on it
            // without a null check.
            RoomUser roomUser = roomViewModel.getAnchorWithId(User.get().getIdx());
            // A new video view is created and the renderer resumed before the tile gets the view,
            // so the tile never shows a stale surface.
            prepareView();
            videoRenderer.resume();
            muteLocalAudio(audioOn);
            roomUser.setAudioOn(audioOn);
            if (isVideo) {
                anchorView.upMicItemView(position, videoView, roomUser, videoRenderer.getResolution());
                enableLocalVideo(true);
            } else {
                anchorView.voiceView(position, videoView, roomUser);
                enableLocalVideo(false);
            }
            // Local video is turned on last, after the tile and the video mode are in place.
            toggleLocalVideo(isUpMic);
        } else {
            downMic(position);
        }
    }

    private void downMic(int position) {
        // The local video is stopped before the tile is cleared. Setting videoView to null makes
        // the next up-mic create a new view. videoRenderer must be non-null.
        toggleLocalVideo(false);
        videoRenderer.pause();
        anchorView.downMicItemView(position);
        videoView = null;
    }

    private void handleAdminChange(VideoChatOperateAdmin operateAdmin) {
        // Without a view model the event is posted again on the default EventBus and nothing else
        // is done here.
        if (roomViewModel == null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(operateAdmin);
            return;
        }
        RoomUser roomUser = roomViewModel.findRoomUserById(operateAdmin.getToUserIDx());
        if (roomUser != null) {
            // led 50 marks a manager and 0 a normal user. If the target already has that value,
            // the method returns here and the anchor entry at the end is not updated either.
            int led = operateAdmin.isManager() ? 50 : 0;
            if (roomUser.getLed() == led) {
                return;
            }
            roomUser.setLed(led);
            // When the target is the current user, the global User led, the toast, and the manager
            // icons change. A removal also clears the up-mic queue user.
            if (roomUser.getIdx() == User.get().getIdx()) {
                User.get().setLed(operateAdmin.isManager() ? 50 : 0);
                int tipRes;
                if (operateAdmin.isManager()) {
                    tipRes = R.string.mutli_room_manager;
                } else {
                    roomViewModel.clearUpMicUser();
                    tipRes = R.string.mutli_room_cancel_manager;
                }
                ToastUtils.showResToast(tipRes);
                refreshManagerViews();
            } else if (User.get().getIdx() == operateAdmin.getFromUserIDx()) {
                RoomUser targetUser = roomViewModel.findRoomUserById(operateAdmin.getToUserIDx());
                if (targetUser != null) {
                    int tipRes = operateAdmin.isManager() ? R.string.mutli_manager : R.string.mutli_cancel_manager;
                    ToastUtils.showToast(AppHolder.getInstance().getString(tipRes, targetUser.getNickname()));
                } else {
                    ToastUtils.showResToast(operateAdmin.isManager() ? R.string.mutli_set_ok : R.string.mutli_cancel_ok);
                }
            }
        }
        // The seated copy of the user holds its own led, so it is updated separately from the
        // room-list copy.
        RoomUser anchorUser = roomViewModel.findAnchorById(operateAdmin.getToUserIDx());
        if (anchorUser != null) {
            anchorUser.setLed(!operateAdmin.isManager() ? 0 : 50);
        }
    }

    /**
     * 处理房间消息
     *
     * @param chatId  消息类型
     * @param content 数据
     */
    @Override
    public void onSeatUpdate(int chatId, Object content) {
        // One dispatcher for all room events. Small ids such as 3, 5, 7, 11, 33 and 34 are also
        // posted from inside this class. Most cases cast content without checking, so a content of
        // the wrong type throws ClassCastException.
        switch (chatId) {
            case 5:
                refreshChatUnread(content);
                return;
            case 7:
                // Requires micManager to be non-null. The chat goes only to the mic manager's
                // view, not to the main list.
                micManager.onChatReceived((Chat) content);
                return;
            case 11:
                if (!(content instanceof Chat)) return;
                showWatchReward(((Chat) content).getContent());
                return;
            case 13: {
                // The VIP entry animation uses the full-screen ViewStub, which EnterMessageHandler
                // receives together with the chat adapter.
                RoomUser enterUser = (RoomUser) content;
                ViewStub viewStub = rootView.findViewById(R.id.vs_full_enter);
                enterRoomAnimator.showVipEnter(viewStub, enterUser, chatAdapter);
                return;
            }
            case 15:
                if (!(content instanceof String)) return;
                micManager.sendText((String) content);
                return;
            case 33: {
                // Mode 33 removes the "below the anchor view" rule (subject 0) and fixes the
                // message list at 100dp above the bottom bar.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageRecycler.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.layout_bottom);
                layoutParams.height = DeviceUtils.dp2px(100.0F);
                messageRecycler.setLayoutParams(layoutParams);
                return;
            }
            case 34: {
                // Mode 34 attaches the list below the anchor view again but does not reset the
                // height, so a 100dp height set by mode 33 stays.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageRecycler.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.chat_room_anchor_view);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.layout_bottom);
                messageRecycler.setLayoutParams(layoutParams);
                return;
            }
            case 1070:
                handleAdminChange((VideoChatOperateAdmin) content);
                return;
            case 1071: {
                ChatRoomNotice chatRoomNotice = (ChatRoomNotice) content;
                // postValue reaches the notice observer in initRoomViews, which adds the notice to
                // the chat.
                roomViewModel.getChatRoomNoticeMutableLiveData().postValue(chatRoomNotice);
                return;
            }
            case 1072: {
                MrRoomSetting mrRoomSetting = (MrRoomSetting) content;
                // The setting is applied only after the enter-room result has set the entered
                // flag. Earlier settings are dropped.
                if (AppHolder.getInstance().isEnterRoom()) {
                    roomViewModel.setMrRoomSetting(mrRoomSetting);
                }
                return;
            }
            case 3119:
                notifyGiftPackage();
                return;
            case 10001:
                // Sets the given user as recipient and then toggles the panel. If the panel is
                // already open, onGuideFinished hides it.
                GiftRecipientManager.getInstance().setModeTwoUser((RoomUser) content);
                onGuideFinished();
                return;
            case 20007:
            // Both ids carry a Chat and share the type-based routing in handleChatMessage.
            case 30023:
                handleChatMessage((Chat) content);
                return;
            case 20014: {
                LuckyWin luckyWin = (LuckyWin) content;
                giftControlLayout.addLuckyWin(luckyWin);
                return;
            }
            case 20039: {
                Barrage barrage = (Barrage) content;
                // Barrages linked to a game id or game name are skipped. A null barrage still
                // reaches showBarrage.
                if (barrage != null && (barrage.getGameId() > 0 || CommonUtils.isNotEmpty(barrage.getGameName()))) {
                    return;
                }
                barrageController.showBarrage(barrage, chatAdapter);
                return;
            }
            case 20047: {
                ExperienceInfo experienceInfo = (ExperienceInfo) content;
                // The level reward dialog and the package refresh happen only for a level-up to
                // grade 10 or lower.
                if (experienceInfo.isUpLevel() && experienceInfo.getGradeLevel() <= 10) {
                    showUpLevelReward();
                    notifyGiftPackage();
                }
                return;
            }
            case 20701:
                if (!(content instanceof UpdateProp)) return;
                updatePropNum((UpdateProp) content);
                return;
            case 20702:
                setRedDotVisible(true);
                PropManager.downloading = true;
                return;
            case 20902: {
                FreeShotBarrage shotBarrage = (FreeShotBarrage) content;
                // Type 1 sets this user's free barrage count, which getRoomState returns. Type 2
                // sets the PositionHolder count. Every other type sets the PositionHolder index
                // from the broadcast count. The input hint is refreshed in all cases.
                if (shotBarrage.getType() == 1) {
                    freeBarrageCount = shotBarrage.getFSBLeft();
                } else if (shotBarrage.getType() == 2) {
                    PositionHolder.getInstance().setCount(shotBarrage.getFSBLeft());
                } else {
                    PositionHolder.getInstance().setIndex(shotBarrage.getBroadcastFsbLeft());
                }
                if (chatInputManager != null) {
                    chatInputManager.refreshHint();
                }
                return;
            }
            case 20910:
                addEmojiChat((Emoji) content);
                return;
            case 30000:
                refreshShareTask();
                return;
            case 30003: {
                EnterRoomResult result = (EnterRoomResult) content;
                int ret = result.getRet();
                // Result 1 marks the app as inside a chat room. Results 2 and 4 show the error and
                // close the activity. Any other result shows the error and stays.
                if (ret == 1) {
                    AppHolder.getInstance().setChatRoom(true);
                    AppHolder.getInstance().setEnterRoom(true);
                } else if (ret == 2 || ret == 4) {
                    ToastUtils.showToast(result.getSzError());
                    getActivity().finish();
                } else {
                    ToastUtils.showToast(result.getSzError());
                }
                return;
            }
            case 30004: {
                ChatVideoInfo chatVideoInfo = (ChatVideoInfo) content;
                roomViewModel.initAnchorList(chatVideoInfo);
                channelName = roomViewModel.getChannelId();
                // seatInfos is null until the first refreshAnchorList, so the engine starts and
                // joins only on the first seat info that has a channel. Later 30004 messages only
                // refresh seats.
                if (seatInfos == null && channelName != null) {
                    startEngine();
                    setProfileAndJoin(roomViewModel.getFrame(), roomViewModel.getBitrate());
                }
                refreshAnchorList();
                enableAudioVolumeIndication(true);
                return;
            }
            case 30006:
                // The current user's own entry is handled 300 ms later. Other users' entries are
                // handled at once.
                if (content instanceof RoomUser && ((RoomUser) content).getIdx() == User.get().getIdx()) {
                    Observable.timer(300L, TimeUnit.MILLISECONDS)
                            .to(RxLife.toMain(this))
                            .subscribe(tick -> enterRoomAnimator.handleEnter(content));
                    return;
                }
                enterRoomAnimator.handleEnter(content);
                return;
            case 30007:
                roomViewModel.addRoomUser((RoomUser) content);
                // Adding the user triggers case 3 with the same user, which refreshes the list and
                // plays any mount entry.
                onSeatUpdate(3, content);
                return;
            case 30008:
                roomViewModel.getmTotalNum().postValue((Integer) content);
                return;
            case 30016: {
                List<RoomUser> micList = (List<RoomUser>) content;
                roomViewModel.setUpMicList(micList);
                return;
            }
            case 30017: {
                MrCancelUpPhone cancelUpPhone = (MrCancelUpPhone) content;
                roomViewModel.setCancleUpMicUser(cancelUpPhone);
                // When the cancelled request is the current user's, the icon resets at once, the
                // button is enabled after 200 ms, and the wait countdown stops.
                if (User.get().getIdx() == cancelUpPhone.getNUserIdx()) {
                    upRoomIcon.postDelayed(() -> upRoomIcon.setEnabled(true), 200L);
                    upRoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_up_room));
                    if (upMicCountdownSubscription != null) {
                        upMicCountdownSubscription.dispose();
                    }
                }
                return;
            }
            case 30018: {
                VideoChatDownMic inviteMic = (VideoChatUpMic) content;
                // The invite dialog appears only when the current user is the target and is still
                // in the room, and only if the inviter is known.
                if (inviteMic.getToUseridx() == User.get().getIdx()
                        && roomViewModel.findRoomUserById(inviteMic.getToUseridx()) != null) {
                    RoomUser inviter = roomViewModel.findRoomUserById(inviteMic.getFromIdx());
                    if (inviter == null) {
                        return;
                    }
                    showMicInviteDialog(inviter, inviteMic.getIndex());
                }
                return;
            }
            case 30019: {
                VideoChatUpMic upMic = (VideoChatUpMic) content;
                // Both this case and 30021 pass the change to userUpPhone. This one also removes
                // the user from the pending queue.
                roomViewModel.userUpPhone(upMic);
                roomViewModel.setCancleUpMicUser(upMic);
                return;
            }
            case 30020: {
                VideoChatSwitchAudio switchAudio = (VideoChatSwitchAudio) content;
                onSwitchAudio(switchAudio);
                return;
            }
            case 30021: {
                VideoChatDownMic downMic = (VideoChatDownMic) content;
                roomViewModel.userUpPhone(downMic);
                return;
            }
            case 30022:
                roomViewModel.setReceiveTime((MrUpCountDown) content);
                return;
            case 30024: {
                Gift gift = (Gift) content;
                roomViewModel.addReceiveGift(gift, roomViewModel.roomType);
                return;
            }
            case 30025: {
                MrReCountDown reCountDown = (MrReCountDown) content;
                roomViewModel.setUpCountDown(reCountDown.getNCountDown());
                return;
            }
            case 30026: {
                int index = (Integer) content;
                // The content is a seat index. Only a successful removal refreshes the list, and
                // it passes null, so showMountsEnter plays nothing.
                if (roomViewModel.removeRoomUser(index)) {
                    onSeatUpdate(3, null);
                }
                return;
            }
            case 30027:
                roomViewModel.setUpMicUser((RoomUser) content);
                return;
            case 30029: {
                MrSwitchVideo mrSwitchVideo = (MrSwitchVideo) content;
                int nSwitch = mrSwitchVideo.getStatus();
                int nIndex = mrSwitchVideo.getNIndex();
                // nIndex must be a valid seat index. When the seat holds the current user, the
                // local video follows the new switch value (1 = on).
                VideoChatSeatInfo seatInfo = anchorView.getDataList().get(nIndex);
                seatInfo.getUser().setbShowVideo(nSwitch);
                anchorView.notifyItem(nIndex, nSwitch);
                if (seatInfo.getUser().getIdx() == User.get().getIdx()) {
                    enableLocalVideo(nSwitch == 1);
                }
                return;
            }
            case 30030: {
                LuckyBag luckyBag = (LuckyBag) content;
                showSvgaAnim(null, luckyBag, null);
                // Besides the animation, the sender's gift package is refreshed. This requires
                // giftPanel to be non-null.
                if (User.get().getIdx() == luckyBag.getFromUser().getIdx()) {
                    giftPanel.notifyPackage();
                }
                return;
            }
            case 30031:
                showSvgaAnim(null, null, (MrJoinHands) content);
                return;
            case 30032: {
                MrTopPhotos mrTopPhotos = (MrTopPhotos) content;
                anchorView.notifyTopPhotos(mrTopPhotos);
                return;
            }
            case 30033:
                getActivity().finish();
                return;
            case 30035: {
                TgMrRoomInfo tgMrRoomInfo = (TgMrRoomInfo) content;
                // Messages about other rooms are ignored.
                if (tgMrRoomInfo.getNRoomId() == roomViewModel.getRoomId()) {
                    roomViewModel.setMutiPlayRoomType(tgMrRoomInfo.getNRoomType(), tgMrRoomInfo.getNGiftId());
                }
                return;
            }
            case 30036: {
                TgMrFreeUpPhone mrFreeState = (TgMrFreeUpPhone) content;
                if (mrFreeState.getNUseridx() == User.get().getIdx()) {
                    roomViewModel.setFreeCount(mrFreeState.getNCount());
                }
                return;
            }
            case 30037: {
                TgMrUserCountdown countDown = (TgMrUserCountdown) content;
                // The consumption countdown reaches the seat views 200 ms later.
                anchorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anchorView.notifyConsumTime(countDown);
                    }
                }, 200L);
                return;
            }
            case 40000:
                // Cases 40000 to 40003 do nothing while roomActivity reports a transfer in
                // progress.
                if (roomActivity != null && roomActivity.isTransfering()) {
                    return;
                }
                showFireworkTransfer((FireworkTransfer) content);
                return;
            case 40001:
                if (roomActivity != null && roomActivity.isTransfering()) {
                    return;
                }
                if (fireworkView != null) {
                    fireworkView.closeTransfer();
                }
                return;
            case 40002:
                if (roomActivity != null && roomActivity.isTransfering()) {
                    return;
                }
                // After the countdown starts, control falls through into 40003, which hides the
                // gift panel and goes on only if the same content is also a Firework.
                if (!(content instanceof FireworkFirecracker)) {
                    return;
                }
                if (fireworkView != null) {
                    fireworkView.startCountDown((FireworkFirecracker) content);
                }
                // 继续执行烟花说明的处理
            case 40003:
                if (roomActivity != null && roomActivity.isTransfering()) {
                    return;
                }
                hideGiftPanel();
                if (!(content instanceof Firework)) {
                    return;
                }
                if (fireworkView == null) {
                    return;
                }
                // The firework is also stored in the firework field, which the box click later
                // passes to sendFireworkReward.
                fireworkView.showFireworkDesc(firework = (Firework) content);
                showFireworkEffect(firework);
                return;
            case 40004:
                // Posted by showFireworkEffect at the start of the effect: the countdown ends and
                // any old box is hidden.
                if (fireworkView == null) {
                    return;
                }
                fireworkView.endCountDown();
                hideFireworkBox();
                return;
            case 40005:
                // Posted when the firework sound finishes: a new box is placed at random before
                // the description closes.
                showFireworkBox();
                if (fireworkView == null) {
                    return;
                }
                fireworkView.closeFireworkDesc();
                return;
            case 40006:
                hideFireworkBox();
                return;
            case 10001000: {
                MrUpCountDown mrUpCountDown = (MrUpCountDown) content;
                roomViewModel.initUpCountDown(mrUpCountDown);
                return;
            }
            case 30005000:
                roomViewModel.initChatRoomUserList((List<RoomUser>) content);
                return;
            case 20700:
            case 30024000: {
                // Gifts whose sender, receiver or room anchor is missing are dropped. Names,
                // levels and the avatar are filled from the room list. Id 20700 marks a package
                // gift.
                Gift giftMessage = (Gift) content;
                RoomUser fromUser = roomViewModel.findRoomUserById(giftMessage.getFromUserIdx());
                RoomUser toUser = roomViewModel.findRoomUserById(giftMessage.getToUserIdx());
                Anchor anchor = roomViewModel.getAnchor();
                if (fromUser == null || toUser == null || anchor == null) {
                    return;
                }
                giftMessage.setFromName(fromUser.getNickname());
                giftMessage.setFromLevel(fromUser.getLevel());
                giftMessage.setFromGrandLevel(fromUser.getGrandLevel());
                giftMessage.setHeadUrl(fromUser.getPhoto());
                giftMessage.setToName(toUser.getNickname());
                if (chatId == 20700) {
                    giftMessage.setPackageGift(true);
                }
                // Animated gifts go to the SVGA queue, which also adds the chat line. All other
                // gifts go to the gift channel layout.
                if (giftMessage.isSvgaGift()) {
                    showSvgaAnim(giftMessage, null, null);
                    return;
                }
                giftControlLayout.addGift(giftMessage);
                return;
            }
            case 30038:
                // After updating the manager views and the VIP count, control falls through into
                // case 3, which casts the same content to RoomUser.
                updateManagerVisibility();
                onlineNum.setText(getString(R.string.vip_online, roomViewModel.getVipRoomUserList().size()));
                // 继续刷新在线用户
            case 3: {
                RoomUser enterUser = (RoomUser) content;
                if (galleryAdapter != null) {
                    // The current user's own entry is shown 300 ms later, matching the delay in
                    // case 30006. Others update the gallery at once.
                    if (enterUser != null && enterUser.getIdx() == User.get().getIdx()) {
                        Observable.timer(300L, TimeUnit.MILLISECONDS)
                                .to(RxLife.toMain(this))
                                .subscribe(tick -> {
                                    galleryAdapter.updateUsers(roomViewModel.getRoomUserList(), selectIndex);
                                });
                    } else {
                        galleryAdapter.updateUsers(roomViewModel.getRoomUserList(), selectIndex);
                    }
                }
                showMountsEnter(enterUser);
                if (roomViewModel.getVipRoomUserList() != null) {
                    onlineNum.setText(getString(R.string.vip_online, roomViewModel.getVipRoomUserList().size()));
                }
                return;
            }
            default:
                return;
        }
    }

    public void showGiftEffect(@Nullable Gift gift, @Nullable LuckyBag luckyBag, @Nullable MrJoinHands megSend, boolean currentUser) {
        // The target id comes from the gift's receiver, the lucky bag's sender, or the join-hands
        // anchor, in that order. With none of them the method returns.
        int userId;
        VideoChatSeatInfo toUser = null;
        boolean isSelf = false;
        if (gift != null) {
            userId = gift.getToUserIdx();
            // seatInfos must already be set by case 30004. Only a positive receiver id can match a
            // seat.
            for (VideoChatSeatInfo seatInfo : seatInfos) {
                if (gift.getToUserIdx() > 0 && gift.getToUserIdx() == seatInfo.getIdx()) {
                    toUser = seatInfo;
                    break;
                }
            }
            isSelf = gift.getToUserIdx() == User.get().getIdx();
            // Only gifts not sent by the current user add a chat line here.
            if (!currentUser) {
                addChatMessage(new Chat(gift));
            }
        } else if (luckyBag != null) {
            userId = luckyBag.getFromUser().getIdx();
        } else if (megSend != null) {
            userId = megSend.getAnchorIdx();
        } else {
            return;
        }
        boolean isOnMic = roomViewModel.getAnchorWithId(userId) != null;

        FragmentManager parentFragmentManager = getParentFragmentManager();
        // Effects play when the room is not live, when the gift is for the current user, or when
        // the room_effects_switch setting (default true) is on.
        if (!roomViewModel.isLive() || isSelf || MmkvPrefs.getBoolean("room_effects_switch", true)) {
            // An existing animation fragment gets the new effect in its queue, so only one such
            // fragment is added to main_container.
            Fragment fragment = parentFragmentManager.findFragmentByTag(SVGAAnimVideoChatFragment.class.getSimpleName());
            if (fragment instanceof SVGAAnimVideoChatFragment) {
                ((SVGAAnimVideoChatFragment) fragment).enqueueGift(gift, luckyBag, isOnMic, toUser, megSend);
                return;
            }
            SVGAAnimVideoChatFragment videoChatFragment = SVGAAnimVideoChatFragment.newInstance(gift, luckyBag, isOnMic, toUser, megSend);
            // The first lucky bag barrage inflates the luck bag layout from its ViewStub. Later
            // ones reuse it.
            videoChatFragment.setLuckyBagListener(bag -> {
                if (luckBagLayout == null) {
                    ViewStub viewStub = rootView.findViewById(R.id.barrage_luck_bag);
                    if (viewStub != null) {
                        luckBagLayout = (BarrageLuckBagLayout) viewStub.inflate();
                    }
                }
                if (luckBagLayout != null) {
                    luckBagLayout.showBarrage(bag);
                }
                return null;
            });
            FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.main_container, videoChatFragment, SVGAAnimVideoChatFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
    }

    public void onItemSelected(int position) {
        // The position is ignored; every selection opens the watched anchor's card.
        openWatchAnchorCard();
    }


    public void onItemLongPressed(int position) {
        //用户主页
        getActivity().startActivity(UserCenterActivity.getIntent(getActivity(), position));
    }

    private void showWatchReward(String intro) {
        // The ViewStub inflates only on the first call. Later calls find no stub and reuse
        // bottomPanel.
        ViewStub viewStub = rootView.findViewById(R.id.vs_room_watch_reward);
        if (viewStub != null) {
            bottomPanel = (LinearLayout) viewStub.inflate();
        }
        if (bottomPanel == null) return;

        bottomPanel.setVisibility(View.VISIBLE);
        TextView mTvRewardName = bottomPanel.findViewById(R.id.tv_reward);
        mTvRewardName.setText(intro);
        // The banner hides 10 s after each call. The timer stops with the fragment's lifecycle.
        Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(tick -> {
                    bottomPanel.setVisibility(View.GONE);
                });
    }

    private void exitChatRoom() {
        // The server is told first. Then the room flags, view model data, current anchor and seat
        // manager are reset.
        BaseSocket.getInstance().exitRoom(1);
        AppHolder.getInstance().setChatRoom(false);
        roomViewModel.clearRoomData();
        AppHolder.getInstance().setEnterRoom(false);
        AppHolder.getInstance().setCurrentAnchor(null);
        AppHolder.getInstance().setCurrentAnchorIdx(0);
        SeatManager.getInstance().reset();
    }

    private void showSbLayout() {
        // Inflated once. Each call starts the animation from the last stored viewMode.
        ViewStub viewStub = rootView.findViewById(R.id.vs_sb_layout);
        if (viewStub != null) {
            sbLayout = (SbLayout) viewStub.inflate();
        }
        if (sbLayout == null) {
            return;
        }
        sbLayout.startSbAnim(viewMode);
    }

    private void showFireworkTransfer(FireworkTransfer firworkTrans) {
        // The firework view is inflated once, and its clicks open the action for the clicked user.
        if (fireworkView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_firework_view);
            if (viewStub != null) {
                fireworkView = (FireworkView) viewStub.inflate();
                fireworkView.setOnFireworkClickListener(this::onSeatAction);
            }
        }

        if (fireworkView == null) return;
        // fromIdx -1 adds no chat line. Otherwise an accepted line is inserted into the adapter
        // directly, not through case 5.
        if (firworkTrans.getFromIdx() != -1) {
            Chat chat = new Chat(firworkTrans);
            if (roomViewModel.addChat(chat)) {
                if (chatAdapter != null) {
                    chatAdapter.insertMainMessage();
                }
            }
        }
        fireworkView.openTransfer(firworkTrans);
    }

    private void showMountsEnter(RoomUser roomUser) {
        if (roomUser == null) return;
        // Users whose level and invisible bits mark them hidden get no entry animation.
        boolean isHide = RoomVisibility.isBit3OrBit1Set(roomUser.getLevel(), roomUser.getInvisible());
        if (isHide) return;
        if (mountsEnterView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_mounts_enter);
            if (viewStub != null) {
                mountsEnterView = (ShowMountsEnterView) viewStub.inflate();
            }
        }
        // Requires an anchor in the view model and an inflated view. The anchor's id is passed so
        // the animation can relate the user to the room owner.
        mountsEnterView.show(roomUser, roomViewModel.getAnchor().getUserIdx());
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (getActivity() == null) {
            return;
        }
        // RTC callbacks arrive off the main thread, so seat views change only inside
        // runOnUiThread, and the callback is skipped once the fragment is detached.
        getActivity().runOnUiThread(() -> {
            RoomUser roomUser = roomViewModel.getAnchorWithId(uid);
            if (roomUser != null) {
                anchorView.hideSurface(roomUser.getnIndex());
            }
        });
    }

    @Override
    public void onRemoteVideoStopped(int uid) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            RoomUser roomUser = roomViewModel.getAnchorWithId(uid);
            // The tile is redrawn only for a seated user whose seat still has a surface. The
            // user's stored bShowVideo decides the new state.
            if (roomUser != null && anchorView.isHavaSurface(roomUser.getnIndex())) {
                anchorView.notifyItem(roomUser.nIndex, roomUser.bShowVideo);
            }
        });
    }

    @Override
    public void onRemoteAudioStarted(int uid) {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioInfo, int volume) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            for (IRtcEngineEventHandler.AudioVolumeInfo info : audioInfo) {
                int infoVolume = info.volume;
                // Only entries with a positive volume reach the seat indicator. Silent entries are
                // skipped.
                if (infoVolume > 0) {
                    anchorView.audioVolume(info.uid, infoVolume);
                }
            }
        });
    }

    @Override
    public void onUserSeatChanged(RoomUser roomUser, int index) {
        // Hides the mic counter and then goes through onUserRank, which hides it again, takes the
        // seat and dismisses the card.
        micManager.setCountVisibility(View.GONE);
        onUserRank(roomUser, index);
    }

    @Override
    public void onUserEnter(RoomUser roomUser) {
        // Entering picks the user as gift recipient and opens the gift panel, through onUserMute.
        onUserMute(roomUser);
    }

    @Override
    public void onSeatAction(int userIdx) {
        RoomUser user = roomViewModel.findRoomUserById(userIdx);
        // While the gift panel is open, tapping a known user only changes the recipient. Otherwise
        // a user card opens, unless one is already showing.
        if (giftPanel != null && giftPanel.isShowing() && user != null) {
            GiftRecipientManager.getInstance().setModeTwoUser(user);
            giftPanel.updateSendUser();
            return;
        }
        if (userCardDialog != null && userCardDialog.isShowing()) {
            return;
        }
        Room room = roomViewModel;
        userCardDialog = UserCardDF.newInstance(room, userIdx, false, room.getRoomUserList());
        userCardDialog.setListener(this);
        userCardDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onUserUpdate(RoomUser roomUser) {
        onUserFollow(roomUser);
    }

    @Override
    public void onClick(View view) {
        // The app-wide fast-click guard applies to every button before the switch.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        switch (view.getId()) {
            case R.id.chat_room_anchor_view:
            case R.id.rl_play:
                showInputView();
                hideGiftPanel();
                hideBeautyPanel();
                break;
            case R.id.iv_close:
                // onBackPressed runs the normal back handling before the activity is closed
                // explicitly.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    getActivity().finish();
                }
                break;
            case R.id.iv_gift:
                onGuideFinished();
                break;
            case R.id.iv_my_task:
                showTaskTotal();
                break;
            case R.id.iv_player_head:
                // Managers other than super managers open room settings with request code 4096.
                // The upload countdown defaults to 0 and the notice to an empty string when no
                // data has arrived. Everyone else gets the room card.
                if (User.get().isManagerVoiceNoSuper()) {
                    ChatRoomFollowInfo chatRoomFollowInfo = roomViewModel.getRoomFollowInfo().getValue();
                    int countdownUploadPictureTime = chatRoomFollowInfo != null ? chatRoomFollowInfo.getCountdown() : 0;
                    AbstractRoomNotice value = roomViewModel.getChatRoomNoticeMutableLiveData().getValue();
                    String notice = value == null ? "" : value.getNotice();
                    MyMultiRoom data = new MyMultiRoom(countdownUploadPictureTime,
                            User.get().getLed(),
                            roomViewModel.getRoomName(),
                            new RoomNotice(notice),
                            roomViewModel.getRoomPic(),
                            roomViewModel.getRoomId(),
                            roomViewModel.getServerId(),
                            User.get().getIdx());
                    Intent intent = new Intent(getActivity(), RoomSettingActivity.class);
                    intent.putExtra("LIVEROOM_MANAGE_RACTIVITY_DATA", data);
                    startActivityForResult(intent, 4096);
                } else {
                    hideBeautyPanel();
                    hideGiftPanel();
                    RoomCardDF cardDF = RoomCardDF.newInstance();
                    cardDF.setListener(roomCardBean -> onSeatAction(roomCardBean.getUseridx()));
                    cardDF.showDialog(getChildFragmentManager());
                }
                break;
            case R.id.iv_private_talk:
                micManager.setCountVisibility(View.GONE);
                openWatchAnchorCard();
                break;
            case R.id.iv_public_talk:
                onPublicChatBtnClick();
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(getActivity(), "room_share_click");
                shareDialog = new ShareBottomDialogFragment(6, roomViewModel.getRoomId());
                showShareDialog(shareDialog);
                break;
            case R.id.iv_up_room:
                // In room type 1, a non-manager who holds no seat must confirm the free up-mic tip
                // first. Cancel does nothing. Managers and seated users go straight to the flow.
                if (!User.get().isManager() && roomViewModel.getMutiPlayRoomType() == 1
                        && roomViewModel.getAnchorWithId(User.get().getIdx()) == null) {
                    FreeUpMicTipDF freeMicTipDialog = FreeUpMicTipDF.newInstance();
                    freeMicTipDialog.setListener(new FreeUpMicTipDF.FreeUpMicTipListener() {
                        @Override
                        public void onConfirm() {
                            freeMicTipDialog.dismiss();
                            requestUpMicFlow();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    freeMicTipDialog.showDialog(getChildFragmentManager());
                    break;
                }
                requestUpMicFlow();
                break;
            case R.id.ll_chat_top: {
                hideGiftPanel();
                hideBeautyPanel();
                WebBottomDialogFragment fragment = WebBottomDialogFragment
                        .newInstance(ServerUrls.getBroadUrl(ServerUrls.CHAT_TOP_PATH) + "?useridx=" + User.get().getIdx() + "&roomid=" + roomViewModel.getRoomId(), 3);
                fragment.showDialog(getChildFragmentManager());
                fragment.setCallback(new GiftPanelListener() {
                    @Override
                    public void onUpMic() {
                        if (!User.get().isManager() && roomViewModel.getMutiPlayRoomType() == 1
                                && roomViewModel.getAnchorWithId(User.get().getIdx()) == null) {
                            FreeUpMicTipDF freeMicTipDialog = FreeUpMicTipDF.newInstance();
                            freeMicTipDialog.setListener(new FreeUpMicTipDF.FreeUpMicTipListener() {
                                @Override
                                public void onConfirm() {
                                    freeMicTipDialog.dismiss();
                                    pendingUpMicUser = new RoomUser();
                                    pendingSeatIndex = -1;
                                    checkPermissionAndUpMic();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                            freeMicTipDialog.showDialog(getChildFragmentManager());
                        } else {
                            pendingUpMicUser = new RoomUser();
                            pendingSeatIndex = -1;
                            checkPermissionAndUpMic();
                        }
                    }

                    @Override
                    public void onOpenGiftPanel() {
                        onGuideFinished();
                    }
                });
                break;
            }
            case R.id.ll_online_vip: {//vip在线用户列表
                hideGiftPanel();
                hideBeautyPanel();
                VipSeatDialogFragment.show(getChildFragmentManager(), roomViewModel, hideInfo, ChatRoomFragment.this, selectIndex);
                break;
            }
            //点击跳转房间公告
            case R.id.ll_room_public:
                hideGiftPanel();
                hideBeautyPanel();
                if (isAdded()) {
                    ChatRoomNoticeDF.newInstance().showDialog(getParentFragmentManager());
                }
                break;
            case R.id.maoliao_sd:
                // Opening the queue manager hides the reminder. The up-mic list observer keeps it
                // hidden while this dialog is showing.
                upMicManagerDialog = UpMicManagerDialog.newInstance();
                upMicManagerDialog.showDialog(getChildFragmentManager());
                upMicRemindIcon.setVisibility(View.GONE);
                break;
            case R.id.rl_anchor_info:
                showSelectChatDialog();
                break;
            case R.id.soft_inputLayout:
                showInputView();
                break;
            case R.id.tv_date: {
                // 调试用：发送一条测试弹幕
                String json = "{\"roomtype\":0,\"anchorid\":59843827, \"roomid\":59843827,\"msgtype\":3,\"serverid\":8,\"fromUser\":{\"idx\":59843827,\"name\":\"测试用户\",\"level\":32,\"sex\":1,\"photo\":\"https://img.example/pic/avator/202101/15/17/D64EA4B35663E0B94713_640.png\",\"grade\":30},\"content\":\"1\"}";
                // Builds a fixed test barrage and posts it as message 20039, so it takes the same
                // path as a real barrage.
                Barrage barrage = new Barrage(json);
                EventRoomMessage eventRoomMessage = new EventRoomMessage(20039, barrage);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventRoomMessage);
                break;
            }
            case R.id.tv_follow:
                MobclickAgent.onEvent(getActivity(), "room_headFollow_click");
                // Follow changes come back through the room follow info observer, which updates
                // the button.
                roomViewModel.followChatRoom();
                break;
            case R.id.unread_message:
                chatAdapter.scrollMainToTop();
                break;
            default:
                break;
        }
    }

    private void refreshChatUnread(Object content) {
        // The content is ignored; only the adapter's main list is told that a line was added.
        if (chatAdapter != null) {
            chatAdapter.insertMainMessage();
        }
    }

    private void showShareDialog(ShareBottomDialogFragment shareDialog) {
        if (shareDialog == null) return;
        shareDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onUserExit(RoomUser roomUser) {
        // Mentions the user in the input: the user is stored as atUser, the field takes focus, and
        // the mention is inserted.
        AtEditText mEvContent = rootView.findViewById(R.id.edit_input);
        if (mEvContent == null) return;
        atUser = roomUser;
        mEvContent.requestFocus();
        mEvContent.at(roomUser);
    }

    private void showTaskTotal() {
        BaseDialogFragment todayFragment = new TaskTotalDialogFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(todayFragment, TaskTotalDialogFragment.class.getSimpleName());
        // Committed allowing state loss. The dismiss callback, set after the commit, refreshes the
        // task entrance icon.
        fragmentTransaction.commitAllowingStateLoss();
        todayFragment.setDismissCallback(msg -> onDismiss(msg));
    }

    private void onDismiss(String msg) {
        if (taskEntrance != null) {
            taskEntrance.refreshTaskIcon();
        }
    }

    private void dismissCurrentDialog() {
        // The card is dismissed allowing state loss and its reference cleared, so onSeatAction can
        // open a new card.
        if (userCardDialog != null) {
            userCardDialog.dismissAllowingStateLoss();
            userCardDialog = null;
        }
    }

    @Override
    public void onUserClick(RoomUser roomUser) {
        // Hides mic popups and the bottom bar, shows the input, and mentions the user before the
        // card closes.
        if (micManager != null) {
            micManager.dismissAll();
        }
        bottomFrame.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        chatInputManager.mentionUser(roomUser);
        dismissCurrentDialog();
    }

    @Override
    public void onUserKick(RoomUser roomUser) {
        onUserClick(roomUser);
        // Mentions the user, then also stores them as atUser, which getSelectedUser returns.
        atUser = roomUser;
    }

    @Override
    public void onUserRank(RoomUser roomUser, int index) {
        // Takes the seat through handleMicUp at the given index, then closes the user card.
        micManager.setCountVisibility(View.GONE);
        handleMicUp(roomUser, index);
        dismissCurrentDialog();
    }

    @Override
    public void onUserMute(RoomUser roomUser) {
        if (micManager != null) {
            micManager.dismissAll();
        }
        // Makes the user the gift recipient and toggles the gift panel, closing popups and the
        // card.
        GiftRecipientManager.getInstance().setModeTwoUser(roomUser);
        onGuideFinished();
        dismissCurrentDialog();
    }

    @Override
    public void onUserLongClick(RoomUser roomUser) {
        // A user who already left gets a toast and no dialog. Confirming sends kickOutUser with
        // the user's idx and closes the card.
        if (roomViewModel.findRoomUserById(roomUser.getIdx()) == null) {
            ToastUtils.showFastToast(getContext(), getResources().getString(R.string.user_leave));
            return;
        }
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.kick_out_confirm))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        BaseSocket.getInstance().kickOutUser(roomUser.getIdx());
                        dismissCurrentDialog();
                    })
                    .show();
        }
    }

    @Override
    public void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        if (getActivity() != null) {
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(R.string.transport, message, 0,
                    R.string.transport_go);
            fragment.setClickListener(listener);
            fragment.showDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void selectGift(Gift gift) {
        // Gift 1500 opens the blind box and returns only when a controller exists. Any other gift
        // closes a visible blind box.
        if (gift.getGiftId() == 1500) {
            if (blindBoxController != null) {
                blindBoxController.show();
                return;
            }
        }
        if (blindBoxController != null && blindBoxController.isVisible()) {
            blindBoxController.hide();
        }
    }

    @Override
    public void initBeautyPanel() {
        // The beauty view gets the renderer for its settings callbacks. The listener below
        // connects its up-mic button to the socket.
        beautySettingView.setBeautyInfoCallBack(videoRenderer);
        beautySettingView.setVodieModelSelectListerner(new BeautySettingView.BeautySettingListener() {
            @Override
            public void onSettingChanged(boolean isVideo) {
                videoEnabled = isVideo;
            }

            @Override
            public void onUpMicClick(boolean isVideo, @NonNull RoomUser user) {
                // A user already on a seat (idx above 0) sends 30021 with the current user's idx
                // twice and 0. Otherwise the preview is torn down and a seat is requested using
                // pendingSeatIndex, not the index the panel was opened with.
                if (user.getIdx() > 0) {
                    BaseSocket.getInstance().sendMsg(30021, User.get().getIdx(), User.get().getIdx(), 0);
                } else {
                    videoRenderer.pause();
                    beautySettingView.removeView();
                    videoView = null;
                    requestUpMic(pendingSeatIndex, isVideo, user);
                }
            }
        });
    }

    public void onPanelToggled(boolean isHide) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void onUserFollow(RoomUser roomUser) {
    }

    @Override
    protected void setupRemoteView(AgoraTextureView renderer, int uid) {
        RoomUser roomUser = roomViewModel.getAnchorWithId(uid);
        if (roomUser != null) {
            RoomUser user = roomViewModel.findRoomUserById(uid);
            // Users whose phoneType is 1 get render mode 1, all others 2. The video-source mode
            // passed is always 1.
            int renderMode = user != null && user.getPhoneType() == 1 ? 1 : 2;
            getRtcEngine().setRemoteVideoRenderer(uid, renderer);
            getRtcEngine().setRemoteRenderMode(uid, 1, renderMode);
            // bShowVideo 1 gives a video tile and 0 a voice tile. Any other value leaves the tile
            // unchanged.
            if (roomUser.bShowVideo == 1) {
                anchorView.upMicItemView(roomUser.getnIndex(), renderer, roomUser, null);
            } else if (roomUser.bShowVideo == 0) {
                anchorView.voiceView(roomUser.getnIndex(), renderer, roomUser);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlindBoxDraw event) {
        // Each draw event creates a new dialog and replaces the stored reference. The earlier
        // dialog is not dismissed here.
        blindBoxDrawDialog = BlindBoxNewDrawDF.newInstance(event);
        blindBoxDrawDialog.showDialog(getChildFragmentManager());
    }

    /**
     * event 落雨事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> s) {
        if (s.containsKey(Room.ShowGiftRain)) {
            // Only maps with the ShowGiftRain key are handled. The ViewStub inflates on the first
            // rain, and later rains reuse giftRainLayout.
            ViewStub viewStub = rootView.findViewById(R.id.vs_gift_rain);
            if (viewStub != null) {
                giftRainLayout = (GiftRainLayout) viewStub.inflate();
            }
            if (giftRainLayout == null) {
                return;
            }
            GiftRain giftRain = (GiftRain) s.get(Room.ShowGiftRain);
            File cacheFile = FileUtils.getCacheFile(getActivity(), "gift");
            if (giftRain != null) {
                // The icon path is the gift cache folder plus "<giftId>.png", for example
                // ".../gift/25.png" for gift id 25.
                String absolutePath = cacheFile.getAbsolutePath() + File.separator + giftRain.getGiftId() + ".png";
                giftRainLayout.setGiftIcon(absolutePath);
                giftRainLayout.startRain();
            }
        }
    }

    @Override
    protected void initRoomListeners() {
        roomUserManager.setOnItemClickListener((group, child, user, position) -> {
            // A tap on an empty slot opens the chat selection dialog without the fast-click guard.
            if (user == null) {
                showSelectChatDialog();
                return;
            }
            if (ClickThrottle.isFastClickDefault()) return;//防抖动
            hideBeautyPanel();
            hideKeyboard();
            onSeatAction(user.getIdx());
            MobclickAgent.onEvent(getActivity(), "room_userList_click");
        });


        anchorView.setMHaveClickInterface(new ChatRoomAnchorView.SeatClickListener() {

            @Override
            public void onChildClick(@NonNull View view, int index, @NonNull RoomUser user) {
                // Cases that end with break fall to the shared showInputView and hideGiftPanel at
                // the end. Cases that return skip them.
                switch (view.getId()) {
                    case R.id.include_status_3:
                    case R.id.root_view2:
                        // With the input visible, or when handleBackPress took the tap, only the
                        // shared ending runs. Otherwise the seat user becomes the recipient and
                        // the gift panel toggles.
                        if (inputView.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        if (!throttleClick()) return;
                        if (handleBackPress()) {
                            break;
                        }
                        GiftRecipientManager.getInstance().setModeTwoUser(user);
                        showInputView();
                        onGuideFinished();
                        return;
                    case R.id.iv_optimum: {
                        // The seat ranking page gets the seat user, room id and turnid=0. Its
                        // up-mic callback starts the flow without a specific seat.
                        WebBottomDialogFragment fragment = WebBottomDialogFragment
                                .newInstance(ServerUrls.getBroadUrl(ServerUrls.SEAT_OPTIMUM_PATH) +
                                        "?useridx=" + user.getIdx()
                                        + "&roomid=" + roomViewModel.getRoomId()
                                        + "&turnid=0", 3);
                        fragment.showDialog(getChildFragmentManager());
                        fragment.setCallback(new GiftPanelListener() {
                            @Override
                            public void onUpMic() {
                                pendingUpMicUser = new RoomUser();
                                pendingSeatIndex = -1;
                                checkPermissionAndUpMic();
                            }

                            @Override
                            public void onOpenGiftPanel() {
                                onGuideFinished();
                            }
                        });
                        break;
                    }
                    case R.id.iv_up_chat:
                        if (!throttleClick()) return;
                        if (hideBeautyPanel()) {
                            break;
                        }

                        // A user who already holds a seat gets a toast. A disabled up button means
                        // a request is still waiting.
                        if (roomViewModel.getAnchorWithId(User.get().getIdx()) != null) {
                            ToastUtils.showToast(getResources().getString(R.string.already_upmic));
                            break;
                        }

                        if (!upRoomIcon.isEnabled()) {
                            ToastUtils.showToast("请稍等~");
                            break;
                        }
                        if (upMicClickSubscription != null) {
                            upMicClickSubscription.dispose();
                        }
                        // The 100 ms delay lets a repeated tap replace the pending action. This
                        // timer is not tied to the fragment lifecycle.
                        upMicClickSubscription = Observable.timer(100L, TimeUnit.MILLISECONDS)
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(t -> {
                                    if (!User.get().isManager() && roomViewModel.getMutiPlayRoomType() == 1
                                            && roomViewModel.getAnchorWithId(User.get().getIdx()) == null) {
                                        FreeUpMicTipDF freeMicTipDialog = FreeUpMicTipDF.newInstance();
                                        freeMicTipDialog.setListener(new FreeUpMicApplyListener(ChatRoomFragment.this, freeMicTipDialog, user, index));
                                        freeMicTipDialog.showDialog(getChildFragmentManager());
                                    } else {
                                        // The tapped seat and its user become the pending target,
                                        // so the permission flow fills this exact seat.
                                        pendingUpMicUser = user;
                                        pendingSeatIndex = index;
                                        checkPermissionAndUpMic();
                                    }
                                });
                        break;
                    case R.id.rl_firework_box:
                        // Claims the reward for the last firework stored by case 40003.
                        sendFireworkReward(firework);
                        break;
                    case R.id.root_view:
                        hideBeautyPanel();
                        break;
                    case R.id.tv_name:
                        hideBeautyPanel();
                        onSeatAction(user.getIdx());
                        break;
                    default:
                        break;
                }
                showInputView();
                hideGiftPanel();
            }

            @Override
            public void onCountdownTick(long countDown) {
                // While the tip is showing, each tick updates its countdown and tick 0 closes it.
                // A new tip appears only at tick 60. So ticks 60, 59 … 1 show and update the tip,
                // and 0 closes it.
                if (freeUpMicTipDialog != null && freeUpMicTipDialog.isShowing()) {
                    freeUpMicTipDialog.updateCountdown(countDown);
                    if (countDown == 0L) {
                        freeUpMicTipDialog.dismiss();
                    }
                } else if (countDown == 60L) {
                    freeUpMicTipDialog = FreeUpMicTipDF.newInstance(1);
                    freeUpMicTipDialog.setCountdown(countDown);
                    freeUpMicTipDialog.setListener(new FreeUpMicTipDF.FreeUpMicTipListener() {
                        @Override
                        public void onConfirm() {
                            freeUpMicTipDialog.dismiss();
                            freeUpMicTipDialog = null;
                        }

                        @Override
                        public void onCancel() {
                            // Cancel sends one unit of the room's gift id to the current user
                            // through quickSendController, if one exists, before closing the tip.
                            if (quickSendController != null) {
                                Gift gift = new Gift();
                                gift.setGiftId(roomViewModel.getGiftId());
                                gift.setCount(1);
                                quickSendController.sendGiftToSelf(gift);
                            }

                            freeUpMicTipDialog.dismiss();
                            freeUpMicTipDialog = null;
                        }
                    });
                    freeUpMicTipDialog.showDialog(getChildFragmentManager());
                } else if (countDown == 0L && freeUpMicTipDialog != null && freeUpMicTipDialog.isShowing()) {
                    freeUpMicTipDialog.dismiss();
                }
            }

            @Override
            public void onItemClick(@NonNull View view) {
            }
        });
    }
}
