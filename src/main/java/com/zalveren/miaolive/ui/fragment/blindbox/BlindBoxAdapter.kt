/*
 * Binds each gift of a blind box into a list row, showing the gift icon and its price with a 12 dp
 * coin icon to the left of the price.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import androidx.core.content.ContextCompat
import com.hudong.qianmeng.R
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemBlindBoxGiftBinding
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.util.DeviceUtils

class BlindBoxAdapter(data: List<Gift>?) :
    BaseAdapter<Gift, ItemBlindBoxGiftBinding>(data, R.layout.item_blind_box_gift) {


    override fun bindItem(binding: ItemBlindBoxGiftBinding, item: Gift?, position: Int) {
        binding.run {
            ivGift.setImage(item?.icon)
            val imgCoin = ContextCompat.getDrawable(AppHolder.getInstance(), R.drawable.coin)
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // here; with empty bounds the coin would not appear.
            imgCoin?.setBounds(0, 0, DeviceUtils.dp2px(12f), DeviceUtils.dp2px(12f))
            tvPrice.setCompoundDrawables(imgCoin, null, null, null)
            item?.let { tvPrice.text = it.price.toString() }
        }
    }
}
