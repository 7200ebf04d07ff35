/*
 * Feeds a ViewPager2 from a list of fragment instances that setFragments replaces as a whole. Item
 * ids are the fragments' hash codes. Together with containsItem, these let FragmentStateAdapter
 * tell which pages survive a replacement and drop the rest.
 */
package com.zalveren.miaolive.ui.view.viewpager2banner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages that are fragments, one per page in the given order.
 */
public class BannerFragmentStatePager extends FragmentStateAdapter {

    /**
     * A private copy, so later changes to the list passed to setFragments do not reach the pager.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    public BannerFragmentStatePager(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the held instance itself, not a new fragment, so each instance backs at most one
        // page.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Overriding the id requires containsItem to agree with it. Otherwise the adapter would
        // keep or discard the wrong saved pages after setFragments.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current list, true only for the hash of a fragment still present.
        for (BaseFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
