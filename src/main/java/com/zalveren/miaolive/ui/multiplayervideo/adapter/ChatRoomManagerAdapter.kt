/*
 * Binds a chat-room manager row, showing "IDX:" followed by the user idx, the nickname and the
 * avatar, and passes the click listener and position to the layout binding so that row clicks
 * reach onItemClickListener.
 */
package com.zalveren.miaolive.ui.multiplayervideo.adapter

import android.annotation.SuppressLint
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemChatRoomManagerBinding
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomManagerInfo

class ChatRoomManagerAdapter(data: List<ChatRoomManagerInfo>?) :
    BaseAdapter<ChatRoomManagerInfo, ItemChatRoomManagerBinding>(
        data,
        R.layout.item_chat_room_manager
    ) {
    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: ItemChatRoomManagerBinding,
        item: ChatRoomManagerInfo?,
        position: Int
    ) {
        binding.idText.text = "IDX:" +item?.useridx
        binding.nameText.text = item?.nickName
        binding.avatar.setImage(item?.photo)
        // The position travels with the listener, so the click handler can tell which manager row
        // was tapped.
        binding.l = onItemClickListener
        binding.pos = position
    }
}
