/*
 * Supplies lottery pages to a ViewPager from two parallel lists, giving one fragment per page with
 * its title at the same index.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.ui.fragment.BaseFragment;

import java.util.List;

public class DrawLotteryAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public DrawLotteryAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so titles needs an entry for every
        // fragment index.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance instead of creating one, and the state pager
        // adapter may request the same index again after destroying its page.
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
