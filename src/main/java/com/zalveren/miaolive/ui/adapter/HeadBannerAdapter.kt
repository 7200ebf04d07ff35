/*
 * Feeds a banner view with user photos. The banner library inflates item_banner_head for each page
 * and passes the holder to bindData, which binds the item view and loads the photo URL into
 * photoView.
 */
package com.zalveren.miaolive.ui.adapter

import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.ItemBannerHeadBinding
import com.zalveren.miaolive.model.UserPhoto
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HeadBannerAdapter : BaseBannerAdapter<UserPhoto>() {

    override fun bindData(holder: BaseViewHolder<UserPhoto>, data: UserPhoto, position: Int, pageSize: Int) {
        val binding: ItemBannerHeadBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.let {
            it.photoView?.setImage(data.photo)
        }

    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_banner_head
    }

}
