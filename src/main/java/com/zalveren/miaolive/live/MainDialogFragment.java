/*
 * Drives the main overlay of a live room: the anchor list, a small preview player for the public
 * anchor, a watermark with the watched anchor's idx and date, the cat house panel and game web
 * views, the start-live countdown and the exit flow. Room state is read from a RoomViewModel, and
 * a TopLayerFragment child is created in onViewCreated; this class forwards room events to it.
 * Room events enter through onRoomEvent, and anchor picks from the list adapter enter through
 * switchAnchor. Both paths end in updatePreview and updateRoomInfo, which use the watched anchor,
 * the mic slide state and the popup state to choose what is shown. Follow prompts rely on
 * three-second timers tied to this fragment through RxLife.
 */
package com.zalveren.miaolive.live;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.callback.ActionListener;
import com.zalveren.miaolive.databinding.MainFragmentBinding;
import com.zalveren.miaolive.manager.AnchorEntry;
import com.zalveren.miaolive.manager.CatHouseGameHelper;
import com.zalveren.miaolive.manager.CatHouseStatus;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.MicManager;
import com.zalveren.miaolive.model.CatHouseCustomAction;
import com.zalveren.miaolive.model.InviteLiveInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventExitRoom;
import com.zalveren.miaolive.model.event.PlatformAccountBind;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.adapter.PrivatePlayerAdapter;
import com.zalveren.miaolive.ui.fragment.ExitFollowDF;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.view.AnchorView;
import com.zalveren.miaolive.ui.view.CatHouseGameWebView;
import com.zalveren.miaolive.ui.view.CatHouseLayout;
import com.zalveren.miaolive.ui.view.FollowPushSwitchLayout;
import com.zalveren.miaolive.ui.view.HorizontalSlideLayout;
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.zalveren.miaolive.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class MainDialogFragment extends BaseFragment implements ActionListener, View.OnClickListener {

    /**
     * Room state shared with the anchor list adapter. It is only obtained in onCreate when
     * arguments are present.
     */
    private RoomViewModel roomModel;
    private MainFragmentBinding binding;
    /**
     * Anchor whose stream the preview player is showing, or null when nothing plays. updatePreview
     * compares it by reference to skip restarting the same stream.
     */
    private RoomUser playingUser;

    private PrivatePlayerAdapter playerAdapter;
    /**
     * Cached svga container found in this fragment's parent view the first time a FrameLayout page
     * scrolls, then moved with the page.
     */
    private View anchorListLayout;
    private HorizontalSlideLayout slideLayout;
    /**
     * Child overlay created in onViewCreated. Many methods dereference it, so they must not run
     * before the view is created.
     */
    private TopLayerFragment topLayer;
    /**
     * Obtained from the activity-scoped ViewModelProvider, so its game state is shared with other
     * users of the same activity. roomModel comes from obtainViewModel instead.
     */
    private RoomViewModel gameViewModel;

    /**
     * Set to true only by the delayed check in checkFollowGuide; the close button then asks the
     * user to follow before leaving.
     */
    private boolean shouldShowFollowDialog;
    private FollowPushSwitchLayout followSwitchLayout;
    /**
     * Set through setExiting. When the countdown finishes while this is true, onAction finishes
     * the activity instead of entering the room.
     */
    private boolean isExiting;

    /**
     * 更新在线人数
     */
    private void updateOnlineCount() {
        // Counts the entries before the first one whose online flag is 0. If every entry is
        // online, the count is the list size. For example, flags 1,1,0,1 give 2, and an empty list
        // gives 0.
        ArrayList<RoomUser> roomUsers = roomModel.getAnchorList();
        int onLineIndex = roomUsers.size();
        for (int i = 0; i < roomUsers.size(); i++) {
            if (roomUsers.get(i).getOnline() == 0) {
                onLineIndex = i;
                break;
            }
        }
        binding.anchorPreview.tvOnlineCount.setText(getString(R.string.x_people_online, onLineIndex));
    }

    private void exitRoom() {
        MobclickAgent.onEvent(getActivity(), "room_close_click");
        // Leaving is not done here; it is announced on the event bus for whatever subscriber
        // closes the room.
        EventBus.getDefault().post(new EventExitRoom());
    }

    private void updateFamilyName() {
        // Only the first anchor list entry supplies the family name. An empty list or a blank name
        // hides the label.
        if (CommonUtils.isNotEmptyList(roomModel.getAnchorList())
                && CommonUtils.isNotEmptyText(roomModel.getAnchorList().get(0).getFamilyName())) {
            binding.tvFamilyName.setVisibility(View.VISIBLE);
            // Selecting the label lets a marquee-style TextView scroll a long name.
            binding.tvFamilyName.setSelected(true);
            binding.tvFamilyName.setText(roomModel.getAnchorList().get(0).getFamilyName());
        } else {
            binding.tvFamilyName.setVisibility(View.GONE);
        }
    }

    private void resetRoomView() {
        // Puts the room UI back to its default for the watched anchor: closes any game notice,
        // re-arms the follow prompt, restores the slide layout, refreshes the idx label, stops the
        // preview and re-marks the host in the list.
        gameViewModel.getGameState().setValue(NoticeState.CLOSE);
        checkFollowGuide();
        slideLayout.restore();
        showAnchorIdx(roomModel.getWatchAnchorId());
        hideAnchorPreview();
        AnchorView anchorPlayer = binding.anchorPreview.anchorView;
        if (anchorPlayer != null) {
            // Stopping the player without clearing playingUser means a later updatePreview for the
            // same user returns early without replaying.
            anchorPlayer.stop();
            binding.anchorPreview.anchorView.resetLocation();
        }
        if (playerAdapter != null) {
            playerAdapter.refreshHostIdx(roomModel.getWatchAnchorId(), true);
        }
    }

    public void resetCatHouse() {
        binding.catHouseLayout.reset();
    }

    /**
     * 显示当前主播的idx左上角
     *
     * @param watchAnchorIdx 主播idx
     */
    public void showAnchorIdx(int watchAnchorIdx) {
        // Guards against being called after the fragment has left its activity, because getString
        // needs a context.
        if (getActivity() == null) {
            return;
        }
        TextView textView = binding.textRight;
        if (textView == null) {
            return;
        }
        textView.setText(getString(R.string.cat_idx, watchAnchorIdx));
    }

    /**
     * Refreshes the idx label, then decides the date line of the watermark. A live broadcaster or
     * a live manager gets no date. Others see today's date in year.month.day form, and the whole
     * watermark is hidden while the mic panel is open.
     */
    public void updateRoomInfo() {
        showAnchorIdx(roomModel.getWatchAnchorId());
        TextView dateTextView = binding.waterLayout.findViewById(R.id.tv_date);
        View parent = binding.waterLayout;
        // 显示当前日期
        if (roomModel.isLive() || (roomModel.getAnchor() != null && roomModel.getAnchor().isLiveManager())) {
            dateTextView.setVisibility(View.GONE);
        } else {
            if (isMicOpen()) {
                parent.setVisibility(View.GONE);
            } else {
                parent.setVisibility(View.VISIBLE);
            }
            dateTextView.setVisibility(View.VISIBLE);
            dateTextView.setText(new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Handles a few event types locally, then hands every event to the top layer whenever that
     * layer exists. The local copy of topLayer is null-checked only for that hand-off.
     */
    public void onRoomEvent(int type, Object value) {
        TopLayerFragment topLayer = this.topLayer;
        if (getActivity() == null) {
            return;
        }
        switch (type) {
            // Case 40 refreshes the family name and preview, then falls through to share the
            // host-index and online-count refresh of cases 4 and 20003.
            case 40:
                updateFamilyName();
                updatePreview(roomModel.getPublicAnchor());
                // fall through
            case 4:
            case 20003:
                playerAdapter.setHostIdx(roomModel.getWatchAnchorId());
                // The online count is only refreshed while a preview stream is playing.
                if (playingUser != null) {
                    updateOnlineCount();
                }
                break;
            case 34:
                // Clearing previewHidden first lets the updatePreview below get past its
                // previewHidden guard.
                topLayer.previewHidden = false;
                topLayer.restoreTopLayer();
                updatePreview(roomModel.getPublicAnchor());
                break;
            case 16:
                resetRoomView();
                break;
            case 33:
                hideAnchorPreview();
                break;
        }
        if (topLayer != null) {
            topLayer.handleRoomEvent(type, value);
        }
    }

    public void updateCatHouseVisibility() {
        // Applies only when the cat house status is 0 and its owner idx matches either the watched
        // room's anchor or the current user. Then the panel is visible exactly when the watched
        // anchor has a star level. The view tag mirrors that visibility as a Boolean.
        if (AppHolder.getInstance().catHouseVisibility.getNStatus() == 0
                && (roomModel.getAnchor().getUserIdx() == AppHolder.getInstance().catHouseVisibility.getNUserIdx() || User.get().getIdx() == AppHolder.getInstance().catHouseVisibility.getNUserIdx())) {
            if (!hasStarLevel()) {
                binding.catHouseLayout.setVisibility(View.GONE);
                binding.catHouseLayout.setTag(false);
            } else {
                binding.catHouseLayout.setVisibility(View.VISIBLE);
                binding.catHouseLayout.setTag(true);
            }
        } else {
            // Outside that case, the panel is hidden unless the current user is the watched
            // anchor, whose panel is left untouched.
            if (User.get().getIdx() != roomModel.getWatchAnchorId()) {
                binding.catHouseLayout.setVisibility(View.GONE);
                binding.catHouseLayout.setTag(false);
            }
        }
    }

    /**
     * 弹出绑定提示
     */
    public void showTouristBindDialog() {
        TouristBindDialogFragment bindDialogFg = new TouristBindDialogFragment();
        // Added to the activity's fragment manager, not the child manager, so getCurrentDialog and
        // dismissChildDialogs do not see this dialog.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // The flagRoom argument marks the dialog as opened from inside a room.
        args.putBoolean("flagRoom", true);
        bindDialogFg.setArguments(args);
        transaction.add(bindDialogFg, TouristBindDialogFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();

        bindDialogFg.setLoginClickListener(v -> {
            EventBus.getDefault().post(new PlatformAccountBind());
        });
    }

    /**
     * Called by the anchor list adapter when an anchor is picked. A null user is ignored.
     */
    public void switchAnchor(@Nullable RoomUser user) {
        if (user == null) {
            return;
        }

        gameViewModel.getGameState().setValue(NoticeState.CLOSE);

        // The global current anchor and the list highlight are updated before the top layer enters
        // the new room.
        AppHolder.getInstance().setCurrentAnchorIdx(user.getIdx());
        playerAdapter.setHostIdx(user.getIdx());

        // 切换对话框的房间
        // 更新顶层界面为当前的观看的房间
        topLayer.enterUserRoom(user);
        topLayer.refreshRoomInfo();

        // The PK flag is cleared on every switch, before stickers are loaded for the new anchor.
        AppHolder.getInstance().setAnchorRoomIsPK(false);
        topLayer.updateStickerForAnchor(user.getIdx());

        // For a public-mic user, playingUser is dropped and the player stopped, so the following
        // updatePreview starts a fresh stream instead of returning early on a reference match.
        if (user.isPublicMic()) {
            playingUser = null;
            AnchorView anchorPlayer = binding.anchorPreview.anchorView;
            if (anchorPlayer != null) {
                anchorPlayer.stop();
                binding.anchorPreview.anchorView.resetLocation();
            }
        }
        updatePreview(this.roomModel.getPublicAnchor());
        updateRoomInfo();

        // If the new anchor is on the mic, event 26 is routed through onRoomEvent. It has no local
        // case, so it reaches only the top layer.
        if (MicManager.getInstance().isOnMic(user.getIdx())) {
            onRoomEvent(26, null);
        }
    }

    public void inviteViceOwner(RoomUser user) {
        // The invite is sent only if the user is still in the room; otherwise a leave toast is
        // shown. Operation code 1 is passed to the socket as is.
        RoomUser exsit = roomModel.findRoomUserById(user.getIdx());
        if (exsit == null) {
            ToastUtils.showText(getContext(), getResources().getString(R.string.user_leave));
            return;
        }

        BaseSocket.getInstance().operateViceOwner(user.getIdx(), 1);
    }

    public boolean isCountdownShowing() {
        return binding.countAnimatorView != null && binding.countAnimatorView.getVisibility() == View.VISIBLE;
    }


    public void dismissTopPopup() {
        // The top layer is held through its TopPopupFragment type here, so the popup dismissal of
        // that type is used.
        TopPopupFragment topLayer = this.topLayer;
        if (topLayer != null) {
            topLayer.dismissPopup();
        }
    }

    /**
     * 获取猫屋游戏的WebView
     */
    public CatHouseGameWebView getCatHouseGameWebView() {
        return binding.catHouseGameWebView;
    }

    public WebView getCatHouseWebView() {
        return binding.catHouseWebView;
    }

    public TopLayerFragment getTopLayer() {
        return topLayer;
    }

    public TopLayerFragment getTopLayerFragment() {
        return topLayer;
    }

    /**
     * Hides the preview player and the animated right icon. The cat house panel is hidden only
     * while the cat house status is 0.
     */
    public void hideAnchorPreview() {
        AnchorView anchorPlayer = binding.anchorPreview.anchorView;
        if (anchorPlayer != null) {
            anchorPlayer.setVisibility(View.GONE);
        }

        ImageView imageRight = binding.imageRight;
        if (imageRight != null) {
            imageRight.setVisibility(View.GONE);
        }

        if (binding.catHouseLayout == null) {
            return;
        }

        if (AppHolder.getInstance().catHouseVisibility.getNStatus() == 0) {
            binding.catHouseLayout.setVisibility(View.GONE);
        }
    }

    public void closeTopLayerDialogs() {
        TopLayerFragment topLayer = this.topLayer;
        if (topLayer != null) {
            topLayer.closeDialogs();
        }
    }

    public void hideFollowSwitch() {
        // Hides the follow switch only if it has been inflated and is showing.
        if (this.followSwitchLayout != null && followSwitchLayout.getVisibility() == View.VISIBLE) {
            this.followSwitchLayout.setVisibility(View.GONE);
        }
    }

    public void onHidePreview(int type) {
        hideAnchorPreview();
    }

    /**
     * Callback of the start-live countdown, registered in onViewCreated.
     */
    @Override
    public void onAction() {
        // When exiting, a finished countdown closes the activity and nothing is sent.
        if (isExiting && getActivity() != null) {
            getActivity().finish();
            return;
        }
        binding.countAnimatorView.setVisibility(View.GONE);
        if (getActivity() == null) {
            return;
        }
        // The broadcast fragment is looked up by its class simple name in the parent manager.
        // Without it, nothing is sent.
        LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment)
                getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
        if (null == liveBroadcastFragment) {
            return;
        }

        // For any live type other than 2, the anchor's room is entered on its server. For type 2,
        // the pending invite is answered through replyUpPhone with the invite data and the live
        // key bytes in the platform default charset.
        if (roomModel.getLiveType() != 2) {
            Anchor anchor = roomModel.getAnchor();
            BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId());
        } else {
            if (getActivity() == null) {
                return;
            }

            InviteLiveInfo inviteLiveInfo = liveBroadcastFragment.getInviteLiveInfo();
            if (null == inviteLiveInfo) {
                return;
            }
            BaseSocket.getInstance().replyUpPhone(inviteLiveInfo.getInviteIdx(), inviteLiveInfo.getInviteType(),
                    1, inviteLiveInfo.getLiveId(), inviteLiveInfo.getLiveKey().getBytes());
        }
        MobclickAgent.onEvent(requireActivity(), "show_reciprocal_times");
    }

    /**
     * True only when the watched anchor is found among all anchors and its star level is above 0.
     * All the cat house setters and visibility checks are gated on it.
     */
    public boolean hasStarLevel() {
        RoomUser user = this.roomModel.findAllAnchorById(this.roomModel.getWatchAnchorId());
        if (null == user) {
            return false;
        }

        return user.getStarLevel() > 0;
    }

    public boolean isMicOpen() {
        // False until onViewCreated has found the slide layout.
        return this.slideLayout != null && this.slideLayout.micIsOpen();
    }

    public void loadCatHouseGame() {
        CatHouseGameHelper.Companion.getInstance().loadGame(true, requireActivity(),
                roomModel, false, binding.catHouseWebView, binding.catHouseGameWebView);
    }

    public void hideCatHouseGame() {
        CatHouseGameHelper.Companion.getInstance().hideGame(binding.catHouseWebView, binding.catHouseGameWebView);
    }

    public void setLeftIconVisibility(int visibility) {
        ImageView leftIcon = binding.imageLeft;
        // Skips the call when the icon already has the requested visibility.
        if (leftIcon.getVisibility() == visibility) {
            return;
        }
        leftIcon.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped before any case runs.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                // While the follow switch prompt is showing, the close button does nothing.
                if (this.followSwitchLayout != null && this.followSwitchLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Leaving is refused while a PK is running and has not ended.
                if (AppHolder.getInstance().isPK() && !AppHolder.getInstance().isEndPK()) {//pk中禁止退出房间
                    ToastUtils.showRes(R.string.connecting);
                    return;
                }
                if (shouldShowFollowDialog) {
                    // If the watched anchor is no longer in the room, the room is left without a
                    // prompt.
                    RoomUser anchor = this.roomModel.findRoomUserById(this.roomModel.getWatchAnchorId());
                    if (anchor == null) {
                        exitRoom();
                        break;
                    }

                    boolean isFollow = FansManager.getInstance().containsFan(anchor.getIdx());
                    long lastNotRemindTime = LocalDataStore.getInstance(this.getContext()).getExitRoomTime(anchor.getIdx());
                    // The follow dialog is shown only when attached, when the anchor is not
                    // followed, and when its stored "not now" time is not today. Leaving then
                    // happens through the dialog's exit listener.
                    if (isAdded() && !isFollow && !TimeUtil.isToday(lastNotRemindTime)) {
                        ExitFollowDF dialogFragment = ExitFollowDF.newInstance(anchor);
                        dialogFragment.showDialog(getParentFragmentManager());

                        dialogFragment.setExitListener(this::exitRoom);
                    } else {
                        exitRoom();
                    }
                } else {
                    exitRoom();
                }
                break;
            case R.id.iv_private_anchor:
            case R.id.layout_preview:
            case R.id.ll_online_count:
                slideLayout.openAnchorList();
                break;
            case R.id.tv_userIdx: {
                // Copies the watched anchor's idx as a decimal string; the toast appears only if
                // the copy succeeds.
                String copyText = String.valueOf(this.roomModel.getWatchAnchorId());
                if (DeviceUtils.copyToClipboard(getActivity(), copyText)) {
                    ToastUtils.showRes(R.string.copy_idx_success);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        roomModel = obtainViewModel(RoomViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        // The data-bound layout routes its clicks to onClick above.
        binding.setClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the top layer's animations and releases the cat house layout's resources when the
        // view goes away.
        topLayer.stopAnimation();
        binding.catHouseLayout.destory();
    }

    @Override
    public void onDetach() {
        // The keyboard is hidden while the activity reference is still available, before
        // detaching.
        KeyboardUtils.hideKeyboardForActivity(getActivity());
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring order matters: the adapter, margins, watermark, top layer, slide listener,
        // countdown, preview listener, follow guide and cat house callbacks are set up in turn.
        gameViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);

        // 初始化主播列表
        playerAdapter = new PrivatePlayerAdapter(getActivity(), roomModel.getAnchorList(), roomModel.getWatchAnchorId(), roomModel);
        // Mic clicks switch the watched anchor, and invite clicks ask that user to become vice
        // owner.
        playerAdapter.setMicListener(this::switchAnchor);
        playerAdapter.setInviteListener(this::inviteViceOwner);
        binding.anchorRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.anchorRecyclerView.setVerticalFadingEdgeEnabled(true);
        binding.anchorRecyclerView.setFadingEdgeLength(100);
        binding.anchorRecyclerView.setAdapter(playerAdapter);

        // On KitKat and later, the status bar height is added to the existing top margins of the
        // watermark and the left icon. For example, a margin of 10 with a 24 pixel bar becomes 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DeviceUtils.getStatusBarHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.waterLayout.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
            binding.waterLayout.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParamLeft = (ViewGroup.MarginLayoutParams) binding.imageLeft.getLayoutParams();
            layoutParamLeft.topMargin = layoutParamLeft.topMargin + statusBarHeight;
            binding.imageLeft.setLayoutParams(layoutParamLeft);
        }

        // 当前观看房间用户信息
        updateRoomInfo();

        TopLayerFragment topLayerFragment = new TopLayerFragment();
        // The top layer receives the same arguments as this fragment and is added with state loss
        // allowed, so it may not exist yet when this method returns.
        topLayerFragment.setArguments(getArguments());
        topLayer = topLayerFragment;
        getChildFragmentManager().beginTransaction()
                .add(R.id.top_layer_layout, topLayerFragment, TopLayerFragment.class.getSimpleName())
                .commitAllowingStateLoss();

        slideLayout = binding.getRoot().findViewById(R.id.main_root);
        slideLayout.setOnSlideListener(new HorizontalSlideLayout.OnSlideListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public boolean isSlideEnabled() {
                return MainDialogFragment.this.topLayer == null
                        || MainDialogFragment.this.topLayer.getPopupDialog() == null
                        || !MainDialogFragment.this.topLayer.getPopupDialog().isShowing();
            }

            @Override
            public void onScrolled(@NonNull View page, int pageLeft, int positionOffsetPixels, int positionLeftPixels, int positionRightPixels) {
                // On the anchor list page, a closed mic panel shows the watermark, the left icon
                // and the preview with room users hidden. An open panel does the reverse and hides
                // the preview.
                if (page.getId() == R.id.layout_anchor_list) {
                    TopBaseFragment topLayer = MainDialogFragment.this.topLayer;
                    if (!isMicOpen()) {
                        topLayer.setRoomUserVisible(false);

                        setWaterLayoutVisibility(View.VISIBLE);
                        setLeftIconVisibility(View.VISIBLE);
                        updatePreview(roomModel.getPublicAnchor());
                    } else {
                        topLayer.setRoomUserVisible(true);

                        setWaterLayoutVisibility(View.GONE);
                        setLeftIconVisibility(View.GONE);

                        hideAnchorPreview();
                    }
                } else if (page instanceof FrameLayout) {
                    if (anchorListLayout == null) {
                        // 调整svga动画的位置
                        View parent = getView();
                        if (parent == null) {
                            return;
                        }

                        ViewGroup dialogFragment = (ViewGroup) parent.getParent();
                        anchorListLayout = dialogFragment.findViewById(R.id.rl_svga);
                    }

                    if (anchorListLayout == null) {
                        return;
                    }

                    // 最底层view滑动导致svga位置的移动
                    anchorListLayout.setX(pageLeft);
                }
            }

        });
        binding.countAnimatorView.setListener(this);
        // For a live broadcast, the countdown runs first; onAction then enters the room or answers
        // the invite.
        if (roomModel.isLive()) {
            binding.countAnimatorView.setVisibility(View.VISIBLE);
            binding.countAnimatorView.doAnimator();
        }
        AnchorView anchorPlayer = binding.anchorPreview.anchorView;
        if (anchorPlayer != null) {
            // When the preview player is pushed off screen, the animated right icon is shown in
            // its place.
            anchorPlayer.setOnOutScreenListener(() -> {
                ImageView imageRight = binding.imageRight;
                if (imageRight != null) {
                    imageRight.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) binding.imageRight.getDrawable()).start();
                }
            });
        }
        checkFollowGuide();

        // The cat house is told whether the current user is this room's anchor.
        binding.catHouseLayout.setIsAnchor(roomModel.getAnchor().getUserIdx() == User.get().getIdx());
        binding.catHouseLayout.setOnCatClickListener(new CatHouseLayout.CatClickListener() {
            @Override
            public void onCenterClick() {
                TouristBindDialogFragment.showWithRoomFlag(getActivity(), true);
            }

            @Override
            public void onMainClick() {
                getTopLayerFragment().onPkStateChanged(false);
            }

            @Override
            public void onEditClick() {
                getTopLayerFragment().toggleRoomPanel();
            }

            @Override
            public void onActionClick() {
                getTopLayerFragment().toggleGiftPanel();
            }
        });
    }

    public void setExiting(boolean isExiting) {
        this.isExiting = isExiting;
        // Stops a countdown that is already running, so onAction can see isExiting and finish the
        // activity.
        if (isExiting && isCountdownShowing()) {
            binding.countAnimatorView.setStop(true);
        }
    }

    /**
     * 设置水印区域的显示状态
     *
     * @param visibility 显示/隐藏
     */
    public void setWaterLayoutVisibility(int visibility) {
        View waterLayout = binding.waterLayout;
        if (waterLayout.getVisibility() == visibility) {
            return;
        }
        // An idx of -1 means no watched anchor, so any change hides the watermark. Requests that
        // match the current visibility are ignored.
        if (roomModel.getWatchAnchorId() == -1) {
            waterLayout.setVisibility(View.GONE);
        } else {
            waterLayout.setVisibility(visibility);
        }
    }

    /**
     * 控制房间状态
     */
    public void updatePreview(@Nullable RoomUser user) {
        AnchorView anchorPlayer = binding.anchorPreview.anchorView;
        ImageView imageRight = binding.imageRight;
        if (binding.catHouseLayout.getVisibility() != View.VISIBLE && AppHolder.getInstance().catHouseVisibility.getNStatus() == 0) {
            if (roomModel.getAnchor().getUserIdx() == AppHolder.getInstance().catHouseVisibility.getNUserIdx() || User.get().getIdx() == AppHolder.getInstance().catHouseVisibility.getNUserIdx()) {
                if (!hasStarLevel()) {
                    binding.catHouseLayout.setVisibility(View.GONE);
                    binding.catHouseLayout.setTag(false);
                } else {
                    binding.catHouseLayout.setVisibility(View.VISIBLE);
                    binding.catHouseLayout.setTag(true);
                }
            }
        }
        // Nothing more happens while the mic panel is open, while the top layer hides the preview,
        // or while a top popup is in any state other than -1.
        if (isMicOpen()) {
            return;
        }

        if (topLayer.previewHidden) {
            return;
        }

        if (TopPopupFragment.popupState != -1) {
            return;
        }

        // A live broadcaster never sees the preview; only the animated right icon is shown.
        if (roomModel.isLive()) {
            if (anchorPlayer != null) {
                anchorPlayer.setVisibility(View.GONE);
            }

            if (imageRight != null) {
                imageRight.setVisibility(View.VISIBLE);
                ((AnimationDrawable) imageRight.getDrawable()).start();
            }

            return;
        }

        // The preview plays only for a non-null user other than the watched anchor, while the
        // player is on screen and the app is not in the listed channel. Otherwise it is stopped
        // and the right icon is shown.
        if (user != null && user.getIdx() != roomModel.getWatchAnchorId()
                && (anchorPlayer == null || !anchorPlayer.isOutScreen()) && !AppPackageUtils.isChannelIn("M10221")) {
            if (imageRight != null) {
                imageRight.setVisibility(View.GONE);
                ((AnimationDrawable) imageRight.getDrawable()).stop();
            }

            if (anchorPlayer != null) {
                anchorPlayer.setVisibility(View.VISIBLE);
            }
            // Reference equality with playingUser skips replaying a stream that is already
            // playing.
            if (this.playingUser == user) {
                return;
            }
            this.playingUser = user;
            // The stream URL is built from the user's flv address, with the second argument passed
            // as true.
            String videoURl = PlayUrlUtils.getPlayUrl(playingUser.getLiveFlv(), true);

            if (anchorPlayer != null) {
                anchorPlayer.play(videoURl, playingUser.getPhoto());
            }

            //更新在线人数
            updateOnlineCount();
        } else {
            if (anchorPlayer != null) {
                anchorPlayer.stop();
                anchorPlayer.setVisibility(View.GONE);
            }
            playingUser = null;
            if (imageRight != null) {
                imageRight.setVisibility(View.VISIBLE);
                ((AnimationDrawable) imageRight.getDrawable()).start();
            }
        }
    }

    protected void checkFollowGuide() {
        // The flag is reset first, so a switch of anchor never inherits an earlier armed prompt.
        shouldShowFollowDialog = false;

        boolean notRemind = MmkvPrefs.getBoolean("logout_not_remind_follow_anchor_today", false);
        boolean isToday = TimeUtil.isToday(MmkvPrefs.getLong("logout_not_remind_follow_anchor_today_time", 0L));
        // The prompt is skipped when the user chose "don't remind" and that choice was stored
        // today.
        if (notRemind && isToday) {
            return;
        }

        int anchorId = roomModel.getWatchAnchorId();
        // No prompt is shown for the user's own room or when no anchor is watched.
        if (anchorId == User.get().getIdx() || anchorId == -1) {
            return;
        }

        boolean isFollow = FansManager.getInstance().containsFan(anchorId);
        if (!isFollow && MmkvPrefs.getBoolean("guide_room", false)) {
            // After three seconds the watched anchor is checked again, since the anchor or the
            // follow state may have changed. The flag is set only if that anchor is still present
            // and still not followed.
            Observable.timer(3L, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(tick -> {
                RoomUser anchor = this.roomModel.findRoomUserById(this.roomModel.getWatchAnchorId());
                if (anchor == null) {
                    return;
                }

                if (FansManager.getInstance().containsFan(anchor.getIdx())) {
                    return;
                }

                shouldShowFollowDialog = true;
            });
        }
    }

    public void showFollowSwitch() {
        // Returns at once when FansManager reports it is loaded.
        if (FansManager.getInstance().isLoaded()) {
            return;
        }

        // The view stub is inflated once; later calls reuse the same layout.
        if (followSwitchLayout == null) {
            followSwitchLayout = (FollowPushSwitchLayout) binding.followStub.getViewStub().inflate();
        }
        followSwitchLayout.setVisibility(View.VISIBLE);
        followSwitchLayout.setName(roomModel.getAnchor().getAnchorName(), roomModel.getAnchor().getUserIdx());

        // The switch hides itself after three seconds and resets its toggle to unchecked.
        Observable.timer(3L, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(tick -> {
            followSwitchLayout.setVisibility(View.GONE);
            followSwitchLayout.switchCompat.setChecked(false);
        });
    }

    public void refreshPreview() {
        updatePreview(roomModel.getPublicAnchor());
    }

    public void setCatAction(AnchorEntry anchorEntry) {
        if (!hasStarLevel()) {
            return;
        }

        // An action is applied only when it targets the watched anchor. setCatData uses the same
        // rule, while setCatCustomAction has no such check.
        if (roomModel.getWatchAnchorId() == anchorEntry.getNAnchorIdx()) {
            binding.catHouseLayout.setAction(anchorEntry);
        }
    }

    public void setCatCustomAction(CatHouseCustomAction catHouseCustomAction) {
        if (!hasStarLevel()) {
            return;
        }

        binding.catHouseLayout.setCustomAction(catHouseCustomAction);
    }

    public void setCatData(CatHouseStatus catHouseStatus) {
        if (!hasStarLevel()) {
            return;
        }

        if (roomModel.getWatchAnchorId() == catHouseStatus.getNAnchorIdx()) {
            binding.catHouseLayout.setData(catHouseStatus);
        }
    }

    /**
     * The cat house game's web view and the panel that slides it in, for the top layer.
     */
    public WebView getGameView() {
        return getCatHouseWebView();
    }

    public CatHouseGameWebView getGamePanel() {
        return getCatHouseGameWebView();
    }

    public void hideGameView() {
        hideCatHouseGame();
    }

    /**
     * The top layer refreshed the watched anchor: the idx label and watermark follow.
     */
    public void refreshAnchorInfo() {
        updateRoomInfo();
    }

    /**
     * The top layer switched to another anchor's room: the room UI starts again for it.
     */
    public void onRoomSwitched() {
        resetRoomView();
    }

    /**
     * A popup of the top layer covers the room's side chrome while it is open.
     */
    public void onPopupStateChanged(int state) {
        setLeftIconVisibility(View.GONE);
        setWaterLayoutVisibility(View.GONE);
    }

    public void onPopupReset() {
        setLeftIconVisibility(View.VISIBLE);
        if (!isMicOpen()) setWaterLayoutVisibility(View.VISIBLE);
    }

    /**
     * The dialog this fragment shows over the room, or null.
     */
    public DialogFragment getCurrentDialog() {
        // Returns the first DialogFragment in the child manager, in that manager's list order.
        // Only child dialogs are found.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) return (DialogFragment) fragment;
        }
        return null;
    }

    public void dismissCurrentDialog() {
        DialogFragment dialog = getCurrentDialog();
        if (dialog != null) dialog.dismissAllowingStateLoss();
    }

    public void dismissChildDialogs() {
        // Dismisses every child DialogFragment, allowing state loss so it also works after state
        // has been saved.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * The start-live countdown while it runs, else null.
     */
    public View startLive() {
        return isCountdownShowing() ? binding.countAnimatorView : null;
    }

    public void closeStartLive() {
        binding.countAnimatorView.setVisibility(View.GONE);
    }
}
