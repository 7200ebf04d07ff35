/*
 * Binds each SelectorInfo to the bottom-selector text row and shows only its content string, while
 * BaseAdapter handles the list and the inflation.
 */
package com.zalveren.miaolive.ui.adapter

import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemBottomSelectTextBinding
import com.zalveren.miaolive.model.SelectorInfo

class BottomSelectorAdapter(list: List<SelectorInfo>) : BaseAdapter<SelectorInfo, ItemBottomSelectTextBinding>(
    list,
    R.layout.item_bottom_select_text
) {
    override fun bindItem(binding: ItemBottomSelectTextBinding, item: SelectorInfo, position: Int) {
        binding.text.text = item.content
    }


}
