package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.ui.fragment.BaseFragment;
import com.google.gson.Gson;
import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.miaolive.databinding.LiveBroadcastFragmentBinding;
import com.zalveren.miaolive.live.LiveDialogFragment;
import com.zalveren.miaolive.live.LiveFragment;
import com.zalveren.miaolive.live.MainDialogFragment;
import com.zalveren.miaolive.live.PkLiveFragment;
import com.zalveren.miaolive.callback.StateListener;
import com.zalveren.miaolive.model.AnchorSendPushInfo;
import com.zalveren.miaolive.model.ChangeCdnInfo;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.InviteLiveInfo;
import com.zalveren.miaolive.model.LeaveInfo;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.RecvAlterRtmpInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.AccountBind;
import com.zalveren.miaolive.model.event.EventCloseRoom;
import com.zalveren.miaolive.model.event.EventExitRoom;
import com.zalveren.miaolive.model.event.EventLive;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.model.event.StickerEvent;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.BaseRoomActivity;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The live room: the player of a viewer (VideoFragment) or the push and start screen of an anchor
 * (LiveFragment, LiveDialogFragment), the PK stream, the room overlay (MainDialogFragment) and the
 * end page. Its parts are added beside it in the activity's fragment manager, where they look it up
 * by its simple class name.
 */
public class LiveBroadcastFragment extends BaseFragment implements StateListener {

    private LiveBroadcastFragmentBinding binding;
    private RoomViewModel roomViewModel;
    private VideoFragment videoFragment;
    private LiveFragment liveFragment;
    private LiveDialogFragment liveDialog;
    private MainDialogFragment mainDialog;
    private PkLiveFragment pkLiveFragment;
    private EndFragment endFragment;
    private InviteLiveInfo inviteLiveInfo;
    private boolean muted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        roomViewModel = getViewModel(RoomViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_broadcast_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getParentFragmentManager();
        if (roomViewModel.isLive()) {
            liveFragment = new LiveFragment();
            fm.beginTransaction().add(binding.flVideo.getId(), liveFragment, LiveFragment.class.getSimpleName()).commit();
            liveDialog = new LiveDialogFragment();
            liveDialog.setLiveListener(this);
            liveDialog.show(fm);
        } else {
            videoFragment = new VideoFragment();
            Bundle args = new Bundle();
            args.putParcelable("anchor", roomViewModel.getAnchor());
            videoFragment.setArguments(args);
            fm.beginTransaction().add(binding.flVideo.getId(), videoFragment, VideoFragment.class.getSimpleName()).commit();
            addMainDialog();
        }
    }

    private void addMainDialog() {
        mainDialog = new MainDialogFragment();
        Bundle args = new Bundle();
        args.putInt("anchor_idx", roomViewModel.getWatchAnchorId());
        mainDialog.setArguments(args);
        getParentFragmentManager().beginTransaction()
                .add(binding.flMain.getId(), mainDialog, MainDialogFragment.class.getSimpleName()).commit();
    }

    public MainDialogFragment getMainDialog() {
        return mainDialog;
    }

    public MainDialogFragment getLiveRoomFragment() {
        return mainDialog;
    }

    public PkLiveFragment getPkLiveFragment() {
        return pkLiveFragment;
    }

    public EndFragment getEndFragment() {
        return endFragment;
    }

    public boolean hasEndFragment() {
        return endFragment != null;
    }

    public InviteLiveInfo getInviteLiveInfo() {
        return inviteLiveInfo;
    }

    public boolean isLiveRunning() {
        return liveFragment != null && !liveFragment.isStopped();
    }

    /**
     * The start screen's "start": the anchor goes live on the push address the room server gave at
     * login and the room overlay appears.
     */
    @Override
    public void onStateChanged(int shareChannel, boolean localShare) {
        tryStartLive();
    }

    public void tryStartLive() {
        if (liveFragment == null) return;
        if (liveDialog != null) {
            liveDialog.dismissAllowingStateLoss();
            liveDialog = null;
        }
        BaseSocket.getInstance().getStarLiveInfo(User.get().getIdx());
        liveFragment.startPlay(User.get().getLiveUrl());
        if (mainDialog == null) addMainDialog();
    }

    /**
     * The start screen was left, or the camera or microphone was refused: the room closes.
     */
    @Override
    public void onRefresh() {
        if (getActivity() != null) getActivity().finish();
    }

    public void showBeautyDialog() {
        if (liveDialog != null) liveDialog.hideBeautyGroup();
        BeautyFragment beauty = new BeautyFragment();
        beauty.setCallback(liveFragment);
        if (liveDialog != null) beauty.addDismissListener(liveDialog); // the start screen shows its share group again
        beauty.showDialog(getParentFragmentManager());
    }

    public void handleTopLayerDismiss() {
        if (mainDialog != null && mainDialog.getView() != null) {
            View overlay = mainDialog.getView();
            overlay.setVisibility(overlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void onAnchorChanged(Anchor anchor) {
        if (videoFragment != null) videoFragment.setAnchor(anchor);
        if (mainDialog != null) mainDialog.updateRoomInfo();
    }

    public void addChatMessage(Chat chat) {
        if (roomViewModel.addChat(chat) && mainDialog != null && mainDialog.getTopLayerFragment() != null) {
            mainDialog.getTopLayerFragment().onSeatUpdate(5, chat);
        }
    }

    /**
     * Room messages of the live room: a PK starts (20613) or ends (20618), the anchor's live ends
     * (20015); the users in the room (20004), its anchors (20016) and public chat lines (20007) go to the room; every message reaches the overlay.
     */
    public void onRoomMessage(EventRoomMessage event) {
        Object content = event.getMsgContent();
        switch (event.getMsgType()) {
            case 20613:
                if (roomViewModel.isLive() && content instanceof PkInvite) startPk((PkInvite) content);
                break;
            case 20618:
                onPkEnded(20618, content);
                break;
            case 20015:
                if (content instanceof LeaveInfo && roomViewModel.isLive()) showEnd((LeaveInfo) content);
                break;
            case 20004: // the users in the room on entering: the room keeps them (the chat input finds its anchor there), the user's own role (led) among them
                if (content instanceof List) {
                    roomViewModel.getRoomUserList();
                    roomViewModel.initRoomUserList((List<RoomUser>) content);
                }
                break;
            case 20016: // the room's anchors on air, with their star level (the room menu offers stickers by it)
                if (content instanceof List) roomViewModel.addAnchor((List<RoomUser>) content);
                break;
            case 20007: // a public chat line joins the room's public messages, with its sender's name and levels as the room knows them
                if (content instanceof Chat && getActivity() instanceof BaseRoomActivity) {
                    Chat chat = (Chat) content;
                    RoomUser from = roomViewModel.findRoomUserById(chat.getFromUserIdx());
                    if (from != null) {
                        chat.setFromUserName(from.getNickname());
                        chat.setFromLevel(from.getLevel());
                        chat.setFromGrandLevel(from.getGrandLevel());
                        chat.setPotential(from.getPotential());
                        chat.setStarLevel(from.getStarLevel());
                        chat.setIsNewUser(from.getIsNewUser());
                    }
                    ((BaseRoomActivity) getActivity()).addPublicChat(chat);
                }
                break;
            default:
                break;
        }
        if (mainDialog != null) mainDialog.onRoomEvent(event.getMsgType(), content);
    }

    private void startPk(PkInvite invite) {
        if (pkLiveFragment != null) return;
        pkLiveFragment = PkLiveFragment.newInstance(invite, User.get().getIdx());
        getParentFragmentManager().beginTransaction()
                .add(binding.flPk.getId(), pkLiveFragment, PkLiveFragment.class.getSimpleName()).commit();
    }

    public void onPkEnded(int type, Object content) {
        if (pkLiveFragment == null) return;
        pkLiveFragment.resetPkState();
        getParentFragmentManager().beginTransaction().remove(pkLiveFragment).commitAllowingStateLoss();
        pkLiveFragment = null;
        if (liveFragment != null) liveFragment.resumePreview();
    }

    /**
     * Ends the room: the stream stops, then the end page shows, or the screen closes.
     */
    public void closeRoom(boolean showClosePage) {
        if (liveFragment != null) liveFragment.stopLive();
        if (videoFragment != null) videoFragment.stopStream(false);
        if (!showClosePage) {
            if (getActivity() != null) getActivity().finish();
            return;
        }
        showEnd(null);
    }

    private void showEnd(@Nullable LeaveInfo leaveInfo) {
        if (endFragment != null) return;
        endFragment = roomViewModel.isLive()
                ? EndLiveFragment.newInstance(roomViewModel, leaveInfo)
                : WatchEndFragment.newInstance(roomViewModel.getRoomUserList(), roomViewModel.getWatchAnchorId(),
                roomViewModel.getAnchor().getPlatform());
        getParentFragmentManager().beginTransaction()
                .add(binding.flEnd.getId(), endFragment, endFragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment != this && fragment.isAdded()) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseRoom event) {
        closeRoom(event.isClose());
    }

    /**
     * Leaving the room: an anchor who is live sees the end page, anyone else leaves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventExitRoom event) {
        closeRoom(roomViewModel.isLive() && isLiveRunning());
    }

    /**
     * The viewer's CDN line changed: the player moves to the new stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCdnInfo info) {
        if (videoFragment == null || info.getUserIdx() != roomViewModel.getWatchAnchorId()) return;
        Anchor anchor = roomViewModel.getAnchor();
        anchor.setFlv(info.getRtmpUrl());
        videoFragment.setAnchor(anchor);
    }

    /**
     * The room server moved the anchor's push to another node.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecvAlterRtmpInfo info) {
        if (liveFragment != null) liveFragment.startStream(info.getPushNode());
    }

    /**
     * A super manager looks up this anchor's push: the stream address is sent back.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(AnchorSendPushInfo info) {
        if (liveFragment == null) return;
        BaseSocket.getInstance().sendRTMPInfo(info.getSuperIdx(), new Gson().toJson(RTMPDeliver.streamUrl).getBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountBind event) {
        if (mainDialog != null) mainDialog.updateRoomInfo();
    }

    /**
     * A share of the live room succeeded: the room server counts it.
     */
    @Subscribe
    public void onEvent(EventShare event) {
        if (event.isSuccess()) BaseSocket.getInstance().shareLiveSuccess(roomViewModel.getWatchAnchorId());
    }

    /**
     * The anchor's live controls: the camera (272) and the microphone (273).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLive event) {
        if (liveFragment == null) return;
        if (event.getAction() == EventLive.SWITCH_CAMERA) {
            liveFragment.switchCamera();
        } else if (event.getAction() == EventLive.SWITCH_AUDIO) {
            muted = !muted;
            liveFragment.setMuted(muted);
        }
    }

    /**
     * The anchor chose a sticker background or edited its text (both stored first): the overlay's sticker shows them and tells the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerEvent(StickerEvent event) {
        if (mainDialog != null && mainDialog.getTopLayerFragment() != null) {
            mainDialog.getTopLayerFragment().showSticker(false);
        }
    }
}
