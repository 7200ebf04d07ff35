/*
 * Binds each Gift in the multi-select grid to its item layout, showing only the gift's hotIcon in
 * the image view; a null gift passes a null image.
 */
package com.zalveren.miaolive.ui.gift

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemMultiSelectGiftBinding
import com.zalveren.miaolive.model.Gift

class GiftMultiSelectAdapter(data: List<Gift>) :
    BaseAdapter<Gift, ItemMultiSelectGiftBinding>(
        data,
        R.layout.item_multi_select_gift
    ) {
    override fun bindItem(binding: ItemMultiSelectGiftBinding, data: Gift?, position: Int) {
        binding.ivGift.setImage(data?.hotIcon)
    }
}
