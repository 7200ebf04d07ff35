/*
 * Manages the popups, panels and dialogs shown over a live room: the gift panel, the room menu,
 * the font size popup, the PK layout, private chat popups, and one-off guide and reminder dialogs.
 * Most entry points call setPopupState with a small code (1 room menu, 2 user menu, 3 send menu, 4
 * gift panel, 5 task dialog, 6 share, 7 gift panel from tag). That call hides the message list,
 * notice text and bottom bar and raises giftControlLayout. Dismiss listeners then call
 * resetLayout, which restores those views and sets popupState back to -1. Delayed prompts run on
 * the inherited handler, and daily or one-time limits are kept in MmkvPrefs keys.
 */
package com.zalveren.miaolive.live;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.DismissListener;
import com.zalveren.miaolive.callback.ControlHelper;
import com.zalveren.miaolive.callback.ControlListener;
import com.zalveren.miaolive.callback.GiftListener;
import com.zalveren.miaolive.callback.GiftSelectListener;
import com.zalveren.miaolive.callback.UserActionHelper;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.GameCacheManager;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.MultiGiftBean;
import com.zalveren.miaolive.model.NewGame;
import com.zalveren.miaolive.model.PkContribution;
import com.zalveren.miaolive.model.PkCrit;
import com.zalveren.miaolive.model.PkEnd;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.PkVictor;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomHideInfo;
import com.zalveren.miaolive.model.RoomTurnInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventLive;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.EditProfileActivity;
import com.zalveren.miaolive.ui.activity.PhoneBindActivity;
import com.zalveren.miaolive.ui.activity.RealNameActivity;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.fragment.AutoFollowDF;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.BeautyFragment;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;
import com.zalveren.miaolive.ui.fragment.GuideSequenceFragment;
import com.zalveren.miaolive.ui.fragment.PkPunishmentDialogFragment;
import com.zalveren.miaolive.ui.fragment.PkSuccessDialogFragment;
import com.zalveren.miaolive.ui.fragment.PokeAnchorDF;
import com.zalveren.miaolive.ui.fragment.StickerTemplateDF;
import com.zalveren.miaolive.ui.fragment.TaskTotalDialogFragment;
import com.zalveren.miaolive.ui.fragment.TouristGuideDialogFragment;
import com.zalveren.miaolive.ui.fragment.UpLevelRewardDf;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.fragment.WebDialogFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.LotteryDrawManager;
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomUserDF;
import com.zalveren.miaolive.ui.fragment.lottery.DrawLotteryDialogFragment;
import com.zalveren.miaolive.ui.gift.GiftPanelView;
import com.zalveren.miaolive.ui.multiplayervideo.RoomActions;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanels;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;
import com.zalveren.miaolive.ui.view.FollowSendGift;
import com.zalveren.miaolive.ui.view.FontAdjustPopup;
import com.zalveren.miaolive.ui.view.InterceptSendGift;
import com.zalveren.miaolive.ui.view.LiveControllerPopup;
import com.zalveren.miaolive.ui.view.MiaoGameWebView;
import com.zalveren.miaolive.ui.view.PkLayout;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowFullEnterView;
import com.zalveren.miaolive.ui.view.audiorecord.AudioRecordButton;
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implements the listener interfaces for the gift panel, user actions, the room controller popup,
 * the PK layout and private chat, so this fragment is passed as the listener to those views and
 * dialogs. Many of the callbacks only forward to the static helpers in GiftPanels or RoomActions,
 * passing this fragment.
 */
public abstract class TopPopupFragment extends TopBaseFragment implements GiftPanelClickListener, UserActionListener, LiveControllerPopup.LiveControllerDismissListener, GiftListener, GiftSelectListener, PkLayout.PkListener, DismissListener, MultiplayerRoomCallback, PrivateChatManager.PrivateChatCallback {

    protected QuickSendPanelView quickSendGift;
    protected InterceptSendGift interceptSendGift;
    protected LiveControllerPopup roomMenuPopup;
    protected FontAdjustPopup fontSizePopup;
    protected GiftPanelView giftPanel;
    protected MiaoGameWebView gameWebView;
    protected PkLayout pkLayout;
    /** The private chat of the room: the conversation list and the open conversation. */
    protected PrivateChatManager leftPanel;
    protected FollowSendGift followSendGift;
    /**
     * Static, so every instance of this class and its subclasses shares one current popup code.
     * The value -1 means no popup; resetLayout and restoreBottomLayout write -1 back.
     */
    public static int popupState = -1;
    protected int lastPopupType = 0;
    /**
     * Shown in noticeText by resetLayout only when above zero.
     */
    protected int watchCount;
    protected UserCardDF userCardDialog;
    protected GuideSequenceFragment guideSequenceFragment;
    protected PhotoView photoView;
    protected RoomHideInfo roomHideInfo = new RoomHideInfo();
    protected String pendingUrl;
    protected int layoutOffset;
    protected List<RoomTurnInfo> roomTurnInfos = new ArrayList<>();

    /**
     * Does nothing when the fragment has no activity. Otherwise UpLevelRewardDf loads its rewards
     * with argument 1 through the child fragment manager.
     */
    protected void showUpLevelReward() {
        if (getActivity() == null) return;
        UpLevelRewardDf upLevelRewardDf = new UpLevelRewardDf();
        upLevelRewardDf.loadRewards(getChildFragmentManager(), 1);
    }

    /**
     * Asks whether to start a room game. On accept, it picks one cached game uniformly at random,
     * stores it as the running game and posts NoticeState.OPEN. With 3 cached games, nextInt(3)
     * yields index 0, 1 or 2. An empty cache returns before the dialog is built, which also keeps
     * nextInt from being called with 0, where it would throw.
     */
    private void showGameGuideDialog() {
        ArrayList<NewGame> gameList = GameCacheManager.getRoomGameList();
        if (gameList.size() == 0) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.room_game_guide_tip))
                .setNegativeButton(R.string.live_no_money, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(R.string.live_invite_accept, (dialogInterface, which) -> {
                    roomViewModel.setRoomRunningGame(gameList.get(new Random().nextInt(gameList.size())));
                    roomViewModel.getGameState().postValue(NoticeState.OPEN);
                    dialogInterface.dismiss();
                }).create();
        // Touches outside the dialog don't close it, so the user has to choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Allows only one WebDialogFragment at a time. If one already exists under the class-name tag,
     * the new url is dropped.
     */
    private void showWebDialog(String url, int type) {
        Fragment webFragment = getChildFragmentManager().findFragmentByTag(WebDialogFragment.class.getSimpleName());
        if (webFragment != null) {
            return;
        }
        WebDialogFragment.newInstance(url, type).show(getChildFragmentManager(), WebDialogFragment.class.getSimpleName());
    }

    /**
     * Shows the room popup url at most once per day per user. The MmkvPrefs key joins the user idx
     * and the url, and it holds the date the popup was last shown. For user 42 the key is "42_"
     * followed by the url, and if its stored date equals today nothing is scheduled. The url only
     * has to start with "http", so https urls pass as well.
     */
    protected void showRoomPopup() {
        String url = User.get().getRoomPopUrl();
        final String key = User.get().getIdx() + "_" + url;
        String curDate = MmkvPrefs.getString(key, "");
        boolean isShowPopUp = User.get().isRoomShowPopup() && !TextUtils.equals(TimeUtil.getCurrentDate(), curDate) && url.startsWith("http");
        if (isShowPopUp) {
            // Waits 30 seconds, tied to the fragment's lifecycle through RxLife, then checks the
            // flag again because it may have been cleared in the meantime. Clearing the flag and
            // saving today's date before showing keeps a second pending timer from opening the
            // dialog again.
            Observable.timer(30, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(num -> {
                if (User.get().isRoomShowPopup()) {
                    User.get().setRoomShowPopup(false);
                    MmkvPrefs.putString(key, TimeUtil.getCurrentDate());
                    showWebDialog(url, 3);
                }
            });
        }
    }

    private void dismissGuideSequence() {
        if (guideSequenceFragment != null) {
            guideSequenceFragment.dismiss();
            guideSequenceFragment = null;
        }
    }

    /**
     * Runs 60 seconds after scheduleAutoFollow posts it. It gives up when the watched anchor has
     * left the room, is already followed, or the activity is in picture-in-picture. New users
     * first see up to three poke dialogs per day. After those, and for all other users, the auto
     * follow dialog appears instead.
     */
    protected Runnable autoFollowRunnable = () -> {
        RoomUser watchUser = roomViewModel.findRoomUserById(roomViewModel.getWatchAnchorId());
        if (watchUser == null) {
            return;
        }
        if (FansManager.getInstance().containsFan(watchUser.getIdx())) {
            return;
        }
        if (inPictureInPicture) {
            return;
        }

        //新用户戳一戳
        if (User.get().isNewUser()) {
            // Both keys are per user. On a new day the stored count is ignored, count stays 0 and
            // today's date is saved. For example, a stored count of 2 for today shows the poke and
            // saves 3; the next run that day goes on to the follow dialog.
            String countDateKey = "poke_follow_date_" + User.get().getIdx();
            String countKey = "poke_follow_count_" + User.get().getIdx();
            String date = MmkvPrefs.getString(countDateKey, "");
            int count = 0;
            if (TimeUtil.getCurrentDate().equals(date)) {
                count = MmkvPrefs.getInt(countKey, 0);
            } else {
                MmkvPrefs.putString(countDateKey, TimeUtil.getCurrentDate());
            }
            if (count < 3) {
                PokeAnchorDF df = PokeAnchorDF.newInstance(roomViewModel.getWatchAnchorId());
                df.showDialog(getChildFragmentManager());
                // The pre-increment saves the new count, so the third poke stores 3 and the check
                // count < 3 fails after that.
                MmkvPrefs.putInt(countKey, ++count);
                return;
            }
        }

        AutoFollowDF followDF = AutoFollowDF.newInstance(watchUser);
        followDF.showDialog(getChildFragmentManager());
    };

    /**
     * Removes any pending run first, so repeated calls leave at most one timer. It posts only when
     * an anchor is being watched (not -1), that anchor is not the current user, and the anchor is
     * not already followed.
     */
    protected void scheduleAutoFollow() {
        handler.removeCallbacks(autoFollowRunnable);
        int anchorId = roomViewModel.getWatchAnchorId();
        if (anchorId != User.get().getIdx() && anchorId != -1 && !FansManager.getInstance().containsFan(anchorId)) {
            handler.postDelayed(autoFollowRunnable, 60 * 1000);
        }
    }

    /**
     * Works only in live mode. The popup is built once and reused. Its font callback saves the
     * size under font_size_new, applies it to the message adapter and the list, and redraws every
     * row. A previously saved size is applied when the popup is created.
     */
    protected void showFontSizePopup() {
        if (!roomViewModel.isLive()) return;
        if (fontSizePopup == null) {
            fontSizePopup = new FontAdjustPopup(getActivity()) {
                @Override
                public void onFontChange(int fontSize) {
                    MmkvPrefs.putInt("font_size_new", fontSize);
                    messageAdapter.setTextSize(fontSize);
                    messageAdapter.notifyDataSetChanged();
                    messageRecyclerView.setFontSize(fontSize);
                }
            };
            // Dismissing the font popup resets popupState and brings the bottom bar back.
            fontSizePopup.setOnDismissListener(this::restoreBottomLayout);
            int size = MmkvPrefs.getInt("font_size_new", -1);
            if (size != -1) {
                fontSizePopup.setFontSize(size);
            }
        }

        fontSizePopup.showAtBottom(rootView);

        //显示消息列表
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) messageRecyclerView.getLayoutParams();
        // Raises the message list 100 dp so it stays readable above the popup. The bottom bar
        // becomes INVISIBLE, so it keeps its layout space.
        params.bottomMargin = DeviceUtils.dp2px(100);
        messageRecyclerView.setLayoutParams(params);
        messageRecyclerView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
        if (quickSendGift != null)
            quickSendGift.setVisibility(View.GONE);
    }

    /**
     * Resets popupState even when not live. In live mode it also closes the font popup if it is
     * still showing and sets the message list margin back to 0. It does not show quickSendGift
     * again, which resetLayout does.
     */
    private void restoreBottomLayout() {
        popupState = -1;
        if (!roomViewModel.isLive()) return;
        if (fontSizePopup != null) {
            if (fontSizePopup.isShowing()) {
                fontSizePopup.dismiss();
            }
        }
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) messageRecyclerView.getLayoutParams();
        params.bottomMargin = DeviceUtils.dp2px(0);
        messageRecyclerView.setLayoutParams(params);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the watched anchor for its photo. It returns without showing anything when the
     * fragment is detached or that anchor is not found.
     */
    protected void showGiftRoomUser(LockRoomInfo lockRoomInfo) {
        if (getActivity() == null) return;
        RoomUser anchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
        if (anchor == null) return;
        GiftRoomUserDF.create(lockRoomInfo, anchor.getPhoto()).showDialog(getChildFragmentManager());
    }


    /**
     * Picks the recipient before showing the panel. If the recipient list is empty, it looks up
     * the watched anchor, or the current user when no anchor is watched (id -1), and adds that
     * user as a recent recipient. Otherwise the first listed user is used. Without a recipient the
     * panel is not shown.
     */
    protected void showGiftPanel(Gift gift, boolean selectTvGift) {
        RoomUser sendUser;
        if (GiftRecipientManager.getInstance().getAllUsers().size() == 0) {
            sendUser = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId() == -1 ? User.get().getIdx() : roomViewModel.getWatchAnchorId());
            if (sendUser != null) {
                GiftRecipientManager.getInstance().addRecentUser(sendUser);
            }
        } else {
            sendUser = GiftRecipientManager.getInstance().getAllUsers().get(0);
        }
        if (sendUser == null) {
            return;
        }

        // The panel is inflated from its ViewStub on first use and kept in giftPanel, with this
        // fragment receiving its gift events.
        if (giftPanel == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_gift_panel);
            if (viewStub != null) {
                GiftPanelView giftPanelView = (GiftPanelView) viewStub.inflate();
                giftPanelView.setOnGiftListener(this);
                giftPanel = giftPanelView;
            }
        }

        // Does nothing if the panel is already showing. Popup state 4 raises giftControlLayout by
        // 110 dp. A passed gift is preselected, and selectTvGift switches to the TV gift. The
        // blind box controller is shown when the selected gift id is 1500.
        if (giftPanel != null && !giftPanel.isShowing()) {
            setPopupState(4);
            giftPanel.updateSendUser();
            giftPanel.show();
            roomViewModel.setGiftPanelShow(true);

            if (gift != null) {
                giftPanel.updateGift(gift);
            }
            if (selectTvGift) {
                giftPanel.selectTvGift();
            }

            // Guide type 1 is the one-time gift panel guide; showGuide skips it in live mode.
            showGuide(1);
            if (giftPanel.selectCurrentGift() != null && giftPanel.selectCurrentGift().getGiftId() == 1500) {
                if (null != blindBoxController) {
                    blindBoxController.show();
                }
            }
        }
    }

    /**
     * Dismisses any current guide first, then builds a new one only when not live. Type 1 adds two
     * panel guide pages. Type 2 can add a gift button page anchored to headerImage and two game
     * pages, both anchored to lottieView. Each MmkvPrefs flag defaults to true and is set to false
     * as soon as its pages are added, so each guide appears only once unless those prefs are
     * cleared.
     */
    public void showGuide(int type) {
        dismissGuideSequence();
        if (roomViewModel.isLive()) return;
        if (guideSequenceFragment != null) return;

        ArrayList<View> guideViews = new ArrayList<>();
        ArrayList<View> locateViews = new ArrayList<>();

        switch (type) {
            case 1:
                if (!MmkvPrefs.getBoolean("room_gift_PANEL_guide", true)) return;
                guideViews.add(View.inflate(requireContext(), R.layout.view_guide_gift_panel_item, null));
                guideViews.add(View.inflate(requireContext(), R.layout.view_guide_gift_panel_btn, null));
                MmkvPrefs.putBoolean("room_gift_PANEL_guide", false);
                break;
            case 2:
                if (MmkvPrefs.getBoolean("room_gift_open_guide", true)) {
                    guideViews.add(View.inflate(requireContext(), R.layout.view_guide_gift_btn, null));
                    locateViews.add(headerImage);
                    MmkvPrefs.putBoolean("room_gift_open_guide", false);
                }
                if (MmkvPrefs.getBoolean("room_game_open_guide", true)
                        && !AppPackageUtils.isLowGradeMoreIn() && AppPackageUtils.isOverseasOrMoreIn()) {
                    guideViews.add(View.inflate(requireContext(), R.layout.view_room_game_guide1, null));
                    guideViews.add(View.inflate(requireContext(), R.layout.view_room_game_guide2, null));
                    locateViews.add(lottieView);
                    locateViews.add(lottieView);
                    MmkvPrefs.putBoolean("room_game_open_guide", false);
                }
                break;
        }

        // Nothing is shown when no page was added. Type 2 adds one locate view per guide page, so
        // the two lists stay the same size and each page is placed next to its view. Type 1 adds
        // no locate views, so its pages are shown unanchored.
        if (guideViews.size() > 0) {
            guideSequenceFragment = new GuideSequenceFragment();
            if (locateViews.size() > 0) {
                guideSequenceFragment.setGuideViews(guideViews, locateViews);
            } else {
                guideSequenceFragment.setSingleGuideViews(guideViews);
            }
            guideSequenceFragment.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Builds the controller popup once, with this fragment as its dismiss listener. The sticker
     * entry is visible only when the watched anchor has a star level above 0. Inputs are hidden
     * before showing, and popup state 1 keeps the default 20 dp margin.
     */
    protected void showRoomMenu() {
        if (roomMenuPopup == null) {
            roomMenuPopup = new LiveControllerPopup(getActivity(), roomViewModel);
            roomMenuPopup.setDismissListener(this);
        }
        if (roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId()) != null
                && roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId()).getStarLevel() > 0) {
            roomMenuPopup.setStickerVisibility(View.VISIBLE);
        } else {
            roomMenuPopup.setStickerVisibility(View.GONE);
        }

        if (!roomMenuPopup.isShowing()) {
            hideInputs();
            roomMenuPopup.showAtPosition(rootView, Gravity.BOTTOM);
            setPopupState(1);
        }
    }

    /**
     * Asks the server whether to offer the game guide. Only the exact string "1" opens the dialog;
     * an error is shown as a toast with its message.
     */
    private void checkGameGuide() {
        LiveApi.getGameRoomPopout(User.get().getIdx())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    if (s.equals("1")) {
                        showGameGuideDialog();
                    }
                }, throwable -> ToastUtils.showToast(throwable.getMessage()));
    }

    /**
     * Passes LotteryDrawManager's result models to the dialog as a serializable under the key
     * "data".
     */
    protected void showDrawLottery() {
        DrawLotteryDialogFragment lotteryDialogFragment = new DrawLotteryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", LotteryDrawManager.getInstance().getResultModels());
        lotteryDialogFragment.setArguments(bundle);
        lotteryDialogFragment.showDialog(getChildFragmentManager());
    }

    /**
     * Skips when the child fragment manager already holds a fragment tagged with this dialog's
     * simple class name.
     */
    protected void showPkPunishment() {
        String tag = PkPunishmentDialogFragment.class.getSimpleName();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        PkPunishmentDialogFragment dialogFragment = new PkPunishmentDialogFragment();
        dialogFragment.showDialog(getChildFragmentManager());
    }

    /**
     * Uses the same tag guard as showPkPunishment. Pressing OK on the success dialog opens the
     * punishment dialog.
     */
    protected void showPkSuccess(PkVictor pkVictor) {
        String tag = PkSuccessDialogFragment.class.getSimpleName();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        PkSuccessDialogFragment dialogFragment = PkSuccessDialogFragment.newInstance(pkVictor);
        dialogFragment.setOnOkListener(() -> showPkPunishment());
        dialogFragment.showDialog(getChildFragmentManager());
    }

    /**
     * Opens the private chat dialog for the watched anchor, passing whether the room is in live
     * mode. It returns before changing the popup state if the anchor is not found. Otherwise state
     * 2 is set even when leftPanel is null, which raises the gift controls 70 dp.
     */
    protected void showUserMenu() {
        RoomUser curUser = roomViewModel.findRoomUserById(roomViewModel.getWatchAnchorId());
        if (curUser == null) return;
        if (leftPanel != null) {
            leftPanel.showPrivateDialog(curUser, roomViewModel.isLive());
        }
        setPopupState(2);
    }

    /**
     * Does nothing if the menu was never built. It resets the menu's mute state, and with isTag
     * true it also posts EventLive(273, true) on the default EventBus.
     */
    protected void dismissQuickMenu(boolean isTag) {
        if (roomMenuPopup == null) {
            return;
        }
        roomMenuPopup.resetMuteState();
        if (isTag) {
            EventBus.getDefault().post(new EventLive(273, true));
        }
    }

    /**
     * The popup's dismiss listener unregisters the popup's screen receiver, restores the layout,
     * and hides the keyboard for atEditText after 100 ms. Popup state 3 uses the same 70 dp margin
     * as state 2.
     */
    protected void showSendMenu(RoomUser user, int type) {
        if (leftPanel != null) {
            ChatPopupWindow popupWindow = leftPanel.showPopup(user, type);

            popupWindow.setOnDismissListener(() -> {
                popupWindow.unregisterScreenReceiver();
                resetLayout();
                KeyboardUtils.hideKeyboardDelayed(atEditText, 100);
            });
        }
        setPopupState(3);
    }

    /**
     * Adds the task dialog with commitAllowingStateLoss, so the commit does not throw after the
     * state has been saved. Closing the dialog restores the layout and refreshes the daily task
     * reminder. Popup state 5 raises the gift controls 70 dp.
     */
    protected void showTaskDialog() {
        TaskTotalDialogFragment dialogFragment = new TaskTotalDialogFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(dialogFragment, TaskTotalDialogFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        dialogFragment.setDismissListener((v) -> {
            resetLayout();
            updateDailyTaskRemind();
        });
        setPopupState(5);

        // The task callback uses ControlListener's lifecycle-named methods as actions. onStart
        // opens profile editing, onStop opens phone binding, onPause opens the gift panel via
        // onVideoToggle, onResume opens real-name verification, and onDestroy closes the room.
        dialogFragment.setTaskCallback(new ControlListener() {
            @Override
            public void onStart() {
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
            }

            @Override
            public void onStop() {
                PhoneBindActivity.startActivity(requireActivity(), false);
            }

            @Override
            public void onPause() {
                onVideoToggle();
            }

            @Override
            public void onResume() {
                Intent intent = new Intent(requireActivity(), RealNameActivity.class);
                // isAuditFlag is true only when the real-name status is 0.
                intent.putExtra("isAuditFlag", User.get().getRealNameAuth().getStatus() == 0);
                startActivity(intent);
            }

            @Override
            public void onDestroy() {
                TopPopupFragment.this.onRoomClosed();
            }

            @Override
            public void close() {
                ControlHelper.bindControl(this);
            }
        });
    }

    /**
     * Acts only when GiftManager reports the grade as reached. It removes the intercepted entry
     * for status; status 0 also clears all intercepted gifts. The panel is updated only if it has
     * been inflated.
     */
    protected void updateInterceptGift(int status) {
        if (GiftManager.getInstance().isGradeReached()) {
            GiftManager.getInstance().removeIntercepted(status);
            if (status == 0) {
                GiftManager.getInstance().clearIntercepted();
            }
            if (giftPanel != null) {
                giftPanel.updateRemoveInterceptGift(status);
            }
        }
    }

    /**
     * The gift id is recorded in GiftManager whether or not the panel exists; the panel view is
     * updated only once inflated.
     */
    protected void addInterceptGift(int gid) {
        GiftManager.getInstance().interceptGift(gid);
        if (giftPanel != null) {
            giftPanel.updateAddInterceptGift(gid);
        }
    }

    /**
     * Like the other PK update methods here, it drops the update while the PK layout has not been
     * inflated.
     */
    protected void startPkCrit(PkCrit pkCrit) {
        if (pkLayout == null) return;
        pkLayout.startPkCrit(pkCrit);
    }

    protected void refreshPkCoin(Object pkMessage) {
        if (pkLayout == null) return;
        pkLayout.refreshPkCoin(pkMessage);
    }

    protected void refreshPkContribution(PkContribution pkContribution) {
        if (pkLayout == null) return;
        pkLayout.refreshPkContributionUser(pkContribution);
    }

    /**
     * Inflates the PK layout from its ViewStub on the first call. Outside live mode, its top
     * margin is 21.875% of the screen height minus 45 dp. On a 1920 px screen at density 3 that is
     * 420 − 135 = 285 px.
     */
    protected void showPkLayout(PkInvite pkInvite) {
        if (pkLayout == null) {
            ViewStub viewStub = rootView.findViewById(R.id.vs_pk_room_layout);
            final PkLayout layout = (PkLayout) viewStub.inflate();
            pkLayout = layout;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pkLayout.getLayoutParams();

            if (!AppHolder.getInstance().isLive()) {
                params.topMargin = (int) (DeviceUtils.getScreenHeight(getActivity()) * 0.21875 - DeviceUtils.dp2px(45));
            }
            layout.setPkListener(this);
        }

        //正在PK且不是重置时不再初始化
        if (pkInvite.getResetPk() == 0 && pkLayout.ispKing()) {
            return;
        }
        pkLayout.initAnim(pkInvite);
    }

    /**
     * Another anchor's PK invite (20600), or its invite to another round (20629): this anchor is asked and answers,
     * 1 to accept or 0 to refuse.
     */
    protected void showPkInvite(PkInvite invite) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.pk_invite_receive, invite.getnFromNickName()),
                getString(R.string.cancel), getString(R.string.agree));
        dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                respondPkInvite(invite, 1);
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                respondPkInvite(invite, 0);
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showSafely(getChildFragmentManager());
    }

    /**
     * Flag 1 answers through pkRepeatInviteRespond; any other flag uses pkInviteRespond. Both send
     * the inviter's id, room, nickname, portrait, order id and server id, with two empty strings
     * between the nickname and the portrait.
     */
    private void respondPkInvite(PkInvite invite, int status) {
        if (invite.getFlag() == 1) {
            BaseSocket.getInstance().pkRepeatInviteRespond(invite.getnFromUserIdx(), invite.getnFromRoomId(), status, invite.getnFromNickName(),
                    "", "", invite.getnFromPortrait(), invite.getOrderId(), invite.getnFromServerId());
            return;
        }
        BaseSocket.getInstance().pkInviteRespond(invite.getnFromUserIdx(), invite.getnFromRoomId(), status, invite.getnFromNickName(),
                "", "", invite.getnFromPortrait(), invite.getOrderId(), invite.getnFromServerId());
    }

    /**
     * Passes showPkLayout on to the PK layout; it does nothing before the layout is inflated.
     */
    protected void hideAgainPkView(boolean showPkLayout) {
        if (pkLayout == null) return;
        pkLayout.hideAgainPkView(showPkLayout);
    }

    protected void showPkResult(PkEnd pkEnd) {
        if (pkLayout == null) return;
        pkLayout.showPkResult(pkEnd);
    }

    /**
     * Keeps the dialog in shareDialog so dismissShareDialog can close it; resetLayout clears that
     * field when the dialog closes. Popup state 6 raises the gift controls 40 dp.
     */
    protected void showShareDialog(ShareBottomDialogFragment shareDialog) {
        if (shareDialog == null) return;
        shareDialog.showDialog(getChildFragmentManager());
        shareDialog.setDismissListener((v) -> {
            resetLayout();
        });
        this.shareDialog = shareDialog;
        setPopupState(6);
    }

    /**
     * Refused with a toast during a PK. Unlike the other dialogs here, it is shown through the
     * parent fragment manager. Opening it clears the sticker_first_remind flag and hides both
     * reminder dots, the one in the menu and iv_more_remind.
     */
    protected void showStickerDialog() {
        if (AppHolder.getInstance().isPK()) {
            ToastUtils.showResToast(R.string.pk_ing_cannot_use_sticker);
            return;
        }
        if (isAdded()) {
            BaseDialogFragment fragment = new StickerTemplateDF();
            fragment.showDialog(getParentFragmentManager());
            fragment.setDismissListener(v -> resetLayout());
            MmkvPrefs.putBoolean("sticker_first_remind", false);
            if (roomMenuPopup != null) {
                roomMenuPopup.setStickerRemindVisibility(View.INVISIBLE);
            }
            rootView.findViewById(R.id.iv_more_remind).setVisibility(View.GONE);
        }
    }

    /**
     * Only records popup state 7 and hides the room overlays. State 7 falls to the default 20 dp
     * margin in adjustBottomMargin.
     */
    public void showGiftPanelFromTag() {
        setPopupState(7);
    }

    public void hidePkLayout() {
        if (pkLayout == null) return;
        pkLayout.hide(false);
    }

    public void dismissShareDialog() {
        // Reads the field set by showShareDialog, which is null once resetLayout has run.
        ShareBottomDialogFragment dialogFragment = shareDialog;
        if (dialogFragment == null) return;
        if (dialogFragment.isShowing()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Undoes setPopupState. The margin goes back to the default 20 dp, and the message list and
     * bottom bar become visible. The notice text returns only when watchCount is positive, and
     * quick send only when its progress is above 0. The full-enter view is shown again if it is in
     * full mode; otherwise showFullEnter is called on it.
     */
    protected void resetLayout() {
        popupState = -1;
        adjustBottomMargin(popupState);
        if (getMainDialogFragment() != null) {
            getMainDialogFragment().onPopupReset();
        }

        if (fullEnterView != null) {
            if (fullEnterView.isShowFull()) {
                fullEnterView.setVisibility(View.VISIBLE);
            } else {
                fullEnterView.showFullEnter();
            }
        }
        messageRecyclerView.setVisibility(View.VISIBLE);
        if (watchCount > 0) {
            noticeText.setText(getString(R.string.num, watchCount));
            noticeText.setVisibility(View.VISIBLE);
        }
        if (quickSendGift != null && quickSendGift.getCurrentProgress() > 0) {
            quickSendGift.setVisibility(View.VISIBLE);
        }
        bottomLayout.setVisibility(View.VISIBLE);

        shareDialog = null;
    }

    /**
     * Maps a popup code to the giftControlLayout bottom margin in dp: 4 → 110, 6 → 40, 2, 3 and 5
     * → 70. Any other code, including -1, 1 and 7, gets 20. For example, state 4 at density 3
     * gives 330 px.
     */
    protected void adjustBottomMargin(int state) {
        int offset;
        switch (state) {
            case 4:
                offset = 110;
                break;
            case 6:
                offset = 40;
                break;
            case 2:
            case 3:
                offset = 70;
                break;
            case 5:
                offset = 70;
                break;
            default:
                offset = 20;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) giftControlLayout.getLayoutParams();
        params.bottomMargin = DeviceUtils.dp2px(offset);
        giftControlLayout.setLayoutParams(params);
    }

    /**
     * Adjusts the margin before storing the state, then notifies the main dialog fragment if there
     * is one. The message list and bottom bar become INVISIBLE and keep their space. The notice
     * text, a visible photo view, quick send and a full-mode full-enter view are set to GONE.
     */
    protected void setPopupState(int state) {
        adjustBottomMargin(state);
        popupState = state;
        if (getMainDialogFragment() != null) {
            getMainDialogFragment().onPopupStateChanged(state);
        }

        if (fullEnterView != null) {
            if (fullEnterView.isShowFull()) {
                fullEnterView.setVisibility(View.GONE);
            }
        }

        messageRecyclerView.setVisibility(View.INVISIBLE);
        noticeText.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.INVISIBLE);
        if (photoView != null) {
            if (photoView.getVisibility() == View.VISIBLE) {
                photoView.setVisibility(View.GONE);
            }
        }
        if (quickSendGift != null) {
            quickSendGift.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the private chat exists and currently has a popup.
     */
    protected boolean hasRoomMenu() {
        return leftPanel != null && leftPanel.getPopup() != null;
    }


    /**
     * Closes the user card, hides the keyboard for the private chat popup's input when that popup
     * exists, and releases the audio record button.
     */
    public void releaseOnDestroy() {
        dismissUserCard();
        if (hasRoomMenu()) {
            KeyboardUtils.hideKeyboard(leftPanel.getPopup().getInputEdit());
        }
        if (audioRecordButton != null) {
            audioRecordButton.release();
        }
    }

    protected void dismissUserCard() {
        if (userCardDialog != null) {
            userCardDialog.dismissAllowingStateLoss();
            userCardDialog = null;
        }
    }

    @Override
    public void onSeatAction(int userIdx) {
        if (GameFragment.isGameFragmentVisible()) {
            roomViewModel.getGameState().setValue(NoticeState.FOLD);
        }
        RoomUser roomUser = roomViewModel.findRoomUserById(userIdx);
        if (giftPanel != null && giftPanel.isShowing() && roomUser != null) {
            GiftRecipientManager.getInstance().addRecentUser(roomUser);
            giftPanel.updateSendUser();
            return;
        }
        if (userCardDialog != null && userCardDialog.isShowing()) {
            return;
        }
        userCardDialog = UserCardDF.newInstance(roomViewModel,userIdx, false, roomViewModel.getRoomUserList());
        userCardDialog.setListener(this);
        userCardDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onPanelShow() {
        // This callback and the ones that follow forward to the static GiftPanels and RoomActions
        // helpers with this fragment. onVideoToggle instead opens the gift panel with no
        // preselected gift.
        GiftPanels.showPanel(this);
    }

    @Override
    public void onPanelHide() {
        GiftPanels.hidePanel(this);
    }

    @Override
    public void onVideoToggle() {
        showGiftPanel(null, false);
    }

    @Override
    public void onMicToggle() {
        RoomActions.hideDialog(this);
    }

    @Override
    public void onRefresh() {
        RoomActions.clearSeats(this);
    }

    @Override
    public void onRoomClosed() {
        RoomActions.onRoomClosed(this);
    }

    @Override
    public void onRoomMessage(int type, Object data) {
        RoomActions.notifyChanged(this, type, data);
    }

    @Override
    public void setSending(boolean sending) {
        GiftPanels.setPanelEnabled(this, sending);
    }

    @Override
    public void showGiftList(List<MultiGiftBean> multiGiftBeans) {
        GiftPanels.setGiftList(this, multiGiftBeans);
    }

    @Override
    public void selectGift(Gift gift) {
        // Gift id 1500 shows the blind box controller; any other gift hides the controller if it
        // is visible. In both cases the panel's quick send is cancelled.
        if (gift.getGiftId() == 1500 && null != blindBoxController) {
            blindBoxController.show();
        } else if (null != blindBoxController && blindBoxController.isVisible()) {
            blindBoxController.hide();
        }
        if (giftPanel != null) {
            giftPanel.cancelPanelQuickSend();
        }
    }

    /**
     * Returns true only when a showing panel was hidden. Along with hiding it, it hides the blind
     * box controller and clears the view model's panel flag.
     */
    public boolean hideGiftPanel() {
        if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.hide();
            if (null != blindBoxController) {
                blindBoxController.hide();
            }
            roomViewModel.setGiftPanelShow(false);
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a showing game web view was hidden.
     */
    public boolean hideGameWebView() {
        if (gameWebView != null && gameWebView.isShowing()) {
            gameWebView.hide();
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard if the input is visible, hides the gift panel and the game web view, and
     * dismisses the main dialog fragment's current dialog if there is one.
     */
    public void onPageHidden() {
        if (isInputVisible) KeyboardUtils.hideKeyboard(atEditText);
        hideGiftPanel();
        hideGameWebView();

        if (getMainDialogFragment() != null) {
            if (getMainDialogFragment().getCurrentDialog() != null) {
                getMainDialogFragment().dismissCurrentDialog();
            }
        }
    }

    @Override
    public void onDismiss(String tag) {
        // Only a BeautyFragment dismiss restores the layout; other tags are ignored.
        if (BeautyFragment.class.getSimpleName().equals(tag)) {
            resetLayout();
        }
    }

    @Override
    public void onClose() {
        UserActionHelper.bindUserAction(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the transition to hidden does anything extra: it calls onPageHidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) onPageHidden();
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    protected void onExtraCleared() {
    }

    @Override
    public void showConfirmDialog(String content, DialogInterface.OnClickListener listener) {
        RoomActions.showConfirmDialog(this, content, listener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The blind box listener closes the gift panel. The game guide check runs only when
        // isLowGradeMoreIn is false and isOverseasOrMoreIn is true, the same condition showGuide
        // uses for the game pages.
        if (null != blindBoxController) {
            blindBoxController.setBlindBoxListener(() -> hideGiftPanel());
        }
        if (!AppPackageUtils.isLowGradeMoreIn() && AppPackageUtils.isOverseasOrMoreIn())
            checkGameGuide();
    }


    /**
     * Skipped in picture-in-picture. Otherwise it shows the tourist guide and saves the current
     * time, which scheduleTouristGuide later compares with today.
     */
    protected Runnable touristGuideRunnable = () -> {
        if (!inPictureInPicture) {
            TouristGuideDialogFragment fragment = TouristGuideDialogFragment.newInstance();
            fragment.showDialog(getChildFragmentManager());
            MmkvPrefs.putLong("tourist_guide_time", System.currentTimeMillis());
        }
    };

    /**
     * Returns when the register coin is 0. That return comes before removeCallbacks, so a guide
     * that is already pending still runs. Otherwise the guide is posted 30 seconds later, but only
     * for tourists whose saved guide time is not today.
     */
    protected void scheduleTouristGuide() {
        if (User.get().getRegisterCoin() == 0) {
            return;
        }
        handler.removeCallbacks(touristGuideRunnable);

        long guideTime = MmkvPrefs.getLong("tourist_guide_time", 0);
        if (User.get().isTourist() && !TimeUtil.isToday(guideTime)) {
            handler.postDelayed(touristGuideRunnable, 30 * 1000);
        }
    }

    /**
     * Closes the room menu and the font size popup if open.
     */
    public void dismissPopup() {
        dismissPopups(roomMenuPopup, fontSizePopup);
    }
}
