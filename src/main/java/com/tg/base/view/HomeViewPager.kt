/*
 * A ViewPager that switches pages with no animation when given only an item index. Its canScroll
 * reports a BannerViewPager child as unable to scroll, so this pager may take drags that start
 * over the banner.
 */
package com.tg.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zhpan.bannerview.BannerViewPager

/**
 * tablayout+viewpager点击一级外项目滑动
 */
class HomeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(
    context,
    attrs
) {
    /**
     * A one-argument call always jumps straight to the page, never animating.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun canScroll(
        v: View?,
        checkV: Boolean,
        dx: Int,
        x: Int,
        y: Int
    ): Boolean {
        return if (v is BannerViewPager<*>) {
            false
        } else super.canScroll(v, checkV, dx, x, y)
    }
}
