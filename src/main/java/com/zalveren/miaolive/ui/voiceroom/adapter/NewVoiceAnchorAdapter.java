/*
 * Shows anchor rooms in a diffing list, with each row binding a cover image, room name and a charm
 * figure formatted with the stored context. The diff treats rows with the same user index as one
 * entry and redraws them only when equals reports a change.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseDiffAdapter;
import com.zalveren.miaolive.databinding.ItemVoiceAnchorListNewBinding;
import com.zalveren.miaolive.model.VoiceAnchorItem;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.List;

public class NewVoiceAnchorAdapter extends BaseDiffAdapter<VoiceAnchorItem, ItemVoiceAnchorListNewBinding> {

    private final Context context;

    public NewVoiceAnchorAdapter(List<VoiceAnchorItem> voiceItems, Context context) {
        super(voiceItems, R.layout.item_voice_anchor_list_new);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull ItemVoiceAnchorListNewBinding binding, VoiceAnchorItem item, int i) {
        binding.ivCover.setImage(item.getBigPic());
        binding.tvRoomName.setText(item.getRoomName());
        binding.tvCharm.setText(NumberFormatUtil.formatCharm(context, item.getCharmValue()));
    }

    @Override
    public boolean isSameItem(@NonNull VoiceAnchorItem oldItem, @NonNull VoiceAnchorItem newItem) {
        // Rows with matching user indexes count as one entry even if their room name or charm
        // changed; hasSameContents then decides whether that entry is rebound.
        return oldItem.getUseridx() == newItem.getUseridx();
    }

    @Override
    public boolean hasSameContents(@NonNull VoiceAnchorItem oldItem, @NonNull VoiceAnchorItem newItem) {
        return oldItem.equals(newItem);
    }
}
