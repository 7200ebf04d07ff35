/*
 * Drives the overlay drawn over a live room: the watched anchor's header, the public message list
 * and user gallery, gift channels, the lottery banner, stickers, PK views, red packets, blessing
 * bags, fireworks and entry effects. Most updates arrive through onSeatUpdate as an integer status
 * with a loosely typed value. They are dropped until initPublicMessageList sets roomReady during
 * onCreateView. EventBus subscribers, registered in onCreate, handle a further set of events. Many
 * views are ViewStubs inflated on first use, and runnables posted to views or the handler are
 * removed in onDestroy and on room switches.
 */
package com.zalveren.miaolive.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.model.Anchor;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.manager.CatHouseGameHelper;
import com.zalveren.miaolive.manager.EmojiChatBuilder;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.GiftSelection;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.manager.PositionHolder;
import com.zalveren.miaolive.manager.PropManager;
import com.zalveren.miaolive.manager.ShareTaskManager;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.BarrageLimit;
import com.zalveren.miaolive.model.BlessingBagInfo;
import com.zalveren.miaolive.model.BlessingBagResult;
import com.zalveren.miaolive.model.BlindBoxDraw;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.DrawLotteryResultModel;
import com.zalveren.miaolive.model.ExperienceInfo;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.FireworkFirecracker;
import com.zalveren.miaolive.model.FireworkTransfer;
import com.zalveren.miaolive.model.FreeShotBarrage;
import com.zalveren.miaolive.model.GameMxMessage;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.GiftRain;
import com.zalveren.miaolive.model.GuardChargeMessage;
import com.zalveren.miaolive.model.JoinLotterySuccess;
import com.zalveren.miaolive.model.Like;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.LuckyWin;
import com.zalveren.miaolive.model.MountChangeInfo;
import com.zalveren.miaolive.model.NewBlindStruct;
import com.zalveren.miaolive.model.NewYearAction;
import com.zalveren.miaolive.model.PkContribution;
import com.zalveren.miaolive.model.PkCrit;
import com.zalveren.miaolive.model.PkEnd;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.PkTimeOut;
import com.zalveren.miaolive.model.PkVictor;
import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.PotentialInfo;
import com.zalveren.miaolive.model.RedPacketOpen;
import com.zalveren.miaolive.model.RedPacketProgress;
import com.zalveren.miaolive.model.RedPacketStatus;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomInvisible;
import com.zalveren.miaolive.model.RoomNotice;
import com.zalveren.miaolive.model.RoomStickerInfo;
import com.zalveren.miaolive.model.RoomTurnInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.ShareTask;
import com.zalveren.miaolive.model.UpdateLotteryNum;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.WinBigPrize;
import com.zalveren.miaolive.model.event.ChatFollowEvent;
import com.zalveren.miaolive.model.event.EnterRoom39;
import com.zalveren.miaolive.model.event.EventFollowAnchor;
import com.zalveren.miaolive.model.event.EventHideState;
import com.zalveren.miaolive.model.event.MxGameEvent;
import com.zalveren.miaolive.model.mytask.Accomplish;
import com.zalveren.miaolive.model.prop.UpdateProp;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.GalleryAdapter;
import com.zalveren.miaolive.ui.fragment.AutoFollowDF;
import com.zalveren.miaolive.ui.fragment.BlessingBagSuccessDF;
import com.zalveren.miaolive.ui.fragment.BlindCashUnEnoughDialog;
import com.zalveren.miaolive.ui.fragment.EndLiveFragment;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment;
import com.zalveren.miaolive.ui.fragment.PokeAnchorDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDrawDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxVM;
import com.zalveren.miaolive.ui.fragment.drawlottery.banner.BannerTickListener;
import com.zalveren.miaolive.ui.fragment.drawlottery.LotteryDrawManager;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketReceiveDF;
import com.zalveren.miaolive.ui.gift.GiftPanelView;
import com.zalveren.miaolive.ui.banner.ContinuousGiftView;
import com.zalveren.miaolive.ui.banner.EnterMessageHandler;
import com.zalveren.miaolive.ui.banner.RoomUserGallery;
import com.zalveren.miaolive.ui.banner.PublicMessageListManager;
import com.zalveren.miaolive.ui.view.BarrageControlLayout;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftRainLayout;
import com.zalveren.miaolive.ui.view.MiaoGameWebView;
import com.zalveren.miaolive.ui.view.RoomNoticeView;
import com.zalveren.miaolive.ui.view.SbLayout;
import com.zalveren.miaolive.ui.view.ShowMountsEnterView;
import com.zalveren.miaolive.ui.view.ShowMxGameMsgView;
import com.zalveren.miaolive.ui.view.StickerConstrainLayout;
import com.zalveren.miaolive.ui.view.StickerEditConstrainLayout;
import com.zalveren.miaolive.ui.view.StickerUserShowConstrainLayout;
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.SoundPlayer;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top layer of live room
 */

public class TopLayerFragment extends TopLayerClickFragment implements GiftChannelLayout.GiftActionListener {

    /**
     * Wraps the public message RecyclerView. It is handed to the VIP-enter helper (status 13) and
     * to the barrage control (status 20039) so that both can work on the same message list.
     */
    private PublicMessageListManager publicMessageAdapter;

    /**
     * Created in onCreate only when the fragment has arguments. The entry statuses 13, 20037 and
     * 20038 go through it.
     */
    private EnterMessageHandler enterRoomHelper;
    /**
     * Looked up in initViews. refreshShareRemind hides it once there is no share task or the
     * task's shared count has reached its total.
     */
    private ImageView shareRemindView;
    /**
     * Set by showStickerInput before the keyboard opens. While it is true, the keyboard-shown
     * status (33) hides the bottom buttons and the keyboard-hidden status (34) restores them and
     * clears the flag.
     */
    private boolean pendingStickerInput;

    private View topLayout;
    /**
     * The watched anchor's last known cash count. updateCatFoodFloat takes the difference from it
     * to build the "+N" float, and refreshWatchAnchorFromAnchorList resets it to the anchor list's
     * value.
     */
    private long lastCashCount;
    /**
     * Gate for onSeatUpdate. It is set at the start of initPublicMessageList, so events that
     * arrive before the message list and gallery exist are dropped instead of touching null
     * adapters.
     */
    private boolean roomReady;
    private RelativeLayout enterRoom39Layout;
    private RoomNoticeView roomNoticeView;
    /**
     * Two animation sets, built on first use by getCatFoodAnimation, one for each float TextView.
     * Two floats can therefore run at the same time without restarting each other.
     */
    private AnimationSet[] catFoodAnimSets;
    private int catFoodIndex = 0;// index to control the show order of two animation tv
    //猫粮刷新漂浮
    private boolean catFoodFloatEnabled = true;
    private GalleryAdapter galleryAdapter;
    /**
     * The four images of the entry effect. They are filled from the ViewStub the first time
     * showEnterRoom39Anim inflates it, and the indexes are what playEnterRoom39Anim animates.
     */
    private final ImageView[] enterRoomImages = new ImageView[4];
    /**
     * Built on the first play and restarted on later plays. cancelEnterRoom39Anim cancels it
     * before a new run starts or when an EnterRoom39 stop event arrives.
     */
    private AnimatorSet enterRoomAnimSet;
    /**
     * The latest sticker received through status 20900. That status keeps it only when it belongs
     * to the watched anchor and not to the current user. showStickerUserShow and
     * updateStickerForAnchor read it.
     */
    private RoomStickerInfo stickerInfo;
    private BarrageControlLayout barrageControlLayout;
    private GiftRainLayout giftRainLayout;
    /**
     * hide win big prize view
     */
    private final Runnable hideWinPrizeRunnable = this::hideWinBigPrize;
    /**
     * Set when the first blessing bag with a positive level is shown. It is not cleared anywhere
     * in this class, so at most one ten-second help-message timer is scheduled per fragment
     * instance.
     */
    private boolean hasBlessingCountdown;
    private BlindBoxVM blindBoxViewModel;
    /**
     * Holds the draw dialog opened by the BlindBoxDraw event so that onDestroy can dismiss it if
     * it is still showing.
     */
    private BlindBoxNewDrawDF blindBoxDrawDialog;
    /**
     * Created on the first special gift and reused afterwards, so consecutive special gifts share
     * one animation helper bound to the same image and text views.
     */
    private ContinuousGiftView giftAnimHelper;

    private SbLayout sbLayout;
    /**
     * The running heart timer. startLikeCountdown cancels it before replacing it, so only the
     * newest like batch is animated.
     */
    private TopLayerClickFragment.HeartTimer likeCountDownTimer;

    private LinearLayout rewardLayout;

    /**
     * Posted ten seconds after showWatchReward shows the reward strip. It is removed on room reset
     * and in onDestroy. The null check covers a run after the strip was never inflated.
     */
    private final Runnable hideRewardRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardLayout == null) {
                return;
            }
            rewardLayout.setVisibility(View.GONE);
        }
    };

    /**
     * The stub is inflated only while it is still in the layout. Once it has been replaced, the
     * lookup finds no stub and the sbLayout field kept from the first inflation is reused. The
     * animation is driven by selfRank.
     */
    private void showSbLayout() {
        ViewStub viewStub = rootView.findViewById(R.id.vs_sb_layout);
        if (viewStub != null) {
            sbLayout = (SbLayout) viewStub.inflate();
        }
        if (sbLayout == null) {
            return;
        }
        sbLayout.startSbAnim(selfRank);
    }

    /**
     * Spreads the heart ticks over at most five seconds. For example, 3 likes give 1000 ms ticks
     * over 3000 ms, and 20 likes give 5000 / 20 = 250 ms ticks over 5000 ms. Both totals are
     * padded by 500 ms when the timer is created.
     */
    private void startLikeCountdown(int count) {
        long intervalMillis;
        int countDownMillis;
        if (count < 5) {
            intervalMillis = 1000;
            countDownMillis = count * 1000;
        } else {
            countDownMillis = 5000;
            intervalMillis = countDownMillis / count;
        }
        if (likeCountDownTimer != null) {
            likeCountDownTimer.cancel();
        }
        likeCountDownTimer = new HeartTimer(countDownMillis + 500, intervalMillis);
        likeCountDownTimer.start();
    }

    //Control Cat Food Flyout View
    private AnimationSet getCatFoodAnimation() {
        // Builds both sets once: a fade from 1 to 0 and a rise of 1.5 times the view's own height,
        // both lasting 1000 ms, under a decelerate interpolator of factor 2. fillAfter keeps the
        // faded end state, so the float text stays invisible after it finishes.
        if (catFoodAnimSets == null) {
            catFoodAnimSets = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                catFoodAnimSets[i] = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(1000);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.0f);
                catFoodAnimSets[i].addAnimation(alphaAnimation);
                catFoodAnimSets[i].addAnimation(translateAnimation);
                catFoodAnimSets[i].setInterpolator(decelerateInterpolator);
                catFoodAnimSets[i].setFillAfter(true);
            }
        }

        return catFoodAnimSets[catFoodIndex];
    }

    /**
     * Stops the banner's rotation and hides it. Clearing roomTurnInfos is posted to the banner's
     * queue, so it runs after the work already queued for the banner. The shared
     * LotteryDrawManager state is then cleared, so a later draw starts from an empty banner.
     */
    private void hideLotteryBanner() {
        if (lotteryBanner != null) {
            lotteryBanner.stopTurning();
            lotteryBanner.post(() -> roomTurnInfos.clear());
            lotteryBanner.setVisibility(View.GONE);
        }
        LotteryDrawManager.getInstance().clear();
    }

    /**
     * Looks the watched anchor up through findAllAnchorById. A live user sees the go-live string
     * in place of the nickname. lastCashCount is reset here so that the next cash float counts
     * from this value. A pwd value of 1 turns the secure window on. The main dialog fragment then
     * refreshes its own copy of the anchor info.
     */
    private void refreshWatchAnchorFromAnchorList() {
        RoomUser watchedAnchor = roomViewModel.findAllAnchorById(roomViewModel.getWatchAnchorId());
        if (watchedAnchor != null) {
            ivPlayerHead.setImage(watchedAnchor.getPhoto());
            tvNickname.setText(roomViewModel.isLive() ? getString(R.string.go_live)
                    : watchedAnchor.getNickname());
            tvCatFood.setText(getString(R.string.room_cash,
                    NumberFormatUtil.format(getActivity(), watchedAnchor.getCashCount())));
            lastCashCount = watchedAnchor.getCashCount();
            setSecureWindow(watchedAnchor.getPwd() == 1);
        }

        //update watch anchor info for main dialog fragment
        if (getMainDialogFragment() == null) {
            return;
        }
        getMainDialogFragment().refreshAnchorInfo();
    }

    /**
     * Returns the first banner entry whose type matches, or null when the list is empty or has no
     * such entry.
     */
    private RoomTurnInfo findRoomTurnInfo(int type) {
        if (roomTurnInfos.size() == 0) {
            return null;
        }
        for (RoomTurnInfo model : roomTurnInfos) {
            if (type == model.getType()) {
                return model;
            }
        }
        return null;
    }

    /**
     * Initialize the list of messages in the public screen
     */
    private void initPublicMessageList() {
        // roomReady is set before the adapters are built. From here on onSeatUpdate handles
        // events, so the gallery and message list below must exist before any event is handled on
        // a later main-thread turn.
        roomReady = true;

        // Display list header bar
        RoomUserGallery roomUserGallery = new RoomUserGallery(getActivity(), roomUserRecycler, roomViewModel.getRoomUserList());
        // This fragment receives the gallery's item clicks. galleryAdapter is kept so that
        // statuses 3, 20004, 20906 and 20907 can refresh the gallery.
        roomUserGallery.setItemListener(this);
        galleryAdapter = roomUserGallery.getAdapter();

        // Public message list
        messageRecyclerView = rootView.findViewById(R.id.recycler_message);
        // messageAdapter, taken from the manager, is what refreshChatList and notifyAdapterChanged
        // work on. A tapped message is handled by onChatItemClick with the item's id.
        publicMessageAdapter = new PublicMessageListManager(getActivity(), messageRecyclerView, noticeText, roomViewModel.getPublicChatList(), roomViewModel);
        publicMessageAdapter.setClickListener((adapter, view, position, id) -> onChatItemClick(id));
        messageAdapter = publicMessageAdapter.getMessageAdapter();
    }

    /**
     * At start, a live user whose star anchor level is above 0 gets the sticker, unless the flag
     * is already true. After that, a true flag hides both sticker views; inPkLiveData is set true
     * on a PK invite (status 20613).
     */
    private void initStickerObserver() {
        if (AppHolder.getInstance().isLive() && (inPkLiveData.getValue() == null || !inPkLiveData.getValue())
                && User.get().getStarAnchor() != null && User.get().getStarAnchor().getStarLevel() > 0) {
            showSticker(true);
        }
        inPkLiveData.observe(getViewLifecycleOwner(), inPk -> {
            if (inPk != null && inPk) {
                if (stickerUserLayout != null) {
                    stickerUserLayout.setVisibility(View.GONE);
                }
                if (stickerLayout != null) {
                    stickerLayout.pkToHide();
                }
            }
        });
    }

    private void refreshRoomHeader() {
        if (roomViewModel == null) {
            return;
        }
        Anchor anchor = roomViewModel.getAnchor();
        // A viewer who has not entered the room yet sends the enter request with the anchor's room
        // and server ids. A live user does not send it from here.
        if (anchor != null && !AppHolder.getInstance().isEnterRoom() && !roomViewModel.isLive()) {
            BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId());
        }
        if (anchor != null) {
            String name = anchor.getAnchorName();
            tvNickname.setText(roomViewModel.isLive() ? getString(R.string.go_live)
                    : name);
            ivPlayerHead.setImage(anchor.getSmallPic());
            if (getActivity() != null) {
                // The people count shown here is the size of the room user list. Status 20023
                // later overwrites it with the count the server sends.
                tvFollowCount.setText(getString(R.string.room_people,
                        NumberFormatUtil.format(getActivity(), roomViewModel.getRoomUserList().size())));
            }
            RoomUser roomUser = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
            if (roomUser != null && getActivity() != null) {
                tvCatFood.setText(getString(R.string.room_cash,
                        NumberFormatUtil.format(getActivity(), roomUser.getCashCount())));
            }
        }

        // Runs after onCreate, because it needs roomViewModel and blindBoxViewModel. onCreateView
        // calls it before the message list exists. It finishes by asking the blind-box view model
        // to load its boxes.
        User user = User.get();
        user.getGradeLevel();
        user.getLevel();
        user.getCash();
        blindBoxViewModel.loadBoxes();
    }

    /**
     * When the gift panel is open, its package tab is reloaded at once. Otherwise only the static
     * PropManager.downloading flag is raised.
     */
    private void refreshGiftPanel() {
        if (giftPanel != null && giftPanel.isShowing()) {
            GiftPanelView panelView = giftPanel;
            panelView.notifyPackage();
        } else {
            PropManager.downloading = true;
        }
    }

    /**
     * Inform the message list data to update
     *
     * @param adapter Adapter
     */
    private void notifyAdapterChanged(RecyclerView.Adapter adapter) {
        // A null adapter is ignored, so this can be called before initPublicMessageList has set
        // messageAdapter.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null draw is ignored. Any other draw is handed to the banner as a type 1 entry.
     */
    private void onLotteryDrawReceived(LotteryDrawModel model) {
        if (model != null) {
            showLotteryBanner(1, model);
        }
    }

    /**
     * Protected hook that delegates to updateLotteryBanner, so subclasses can change how a draw
     * reaches the banner.
     */
    protected void showLotteryBanner(int type, LotteryDrawModel model) {
        updateLotteryBanner(type, model);
    }

    /**
     * Rebinds the banner to roomTurnInfos and resets its rotation. The click listener is set again
     * on each call. A click on a type 1 item closes the gift panel, the game web view and the game
     * view first, then opens the join dialog for the current draw's range and logs an analytics
     * event.
     */
    private void refreshLotteryBanner() {
        lotteryBanner.setMyData(roomTurnInfos);
        updateBannerTurning();
        lotteryBanner.setOnBannerClickListener(item -> {
            if (item.getType() == 1) {
                if (giftPanel != null && giftPanel.isShowing()) {
                    giftPanel.hide();
                    roomViewModel.setGiftPanelShow(false);
                }
                if (gameWebView != null && gameWebView.isShowing()) {
                    gameWebView.hide();
                }
                if (getMainDialogFragment() != null && getMainDialogFragment().getGameView() != null) {
                    getMainDialogFragment().hideGameView();
                }
                LotteryDrawModel drawModel = LotteryDrawManager.getInstance().getCurrentDraw();
                if (drawModel != null) {
                    showJoinLotteryDialog(drawModel.getLotteryRange());
                    MobclickAgent.onEvent(getActivity(), "room_enterLottery_click");
                }
            }
        });

    }

    /**
     * @param type  轮播类型
     */
    private void updateLotteryBanner(int type, LotteryDrawModel model) {
        // The banner is made visible before the type is checked, and only type 1 is handled. With
        // no type 1 entry, the given draw becomes the entry and the current draw. With an entry
        // already there, it is replaced by the primary draw only when the current draw's range is
        // 1 and both draws exist. Otherwise the banner keeps its data.
        lotteryBanner.setVisibility(View.VISIBLE);
        if (type == 1) {
            final RoomTurnInfo roomTurnInfo = findRoomTurnInfo(type);
            LotteryDrawModel primaryDraw = LotteryDrawManager.getInstance().getPrimaryDraw();
            LotteryDrawModel currentDraw = LotteryDrawManager.getInstance().getCurrentDraw();
            if (roomTurnInfo == null) {
                RoomTurnInfo turnInfo = new RoomTurnInfo(type);
                turnInfo.setModel(model);
                turnInfo.setType(type);
                registerLotteryItemListener();
                LotteryDrawManager.getInstance().setCurrentDraw(model);
                roomTurnInfos.add(turnInfo);
                refreshLotteryBanner();
            } else if (currentDraw != null && primaryDraw != null) {
                if (currentDraw.getLotteryRange() == 1) {
                    for (RoomTurnInfo existing : roomTurnInfos) {
                        if (existing.getType() == 1) {
                            // The break right after the removal ends the for-each before its
                            // iterator runs over the changed list again.
                            roomTurnInfos.remove(existing);
                            RoomTurnInfo turnInfo = new RoomTurnInfo(type);
                            turnInfo.setModel(primaryDraw);
                            turnInfo.setType(type);
                            roomTurnInfos.add(turnInfo);
                            registerLotteryItemListener();
                            LotteryDrawManager.getInstance().setCurrentDraw(primaryDraw);
                            refreshLotteryBanner();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Called after a lottery result (status 20803). The existing type 1 entry is dropped and the
     * banner refreshed. When LotteryDrawManager reports an active draw, onLotteryDrawReceived adds
     * it again as a fresh entry.
     */
    private void registerLotteryListeners() {
        LotteryDrawManager.getInstance().notifyActiveDraw(this::onLotteryDrawReceived);
        RoomTurnInfo roomTurnInfo = findRoomTurnInfo(1);
        if (roomTurnInfo != null) {
            roomTurnInfos.remove(roomTurnInfo);
            refreshLotteryBanner();

        }
        LotteryDrawManager.getInstance().notifyActiveDraw(this::onLotteryDrawReceived);
    }

    /**
     * Unlike refreshWatchAnchorFromAnchorList, this has no null check. The watched anchor must be in the
     * room user list.
     */
    private void refreshWatchAnchorHeader() {
        RoomUser watchAnchor = roomViewModel.findRoomUserById(roomViewModel.getWatchAnchorId());
        tvNickname.setText(roomViewModel.isLive() ? getString(R.string.go_live)
                : watchAnchor.getNickname());
        ivPlayerHead.setImage(watchAnchor.getPhoto());
    }

    /**
     * Worked example: with lastCashCount 0 and a new count of 50, the value 50 is stored and no
     * float is shown. A later count of 80 shows "+30" on the view chosen by catFoodIndex and flips
     * the index. A count that does not grow returns early and leaves lastCashCount unchanged.
     */
    private void updateCatFoodFloat(RoomUser watchAnchor) {
        if (rootView == null || getActivity() == null) {
            return;
        }
        tvCatFood.setText(getString(R.string.room_cash,
                NumberFormatUtil.format(getActivity(), watchAnchor.getCashCount())));
        TextView textView1 = rootView.findViewById(R.id.tv_catFoodFloat1);
        TextView textView2 = rootView.findViewById(R.id.tv_catFoodFloat2);
        long newCashCount = watchAnchor.getCashCount();
        long oldCashCount = lastCashCount;
        long money = newCashCount - oldCashCount;
        if (money < 1) {
            return;
        }
        // lastCashCount is updated before the first-value check. The first known value therefore
        // becomes the base for later floats without showing one itself.
        lastCashCount = watchAnchor.getCashCount();
        // no float on the first known value
        if (oldCashCount == 0) {
            return;
        }
        if (catFoodFloatEnabled) {
            if (catFoodIndex == 0) {
                textView1.setText("+" + money);
                textView1.startAnimation(getCatFoodAnimation());
            } else {
                textView2.setText("+" + money);
                textView2.startAnimation(getCatFoodAnimation());
            }
        }

        // The index alternates even when floats are off, so the two views keep taking turns.
        catFoodIndex = (catFoodIndex + 1) % 2;
    }

    /**
     * The value is not read. The list is refreshed from the chats the view model already holds.
     */
    private void onChatReceived(Object chat) {
        refreshChatList(messageAdapter);
    }

    /**
     * The shared prop store is updated first and the open gift panel's count second, so the panel
     * shows the count that was just stored.
     */
    private void onPropUpdate(UpdateProp p) {
        PropManager.getInstance(getActivity()).applyPropUpdate(p);
        if (giftPanel != null) {
            giftPanel.updatePropNum(p);
        }
    }

    /**
     * Replaces the manager's single countdown listener. Each tick refreshes the lottery item on
     * the banner, and the stop callback deletes that item.
     */
    private void registerLotteryItemListener() {
        LotteryDrawManager.getInstance().setCountdownListener(new BannerTickListener() {
            @Override
            public void onTick() {
                lotteryBanner.notifyLotteryItem();
            }

            @Override
            public void onStop() {
                lotteryBanner.deletLotteryItem();
            }
        });
    }

    /**
     * Two or more entries make the banner loop, with startTurning given 5 and the item count, and
     * show its page dots starting at item 0. One entry stops the rotation and hides the dots. An
     * empty list hides the banner.
     */
    private void updateBannerTurning() {
        if (roomTurnInfos.size() > 1) {
            lotteryBanner.setCanLoop(true);
            lotteryBanner.startTurning(5L, roomTurnInfos.size());
            lotteryBanner.setPointViewVisible(true);
            lotteryBanner.setFirstItemPos(0);
        } else {
            lotteryBanner.setCanLoop(false);
            lotteryBanner.stopTurning();
            lotteryBanner.setPointViewVisible(false);
        }
        if (!CommonUtils.isNotEmptyList(roomTurnInfos)) {
            lotteryBanner.setVisibility(View.GONE);
        }
    }

    /**
     * A running effect is cancelled before a new one starts. The stub is inflated the first time
     * and fills enterRoomImages. The measurement is posted to the message list so that its height
     * has been laid out when it is read.
     */
    private void showEnterRoom39Anim() {
        cancelEnterRoom39Anim();
        ViewStub enterRoom39ViewStub = rootView.findViewById(R.id.enter_room_39);
        if (enterRoom39ViewStub != null) {
            enterRoom39Layout = (RelativeLayout) enterRoom39ViewStub.inflate();
            enterRoomImages[0] = enterRoom39Layout.findViewById(R.id.enter_room_left);
            enterRoomImages[1] = enterRoom39Layout.findViewById(R.id.enter_room_top);
            enterRoomImages[2] = enterRoom39Layout.findViewById(R.id.enter_room_right);
            enterRoomImages[3] = enterRoom39Layout.findViewById(R.id.enter_room_bottom);
        }
        messageRecyclerView.post(() -> {
            for (ImageView image : enterRoomImages) {
                image.setVisibility(View.GONE);
            }
            enterRoom39Layout.setVisibility(View.VISIBLE);
            long duration = 500;
            // per is the share of the screen below the message list's top edge. For example, a
            // list 600 px tall plus 30 dp (90 px at 3x density) gives 690 px, and on a 2300 px
            // screen per is 0.3.
            int listViewHeight = messageRecyclerView.getHeight() + DeviceUtils.dp2px(30.0f);
            float per = (float) listViewHeight / screenHeight;
            playEnterRoom39Anim(duration, per);
        });
    }

    /**
     * The helper is created on first use and bound to the continuity image and text views. Later
     * gifts go through the same helper.
     */
    private void showGiftAnim(Gift gift) {
        if (giftAnimHelper == null) {
            giftAnimHelper = new ContinuousGiftView(ivGiftContinuity, tvGiftContinuity);
        }
        giftAnimHelper.showGift(gift);
    }

    private void playEnterRoom39Anim(long duration, float per) {
        // Five moves played one after another, each showing its image at start and hiding it at
        // end. Image 0 is used by both the first and the last move. With a 500 ms duration and per
        // 0.3, the moves take 350, 500, 500, 500 and 150 ms.
        ObjectAnimator animatorTop = ObjectAnimator.ofFloat(enterRoomImages[0], "translationY", -screenHeight * per, -screenHeight * (1 - per) - 100f);
        animatorTop.setDuration((long) ((1 - per) * duration));
        animatorTop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                enterRoomImages[0].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enterRoomImages[0].setVisibility(View.GONE);
            }
        });

        ObjectAnimator animatorRight = ObjectAnimator.ofFloat(enterRoomImages[1], "translationX", -200f, screenWidth + 100);
        animatorRight.setDuration(duration);
        animatorRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                enterRoomImages[1].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enterRoomImages[1].setVisibility(View.GONE);
            }
        });

        ObjectAnimator animatorBottom = ObjectAnimator.ofFloat(enterRoomImages[2], "translationY", -200f, screenHeight + 100);
        animatorBottom.setDuration(duration);
        animatorBottom.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                enterRoomImages[2].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enterRoomImages[2].setVisibility(View.GONE);
            }
        });

        ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(enterRoomImages[3], "translationX", 200f, -screenWidth - 100);
        animatorLeft.setDuration(duration);
        animatorLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                enterRoomImages[3].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enterRoomImages[3].setVisibility(View.GONE);
            }
        });

        ObjectAnimator animatorMid = ObjectAnimator.ofFloat(enterRoomImages[0], "translationY", 200f, -screenHeight * per + 200);
        animatorMid.setDuration((long) (duration * per));
        animatorMid.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                enterRoomImages[0].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enterRoomImages[0].setVisibility(View.GONE);
            }
        });

        // The set is built once, from the animators created on the first call. Later calls restart
        // that same set.
        if (enterRoomAnimSet == null) {
            enterRoomAnimSet = new AnimatorSet();
            enterRoomAnimSet.playSequentially(animatorTop, animatorRight, animatorBottom, animatorLeft, animatorMid);
        }

        enterRoomAnimSet.start();
    }

    private void showMountsEnter(RoomUser user) {
        if (user == null) {
            return;
        }
        // Users whose level and invisible flags pass RoomVisibility.isBit3OrBit1Set get no mount
        // entry.
        if (RoomVisibility.isBit3OrBit1Set(user.getLevel(), user.getInvisible())) {
            return;
        }
        if (mountsEnterView == null) {
            ViewStub vsMountsEnter = rootView.findViewById(R.id.vs_mounts_enter);
            if (vsMountsEnter != null) {
                mountsEnterView = (ShowMountsEnterView) vsMountsEnter.inflate();
            }
        }
        // Another user's mount is shown three seconds after the event, through an Rx timer bound
        // to the fragment's lifecycle and disposed with it. The current user's own mount is shown
        // at once.
        if (User.get().getIdx() != (user.getIdx())) {
            addDisposable(Observable.timer(3L, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(ignore -> mountsEnterView.show(user, roomViewModel.getAnchor().getUserIdx())));
        } else {
            mountsEnterView.show(user, roomViewModel.getAnchor().getUserIdx());
        }
    }

    /**
     * Stops the notice's running animator before hiding it, so the animation does not go on
     * against a hidden view.
     */
    protected void hideRoomNotice() {
        if (roomNoticeView == null) {
            return;
        }
        roomNoticeView.clearRoomNoticeAnimator();
        roomNoticeView.setVisibility(View.GONE);
    }

    /**
     * Uses the cached big-gift webp when that file exists and otherwise the server resource URL.
     * It then dispatches status 40004 through onSeatUpdate, which ends the countdown and hides the
     * firework box. When the sound finishes, the effect view is hidden and status 40005 brings the
     * box back and closes the description.
     */
    private void playFireworkEffect(Object object) {
        PhotoView photoView = rootView.findViewById(R.id.iv_firework_effect);
        photoView.setVisibility(View.VISIBLE);
        String imagePath;
        File playWebpFile = new File(FileUtils.getCacheFile(getActivity(), "big_gift"), "10107.webp");
        if (playWebpFile.exists() && playWebpFile.isFile()) {
            imagePath = "file://" + playWebpFile.getAbsolutePath();
        } else {
            imagePath = ServerUrls.getResUrl("/Gift/firework_anim.webp");
        }
        photoView.setImage(imagePath);
        onSeatUpdate(40004, object);
        SoundPlayer.play(getActivity(), false, R.raw.yanhua, () -> {
            photoView.setVisibility(View.GONE);
            onSeatUpdate(40005, null);
        });
    }

    public void showWinBigPrize(WinBigPrize win) {
        if (secondPhotoView == null) {
            secondPhotoView = rootView.findViewById(R.id.sd_win_big_prize);
        }
        // A prize that is still showing has its animation stopped and its pending hide removed, so
        // the new prize gets a full 2400 ms. A null prize does only this and returns.
        if (secondPhotoView.getVisibility() == View.VISIBLE) {
            secondPhotoView.stopWebAnim();
            secondPhotoView.removeCallbacks(hideWinPrizeRunnable);
        }
        // When the view already holds an animated webp drawable, it is restarted without reloading
        // the image.
        if (win != null && secondPhotoView.isWebpDrawable()) {
            secondPhotoView.setVisibility(View.VISIBLE);
            secondPhotoView.startWebAnim();
            secondPhotoView.postDelayed(hideWinPrizeRunnable, 2400);
            return;
        }

        if (win == null) {
            return;
        }
        String imagePath;
        // Otherwise the cached big-gift file is used when it exists, and the prize's own animation
        // URL when it does not. The view is hidden 2400 ms later by hideWinPrizeRunnable.
        File playWebpFile = new File(FileUtils.getCacheFile(getActivity(), "big_gift"), "10311.webp");
        if (playWebpFile.exists() && playWebpFile.isFile()) {
            imagePath = "file://" + playWebpFile.getAbsolutePath();
        } else {
            imagePath = win.getAnimUrl();
        }
        secondPhotoView.setImage(imagePath);
        secondPhotoView.setVisibility(View.VISIBLE);
        secondPhotoView.postDelayed(hideWinPrizeRunnable, 2400);
    }

    /**
     * Looks the view up on first use, so it can be called before any prize was shown. This happens
     * from onDestroy, room reset and live end. A visible view has its animation stopped and is
     * hidden.
     */
    public void hideWinBigPrize() {
        if (secondPhotoView == null) {
            secondPhotoView = rootView.findViewById(R.id.sd_win_big_prize);
        }
        secondPhotoView.getDrawable();
        if (secondPhotoView.getVisibility() == View.VISIBLE) {
            secondPhotoView.stopWebAnim();
            secondPhotoView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the shared sound player and drops the effect's drawable, so a firework cut short by a
     * room switch or destroy does not keep playing or holding its image.
     */
    private void clearFireworkEffect() {
        SoundPlayer.stopPlayer();
        PhotoView mEffectPhotoView = rootView.findViewById(R.id.iv_firework_effect);
        mEffectPhotoView.setImageDrawable(null);
        mEffectPhotoView.setVisibility(View.GONE);
    }

    /**
     * Does nothing until status 20900 has stored a sticker. The user-show layout is inflated from
     * its stub on first use.
     */
    private void showStickerUserShow() {
        if (stickerInfo != null) {
            if (stickerUserLayout == null) {
                ViewStub vsStickerUserShow = rootView.findViewById(R.id.vs_sticker_user_show);
                if (vsStickerUserShow != null) {
                    stickerUserLayout = (StickerUserShowConstrainLayout) vsStickerUserShow.inflate();
                }
            }
            stickerUserLayout.setStickerInfo(stickerInfo);
        }
    }

    /**
     * When the main dialog's game panel is open it is closed. Otherwise the action dialog opens
     * with true as its flag.
     */
    public void toggleGiftPanel() {
        if (getMainDialogFragment() == null) {
            return;
        }
        if (getMainDialogFragment().getGamePanel().isShowing()) {
            getMainDialogFragment().getGamePanel().hide(getMainDialogFragment().getGameView());
        } else {
            CatHouseGameHelper.Companion.getInstance().showActionDialog(requireActivity(), true, roomViewModel);
        }
    }

    /**
     * Same toggle as toggleGiftPanel, except that the action dialog opens with false as its flag.
     */
    public void toggleRoomPanel() {
        if (getMainDialogFragment() == null) {
            return;
        }
        if (getMainDialogFragment().getGamePanel().isShowing()) {
            getMainDialogFragment().getGamePanel().hide(getMainDialogFragment().getGameView());
        } else {
            CatHouseGameHelper.Companion.getInstance().showActionDialog(requireActivity(), false, roomViewModel);
        }
    }

    /**
     * Cancels the sequential set and hides the effect layout if it is showing. Both fields may
     * still be null when no effect has run.
     */
    public void cancelEnterRoom39Anim() {
        if (enterRoomAnimSet != null) {
            enterRoomAnimSet.cancel();
        }
        if (enterRoom39Layout != null && enterRoom39Layout.getVisibility() == View.VISIBLE) {
            enterRoom39Layout.setVisibility(View.GONE);
        }
    }

    public MiaoGameWebView getMiaoGameWebView() {
        return gameWebView;
    }

    /**
     * Hides the keyboard of the at-input and closes the left panel's chat popup when the room menu
     * exists and the popup is open.
     */
    public void dismissChatDialog() {
        KeyboardUtils.hideKeyboard(atEditText);
        if (hasRoomMenu() && leftPanel.getPopup().isShowing()) {
            leftPanel.getPopup().dismiss();
        }
    }

    /**
     * Hides the reminder when there is no share task or the shared count has reached the total. An
     * open share dialog refreshes its task data.
     */
    private void refreshShareRemind() {
        ShareTask shareTask = ShareTaskManager.getInstance().getShareTask();
        if (shareTask == null || shareTask.getSharedCount() >= shareTask.getTotalCount()) {
            shareRemindView.setVisibility(View.GONE);
        }
        if (shareDialog != null) {
            shareDialog.updateShareTask();
        }
    }

    public void showSticker(boolean scrollText) {
        // No sticker during a PK. The background resource id is stored in MMKV under the user's
        // idx followed by "sticker_id_bg", and the default -1 means no sticker was chosen, so
        // nothing is shown.
        if (AppHolder.getInstance().isPK()) {
            return;
        }
        int defaultRes = MmkvPrefs.getInt(User.get().getIdx() + "sticker_id_bg", -1);
        if (defaultRes == -1) {
            return;
        }
        if (stickerLayout == null) {
            ViewStub sticker = rootView.findViewById(R.id.vs_sticker);
            if (sticker != null) {
                stickerLayout = (StickerConstrainLayout) sticker.inflate();
            }
        }
        stickerLayout.setVisibility(View.VISIBLE);
        stickerLayout.setBgAndText(defaultRes, scrollText);
        // Tapping the sticker opens the text editor. Closing it hides the sticker and the keyboard
        // of inputEditText.
        stickerLayout.setOnStickerClickListener(new StickerConstrainLayout.StickerClickListener() {
            @Override
            public void onStickerTap() {
                showStickerInput();
            }

            @Override
            public void onClose() {
                stickerLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(inputEditText);
            }
        });
    }

    /**
     * Hides the sticker only when it exists and is visible.
     */
    public void hideStickerView() {
        if (stickerLayout != null && stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPkStateChanged(boolean isPk) {
        // After the superclass has handled the change, an open game panel is closed. Otherwise the
        // game is entered with the new PK flag and the main dialog's game view and panel.
        super.onPkStateChanged(isPk);
        if (getMainDialogFragment() == null) {
            return;
        }
        if (getMainDialogFragment().getGamePanel().isShowing()) {
            getMainDialogFragment().getGamePanel().hide(getMainDialogFragment().getGameView());
        } else {
            CatHouseGameHelper.Companion.getInstance().enterGame(requireActivity(), roomViewModel, isPk,
                    getMainDialogFragment().getGameView(), getMainDialogFragment().getGamePanel());
        }
    }

    public void showStickerInput() {
        // The flag is set before the keyboard opens, so the following keyboard status hides the
        // bottom buttons. On the first call the editor is inflated and inputEditText is looked up.
        // Later calls reset the editor's text through setEditText. The keyboard opens 100 ms after
        // focus is requested.
        pendingStickerInput = true;
        if (stickerEditLayout == null) {
            ViewStub vpStickerInput = rootView.findViewById(R.id.vs_sticker_input);
            if (vpStickerInput != null) {
                stickerEditLayout = (StickerEditConstrainLayout) vpStickerInput.inflate();
                inputEditText = rootView.findViewById(R.id.et_text);
            }
        } else {
            stickerEditLayout.setEditText();
        }
        stickerEditLayout.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        KeyboardUtils.showKeyboardDelayed(inputEditText, 100);
    }


    /**
     * Saves the edited text before hiding the editor and the sticker's close icon. The bottom
     * buttons come back only when the extra input layout is not showing.
     */
    public void hideStickerEdit() {
        if (stickerEditLayout != null) {
            stickerEditLayout.saveText(true);
            stickerEditLayout.setVisibility(View.GONE);
            if (stickerLayout != null) {
                stickerLayout.setIvStickerCloseShow(View.GONE);
            }
            if (extraLayout != null && extraLayout.getVisibility() != View.VISIBLE) {
                bottomButtonLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        topLayout = rootView.findViewById(R.id.linearLayout_top);
        // top layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the top layout's top margin is set to the status bar height so
            // the header sits below the status bar.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
            topLayout.setLayoutParams(layoutParams);
        }

        giftControlLayout = rootView.findViewById(R.id.rl_gift_container);
        // Gift animations run for viewers in every case. A live user gets them only while the room
        // effects switch, which defaults to on, is enabled.
        boolean isAnimOpen = MmkvPrefs.getBoolean("room_effects_switch", true);
        giftControlLayout.setAnim(isAnimOpen || !roomViewModel.isLive());
        giftControlLayout.setOnCurrentListener(this);

        shareRemindView = rootView.findViewById(R.id.iv_share_remind);
        refreshShareRemind();

        showRewardSignal(2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus is registered before the arguments are checked, so the subscribers below are
        // registered even when the fragment has no arguments. TopPopupFragment.popupState is reset
        // to -1 for every new fragment.
        registerEventBus(); // the room's events below (blind box draws, gift rain, mounts...) reach the overlay
        initArgs();
        TopPopupFragment.popupState = -1;
        // Without arguments the view models, the popup and enterRoomHelper are not created, and
        // the code that uses them needs them.
        if (getArguments() == null) {
            return;
        }
        roomViewModel = getViewModel(RoomViewModel.class);
        blindBoxViewModel = getViewModel(BlindBoxVM.class);
        showRoomPopup();
        enterRoomHelper = new EnterMessageHandler(getActivity(), roomViewModel, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the header reads the view models from onCreate, initPublicMessageList
        // opens onSeatUpdate by setting roomReady, and the sticker observer is attached to the
        // view's lifecycle.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshRoomHeader();
        initPublicMessageList();
        initStickerObserver();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A sticker that belongs to the current user, or to someone other than the watched anchor, is
     * hidden and its drag offset reset to zero. Otherwise the sticker is shown when its owner
     * matches nMastIdx and is hidden and reset when it does not.
     */
    public void updateStickerForAnchor(int nMastIdx) {
        if (stickerInfo == null) {
            return;
        }
        if (stickerInfo.getIdx() == User.get().getIdx() || roomViewModel.getWatchAnchorId() != stickerInfo.getIdx()) {
            if (stickerUserLayout != null && stickerUserLayout.getVisibility() == View.VISIBLE) {
                stickerUserLayout.setVisibility(View.GONE);
                stickerUserLayout.setTranslationX(0);
                stickerUserLayout.setTranslationY(0);
            }
            return;
        }
        if (stickerUserLayout != null) {
            if (stickerInfo.getIdx() == nMastIdx) {
                stickerUserLayout.setStickerInfo(stickerInfo);
            } else {
                stickerUserLayout.setVisibility(View.GONE);
                stickerUserLayout.setTranslationX(0);
                stickerUserLayout.setTranslationY(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides and clears the effects and removes every runnable posted to views and the handler
        // before super, so no delayed task runs against views being torn down.
        hideWinBigPrize();
        clearFireworkEffect();
        if (secondPhotoView != null) {
            secondPhotoView.removeCallbacks(hideWinPrizeRunnable);
        }
        if (rewardLayout != null) {
            rewardLayout.removeCallbacks(hideRewardRunnable);
        }
        if (blindBoxDrawDialog != null && blindBoxDrawDialog.isDialogShowing()) {
            blindBoxDrawDialog.dismiss();
        }
        if (roomChatInput != null) {
            roomChatInput.cancelHintTask();
        }

        handler.removeCallbacksAndMessages(null);
        if (mountsEnterView != null) {
            mountsEnterView.destroy();
            mountsEnterView.removeAllViews();
        }
        if (sbLayout != null) {
            sbLayout.cancelAnim();
        }
        if (giftRainLayout != null) {
            giftRainLayout.stopRain();
        }
        if (audioRecordButton != null) {
            audioRecordButton.release();
        }
        GiftSelection.getInstance().clear();
        hideRoomNotice();
        hideLotteryBanner();
        // Drops this fragment's callbacks from the shared LotteryDrawManager, which outlives the
        // fragment.
        LotteryDrawManager.getInstance().clearCallback();
        chatInputLayout.removeGlobalLayoutListener();
        updateInterceptGift(0);
        super.onDestroy();
    }

    //Send Text Information
    private void sendChatMessage(String message) {
        // Does nothing without the room menu. The text becomes a Chat added to the left panel's
        // popup with 1 as the second argument.
        if (hasRoomMenu()) {
            Chat chat = new Chat();
            chat.setContent(message);
            leftPanel.getPopup().addChatMessage(chat, 1);
        }
    }

    /**
     * Puts the overlay back into viewer mode after a live ends: public chat icon, gift animations
     * on, inputs and effects closed, auto-follow callback removed, dialogs dismissed and the left
     * panel reset.
     */
    private void onLiveEnd() {
        ivPublicChat.setImageResource(R.drawable.room_public_chat);
        giftControlLayout.setAnim(true);
        hideInputs();
        hideWinBigPrize();
        clearFireworkEffect();
        handler.removeCallbacks(autoFollowRunnable);
        dismissAllDialogs();
        if (leftPanel != null) {
            dismissPopup(leftPanel.getPopup());
            leftPanel.reset();
        }
    }

    private void resetRoomForAnchor(Anchor anchor) {
        // The game notice state is closed even when the anchor is null. A null anchor stops the
        // reset there.
        roomViewModel.getGameState().setValue(NoticeState.CLOSE);
        if (anchor == null) {
            return;
        }
        // PK is set false for the new room. The sticker observer acts only on true, so this hides
        // nothing by itself.
        inPkLiveData.postValue(false);
        handler.removeCallbacks(autoFollowRunnable);
        dismissDialogByTag(AutoFollowDF.class.getSimpleName());
        dismissDialogByTag(PokeAnchorDF.class.getSimpleName());
        if (sbLayout != null) {
            sbLayout.cancelAnim();
        }
        selfIndex = 0;
        hideLotteryBanner();
        // Reuses status 3 with a null user. That refreshes the gallery and VIP count, and
        // showMountsEnter returns early on null.
        onSeatUpdate(3, null);
        hideWinBigPrize();
        clearFireworkEffect();
        notifyAdapterChanged(messageAdapter);
        if (fullEnterView != null) {
            fullEnterView.clearVipList();
            if (fullEnterView.isShowFull()) {
                fullEnterView.stopAnim();
                fullEnterView.setVisibility(View.GONE);
            }
        }
        if (mountsEnterView != null) {
            mountsEnterView.stopAnim(roomViewModel.getAnchor().getUserIdx(), true);
        }
        hideRoomNotice();
        hidePkLayout();
        GiftRecipientManager.getInstance().getAllUsers().clear();
        if (rewardLayout != null) {
            rewardLayout.setVisibility(View.GONE);
            rewardLayout.removeCallbacks(hideRewardRunnable);
        }
        if (transferView != null && transferView.getVisibility() == View.VISIBLE) {
            transferView.setVisibility(View.GONE);
            if (roomChatInput != null) {
                roomChatInput.cancelHintTask();
            }
        }
        if (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE) {
            extraLayout.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.VISIBLE);
            if (atEditText != null) {
                atEditText.setText("");
                hideInputs();
            }
        }

        // The unread notice is hidden and its counter reset only when there were unread messages.
        if (watchCount > 0 && noticeText != null) {
            watchCount = 0;
            noticeText.setVisibility(View.GONE);
        }

        noticeTextView.setVisibility(View.GONE);
        giftImage.setVisibility(View.GONE);
        if (quickSendGift != null && quickSendGift.getCurrentProgress() > 0) {
            quickSendGift.reset();
        }
        hideWeekStar();
        if (giftRainLayout != null) {
            giftRainLayout.stopRain();
        }
        hideFireworkBox();
        if (fireworkView != null) {
            fireworkView.closeTransfer();
            fireworkView.endCountDown();
            fireworkView.closeFireworkDesc();
        }
        if (giftControlLayout != null) {
            giftControlLayout.switchRoom();
        }
        ivPlayerHead.setImageResource(R.drawable.default_head);
        layoutOffset = 0;
        if (roomChatInput != null) {
            roomChatInput.refreshHint();
        }
        roomViewModel.setChangeMicPhoneType(false);
        GuardManager.getInstance().clear();
        // The watched anchor's views are refreshed first. The header texts are then blanked, so
        // the header stays empty until the next anchor update fills it.
        updateWatchAnchorView(roomViewModel.getWatchAnchorId());
        refreshWatchAnchorInfo();
        tvFollowCount.setText(getString(R.string.room_people, "0"));
        tvNickname.setText("");
        tvCatFood.setText("");
        hideGiftPanel();
        hideGameWebView();
        if (getMainDialogFragment() != null && getMainDialogFragment().getGameView() != null) {
            getMainDialogFragment().hideGameView();
        }
        if (barrageControlLayout != null) {
            barrageControlLayout.switchAnchor(anchor.getUserIdx());
        }
        if (followSendGift != null) {
            followSendGift.hide();
        }
        if (interceptSendGift != null) {
            interceptSendGift.hide();
        }
        if (pkLayout != null) {
            pkLayout.hide(false);
        }
        // Hides or keeps the stored sticker depending on whether it belongs to the new anchor's
        // idx.
        updateStickerForAnchor(anchor.getUserIdx());
        if (getMainDialogFragment() != null) {
            getMainDialogFragment().onRoomSwitched();
        }
        updateInterceptGift(0);
        hideInterceptGift();
    }

    private void showSidePanels() {
        // Reverses hideSidePanels: floats back on and panels slid back over 300 ms. The gift
        // channel's Y is captured only when the header's 140 ms slide ends, so it is measured at
        // the final position.
        catFoodFloatEnabled = true;
        llFoodBaby.animate().translationX(0f).setDuration(300).start();
        lotteryBanner.animate().translationX(0f).setDuration(300).start();
        llOnlineVip.animate().translationX(0f).setDuration(300).start();
        topLayout.animate().translationY(0f).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                captureGiftChannelY(giftChannelLayout);
            }
        }).start();
        if (barrageControlLayout != null) {
            // The barrage and gift containers are anchored below the food panel again.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageControlLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_food_baby);
            barrageControlLayout.setLayoutParams(layoutParams);
        }
        if (giftControlLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftControlLayout.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.ll_food_baby);
        giftControlLayout.setLayoutParams(params);
    }

    /**
     * Floats are turned off. The food panel and lottery banner slide left by 150 dp, and the
     * online-VIP view slides left by 250 dp.
     */
    private void hideSidePanels() {
        if (getActivity() == null) {
            return;
        }
        catFoodFloatEnabled = false;
        float transX = DeviceUtils.dp2px(-150.0f);
        float transY = DeviceUtils.dp2px(-250.0f);
        llFoodBaby.animate().translationX(transX).setDuration(300).start();
        lotteryBanner.animate().translationX(transX).setDuration(300).start();
        llOnlineVip.animate().translationX(transY).setDuration(300).start();

        ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
        // The header moves up by its height plus its top margin, so it leaves the screen
        // completely. For example, 120 px of height and a 72 px margin give -192 px.
        float y = topLayout.getHeight() + topLayoutParams.topMargin;
        topLayout.animate().translationY(-y).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                captureGiftChannelY(giftChannelLayout);
            }
        }).start();
        if (barrageControlLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageControlLayout.getLayoutParams();
            // A subject of 0 clears the BELOW rule, so the containers move up into the space the
            // panels leave.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            barrageControlLayout.setLayoutParams(layoutParams);
        }
        if (giftControlLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) giftControlLayout.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 0);
        // The gift container takes the freed space while the panels are
        // hidden.
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        giftControlLayout.setLayoutParams(params);
    }

    @Override
    public void onDetach() {
        // Releases the shared resources before the fragment detaches from its activity.
        releaseOnDestroy();
        super.onDetach();
    }

    @Override
    public void onSeatUpdate(int status, Object value) {
        // Events are ignored until the message list is built and while no activity is attached.
        // Most cases cast value without a type check, so each status must carry the type its case
        // expects.
        if (!roomReady || getActivity() == null) {
            return;
        }
        switch (status) {
            case 1:
                refreshWatchAnchorHeader();
                break;
            case 5:
                onChatReceived(value);
                break;
            // A value that is not a Chat is ignored.
            case 7:
                if (!(value instanceof Chat)) {
                    break;
                }
                if (leftPanel != null) {
                    leftPanel.addChat((Chat) value);
                }
                break;
            case 8:
                if (value instanceof RoomUser) {
                    updateCatFoodFloat((RoomUser) value);
                }
                break;
            case 11:
                if (value instanceof Chat) {
                    showWatchReward(((Chat) value).getContent());
                }
                break;
            // The stub is looked up on each entry. fullEnterView is taken from the helper so that
            // room switches and status 20003 can clear its VIP queue.
            case 13: {
                RoomUser ru = (RoomUser) value;
                ViewStub vsFullEnter = rootView.findViewById(R.id.vs_full_enter);
                enterRoomHelper.showVipEnter(vsFullEnter, ru, publicMessageAdapter);
                fullEnterView = enterRoomHelper.getEnterView();
                break;
            }
            case 15:
                if (value instanceof String) {
                    sendChatMessage((String) value);
                }
                break;
            case 16:
                if (value instanceof Anchor) {
                    resetRoomForAnchor((Anchor) value);
                }
                break;
            case 17:
                roomViewModel.getGameState().setValue(NoticeState.CLOSE);
                onLiveEnd();
                break;
            case 26:
                onRoomClosed();
                break;
            // value is the bottom margin that lifts the sticker editor above the keyboard. It must
            // be an Integer. The side panels slide away while the keyboard is open.
            case 33: {
                keyboardShown = true;
                hideSidePanels();
                if (stickerEditLayout != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) stickerEditLayout.getLayoutParams();
                    layoutParams.bottomMargin = (Integer) value;
                    stickerEditLayout.setLayoutParams(layoutParams);
                }
                if (pendingStickerInput) {
                    bottomButtonLayout.setVisibility(View.GONE);
                }
                break;
            }
            // A negative margin is clamped, so -12 becomes 0. The bottom buttons come back only if
            // the sticker editor hid them.
            case 34: {
                keyboardShown = false;
                showSidePanels();
                int bottomMargin = (Integer) value;
                if (bottomMargin < 0) {
                    bottomMargin = 0;
                }
                if (stickerEditLayout != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) stickerEditLayout.getLayoutParams();
                    layoutParams.bottomMargin = bottomMargin;
                    stickerEditLayout.setLayoutParams(layoutParams);
                }
                if (pendingStickerInput) {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    pendingStickerInput = false;
                }
                break;
            }
            // The live-ready handling runs first, then the secure window is turned on for the live
            // session.
            case 35:
                onLiveReady();
                setSecureWindow(Boolean.TRUE);
                break;
            case 40:
                refreshWatchAnchorFromAnchorList();
                refreshWatchAnchorInfo();
                break;
            // Only a live user's gift animations follow this Boolean value. Viewers keep theirs.
            case 275:
                if (roomViewModel.isLive()) {
                    giftControlLayout.setAnim((Boolean) value);
                }
                break;
            // Closes the first-charge dialog and egg icon and marks the user's first charge as
            // done.
            case 1037:
                if (firstChargeDialog != null) {
                    firstChargeDialog.dismiss();
                }
                eggImage.setVisibility(View.GONE);
                User.get().setFirstCharge(1);
                break;
            case 1103:
                if (blindBoxDialog != null) {
                    blindBoxDialog.setBlindStruct((NewBlindStruct) value);
                }
                break;
            case 3039:
            case 8000:
                updateDailyTaskRemind();
                break;
            case 3119:
                refreshGiftPanel();
                break;
            case 10001: {
                RoomUser enterUser = (RoomUser) value;
                GiftRecipientManager.getInstance().addUser(enterUser);
                showEnterMessage(enterUser);
                break;
            }
            case 20003:
                notifyAdapterChanged(messageAdapter);
                if (fullEnterView != null) {
                    fullEnterView.clearVipList();
                }
                break;
            case 20004:
                refreshGifts();
                hideUnread();
                tvOnlineNum.setText(getString(R.string.vip_online, roomViewModel.getVipRoomUserList().size()));
                if (!roomViewModel.isPlatform(roomViewModel.getWatchAnchorId())) {
                    closeImage.setVisibility(View.GONE);
                }
                // falls through: the room user list is refreshed as well
            case 3: {
                RoomUser ru = value instanceof RoomUser ? (RoomUser) value : null; // 20004 brings the whole list
                if (galleryAdapter != null) {
                    boolean isSelf = ru != null && ru.getIdx() == User.get().getIdx();
                    // When the entering user is the current user, the gallery update runs 300 ms
                    // later on the main thread and is disposed with the lifecycle. For others it
                    // runs at once, with selfIndex as the position.
                    if (isSelf) {
                        addDisposable(Observable.timer(300L, TimeUnit.MILLISECONDS).to(RxLife.toMain(this)).subscribe(a -> galleryAdapter.updateUsers(roomViewModel.getRoomUserList(), selfIndex)));
                    } else {
                        galleryAdapter.updateUsers(roomViewModel.getRoomUserList(), selfIndex);
                    }
                }
                showMountsEnter(ru);
                if (roomViewModel.getVipRoomUserList() != null) {
                    tvOnlineNum.setText(getString(R.string.vip_online, roomViewModel.getVipRoomUserList().size()));
                }
                break;
            }
            case 20014: {
                LuckyWin luckyWin = (LuckyWin) value;
                giftControlLayout.addLuckyWin(luckyWin);
                break;
            }
            case 20020: {
                if (!(value instanceof Like)) {
                    break;
                }
                // Hearts are shown to viewers in every case, and to a live user only while the
                // room effects switch is on.
                boolean showHeart = !roomViewModel.isLive() || MmkvPrefs.getBoolean("room_effects_switch", true);
                if (showHeart) {
                    startLikeCountdown(((Like) value).getCount());
                }
                break;
            }
            // The number that arrives here is stored as selfIndex and also shown as the people
            // count.
            case 20023:
                selfIndex = (Integer) value;
                tvFollowCount.setText(getString(R.string.room_people, NumberFormatUtil.format(getActivity(), selfIndex)));
                break;
            case 20037:
                enterRoomHelper.onChannelEnter(value);
                break;
            case 20038:
                enterRoomHelper.handleEnter(value);
                break;
            // The barrage layout is taken from the control after the barrage is shown, because
            // showSidePanels, hideSidePanels and room switches adjust it.
            case 20039: {
                Barrage barrage = (Barrage) value;
                barrageControl.showBarrage(barrage, publicMessageAdapter);
                barrageControlLayout = barrageControl.getControlLayout();
                break;
            }
            case 20047: {
                ExperienceInfo experienceInfo = (ExperienceInfo) value;
                // The level-up reward and gift-panel refresh happen only on a level-up to grade 10
                // or lower.
                if (experienceInfo.isUpLevel() && experienceInfo.getGradeLevel() <= 10) {
                    showUpLevelReward();
                    refreshGiftPanel();
                }
                break;
            }
            case 20078: {
                GiftRain rain = (GiftRain) value;
                giftControlLayout.addGiftRain(rain);
                break;
            }
            case 20079: {
                BarrageLimit barrageLimit = (BarrageLimit) value;
                break;
            }
            case 20600:
            case 20629:
                showPkInvite((PkInvite) value);
                break;
            case 20606: {
                PkEnd end = (PkEnd) value;
                if (end == null) {
                    break;
                }
                showPkResult(end);
                break;
            }
            case 20608: {
                PkTimeOut timeout = (PkTimeOut) value;
                int selfIdx = User.get().getIdx();
                if (timeout.getnMinorUserIdx() == selfIdx || timeout.getnMajorUserIdx() == selfIdx) {
                    hideAgainPkView(false);
                }
                break;
            }
            case 20610:
                handlePkMessage(value);
                break;
            case 20613: {
                Fragment fragment = getChildFragmentManager()
                        .findFragmentByTag(PkFollowAnchorDialogFragment.class.getSimpleName());
                if (fragment != null) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
                // PK is posted as true before the null check, so a null invite still flags PK for
                // the sticker observer.
                if (newRoomStub != null) {
                    newRoomStub.setVisibility(View.GONE);
                }
                inPkLiveData.postValue(true);

                PkInvite invite = (PkInvite) value;
                if (invite == null) {
                    break;
                }
                pkInvite = invite;
                // The user is the major anchor when the current anchor sent the invite. The PK
                // flag is set only when the user is one of the two parties and is live.
                boolean belongSelf = AppHolder.getInstance().getCurrentAnchorIdx() == invite.getnFromUserIdx();
                AppHolder.getInstance().setMajorAnchor(belongSelf);
                int userIdx = User.get().getIdx();
                boolean isPk = userIdx == invite.getnFromUserIdx() || userIdx == invite.getnToUserIdx();
                AppHolder.getInstance().setPK(isPk && roomViewModel.isLive());
                AppHolder.getInstance().setAnchorRoomIsPK(true);
                AppHolder.getInstance().setEndPK(false);
                AppHolder.getInstance().setClickPkRandomJoin(false);

                showPkLayout(invite);
                // On a reset PK involving the user, the quick menu is dismissed and the play-again
                // view shown.
                if (pkInvite.getResetPk() == 1 && (pkInvite.getnToUserIdx() == userIdx || pkInvite.getnFromUserIdx() == userIdx)) {
                    dismissQuickMenu(true);
                    hideAgainPkView(true);
                }
                break;
            }
            case 20614:
                refreshPkContribution((PkContribution) value);
                break;
            // PK ends: the flag goes false, the PK views are reset and the sticker and user
            // sticker come back.
            case 20618:
                inPkLiveData.postValue(false);
                resetPkViews();
                if (stickerLayout != null) {
                    stickerLayout.endPkToShow();
                }
                showStickerUserShow();
                break;
            case 20623:
                showPkSuccess((PkVictor) value);
                break;
            case 20624:
                dismissQuickMenu(false);
                break;
            case 20631: {
                // Both parties close the play-again view, and the user named in getnToUserIdx also
                // sees the refusal toast.
                PkInvite temp = (PkInvite) value;
                int myIdx = User.get().getIdx();
                if (temp.getnToUserIdx() == myIdx || temp.getnFromUserIdx() == myIdx) {
                    hideAgainPkView(false);
                }
                if (temp.getnToUserIdx() == myIdx) {
                    ToastUtils.showResToast(R.string.pk_refuse);
                }
                break;
            }
            case 20638:
                startPkCrit((PkCrit) value);
                break;
            case 20644: {
                PkVoiceState pkVoiceState = (PkVoiceState) value;
                // Only changes for the watched anchor show a toast. The anchor's own device gets
                // the first-person text and viewers get the anchor-phrased text.
                if (roomViewModel.getWatchAnchorId() == pkVoiceState.getUserIdx()) {
                    if (User.get().getIdx() == roomViewModel.getWatchAnchorId()) {
                        ToastUtils.showToast(getString(pkVoiceState.getStatus() == 1 ?
                                R.string.pk_voice_state_open : R.string.pk_voice_state_close));
                    } else {
                        ToastUtils.showToast(getString(pkVoiceState.getStatus() == 1 ?
                                R.string.pk_voice_state_anchor_open : R.string.pk_voice_state_anchor_close));
                    }
                }
                break;
            }
            case 20700:
            case 20951: {
                Gift gift = (Gift) value;
                // the socket's gift carries idxs only: its sender and receiver are named from the room's users
                RoomUser from = roomViewModel.findRoomUserById(gift.getFromUserIdx());
                RoomUser to = roomViewModel.findRoomUserById(gift.getToUserIdx());
                if (from != null) {
                    gift.setFromName(from.getNickname());
                    gift.setFromLevel(from.getLevel());
                    gift.setFromGrandLevel(from.getGrandLevel());
                    gift.setHeadUrl(from.getPhoto());
                }
                if (to != null) gift.setToName(to.getNickname());
                giftControlLayout.addGift(gift);
                //special gift show anim
                if (gift.getToUserIdx() == roomViewModel.getWatchAnchorId() && ContinuousGiftView.isSpecialGift(gift.getGiftId())) {
                    showGiftAnim(gift);
                }
                break;
            }
            case 20701:
                if (value instanceof UpdateProp) {
                    onPropUpdate((UpdateProp) value);
                }
                break;
            case 20702:
                setPropRemindVisible(true);
                PropManager.downloading = true;
                break;
            case 20801: {
                LotteryDrawModel model = (LotteryDrawModel) value;
                LotteryDrawManager.getInstance().addDraw(model);
                onLotteryDrawReceived(model);
                break;
            }
            case 20802:
                LotteryDrawManager.getInstance().onNumUpdate((UpdateLotteryNum) value);
                break;
            case 20803: {
                // Results are ignored while the end-live dialog is showing. recordResult returning
                // false stops the handling before any dialog changes.
                if (findDialogByTag(EndLiveFragment.class.getSimpleName()) != null) {
                    break;
                }
                LotteryDrawManager.getInstance().clearResults();
                DrawLotteryResultModel drawResult = (DrawLotteryResultModel) value;
                long lotId = drawResult.getLotId();
                boolean recorded = LotteryDrawManager.getInstance().recordResult(lotId, drawResult);
                if (!recorded) {
                    break;
                }
                if (joinLotteryDialog != null && joinLotteryDialog.isDialogShowing()) {
                    joinLotteryDialog.dismiss();
                }
                LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment) getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
                // When the broadcast fragment already shows its end screen, the draw view is not
                // opened and the banner listeners are not registered again.
                if (liveBroadcastFragment != null && liveBroadcastFragment.hasEndFragment()) {
                    break;
                }
                showDrawLottery();
                registerLotteryListeners();
                break;
            }
            case 20810:
                refreshLotteryEntry();
                break;
            case 20822: {
                GameMxMessage mxMessage = (GameMxMessage) value;
                if (mxGameMsgView != null && mxMessage != null) {
                    mxGameMsgView.showMxGameMessage(mxMessage);
                    mxGameMsgView.setShowMxMsgListener(new ShowMxGameMsgView.MxMsgListener() {
                        @Override
                        public void onMessageClick() {
                            setMiaoGame();
                            roomViewModel.getGameState().setValue(NoticeState.OPEN);
                        }

                        @Override
                        public void onMessageHidden() {

                        }
                    });
                }
                break;
            }
            case 20840: {
                GuardChargeMessage guardMessage = (GuardChargeMessage) value;
                // Guard info is refreshed unless the charge is from watchedUserIdx. The user list
                // is then reordered by weight from the same message.
                if (guardMessage != null && watchedUserIdx != guardMessage.getUseridx()) {
                    refreshGuardInfo();
                }
                roomViewModel.resortUserListByWeight(guardMessage);
                break;
            }
            case 20900: {
                RoomStickerInfo info = (RoomStickerInfo) value;
                // The sticker is stored only for the watched anchor, other than the current user.
                // It is shown only outside PK, for a viewer who is not live and not in a PK.
                if (info.getIdx() == User.get().getIdx()) {
                    break;
                }
                if (info.getIdx() != roomViewModel.getWatchAnchorId()) {
                    break;
                }
                stickerInfo = info;
                if (AppHolder.getInstance().isPK()) {
                    break;
                }
                if (AppHolder.getInstance().isLive()) {
                    break;
                }
                if (inPkLiveData.getValue() != null && inPkLiveData.getValue()) {
                    break;
                }
                showStickerUserShow();
                break;
            }
            case 20902: {
                FreeShotBarrage freeShotInfo = (FreeShotBarrage) value;
                // Type 1 sets layoutOffset, type 2 sets PositionHolder's count, and any other type
                // sets its index from the broadcast count. The chat hint is then refreshed.
                if (freeShotInfo.getType() == 1) {
                    layoutOffset = freeShotInfo.getFSBLeft();
                } else if (freeShotInfo.getType() == 2) {
                    PositionHolder.getInstance().setCount(freeShotInfo.getFSBLeft());
                } else {
                    PositionHolder.getInstance().setIndex(freeShotInfo.getBroadcastFsbLeft());
                }
                if (roomChatInput != null) {
                    roomChatInput.refreshHint();
                }
                break;
            }
            case 20906: {
                RoomInvisible invisible = (RoomInvisible) value;
                // The current user's own change is ignored. For the first matching room user, the
                // visibility is merged through RoomVisibility, and the gallery is redrawn unless
                // roominvisible is -1.
                if (invisible.getUseridx() != User.get().getIdx()) {
                    for (int i = 0; i < roomViewModel.getRoomUserList().size(); i++) {
                        if (invisible.getUseridx() == roomViewModel.getRoomUserList().get(i).getIdx()) {
                            int invisiblevalue = RoomVisibility.computeVisibility(roomViewModel.getRoomUserList().get(i).getInvisible(), invisible);
                            roomViewModel.getRoomUserList().get(i).setInvisible(invisiblevalue);
                            if (invisible.getRoominvisible() != -1) {
                                galleryAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
                break;
            }
            case 20907:
                if (galleryAdapter != null) {
                    galleryAdapter.notifyDataSetChanged();
                }
                break;
            case 20908: {
                PotentialInfo potential = (PotentialInfo) value;
                List<RoomUser> userList = roomViewModel.getRoomUserList();
                if (userList != null) {
                    // Marks the first matching user with potential 1.
                    for (RoomUser user : userList) {
                        if (potential.getUseridx() == user.getIdx()) {
                            user.setPotential(1);
                            break;
                        }
                    }
                }
                break;
            }
            case 20910: {
                Emoji emoji = (Emoji) value;
                Chat chat = EmojiChatBuilder.getInstance().buildEmojiChat(emoji, roomViewModel.findRoomUserById(emoji.getFromIdx()));
                // The list is refreshed only when the view model accepts the emoji chat.
                if (chat != null && roomViewModel.addChat(chat)) {
                    refreshChatList(messageAdapter);
                }
                break;
            }
            case 20912: {
                RedPacketProgress redPacketProgress = (RedPacketProgress) value;
                // Only progress for the watched anchor is applied. The sender's nickname is kept
                // so the open dialog can name the sender.
                if (roomRedPacketManager != null && redPacketProgress.getNAnChorIdx() == roomViewModel.getWatchAnchorId()) {
                    roomRedPacketManager.setRedPacketProgress(redPacketProgress);
                    roomRedPacketManager.showRedPacketView();
                    roomRedPacketManager.getRedPacketStatus().setSenderName(redPacketProgress.getNNickName());
                }
                break;
            }
            case 20913:
                if (roomRedPacketManager != null) {
                    RedPacketOpen redPacketOpen = (RedPacketOpen) value;
                    // The receive dialog always opens when the manager exists. The manager's
                    // status becomes 2 and takes the red id and cash only while the red packet
                    // view is showing.
                    RedPacketReceiveDF.newInstance(redPacketOpen, roomRedPacketManager.getRedPacketStatus().getSenderName())
                            .show(getParentFragmentManager());
                    if (roomRedPacketManager.isRedPacketShowing()) {
                        roomRedPacketManager.getRedPacketStatus().setNStatus(2);
                        roomRedPacketManager.getRedPacketStatus().setNRedId(redPacketOpen.getNRedId());
                        roomRedPacketManager.getRedPacketStatus().setNCash(redPacketOpen.getNCash());
                    }
                }
                break;
            case 20914:
                if (roomRedPacketManager != null) {
                    RedPacketStatus redPacketStatus = (RedPacketStatus) value;
                    roomRedPacketManager.getRedPacketStatus().setNCash(redPacketStatus.getNCash());
                    roomRedPacketManager.getRedPacketStatus().setNRedId(redPacketStatus.getNRedId());
                    roomRedPacketManager.getRedPacketStatus().setNStatus(redPacketStatus.getNStatus());
                }
                break;
            case 20915:
                // The red packet is hidden only when the Integer value equals the id of the
                // progress being shown.
                if (roomRedPacketManager != null && ((Integer) value).intValue() == roomRedPacketManager.getRedPacketProgress().getNRedId()) {
                    roomRedPacketManager.hideRedPacket();
                }
                break;
            // The bag status is reset and its timer released, then the case falls through, so
            // value must be a BlessingBagInfo here as well.
            case 20920:
                roomRedPacketManager.setBlessingBagStatus(0);
                roomRedPacketManager.releaseBlessingBagTimer();
                // falls through
            case 20922: {
                BlessingBagInfo bagInfo = (BlessingBagInfo) value;
                if (bagInfo.getNAnchorIdx() == roomViewModel.getWatchAnchorId()) {
                    roomRedPacketManager.showBlessingBag(bagInfo);
                    if (!hasBlessingCountdown && bagInfo.getNLevel() > 0) {
                        hasBlessingCountdown = true;
                        // Ten seconds after the first bag with a positive level, a help chat is
                        // added, unless the public chat list already contains one.
                        Observable.timer(10L, TimeUnit.SECONDS).to(RxLife.toMain(this))
                                .subscribe(s -> {
                                    Chat chat = new Chat();
                                    chat.setType(Chat.CHAT_BLESSING_BAG_HELP);
                                    if (!roomViewModel.getPublicChatList().contains(chat)) {
                                        roomViewModel.addChat(chat);
                                        refreshChatList(messageAdapter);
                                    }
                                });
                    }
                }
                break;
            }
            case 20921: {
                BlessingBagResult result = (BlessingBagResult) value;
                // A positive amount marks the bag as grabbed and shows the amount. Zero or less
                // shows the gone toast.
                if (result.getNCash() > 0) {
                    roomRedPacketManager.setBlessingBagStatus(1);
                    BlessingBagSuccessDF.newInstance(result.getNCash()).show(getChildFragmentManager());
                } else {
                    ToastUtils.showResToast(R.string.blessing_bag_grab_gone);
                }
                break;
            }
            case 20923: {
                String json = (String) value;
                Chat msg = new Chat();
                msg.setType(Chat.CHAT_POKE_FOLLOW);
                msg.setContent(json);
                // The flag is 0 when the user is a fan of the watched anchor or is that anchor,
                // and 1 otherwise.
                boolean flag = FansManager.getInstance().containsFan(roomViewModel.getWatchAnchorId())
                        || roomViewModel.getWatchAnchorId() == User.get().getIdx();
                msg.setNoticeFlag(flag ? 0 : 1);
                roomViewModel.addChat(msg);
                refreshChatList(messageAdapter);
                break;
            }
            case 20925: {
                int started = (Integer) value;
                // roomMenuPopup is dereferenced without a null check and updated only while
                // showing.
                if (roomMenuPopup.isShowing()) {
                    roomMenuPopup.updateLuckyState(started);
                }
                break;
            }
            case 20926:
                if (newYearLayout != null && value != null) {
                    if (roomViewModel.getWatchAnchorId() == ((NewYearAction) value).getNAnchorIdx()) {
                        newYearLayout.refresh((NewYearAction) value);
                    }
                }
                break;
            case 21001: {
                LockRoomInfo lockRoomInfo = (LockRoomInfo) value;
                // Only a lock for the watched anchor is shown.
                if (lockRoomInfo.getIdx() == roomViewModel.getWatchAnchorId()) {
                    showLockRoom(lockRoomInfo);
                }
                break;
            }
            case 30000:
                refreshShareRemind();
                break;
            case 40000:
                if (value instanceof FireworkTransfer) {
                    showFireworkTransfer((FireworkTransfer) value);
                }
                break;
            case 40001:
                if (fireworkView != null) {
                    fireworkView.closeTransfer();
                }
                break;
            case 40002:
                if (!(value instanceof FireworkFirecracker)) {
                    break;
                }
                if (fireworkView != null) {
                    fireworkView.startCountDown((FireworkFirecracker) value);
                }
                break;
            case 40003:
                // The gift panel, web game and game view close before value is checked, so even a
                // non-Firework value closes them.
                hideGiftPanel();
                hideGameWebView();
                if (getMainDialogFragment() != null && getMainDialogFragment().getGameView() != null) {
                    getMainDialogFragment().hideGameView();
                }
                if (!(value instanceof Firework)) {
                    break;
                }
                if (fireworkView == null) {
                    break;
                }
                currentFirework = (Firework) value;
                fireworkView.showFireworkDesc(currentFirework);
                playFireworkEffect(currentFirework);
                break;
            case 40004:
                if (fireworkView != null) {
                    fireworkView.endCountDown();
                    hideFireworkBox();
                }
                break;
            case 40005:
                showFireworkBox();
                if (fireworkView != null) {
                    fireworkView.closeFireworkDesc();
                }
                break;
            case 40006:
                hideFireworkBox();
                break;
            case 40014:
                showWinBigPrize((WinBigPrize) value);
                break;
            case 40015: {
                if (value == null) {
                    break;
                }
                // Notices are skipped for users whose LED value is 100. The notice view is
                // inflated from its stub on first use.
                if (User.get().getLed() == 100) {
                    break;
                }
                RoomNotice roomNotice = (RoomNotice) value;
                ViewStub viewStub = rootView.findViewById(R.id.rnv_content);
                if (viewStub != null) {
                    roomNoticeView = (RoomNoticeView) viewStub.inflate();
                }
                if (roomNoticeView == null) {
                    break;
                }
                roomNoticeView.setRoomNoticeData(roomNotice);
                roomNoticeView.startRoomNoticeAnimator();
                break;
            }
            case 40032:
                // Both intercept statuses act only when GiftManager reports the grade reached, and
                // both read an Integer count.
                if (GiftManager.getInstance().isGradeReached()) {
                    int interceptGiftLeft = (Integer) value;
                    showInterceptGift(interceptGiftLeft);
                    addInterceptGift(interceptGiftLeft);
                }
                break;
            case 40033:
                if (GiftManager.getInstance().isGradeReached()) {
                    int interceptGiftLeft = (Integer) value;
                    hideInterceptGift();
                    updateInterceptGift(interceptGiftLeft);
                }
                break;
            case 99999207:
                // Any open blind-box dialog is dismissed before the not-enough-cash dialog opens
                // on the activity's fragment manager.
                if (blindBoxDialog != null && blindBoxDialog.isDialogShowing()) {
                    blindBoxDialog.dismiss();
                }
                new BlindCashUnEnoughDialog().show(requireActivity().getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCardGiftClick(Gift gift) {
        // A sender no longer in the room gets a toast. Otherwise the seat action opens for that
        // user.
        RoomUser ru = roomViewModel.findRoomUserById(gift.getFromUserIdx());
        if (ru == null) {
            ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.user_leave));
            return;
        } else {
            onSeatAction(ru.getIdx());
        }
    }

    @Override
    public void onWinEffectShown(GiftChannelLayout giftChannelLayout) {
        // The channel layout is kept for the side-panel callbacks. The Y capture and SB layout run
        // under the same effects rule as hearts.
        this.giftChannelLayout = giftChannelLayout;
        if (!roomViewModel.isLive() || MmkvPrefs.getBoolean("room_effects_switch", true)) {
            captureGiftChannelY(giftChannelLayout);
            showSbLayout();
        }
    }

    /**
     * The strip is inflated on first use. A second reward within ten seconds resets the timer:
     * shown at 0 s and again at 6 s, it hides at 16 s.
     */
    public void showWatchReward(String content) {
        ViewStub viewStub = rootView.findViewById(R.id.vs_room_watch_reward);
        if (viewStub != null) {
            rewardLayout = (LinearLayout) viewStub.inflate();
        }
        if (rewardLayout == null) {
            return;
        }
        rewardLayout.setVisibility(View.VISIBLE);
        TextView mRewardTV = rewardLayout.findViewById(R.id.tv_reward);
        mRewardTV.setText(content);
        rewardLayout.removeCallbacks(hideRewardRunnable);
        rewardLayout.postDelayed(hideRewardRunnable, 10 * 1000);
    }

    /**
     * Forwards the text visibility to the sticker if it exists.
     */
    public void setStickerTextVisible(boolean visible) {
        if (stickerLayout != null) {
            stickerLayout.setStickerText(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MountChangeInfo info) {
        for (RoomUser user : roomViewModel.getRoomUserList()) {
            if (user.getIdx() == info.getUseridx()) {
                user.setCarsid(info.getMountid());
                user.setCarType(info.getType());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHideState state) {
        int stateIndex = state.getIndex();
        if (stateIndex == 0) {
            roomHideInfo.setSelfRoomState(state.isSelfRoomState());
        } else if (stateIndex == 1) {
            roomHideInfo.setSelfEnterState(state.isSelfEnterState());
        } else if (stateIndex == 2) {
            roomHideInfo.setAllRoomState(state.isAllRoomState());
        } else {
            roomHideInfo.setAllEnterState(state.isAllEnterState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Accomplish accomplish) {
        if (accomplish.getType() == 13
                || accomplish.getType() == 14
                || accomplish.getType() == 15) {
            BaseSocket.getInstance().sendMsg(3017, Integer.valueOf(accomplish.getType()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlindBoxDraw draw) {
        if (blindBoxDialog != null && blindBoxDialog.isDialogShowing()) {
            blindBoxDialog.applyDrawResult(draw);
        } else {
            // a draw from the room's box icon: the prize shows as in the voice room
            blindBoxDrawDialog = BlindBoxNewDrawDF.newInstance(draw);
            blindBoxDrawDialog.showDialog(getChildFragmentManager());
        }
        // the box's icon, hidden when it opened the box, comes back for the next draw
        if (blindBoxController != null) blindBoxController.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> event) {
        if (event.containsKey(Room.ShowGiftRain)) {
            ViewStub stub = rootView.findViewById(R.id.vs_gift_rain);
            if (stub != null) {
                giftRainLayout = (GiftRainLayout) stub.inflate();
            }
            if (giftRainLayout == null) {
                return;
            }
            GiftRain rain = (GiftRain) event.get(Room.ShowGiftRain);
            String path = FileUtils.getCacheFile(getActivity(), "gift").getAbsolutePath() + File.separator + rain.getGiftId() + ".png";
            giftRainLayout.setGiftIcon(path);
            giftRainLayout.startRain();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatFollowEvent event) {
        backgroundView.setVisibility(View.GONE);
        refreshWatchAnchorInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MxGameEvent event) {
        setMiaoGame();
        roomViewModel.getGameState().setValue(NoticeState.OPEN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFollowAnchor anchor) {
        followAnchor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnterRoom39 room) {
        if (room.getLevel() == 39) {
            if (room.isStop()) {
                cancelEnterRoom39Anim();
            } else {
                showEnterRoom39Anim();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinLotterySuccess success) {
        LotteryDrawManager.getInstance().onJoinSuccess(success);
    }

}
