/*
 * Abstract base fragment for a multi-person video chat room: it inflates one fixed room layout,
 * binds its views to a shared RoomViewModel, and hands room, seat and gift callbacks on to helper
 * classes such as RoomActions, GiftPanels and UserActionHelper. onViewCreated sets up in a fixed
 * order: status-bar offset, initViews, the subclass's initRoomViews and initRoomListeners,
 * EventBus registration, then the quick-send gift controller. initViews reads roomViewModel right
 * away, so a subclass must assign it before the view is created. The gift, beauty and text-input
 * panels switch by visibility, and the back handler closes whichever panel is open.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.model.Anchor;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.callback.GiftListener;
import com.zalveren.miaolive.callback.GiftSelectListener;
import com.zalveren.miaolive.callback.RoomUserListener;
import com.zalveren.miaolive.callback.UserActionHelper;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.manager.ShareTaskManager;
import com.zalveren.miaolive.manager.GiftRecipientManager;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.MultiGiftBean;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.ShareTask;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.model.event.PlatformAccountBind;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.GalleryAdapter;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;
import com.zalveren.miaolive.ui.fragment.GuideSequenceFragment;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.gift.ChatGiftPanelView;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.FreeUpMicTipDF;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.UpMicManagerDialog;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.ui.multiplayervideo.RoomActions;
import com.zalveren.miaolive.ui.multiplayervideo.MultiplayerRoomCallback;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanels;
import com.zalveren.miaolive.ui.multiplayervideo.view.BarrageLuckBagLayout;
import com.zalveren.miaolive.ui.multiplayervideo.view.BeautySettingView;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomAnchorView;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomSoftInputLayout;
import com.zalveren.miaolive.ui.banner.BarrageClickHandler;
import com.zalveren.miaolive.ui.banner.BlindBoxEntryView;
import com.zalveren.miaolive.ui.banner.RoomUserGallery;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.banner.PublicMessageListManager;
import com.zalveren.miaolive.ui.banner.RoomChatInput;
import com.zalveren.miaolive.ui.banner.RoomGiftSender;
import com.zalveren.miaolive.ui.banner.RoomTaskAnimator;
import com.zalveren.miaolive.ui.view.AtEditText;
import com.zalveren.miaolive.ui.view.FireworkView;
import com.zalveren.miaolive.ui.view.GiftChannelLayout;
import com.zalveren.miaolive.ui.view.GiftControlLayout;
import com.zalveren.miaolive.ui.view.GiftRainLayout;
import com.zalveren.miaolive.ui.view.SbLayout;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.ui.view.ShowMountsEnterView;
import com.zalveren.miaolive.ui.view.audiorecord.AudioRecordButton;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.struct.FixedString;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.qiujuer.genius.graphics.Blur;

import org.greenrobot.eventbus.EventBus;

/**
 * The listener interfaces are all served by this one object; most callbacks hold no logic of their
 * own and pass this fragment to a static helper.
 */
public abstract class BaseChatVideoDfFragment extends BaseChatVideoFragment implements View.OnClickListener,
        PrivateChatManager.PrivateChatCallback, MultiplayerRoomCallback, RoomUserListener, GiftSelectListener, GiftListener, GiftChannelLayout.GiftActionListener, UserActionListener, GiftPanelClickListener {

    protected View rootView;

    protected TextView nicknameText;
    protected RelativeLayout anchorInfoLayout, playLayout;
    protected CircleImageView anchorHead;
    protected ChatRoomSoftInputLayout softInputLayout;
    private ImageView shareRemindIcon;
    protected ImageView giftIcon;


    /**
     * Created last in onViewCreated, because it needs both roomViewModel and quickSendStub, which
     * initViews looks up.
     */
    protected RoomGiftSender quickSendController;

    protected ViewStub quickSendStub;
    protected ImageView upRoomIcon;
    /**
     * Holds the video choice from the mic-invite dialog and feeds it to the beauty panel's video
     * mode.
     */
    protected boolean videoEnabled = true;

    protected TextView onlineNum, followCount;
    protected View topBar;
    protected GalleryAdapter galleryAdapter;
    protected RecyclerView userRecycler;
    protected TextView followText;

    protected PublicMessageListManager chatAdapter;
    protected RecyclerView messageRecycler;
    protected TextView unreadMessage;

    protected int currentSeat;

    protected ConstraintLayout buttonLayout;
    protected FrameLayout bottomFrame;
    protected View inputView;
    protected TextView transferText;

    protected ChatGiftPanelView giftPanel;
    protected GiftControlLayout giftControlLayout;
    protected LinearLayout publicRoomLayout;
    protected LinearLayout actionLayout;

    protected BarrageLuckBagLayout luckBagLayout;

    protected LinearLayout chatTopLayout;
    protected ImageView privateTalkIcon;
    protected int viewMode;
    /**
     * Passed to SelectChatDF as the initial selection when the chat picker opens.
     */
    protected int selectIndex;
    protected ImageView taskIcon;
    protected RoomTaskAnimator taskEntrance;
    protected ImageView maoliaoIcon;
    protected ImageView upMicRemindIcon;
    protected UpMicManagerDialog upMicManagerDialog;
    protected ChatRoomAnchorView anchorView;
    protected ShareBottomDialogFragment shareDialog;
    protected ImageView propRemindIcon;
    protected BlindBoxEntryView blindBoxController;
    protected Firework firework;
    protected ShowMountsEnterView mountsEnterView;
    protected ImageView blindBoxIcon;
    protected RoomChatInput chatInputManager;

    protected RoomViewModel roomViewModel;

    /**
     * Indexed by the seat index of incoming audio-switch messages; while it is null those messages
     * are ignored.
     */
    protected List<VideoChatSeatInfo> seatInfos;

    protected FireworkView fireworkView;
    protected SbLayout sbLayout;

    protected GiftRainLayout giftRainLayout;
    protected GiftChannelLayout giftChannel;
    protected RoomActivity roomActivity;
    protected LinearLayout bottomPanel;
    protected int freeBarrageCount;
    protected RelativeLayout sideLayout;
    protected BarrageClickHandler barrageController;
    protected GuideSequenceFragment guideSequence;
    protected UserCardDF userCardDialog;
    /**
     * Built lazily by initMicManager and kept for the fragment's life, so every caller goes
     * through initMicManager first.
     */
    protected PrivateChatManager micManager;
    /**
     * The user chosen for an @-mention when a chat line is tapped while the text input is open.
     */
    protected RoomUser atUser;
    protected RoomUserGallery roomUserManager;
    protected BeautySettingView beautySettingView;

    /**
     * Static, so every instance shares it; resetBottomMargin puts it back to -1.
     */
    public static int pendingMicMode = -1;


    protected abstract void initRoomListeners();

    /**
     * 底部某些布局的边距,用做动画过渡
     *
     * @param margin 面板类型，为 4 时边距加大
     */
    protected void setBottomMarginMode(int margin) {
        // Uses the same margin rule as applyBottomMargin, with no extra state.
        applyBottomMargin(margin);
    }

    /**
     * Clears the shared mode and applies the default margin, since -1 never matches the enlarged
     * case.
     */
    protected void resetBottomMargin() {
        pendingMicMode = -1;
        applyBottomMargin(-1);
    }

    /**
     * 底部某些布局的边距,用做动画过渡
     *
     * @param margin 面板类型，为 4 时边距加大
     */
    protected void applyBottomMargin(int margin) {
        // Mode 4 gives a 180dp bottom margin and every other value gives 20dp, so -1 from
        // resetBottomMargin yields 20dp. giftControlLayout is only looked up in initViews, so this
        // needs initViews to have run.
        int px;
        if (margin == 4) {
            px = 180;
        } else {
            px = 20;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) giftControlLayout.getLayoutParams();
        params.bottomMargin = DeviceUtils.dp2px(px);
        giftControlLayout.setLayoutParams(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roomActivity stays null when the host is some other activity, so code using it has to
        // allow for null.
        if (getActivity() instanceof RoomActivity) roomActivity = (RoomActivity) getActivity();
        // Built in onCreate, before any view exists; initViews hands it the task icon later.
        taskEntrance = new RoomTaskAnimator(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resets the gift recipient count to one each time the view is created.
        GiftRecipientManager.getInstance().setUserCount(1);
        rootView = inflater.inflate(R.layout.fragment_chat_room, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard limits unregistering to a fragment that onViewCreated actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Detaches the input layout's global layout listener so it does not outlive this view.
        softInputLayout.removeGlobalLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the guide shows at most once because of the stored flag and
        // the guideSequence check.
        showMultiplayerGuide();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds the status bar height once to the freshly inflated top bar before any other view
        // setup.
        applyStatusBarMargin();

        // Must run before the subclass hooks, because they rely on the views and managers it
        // assigns.
        initViews();
        onInitExtra();
        initRoomViews();

        initRoomListeners();
        // Registers only after views and listeners exist, so event handlers find them set.
        EventBus.getDefault().register(this);
        quickSendController = new RoomGiftSender(this, getActivity(), roomViewModel, quickSendStub);

    }

    /**
     * Adds the status bar height to the bar's existing top margin; a 10px margin with a 72px
     * status bar becomes 82px. The change applies only on API 19 and above.
     */
    private void applyStatusBarMargin() {
        RelativeLayout linearLayout = rootView.findViewById(R.id.linearLayout_top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            int result = DeviceUtils.getStatusBarHeight();
            layoutParams.topMargin = layoutParams.topMargin + result;

            linearLayout.setLayoutParams(layoutParams);
        }
    }

    @SuppressLint("RtlHardcoded")
    private void showMultiplayerGuide() {
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // The screen metrics place the first guide image below a block as tall as the screen is
        // wide.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Shows the guide only when the stored flag is false and no sequence was built during this
        // fragment's life.
        if (!MmkvPrefs.getBoolean("sp_multip_guide", false) && guideSequence == null) {
            ArrayList<View> views = new ArrayList<>();

            View firstGuide = View.inflate(getContext(), R.layout.view_friendroom_guide1, null);
            ImageView iv = firstGuide.findViewById(R.id.iv);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iv.getLayoutParams());
            // The top margin is the screen width plus 60dp and the right margin is 54dp; on a
            // 1080px-wide screen at density 3 the image's top sits at 1080 + 180 = 1260px.
            layoutParams.setMargins(0, dm.widthPixels + DeviceUtils.dp2px(60), DeviceUtils.dp2px(54), 0);
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            iv.setLayoutParams(layoutParams);
            views.add(firstGuide);

            View secondGuide = View.inflate(getContext(), R.layout.view_friendroom_guide2, null);
            views.add(secondGuide);

            guideSequence = new GuideSequenceFragment();
            guideSequence.setSingleGuideViews(views);
            // Calls the subclass hook when the step listener reports target 1.
            guideSequence.setStepListener((currentTarget, totalTarget) -> {
                if (currentTarget == 1) {
                    onGuideFinished();
                }
            });

            guideSequence.show(getChildFragmentManager());

            // The flag is written right after showing, so a guide left part-way is still not shown
            // again.
            MmkvPrefs.putBoolean("sp_multip_guide", true);
        }
    }

    protected abstract void onGuideFinished();

    private void onInitExtra() {

    }

    /**
     * Closes at most one panel per back press, the gift panel before the beauty panel, and returns
     * true when it consumed the press.
     */
    public boolean handleBackPress() {
        if (giftPanel != null && giftPanel.getVisibility() == View.VISIBLE) {
            hideGiftPanel();
            return true;
        }

        if (beautySettingView != null && beautySettingView.getVisibility() == View.VISIBLE) {
            hideBeautyPanel();
            return true;
        }
        return false;
    }

    protected abstract void initRoomViews();

    public boolean hideGiftPanel() {
        // The margin is reset even when the panel is already hidden, so the gift container always
        // returns to its 20dp position.
        resetBottomMargin();
        if (giftPanel != null && giftPanel.getVisibility() == View.VISIBLE) {
            // The blind-box entry closes together with the gift panel, and the view model is told
            // the panel is now hidden.
            if (blindBoxController != null) {
                blindBoxController.hide();
            }
            giftPanel.hide();
            roomViewModel.setGiftPanelShow(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Brings back the bottom button bar, hides the text input view and dismisses the keyboard;
     * this undoes showChatInputMode.
     */
    void showInputView() {
        buttonLayout.setVisibility(View.VISIBLE);
        inputView.setVisibility(View.GONE);

        hideKeyboard();
    }

    /**
     * 隐藏键盘
     */
    void hideKeyboard() {
        softInputLayout.hideKeyBoardView();
    }

    @Override
    public void onSeatAction(int action) {
        // Callers in this class pass a user idx here, either the sender of a tapped chat line or
        // the first gift recipient.
        RoomActions.setSeatIndex(this, action);
    }

    @Override
    public void onSeatUpdate(int index, Object payload) {
        RoomActions.notifyChanged(this, index, payload);
    }

    @Override
    public void onClose() {
        // Closing hands this fragment to UserActionHelper.bindUserAction instead of doing any work
        // here.
        UserActionHelper.bindUserAction(this);
    }

    @Override
    public void onRoomClosed() {
        RoomActions.onRoomClosed(this);
    }

    @Override
    public void setSending(boolean isSending) {
        // The sending flag only enables or disables the gift panel through GiftPanels.
        GiftPanels.setPanelEnabled(this, isSending);
    }

    @Override
    public void showGiftList(List<MultiGiftBean> giftBeans) {
        GiftPanels.setGiftList(this, giftBeans);
    }

    @Override
    public void onMicToggle() {
        // A mic toggle only hides the room dialog through RoomActions.
        RoomActions.hideDialog(this);
    }

    @Override
    public void onVideoToggle() {
        RoomActions.onVideoToggle(this);
    }

    @Override
    public void onRefresh() {
        // A refresh clears the seats through RoomActions.
        RoomActions.clearSeats(this);
    }

    @Override
    public void showConfirmDialog(String msg, DialogInterface.OnClickListener action) {
        // onChatItemClick also uses this for its room-switch confirmation.
        RoomActions.showConfirmDialog(this, msg, action);
    }

    protected abstract void initBeautyPanel();

    /**
     * Looks up every view in the inflated layout, registers this fragment as the click listener,
     * and builds the managers that read the view model's lists.
     */
    protected void initViews() {
        ImageView closeImage = rootView.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);

        ImageView shareIcon = rootView.findViewById(R.id.iv_share);
        shareRemindIcon = rootView.findViewById(R.id.iv_share_remind);
        shareIcon.setOnClickListener(this);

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
        playLayout.setOnClickListener(this);

        giftPanel = rootView.findViewById(R.id.gift_panel);

        giftIcon = rootView.findViewById(R.id.iv_gift);
        giftIcon.setOnClickListener(this);

        giftPanel.setOnGiftListener(this);

        beautySettingView = rootView.findViewById(R.id.beauty_setting_panel);
        // The subclass builds the beauty panel as soon as its view is found, before the rest of
        // the layout is wired.
        initBeautyPanel();

        quickSendStub = rootView.findViewById(R.id.vs_quick_send_gift);
        upRoomIcon = rootView.findViewById(R.id.iv_up_room);
        upRoomIcon.setOnClickListener(this);
        anchorView = rootView.findViewById(R.id.chat_room_anchor_view);
        anchorView.setOnClickListener(this);

        userRecycler = rootView.findViewById(R.id.recycler_room_user);
        // The user gallery is backed by the view model's room user list, and its adapter is kept
        // for later updates.
        roomUserManager = new RoomUserGallery(getActivity(), userRecycler, roomViewModel.getRoomUserList());
        galleryAdapter = roomUserManager.getAdapter();
        followText = rootView.findViewById(R.id.tv_follow);
        followText.setOnClickListener(this);
        chatTopLayout = rootView.findViewById(R.id.ll_chat_top);
        chatTopLayout.setOnClickListener(this);

        LinearLayout onlineVipLayout = rootView.findViewById(R.id.ll_online_vip);
        onlineVipLayout.setOnClickListener(this);

        onlineNum = rootView.findViewById(R.id.tv_online_num);

        messageRecycler = rootView.findViewById(R.id.recycler_message);
        unreadMessage = rootView.findViewById(R.id.unread_message);
        // The message list shows the view model's public chat list; a click passes a position that
        // indexes the same list in onChatItemClick.
        chatAdapter = new PublicMessageListManager(getActivity(), messageRecycler, unreadMessage, roomViewModel.getPublicChatList(), roomViewModel);
        unreadMessage.setOnClickListener(this);
        chatAdapter.setClickListener((view, holder, item, position) -> {
            onChatItemClick(position);
        });

        final ImageView showChatIcon = rootView.findViewById(R.id.iv_public_talk);
        showChatIcon.setOnClickListener(this);
        // 底部
        buttonLayout = rootView.findViewById(R.id.rl_bottom_button);
        bottomFrame = rootView.findViewById(R.id.layout_bottom);
        inputView = rootView.findViewById(R.id.vs_input);

        chatInputManager = new RoomChatInput(roomViewModel);
        chatInputManager.bind(getActivity(), inputView, softInputLayout, transferText);
        // Quick messages from the soft input layout go out through the same public-chat sender as
        // typed text.
        softInputLayout.setFasterMsgInterface(msg -> chatInputManager.sendPublicChat(msg));


        privateTalkIcon = rootView.findViewById(R.id.iv_private_talk);
        privateTalkIcon.setOnClickListener(this);
        // Builds the mic manager now if the fragment view exists; later callers retry through
        // initMicManager.
        initMicManager();

        giftControlLayout = rootView.findViewById(R.id.rl_gift_container);
        giftControlLayout.setOnCurrentListener(this);

        taskIcon = rootView.findViewById(R.id.iv_my_task);
        taskIcon.setOnClickListener(this);

        // taskEntrance is created in onCreate, so it is ready here to take the icon and refresh
        // it.
        taskEntrance.setTaskIcon(taskIcon);
        taskEntrance.refreshTaskIcon();

        followCount = rootView.findViewById(R.id.tv_followCount);
        maoliaoIcon = rootView.findViewById(R.id.maoliao_sd);
        upMicRemindIcon = rootView.findViewById(R.id.iv_upmic_remind);
        maoliaoIcon.setOnClickListener(this);
        propRemindIcon = rootView.findViewById(R.id.iv_prop_remind);
        blindBoxIcon = rootView.findViewById(R.id.iv_blind_box);
        blindBoxController = new BlindBoxEntryView(requireActivity(), blindBoxIcon);

        // Using the blind box closes the gift panel through the same path as the back key.
        blindBoxController.setBlindBoxListener(this::hideGiftPanel);

        publicRoomLayout = rootView.findViewById(R.id.ll_room_public);
        publicRoomLayout.setOnClickListener(this);

        // 弹幕
        ViewStub barrageStub = rootView.findViewById(R.id.vs_barrage_control_layout);
        // The barrage controls live in a ViewStub that BarrageClickHandler receives unexpanded.
        barrageController = new BarrageClickHandler(getActivity(), this, barrageStub, roomViewModel);

        showDate();
        // The URL is stored as a tag on the head view as well as being loaded into it.
        anchorHead.setTag(roomViewModel.getRoomPic());
        anchorHead.setImage(roomViewModel.getRoomPic());
        // Observed with the view lifecycle owner, so name updates stop when this view is
        // destroyed.
        roomViewModel.getRoomNameLiveData().observe(getViewLifecycleOwner(), name -> {
            nicknameText.setText(name);
        });

        showRoomIdText(roomViewModel.getRoomId());
        refreshShareTask();
    }

    /**
     * Shows the room id through the cat_idx string resource.
     */
    private void showRoomIdText(int roomId) {
        TextView idx = rootView.findViewById(R.id.tv_userIdx);
        idx.setText(getString(R.string.cat_idx, roomId));
    }

    /**
     * Shows today's date, formatted with the default locale as a four-digit year, month and day
     * separated by dots; tapping it goes to this fragment's click handler.
     */
    private void showDate() {
        TextView tvDate = rootView.findViewById(R.id.tv_date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        tvDate.setText(date);
        tvDate.setOnClickListener(this);
    }

    /**
     * Sets the bitmap as the play area background, then replaces it with a copy scaled to a 60dp
     * square and stack-blurred with radius 10; at density 3 the blurred copy is 180 by 180 pixels.
     */
    private void setBlurredBackground(Bitmap bitmap) {
        int baseSize = DeviceUtils.dp2px(60);
        playLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
        Bitmap blurredBitmap = BitmapFiles.scaleBitmap(bitmap, baseSize, baseSize);
        Blur.onStackBlur(blurredBitmap, 10);
        Drawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
        playLayout.setBackground(blurredDrawable);
    }

    /**
     * Acts on the tapped public chat line by its type: red packets, system messages with a link or
     * room, and user messages.
     */
    private void onChatItemClick(int position) {
        final Chat chat = roomViewModel.getPublicChatList().get(position);

        if (chat.getType() == Chat.CHAT_RED_PACKET) {
            // Red packets ask the socket for the result of the packet with this index.
            BaseSocket.getInstance().getRedPackageResult(chat.getRedPacketIndex());
        } else if (chat.getType() == Chat.CHAT_SYSTEM) {
            String url = chat.getLinkUrl();
            final int roomId = chat.getRoomId();

            // A system message with a link opens it in a web page, and any room id it carries is
            // then ignored.
            if (!TextUtils.isEmpty(url)) {
                WebNavigator.open(getContext(), url);
            } else if (roomId != 0) {
                // Switching rooms is refused while live and when the target is the current
                // anchor's room, each case with its own toast.
                if (roomViewModel.isLive()) {
                    ToastUtils.showResToast(R.string.live_no_skip);
                    return;
                }

                if (roomId == roomViewModel.getAnchor().getRoomId()) {
                    ToastUtils.showResToast(R.string.live_already_in);
                    return;
                }

                showConfirmDialog(
                        getString(R.string.transport_msg, chat.getNickname()),
                        (dialog, which) -> {
                            // Only the positive button builds the target Anchor and posts the
                            // room-change event; other buttons do nothing.
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                return;
                            }

                            Anchor anchor = new Anchor();
                            anchor.setRoomId(roomId);
                            anchor.setServerId(chat.getServerId());
                            anchor.setUserIdx(chat.getUserIdx());

                            EventBus.getDefault()
                                    .post(new EventChangeRoom(anchor));
                        }
                );
            }
        } else {
            // Sender idx 0 means there is no user to act on, so the tap is ignored.
            if (chat.getFromUserIdx() == 0) {
                return;
            }

            // The button bar is GONE only while the text input is showing, so the tap becomes an
            // @-mention of the sender; otherwise it opens the sender's seat action.
            if (buttonLayout.getVisibility() == View.GONE) {
                RoomUser user = roomViewModel.findRoomUserById(chat.getFromUserIdx());
                // The sender must still be in the room user list; otherwise a toast says the user
                // has left.
                if (user == null) {
                    ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.user_leave));
                    return;
                }

                AudioRecordButton recordButton = inputView.findViewById(R.id.record_button);
                AtEditText edit = inputView.findViewById(R.id.edit_input);
                if (recordButton != null) {
                    recordButton.setVisibility(View.GONE);
                }
                if (edit != null) {
                    edit.setVisibility(View.VISIBLE);
                    edit.setText("");
                    edit.requestFocus();

                    // Clears the input before inserting the mention, so the mention begins the
                    // text.
                    edit.at(user);
                }
                atUser = user;
            } else {
                onSeatAction(chat.getFromUserIdx());
            }
        }
    }

    /**
     * Adds the bind dialog to the activity's fragment manager with the flagRoom argument set;
     * commitAllowingStateLoss keeps the commit from throwing after the activity state has been
     * saved.
     */
    public void showTouristBind() {
        if (getActivity() != null) {
            TouristBindDialogFragment fragment = new TouristBindDialogFragment();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putBoolean("flagRoom", true);
            fragment.setArguments(bundle);
            ft.add(fragment, TouristBindDialogFragment.class.getSimpleName());
            ft.commitAllowingStateLoss();
            // A login tap posts a PlatformAccountBind event instead of handling binding here.
            fragment.setLoginClickListener(view -> EventBus.getDefault().post(new PlatformAccountBind()));
        }

    }

    /**
     * Returns false when the phone is already bound, otherwise true unless
     * AppPackageUtils.isOverseasOrMoreIn reports true.
     */
    boolean shouldShowBindTip() {
        if (User.get().isBindPhone()) {
            return false;
        }
        return !AppPackageUtils.isOverseasOrMoreIn();
    }

    void showMicInviteDialog(RoomUser user, int seat) {
        MicInviteDF inviteDF = MicInviteDF.newInstance(user, seat);
        // The dialog's callback receives whether the user chose video and records it in
        // videoEnabled before either path runs.
        inviteDF.setCallback(withVideo -> {
            videoEnabled = withVideo;
            // 普通用户在免费上麦房间且尚未在麦上时，先弹出上麦提示
            if (!User.get().isManager() && roomViewModel.getMutiPlayRoomType() == 1
                    && roomViewModel.getAnchorWithId(User.get().getIdx()) == null) {
                FreeUpMicTipDF tipDF = FreeUpMicTipDF.newInstance();
                // The tip dialog takes over the invite, with the user, seat and video choice
                // handed to FreeUpMicConfirmListener.
                tipDF.setOnConfirmListener(new FreeUpMicConfirmListener(this, user, seat, withVideo, tipDF));
                tipDF.show(getChildFragmentManager());
            } else {
                // Sends message code 30018 with the invited user's idx, the own idx, the seat, 1
                // or 0 for the video choice, then 1, a 32-character empty FixedString and 0.
                BaseSocket.getInstance().sendMsg(30018, user.getIdx(), User.get().getIdx(), seat,
                        withVideo ? 1 : 0, 1, new FixedString("", 32), 0);
                // The beauty panel is switched to the chosen video mode only on this direct path.
                beautySettingView.setVideoModelView(videoEnabled);
            }
        });
        inviteDF.show(getChildFragmentManager());
    }

    /**
     * Idempotent: it does nothing when the view is missing or the manager already exists, so
     * callers may call it freely.
     */
    private void initMicManager() {
        if (getView() == null) {
            return;
        }

        if (micManager != null) {
            return;
        }
        micManager = new PrivateChatManager(1, getView(), getActivity(), getChildFragmentManager(), this);
    }

    private void showChatInputMode() {
        buttonLayout.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);

        chatInputManager.focusInput();
    }

    /**
     * Passes null instead of a user when the watched anchor is the current user; otherwise it
     * looks the anchor up in the room user list.
     */
    void openWatchAnchorCard() {
        initMicManager();
        RoomUser anchor = null;
        if (roomViewModel.getWatchAnchorId() != User.get().getIdx()) {
            anchor = roomViewModel.findRoomUserById(roomViewModel.getWatchAnchorId());
        }
        micManager.showPrivateDialog(anchor, false);
    }

    void handleMicUp(RoomUser user, int seat) {
        initMicManager();
        // A second request while the mic popup is open is dropped.
        if (micManager.isPopupShowing()) {
            return;
        }
        micManager.showPopup(user, seat);
    }

    void onPublicChatBtnClick() {
        // Logs the click to the analytics agent before opening the text input.
        MobclickAgent.onEvent(getActivity(), "room_publicChat_click");
        showChatInputMode();
    }

    void refreshShareTask() {
        ShareTask shareTask = ShareTaskManager.getInstance().getShareTask();
        // Hides the share reminder when there is no task or the shared count has reached the
        // total; three shared of three hides it.
        if (shareTask == null || shareTask.getSharedCount() >= shareTask.getTotalCount()) {
            shareRemindIcon.setVisibility(View.GONE);
        }

        // An open share dialog is told to refresh its task state too.
        if (shareDialog != null) {
            shareDialog.updateShareTask();
        }
    }

    void onSwitchAudio(VideoChatSwitchAudio audio) {
        // The audio message's index selects the seat, so it must fall inside seatInfos.
        List<VideoChatSeatInfo> infos = seatInfos;
        if (infos == null) {
            return;
        }
        // On the user's own seat the local audio, the anchor view and the beauty panel all follow
        // the new state; on another user's seat only the anchor view changes.
        if (infos.get(audio.getIndex()).getUser().getIdx() == User.get().getIdx()) {
            muteLocalAudio(audio.isOpenAudio());
            anchorView.notifyIsVoice(audio.getIndex(), audio.isOpenAudio());
            beautySettingView.setStatue(audio.isOpenAudio());
        } else {
            anchorView.notifyIsVoice(audio.getIndex(), audio.isOpenAudio());
        }
    }

    public void updateManagerVisibility() {
        // Shows the icon only when isManagerNoSuper is true.
        if (User.get().isManagerNoSuper()) {
            maoliaoIcon.setVisibility(View.VISIBLE);
        } else {
            maoliaoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a confirmation dialog with the down-mic text. onConfirm only dismisses it, while
     * onCancel also hides the gift panel and sends message code 30021 with the own idx twice and
     * 0.
     */
    @Override
    public void onPanelShow() {
        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.down_mic_confirm), getString(R.string.ok), getString(R.string.cancel));
        dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                hideGiftPanel();
                BaseSocket.getInstance().sendMsg(30021, User.get().getIdx(), User.get().getIdx(), 0);
            }
        });

        dialog.show(getChildFragmentManager());
    }

    @Override
    public void onPanelHide() {
        // Hides the panel, then after 240ms opens the seat action for the first current gift
        // recipient, if there is one and it is not null.
        hideGiftPanel();

        Observable.timer(240L, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(tick -> {
                    ArrayList<RoomUser> users = GiftRecipientManager.getInstance().getCurrentUsers();
                    if (!users.isEmpty()) {
                        RoomUser topUser = users.get(0);
                        if (topUser != null) {
                            onSeatAction(topUser.getIdx());
                        }
                    }
                });
    }

    /**
     * With an empty URL it blurs a built-in fallback image; otherwise Glide loads the picture,
     * capped to the screen size with centerInside, and blurs it when ready.
     */
    protected void loadRoomBackground(String picUrl) {
        if (getContext() == null) {
            return;
        }
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int screenHeight = DeviceUtils.getScreenHeight(getContext());
        if (TextUtils.isEmpty(picUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_voice_load_fail);
            setBlurredBackground(bitmap);
        } else {
            com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(picUrl);
            request.apply(com.bumptech.glide.request.RequestOptions.overrideOf(screenWidth, screenHeight).centerInside())
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        // Nothing holds the bitmap after it is handed to setBlurredBackground, so
                        // there is nothing to release here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            setBlurredBackground(resource);
                        }
                    });
        }

    }

    /**
     * Closes the text input, gift panel and beauty panel first, then opens the chat picker unless
     * one found by its class-name tag is already showing.
     */
    protected void showSelectChatDialog() {
        showInputView();
        hideGiftPanel();
        hideBeautyPanel();
        BaseDialogFragment selectDF = (SelectChatDF) getChildFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
        if (selectDF != null && selectDF.isDialogShowing()) {
            return;
        }
        // The picker gets the room user list and the current selectIndex, and reports selections
        // back to this fragment.
        selectDF = SelectChatDF.newInstance(roomViewModel, roomViewModel.getRoomUserList(), selectIndex, true);
        ((SelectChatDF) selectDF).setSelectionListener(this);
        selectDF.show(getChildFragmentManager());
    }

    /**
     * Returns true only when the panel was visible and has now been hidden, so back handling can
     * tell whether the press was consumed.
     */
    protected Boolean hideBeautyPanel() {
        if (beautySettingView != null && beautySettingView.getVisibility() == View.VISIBLE) {
            beautySettingView.hide();
            // The preview surface is released only when the container holds views. videoView is
            // then set to null so this runs once per opening.
            if (videoView != null && beautySettingView.surfaceviewContainerSize() > 0) {
                videoRenderer.release();
                beautySettingView.removeView();
                videoView = null;
            }
            return true;
        } else {
            return false;
        }
    }
}
