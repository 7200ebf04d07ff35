/*
 * Implements the top layer of a live room as an abstract fragment that answers room-user, gift
 * panel, lottery and input-controller callbacks by opening dialogs, toggling views and sending
 * socket or HTTP requests. The chat input row is built lazily by initInputView, so several
 * handlers call it when inputLayout is null and bail out if it is still null afterwards. Gift
 * recipients come from the shared GiftRecipientManager, which many handlers feed through
 * addRecentUser before a gift panel or send call reads it. The guard avatar and star badge follow
 * roomViewModel's watched anchor, and guard-list failures come back through GuardErrorHandler to
 * onGuardRequestError. Fields such as roomViewModel, leftPanel, giftPanel, atEditText and
 * popupState are inherited and shared with the superclass.
 */
package com.zalveren.miaolive.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalveren.miaolive.ui.banner.RoomChatInput;
import com.zalveren.miaolive.ui.banner.RoomGiftSender;
import com.zalveren.miaolive.ui.view.FavorLayout;

import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.MultiGift;
import com.zalveren.miaolive.model.MultiGiftBean;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.PkUserContributionActivity;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.BindingPhoneDialogFragment;
import com.zalveren.miaolive.ui.fragment.FollowGiftTipDF;
import com.zalveren.miaolive.ui.fragment.InterceptGiftTipDF;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.UpLevelRewardDf;
import com.zalveren.miaolive.ui.fragment.WebRechargeDialogFragment;
import com.zalveren.miaolive.ui.fragment.drawlottery.LotteryDrawManager;
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomAnchorSettingDF;
import com.zalveren.miaolive.ui.fragment.lottery.JoinLotteryDialogFragment;
import com.zalveren.miaolive.ui.gift.GiftPanelView;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.BeautyStickerDF;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.struct.StructCodec;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TopLayerFragmentImpl extends TopPopupFragment implements View.OnClickListener, QuickSendPanelView.CountDownListener, RoomUserListener {

    /**
     * Text view found next to the input row and passed to rightPanel.bind in initInputView.
     */
    protected TextView transferView;
    /** The public chat input, bound to the vs_input row on first use. */
    protected RoomChatInput rightPanel;
    /**
     * Sends gifts for sendGiftWithCount and supplies the quick-send view; when it is null,
     * sendGiftWithCount sends nothing.
     */
    protected RoomGiftSender bottomPanel;
    /**
     * Null until initInputView runs; handlers test it for null to trigger lazy construction of the
     * chat input.
     */
    protected LinearLayout inputLayout;
    protected View bottomMenuLayout, mRank, llBottom;
    protected FavorLayout mBarHeart;
    protected TextView tvWatchCount;
    /**
     * Index of the first guard from the latest refreshGuardInfo request; reset to 0 before each
     * request and left at 0 when the list is empty or the request fails.
     */
    protected int guardUserIdx;
    /**
     * Most recent lottery dialog; it is replaced only when showJoinLotteryDialog finds at least
     * one draw.
     */
    protected JoinLotteryDialogFragment joinLotteryDialog;

    /**
     * Created on the first dismissal with type 277 and reused afterwards.
     */
    private BeautyStickerDF beautyStickerDialog;

    /**
     * Looks up the input row and transfer view in rootView, binds the chat input to them, and
     * routes quick messages from chatInputLayout to a public chat send. rightPanel must already be
     * set, because bind is called on it without a null check.
     */
    protected void initInputView() {
        inputLayout = (LinearLayout) rootView.findViewById(R.id.vs_input);
        transferView = (TextView) rootView.findViewById(R.id.tv_transfer);
        rightPanel.bind(getActivity(), inputLayout, chatInputLayout, transferView);
        chatInputLayout.setFasterMsgInterface(str -> rightPanel.sendPublicChat(str));
    }

    protected void showJoinLotteryDialog(int lotteryNumber) {
        // Expired draws are purged first, so the emptiness check and the dialog's data cover only
        // current draws.
        LotteryDrawManager.getInstance().removeExpired();
        HashMap<Integer, LotteryDrawModel> drawModels = LotteryDrawManager.getInstance().getDrawModels();
        // With no draws left, no dialog is shown and joinLotteryDialog keeps its previous value.
        if (drawModels.size() == 0) {
            return;
        }
        joinLotteryDialog = new JoinLotteryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", drawModels);
        // lotteryNumber is boxed to an Integer so it can be stored as a Serializable under the tab
        // key.
        bundle.putSerializable("tab", lotteryNumber);
        joinLotteryDialog.setArguments(bundle);
        joinLotteryDialog.setListener(new JoinLotteryDialogFragment.LotteryActionListener() {
            @Override
            public void sendGift(Gift gift, int count) {
                // The argument order is swapped to match sendGiftWithCount(count, gift).
                TopLayerFragmentImpl.this.sendGiftWithCount(count, gift);
            }

            @Override
            public void recharge(long amount) {
                // The amount is ignored; recharging goes through showEmpty, which picks the
                // tourist, phone-binding or recharge flow.
                TopLayerFragmentImpl.this.showEmpty();
            }

            @Override
            public void joinCrowdfunding(Gift gift, int idx) {
                // When the anchor is still in the room, it is recorded as a recent gift recipient
                // before the gift panel opens. If the anchor is not found, the panel still opens
                // with the gift.
                RoomUser anchor = roomViewModel.findAnchorById(idx);
                if (anchor != null) {
                    GiftRecipientManager.getInstance().addRecentUser(anchor);
                }
                showGiftPanel(gift, true);
            }

            @Override
            public void joinByChat(String content) {
                if (inputLayout == null) initInputView(); // the chat input is built on first use
                // If initialization leaves rightPanel null, the chat message is dropped without
                // notice.
                if (null != rightPanel) {
                    rightPanel.sendMessage(content, null);
                }
            }

            @Override
            public void joinRace(Gift gift, int idx) {
                // Same recipient handling as joinCrowdfunding.
                RoomUser anchor = roomViewModel.findAnchorById(idx);
                if (anchor != null) {
                    GiftRecipientManager.getInstance().addRecentUser(anchor);
                }
                showGiftPanel(gift, true);
            }

            @Override
            public void followAnchor() {
                // A follow request is sent only when the watched anchor is not yet a known fan.
                // Success is ignored and failures show a toast through FollowedErrorHandler. The
                // analytics event and the share dialog happen whatever the follow state.
                if (!FansManager.getInstance().containsFan(roomViewModel.getWatchAnchorId())) {
                    LiveApi.followUser(roomViewModel.getWatchAnchorId(), 1)
                            .to(RxLife.toMain(TopLayerFragmentImpl.this))
                            .subscribe(o -> {
                            }, FollowedErrorHandler.INSTANCE);
                }
                MobclickAgent.onEvent(getActivity(), "room_share_click");
                showShareDialog(new ShareBottomDialogFragment(roomViewModel.getWatchAnchorId()));
            }
        });
        joinLotteryDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Shows the gift-room settings dialog on the parent manager and attaches a callback that
     * resets the layout. The lambda returns null because the callback type expects a return value.
     * popupState is set after the dialog is shown.
     */
    private void showAnchorSettingDialog() {
        GiftRoomAnchorSettingDF dialogFragment = GiftRoomAnchorSettingDF.create();
        dialogFragment.showDialog(getParentFragmentManager());
        dialogFragment.setCallback(() -> {
            resetLayout();
            return null;
        });
        popupState = 8;
    }

    /**
     * Prompts only users without a bound phone, and never when isOverseasOrMoreIn is true.
     */
    private boolean shouldPromptBindPhone() {
        if (User.get().isBindPhone()) return false;
        return !AppPackageUtils.isOverseasOrMoreIn();
    }

    /**
     * Closes leftPanel's chat popup if it is showing; when the room has no menu, the popup is not
     * touched.
     */
    protected void dismissInputPanel() {
        if (!hasRoomMenu()) return;
        ChatPopupWindow chatPopupWindow = leftPanel.getPopup();
        if (chatPopupWindow.isShowing()) {
            chatPopupWindow.dismiss();
        }
    }

    /**
     * Opens the chat input with the user mentioned. It hides other panels, builds the input
     * lazily, swaps the bottom menu for the input row and records the user in roomUser. If the
     * input row cannot be found, nothing is shown and roomUser keeps its old value.
     */
    @Override
    public void onUserClick(RoomUser user) {
        onPanelHide();
        dismissInputPanel();
        if (inputLayout == null) {
            initInputView();
        }
        if (inputLayout == null) {
            return;
        }
        inputLayout.setVisibility(View.VISIBLE);
        bottomMenuLayout.setVisibility(View.GONE);
        if (null != rightPanel) {
            rightPanel.mentionUser(user);
        }
        roomUser = user;
    }

    /**
     * Checks that the user is still in the room, then asks for confirmation and sends a kick-out
     * for the user over the socket. The panel hides only after the positive button is pressed; an
     * absent user only gets the user_leave toast.
     */
    @Override
    public void onUserFollow(RoomUser user) {
        RoomUser findUser = roomViewModel.findRoomUserById(user.getIdx());
        if (null == findUser) {
            ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.user_leave));
            return;
        }

        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    BaseSocket.getInstance().kickOutUser(user.getIdx());
                    onPanelHide();
                }).show();
    }

    /**
     * Checks that the user is still present, then sends operateViceOwner for the user with
     * operation argument 1; an absent user only gets the user_leave toast.
     */
    @Override
    public void onUserLongClick(RoomUser user) {
        RoomUser findUser = roomViewModel.findRoomUserById(user.getIdx());
        if (null == findUser) {
            ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.user_leave));
            return;
        }
        BaseSocket.getInstance().operateViceOwner(user.getIdx(), 1);
    }

    /**
     * Delegates to onUserMute, which makes this user a gift recipient and hides the panel.
     */
    @Override
    public void onUserEnter(RoomUser user) {
        onUserMute(user);
    }

    /**
     * Ignored until the mention edit text exists; otherwise it behaves like onUserClick for this
     * user.
     */
    @Override
    public void onUserExit(RoomUser user) {
        if (atEditText == null) return;
        roomUser = user;
        onUserClick(user);
    }

    /**
     * Re-invites the PK opponent. The major anchor addresses every field to the invite's to-side,
     * and any other anchor to its from-side. pkInvite must be non-null here.
     */
    @Override
    public void onAgainPk() {
        boolean isMajorAnchor = AppHolder.getInstance().isMajorAnchor();
        BaseSocket.getInstance().pkRepeatInvite(isMajorAnchor ? pkInvite.getnToUserIdx() : pkInvite.getnFromUserIdx(),
                isMajorAnchor ? pkInvite.getnToRoomId() : pkInvite.getnFromRoomId(),
                isMajorAnchor ? pkInvite.getnToNickName() : pkInvite.getnFromNickName(),
                "", "", isMajorAnchor ? pkInvite.getnToPortrait() : pkInvite.getnFromPortrait(),
                isMajorAnchor ? pkInvite.getnToServerId() : pkInvite.getnFromServerId());
    }

    /**
     * Hides the rank view and panels, and returns early if the chat popup is open. Otherwise it
     * closes the gift panel, the game view and any start-live dialog before showing the send menu
     * for the user.
     */
    @Override
    public void onUserRank(RoomUser user, int position) {
        mRank.setVisibility(View.GONE);
        onPanelHide();
        if (hasRoomMenu() && leftPanel.getPopup().isShowing()) {
            return;
        }
        hideGiftPanel();
        hideGameWebView();
        if (getMainDialogFragment() != null && getMainDialogFragment().startLive() != null) {
            getMainDialogFragment().closeStartLive();
        }
        handleUserClick(user, position);
    }

    @Override
    public void onUserSeatChanged(RoomUser user, int position) {
        if (mRank != null) {
            mRank.setVisibility(View.GONE);
        }
        onUserRank(user, position);
    }

    @Override
    public void onUserUpdate(RoomUser user) {
        onUserLongClick(user);
    }

    @Override
    public void onOtherAnchorClick(int position) {
        onSeatAction(position);
    }

    @Override
    public void clearSelection() {
        setPropRemindVisible(false);
    }

    /**
     * Dispatches on the controller's input-type code. 272 restores the room views and opens the
     * chat input with the keyboard. Codes 273 to 277 open the font-size popup, the sticker dialog,
     * the broadcast handler, the anchor settings and the beauty dialog, in that order. Any other
     * code just resets the layout.
     */
    @Override
    public void onControllerDismiss(int inputType) {
        switch (inputType) {
            case 272:
                popupState = -1;
                mBarHeart.setVisibility(View.VISIBLE);
                // The watch-count label is shown only for positive counts; at zero it keeps its
                // previous text and visibility.
                if (watchCount > 0) {
                    tvWatchCount.setText(getString(R.string.num, watchCount));
                    tvWatchCount.setVisibility(View.VISIBLE);
                }
                llBottom.setVisibility(View.VISIBLE);
                if (inputLayout == null) {
                    initInputView();
                }
                if (inputLayout == null) {
                    return;
                }
                // atEditText is refreshed from the chat input, so later mention and clear handlers
                // work on the current field.
                if (rightPanel != null) {
                    atEditText = rightPanel.getEditInput();
                }
                inputLayout.setVisibility(View.VISIBLE);
                bottomMenuLayout.setVisibility(View.GONE);
                //显示键盘
                if (atEditText != null && atEditText.getVisibility() == View.VISIBLE) {
                    // The keyboard request waits 100 ms and happens only for a visible field.
                    atEditText.requestFocus();
                    KeyboardUtils.showKeyboardDelayed(atEditText, 100);
                }
                break;
            case 273:
                showFontSizePopup();
                break;
            case 274:
                showStickerDialog();
                break;
            case 275:
                // Finds the broadcast fragment by its simple class name in the parent fragment's
                // parent manager. getParentFragment must be non-null, and nothing happens if no
                // fragment carries that tag.
                LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment) getParentFragment().getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
                if (liveBroadcastFragment != null) {
                    liveBroadcastFragment.handleTopLayerDismiss();
                }
                break;
            case 276:
                showAnchorSettingDialog();
                break;
            case 277:
                if (beautyStickerDialog == null) {
                    beautyStickerDialog = new BeautyStickerDF();
                }
                beautyStickerDialog.showDialog(getChildFragmentManager());
                // The dismiss callback is set again on every opening and resets the layout
                // whatever argument it receives.
                beautyStickerDialog.setDismissCallback(s -> {
                    resetLayout();
                });
                break;
            default:
                resetLayout();
                break;
        }
    }

    /**
     * Refreshes the guard avatar through an asynchronous request and the star badge immediately,
     * both for the watched anchor.
     */
    public void refreshWatchAnchorInfo() {
        refreshGuardInfo();
        refreshStarBadge();
    }

    @Override
    public void onUserMute(RoomUser user) {
        applyUserToGiftPanel(user);
        onPanelHide();
    }

    /**
     * Records the user as a recent recipient. It then refreshes the open gift panel's recipient,
     * or calls onVideoToggle when the panel is absent or closed.
     */
    public void applyUserToGiftPanel(RoomUser user) {
        dismissInputPanel();
        GiftRecipientManager.getInstance().addRecentUser(user);
        GiftPanelView giftPanelView = giftPanel;
        if (giftPanelView != null && giftPanelView.isShowing()) {
            giftPanelView.updateSendUser();
        } else {
            onVideoToggle();
        }
    }

    @Override
    public void sendGift(Gift gift) {
        // Tourists get the bind dialog instead of a gift send.
        if (User.get().isTourist()) {
            TouristBindDialogFragment.showWithRoomFlag(getActivity(), true);
            return;
        }
        sendGiftFromPanel(gift);
    }

    public void sendGiftFromPanel(Gift gift) {
        // Passes a count of 0 to sendGiftWithCount, which hands it unchanged to bottomPanel.
        sendGiftWithCount(0, gift);
    }

    @Override
    public void showEmpty() {
        if (User.get().isTourist()) {
            if (getMainDialogFragment() != null) {
                getMainDialogFragment().dismissChildDialogs();
            }
        } else if (shouldPromptBindPhone()) {
            new BindingPhoneDialogFragment().showDialog(getChildFragmentManager());
        } else {
            if (AppPackageUtils.isMoreInLiveApp()) {
                startActivity(RechargeH5Activity.getIntent(getActivity()));
            } else {
                WebRechargeDialogFragment fragment = WebRechargeDialogFragment.newInstance(getActivity());
                fragment.showDialog(getChildFragmentManager());
            }
        }
    }

    @Override
    public void showGiftDetail(Gift gift) {
        // Shows the gift in the quick-send view and hides newRoomStub if that view is visible. It
        // then schedules a capture of the gift channel's screen Y 100 ms later, after the layout
        // has settled, and resets the layout.
        if (null != quickSendGift) {
            quickSendGift.showQuickGift(gift);
            if (quickSendGift.getVisibility() == View.VISIBLE) {
                newRoomStub.setVisibility(View.GONE);
            }
        }
        if (giftChannelLayout != null) {
            giftChannelLayout.postDelayed(() -> captureGiftChannelY(giftChannelLayout), 100);
        }
        resetLayout();
    }

    @Override
    public void onClear() {
        // Removes every @ character from the text, not only the leading mention, and writes the
        // text back.
        if (atEditText == null) return;
        String content = atEditText.getText().toString().replace("@", "");
        atEditText.setText(content);
    }

    @Override
    public void onGiftSelected(Gift gift) {
        // A null gift is ignored.
        if (gift == null) {
            return;
        }
        // On the first selection, while the stored FollowGiftTipDF flag is still at its default of
        // true, the tip dialog opens with this fragment as listener and the flag is cleared. Later
        // selections send followHotGift for the watched anchor, which must still be in the room.
        // Example: the first call shows the tip and the second sends the request.
        if (MmkvPrefs.getBoolean("FollowGiftTipDF", true)) {
            MmkvPrefs.putBoolean("FollowGiftTipDF", false);
            FollowGiftTipDF dialogFragment = FollowGiftTipDF.newInstance(gift);
            dialogFragment.setListener(this);
            dialogFragment.showDialog(getChildFragmentManager());
        } else {
            RoomUser anchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
            if (anchor == null) {
                return;
            }
            GiftRecipientManager.getInstance().addRecentUser(anchor);
            BaseSocket.getInstance().followHotGift(anchor.getIdx(), gift.getGiftId(), 9, gift.getGiftType());
        }
    }

    @Override
    public void refreshGifts() {
        // Starts a reward load with a new UpLevelRewardDf on the parent manager, passing 0.
        UpLevelRewardDf upLevelRewardDf = new UpLevelRewardDf();
        upLevelRewardDf.loadRewards(getParentFragmentManager(), 0);
    }

    @Override
    public void onGiftClicked(Gift gift) {
        if (gift == null) {
            return;
        }
        // Uses the same one-time tip pattern as onGiftSelected, with its own InterceptGiftTipDF
        // flag and an interceptHotGift request.
        if (MmkvPrefs.getBoolean("InterceptGiftTipDF", true)) {
            MmkvPrefs.putBoolean("InterceptGiftTipDF", false);
            InterceptGiftTipDF dialogFragment = InterceptGiftTipDF.newInstance(gift);
            dialogFragment.setListener(this);
            dialogFragment.showDialog(getChildFragmentManager());
        } else {
            RoomUser anchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
            if (anchor == null) {
                return;
            }
            GiftRecipientManager.getInstance().addRecentUser(anchor);
            BaseSocket.getInstance().interceptHotGift(anchor.getIdx(), gift.getGiftId(), 9, gift.getGiftType());
        }
    }

    /**
     * Stores the layout's top edge in screen coordinates, element 1 of getLocationOnScreen, in
     * selfRank; a null layout is ignored.
     */
    protected void captureGiftChannelY(GiftChannelLayout layout) {
        if (layout == null) return;
        int[] locations = new int[2];
        layout.getLocationOnScreen(locations);
        selfRank = locations[1];
    }

    @Override
    public void onVoiceToggle(int state, boolean canSpeak) {
        // The host activity must be a RoomActivity, or the cast throws. The PK fragment is updated
        // only when present.
        RoomActivity activity = (RoomActivity) getActivity();
        if (activity.getPkFragment() != null) {
            activity.getPkFragment().updateVoiceState(state, canSpeak);
        }
    }

    /**
     * Dismisses any private chat dialog before showing the send menu for the user at this
     * position.
     */
    public void handleUserClick(RoomUser user, int position) {
        if (null != leftPanel) {
            leftPanel.dismissPrivateDialog();
        }
        showSendMenu(user, position);
    }

    @Override
    public void onContributionClick(int anchorId, int idx, long anchorRoomId) {
        PkUserContributionActivity.startActivity(getActivity(), anchorId, idx, anchorRoomId);
    }

    @Override
    public void setSending(boolean sending) {
        if (sending) {
            if (blindBoxController != null
                    && blindBoxController.isVisible()) {
                blindBoxController.hide();
            }
        } else {
            if (giftPanel.selectCurrentGift() != null
                    && giftPanel.selectCurrentGift().getGiftId() == 1500) {
                if (blindBoxController != null) {
                    blindBoxController.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void sendGiftWithCount(int count, Gift gift) {
        GiftRecipientManager.getInstance().getCurrentUsers();
        // When bottomPanel is null, nothing is sent and quickSendGift keeps its old value.
        if (null != bottomPanel) {
            // Recipients are whatever users GiftRecipientManager has selected now; the first
            // getCurrentUsers call's result is unused.
            bottomPanel.sendGiftWithPanel(count, gift, GiftRecipientManager.getInstance().getCurrentUsers(), giftPanel);
            // After sending, quickSendGift is re-read from bottomPanel and this fragment is
            // registered as its countdown listener.
            quickSendGift = bottomPanel.getQuickSendGift();
            if (quickSendGift != null) {
                quickSendGift.setCountDownListener(this);
            }
        }
    }

    @Override
    public void showGiftList(List<MultiGiftBean> multiGiftBeans) {
        // Sends a batch of gifts as one raw socket message to a single recipient; a null or empty
        // batch is ignored.
        if (!CommonUtils.isNotEmptyList(multiGiftBeans)) return;

        ArrayList<RoomUser> roomUsers = GiftRecipientManager.getInstance().getCurrentUsers();
        // With no selected recipient, the watched anchor, if present, is appended to the returned
        // list.
        if (!CommonUtils.isNotEmptyList(roomUsers)) {
            RoomUser user = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
            if (null != user) {
                roomUsers.add(user);
            }
        }
        // Only the first recipient receives the gifts; if the list is still empty nothing is sent.
        if (!CommonUtils.isNotEmptyList(roomUsers)) {
            ToastUtils.showToast(AppHolder.getInstance().getString(R.string.user_leave));
            return;
        }
        RoomUser roomUser = roomUsers.get(0);
        // The recipient must still be in the room; the room's current record supplies the index
        // written below.
        RoomUser user = roomViewModel.findRoomUserById(roomUser.getIdx());
        if (null == user) {
            ToastUtils.showToast(AppHolder.getInstance().getString(R.string.user_leave));
            return;
        }

        List<MultiGift> arrayList = new ArrayList<>();
        for (MultiGiftBean giftBean : multiGiftBeans) {
            MultiGift multiGift = new MultiGift(giftBean.getGiftId(), giftBean.getNum(), giftBean.getGiftType());
            arrayList.add(multiGift);
        }

        // The payload is built in this order: the sender index, the recipient index, then each
        // gift encoded by StructCodec in list order. Example: two gifts give two ints followed by
        // two encoded structs, sent as message 20917.
        byte[] bytes = new byte[0];
        bytes = ByteUtils.mergeBytes(bytes, ByteUtils.intToBytes(User.get().getIdx()));
        bytes = ByteUtils.mergeBytes(bytes, ByteUtils.intToBytes(user.getIdx()));
        for (int i = 0; i < arrayList.size(); i++) {
            MultiGift mGift = arrayList.get(i);
            bytes = ByteUtils.mergeBytes(bytes, StructCodec.encode(mGift));
        }
        BaseSocket.getInstance().sendMsg(20917, bytes);
    }


    @Override
    public void onUserKick(RoomUser user) {
        // Records the user and opens the chat input mentioning them, as onUserClick does.
        roomUser = user;
        onUserClick(user);
    }

    @Override
    public void showStubView() {
        if (null != newRoomStub) {
            newRoomStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the watched anchor is in the room. contentFrame is shown only for a
     * Miaolive anchor with a star level above 0. The guard list of type 3 is then fetched: the
     * first entry sets guardUserIdx and the avatar, and a null or empty result shows the default
     * guard head.
     */
    protected void refreshGuardInfo() {

        RoomUser anchor = roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId());
        if (anchor != null) {

            if (anchor.getStarLevel() > 0 && anchor.isMiaoliveAnchor()) {
                contentFrame.setVisibility(View.VISIBLE);
            } else {
                contentFrame.setVisibility(View.GONE);
            }
            guardUserIdx = 0;

            // The subscription is bound to this fragment's lifecycle and also tracked through
            // addDisposable; errors go to onGuardRequestError through GuardErrorHandler.
            addDisposable(LiveApi.getGuardListByType(roomViewModel.getWatchAnchorId(), 3)

                    .to(RxLife.toMain(this))
                    .subscribe(info -> {
                        if (info == null || info.getResult() == null || info.getResult().size() <= 0) {
                            avatarView.setImageResource(R.drawable.guard_head_default);
                        } else {
                            guardUserIdx = info.getResult().get(0).getUseridx();
                            avatarView.setImage(info.getResult().get(0).getSmallpic());
                        }
                    }, new GuardErrorHandler(this)));

        }
    }

    /**
     * giftImage is shown only when the watched anchor is present, is a known fan and has a star
     * level above 0; otherwise it is hidden. When the anchor is missing, the view is left
     * unchanged.
     */
    protected void refreshStarBadge() {
        int watchId = roomViewModel.getWatchAnchorId();
        RoomUser anchor = roomViewModel.findAnchorById(watchId);
        if (null == anchor) return;

        if (FansManager.getInstance().containsFan(watchId)) {

            int starLevel = anchor.getStarLevel();
            if (starLevel > 0)
                giftImage.setVisibility(View.VISIBLE);
            else {
                giftImage.setVisibility(View.GONE);
            }
        } else {
            giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when anchorId is the watched anchor. If the user follows that anchor, is that
     * anchor, or the room anchor is a live manager, the pending auto-follow runnable is cancelled
     * and backgroundView is hidden; otherwise backgroundView is shown. roomViewModel.getAnchor()
     * must be non-null when the first two checks fail.
     */
    protected void updateWatchAnchorView(int anchorId) {
        if (roomViewModel == null || backgroundView == null) return;
        if (anchorId == roomViewModel.getWatchAnchorId()) {
            if (FansManager.getInstance().containsFan(anchorId)
                    || User.get().getIdx() == anchorId || roomViewModel.getAnchor().isLiveManager()) {
                handler.removeCallbacks(autoFollowRunnable);
                backgroundView.setVisibility(View.GONE);
            } else {
                backgroundView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the error message as an integer code. A non-numeric or null message throws
     * NumberFormatException and returns false at once. Code 106 resets the guard avatar to the
     * default image, and any other code leaves the view as it is. Example: "106" resets the
     * avatar, while "timeout" returns at once. Every path returns false.
     */
    public boolean onGuardRequestError(Throwable t) throws Exception {
        int listNumber;
        try {
            listNumber = Integer.parseInt(t.getLocalizedMessage());
        } catch (NumberFormatException e) {
            // the message is not an error code (e.g. a network failure)
            return false;
        }
        if (listNumber == 106) {
            avatarView.setImageResource(R.drawable.guard_head_default);
        }
        return false;
    }

}
