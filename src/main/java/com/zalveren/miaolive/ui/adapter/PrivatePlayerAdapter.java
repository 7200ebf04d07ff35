/*
 * Binds room members into item_drawer rows showing an avatar, a name, and online and audio badges,
 * with the host in a different color. A tap on the avatar first checks the network and a click
 * throttle. It then decides from the current user's led value, whether the room is live, and
 * whether the tapped user is the current user, online or the host. The result is a live-start
 * confirmation, an InviteMoreDialogFragment opened with a numeric type code, a toast, or a direct
 * mic callback. Actions chosen in the invite dialog are relayed to the OnInviteListener and
 * OnMicClickListener set through the setters. hostIdx can be replaced later, which redraws the
 * rows.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemDrawerBinding;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.view.InviteMoreDialogFragment;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * play list adapter.
 */
public class PrivatePlayerAdapter extends BaseAdapter<RoomUser, ItemDrawerBinding> {

    /**
     * A single map reused for each analytics event; its one key is overwritten on every mic tap.
     */
    private HashMap<String, String> eventParams = new HashMap<>();
    private int avatarSize;
    /**
     * Held weakly, so getActivity can return null once the activity is gone.
     */
    private WeakReference<FragmentActivity> activityRef;
    private int hostIdx;
    private OnMicClickListener micListener = null;
    private OnInviteListener inviteListener = null;
    private Room room;

    public PrivatePlayerAdapter(FragmentActivity activity, List<RoomUser> list, int hostIdx, Room room) {
        super(list, R.layout.item_drawer);
        this.activityRef = new WeakReference<>(activity);
        this.hostIdx = hostIdx;
        // The avatar decode size: 60dp converted to pixels.
        this.avatarSize = DeviceUtils.dp2px(60.0F);
        this.room = room;
    }

    private FragmentActivity getActivity() {
        return activityRef.get();
    }

    /**
     * Returns true when there is no network, after showing a toast, so true means the tap should
     * stop.
     */
    private boolean checkNetwork() {
        boolean isNetError = !NetworkUtils.isNetworkAvailable(getActivity());
        if (isNetError) {
            ToastUtils.showResToast(R.string.network_error);
        }
        return isNetError;
    }

    /**
     * On the positive button, finds LiveBroadcastFragment by its simple class name tag and calls
     * tryStartLive. Any other button does nothing.
     */
    private void showLiveConfirm() {
        AlertDialogFragment liveDialog = AlertDialogFragment.newInstanceWithMessage(getActivity().getString(R.string.is_confirm_live));
        liveDialog.setClickListener((dialog, which) -> {
            if (which != DialogInterface.BUTTON_POSITIVE) return;
            LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
            liveBroadcastFragment.tryStartLive();
        });
        liveDialog.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Relays dialog actions to this adapter's listeners. A listener that is unset is skipped.
     */
    private void bindInviteListener(InviteMoreDialogFragment fragment) {
        fragment.setOnUserActionListener(new InviteMoreDialogFragment.OnUserActionListener() {

            @Override
            public void onInvite(RoomUser user) {
                if (inviteListener != null) {
                    inviteListener.onInvite(user);
                }

            }

            @Override
            public void onMicClick(RoomUser user) {
                if (micListener != null) {
                    micListener.onMicClick(user);
                }
            }
        });
    }

    /**
     * The dialog receives the tapped user, the type code and the anchor's room id as arguments.
     * Its listener is attached right after show is called.
     */
    private void showInviteDialog(RoomUser user, int behavier) {
        InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("peport_dialog_roomuser", user);
        bundle.putInt("peport_dialog_type", behavier);
        bundle.putInt("peport_dialog_userid", room.getAnchor().getRoomId());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getSupportFragmentManager(), InviteMoreDialogFragment.class.getSimpleName());
        bindInviteListener(dialogFragment);
    }

    @Override
    protected void bindItem(@NonNull ItemDrawerBinding holder, RoomUser data, int position) {
        // Each bind starts with a white 1dp border, which is recolored only for online users.
        holder.playerHead.setImage(data.getPhoto(), avatarSize, avatarSize);
        holder.micName.setText(data.getNickname());
        holder.playerHead.setBorderColor(ContextCompat.getColor(getActivity(), zalveren.com.zm.R.color.white));
        holder.playerHead.setBorderWidth(DeviceUtils.dp2px(1.0F));
        // Online users get the online badge and an audio badge that follows isAudioOn. The host's
        // badge and border are pink (#f17373); everyone else's are yellow (#dacb1f).
        if (data.getOnline() != 0) {
            holder.onlineState.setVisibility(View.VISIBLE);

            if (data.isAudioOn()){
                holder.audioState.setVisibility(View.VISIBLE);
            }else {
                holder.audioState.setVisibility(View.GONE);
            }

            if (data.getIdx() == hostIdx) {
                holder.onlineState.setBackgroundResource(R.drawable.bg_live_pink);
                holder.playerHead.setBorderColor(Color.parseColor("#f17373"));
            } else {
                holder.onlineState.setBackgroundResource(R.drawable.bg_live_yellow);
                holder.playerHead.setBorderColor(Color.parseColor("#dacb1f"));
            }
        } else {
            holder.onlineState.setVisibility(View.GONE);
        }
        holder.playerHead.setOnClickListener(v -> {
            // The network check comes first, so an offline tap shows its toast even during
            // throttling. Rapid repeat taps are dropped.
            if (checkNetwork() || ClickThrottle.isFastClickDefault()) {
                return;
            }
            boolean live = room.isLive();
            int priority = data.getLed();
            // Three branches depend on the current user's led: 100; 60, when the tapped user's led
            // is not 100; and everything else. In the first branch, a tapped user with led 50
            // selects an alternate code. For example, in a live room, an online non-host user with
            // led 50 gives 58 instead of 26.
            boolean isRoomClosed = User.get().getLed() == 100;
            if (isRoomClosed) {
                // Live: the current user gives 2, an online non-host gives 58 or 26, and an
                // offline user or the host gives 44 or 12.
                if (live) {
                    if (data.getIdx() == User.get().getIdx()) {
                        showInviteDialog(data, 2);
                    } else if (data.getOnline() != 0 && data.getIdx() != hostIdx) {
                        showInviteDialog(data, priority == 50 ? 58 : 26);
                    } else {
                        showInviteDialog(data, priority == 50 ? 44 : 12);
                    }
                } else {
                    // Not live: the current user gets the live confirmation, an online user gives
                    // 59 or 27, and an offline user gives 44 or 12.
                    if (data.getIdx() == User.get().getIdx()) {
                        showLiveConfirm();
                    } else if (data.getOnline() != 0) {
                        showInviteDialog(data, priority == 50 ? 59 : 27);
                    } else {
                        showInviteDialog(data, priority == 50 ? 44 : 12);
                    }
                }
            } else if (User.get().getLed() == 60 && data.getLed() != 100) {
                // There are no led-50 variants here. Live: the current user, when not the host,
                // gives 2; an online non-host gives 26; any other tap does nothing.
                if (live) {
                    if (data.getIdx() == User.get().getIdx() && data.getIdx() != hostIdx) {
                        showInviteDialog(data, 2);
                    } else if (data.getOnline() != 0 && data.getIdx() != hostIdx) {
                        showInviteDialog(data, 26);
                    }
                } else {
                    // Not live: the current user gets the confirmation, an online user gives 27,
                    // and an offline user gets nothing.
                    if (data.getIdx() == User.get().getIdx()) {
                        showLiveConfirm();
                    } else if (data.getOnline() != 0) {
                        showInviteDialog(data, 27);
                    }
                }
            } else {
                // Live: tapping another user who is offline or is the host shows the no-live
                // toast; any other tap does nothing.
                if (live) {
                    if (data.getIdx() != User.get().getIdx()) {
                        if (data.getOnline() == 0 || data.getIdx() == hostIdx) {
                            ToastUtils.showResToast(R.string.no_live);
                        }
                    }
                } else {
                    // Not live: the current user gets the confirmation, an online non-host is sent
                    // straight to the mic listener, the online host gets nothing, and an offline
                    // user gets the toast.
                    if (data.getIdx() == User.get().getIdx()) {
                        showLiveConfirm();
                    } else if (data.getOnline() != 0) {
                        if (data.getIdx() != hostIdx) {
                            // The analytics event is logged before the mic callback runs.
                            eventParams.put("room_micOrder_click", "onMic");
                            MobclickAgent.onEvent(getActivity(), "room_micOrder_click", eventParams);
                            micListener.onMicClick(data);
                        }

                    } else {
                        ToastUtils.showResToast(R.string.no_live);
                    }
                }
            }
        });
    }

    public void setMicListener(OnMicClickListener micListener) {
        this.micListener = micListener;
    }

    public void setInviteListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    /**
     * Always redraws. refreshHostIdx lets the caller update the host without redrawing.
     */
    public void setHostIdx(int hostIdx) {
        refreshHostIdx(hostIdx, true);
    }

    public void refreshHostIdx(int hostIdx, boolean notifyChange) {
        this.hostIdx = hostIdx;
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    public interface OnInviteListener {
        void onInvite(RoomUser user);
    }

    public interface OnMicClickListener {
        void onMicClick(RoomUser user);
    }

}
