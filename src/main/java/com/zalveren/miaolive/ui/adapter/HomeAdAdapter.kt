/*
 * Shows home ad photos in a banner. Every page uses layout_ad_item, and bindData binds the
 * recycled item view and loads the AdListphoto photo URL into its ad image; HomeBannerAdapter uses
 * the same layout with AdInfo.
 */
package com.zalveren.miaolive.ui.adapter

import androidx.databinding.DataBindingUtil
import com.tg.base.model.AdListphoto
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.LayoutAdItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeAdAdapter : BaseBannerAdapter<AdListphoto>() {
    override fun bindData(holder: BaseViewHolder<AdListphoto>, data: AdListphoto, position: Int, pageSize: Int) {
        val binding: LayoutAdItemBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            binding.adImage?.setImage(data.photo)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_ad_item

    }
}
