/*
 * Binds anchor list rows in a diffing list: avatar, name, location text, an optional lucky-index
 * badge, the room name marked selected, an animated online icon, a level view and a formatted
 * charm value. Rows with the same user index are one entry and are rebound when equals differs.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseDiffAdapter;
import com.zalveren.miaolive.databinding.ItemVoiceAnchorListBinding;
import com.zalveren.miaolive.model.VoiceAnchorItem;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.List;

public class VoiceAnchorAdapter extends BaseDiffAdapter<VoiceAnchorItem, ItemVoiceAnchorListBinding> {

    /**
     * Passed to formatCharm for each row's charm value.
     */
    private Context context;

    @Override
    protected void bindItem(@NonNull ItemVoiceAnchorListBinding binding, VoiceAnchorItem item, int position) {
        binding.ivAvatar.setImage(item.getBigPic());
        binding.tvName.setText(item.getMyName());
        binding.tvGps.setText(item.getGps());
        // The badge shows only when the lucky index is positive, and its text is the lucky index.
        binding.tvLuckyId.setVisibility(item.getLuckyidx() > 0 ? View.VISIBLE : View.GONE);
        binding.tvLuckyId.setText(String.valueOf(item.getLuckyidx()));
        binding.tvRoomName.setText(item.getRoomName());
        // A TextView ellipsized as a marquee scrolls only while selected, and this is set again on
        // every bind.
        binding.tvRoomName.setSelected(true);
        binding.ivOnline.setWebpAnim(R.drawable.icon_voice_room_online);
        binding.levelView.initLevelRes(item.getLevel(), item.getGrade());
        binding.tvCharm.setText(NumberFormatUtil.formatCharm(context, item.getCharmValue()));
    }

    @Override
    public boolean isSameItem(@NonNull VoiceAnchorItem oldItem, @NonNull VoiceAnchorItem newItem) {
        // Identity is the user index only. Two rows with that index stay one entry even if name,
        // room or charm changed; hasSameContents then decides whether the row is rebound.
        return oldItem.getUseridx() == newItem.getUseridx();
    }

    @Override
    public boolean hasSameContents(@NonNull VoiceAnchorItem oldItem, @NonNull VoiceAnchorItem newItem) {
        return oldItem.equals(newItem);
    }

    public VoiceAnchorAdapter(List<VoiceAnchorItem> voiceItems, Context context) {
        super(voiceItems, R.layout.item_voice_anchor_list);
        this.context = context;
    }
}
