/*
 * Host contract supplying a fragment container id, a FragmentManager, and control over title text
 * and visibility.
 */
package com.zalveren.kid.view

import androidx.fragment.app.FragmentManager

/**
 * **描述:**    处理Fragment管理的接口类
 */
interface KidFragmentHost {
    val kidFragmentLayout: Int
    val kidFragmentManager: FragmentManager
    fun titleChange(title: String?)
    fun showTitle(show: Boolean)
}
