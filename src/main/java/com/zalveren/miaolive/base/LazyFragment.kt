/*
 * Fragment base that calls lazyLoad on the first onResume only. isFirstLoad can be read from
 * outside but set only here.
 */
package com.zalveren.miaolive.base

import com.app.ui.fragment.BaseFragment

/**
 * 功能：首次可见（onResume）时才加载数据的Fragment
 */
abstract class LazyFragment : BaseFragment() {

    var isFirstLoad: Boolean = true
        private set

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            lazyLoad()
            isFirstLoad = false
        }
    }

    abstract fun lazyLoad()
}
