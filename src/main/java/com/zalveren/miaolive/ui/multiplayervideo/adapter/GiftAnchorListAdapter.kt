/*
 * Binds the row for one seat that can receive gifts. The avatar is always loaded. A user found in
 * GiftRecipientManager's current users gets a gold border and the selected background, and any
 * other non-null user gets a transparent border and the alternate background. The label shows the
 * host string for nIndex 0, and otherwise the seat number followed by 麦.
 */
package com.zalveren.miaolive.ui.multiplayervideo.adapter

import android.graphics.Color
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemGiftAnchorBinding
import com.zalveren.miaolive.manager.GiftRecipientManager
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo

class GiftAnchorListAdapter(data: List<VideoChatSeatInfo>?) :
    BaseAdapter<VideoChatSeatInfo, ItemGiftAnchorBinding>(data, R.layout.item_gift_anchor) {
    override fun bindItem(binding: ItemGiftAnchorBinding, item: VideoChatSeatInfo?, position: Int) {
        item?.user?.photo?.let {
             binding.anchorHead.setImage(it)
        }
        
        // The result is null when the item or its user is null. In that case neither styling
        // branch runs and the recycled row keeps its previous border and background.
        val onLine = item?.user?.let { GiftRecipientManager.getInstance().currentUsers.contains(it) }
        if (onLine==true){
            binding.anchorHead.setBorderColor(Color.parseColor("#FFC703"))
            binding.type.setBackgroundResource(R.drawable.shape_gift_anchor_bg)
        }else if (onLine==false){
            binding.anchorHead.setBorderColor(Color.parseColor("#00000000"))
            binding.type.setBackgroundResource(R.drawable.shape_gift_anchor_bg2)
        }
        
        // The root is tagged with the user idx so that other code can look up a recipient's row by
        // user, and with null when there is no user.
        binding.root.tag = if (item != null && item.user != null) item.user.idx else null
        
        val isHouseHolder = item?.user != null && item.user.nIndex == 0
        if (isHouseHolder){
            binding.type.text = binding.root.resources.getString(R.string.chat_room_host)
        }else{
            // A null item or user gives the text "null麦", because string templates print null.
            binding.type.text = "${item?.user?.nIndex}麦"
        }
    }
}
