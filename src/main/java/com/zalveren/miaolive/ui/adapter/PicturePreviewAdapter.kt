/*
 * Backs a picture preview banner over RoomPictureInfo items, with each page using
 * item_picture_preview. bindData accepts a null holder or item: a null holder skips binding, and a
 * null item passes a null URL to setImage.
 */
package com.zalveren.miaolive.ui.adapter

import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.ItemPicturePreviewBinding
import com.zalveren.miaolive.model.RoomPictureInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PicturePreviewAdapter : BaseBannerAdapter<RoomPictureInfo>() {
    override fun bindData(holder: BaseViewHolder<RoomPictureInfo>?, info: RoomPictureInfo?, position: Int, pageSize: Int) {
        holder?.let {
            val binding: ItemPicturePreviewBinding? = DataBindingUtil.bind(holder.itemView)
            binding?.let { it.photo?.setImage(info?.imgURL) }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_picture_preview
    }

}
