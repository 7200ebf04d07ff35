/*
 * Pages a ViewPager through a fixed list of prebuilt view groups. The pager asks for the count,
 * adds a page's view to its container when that position comes into range, and removes that same
 * view when it leaves. Pages are matched to views by identity.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {

    private List<? extends ViewGroup> views;

    public EmojiViewPagerAdapter(List<? extends ViewGroup> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so matching by reference is all the pager
        // needs to tie a key to its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
