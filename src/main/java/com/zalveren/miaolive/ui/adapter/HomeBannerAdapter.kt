/*
 * Banner adapter for AdInfo entries. Each page inflates the same layout_ad_item as HomeAdAdapter,
 * and bindData binds that view to load imageUrl into the ad image, with the banner library driving
 * both calls.
 */
package com.zalveren.miaolive.ui.adapter

import androidx.databinding.DataBindingUtil
import com.tg.base.model.AdInfo
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.LayoutAdItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter : BaseBannerAdapter<AdInfo>() {
    override fun bindData(holder: BaseViewHolder<AdInfo>, data: AdInfo, position: Int, pageSize: Int) {
        val binding: LayoutAdItemBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            binding.adImage?.setImage(data.imageUrl)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_ad_item
    }
}
