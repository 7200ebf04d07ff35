/*
 * Lists room themes with one selected row. selectedPosition decides which row gets the selected
 * switch image and shows themeIcon. setSelectedPosition redraws the whole list, while
 * setSelectedPositionSilently only stores the index and waits for a later bind. Null entries are
 * skipped, so their views keep whatever they showed before.
 */
package com.zalveren.miaolive.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.tg.base.view.ImageLoader
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemThemeSelectorBinding
import com.zalveren.miaolive.model.VrRoomThemeBean

class RoomThemeSelectorAdapter(data: List<VrRoomThemeBean>?) : BaseAdapter<VrRoomThemeBean?, ItemThemeSelectorBinding>(data, R.layout.item_theme_selector) {
    /**
     * -1 matches no row, so nothing starts selected.
     */
    private var selectedPosition: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedPositionSilently(position: Int) {
        selectedPosition = position
    }

    override fun bindItem(binding: ItemThemeSelectorBinding, bean: VrRoomThemeBean?, position: Int) {
        bean?.run {
            binding.apply {
                switchIcon.setBackgroundResource(
                    if (selectedPosition == position) R.mipmap.iv_room_theme_select else R.mipmap.iv_room_theme_unselect
                )
                themeIcon.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
                // The theme image loads on every row, whether or not it is selected.
                ImageLoader.loadDefault(imageUrl, selectedIcon)
                roomThemeText.text = themeName
                this.position = position
                listener = onItemClickListener
            }
        }
    }
}
