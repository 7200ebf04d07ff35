/*
 * Renders each gift of a blind box preview as a grid cell with an icon, a price label, a result
 * count badge and an animation state.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hudong.qianmeng.R
import com.tg.base.view.PhotoView
import com.zalveren.miaolive.model.BlindBoxNewPreViewData
import com.zalveren.miaolive.util.setVisible

class BlindBoxNewAdapter : BaseQuickAdapter<BlindBoxNewPreViewData.GiftBean, BaseViewHolder>(R.layout.item_blind_box_gift_new) {
    override fun convert(holder: BaseViewHolder, blindBoxGift: BlindBoxNewPreViewData.GiftBean) {
        val ivImageSmall = holder.getView<PhotoView>(R.id.iv_image_small)
        val ivImage = holder.getView<PhotoView>(R.id.iv_image)
        val ivResultAnimCircle = holder.getView<ImageView>(R.id.iv_result_anim_circle)
        // Both image views get the same icon, so the later visibility swap can show either one
        // without loading it again.
        ivImage.setImage(blindBoxGift.icon)
        ivImageSmall.setImage(blindBoxGift.icon)

        blindBoxGift.price?.let {
            // A price whose text is "0" leaves the label empty; otherwise 50, for example, becomes
            // "50币". A null price leaves the label untouched.
            holder.getView<TextView>(R.id.iv_name).text = if ("0" == it.toString()) "" else "${it}币"
        }

        // The badge and the count appear together only when resultCount is positive; for example,
        // 3 shows "x3".
        holder.getView<View>(R.id.iv_result_bg).setVisible(blindBoxGift.resultCount > 0)
        holder.getView<TextView>(R.id.tv_result_count).text = if (blindBoxGift.resultCount > 0) "x" + blindBoxGift.resultCount else ""


        // The animated cell hides the large image with INVISIBLE so it still reserves its space,
        // and shows the small image and the circle instead. Other cells reverse this and remove
        // the small image with GONE.
        if (blindBoxGift.isAnimPosition) {
            ivImage.visibility = View.INVISIBLE
            ivImageSmall.visibility = View.VISIBLE
            ivResultAnimCircle.visibility = View.VISIBLE
        } else {
            ivImage.visibility = View.VISIBLE
            ivImageSmall.visibility = View.GONE
            ivResultAnimCircle.visibility = View.INVISIBLE
        }
    }
}
