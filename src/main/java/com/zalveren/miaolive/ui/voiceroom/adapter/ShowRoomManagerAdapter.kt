/*
 * Fills item_room_manager rows with each room admin's photo and a role label taken from the
 * admin's numeric lead level. The isRoomVoiceFive flag only changes the label for level 100.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemRoomManagerBinding
import com.zalveren.miaolive.model.ChatRoomFollowInfo

class ShowRoomManagerAdapter(data: List<ChatRoomFollowInfo.RoomAdminBean>, private var isRoomVoiceFive: Boolean) :
        BaseAdapter<ChatRoomFollowInfo.RoomAdminBean, ItemRoomManagerBinding>(data, R.layout.item_room_manager) {

    /**
     * Only 50, 60, 90 and 100 have labels; any other level gives an empty string. For example,
     * lead 100 gives "主播" when isRoomVoiceFive is true and "室主" when it is false.
     */
    fun getLeadName(lead: Int): String {
        return when (lead) {
            50 -> "管理员"
            60 -> "场控"
            90 -> "副室主"
            100 -> if (isRoomVoiceFive) "主播" else "室主"
            else -> ""
        }
    }

    override fun onBindItem(binding: ItemRoomManagerBinding, bean: ChatRoomFollowInfo.RoomAdminBean?, position: Int) {
        binding.headImage.setImage(bean?.photo)
        // A null bean leaves the text null instead of calling getLeadName.
        binding.nameText.text = bean?.let { getLeadName(it.lead) }
    }
}
