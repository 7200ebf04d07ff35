/*
 * Base fragment for a voice room screen. It inflates the room layout and binds the shared top bar,
 * gift, chat and input views, then lets subclasses add their own views through initSubclassViews
 * and initRoomSpecific, which onViewCreated calls after initViews in that order. Public chat has
 * four channels: 0 room, 1 place, 2 world and 3 all. The radio group and the RoomChatInput channel
 * listener both drive switchChannel, and a one-shot flag stops the two from echoing each other.
 * Top-line messages are merged into one TopLineStruct by updateTopLine, and seat, gift and dialog
 * callbacks are forwarded to RoomActions and GiftPanels with this fragment passed in.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.LevelResources;
import com.tg.base.util.StringUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.model.Anchor;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.ImageLoader;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.callback.GiftListener;
import com.zalveren.miaolive.callback.GiftSelectListener;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.callback.UserActionHelper;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.ShareTaskManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.MultiGiftBean;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.ShareTask;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.TopLineStruct;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.model.event.PlatformAccountBind;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.GalleryAdapter;
import com.zalveren.miaolive.ui.banner.BarrageClickHandler;
import com.zalveren.miaolive.ui.banner.BlindBoxEntryView;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.banner.PublicMessageListManager;
import com.zalveren.miaolive.ui.banner.RoomBannerManager;
import com.zalveren.miaolive.ui.banner.RoomChatInput;
import com.zalveren.miaolive.ui.banner.RoomGiftSender;
import com.zalveren.miaolive.ui.banner.RoomTaskAnimator;
import com.zalveren.miaolive.ui.banner.RoomUserGallery;
import com.zalveren.miaolive.ui.fragment.GuideSequenceFragment;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.fragment.TopLinePublishDialog;
import com.zalveren.miaolive.ui.fragment.TopLineTransLateDialog;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.gift.ChatGiftPanelView;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.multiplayervideo.RoomActions;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanels;
import com.zalveren.miaolive.ui.view.AtEditText;
import com.zalveren.miaolive.ui.view.FireworkView;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftControlLayout;
import com.zalveren.miaolive.ui.view.GiftRainLayout;
import com.zalveren.miaolive.ui.view.MiaoGameWebView;
import com.zalveren.miaolive.ui.view.NewYearDoubleLayout;
import com.zalveren.miaolive.ui.view.RoundImageView;
import com.zalveren.miaolive.ui.view.SbLayout;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowMountsEnterView;
import com.zalveren.miaolive.ui.view.ShowMxGameMsgView;
import com.zalveren.miaolive.ui.view.audiorecord.AudioRecordButton;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.ui.voiceroom.view.VoiceRoomSoftInputLayout;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ChatHistoryLoader;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMainRoomFragment extends BaseFragment implements PrivateChatManager.PrivateChatCallback, UserActionListener, GiftChannelLayout.GiftActionListener, GiftListener, GiftSelectListener, View.OnClickListener, GiftPanelClickListener, MultiplayerRoomCallback, RoomUserListener {
    /**
     * Static, so the value is shared by every instance of the fragment and outlives any one of
     * them. resetChannel sets it back to -1.
     */
    public static int lastVoiceIndex = -1;
    /**
     * Index of the visible public chat channel (0 room, 1 place, 2 world, 3 all). It is static and
     * shared, so onCreate resets it to 0 for each new fragment. onChatItemClick reads it to pick
     * the list a clicked position belongs to.
     */
    public static int currentChannel = 0;
    /**
     * Last channel other than "all" (3), kept up to date by switchChannel. It always holds 0, 1 or
     * 2.
     */
    public static int lastNonAllChannel = 0;


    protected RoomViewModel roomViewModel;

    protected RoomUserGallery userListAdapter;
    protected GalleryAdapter roomUserAdapter;

    protected GuideSequenceFragment voiceGuideFragment;

    protected PrivateChatManager menuManager;

    protected View rootView;

    protected TextView followCountText;
    protected RecyclerView roomUserList;
    protected TextView upListNum;
    protected ImageView propRemindIcon;
    protected TextView onlineNumText;
    protected LinearLayout chatLayout;
    protected VoiceRoomSoftInputLayout softInputLayout;
    protected CircleImageView anchorHead;
    protected int currentPosition;
    protected LinearLayout chatTopLayout;
    protected LinearLayout roomPublicLayout;
    protected ImageView fansGroupIcon;

    protected ImageView publicTalkIcon;

    protected FrameLayout bottomLayout;

    protected ConstraintLayout playLayout;
    protected ConstraintLayout bottomButtonLayout;

    protected TextView nicknameText;

    protected ChatGiftPanelView giftPanel;

    protected RoomTaskAnimator taskEntryManager;
    protected FireworkView fireworkView;
    protected Firework firework;

    protected ConstraintLayout anchorInfoLayout;

    protected RelativeLayout messageLayout;
    protected RecyclerView publicMessageList;
    protected TextView unreadMessage;

    protected ImageView voiceBtnIcon;

    protected SbLayout sbLayout;
    protected GiftRainLayout giftRainLayout;
    protected GiftControlLayout giftControlLayout;
    protected GiftChannelLayout giftChannelLayout;
    protected RoomActivity roomActivity;

    protected ImageView privateTalkIcon;

    protected MiaoGameWebView gameWebView;

    protected boolean ignoreCheckEvent;
    protected RoomGiftSender activityBinder;
    protected ViewStub quickSendStub;

    protected int giftCount;
    protected PhotoView interceptGiftView;
    protected PublicMessageListManager publicChatController;
    protected TextView transferText;

    private RecyclerView placeMessageList;
    private RecyclerView worldMessageList;
    private ImageView placeDot;
    private ImageView worldDot;
    private RecyclerView allMessageList;
    private RecyclerView[] messageLists;
    protected RoomChatInput messageInputManager;
    protected View inputView;

    protected PhotoView giftContinuityView;
    protected TextView giftContinuityText;
    protected ImageView giftIcon;
    protected ImageView blindBoxIcon;
    protected UserCardDF userCardDialog;
    private ImageView shareRemindIcon;
    protected ImageView myTaskIcon;
    protected ImageView upRoomIcon;
    /**
     * Top-line struct is merged field by field from partial updates in updateTopLine, so it can
     * hold data from several socket messages at once.
     */
    protected UpMicManagerVoiceDialog upMicDialog;
    protected LottieAnimationView gameLottie;
    protected ShowMountsEnterView mountsEnterView;
    protected ShowMxGameMsgView gameMsgView;
    protected CircleImageView guardHead;

    private RadioGroup channelRadioGroup;
    private RadioButton roomChannelRadio;
    private RadioButton placeChannelRadio;
    private RadioButton worldChannelRadio;

    protected RoomUser atTargetUser;
    protected ImageView upMicRemindIcon;
    /**
     * User index of the first guard fetched in refreshFollowState. It stays 0 until that request
     * succeeds with a non-empty list.
     */
    protected int guardUserIdx = 0;
    protected FrameLayout guardSeatLayout;
    protected View topBar;
    protected RelativeLayout topLayout;
    protected RelativeLayout contentLayout;
    protected ConstraintLayout publicChannelLayout;
    protected int lastSeatIndex;
    protected ShareBottomDialogFragment shareDialog;
    protected TextView followText;
    protected LinearLayout onlineVipLayout;
    protected NewYearDoubleLayout newYearLayout;
    /**
     * Set just before the input manager's channel listener checks a radio button. The
     * switchChannel call that the check triggers then clears it and returns before calling
     * messageInputManager.selectChannel again, so a channel change started by the input is not
     * sent back to the input.
     */
    private boolean ignoreNextChannelChange = false;
    // 频道切换系统通知
    private Map<Integer, Boolean> channelNoticeSent = new HashMap<>();

    protected BarrageClickHandler barrageController;
    protected BlindBoxEntryView blindBoxManager;
    private TextView topLineText;
    private RoundImageView topLineHead;
    private RelativeLayout topLineLayout;
    private TopLineStruct topLine;

    public BaseMainRoomFragment() {
        new Handler();
    }

    /**
     * Registered as the barrage controller's clear listener in initViews. It does nothing here, so
     * a subclass can override it to react when the barrage is cleared.
     */
    public void onBarrageChanged() {

    }

    /**
     * Fills the room number label through the cat_idx format string. initViews passes the room id.
     */
    private void showUserIdx(int index) {
        ((TextView) rootView.findViewById(R.id.tv_userIdx)).setText(getString(R.string.cat_idx, index));
    }

    /**
     * Shows today's date as year.month.day and routes clicks on it to this fragment's onClick.
     */
    private void showDate() {
        TextView tvDate = rootView.findViewById(R.id.tv_date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy.MM.dd");
        tvDate.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        tvDate.setOnClickListener(this);
    }

    /**
     * Shows only the RecyclerView whose index matches the channel, which relies on messageLists
     * being ordered room, place, world, all. Opening place or "all" clears the place dot, and
     * opening world or "all" clears the world dot. The channel notice is sent before
     * currentChannel changes.
     */
    private void switchChannel(int index) {
        for (int i = 0; i < messageLists.length; ++i) {
            RecyclerView rv = messageLists[i];
            rv.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        if ((index == 1 || index == 3) && placeDot.getVisibility() == View.VISIBLE) {
            placeDot.setVisibility(View.GONE);
        }
        if ((index == 2 || index == 3) && worldDot.getVisibility() == View.VISIBLE) {
            worldDot.setVisibility(View.GONE);
        }
        // 系统通知：频道切换（每频道首次进入各发一条）
        sendChannelNotice(index);
        currentChannel = index;
        if (currentChannel != 3) {
            lastNonAllChannel = currentChannel;
        }
        publicChatController.hideUnread(index);
        // When the switch came from the input manager, the flag is consumed here and selectChannel
        // is skipped, so the input is not told about a change it made itself.
        if (ignoreNextChannelChange) {
            ignoreNextChannelChange = false;
            return;
        }
        // The "all" channel (3) is read-only here: the input keeps its previous channel. For
        // example, switching 2 then 3 leaves the input on world and lastNonAllChannel at 2.
        if (index != 3) {
            messageInputManager.selectChannel(index);
        }
    }

    /**
     * Opens the top-line publish dialog with the current merged topLine as its argument and closes
     * the keyboard. It is also passed as the translate dialog's callback and as the input's
     * top-line action.
     */
    private void openTopLinePublish() {
        TopLinePublishDialog topLinePublishDialog = new TopLinePublishDialog();
        Bundle args = new Bundle();
        args.putSerializable("topLineData", topLine);
        topLinePublishDialog.setArguments(args);
        topLinePublishDialog.showDialog(getParentFragmentManager());
        hideKeyboard();
    }

    /**
     * Opens the translate dialog for the current top line together with the room id. Its callback
     * opens the publish dialog.
     */
    private void openTopLineTranslate() {
        TopLineTransLateDialog df = new TopLineTransLateDialog(this::openTopLinePublish);
        Bundle args = new Bundle();
        args.putSerializable("topLineData", topLine);
        args.putInt("roomId", roomViewModel.getRoomId());
        df.setArguments(args);
        df.showDialog(getParentFragmentManager());
    }

    /**
     * Resolves the clicked chat from the list that matches currentChannel. The position is only
     * valid for the list of the visible channel, so currentChannel must be up to date. The checks
     * that follow run in order: place gating, red packet, system link or room jump, no sender, and
     * finally the user action.
     */
    private void onChatItemClick(int position) {
        Chat chat;

        if (currentChannel == 1) {
            chat = roomViewModel.getPublicChatPlace().get(position);
        } else if (currentChannel == 2) {
            chat = roomViewModel.getPublicChatWorld().get(position);
        } else if (currentChannel == 3) {
            chat = roomViewModel.getPublicChatAll().get(position);
        } else {
            chat = roomViewModel.getPublicChatList().get(position);
        }


        // Place-channel messages are acted on only when LevelResources.isLevel130 accepts the
        // local user's level. Otherwise the click is ignored.
        if (chat.getType() == Chat.CHAT_PLACE && !LevelResources.isLevel130(User.get().getLevel())) {
            return;
        }
        // A red-packet message asks the socket for the result of the packet at that message's
        // index instead of opening anything.
        if (chat.getType() == Chat.CHAT_RED_PACKET) {
            BaseSocket.getInstance().getRedPackageResult(chat.getRedPacketIndex());
            return;
        }

        // A system message opens its link if it has one. Otherwise, for a non-zero room id, it
        // offers a jump to that room. The jump is refused while the user is live or when the
        // target is the current room.
        if (chat.getType() == Chat.CHAT_SYSTEM) {
            String link = chat.getLinkUrl();
            final int targetRoomId = chat.getRoomId();
            if (!TextUtils.isEmpty(link)) {
                WebNavigator.open(getContext(), link);
            } else if (targetRoomId != 0) {
                if (roomViewModel.isLive()) {
                    ToastUtils.showResToast(R.string.live_no_skip);
                    return;
                }
                if (targetRoomId == roomViewModel.getAnchor().getRoomId()) {
                    ToastUtils.showResToast(R.string.live_already_in);
                    return;
                }

                // The room change happens only on the dialog's positive button. It posts an
                // EventChangeRoom with an Anchor built from the chat's room id, server id and user
                // index.
                showConfirmDialog(getString(R.string.transport_msg, chat.getNickname()), (dialog, which) -> {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return;
                    }
                    Anchor newAnchor = new Anchor();
                    newAnchor.setRoomId(targetRoomId);
                    newAnchor.setServerId(chat.getServerId());
                    newAnchor.setUserIdx(chat.getUserIdx());
                    EventBus.getDefault().post(new EventChangeRoom(newAnchor));
                });
            }
            return;
        }

        // A sender index of 0 means the message has no user to act on.
        if (chat.getFromUserIdx() == 0) {
            return;
        }

        // The bottom buttons are gone only while the talk input is open (see switchToTalkInput).
        // In that case the click mentions the sender in the input box instead of opening the seat
        // action.
        if (bottomButtonLayout.getVisibility() == View.GONE) {
            // The sender must still be in the room user list. If not, a "user left" toast is shown
            // and nothing else happens.
            RoomUser roomUser = roomViewModel.findRoomUserById(chat.getFromUserIdx());
            if (roomUser == null) {
                ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.user_leave));
                return;
            }
            AudioRecordButton recordButton = inputView.findViewById(R.id.record_button);
            AtEditText editInput = inputView.findViewById(R.id.edit_input);
            if (recordButton != null) {
                recordButton.setVisibility(View.GONE);
            }
            if (editInput != null) {
                editInput.setVisibility(View.VISIBLE);
                editInput.setText("");
                editInput.requestFocus();
                editInput.at(roomUser);
            }
            // Remembers the mentioned user for later use by subclasses or callbacks.
            atTargetUser = roomUser;
        } else {
            // Outside talk-input mode the sender's user index is passed on as the seat action
            // target.
            onSeatAction(chat.getFromUserIdx());
        }
    }

    /** 频道切换时插入系统通知（每频道仅一次） */
    private void sendChannelNotice(int channel) {
        // The room channel (0) never gets a notice. Channels 1 to 3 each get at most one notice
        // until refreshFollowState clears the map.
        if (channel == 0) return;
        Boolean sent = channelNoticeSent.get(channel);
        if (channelNoticeSent != null && (sent == null || !sent)) {
            // Builds a local single-channel notice whose chat type matches the channel, so it is
            // listed in that channel. The content is fixed per channel.
            Chat notice = new Chat();
            notice.setItemChanged(false);
            switch (channel) {
                case 1:
                    notice.setContent("匿名发言的频道哦~");
                    notice.setType(Chat.CHAT_PLACE);
                    break;
                case 2:
                    notice.setContent("所有语音房间都能看到哦~");
                    notice.setType(Chat.CHAT_WORLD);
                    break;
                case 3:
                    notice.setType(Chat.CHAT_ONLY_ALL);
                    notice.setContent("汇集房间，江湖，世界全部发言哦~");
                    break;
            }
            notice.setIsSingleChannel(true);
            // The notice is pushed to the list controller only when the view model accepts it. It
            // is still marked as sent either way, so a rejected notice is not retried.
            if (roomViewModel.addChat(notice)) {
                if (publicChatController != null) {
                    publicChatController.onNewChat(notice);
                }
            }
            channelNoticeSent.put(channel, Boolean.TRUE);
        }
    }

    /**
     * Lazily creates the private chat manager once. It needs the fragment's view, so before
     * onCreateView returns it does nothing and menuManager stays null. initViews calls it, which
     * makes it available to the card methods afterwards.
     */
    private void initMenuManager() {
        if (getView() == null) {
            return;
        }
        if (menuManager != null) {
            return;
        }
        menuManager = new PrivateChatManager(2, getView(), getActivity(), getChildFragmentManager(), this);
    }

    /**
     * Enters talk-input mode: the bottom buttons hide, the input shows and takes focus, and the
     * view model records the mode. exitTalkInput reverses each step.
     */
    private void switchToTalkInput() {
        bottomButtonLayout.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        roomViewModel.setTalkInput(true);
        messageInputManager.focusInput();
    }

    /**
     * Inflates the banner area from its ViewStub and starts the banner request. The manager is not
     * kept, so there is nothing to release here.
     */
    private void initNewActivity() {
        ViewStub viewStub = rootView.findViewById(R.id.room_act_new);
        RoomBannerManager roomBannerManager = new RoomBannerManager(viewStub, roomViewModel, requireActivity(), false);
        roomBannerManager.requestBanners();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_voice_room, container, false);
        return rootView;
    }

    /**
     * The host must be a RoomActivity, since the cast throws otherwise. The static channel fields
     * are reset here because an earlier room fragment may have left them set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskEntryManager = new RoomTaskAnimator(getActivity());
        roomActivity = (RoomActivity) getActivity();
        // 重置频道状态
        currentChannel = 0;
        lastNonAllChannel = 0;
    }

    /**
     * Adds the status bar height to the top bar's existing top margin. Each call adds it again, so
     * it must run only once per view; onViewCreated is the only caller.
     */
    private void adjustTopPadding() {
        topLayout = rootView.findViewById(R.id.linearLayout_top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DeviceUtils.getStatusBarHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            layoutParams.topMargin += statusBarHeight;
            topLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * True only when the user has no bound phone and AppPackageUtils.isOverseasOrMoreIn returns
     * false.
     */
    boolean needBindPhone() {
        return !User.get().isBindPhone() && !AppPackageUtils.isOverseasOrMoreIn();
    }

    @SuppressLint("RtlHardcoded")
    public void showVoiceGuide() {
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The guide is shown only once per install because of the flag, and only once per fragment
        // because of the null check. views and anchorViews are parallel lists, so each guide page
        // points at the anchor view at the same index.
        if (!MmkvPrefs.getBoolean("sp_voice_guide", false) && voiceGuideFragment == null) {
            ArrayList<View> views = new ArrayList<>();
            ArrayList<View> anchorViews = new ArrayList<>();
            views.add(View.inflate(requireContext(), R.layout.view_voice_guide1, null));
            views.add(View.inflate(requireContext(), R.layout.view_voice_guide2, null));
            views.add(View.inflate(requireContext(), R.layout.view_voice_guide3, null));
            anchorViews.add(upRoomIcon);
            anchorViews.add(publicTalkIcon);
            anchorViews.add(giftIcon);


            // Two extra pages for the game entry are added, both anchored to gameLottie so the
            // lists stay parallel. This happens only when the game guide flag is unset (default
            // true) and the same package checks that show gameLottie in initViews pass. The flag
            // is cleared at once, so these pages appear at most once.
            if (MmkvPrefs.getBoolean("room_game_open_guide", true) && !AppPackageUtils.isLowGradeMoreIn() && AppPackageUtils.isOverseasOrMoreIn()) {
                views.add(View.inflate(requireContext(), R.layout.view_room_game_guide1, null));
                views.add(View.inflate(requireContext(), R.layout.view_room_game_guide2, null));
                anchorViews.add(gameLottie);
                anchorViews.add(gameLottie);
                MmkvPrefs.putBoolean("room_game_open_guide", false);
            }

            voiceGuideFragment = new GuideSequenceFragment();
            voiceGuideFragment.setGuideViews(views, anchorViews);
            voiceGuideFragment.showDialog(getParentFragmentManager());
            // The guide flag is stored only after the dialog is requested, so a guide that is
            // never shown still counts as shown.
            MmkvPrefs.putBoolean("sp_voice_guide", true);
        }
    }

    /**
     * Called by onViewCreated right after initViews, so base views, roomViewModel-backed
     * controllers and messageInputManager are already bound.
     */
    protected abstract void initSubclassViews();

    /**
     * Called after initSubclassViews and before EventBus registration and the gift sender are set
     * up.
     */
    protected abstract void initRoomSpecific();


    /**
     * Opens the private dialog for the watched anchor. When that anchor is the local user, null is
     * passed instead of a room user, and the lookup may also return null if the anchor is not in
     * the list.
     */
    void showWatchAnchorCard() {
        initMenuManager();
        RoomUser roomUser = null;
        if (roomViewModel.getWatchAnchorId() != User.get().getIdx()) {
            roomUser = roomViewModel.findRoomUserById(roomViewModel.getWatchAnchorId());
        }
        menuManager.showPrivateDialog(roomUser, false);
    }

    /**
     * Does nothing while a popup is already open, so repeated taps do not stack popups.
     */
    void showUserCard(RoomUser user, int seatIndex) {
        initMenuManager();

        if (menuManager.isPopupShowing()) {
            return;
        }
        menuManager.showPopup(user, seatIndex);
    }

    /**
     * Logs the analytics event before entering talk-input mode.
     */
    void onPublicChatClick() {
        MobclickAgent.onEvent(getActivity(), "room_publicChat_click");
        switchToTalkInput();
    }

    /**
     * The share reminder dot shows only when a share task exists and it is not finished. For
     * example, 2 of 3 shares shows the dot and 3 of 3 hides it. An open share dialog is refreshed
     * as well.
     */
    void refreshShareRemind() {
        ShareTask shareTask = ShareTaskManager.getInstance().getShareTask();
        if (shareTask == null || shareTask.getSharedCount() >= shareTask.getTotalCount()) {
            shareRemindIcon.setVisibility(View.GONE);
        } else {
            shareRemindIcon.setVisibility(View.VISIBLE);
        }
        if (shareDialog != null) {
            shareDialog.updateShareTask();
        }
    }

    /**
     * Clears the remembered voice index and puts the gift container back at its default bottom
     * margin.
     */
    protected void resetChannel() {
        lastVoiceIndex = -1;

        setBottomMargin(-1);
    }

    /**
     * The gift control container sits 20dp above the bottom by default and 110dp when checkedId is
     * 4. For example, resetChannel passes -1, which gives 20dp converted to pixels.
     */
    protected void setBottomMargin(int checkedId) {
        int margin = 20;


        if (checkedId == 4) {
            margin = 110;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) giftControlLayout.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dp2px(margin);
        giftControlLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds the tourist bind dialog with commitAllowingStateLoss, so it does not throw if the
     * activity state is already saved. The login listener is set on the same instance and posts
     * PlatformAccountBind on click. Nothing happens without an attached activity.
     */
    public void showTouristBind() {
        if (getActivity() != null) {
            TouristBindDialogFragment touristBindDialogFragment = new TouristBindDialogFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putBoolean("flagRoom", true);
            touristBindDialogFragment.setArguments(bundle);
            transaction.add(touristBindDialogFragment, TouristBindDialogFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();

            touristBindDialogFragment.setLoginClickListener(v -> EventBus.getDefault().post(new PlatformAccountBind()));
        }
    }

    public MiaoGameWebView getGameWebView() {
        return gameWebView;
    }

    /**
     * Closes the talk input, gift panel and game view first so they do not overlap the selector. A
     * new selector is created only when none is found by tag or the found one is not showing,
     * which prevents two copies.
     */
    protected void showChatSelect() {
        exitTalkInput();
        hideGiftPanel();
        hideGameWebView();
        SelectChatDF selectChatDF = (SelectChatDF) getChildFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
        if (selectChatDF == null || !selectChatDF.isShowing()) {
            selectChatDF = SelectChatDF.newInstance(roomViewModel, roomViewModel.getRoomUserList(), lastSeatIndex, true);
            selectChatDF.setSelectionListener(this);
            selectChatDF.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Always resets the voice index and gift margin, even when the panel is already hidden.
     * Returns true only if this call closed the panel, also closing the blind-box entry and
     * telling the view model.
     */
    boolean hideGiftPanel() {
        resetChannel();

        if (giftPanel != null && giftPanel.getVisibility() == View.VISIBLE) {
            if (blindBoxManager != null) {
                blindBoxManager.hide();
            }
            giftPanel.hide();
            roomViewModel.setGiftPanelShow(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The scroll check runs before the input is hidden because it depends on the input still being
     * visible. The list is only adjusted when talk input was actually open.
     */
    void exitTalkInput() {
        bottomButtonLayout.setVisibility(View.VISIBLE);

        roomViewModel.setTalkInput(false);
        hideKeyboard();

        if (publicChatController != null && inputView.getVisibility() == View.VISIBLE) {
            publicChatController.scrollToTopIfNeeded();
        }
        inputView.setVisibility(View.GONE);
    }

    void hideKeyboard() {
        softInputLayout.hideKeyBoardView();

    }

    /**
     * Returns whether this call hid the game view; false when it is missing or already hidden.
     */
    public boolean hideGameWebView() {
        if (gameWebView != null && gameWebView.isShowing()) {
            gameWebView.hide();
            return true;
        } else {
            return false;
        }
    }


    protected void setBottomMarginExt(final int checkedId) {
        setBottomMargin(checkedId);
    }

    /**
     * Managers (by User.isManagerVoiceNoSuper) lose the room entry icon and gain the up-mic list
     * count through refreshUpMicVisibility. Other users get the opposite.
     */
    public void refreshManagerVisibility() {
        if (User.get().isManagerVoiceNoSuper()) {
            upRoomIcon.setVisibility(View.GONE);
        } else {
            upRoomIcon.setVisibility(View.VISIBLE);
        }
        refreshUpMicVisibility();
    }

    /**
     * Used as the guard request's error handler. It expects the error message to be a numeric
     * code, since Integer.parseInt throws on anything else. Code 106 puts the default guard head
     * back.
     */
    public boolean onGuardError(Throwable e) throws Exception {
        int error = Integer.parseInt(e.getLocalizedMessage());
        if (error == 106) {
            guardHead.setImageResource(R.drawable.guard_head_default);
        }

        return false;
    }


    /**
     * Voice-five rooms swap the follow button for the guard seat and load guard type 3 for the
     * watched anchor. RxLife.toMain delivers the result on the main thread tied to this fragment's
     * lifecycle. The first guard's index and photo are kept, and an empty list shows the default
     * head.
     */
    protected void refreshFollowState() {
        if (roomViewModel.isRoomVoiceFive()) {
            followText.setVisibility(View.GONE);
            guardSeatLayout.setVisibility(View.VISIBLE);

            guardUserIdx = 0;
            addDisposable(LiveApi.getGuardListByType(roomViewModel.getWatchAnchorId(), 3)
                    .to(RxLife.toMain(this))
                    .subscribe(info -> {
                        if (info != null && info.getResult() != null && info.getResult().size() > 0) {
                            guardUserIdx = info.getResult().get(0).getUseridx();
                            guardHead.setImage(info.getResult().get(0).getSmallpic());
                        } else {
                            guardHead.setImageResource(R.drawable.guard_head_default);
                        }
                    }, this::onGuardError));
        } else {
            followText.setVisibility(View.VISIBLE);
        }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. The
        // follow button hides when followState is 1, except in voice-five rooms. Non-null room
        // picture and name are copied into the view model and the header, and the watched anchor
        // id is updated.
        roomViewModel.getRoomFollowInfo().observe(getViewLifecycleOwner(), info -> {
            if (!roomViewModel.isRoomVoiceFive()) {
                followText.setVisibility(info.followState == 1 ? View.GONE : View.VISIBLE);
            }
            if (info.getRoomPic() != null) {
                roomViewModel.setRoomPic(info.getRoomPic());
                anchorHead.setImage(info.getRoomPic());
            }

            if (info.getRoomName() != null) {
                roomViewModel.setRoomName(info.getRoomName());
            }
            roomViewModel.setWatchAnchorId(info.getUseridx());
        });
        // Clearing the map lets each non-room channel show its notice again after follow state is
        // refreshed.
        if (channelNoticeSent != null) {
            channelNoticeSent.clear();
        }
    }

    protected void initViews() {
        ((ImageView) rootView.findViewById(R.id.iv_close)).setOnClickListener(this);
        ImageView voiceSettingIcon = rootView.findViewById(R.id.iv_voice_more);
        // Tapping the top-line banner opens the translate dialog, and tapping its head runs the
        // seat action for the top line's sender.
        topLineLayout = rootView.findViewById(R.id.rl_chat_channel_head_msg);
        topLineLayout.setOnClickListener(v -> openTopLineTranslate());
        topLineHead = rootView.findViewById(R.id.iv_chat_channel_head_msg_head);
        topLineHead.setOnClickListener(v -> onSeatAction(topLine.getFromidx()));
        topLineText = rootView.findViewById(R.id.iv_chat_channel_head_msg_txt);
        newYearLayout = rootView.findViewById(R.id.new_year_layout);
        shareRemindIcon = rootView.findViewById(R.id.iv_share_remind);
        voiceSettingIcon.setOnClickListener(this);

        topBar = rootView.findViewById(R.id.linearLayout_top);
        anchorInfoLayout = rootView.findViewById(R.id.rl_anchor_info);
        anchorInfoLayout.setOnClickListener(this);
        anchorHead = rootView.findViewById(R.id.iv_player_head);
        nicknameText = rootView.findViewById(R.id.tv_nickname);
        nicknameText.setSelected(true);

        anchorHead.setOnClickListener(this);
        softInputLayout = rootView.findViewById(R.id.soft_inputLayout);
        transferText = rootView.findViewById(R.id.tv_transfer);
        playLayout = rootView.findViewById(R.id.rl_play);
        giftPanel = rootView.findViewById(R.id.gift_panel);
        giftIcon = rootView.findViewById(R.id.iv_gift);
        giftIcon.setOnClickListener(this);
        giftPanel.setOnGiftListener(this);

        quickSendStub = rootView.findViewById(R.id.vs_quick_send_gift);
        upRoomIcon = rootView.findViewById(R.id.iv_up_room);
        upRoomIcon.setOnClickListener(this);
        roomUserList = rootView.findViewById(R.id.recycler_room_user);
        // The user gallery is built over the view model's room user list, so roomViewModel must be
        // set before initViews runs.
        userListAdapter = new RoomUserGallery(getActivity(), roomUserList, roomViewModel.getRoomUserList());
        roomUserAdapter = userListAdapter.getAdapter();
        followText = rootView.findViewById(R.id.tv_follow);
        followText.setOnClickListener(this);
        chatTopLayout = rootView.findViewById(R.id.ll_chat_top);
        chatTopLayout.setOnClickListener(this);
        onlineVipLayout = rootView.findViewById(R.id.ll_online_vip);
        onlineVipLayout.setOnClickListener(this);
        onlineNumText = rootView.findViewById(R.id.tv_online_num);
        messageLayout = rootView.findViewById(R.id.recycler_message_layout);
        publicMessageList = rootView.findViewById(R.id.recycler_message);
        allMessageList = rootView.findViewById(R.id.recycler_message_all);
        placeMessageList = rootView.findViewById(R.id.recycler_message_place);
        worldMessageList = rootView.findViewById(R.id.recycler_message_world);
        // The array order is room, place, world, all, which matches the channel indexes used by
        // switchChannel and the radio listener.
        messageLists = new RecyclerView[]{publicMessageList, placeMessageList, worldMessageList, allMessageList};
        unreadMessage = rootView.findViewById(R.id.unread_message);
        publicChatController = new PublicMessageListManager(getActivity(), publicMessageList, allMessageList, placeMessageList, worldMessageList, unreadMessage, roomViewModel.getPublicChatList(), roomViewModel);
        unreadMessage.setOnClickListener(this);
        // Clicks pass only a position, which onChatItemClick resolves against the list of the
        // current channel.
        publicChatController.setClickListener((parent, view, item, position) -> onChatItemClick(position));
        publicTalkIcon = rootView.findViewById(R.id.iv_public_talk);
        publicTalkIcon.setOnClickListener(this);
        bottomButtonLayout = rootView.findViewById(R.id.rl_bottom_button);
        bottomLayout = rootView.findViewById(R.id.layout_bottom);

        inputView = rootView.findViewById(R.id.vs_input);
        // 初始化语音房独立的 ChatInput 管理器
        messageInputManager = new RoomChatInput(roomViewModel);
        messageInputManager.bind(getActivity(), inputView, softInputLayout, transferText);
        // 快捷发言交给 ChatInput 处理
        softInputLayout.setFasterMsgInterface(txt -> {
            messageInputManager.sendPublicChat(txt);
        });
        // 私聊入口
        privateTalkIcon = rootView.findViewById(R.id.iv_private_talk);
        privateTalkIcon.setOnClickListener(this);
        // getView is already set in onViewCreated, so the private chat manager is created here.
        initMenuManager();
        giftControlLayout = rootView.findViewById(R.id.rl_gift_container);
        giftControlLayout.setOnCurrentListener(this);
        myTaskIcon = rootView.findViewById(R.id.iv_my_task);
        myTaskIcon.setOnClickListener(this);
        taskEntryManager.setTaskIcon(myTaskIcon);
        taskEntryManager.refreshTaskIcon();
        followCountText = rootView.findViewById(R.id.tv_followCount);
        voiceBtnIcon = rootView.findViewById(R.id.voice_btn);
        voiceBtnIcon.setOnClickListener(this);
        upListNum = rootView.findViewById(R.id.up_list_num);
        upMicRemindIcon = rootView.findViewById(R.id.iv_upmic_remind);
        upListNum.setOnClickListener(this);
        roomPublicLayout = rootView.findViewById(R.id.ll_room_public);
        roomPublicLayout.setOnClickListener(this);
        fansGroupIcon = rootView.findViewById(R.id.iv_fans_group);
        fansGroupIcon.setOnClickListener(this);
        ViewStub barrageStub = rootView.findViewById(R.id.vs_barrage_control_layout);
        barrageController = new BarrageClickHandler(getActivity(), this, barrageStub, roomViewModel);
        barrageController.setClearListener(this::onBarrageChanged);

        propRemindIcon = rootView.findViewById(R.id.iv_prop_remind);
        blindBoxIcon = rootView.findViewById(R.id.iv_blind_box);
        blindBoxManager = new BlindBoxEntryView(requireActivity(), blindBoxIcon);
        // Opening a blind box closes the gift panel through hideGiftPanel.
        blindBoxManager.setBlindBoxListener(this::hideGiftPanel);
        // The game message stub is inflated right away, so the view exists for the whole life of
        // the fragment's view.
        gameMsgView = (ShowMxGameMsgView) ((ViewStub) rootView.findViewById(R.id.vs_mx_game_msg)).inflate();

        ImageView gameIcon = rootView.findViewById(R.id.iv_game_person);
        BaseConfig gameConfig = AppConfigManager.getInstance().getConfig(SwitchId.GAME_MIAO_FUN);
        String miaofun = AppConfigManager.getInstance().getSwitchData(SwitchId.GAME_MIAO_FUN);
        if (gameConfig != null && "1".equals(gameConfig.getName())) {
            StringUtils.isNotEmptyOrZero(miaofun);
        }
        gameIcon.setOnClickListener(this);

        gameLottie = rootView.findViewById(R.id.lottie_game);
        // The game entry is shown only when the package is not low grade and is
        // overseas-or-more-in. Otherwise it keeps its layout visibility.
        if (!AppPackageUtils.isLowGradeMoreIn() && AppPackageUtils.isOverseasOrMoreIn()) {
            gameLottie.setVisibility(View.VISIBLE);
        }

        gameLottie.setOnClickListener(this);

        guardSeatLayout = rootView.findViewById(R.id.fl_guard_seat);
        guardHead = rootView.findViewById(R.id.guard_user_head);
        guardSeatLayout.setOnClickListener(this);
        giftContinuityView = rootView.findViewById(R.id.iv_gift_continuity);
        giftContinuityText = rootView.findViewById(R.id.tv_gift_continuity);
        interceptGiftView = rootView.findViewById(R.id.pv_intercept_gift);
        interceptGiftView.setOnClickListener(this);
        placeDot = rootView.findViewById(R.id.iv_dot_place);
        worldDot = rootView.findViewById(R.id.iv_dot_world);
        // The place and world dots are handed to the list controller, which can show them.
        // switchChannel hides them when their channel is opened.
        publicChatController.setBadges(placeDot, worldDot);

        publicChannelLayout = rootView.findViewById(R.id.rl_public_message_channel);
        channelRadioGroup = rootView.findViewById(R.id.rg_public_message_channel);
        roomChannelRadio = rootView.findViewById(R.id.rb_chat_channel_room);
        placeChannelRadio = rootView.findViewById(R.id.rb_chat_channel_place);
        worldChannelRadio = rootView.findViewById(R.id.rb_chat_channel_world);
        // Maps each radio button to a channel index: all 3, room 0, place 1, world 2.
        channelRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_chat_channel_all) {
                switchChannel(3);
            } else if (checkedId == R.id.rb_chat_channel_room) {
                switchChannel(0);
            } else if (checkedId == R.id.rb_chat_channel_place) {
                switchChannel(1);
            } else if (checkedId == R.id.rb_chat_channel_world) {
                switchChannel(2);
            }
        });
        // 输入框频道切换时回调更新频道UI（忽略本次回调）
        messageInputManager.setChannelListener(channelIndex -> {
            ignoreNextChannelChange = true;
            if (channelIndex == 0) {
                roomChannelRadio.setChecked(true);
            } else if (channelIndex == 1) {
                placeChannelRadio.setChecked(true);
            } else if (channelIndex == 2) {
                worldChannelRadio.setChecked(true);
            }
        });
        showDate();
        anchorHead.setImage(roomViewModel.getRoomPic());
        roomViewModel.getRoomNameLiveData().observe(getViewLifecycleOwner(), name -> nicknameText.setText(name));
        showUserIdx(roomViewModel.getRoomId());
        refreshShareRemind();
        initNewActivity();

        // History is loaded last, once the list controller and its lists exist.
        ChatHistoryLoader.INSTANCE.loadHistory(roomViewModel, publicChatController);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustTopPadding();
        initViews();
        initSubclassViews();
        initRoomSpecific();
        EventBus.getDefault().register(this);
        activityBinder = new RoomGiftSender(this, getActivity(), roomViewModel, quickSendStub);
    }

    public void refreshUpMicVisibility() {
        if (User.get().isManagerVoiceNoSuper()) {
            upListNum.setVisibility(View.VISIBLE);
        } else {
            upListNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        softInputLayout.removeGlobalLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSeatUpdate(int i, Object event) {
        RoomActions.notifyChanged(this, i, event);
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
    public void onVideoToggle() {
        RoomActions.onVideoToggle(this);
    }

    @Override
    public void onRoomClosed() {
        RoomActions.onRoomClosed(this);
    }

    /**
     * Callers in this class pass user indexes from chats and the top line, which
     * RoomActions.setSeatIndex receives as seatIndex.
     */
    @Override
    public void onSeatAction(int seatIndex) {
        RoomActions.setSeatIndex(this, seatIndex);
    }

    @Override
    public void setSending(boolean sending) {
        GiftPanels.setPanelEnabled(this, sending);
    }

    @Override
    public void showGiftList(List<MultiGiftBean> list) {
        GiftPanels.setGiftList(this, list);
    }

    /**
     * An update missing its room, sender, content or photo is treated as partial. Chat type 3
     * carries nextCost, 2 carries isHide and 1 carries isOpen, each copied into the current top
     * line. With no current top line the partial update is kept as is. A complete update, or a
     * null one, replaces it.
     */
    public void updateTopLine(TopLineStruct update) {
        if (update == null || update.getRoomId() == 0 || update.getFromidx() == 0 || update.getFromidx() == 0 || update.getContent() == null || update.getSzPhoto() == null || update.getContent().length() <= 0 || update.getSzPhoto().length() <= 0) {

            if (update != null && update.getChatType() == 3) {
                if (topLine != null) {
                    topLine.setNextCost(update.getNextCost());
                } else {
                    topLine = update;
                }
            } else if (update != null && update.getChatType() == 2) {
                if (topLine != null) {
                    topLine.setIsHide(update.getIsHide());
                } else {
                    topLine = update;
                }
            } else if (update != null && update.getChatType() == 1) {
                if (topLine != null) {
                    topLine.setIsOpen(update.getIsOpen());
                } else {
                    topLine = update;
                }
            } else {
                topLine = update;
            }
        } else {
            topLine = update;
        }

        // Display: isOpen 0 hides the banner and turns off the input's top-line entry, and isHide
        // 1 hides only the banner. Otherwise the banner shows when the sender and content are
        // present. For example, a type-2 update with isHide 1 keeps the old content but hides the
        // banner, and the input entry stays on.
        if (topLine != null && topLine.getIsOpen() != 0) {
            if (topLine.getIsHide() == 1) {
                topLineLayout.setVisibility(View.GONE);
                messageInputManager.setTopLine(true, v -> openTopLinePublish());
            } else {
                if (topLine.getFromidx() == 0 || topLine.getContent() == null || topLine.getContent().length() == 0) {
                    topLineLayout.setVisibility(View.GONE);
                } else {
                    topLineLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadDefault(topLine.getSzPhoto(), topLineHead);
                    topLineText.setText(topLine.getContent());
                }
                messageInputManager.setTopLine(true, v -> openTopLinePublish());
            }
        } else {
            topLineLayout.setVisibility(View.GONE);
            messageInputManager.setTopLine(false, null);
        }
    }

    @Override
    public void onClose() {
        UserActionHelper.bindUserAction(this);
    }

    @Override
    public void onPanelShow() {
        GiftPanels.showPanel(this);
    }

    @Override
    public void onPanelHide() {
        GiftPanels.hidePanel(this);
    }

    @Override
    public void showConfirmDialog(String s, DialogInterface.OnClickListener onClickListener) {
        RoomActions.showConfirmDialog(this, s, onClickListener);
    }


}
