/*
 * Sits between the base overlay and its subclass and handles the live room overlay's taps and room
 * events. initViews finds the overlay's views and sets this fragment as click listener on the
 * bottom bar. It also builds the helpers that share roomViewModel: the gift sender, private chat
 * manager, red packet manager and barrage handler. The firework view and box are inflated from
 * ViewStubs on first use and reused after that. Dialogs open in the child fragment manager, which
 * closeDialogs empties. RoomFunctionMoreDialogFragment reports its entries back through the
 * listener methods at the end.
 */
package com.zalveren.miaolive.live;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.ItemClickListener;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.FireworkTransfer;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.banner.BarrageClickHandler;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.banner.RoomChatInput;
import com.zalveren.miaolive.ui.banner.RoomGiftSender;
import com.zalveren.miaolive.ui.banner.RoomRedPacketManager;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDF;
import com.zalveren.miaolive.ui.fragment.drawlottery.banner.LotteryBanner;
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomUserDF;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameListDF;
import com.zalveren.miaolive.ui.fragment.seat.VipSeatDialogFragment;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;
import com.zalveren.miaolive.ui.view.FireworkView;
import com.zalveren.miaolive.ui.view.NewYearDoubleLayout;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowMxGameMsgView;
import com.zalveren.miaolive.util.RedPacketDialogs;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

/**
 * The live room overlay's taps and short-lived views between TopLayerFragmentImpl and
 * TopLayerFragment: the chat list's taps, the firework box and transfer, the lottery banner, the
 * locked room, the heart animation, and the room events MainDialogFragment hands on.
 */
public abstract class TopLayerClickFragment extends TopLayerFragmentImpl implements ItemClickListener<RoomUser>, RoomFunctionMoreDialogFragment.RoomFunctionListener {

    /**
     * True while MainDialogFragment keeps the anchor preview hidden.
     */
    public boolean previewHidden;
    /**
     * Null until showFireworkTransfer first inflates its stub. It is kept afterwards, because an
     * inflated stub cannot be found again.
     */
    protected FireworkView fireworkView;
    protected Firework currentFirework;
    /**
     * Found in initViews. refreshLotteryEntry and onPkStateChanged check it for null, so a layout
     * without the banner is tolerated.
     */
    protected LotteryBanner lotteryBanner;
    protected BlindBoxNewDF blindBoxDialog;
    protected BaseDialogFragment firstChargeDialog;
    /**
     * Inflated from vs_mx_game_msg in initViews. It stays null when the layout has no such stub,
     * and setMiaoGame then does nothing.
     */
    protected ShowMxGameMsgView mxGameMsgView;
    protected NewYearDoubleLayout newYearLayout;
    protected PhotoView ivGiftContinuity;
    protected TextView tvGiftContinuity;
    protected boolean keyboardShown;
    /**
     * Set from the "anchor_idx" argument and replaced by enterUserRoom; it is 0 when the argument
     * is absent.
     */
    protected int watchedUserIdx;
    /**
     * Inflated by showFireworkBox on first use; until then hideFireworkBox does nothing.
     */
    private View fireworkBox;
    protected RoomRedPacketManager roomRedPacketManager;
    protected RoomChatInput roomChatInput;
    protected BarrageClickHandler barrageControl;
    protected PhotoView ivPlayerHead;
    protected TextView tvNickname, tvCatFood, tvFollowCount, tvOnlineNum;
    protected View llOnlineVip, llFoodBaby;
    protected ImageView ivPublicChat;

    /**
     * Ticks the heart animation of the likes the room received.
     */
    public class HeartTimer extends CountDownTimer {

        /**
         * millisInFuture is the whole run and countDownInterval is the gap between hearts.
         */
        public HeartTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // mBarHeart stays null until initViews finds it. For example, new HeartTimer(3000,
            // 300) adds a heart about every 300 ms for 3 s.
            if (mBarHeart != null) mBarHeart.addHeart();
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * A request of the overlay failed: the server's message is shown.
     */
    public static boolean handleRequestError(Throwable throwable) {
        // Always returns true after the toast.
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }

    /**
     * The anchor watched, from the "anchor_idx" argument the room host gives.
     */
    protected void initArgs() {
        Bundle args = getArguments();
        // Null arguments leave watchedUserIdx unchanged; a bundle without the key gives 0.
        if (args != null) watchedUserIdx = args.getInt("anchor_idx");
    }

    @Override
    protected void initViews() {
        // The base setup runs first, and every lookup below reads rootView.
        super.initViews();
        lotteryBanner = rootView.findViewById(R.id.lottery_banner);
        newYearLayout = rootView.findViewById(R.id.new_year_layout);
        ivGiftContinuity = rootView.findViewById(R.id.iv_gift_continuity);
        tvGiftContinuity = rootView.findViewById(R.id.tv_gift_continuity);
        ViewStub mxStub = rootView.findViewById(R.id.vs_mx_game_msg);
        // A ViewStub is replaced by its inflated view, so the stub is looked up only here and may
        // be absent from the layout.
        if (mxStub != null) mxGameMsgView = (ShowMxGameMsgView) mxStub.inflate();
        ivPlayerHead = rootView.findViewById(R.id.iv_player_head);
        tvNickname = rootView.findViewById(R.id.tv_nickname);
        tvCatFood = rootView.findViewById(R.id.user_cat_food);
        tvFollowCount = rootView.findViewById(R.id.tv_follow_count);
        tvOnlineNum = rootView.findViewById(R.id.tv_online_num);
        llOnlineVip = rootView.findViewById(R.id.ll_online_vip);
        // ll_online_vip, iv_public_chat and the five ids below must exist in the layout, because
        // their listeners are set without null checks.
        llOnlineVip.setOnClickListener(this);
        llFoodBaby = rootView.findViewById(R.id.ll_food_baby);
        ivPublicChat = rootView.findViewById(R.id.iv_public_chat);
        ivPublicChat.setOnClickListener(this);
        for (int id : new int[]{R.id.iv_gift, R.id.iv_room_menu, R.id.iv_room_more, R.id.iv_share, R.id.iv_private_talk}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        bottomMenuLayout = rootView.findViewById(R.id.rl_bottom_button);
        llBottom = rootView.findViewById(R.id.layout_bottom);
        mBarHeart = rootView.findViewById(R.id.bar_heart);
        noticeText = tvWatchCount = rootView.findViewById(R.id.tv_watch_count); // the count of new public messages, as resetLayout shows it
        mRank = new View(rootView.getContext()); // the rank panel a tap on a head closes: the live overlay shows none (the users row stays)
        // The helpers are built after the views they take, and all share roomViewModel with this
        // fragment.
        bottomPanel = new RoomGiftSender(this, getActivity(), roomViewModel, rootView.findViewById(R.id.vs_quick_send_gift));
        leftPanel = new PrivateChatManager(0, rootView, getActivity(), getChildFragmentManager(), this);
        roomRedPacketManager = new RoomRedPacketManager(getActivity(), rootView, roomViewModel, this);
        barrageControl = new BarrageClickHandler(getActivity(), this, rootView.findViewById(R.id.vs_barrage_control_layout), roomViewModel);
    }

    @Override
    protected void initInputView() {
        // The chat input is created before the base call so that the base setup uses it, and it is
        // created only once. roomChatInput then refers to the same object.
        if (rightPanel == null) rightPanel = new RoomChatInput(roomViewModel);
        super.initInputView();
        roomChatInput = rightPanel;
    }

    /**
     * A tap on a user of the room's user row: as a tap on that user's seat.
     */
    @Override
    public void onItemClick(ViewGroup parent, View itemView, RoomUser item, int position) {
        onUserRank(item, position);
    }

    /**
     * The quick-send bar's countdown ended: the bar goes.
     */
    @Override
    public void onCountDownFinish() {
        if (quickSendGift != null) quickSendGift.setVisibility(View.GONE);
    }

    @Override
    public RoomUser getSelectedUser() {
        return roomUser;
    }

    /**
     * The live room has no seats: no seat is selected and this user sits on none.
     */
    @Override
    public int getRoomState() {
        return 0;
    }

    @Override
    public int getSeatIndex() {
        return 0;
    }

    public void handleRoomEvent(int type, Object value) {
        // Type and value are passed on unchanged to the seat update handler.
        onSeatUpdate(type, value);
    }

    public void restoreTopLayer() {
        rootView.setVisibility(View.VISIBLE);
    }

    public ChatPopupWindow getPopupDialog() {
        // Null until initViews has built leftPanel.
        return leftPanel == null ? null : leftPanel.getPopup();
    }

    /**
     * Another user takes the mic of this room: the overlay follows that user.
     */
    public void enterUserRoom(RoomUser user) {
        // A null user keeps the current anchor.
        if (user != null) watchedUserIdx = user.getIdx();
    }

    public void refreshRoomInfo() {
        refreshWatchAnchorInfo();
    }

    public void closeDialogs() {
        // Dialogs are closed first, then the private chat popup, which is not a fragment and so is
        // not among the child fragments.
        dismissAllDialogs();
        dismissPopup(getPopupDialog());
    }

    protected void dismissAllDialogs() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Only the child manager's dialogs are closed. dismissAllowingStateLoss lets this run
            // even after the state has been saved.
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    protected void dismissPopup(ChatPopupWindow popup) {
        // A popup that is already closed, or was never built, is left alone.
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    protected Fragment findDialogByTag(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        // The child manager wins when both managers hold a fragment with this tag; the result is
        // null when neither does.
        return fragment != null ? fragment : getParentFragmentManager().findFragmentByTag(tag);
    }

    public void onPkStateChanged(boolean isPk) {
        // Entering PK hides the banner. Leaving it keeps the current visibility, so the banner
        // comes back only through refreshLotteryEntry.
        if (lotteryBanner != null) lotteryBanner.setVisibility(isPk ? View.GONE : lotteryBanner.getVisibility());
    }

    /**
     * A tap on a line of the public chat: a red packet line asks for its result, a link line opens
     * the link, a line a user said opens that user's card.
     */
    protected void onChatItemClick(int position) {
        // Positions outside the current public chat list are ignored instead of throwing.
        if (position < 0 || position >= roomViewModel.getPublicChatList().size()) return;
        Chat chat = roomViewModel.getPublicChatList().get(position);
        // The checks run in this order. A red packet line never opens a card even if it has a
        // sender, and a system line without a link falls through to the sender check.
        if (chat.getType() == Chat.CHAT_RED_PACKET) {
            BaseSocket.getInstance().getRedPackageResult(chat.getRedPacketIndex());
        } else if (chat.getType() == Chat.CHAT_SYSTEM && !TextUtils.isEmpty(chat.getLinkUrl())) {
            WebNavigator.open(getContext(), chat.getLinkUrl());
        } else if (chat.getFromUserIdx() != 0) { // as in the other rooms; 0 marks lines no user said
            onSeatAction(chat.getFromUserIdx());
        }
    }

    protected void refreshChatList(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) adapter.notifyDataSetChanged();
        if (messageRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            messageRecyclerView.scrollToPosition(0); // the newest line is at 0, which the reversed list shows at the bottom
        }
    }

    protected void hideUnread() {
        // noticeText is the watch count view set in initViews, so this hides the unread count.
        if (noticeText != null) noticeText.setVisibility(View.GONE);
    }

    protected void showEnterMessage(RoomUser user) {
        // No line is added for a null user or for this user entering.
        if (user == null || user.getIdx() == User.get().getIdx()) return;
        Chat chat = new Chat(Chat.CHAT_ENTER);
        chat.setFromUserIdx(user.getIdx());
        chat.setFromUserName(user.getNickname());
        chat.setFromLevel(user.getLevel());
        chat.setFromGrandLevel(user.getGrandLevel());
        chat.setInvisible(user.getInvisible());
        // Besides the enter text, the line carries the sender's level, grand level and invisible
        // flag.
        chat.setContent(getString(R.string.user_enter));
        // The list is refreshed only when addChat reports that the line was added.
        if (roomViewModel.addChat(chat)) refreshChatList(messageAdapter);
    }

    /**
     * The room's live started (35): the lottery banner may run again.
     */
    protected void onLiveReady() {
        refreshLotteryEntry();
    }

    protected void refreshLotteryEntry() {
        // This only ever shows the banner, never hides it, and only when there are turn infos.
        if (lotteryBanner != null && roomTurnInfos.size() > 0) lotteryBanner.setVisibility(View.VISIBLE);
    }

    protected void showRewardSignal(int type) {
        // The type is not read; every signal refreshes the daily task reminder.
        updateDailyTaskRemind();
    }

    protected void handlePkMessage(Object value) {
        refreshPkCoin(value);
    }

    protected void resetPkViews() {
        hidePkLayout();
    }

    protected void setMiaoGame() {
        if (mxGameMsgView != null) mxGameMsgView.stopAnim();
    }

    protected void showFireworkTransfer(FireworkTransfer transfer) {
        if (fireworkView == null) {
            ViewStub stub = rootView.findViewById(R.id.vs_firework_view);
            if (stub != null) fireworkView = (FireworkView) stub.inflate();
        }
        // If the layout has no stub and nothing was inflated, the transfer is dropped.
        if (fireworkView != null) fireworkView.openTransfer(transfer);
    }

    protected void showFireworkBox() {
        if (fireworkBox == null) {
            ViewStub stub = rootView.findViewById(R.id.vs_firework_box);
            if (stub != null) fireworkBox = stub.inflate();
        }
        if (fireworkBox != null) fireworkBox.setVisibility(View.VISIBLE);
    }

    protected void hideFireworkBox() {
        if (fireworkBox != null) fireworkBox.setVisibility(View.GONE);
    }

    protected void showInterceptGift(int giftId) {
        // giftId is not read; the view is only shown.
        if (interceptSendGift != null) interceptSendGift.setVisibility(View.VISIBLE);
    }

    protected void hideInterceptGift() {
        if (interceptSendGift != null) interceptSendGift.setVisibility(View.GONE);
    }

    /**
     * The watched anchor locked the room behind a gift: a viewer is offered to pay it.
     */
    protected void showLockRoom(LockRoomInfo lockRoomInfo) {
        if (roomViewModel.isLive()) return;
        RoomUser anchor = roomViewModel.findRoomUserById(lockRoomInfo.getIdx());
        // The anchor's photo comes from the room's user list; an anchor missing from it gets an
        // empty photo string.
        GiftRoomUserDF.create(lockRoomInfo, anchor == null ? "" : anchor.getPhoto()).showDialog(getChildFragmentManager());
    }

    /**
     * Follows the watched anchor unless already a fan.
     */
    protected void followAnchor() {
        // The fan list is checked first, so an existing fan sends no request. A successful follow
        // does nothing more, and errors go to FollowedErrorHandler.
        if (FansManager.getInstance().containsFan(roomViewModel.getWatchAnchorId())) return;
        LiveApi.followUser(roomViewModel.getWatchAnchorId(), 1)
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                }, FollowedErrorHandler.INSTANCE);
    }

    /**
     * The bottom bar: the public chat button opens the chat input row in place of the bottom menu;
     * gift opens the gift panel, menu the room menu, more the room's functions, share the share
     * sheet and the private chat button the conversation list; the VIP count opens the room's VIP
     * panel.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_public_chat) {
            // The input row is built on the first tap only. The edit text is read from rightPanel
            // on each tap, so atEditText follows the current input.
            if (inputLayout == null) initInputView();
            if (rightPanel != null) atEditText = rightPanel.getEditInput();
            if (inputLayout != null) inputLayout.setVisibility(View.VISIBLE);
            // The input row and the bottom menu take turns: one is shown and the other hidden.
            if (bottomMenuLayout != null) bottomMenuLayout.setVisibility(View.GONE);
        } else if (id == R.id.iv_gift) {
            showGiftPanel(null, false);
        } else if (id == R.id.iv_room_menu) {
            showRoomMenu();
        } else if (id == R.id.iv_room_more) {
            // The sheet reports its entries back through this fragment's RoomFunctionListener
            // methods below.
            RoomFunctionMoreDialogFragment dialog = RoomFunctionMoreDialogFragment.newInstance();
            dialog.setListener(this);
            dialog.showDialog(getChildFragmentManager());
        } else if (id == R.id.iv_share) {
            MobclickAgent.onEvent(getActivity(), "room_share_click");
            // The tap is counted as the analytics event "room_share_click" before the sheet opens.
            showShareDialog(new ShareBottomDialogFragment(roomViewModel.getWatchAnchorId()));
        } else if (id == R.id.iv_private_talk) {
            showUserMenu();
        } else if (id == R.id.ll_online_vip) {
            VipSeatDialogFragment.show(getChildFragmentManager(), roomViewModel, roomHideInfo, this, 0);
        }
    }

    /**
     * Every entry of the "more" sheet was seen: its reminder goes.
     */
    @Override
    public void onAllUnlocked() {
        // maoliaoRemindImage is not null-checked, so it must be set before the sheet reports.
        maoliaoRemindImage.setVisibility(View.GONE);
    }

    /**
     * The red packet activity: the rooms with packets to grab, or the form to send one; a picked
     * room is entered.
     */
    @Override
    public void onRedActiveClick() {
        RedPacketDialogs.loadAndShowPreDialog(getChildFragmentManager(), item -> {
            Anchor anchor = new Anchor();
            anchor.setUserIdx(item.getAnchorId());
            // The picked item's anchor, room and server ids are copied into an Anchor, and
            // RoomActivity.getIntent builds the intent that enters that room.
            anchor.setRoomId((int) item.getRoomId());
            anchor.setServerId(item.getServerId());
            startActivity(RoomActivity.getIntent(getActivity(), anchor));
        });
    }

    @Override
    public void onTaskClick() {
        // Tasks and sign-in (onSignClick) open the same task sheet.
        showTaskDialog();
    }

    @Override
    public void onFunctionToggled(boolean show) {
        // false hides the public chat list and true shows it again.
        messageRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPkClick() {
        PkFollowAnchorDialogFragment.newInstance().showDialog(getChildFragmentManager());
    }

    /**
     * The day's sign-in is on the task sheet.
     */
    @Override
    public void onSignClick() {
        showTaskDialog();
    }

    /**
     * The blind box opens for the watched anchor; its draws come back to it (onEvent(BlindBoxDraw)).
     */
    @Override
    public void onBlindBoxClick() {
        // A new dialog is created on every tap, and blindBoxDialog keeps the latest one.
        blindBoxDialog = new BlindBoxNewDF(roomViewModel.getWatchAnchorId());
        blindBoxDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Entry type 9: the room games played in the room (the voice room's own "more" lists its voice games too).
     */
    @Override
    public void onMiaoFunClick() {
        VoiceGameListDF.newInstance(false).show(getChildFragmentManager());
    }
}
