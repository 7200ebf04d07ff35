package com.zalveren.miaolive.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.FragmentEndLiveNewBinding;
import com.zalveren.miaolive.model.LeaveInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.ArrayList;

import net.qiujuer.genius.graphics.Blur;

/**
 * Shows the summary screen after a live room ends. newInstance packs the room's anchor list and
 * the leave info into the arguments. onCreate unpacks them and finds the ended anchor's photo by
 * matching idx to the leave info's anchor id. onViewCreated fills the stats, shows the stay option
 * when any anchor is still online and draws a blurred copy of the anchor photo as the background.
 * Button taps are throttled and passed to the EndListener.
 */
public class EndLiveFragment extends EndFragment {

    private FragmentEndLiveNewBinding binding;
    private ArrayList<RoomUser> roomUsers;
    private LeaveInfo leaveInfo;
    private String anchorPhoto;

    public static EndLiveFragment newInstance(BaseRoom baseRoom, LeaveInfo leaveInfo) {
        EndLiveFragment endLiveFragment = new EndLiveFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("room", baseRoom.getAnchorList());
        args.putSerializable("leaveinfo", leaveInfo);
        endLiveFragment.setArguments(args);
        return endLiveFragment;
    }

    public void onClick(View v) {
        // Fast repeated taps are dropped so the listener is not called twice for one action.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        switch (v.getId()) {
            case R.id.bt_end_room:
                if (listener != null) {
                    listener.onEndRoom();
                }
                break;

            case R.id.bt_stay_room:
                if (listener == null) {
                    return;
                }
                RoomUser roomUser = null;
                // Picks the first anchor still online; roomUsers comes from the arguments and must
                // not be null here.
                for (RoomUser user : roomUsers) {
                    if (user.getOnline() != 0) {
                        roomUser = user;
                        break;
                    }
                }
                // When every anchor is offline, choosing to stay ends the room instead and
                // explains why with a toast.
                if (roomUser == null) {
                    listener.onEndRoom();
                    ToastUtils.showResToast(R.string.all_anchor_off);
                    return;
                }
                listener.onStayRoom(roomUser);
                break;
            case R.id.upgrade_anchor:
                if (listener != null) {
                    listener.onUpgradeAnchor();
                }
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomUsers = getArguments().getParcelableArrayList("room");
            leaveInfo = (LeaveInfo) getArguments().getSerializable("leaveinfo");

            // With several matches the last one wins; the photo stays null when leaveInfo is
            // missing or no idx matches.
            for (RoomUser roomUser : roomUsers) {
                if (roomUser != null && leaveInfo != null && roomUser.getIdx() == leaveInfo.getAnchorId()) {
                    anchorPhoto = roomUser.getPhoto();
                }
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_end_live_new, container, false);
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        if (leaveInfo != null) {
            binding.userCountText.setText(String.valueOf(leaveInfo.getUserCount()));

            binding.crashCountText.setText(String.valueOf(leaveInfo.getCrashCount()));
            binding.giftCountText.setText(String.valueOf(leaveInfo.getGiftCount()));

            // Seconds are split into minutes and seconds, so 125 shows as "02" and "05"; minutes
            // are not capped, so 100 or more print with three digits.
            int totalSeconds = leaveInfo.getLiveTime();
            int safeSec = leaveInfo.getValidTime();
            binding.liveTimeText.setText(getString(R.string.live_total_time,
                    formatTwoDigits(totalSeconds / 60),
                    formatTwoDigits(totalSeconds % 60)
            ));
            binding.validTimeText.setText(getString(R.string.live_total_time,
                    formatTwoDigits(safeSec / 60),
                    formatTwoDigits(safeSec % 60)
            ));
        }

        // The stay option appears when at least one anchor is online, the same test onClick uses.
        for (RoomUser roomUser : roomUsers) {
            if (roomUser.getOnline() != 0) {
                binding.stayRoomView.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Returning here also skips the upgrade-anchor check at the end of this method.
        if (TextUtils.isEmpty(anchorPhoto)) {
            return;
        }

        int screenWidth = DeviceUtils.getScreenWidth(requireActivity());
        int screenHeight = DeviceUtils.getScreenHeight(requireActivity());
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequest = Glide.with(this)
                .asBitmap();
        bitmapRequest.load(anchorPhoto);
        // The bitmap is scaled to fit within the screen size, keeping its aspect ratio, before it
        // is blurred.
        bitmapRequest.apply(RequestOptions.overrideOf(screenWidth, screenHeight).centerInside())
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Blurs the loaded bitmap with radius 50, then sets that same bitmap on
                        // the background view.
                        Blur.onStackBlur(resource, 50);
                        if (binding.backgroundImage != null) {
                            binding.backgroundImage.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }


                });

        // The upgrade prompt is shown only to users without an electronic signature.
        if (!User.get().getStarAnchor().isElectronicSigned()) {
            binding.upgradeAnchorView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pads values below 10 with one leading zero, so 7 becomes "07" and 42 stays "42".
     */
    private String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }


}
