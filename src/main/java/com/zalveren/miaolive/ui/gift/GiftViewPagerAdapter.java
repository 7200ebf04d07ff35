/*
 * Each page is a view built beforehand and kept in the list, so the pager only attaches and
 * detaches it and the page keeps its state across swipes. Because the page view is also the key
 * object returned by instantiateItem, isViewFromObject compares by identity.
 */
package com.zalveren.miaolive.ui.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tg.base.model.HomeTab;

import java.util.List;

/**
 * Pages of the gift panel, one prepared view per page; with tabs, each page is titled by the tab
 * of the same index.
 */
public class GiftViewPagerAdapter extends PagerAdapter {

    private final List<ViewGroup> views;
    private final List<HomeTab> tabs;

    public GiftViewPagerAdapter(List<ViewGroup> views, List<HomeTab> tabs) {
        this.views = views;
        this.tabs = tabs;
    }

    public List<ViewGroup> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = views.get(position);
        // A view that is still attached to another parent must be removed from it first, because
        // addView rejects a child that already has a parent.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the tab list, or any position when there are no tabs, get no
        // title.
        return tabs != null && position < tabs.size() ? tabs.get(position).getTabName() : null;
    }
}
