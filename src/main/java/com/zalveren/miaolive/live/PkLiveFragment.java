/*
 * Runs the RTC side of one PK broadcast. When the local join succeeds, the anchor id is recorded,
 * the mixed layout is pushed and the RTMP push is added; each remote broadcaster who joins extends
 * the layout. Engine callbacks hop to the UI thread before touching pkUserIds. A remote user
 * leaving with a non-zero reason ends the PK over the socket and notifies the parent
 * LiveBroadcastFragment. resetPkState stops the push and clears the shared PK flags.
 */
package com.zalveren.miaolive.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;

import io.agora.rtc.live.LiveTranscoding;

/**
 * pk直播界面
 */
public class PkLiveFragment extends PkLiveBaseFragment {

    private int anchorUid = 0;
    private PkInvite pkInvite;
    private LiveTranscoding transcodingConfig;

    /**
     * Reports the PK end for the peer side: the major anchor names the invite's target user and
     * room, the other anchor names the sender's. pkInvite must already be read in onViewCreated.
     */
    private void sendEndPk() {
        boolean isMajor = AppHolder.getInstance().isMajorAnchor();
        BaseSocket.getInstance().endPk(User.get().getIdx(),
                isMajor ? pkInvite.getnToUserIdx() : pkInvite.getnFromUserIdx(), isMajor ? pkInvite.getnToRoomId() : pkInvite.getnFromRoomId(),
                2, pkInvite.getOrderId());
    }

    public static PkLiveFragment newInstance(PkInvite pkInvite, int userId) {
        PkLiveFragment fragment = new PkLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", pkInvite.getPkChannelId());
        bundle.putInt("uid", userId);
        bundle.putSerializable("pkInvite", pkInvite);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRemoteAudioStarted(int uid) {
    }

    /**
     * The true flag makes Agora push the mixed stream described by the LiveTranscoding config.
     */
    private void addPublishUrl() {
        getRtcEngine().addPublishStreamUrl(RTMPDeliver.publishUrl, true);
    }

    private void removePublishUrl() {
        getRtcEngine().removePublishStreamUrl(RTMPDeliver.publishUrl);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // The local anchor fills one of the two slots, so only one remote broadcaster is
            // admitted and later joins are ignored.
            if (pkUserIds.size() < 2) {
                pkUserIds.add(uid);
                updateTranscoding();
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // Reason 0 is ignored entirely. Any other reason shows which anchor left, and only a
            // tracked id ends the PK.
            if (reason == 0) return;
            ToastUtils.showResToast(anchorUid == uid ? R.string.self_anchor_exit_pk :R.string.other_anchor_exit_pk);
            if (pkUserIds.contains(uid)) {
                sendEndPk();
                // The Integer cast selects remove(Object), so the id itself is removed, not the
                // element at that index.
                pkUserIds.remove((Integer) uid);
                LiveBroadcastFragment fragment = (LiveBroadcastFragment) getParentFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
                fragment.onPkEnded(20618, null);
            }
        });
    }

    public void resetPkState() {
        // 停止旁路转码
        removePublishUrl();
        pkUserIds.clear();
        AppHolder.getInstance().setPK(false);
        AppHolder.getInstance().setClickPkRandomJoin(false);
        AppHolder.getInstance().setAnchorRoomIsPK(false);
        AppHolder.getInstance().setMajorAnchor(false);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // anchorUid is set first because updateTranscoding uses it as the host tile. The push
            // starts only after that first layout is applied.
            anchorUid = uid;
            pkUserIds.add(uid);
            updateTranscoding();
            addPublishUrl();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pkRoot.setBackgroundResource(R.drawable.pk_bg);
        if (getArguments() != null) {
            pkInvite = (PkInvite) getArguments().getSerializable("pkInvite");
        }
    }

    /**
     * The config is created once and reused. Each call rebuilds the tiles from pkUserIds and sets
     * userCount to their number; an anchor plus one remote gives 2.
     */
    public void updateTranscoding() {
        if (transcodingConfig == null) {
            transcodingConfig = createTranscoding();
        }
        if (transcodingConfig != null) {
            transcodingConfig.setUsers(buildTranscodingUsers(anchorUid, pkUserIds));
            transcodingConfig.userCount = this.pkUserIds.size();
            getRtcEngine().setLiveTranscoding(transcodingConfig);
        }
    }

    /**
     * This user's mic changed in the PK: the PK channel sends or stops this user's audio.
     */
    public void updateVoiceState(int state, boolean canSpeak) {
        // Audio is sent only when canSpeak is true and state is 1; state 1 with canSpeak false
        // mutes it.
        getRtcEngine().muteLocalAudioStream(!(canSpeak && state == 1));
    }
}
