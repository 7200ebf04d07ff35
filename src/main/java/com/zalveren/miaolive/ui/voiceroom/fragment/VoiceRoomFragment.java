/*
 * Runs the voice room's overlay. It wires the bar's buttons to dialogs and panels, and turns the
 * room's numbered events from onSeatUpdate into calls on the shared RoomViewModel, the public chat
 * controller, the gift panel and the gift channels. It also answers the user-list, gift and
 * EventBus callbacks. Most state lives in RoomViewModel and in the GiftRecipientManager and
 * SeatManager singletons, while fields such as giftPanel, publicChatController and roomUserAdapter
 * are inherited from BaseMainRoomFragment. onCreate must have set roomViewModel before
 * initRoomSpecific or any event handler runs. releaseRoom closes the game page and unregisters
 * from EventBus.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.BlindBoxDraw;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.GiftRain;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomHideInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VoiceGameInfo;
import com.zalveren.miaolive.model.event.EventHideState;
import com.zalveren.miaolive.ui.fragment.RoomCardDF;
import com.zalveren.miaolive.ui.fragment.VoiceMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebBottomDialogFragment;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDrawDF;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameDF;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameListDF;
import com.zalveren.miaolive.ui.fragment.seat.VipSeatDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.SeatManager;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftRainLayout;
import com.zalveren.miaolive.ui.multiplayervideo.model.EnterRoomResult;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrCancelUpPhone;
import com.zalveren.miaolive.ui.view.MiaoGameWebView;
import com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The voice room's overlay over its seats (VoiceTalkFragment): the anchor, the users, the public
 * chat, the gifts and the buttons of fragment_voice_room, and the room's events that VoiceFragment
 * hands on.
 */
public class VoiceRoomFragment extends BaseMainRoomFragment {

    /**
     * Collects the four hide switches from EventHideState events. The same instance is handed to
     * VipSeatDialogFragment.show when the online VIP entry is tapped.
     */
    private final RoomHideInfo hideInfo = new RoomHideInfo();

    public static VoiceRoomFragment newInstance(int uid) {
        // The uid travels in the fragment's arguments under "uid", which the platform keeps when
        // it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        VoiceRoomFragment fragment = new VoiceRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that initRoomSpecific, onClick and the event handlers below can all assume
        // it is not null.
        roomViewModel = getViewModel(RoomViewModel.class);
    }

    @Override
    protected void initSubclassViews() {
        // Only these ids get their click listener here, and a view missing from the layout is
        // skipped. onClick also handles other ids, which reach it only through listeners set
        // outside this method.
        int[] buttons = {R.id.iv_close, R.id.iv_gift, R.id.iv_public_talk, R.id.iv_voice_more, R.id.iv_up_room,
                R.id.iv_private_talk, R.id.rl_anchor_info};
        for (int id : buttons) {
            View button = rootView.findViewById(id);
            if (button != null) button.setOnClickListener(this);
        }
    }

    @Override
    protected void initRoomSpecific() {
        refreshManagerVisibility(); // managers see the seat queue's count, the others the Seat button
        // Observing with the view's lifecycle stops count updates once the view is destroyed, so
        // upListNum is not written after that.
        roomViewModel.getUpMicList().observe(getViewLifecycleOwner(), list -> upListNum.setText(String.valueOf(list.size())));
        refreshFollowState(); // the follow word shows the room's follow state, asked as the multi room asks it
        roomViewModel.getFollowState();
        // the gift panel's recipients are the seated users, as VoiceTalkFragment keeps them
        SeatManager.getInstance().getSeatListLiveData().observe(getViewLifecycleOwner(), seats -> giftPanel.setAnchorList(seats));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing finishes the whole activity, not only this fragment.
        if (id == R.id.iv_close) {
            requireActivity().finish();
        } else if (id == R.id.iv_gift) {
            if (giftPanel != null) giftPanel.show();
            // The view model's panel flag is set even if giftPanel is null, so observers of that
            // flag react to every gift tap.
            roomViewModel.setGiftPanelShow(true);
        } else if (id == R.id.iv_public_talk) {
            onPublicChatClick();
        } else if (id == R.id.iv_voice_more) {
            // A new sheet is created on each tap. Its games entry opens the game list, the blind
            // box entry opens BlindBoxDF, and onItemTenSelected does nothing.
            VoiceMoreDialogFragment more = VoiceMoreDialogFragment.newInstance();
            more.setListener(new VoiceMoreDialogFragment.VoiceMoreListener() {
                @Override
                public void onGameSelected() {
                    VoiceGameListDF.newInstance(true).show(getChildFragmentManager());
                }

                @Override
                public void onItemTenSelected() {
                }

                @Override
                public void onBlindBoxSelected() {
                    // The blind box dialog goes on the activity's fragment manager rather than
                    // this fragment's child manager, unlike the game list.
                    new BlindBoxDF().show(requireActivity().getSupportFragmentManager());
                }
            });
            more.show(getChildFragmentManager());
        } else if (id == R.id.iv_game_person || id == R.id.lottie_game) { // the bar's games button and the side's game entry list the room's games, as the more sheet's entry does
            VoiceGameListDF.newInstance(true).show(getChildFragmentManager());
        } else if (id == R.id.iv_up_room || id == R.id.up_list_num) {
            onInviteUpMic();
        } else if (id == R.id.iv_player_head) { // the room's head: its settings for a manager, else the room's card, as in the multi room
            if (User.get().isManagerVoiceNoSuper()) {
                startActivity(VoiceRoomSettingActivity.getIntent(requireActivity(), roomViewModel.getRoomId(),
                        roomViewModel.getServerId(), User.get().getLed()));
            } else {
                RoomCardDF cardDF = RoomCardDF.newInstance();
                // Tapping an admin on the room card opens that user's card through
                // showUserCard(int), which looks the user up among the room's users.
                cardDF.setListener(admin -> showUserCard(admin.getUseridx()));
                cardDF.showDialog(getChildFragmentManager());
            }
        } else if (id == R.id.iv_private_talk || id == R.id.rl_anchor_info) {
            showWatchAnchorCard();
        } else if (id == R.id.ll_online_vip) {
            VipSeatDialogFragment.show(getChildFragmentManager(), roomViewModel, hideInfo, this, 0);
        } else if (id == R.id.tv_follow) {
            roomViewModel.followChatRoom();
        } else if (id == R.id.ll_chat_top) {
            // The query is built by plain concatenation, giving "...?useridx=<own
            // idx>&roomid=<room id>", with no escaping of the values.
            WebBottomDialogFragment.newInstance(ServerUrls.getBroadUrl(ServerUrls.CHAT_TOP_PATH) + "?useridx=" + User.get().getIdx()
                    + "&roomid=" + roomViewModel.getRoomId(), 3).showDialog(getChildFragmentManager());
        } else if (id == R.id.unread_message) {
            // Tapping the unread-messages tip scrolls the main chat list to its top.
            publicChatController.scrollMainToTop();
        }
    }

    /**
     * The room's events: chat lines (20007, 31006), private chat (7), a user to send a gift to
     * (10001), gifts (31023); the rest goes to the shared room handling.
     */
    @Override
    public void onSeatUpdate(int type, Object value) {
        // Each case checks the value's type before casting. A value of another type, or null, is
        // ignored, and for case 31005000 only the user-list step is skipped. Any type not listed
        // goes to the base class.
        switch (type) {
            case 5:
                // Type 5 ignores its value and only asks the chat controller to insert into the
                // main list.
                if (publicChatController != null) publicChatController.insertMainMessage();
                break;
            case 7:
                if (menuManager != null && value instanceof Chat) menuManager.onChatReceived((Chat) value);
                break;
            case 10001:
                // The stored user is what showUserInfo later opens and what sendGift's recipients
                // come from.
                if (value instanceof RoomUser) GiftRecipientManager.getInstance().setModeTwoUser((RoomUser) value);
                break;
            case 20007:
            case 31006:
                if (value instanceof Chat) addChat((Chat) value);
                break;
            case 31005000: // the room's users on entering (VoiceRoomSession): the room keeps them
                if (value instanceof List) roomViewModel.initVoiceRoomUserList((List<RoomUser>) value);
                // The list is refreshed after the users are stored, so the adapter redraws with
                // the new list.
                onClear();
                refreshManagerVisibility(); // the user's rank in the room comes with them
                break;
            case 31020: // the seat queue, as the multi room keeps its own: the whole queue, one request (31021), one dropped (31019)
                if (value instanceof List) roomViewModel.setUpMicList((List<RoomUser>) value);
                break;
            case 31021:
                // A single new request is added to the queue that 31020 replaces as a whole.
                if (value instanceof RoomUser) roomViewModel.setUpMicUser((RoomUser) value);
                break;
            case 31019:
                if (value instanceof MrCancelUpPhone) roomViewModel.setCancleUpMicUser((MrCancelUpPhone) value);
                break;
            case 31023: // a gift in the room: the room fills it in and hands it on (31023000)
                // The room type is passed along with the gift.
                if (value instanceof Gift) roomViewModel.addReceiveGift((Gift) value, roomViewModel.roomType);
                break;
            case 31023000: // SVGA gifts play over the seats (VoiceTalkFragment), the others in the gift channels
                if (value instanceof Gift && !((Gift) value).isSvgaGift()) giftControlLayout.addGift((Gift) value);
                break;
            case 31003: // entering was refused: the room asks its password, which enters again; once in, the page goes
                if (value instanceof EnterRoomResult) onEnterResult((EnterRoomResult) value);
                break;
            case 31030:
            case 31031:
                // a game running in the room, or one a user started (31031): the room keeps it; its starter plays it
                if (value instanceof VoiceGameInfo) {
                    VoiceGameInfo game = (VoiceGameInfo) value;
                    roomViewModel.setRunningGameByGameId(game);
                    // The game dialog opens only for a newly started game (31031) whose anchor idx
                    // equals the current user's idx. 31030 and other users' starts only update the
                    // room's running game.
                    if (type == 31031 && game.getAnchorIdx() == User.get().getIdx()) new VoiceGameDF().show(getChildFragmentManager());
                }
                break;
            case 31032: // the room's game ended
                // null marks that no game is running.
                roomViewModel.setRoomRunningGame(null);
                break;
            default:
                super.onSeatUpdate(type, value);
                break;
        }
    }

    private void onEnterResult(EnterRoomResult result) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // The password page is found by the same simple-class-name tag used when it is added, so
        // repeated refusals never stack a second one.
        Fragment asked = fm.findFragmentByTag(VoicePwdFragment.class.getSimpleName());
        // ret 1 means entry succeeded, and any open password page is removed.
        if (result.getRet() == 1) {
            // commitAllowingStateLoss lets this run after the activity saved its state, at the
            // price of the change being lost if the activity is recreated.
            if (asked != null) fm.beginTransaction().remove(asked).commitAllowingStateLoss();
            return;
        }
        // An empty error text shows no toast, but the password page still opens when absent.
        if (!TextUtils.isEmpty(result.getSzError())) ToastUtils.showToast(result.getSzError());
        if (asked == null) fm.beginTransaction().add(R.id.main_container, VoicePwdFragment.newInstance(),
                VoicePwdFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    public void addChat(Chat chat) {
        // The chat is shown only when the view model's addChat returns true. A chat it rejects is
        // never passed to the controller.
        if (roomViewModel.addChat(chat) && publicChatController != null) publicChatController.onNewChat(chat);
    }

    public MiaoGameWebView getGameView() {
        // Exposes the inherited game web view to callers outside this class.
        return getGameWebView();
    }

    /**
     * The user chosen on the seats (GiftRecipientManager's user) gets the user menu.
     */
    public void showUserInfo() {
        RoomUser user = GiftRecipientManager.getInstance().getModeTwoUser();
        // Does nothing when no user has been chosen. Otherwise the card opens with lastSeatIndex,
        // where the other callers pass −1.
        if (user != null) showUserCard(user, lastSeatIndex);
    }

    public void showUserCard(int userIdx) {
        // A user idx not found among the room's users opens nothing.
        RoomUser user = roomViewModel.findRoomUserById(userIdx);
        if (user != null) showUserCard(user, -1);
    }

    /**
     * A tap beside the seats closes the input and the gift panel.
     */
    public void onBlankAreaClick() {
        exitTalkInput();
        hideGiftPanel();
    }

    /**
     * The user accepted to go up on the mic: the mic queue opens.
     */
    public void onInviteUpMic() {
        // A fresh dialog is created each time and kept in upMicDialog, then shown under its
        // class's simple name as the tag.
        upMicDialog = UpMicManagerVoiceDialog.create();
        upMicDialog.show(getChildFragmentManager(), UpMicManagerVoiceDialog.class.getSimpleName());
    }

    /**
     * The room is left: its game page closes and room events stop.
     */
    public void releaseRoom() {
        hideGameWebView();
        // The registration check makes a repeated releaseRoom, or one before registering, leave
        // EventBus alone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    // ---- user actions ----

    @Override
    public void onUserClick(RoomUser roomUser) {
        showUserCard(roomUser, -1);
    }

    @Override
    public void onUserLongClick(RoomUser roomUser) {
        // The pressed user is stored in atTargetUser before the public input opens, so
        // onPublicChatClick already finds it set.
        atTargetUser = roomUser;
        onPublicChatClick();
    }

    @Override
    public void onUserFollow(RoomUser roomUser) {
        // Only the room's follow word is refreshed, and the user passed in is not used.
        refreshFollowState();
    }

    @Override
    public void onUserRank(RoomUser roomUser, int liveId) {
        // Rank and mute taps both fall back to the same user card as a plain tap.
        showUserCard(roomUser, -1);
    }

    @Override
    public void onUserMute(RoomUser roomUser) {
        showUserCard(roomUser, -1);
    }

    // ---- gifts ----

    @Override
    public void onGiftSelected(Gift gift) {
        // All three gift callbacks go through selectGift, which only opens a closed panel and
        // never looks at the gift.
        selectGift(gift);
    }

    @Override
    public void onGiftClicked(Gift gift) {
        selectGift(gift);
    }

    @Override
    public void onCardGiftClick(Gift gift) {
        selectGift(gift);
    }

    @Override
    public void onWinEffectShown(GiftChannelLayout layout) {
    }

    @Override
    public void showGiftDetail(Gift gift) { // the panel closed: the quick send offers the gift again, as in the multi room
        // The quick-send view may be absent, in which case nothing is offered.
        if (activityBinder.getQuickSendGift() != null) activityBinder.getQuickSendGift().showQuickGift(gift);
    }

    @Override
    public void selectGift(Gift gift) { // a gift picked in the open panel leaves it as it is
        // The gift argument is not used. A missing panel or an already open one stops here, so the
        // flag is only set when the panel actually opens.
        if (giftPanel == null || giftPanel.isShowing()) return;
        giftPanel.show();
        roomViewModel.setGiftPanelShow(true);
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public void refreshGifts() {
    }

    @Override
    public void showEmpty() {
        // An empty gift list leads to the tourist bind prompt.
        showTouristBind();
    }

    @Override
    public void sendGift(Gift gift) {
        // The current recipients are copied into a new list, so later changes to
        // GiftRecipientManager's set do not change the list handed to sendGiftWithPanel.
        activityBinder.sendGiftWithPanel(0, gift, new ArrayList<>(GiftRecipientManager.getInstance().getCurrentUsers()), giftPanel);
    }

    // ---- room users ----

    @Override
    public void onClear() {
        // Redraws the whole user list. Every user change below routes here, so no single row is
        // ever updated on its own.
        if (roomUserAdapter != null) roomUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserUpdate(RoomUser user) {
        onClear();
    }

    @Override
    public void onUserExit(RoomUser user) {
        onClear();
    }

    @Override
    public void onUserKick(RoomUser user) {
        onClear();
    }

    @Override
    public void onUserEnter(RoomUser user) {
        onClear();
    }

    @Override
    public void onUserSeatChanged(RoomUser user, int insertIndex) {
        onClear();
    }

    // ---- events ----

    /**
     * A hide setting changed (0 this room, 1 entry here, 2 all rooms, 3 entry everywhere).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHideState state) {
        // Indexes 0 to 2 each set one switch. Index 3, and any other value, sets the all-enter
        // switch.
        switch (state.getIndex()) {
            case 0:
                hideInfo.setSelfRoomState(state.isSelfRoomState());
                break;
            case 1:
                hideInfo.setSelfEnterState(state.isSelfEnterState());
                break;
            case 2:
                hideInfo.setAllRoomState(state.isAllRoomState());
                break;
            default:
                hideInfo.setAllEnterState(state.isAllEnterState());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlindBoxDraw event) {
        // Every draw event opens a new dialog on the child fragment manager.
        BlindBoxNewDrawDF.newInstance(event).showDialog(getChildFragmentManager());
    }

    /**
     * A gift rain in the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> event) {
        // Any Map posted on the bus reaches this method, so this key is what limits it to
        // gift-rain events.
        if (!event.containsKey(Room.ShowGiftRain)) return;
        if (giftRainLayout == null) {
            // The stub is inflated on the first rain only. Inflating takes the stub out of the
            // layout, so the field must keep the result for later rains.
            ViewStub stub = rootView.findViewById(R.id.vs_gift_rain);
            if (stub != null) giftRainLayout = (GiftRainLayout) stub.inflate();
        }
        GiftRain giftRain = (GiftRain) event.get(Room.ShowGiftRain);
        // A layout without the stub, or an event whose value is null, starts no rain.
        if (giftRainLayout == null || giftRain == null) return;
        File cache = FileUtils.getCacheFile(getActivity(), "gift");
        // The icon path is the cache file's path, a separator and the gift id with ".png", for
        // example "<cache path>/12.png" for gift 12.
        giftRainLayout.setGiftIcon(cache.getAbsolutePath() + File.separator + giftRain.getGiftId() + ".png");
        giftRainLayout.startRain();
    }
}
