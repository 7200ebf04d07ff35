/*
 * Shows a voice room's seats as a grid and keeps them in step with socket events, the room view
 * model and a child voice-engine fragment. onSocketMessage updates RoomUser objects held by
 * RoomViewModel and the parallel seatList, then repaints seats through the adapter or by reaching
 * into child views of the seat RecyclerView. Event 31004, which carries the anchor list, builds
 * seatList, the grid and the engine fragment. The LiveData observers registered in onViewCreated
 * forward mute, enable and up/down role changes to that engine fragment, and they do nothing while
 * it is null. Seat requests go out over the socket behind a record-audio permission check that can
 * replay a deferred action once permission is granted.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import c.w.audio.event.VideoEventDispatcher;
import c.w.audio.event.VideoEventListener;

import app.permission.PermissionRequester;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.ImageLoader;
import com.zalveren.miaolive.databinding.FragmentVoiceTalkBinding;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.VoiceInviteAudioDF;
import com.zalveren.miaolive.ui.fragment.agora.AgoraVoiceRoomFragment;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.SVGAAnimVideoChatFragment;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatVideoInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.TgVrUpdateFirst;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatDownMic;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSwitchAudio;
import com.zalveren.miaolive.ui.multiplayervideo.model.VoiceUpMic;
import com.zalveren.miaolive.ui.multiplayervideo.SeatManager;
import com.zalveren.miaolive.ui.textwatch.OnUserSelectedListener;
import com.zalveren.miaolive.ui.view.TouchRecyclerView;
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceGuestAdapter;
import com.zalveren.miaolive.ui.voiceroom.model.BossSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.model.Emoji;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.ui.voiceroom.model.TakeEvent;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceGiftCount;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceStreamInfo;
import com.zalveren.miaolive.ui.voiceroom.model.VrRoomSetting;
import com.zalveren.miaolive.ui.voiceroom.view.VoiceTalkView;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ThemeImageHelper;
import com.zalveren.struct.FixedString;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceTalkFragment extends BaseFragment implements VideoEventListener {

    /**
     * Inflated in onCreateView; every method that reaches binding.rvSeat needs the view to exist.
     */
    private FragmentVoiceTalkBinding binding;
    /**
     * Receives seat taps; while it is null, taps on seats do nothing.
     */
    private OnUserSelectedListener seatListener;
    /**
     * Set in onCreate only when arguments are present; onSocketMessage returns early while it is
     * null.
     */
    private RoomViewModel roomViewModel;
    /**
     * One entry per seat in grid order, rebuilt from the view model's anchor list. The adapter and
     * SeatManager are given this same list, so changes here are what they draw.
     */
    private final List<VideoChatSeatInfo> seatList = new ArrayList<>();
    /**
     * Deferred action replayed by performPendingAction after permission is granted: 2 re-sends the
     * last seat tap, 3 sends a leave request with seat -1, and any other value does nothing.
     */
    private int pendingAction;
    /**
     * Seat number (nIndex) of the last tapped seat, passed to the listener when action 2 is
     * replayed.
     */
    private int pendingIndex;
    private VideoChatSeatInfo pendingSeat;
    /**
     * Last rank-top payload; while it is null or its user idx is 0, tapping the rank-top area only
     * shows a waiting toast.
     */
    private TgVrUpdateFirst rankTopInfo;
    private VoiceGuestAdapter guestAdapter;
    /**
     * Created by addAgoraFragment when event 31004 first arrives; null until then.
     */
    private AgoraVoiceRoomFragment agoraFragment;
    /**
     * Top margin in pixels for the seat grid: status bar height plus 80dp. For example, a 72px
     * status bar at density 3 gives 72 + 240 = 312.
     */
    private int topOffset;
    /**
     * Set once the invite dialog has been shown, so scheduleInviteDialog does nothing for the rest
     * of this fragment's life.
     */
    private boolean inviteShown;

    /**
     * Always attaches an arguments bundle, even an empty one, because onCreate skips its setup
     * without arguments.
     */
    public static VoiceTalkFragment newInstance() {
        VoiceTalkFragment fragment = new VoiceTalkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, neither the view model nor the top offset is set.
        if (getArguments() == null) {
            return;
        }
        roomViewModel = getViewModel(RoomViewModel.class);
        // The status bar height is only added on API 19 and later; on earlier versions it counts
        // as zero.
        topOffset = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DeviceUtils.getStatusBarHeight() : 0) + DeviceUtils.dp2px(80.0F);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_talk, container, false);
        initBinding();
        return binding.getRoot();
    }

    private void initBinding() {
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearSeats also makes the engine fragment leave its channel, so the voice session ends
        // with the view.
        clearSeats();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakeEvent event) {
        // Action 3 is recorded before the attempt so that, if the permission prompt has to run
        // first, the leave request is still sent after permission is granted.
        pendingAction = 3;
        tryDownMic();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the seat grid below the top offset; the content area below sits a further 10dp
        // lower.
        ConstraintLayout.LayoutParams guestLayoutParams = (ConstraintLayout.LayoutParams) binding.rvSeat.getLayoutParams();
        guestLayoutParams.topMargin = topOffset;
        binding.setOnClickListener(this::onClick);
        binding.rvSeat.setLayoutParams(guestLayoutParams);

        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) binding.rlContent.getLayoutParams();
        contentLayoutParams.topMargin = topOffset + DeviceUtils.dp2px(10.0F);
        binding.rlContent.setLayoutParams(contentLayoutParams);

        // Loads the theme image for this room id; loadVoiceRoomBg decides whether the result is
        // applied.
        ThemeImageHelper.INSTANCE.loadThemeImageUrl(roomViewModel.getRoomId(), this::loadVoiceRoomBg);
        observeLiveData();
    }

    public void setSeatListener(OnUserSelectedListener seatListener) {
        this.seatListener = seatListener;
    }

    public void showThemeBackground(int themeId) {
        ThemeImageHelper.INSTANCE.loadCachedThemeImageUrl(themeId, this::loadVoiceRoomBg);
    }

    private void loadVoiceRoomBg(String featureUrl) {
        // The callback can run when the fragment is detached or the activity is finishing. In
        // those cases, or for a null or empty URL, nothing is loaded.
        if (featureUrl != null && featureUrl.length() > 0 && !isDetached() && getActivity() != null && !getActivity().isFinishing()) {
            ImageLoader.loadDefault(featureUrl, binding.ivVoiceRoomBg);
        }
    }

    /**
     * Adds the gift to chat first, then queues an SVGA animation in a single animation fragment
     * that is looked up by tag in the parent fragment manager.
     */
    public void playGiftAnimation(@Nullable Gift gift) {
        if (gift == null) {
            return;
        }
        int toUserIdx = gift.getToUserIdx();
        VideoChatSeatInfo toSeat = null;
        // Linear search for the seat whose user idx equals the receiver idx. A receiver idx of
        // zero or less never matches, so toSeat stays null.
        for (VideoChatSeatInfo videoChatSeatInfo : seatList) {
            if (gift.getToUserIdx() > 0 && gift.getToUserIdx() == videoChatSeatInfo.getIdx()) {
                toSeat = videoChatSeatInfo;
                break;
            }
        }
        // True when the current user is the gift's receiver.
        boolean fromSelf = gift.getToUserIdx() == User.get().getIdx();
        Chat chat = new Chat(gift);
        onChatReceived(chat);
        FragmentManager fm = getParentFragmentManager();
        boolean atAnchorList = roomViewModel.getAnchorWithId(toUserIdx) != null;
        // While live, a gift for another user can be silenced by the effects preference, which
        // defaults to on. The chat line above has already been added either way.
        if (roomViewModel.isLive() && !fromSelf) {
            if (!MmkvPrefs.getBoolean("room_effects_switch", true)) {
                return;
            }
        }
        // At most one animation fragment is looked up under its class-name tag. An existing one
        // has the gift queued; otherwise a new one is added to main_container.
        Fragment videoChatFragment = fm.findFragmentByTag(SVGAAnimVideoChatFragment.class.getSimpleName());
        if (videoChatFragment instanceof SVGAAnimVideoChatFragment) {
            ((SVGAAnimVideoChatFragment) videoChatFragment).enqueueGift(gift, null, atAnchorList, toSeat, null);
        } else {
            SVGAAnimVideoChatFragment fragment = SVGAAnimVideoChatFragment.newInstance(gift, null, atAnchorList, toSeat, null);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.main_container, fragment, SVGAAnimVideoChatFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_rank_top:
                // A missing rank-top payload or user idx 0 means the top spot is empty.
                if (rankTopInfo == null || rankTopInfo.getNUseridx() == 0) {
                    ToastUtils.showToast(getString(R.string.rank_top_postion_wait_for_you));
                    return;
                }
                showRankTopUser(rankTopInfo);
                break;
            case R.id.rv_seat:
            case R.id.constraint:
                // Taps on the seat grid or the root layout are passed to VoiceRoomFragment as
                // blank-area clicks.
                refreshVoiceRoom();
                break;
        }
    }

    /**
     * 订阅模式的 ViewModel 刷新
     */
    private void observeLiveData() {
        // A switch with status 0 mutes that remote user's audio in the engine; any other status
        // unmutes it.
        roomViewModel.getEnableRemoteUserMicVoice().observe(getViewLifecycleOwner(), audioSwitch -> {
            if (audioSwitch != null && agoraFragment != null) {
                agoraFragment.muteRemoteAudio(audioSwitch.getUserid(), audioSwitch.getStatus() == 0);
            }
        });
        // When the mic value is false and local voice is not yet enabled, local voice is enabled.
        // Every change also posts an up role, which the role observer below passes to the engine.
        // When the value is true, the current user's talking indicator is cleared.
        roomViewModel.getMuteLiveData().observe(getViewLifecycleOwner(), isOpenMic -> {
            if (isOpenMic == null || agoraFragment == null) {
                return;
            }
            // A null local-voice value counts as disabled.
            boolean isOpenLocalVoice = roomViewModel.getEnableLocalVoice().getValue() != null && roomViewModel.getEnableLocalVoice().getValue();
            if (!isOpenMic && !isOpenLocalVoice) {
                roomViewModel.getEnableLocalVoice().postValue(true);
            }
            VoiceUpMic voiceUpMic = new VoiceUpMic();
            voiceUpMic.setUp(true);
            roomViewModel.isUpLiveDataVoice().postValue(voiceUpMic);
            agoraFragment.muteLocalAudio(isOpenMic);
            if (isOpenMic) {
                updateTalking(User.get().getIdx(), false);
            }
        });
        roomViewModel.getMuteRoomVoiceLiveData().observe(getViewLifecycleOwner(), isOpenAudio -> {
            if (isOpenAudio != null && agoraFragment != null) {
                agoraFragment.muteAllRemoteAudio(isOpenAudio);
            }
        });
        roomViewModel.getEnableLocalVoice().observe(getViewLifecycleOwner(), isEnable -> {
            if (isEnable != null && agoraFragment != null) {
                // After local audio is switched, the own seat's talking flag is recomputed with
                // forceStopTalking, which updates seatList but leaves the indicator view alone.
                agoraFragment.enableLocalAudio(isEnable);
                updateTalkingState(User.get().getIdx(), false, true);
            }
        });
        roomViewModel.isUpLiveDataVoice().observe(getViewLifecycleOwner(), down -> {
            if (down != null && agoraFragment != null) {
                // Passes the up/down state to the engine as its role.
                agoraFragment.setUpRole(down.isUp());
            }
        });
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfo) {
        // Observable.empty completes at once, so only the completion lambda runs. observeOn moves
        // it to the main thread, and RxLife drops it if this fragment's lifecycle ends first.
        subscribe(Observable
                .empty()
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(
                        ok -> {
                        },
                        err -> {
                        },
                        () -> {
                            // An empty report clears the talking indicator on every occupied seat,
                            // meaning every seat with a user idx above zero.
                            if (audioVolumeInfo.length == 0) {
                                for (VideoChatSeatInfo videoChatSeatInfo : seatList) {
                                    if (videoChatSeatInfo.getIdx() > 0) {
                                        updateTalking(videoChatSeatInfo.getIdx(), false);
                                    }
                                }
                                return;
                            }
                            for (IRtcEngineEventHandler.AudioVolumeInfo info : audioVolumeInfo) {
                                // Volume above 25 counts as speaking: 26 lights the seat, 25 does
                                // not.
                                updateTalking(info.uid, info.volume > 25);
                            }
                        }
                ));
    }

    private void updateTalking(int index, boolean isSpeak) {
        updateTalkingState(index, isSpeak, false);
    }

    private void updateTalkingState(int userIdx, boolean isTalking, boolean forceStopTalking) {
        // A user idx of 0 is taken to mean the current user.
        int targetIdx = (userIdx == 0) ? User.get().getIdx() : userIdx;
        RoomUser roomUser = roomViewModel.getAnchorWithId(targetIdx);
        if (roomUser != null) {
            int index = roomUser.getnIndex();
            // The indicator lights only when the seat is unlocked, audio is on, the user is on mic
            // and the volume test passed.
            isTalking = !roomUser.isLock() && roomUser.isAudioOn() && roomUser.isTalk() && isTalking;
            // The seat number is mapped to a grid position because five-person rooms reorder
            // seats. If no child view exists at that position, both the view and the seatList flag
            // are left unchanged.
            View mapSeat = binding.rvSeat.getChildAt(mapSeatIndex(index));
            if (mapSeat != null) {
                if (!forceStopTalking) {
                    VoiceTalkView voiceTalkView = mapSeat.findViewById(R.id.vt_guest);
                    voiceTalkView.setTalking(isTalking);
                }
                if (CommonUtils.isNotEmptyList(seatList)) {
                    seatList.get(index).setTalking(isTalking ? 1 : 0);
                }
            }
        }
    }

    private void refreshVoiceRoom() {
        // VoiceRoomFragment is found by its class-name tag in the activity's fragment manager; if
        // it is absent, the tap is ignored.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(VoiceRoomFragment.class.getSimpleName());
        if (fragment != null && fragment instanceof VoiceRoomFragment) {
            ((VoiceRoomFragment) fragment).onBlankAreaClick();
        }
    }

    private void showRankTopUser(TgVrUpdateFirst vrUpdateFirst) {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(VoiceRoomFragment.class.getSimpleName());
        if (fragment != null && fragment instanceof VoiceRoomFragment) {
            ((VoiceRoomFragment) fragment).showUserCard(vrUpdateFirst.getNUseridx());
        }
    }

    /**
     * Pushes each occupied seat's cash count and seat number into its seat view. Seats with no
     * RoomUser, with a user idx of 0 or less, or with no child view are skipped.
     */
    public void updateGiftCounter() {
        for (int i = 0; i < seatList.size(); i++) {
            RoomUser user = seatList.get(i).getUser();
            if (user == null) {
                continue;
            }
            if (user.getIdx() > 0) {
                View mapSeat = binding.rvSeat.getChildAt(i);
                if (mapSeat != null) {
                    VoiceTalkView voiceTalkView = mapSeat.findViewById(R.id.vt_guest);
                    voiceTalkView.setGiftCounter(user.getCashCount(), user.getnIndex());
                }
            }
        }
    }

    private void onUserMicChanged(RoomUser roomUser) {
        if (roomUser == null) {
            return;
        }
        // A zero user idx is filled in from the anchor currently at the same seat number.
        if (roomUser.getIdx() == 0) {
            RoomUser temp = roomViewModel.getAnchorWithPhoneNo(roomUser.getnIndex());
            if (temp != null) {
                roomUser.setIdx(temp.getIdx());
            }
        }
        if (roomUser.getIdx() == User.get().getIdx()) {
            // If no role has been posted yet, a new VoiceUpMic is built from the seat user;
            // otherwise the posted object is changed in place.
            VoiceUpMic voiceUpMic = roomViewModel.isUpLiveDataVoice().getValue();
            if (voiceUpMic == null) {
                voiceUpMic = new VoiceUpMic();
                voiceUpMic.setToUseridx(roomUser.getIdx());
                voiceUpMic.setUp(roomUser.isTalk());
                voiceUpMic.setIndex(roomUser.nIndex);
            }
            // A locked seat always forces the current user's role down.
            if (roomUser.isLock()) {
                voiceUpMic.setUp(false);
                roomViewModel.isUpLiveDataVoice().postValue(voiceUpMic);
            } else {
                // On an unlocked seat, local voice is disabled. A down role is posted whenever the
                // current up flag differs from the user's on-mic state. For example, up=true with
                // isTalk=false posts down, and no change is posted when both are true.
                boolean up = roomViewModel.isUpLiveDataVoice().getValue() != null && roomViewModel.isUpLiveDataVoice().getValue().isUp();
                roomViewModel.getEnableLocalVoice().postValue(false);
                if (up != roomUser.isTalk()) {
                    voiceUpMic.setUp(false);
                    roomViewModel.isUpLiveDataVoice().postValue(voiceUpMic);
                }
            }
        }
        // The seat is redrawn for every user, whether or not it is the current user.
        refreshSeat(roomUser);
    }

    public void onRemoteAudioSwitch(VideoChatSwitchAudio audioSwitch) {
        // The seat user is found by seat number; an unknown seat is ignored.
        RoomUser roomUser = roomViewModel.getAnchorWithPhoneNo(audioSwitch.getIndex());
        if (roomUser != null) {
            updateRemoteMute(roomUser, audioSwitch);
        }
    }

    private void performPendingAction() {
        if (pendingAction == 2) {
            if (seatListener != null) {
                // pendingSeat is set together with action 2 in the seat click handler.
                RoomUser roomUser = pendingSeat.getUser();
                seatListener.onUserSelected(roomUser, pendingIndex);
            }
        } else if (pendingAction == 3) {
            sendSeatRequest(-1);
        }
    }

    public void refreshSeat(RoomUser roomUser) {
        // The view model's anchor list is updated first; then every seatList entry with the same
        // seat number is redrawn.
        roomViewModel.updateAnchorList(roomUser);
        for (int i = 0; i < seatList.size(); i++) {
            int index = seatList.get(i).getUser().getnIndex();
            if (index == roomUser.getnIndex()) {
                // Keeps the gift total shown on the seat across the change by copying the cash
                // count from the seat's previous user.
                roomUser.setCashCount(seatList.get(i).getUser().getCashCount());
                if (!roomUser.isTalk()) {
                    // An off-mic user is replaced by a placeholder that keeps only seat number,
                    // lock, audio and boss fields. The seat then shows as empty but keeps its lock
                    // state and boss decoration.
                    RoomUser lock = new RoomUser(roomUser.nIndex, roomUser.isLock(), roomUser.isAudioOn(), roomUser.getBossStatus(), roomUser.getBossSvgaUrl(), roomUser.getBossIndex());
                    seatList.get(i).setUser(lock);
                } else {
                    seatList.get(i).setUser(roomUser);
                }
                SeatManager.getInstance().updateSeatUser(i, seatList.get(i).getUser());
                // The talking flag is reset and the adapter gets the entry as a payload, so only
                // that item rebinds.
                seatList.get(i).setTalking(0);
                guestAdapter.notifyItemChanged(i, seatList.get(i));
            }
        }
    }

    public void tryDownMic() {
        // Sends a leave request (seat -1) at once only when permission is already granted.
        // Otherwise the permission flow runs, and performPendingAction decides what happens after
        // a grant.
        if (checkRecordPermission()) {
            sendSeatRequest(-1);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Offline notices are passed to the dispatcher with this fragment as the listener.
        VideoEventDispatcher.dispatchUserEvent(this, uid, reason);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onVideoFrameReady(int dualStreamMode) {
    }

    /**
     * Each case casts data to the type its event code carries, so callers must pair codes and
     * payloads as below. Nothing happens before the view model is set.
     */
    public void onSocketMessage(int event, Object data) {
        if (roomViewModel == null) {
            return;
        }
        switch (event) {
            case 1074:
                VrRoomSetting roomSetting = (VrRoomSetting) data;
                // Only setting type 6 changes the theme background.
                if (roomSetting.getType() == 6) {
                    showThemeBackground(roomSetting.getThemeId());
                }
                break;
            case 20700:
            case 31023000:
                Gift gift = (Gift) data;
                RoomUser from = roomViewModel.findRoomUserById(gift.getFromUserIdx());
                RoomUser to = roomViewModel.findRoomUserById(gift.getToUserIdx());
                Anchor anchor = roomViewModel.getAnchor();
                // The gift is dropped unless sender, receiver and room anchor are all known.
                // Sender details and the receiver's name are then copied onto it, and only SVGA
                // gifts are animated.
                if (from == null || to == null || anchor == null) {
                    return;
                }
                gift.setFromName(from.getNickname());
                gift.setFromLevel(from.getLevel());
                gift.setFromGrandLevel(from.getGrandLevel());
                gift.setHeadUrl(from.getPhoto());
                gift.setToName(to.getNickname());
                gift.setPackageGift(true);
                if (gift.isSvgaGift()) {
                    playGiftAnimation(gift);
                }
                break;
            case 31014:
                // Redraws counters from the cash counts already held on the seat users.
                updateGiftCounter();
                break;
            case 31015:
                VoiceGiftCount voiceGiftCount = (VoiceGiftCount) data;
                RoomUser roomUser = roomViewModel.getAnchorWithId(voiceGiftCount.getUserIdx());
                if (roomUser == null) {
                    return;
                }
                // The new cash total is stored on the seat user, and refreshSeat pushes it into
                // the grid.
                roomUser.setCashCount(voiceGiftCount.getCash());
                refreshSeat(roomUser);
                break;
            case 31018:
                VoiceUpMic downMic = (VoiceUpMic) data;
                RoomUser downUser = roomViewModel.findAnchorById(downMic.getToUseridx());
                if (downUser != null) {
                    // Marks the user off mic, and onUserMicChanged then turns the seat into an
                    // empty placeholder.
                    downUser.setTalk(false);
                    onUserMicChanged(downUser);
                }
                break;
            case 31013:
                BossSeatInfo bossSeatInfo = (BossSeatInfo) data;
                // Resets every anchor with boss status 1, then gives the new boss state to the
                // anchor whose list position equals the payload index. Anchor position i is
                // written into seatList position i, and the whole grid is redrawn afterwards.
                for (int i = 0; i < roomViewModel.getAnchorList().size(); i++) {
                    RoomUser seatAnchor = roomViewModel.getAnchorList().get(i);
                    if (seatAnchor.getBossStatus() == 1) {
                        seatAnchor.setBossStatus(0);
                        seatAnchor.setBossSvgaUrl("");
                        seatAnchor.setBossIndex(0);
                        seatList.get(i).setUser(seatAnchor);
                    }
                    if (i == bossSeatInfo.getIndex()) {
                        seatAnchor.setBossStatus(bossSeatInfo.getShowState());
                        seatAnchor.setBossSvgaUrl(bossSeatInfo.getSvgaUrl());
                        seatAnchor.setBossIndex(bossSeatInfo.getIndex());
                        seatList.get(i).setUser(seatAnchor);
                    }
                }
                guestAdapter.notifyDataSetChanged();
                break;
            case 31017:
                VoiceUpMic upMic = (VoiceUpMic) data;
                RoomUser user = roomViewModel.findRoomUserById(upMic.getToUseridx());
                RoomUser existUser = roomViewModel.getAnchorWithPhoneNo(upMic.getIndex());
                if (user != null) {
                    // The user takes the seat number, the on-mic flag and the audio state from the
                    // payload. Boss decoration carries over from the seat's previous occupant, and
                    // if that occupant had audio off, a status-0 switch mutes the new user in the
                    // engine.
                    user.setnIndex(upMic.getIndex());
                    user.setTalk(true);
                    user.setAudioOn(upMic.getIsAudioOpen() == 1);
                    if (existUser != null) {
                        user.setBossIndex(existUser.getBossIndex());
                        user.setBossSvgaUrl(existUser.getBossSvgaUrl());
                        user.setBossStatus(existUser.getBossStatus());
                        if (!existUser.isAudioOn()) {
                            VideoChatSwitchAudio audioSwitch = new VideoChatSwitchAudio();
                            audioSwitch.setUserid(user.getIdx());
                            audioSwitch.setIndex(upMic.getIndex());
                            audioSwitch.setStatus(0);
                            roomViewModel.getEnableRemoteUserMicVoice().postValue(audioSwitch);
                        }
                    }
                    onUserMicChanged(user);
                }
                // The up-mic payload is stored in the view model whether or not the user was
                // found.
                roomViewModel.setCancleUpMicUser(upMic);
                scheduleInviteDialog();
                break;
            case 31036:
                TgVrUpdateFirst vrUpdateFirst = (TgVrUpdateFirst) data;
                rankTopInfo = vrUpdateFirst;
                if (vrUpdateFirst != null && roomViewModel.getRoomId() == vrUpdateFirst.getNRoomId()) {
                    if (vrUpdateFirst.getSzPhoto() != null && vrUpdateFirst.getNUseridx() != 0) {
                        binding.civRankTopPic.setImage(vrUpdateFirst.getSzPhoto());
                    }
                }
                break;
            case 31004:
                ChatVideoInfo chatVideoInfo = (VoiceStreamInfo) data;
                // In five-person rooms, positions 2, 3 and 4 are rotated using saved references,
                // so write order does not matter: [a,b,c,d,e] becomes [a,b,e,c,d]. If seat numbers
                // match the original positions, mapSeatIndex gives the new places: seat 2 to
                // position 3, seat 3 to 4, seat 4 to 2.
                if (roomViewModel.isRoomVoiceFive() && CommonUtils.isNotEmptyList(chatVideoInfo.anchorList)) {
                    RoomUser third = chatVideoInfo.anchorList.get(2);
                    RoomUser fourth = chatVideoInfo.anchorList.get(3);
                    RoomUser fifth = chatVideoInfo.anchorList.get(4);
                    for (int i = 0; i < chatVideoInfo.anchorList.size(); i++) {
                        // 交换第三，第四，第五个用户显示位置
                        if (i == 2) {
                            chatVideoInfo.anchorList.set(2, fifth);
                        } else if (i == 3) {
                            chatVideoInfo.anchorList.set(3, third);
                        } else if (i == 4) {
                            chatVideoInfo.anchorList.set(4, fourth);
                        }
                    }
                }
                // 设置房间类型 五人房或六人房
                roomViewModel.setRoomVoiceType(chatVideoInfo.anchorList.size() == 9 ? 0 : 1);
                // The anchor list is stored first, because setupSeatList and syncRemoteMicStates
                // both read it back from the view model. The engine fragment is only added on the
                // first such event.
                roomViewModel.initAnchorList(chatVideoInfo);
                setupSeatList();
                if (agoraFragment == null) {
                    addAgoraFragment();
                }
                // 未开麦用户默认关闭音频流
                syncRemoteMicStates();
                scheduleInviteDialog();
                break;
            case 31027:
                VideoChatSwitchAudio videoChatSwitchAudio = (VideoChatSwitchAudio) data;
                RoomUser audioUser = roomViewModel.getAnchorWithPhoneNo(videoChatSwitchAudio.getIndex());
                if (audioUser == null) {
                    return;
                }
                // Status 1 locks the seat; status 0 unlocks it and also turns audio on.
                audioUser.setLock(videoChatSwitchAudio.getStatus() == 1);
                if (videoChatSwitchAudio.getStatus() == 0) {
                    audioUser.setAudioOn(true);
                }
                onUserMicChanged(audioUser);
                break;
            case 31025:
                VideoChatSwitchAudio audioSwitch = (VideoChatSwitchAudio) data;
                onRemoteAudioSwitch(audioSwitch);
                break;
            case 20910:
                Emoji emoji = (Emoji) data;
                RoomUser fromUser = roomViewModel.getAnchorWithId(emoji.getFromIdx());
                // Emojis are shown only for senders who hold a seat.
                if (fromUser != null) {
                    showEmoji(emoji);
                }
                break;
            default:
                break;
        }
    }

    private void showEmoji(Emoji emoji) {
        // The emoji goes to the first seat whose user idx matches and whose child view exists.
        for (int i = 0; i < seatList.size(); i++) {
            VideoChatSeatInfo seatInfo = seatList.get(i);
            if (seatInfo.getUser().getIdx() == emoji.getFromIdx()) {
                View childSeat = binding.rvSeat.getChildAt(i);
                if (childSeat != null) {
                    VoiceTalkView voiceTalkView = childSeat.findViewById(R.id.vt_guest);
                    voiceTalkView.addEmoji(emoji);
                    return;
                }
            }
        }
    }

    public void sendSeatRequest(int index) {
        // Sent with the current user as both sender and target; index is the seat number, and -1
        // is used for leaving.
        BaseSocket.getInstance().sendMsg(31016, User.get().getIdx(), User.get().getIdx(), index, 0, 1, new FixedString("", 32), 0);
    }

    public void onChatReceived(Chat chat) {
        // Only chats the view model accepts are passed on, as event 5.
        if (roomViewModel.addChat(chat)) {
            onSocketMessage(5, chat);
        }
    }

    private void updateRemoteMute(RoomUser roomUser, VideoChatSwitchAudio audioSwitch) {
        if (roomUser != null) {
            int index = roomUser.getnIndex();
            // Stores the audio state on the user and posts the switch with the user idx filled in,
            // so the remote-audio observer mutes or unmutes the engine. The mute icon and seatList
            // are updated only when the mapped child view exists.
            roomUser.setAudioOn(audioSwitch.isOpenAudio());
            audioSwitch.setUserid(roomUser.getIdx());
            roomViewModel.getEnableRemoteUserMicVoice().postValue(audioSwitch);
            View mapSeat = binding.rvSeat.getChildAt(mapSeatIndex(index));
            if (mapSeat != null) {
                VoiceTalkView voiceTalkView = mapSeat.findViewById(R.id.vt_guest);
                voiceTalkView.setOtherMute(audioSwitch.isOpenAudio());
                seatList.get(mapSeatIndex(index)).setUser(roomUser);
            }
        }
    }

    private boolean isMicMuted() {
        // The mic counts as muted only when the mute LiveData holds false; a null value counts as
        // not muted.
        if (roomViewModel.getMuteLiveData().getValue() != null) {
            return !roomViewModel.getMuteLiveData().getValue();
        } else {
            return false;
        }
    }

    public boolean checkRecordPermission() {
        // Returns true only when permission is already granted. Otherwise the request starts and
        // false is returned at once; the result arrives later in the callback, where a grant
        // replays pendingAction and a denial shows a toast.
        if (PermissionRequester.isGranted(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            return true;
        } else {
            PermissionBuilder permissionBuilder = PermissionRequester
                    .init(this)
                    .permissions(Manifest.permission.RECORD_AUDIO);
            permissionBuilder
                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.permission_audio_record), getString(R.string.ok), getString(R.string.cancel)))
                    .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_setting), getString(R.string.ok), getString(R.string.cancel)))
                    .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                        if (allGranted) {
                            performPendingAction();
                        } else {
                            ToastUtils.showResToast(R.string.no_permission);
                        }
                    });
        }
        return false;
    }

    public void clearSeats() {
        // The engine leaves its channel but is not released, so it can be used again.
        seatList.clear();
        if (agoraFragment != null) {
            agoraFragment.leaveChannel();
        }
    }

    /**
     * The room is left: the seats clear and the audio engine is released.
     */
    public void releaseTalk() {
        clearSeats();
        if (agoraFragment != null) {
            // The engine is released after it leaves the channel.
            agoraFragment.releaseEngine();
        }
    }

    // 五人房时把座位号换算成座位列表中的下标
    public int mapSeatIndex(int index) {
        // Five-person rooms map seat 2 to position 3, seat 3 to 4 and seat 4 to 2; all other
        // seats, and all seats in other rooms, keep their number.
        if (roomViewModel.isRoomVoiceFive()) {
            if (index == 2) {
                index = 3;
            } else if (index == 3) {
                index = 4;
            } else if (index == 4) {
                index = 2;
            }
        }
        return index;
    }

    private void syncRemoteMicStates() {
        List<RoomUser> remoteUsers = roomViewModel.getAnchorList();
        if (!CommonUtils.isNotEmptyList(remoteUsers)) {
            return;
        }
        for (RoomUser user : remoteUsers) {
            // Posts a status-0 switch for each occupied seat whose audio is off, so the engine
            // does not play those users.
            if (user.getIdx() > 0 && !user.isAudioOn()) {
                VideoChatSwitchAudio audioSwitch = new VideoChatSwitchAudio();
                audioSwitch.setUserid(user.getIdx());
                audioSwitch.setIndex(user.getnIndex());
                audioSwitch.setStatus(0);
                roomViewModel.getEnableRemoteUserMicVoice().postValue(audioSwitch);
            }
        }
    }

    private void setupSeatList() {
        TouchRecyclerView recyclerView = binding.rvSeat;
        // The grid gets the view model before the list check, so this runs even when the anchor
        // list is empty.
        recyclerView.initData(roomViewModel);
        List<RoomUser> list = roomViewModel.getAnchorList();
        if (!CommonUtils.isNotEmptyList(list)) {
            return;
        }
        seatList.clear();
        for (RoomUser user : list) {
            seatList.add(new VideoChatSeatInfo(user, roomViewModel.isRoomVoiceFive()));
        }
        SeatManager.getInstance().setSeatList(seatList);
        // 设置六人房
        int spanInt = 4;
        // Five-person rooms use 2 columns and other rooms 4. Position 0 spans a whole row, so with
        // 4 columns the first seat sits alone, followed by rows of four.
        if (roomViewModel.isRoomVoiceFive()) {
            spanInt = 2;
        }
        final int span = spanInt;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), span);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? span : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        guestAdapter = new VoiceGuestAdapter(seatList);
        recyclerView.setAdapter(guestAdapter);
        // Seat positions are measured 500ms later, after the grid has had time to lay out.
        recyclerView.postDelayed(this::updateSeatLocations, 500L);
        guestAdapter.setItemClickListener((adapter, v, item, position) -> {
            if (GameFragment.isGameFragmentVisible()) {
                // 把游戏缩小
                roomViewModel.getGameState().setValue(NoticeState.FOLD);
            }
            // Action 2, the seat number and the seat are recorded before any check, so a later
            // permission grant can replay this tap.
            pendingAction = 2;
            position = item.getUser().getnIndex();
            pendingIndex = position;
            pendingSeat = item;
            boolean lock = false;
            // A user already in the up role skips the permission check when tapping an empty seat.
            VideoChatDownMic voiceUpMic = roomViewModel.isUpLiveDataVoice().getValue();
            if (voiceUpMic != null) {
                lock = voiceUpMic.isUp();
            }
            // Taps on occupied seats go straight to the listener; taps on empty seats need record
            // permission unless the user is already up.
            if (item.getIdx() != 0) {
                // 点击的是已经上麦的用户
                if (seatListener != null) {
                    seatListener.onUserSelected(item.getUser(), position);
                }
            } else {
                // 点击的是没有用户的坐位
                if (lock || checkRecordPermission()) {
                    if (seatListener != null) {
                        seatListener.onUserSelected(item.getUser(), position);
                    }
                }
            }
        });
    }

    private void updateSeatLocations() {
        TouchRecyclerView recyclerView = binding.rvSeat;
        int childCount = recyclerView.getChildCount();
        // Polls every 100ms until at least seatList.size() - 1 children exist. For example, 9
        // seats need 8 children before positions are read.
        if (childCount < seatList.size() - 1) {
            recyclerView.postDelayed(this::updateSeatLocations, 100L);
            return;
        }
        for (int i = 0; i < seatList.size(); i++) {
            View view = binding.rvSeat.getChildAt(i);
            if (view == null) {
                // Stops at the first missing child, leaving the rest of the seats unmeasured.
                return;
            }
            int[] location = new int[2];
            CircleImageView imageView = view.findViewById(R.id.iv_seat);
            imageView.getLocationOnScreen(location);
            // Stores each seat image's on-screen x and y and its size in seatList.
            seatList.get(i).setXLocation(location[0]);
            seatList.get(i).setYLocation(location[1]);
            seatList.get(i).setWidth(imageView.getWidth());
            seatList.get(i).setHeight(imageView.getHeight());
        }
    }

    public void addAgoraFragment() {
        // The engine starts in the up role if an up value has already been posted.
        VideoChatDownMic videoChatDownMic = roomViewModel.isUpLiveDataVoice().getValue();
        boolean isUp = false;
        if (videoChatDownMic != null) {
            isUp = videoChatDownMic.isUp();
        }
        agoraFragment = AgoraVoiceRoomFragment.newInstance(roomViewModel.getChannelId(), User.get().getIdx(), false, isUp);
        agoraFragment.setListener(this);
        // The fragment is committed at once, even after state has been saved, so it is attached
        // before the rest of the 31004 handling runs.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.constraint, agoraFragment, agoraFragment.getClass().getSimpleName())
                .commitNowAllowingStateLoss();
    }

    private void scheduleInviteDialog() {
        RoomUser myUser = roomViewModel.getAnchorWithId(User.get().getIdx());
        RoomUser anchor = roomViewModel.getVoiceAnchor();
        // Returns without scheduling unless the current user holds a seat, an anchor exists, star
        // level is 0, the mic is not muted and the dialog has not been shown yet.
        if (myUser == null || anchor == null || myUser.getStarLevel() != 0 || isMicMuted() || inviteShown) {
            return;
        }
        // After 5 seconds, the mute and seat conditions are checked again. The timer is tied to
        // this fragment's lifecycle through RxLife.
        subscribe(Observable.timer(5L, TimeUnit.SECONDS)
                .to(RxLife.toMain(this))
                .subscribe(v -> {
                    if (!isMicMuted() && roomViewModel.getAnchorWithId(User.get().getIdx()) != null) {
                        inviteShown = true;
                        // Logs an analytics event just before the dialog opens.
                        MobclickAgent.onEvent(requireActivity(), "number_pop_openwheat");
                        VoiceInviteAudioDF df = VoiceInviteAudioDF.newInstance(anchor);
                        df.show(getChildFragmentManager());
                        // Confirming in the dialog forwards to VoiceRoomFragment through
                        // showVoiceRoomState.
                        df.setListener(this::showVoiceRoomState);
                    }
                }));
    }

    private void showVoiceRoomState() {
        // Forwarded only if VoiceRoomFragment is present under its class-name tag.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(VoiceRoomFragment.class.getSimpleName());
        if (fragment != null && fragment instanceof VoiceRoomFragment) {
            ((VoiceRoomFragment) fragment).onInviteUpMic();
        }
    }
}
