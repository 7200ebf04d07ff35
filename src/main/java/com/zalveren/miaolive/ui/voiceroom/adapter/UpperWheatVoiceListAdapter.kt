/*
 * Fills each room-user row with an avatar and nickname. It exposes the row position and the
 * adapter's click listener as binding variables for the layout. It shows two extra buttons when
 * the current user is a voice manager. Rows are striped by alternating background colours.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.hudong.qianmeng.R
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemUpperWheatVoiceBinding
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User

class UpperWheatVoiceListAdapter(data: List<RoomUser>?) :
        BaseAdapter<RoomUser, ItemUpperWheatVoiceBinding>(data, R.layout.item_upper_wheat_voice) {

    override fun onBindItem(binding: ItemUpperWheatVoiceBinding, user: RoomUser?, position: Int) {
        binding.avatar.setImage(user?.photo)
        binding.nameText.text = user?.nickname

        // position and listener go to the layout so its views can report which row was clicked.
        binding.position = position
        binding.listener = onItemClickListener

        // Only the manager case is set here; for other users the buttons keep the visibility they
        // already have.
        if (User.get().isManagerVoice) {
            binding.button1.visibility = View.VISIBLE
            binding.button2.visibility = View.VISIBLE
        }

        // Even positions (0, 2, 4…) get color_F1F1F1 and odd positions get white.
        if (position % 2 == 0) {
            binding.root.setBackgroundColor(ContextCompat.getColor(AppHolder.getInstance(), R.color.color_F1F1F1))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(AppHolder.getInstance(), zalveren.com.zm.R.color.white))
        }
    }
}
