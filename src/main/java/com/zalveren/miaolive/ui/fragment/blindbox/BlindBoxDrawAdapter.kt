/*
 * Binds each drawn blind box result into a row that shows its count as "X" plus num, for example
 * "X5", and the icon of the matching gift found through GiftManager by giftId.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemBlindBoxDrawGiftBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.BlindBoxInfo

class BlindBoxDrawAdapter(data: List<BlindBoxInfo>?) :
    BaseAdapter<BlindBoxInfo, ItemBlindBoxDrawGiftBinding>(data, R.layout.item_blind_box_draw_gift) {

    override fun bindItem(binding: ItemBlindBoxDrawGiftBinding, item: BlindBoxInfo?, position: Int) {
        binding.textView.text = "X${item?.num}"
        item?.run {
            // When GiftManager has no blind box gift for this id, setImage receives a null icon.
            binding.photoView
                .setImage(GiftManager.getInstance().getBlindBoxGift(giftId)?.icon)
        }
    }
}
