/*
 * Fills a card-style picture list in which each row binds only the item's imgURL into ivPic, and a
 * null item passes a null URL to setImage.
 */
package com.zalveren.miaolive.ui.adapter

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemPictureCardBinding
import com.zalveren.miaolive.model.RoomPictureInfo

class RoomCardPicturesAdapter(data: List<RoomPictureInfo>?) :
    BaseAdapter<RoomPictureInfo?, ItemPictureCardBinding>(data, R.layout.item_picture_card) {

    override fun bindItem(binding: ItemPictureCardBinding, info: RoomPictureInfo?, position: Int) {
        binding.ivPic.setImage(info?.imgURL)
    }
}
