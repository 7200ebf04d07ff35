package com.zalveren.miaolive.ui.voiceroom.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.EmojiListItemBinding;
import com.zalveren.miaolive.model.EmojiBean;

import java.util.List;

/**
 * Shows one page of emojis from the shared list; pageIndex selects the 15-item slice this adapter
 * reports as its count.
 */
public class EmojiAdapter extends BaseAdapter<EmojiBean, EmojiListItemBinding> {
    private int pageIndex;

    public EmojiAdapter(List<EmojiBean> items, int pageIndex) {
        super(items, R.layout.emoji_list_item);
        this.pageIndex = pageIndex;
    }

    @Override
    protected void bindItem(@NonNull EmojiListItemBinding binding, EmojiBean item, int position) {
        binding.ivEmoji.setImage(item.getPic());
        binding.tvName.setText(item.getName());
        binding.executePendingBindings();
    }

    @Override
    public EmojiBean getItem(int position) {
        // Positions count from the start of this page, so bound rows and taps both get this
        // page's slice.
        return super.getItem(pageIndex * 15 + position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // each page shows at most 15 emojis
        return Math.min(items.size() - pageIndex * 15, 15);
    }
}
