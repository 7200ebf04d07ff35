/*
 * Shows room pictures for selection, each cell with a thumbnail, a selector mark and an audit
 * badge. A cell with no smallimgURL hides all three. Clicks use the position and listener set on
 * the binding, and the listener comes from BaseAdapter's onItemClickListener.
 */
package com.zalveren.miaolive.ui.adapter

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemPictureSelectBinding
import com.zalveren.miaolive.model.RoomPictureInfo
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.setVisible

class RoomPicturesAdapter(data: List<RoomPictureInfo>?) :
    BaseAdapter<RoomPictureInfo?, ItemPictureSelectBinding>(data, R.layout.item_picture_select) {
    override fun bindItem(binding: ItemPictureSelectBinding, info: RoomPictureInfo?, position: Int) {
        val auditStatus: Int? = info?.auditStatus
        val hasPicture = CommonUtils.isNotEmpty(info?.smallimgURL)
        binding.icPic.apply {
            if (hasPicture) {
                setVisible(this, true)
                setImage(info?.smallimgURL)
            } else {
                setVisible(this, false)
            }
        }
        binding.ivPicSelector.isSelected = info?.selected?: false
        setVisible(binding.ivPicSelector, info?.editModel?: false)
        // This check runs after the editModel one, so an empty cell never shows a selector, even
        // in edit mode.
        if (!CommonUtils.isNotEmpty(info?.smallimgURL)) {
            setVisible(binding.ivPicSelector, false)
        }
        // Status 1 hides the badge; any other value, null included, shows it when there is a
        // picture.
        val isChecked = info?.auditStatus == 1
        setVisible(binding.viewStateBg, CommonUtils.isNotEmpty(info?.smallimgURL) && !isChecked)
        setVisible(binding.tvState, CommonUtils.isNotEmpty(info?.smallimgURL) && !isChecked)
        // Other statuses give empty text, so status 3 shows the badge background with no label.
        val text = when (auditStatus) {
            0 -> {
                "审核中"
            }
            2 -> {
                "审核失败"
            }
            else -> {
                ""
            }
        }
        binding.tvState.text = text
        binding.position = position
        binding.listener = onItemClickListener
    }
}
