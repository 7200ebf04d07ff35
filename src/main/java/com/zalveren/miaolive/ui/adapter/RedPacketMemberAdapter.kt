/*
 * Lists the members who grabbed a red packet, with each one's formatted total, avatar, and name
 * shortened by NumberFormatUtil.ellipsize with limit 5. markTopLuck flags one member with isHeat,
 * and bindItem turns that flag into the visible heat icon. markTopLuck changes no views itself, so
 * only rows bound afterwards show the mark.
 */
package com.zalveren.miaolive.ui.adapter

import android.content.Context
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemRedPacketMemberBinding
import com.zalveren.miaolive.model.RedPacketLuck
import com.zalveren.miaolive.util.NumberFormatUtil
import com.zalveren.miaolive.util.setVisible

class RedPacketMemberAdapter(private val context: Context?, datas: List<RedPacketLuck.MemberLuck>?) :
    BaseAdapter<RedPacketLuck.MemberLuck?, ItemRedPacketMemberBinding>(datas, R.layout.item_red_packet_member) {
    private val members: List<RedPacketLuck.MemberLuck>? = datas

    // Once every packet is grabbed, mark the first member with the highest total
    fun markTopLuck(grabNumber: Int) {
        // A list shorter or longer than grabNumber leaves every flag unchanged.
        if (members == null || grabNumber != members.size) {
            return
        }
        var topLuck = members.firstOrNull()
        // The strict less-than keeps the earlier member on a tie, so totals 5, 8, 8 mark the
        // second member.
        for (next in members) {
            val current = topLuck
            if (current != null && current.total < next.total) {
                topLuck = next
            }
        }
        topLuck?.apply {
            isHeat = true
        }
    }

    override fun bindItem(binding: ItemRedPacketMemberBinding, luck: RedPacketLuck.MemberLuck?, position: Int) {
        luck?.let {
            val time = NumberFormatUtil.formatNumber(context, it.total)
            binding.nameText.text = NumberFormatUtil.ellipsize(it.myname, 5)
            binding.numberText.text = time
            binding.headImage.setImage(it.smallpic)
            binding.ivMemberHeat.setVisible(it.isHeat)
        }
    }
}
