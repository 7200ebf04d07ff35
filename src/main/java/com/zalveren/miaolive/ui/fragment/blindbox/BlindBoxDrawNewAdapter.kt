/*
 * Binds each drawn blind box gift to a cell that shows its icon, its name and an "xN" count. Icons
 * are looked up by gift id through GiftManager, first among blind box gifts and then among lucky
 * blind box gifts.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.annotation.SuppressLint
import android.view.View
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemBlindBoxDrawGiftNewBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.BlindBoxInfo

class BlindBoxDrawNewAdapter(blindBoxDrawGiftList: List<BlindBoxInfo>?) :
    BaseAdapter<BlindBoxInfo, ItemBlindBoxDrawGiftNewBinding>(blindBoxDrawGiftList, R.layout.item_blind_box_draw_gift_new) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        binding: ItemBlindBoxDrawGiftNewBinding, blindBoxDrawGift: BlindBoxInfo?, position: Int
    ) {
        if (blindBoxDrawGift != null) {
            // The count is visible only for positive amounts. For a null item only the count is
            // hidden, and the image and name keep whatever they showed before.
            binding.textView.visibility = if (blindBoxDrawGift.num > 0) View.VISIBLE else View.GONE
            binding.textView.text = "x" + blindBoxDrawGift.num
        } else {
            binding.textView.visibility = View.GONE
        }

        if (blindBoxDrawGift != null) {
            val giftId = blindBoxDrawGift.giftId
            // The lucky box lookup is tried only when the first lookup yields no icon. The name
            // comes from the first lookup alone.
            var icon = GiftManager.getInstance().getBlindBoxGift(giftId)?.icon
            if (icon == null) {
                icon = GiftManager.getInstance().getLuckyBlindBoxGift(giftId)?.icon
            }
            binding.photoView.setImage(icon)
            binding.subTextView.text = GiftManager.getInstance().getBlindBoxGift(giftId)?.name
        }
    }
}
