/*
 * Shows a list of drawable resource ids, each passed directly to setImageResource for its row.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemStickerTemplateBinding;

import java.util.List;

public class StickerTemplateAdapter extends BaseAdapter<Integer, ItemStickerTemplateBinding> {


    public StickerTemplateAdapter(List<Integer> list) {
        super(list, R.layout.item_sticker_template);
    }

    @Override
    protected void bindItem(@NonNull ItemStickerTemplateBinding binding, Integer resId, int position) {
         // A null id fails here when it is unboxed to int.
         binding.stickerImage.setImageResource(resId);
    }
}
