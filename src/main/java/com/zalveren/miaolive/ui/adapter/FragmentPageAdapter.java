/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with page
 * titles given at construction and optional tab title and subtitle lists set later. The page count
 * and each page come straight from the fragment list, so the page title list needs at least as
 * many entries as there are fragments. Tab titles and subtitles are only returned to callers and
 * do not affect paging.
 */
package com.zalveren.miaolive.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> tabTitles;
    private List<String> pageTitles;
    private List<String> tabSubtitles;
    private boolean refreshOnChange = false;

    /**
     * Wraps the array in a fixed-size list view and passes it on to the main constructor.
     */
    public FragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        this(fm, fragments, Arrays.asList(titles));
    }

    /**
     * Returns an empty string until setTabTitles has been called; after that, position must lie
     * inside the given list.
     */
    public String getTabTitle(int position) {
        return tabTitles == null ? "" : tabTitles.get(position);
    }

    public String getTabSubtitle(int position) {
        return tabSubtitles == null ? "" : tabSubtitles.get(position);
    }

    public boolean isRefreshOnChange() {
        return refreshOnChange;
    }

    public void setTabTitles(List<String> tabTitles) {
        this.tabTitles = tabTitles;
    }

    public void setRefreshOnChange(boolean refresh) {
        refreshOnChange = refresh;
    }

    public void setTabSubtitles(List<String> tabSubtitles) {
        this.tabSubtitles = tabSubtitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    public FragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    /**
     * Reporting POSITION_NONE for every object makes each notifyDataSetChanged drop and recreate
     * all pages, so swapped fragments are picked up.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
