/*
 * Binds a user row with avatar, nickname, position and the shared click listener.
 */
package com.zalveren.miaolive.ui.multiplayervideo.adapter

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemUpperWheatBinding
import com.zalveren.miaolive.model.RoomUser

class UpperWheatListAdapter(data: List<RoomUser>?) :
    BaseAdapter<RoomUser, ItemUpperWheatBinding>(data, R.layout.item_upper_wheat) {
    override fun bindItem(binding: ItemUpperWheatBinding, item: RoomUser?, position: Int) {
        binding.avatar.setImage(item?.photo)
        binding.nameText.text = item?.nickname
        // Position and listener are passed to the layout binding, which connects row clicks to
        // onItemClickListener.
        binding.position = position
        binding.listener = onItemClickListener
    }

}
