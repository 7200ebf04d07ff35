/*
 * Pages through a fixed list of fragments with matching titles. Position n shows fragments[n]
 * under titles[n], so titles needs at least as many entries as fragments, and only the current
 * page is resumed.
 */
package com.zalveren.miaolive.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.ui.fragment.BaseFragment

class HomePageAdapter(fm: FragmentManager, private val fragments: List<BaseFragment>, private val titles: List<String>) : FragmentStatePagerAdapter(fm,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
