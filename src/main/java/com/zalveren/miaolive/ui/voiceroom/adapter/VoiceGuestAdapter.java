/*
 * Binds the guest seats of a voice room. Each adapter position maps to a real seat index, and that
 * index drives the avatar size, the spacing, the lock state and the talking indicator. When a
 * click listener has been set, a tap on the seat or boss icon reports the seat with its real
 * index. The listener must be set before rows bind, or those rows get no tap handling.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.app.ui.adapter.ItemClickListener;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.RvGuestLayoutBinding;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.view.VoiceTalkView;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class VoiceGuestAdapter extends BaseAdapter<VideoChatSeatInfo, RvGuestLayoutBinding> {

    private ItemClickListener<VideoChatSeatInfo> itemClickListener;

    public VoiceGuestAdapter(List<VideoChatSeatInfo> items) {
        super(items, R.layout.rv_guest_layout);
    }

    @Override
    protected void bindItem(@NonNull RvGuestLayoutBinding binding, VideoChatSeatInfo item, int position) {
        // Layout, lock state and clicks all use the index the seat info derives from this
        // position, not the raw position.
        int realIndex = item.getRealIndex(position);
        applySeatLayout(binding.talkView, realIndex, item);
        binding.talkView.setLockSeat(item, realIndex);
        // The talking flag can show only for an unlocked seat with audio on and talk enabled, and
        // then only when isTalking is 1. Every other case clears it, so a recycled row never keeps
        // a stale indicator.
        if (!item.getUser().isLock() && item.getUser().isAudioOn() && item.getUser().isTalk()) {
            binding.talkView.setTalking(item.isTalking() == 1);
        } else {
            binding.talkView.setTalking(false);
        }

        if (itemClickListener == null) {
            return;
        }

        View ivSeat = binding.talkView.findViewById(R.id.iv_seat);
        View ivBoss = binding.talkView.findViewById(R.id.iv_boss);
        // Only one icon gets the listener: the seat icon if it is visible, otherwise the boss icon
        // if that one is visible.
        if (ivSeat != null && ivSeat.getVisibility() == View.VISIBLE) {
            ivSeat.setOnClickListener(view -> itemClickListener.onItemClick(null, view, item, realIndex));
        } else if (ivBoss != null && ivBoss.getVisibility() == View.VISIBLE) {
            ivBoss.setOnClickListener(view -> itemClickListener.onItemClick(null, view, item, realIndex));
        }
    }

    private void applySeatLayout(VoiceTalkView view, int realIndex, VideoChatSeatInfo info) {

        // Seat 0 is drawn at 50dp, and every other seat at 43dp together with its own index.
        if (realIndex == 0) {
            view.setSeatParam(DeviceUtils.dpToPx(50.0F), DeviceUtils.dpToPx(50.0F), 0);
        } else {
            view.setSeatParam(DeviceUtils.dpToPx(43.0F), DeviceUtils.dpToPx(43.0F), realIndex);
        }

        // The extra 100dp side padding applies only in five-seat mode: seat 2 is padded on the
        // left and seat 3 on the right.
        if (!info.getVoiceFive()) {
            return;
        }

        if (realIndex == 2) {
            view.setPadding(DeviceUtils.dpToPx(100.0F), 0, 0, 0);
        } else if (realIndex == 3) {
            view.setPadding(0, 0, DeviceUtils.dpToPx(100.0F), 0);
        }
    }


    public void setItemClickListener(ItemClickListener<VideoChatSeatInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
