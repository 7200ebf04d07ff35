/*
 * Configures a BannerViewPager to auto-play a list of ad banners with a dot indicator tied to the
 * activity lifecycle, and sends each page click either to a tourist bind dialog or to the shared
 * banner click handler.
 */
package com.zalveren.miaolive.ui.banner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.model.AdInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.HomeBannerAdapter;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.util.BannerClickHandler;
import com.zalveren.miaolive.util.CommonUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class BannerSetup {
    /**
     * The builder chain must end with create, which hands listBanner to the pager; the click
     * listener indexes the caller's list directly by the clicked position.
     */
    public static void setUpBanner(List<AdInfo> listBanner, BannerViewPager bannerViewPager, FragmentActivity activity) {
        bannerViewPager.setAutoPlay(true).setScrollDuration(800)
                .setLifecycleRegistry(activity.getLifecycle())
                .setPageStyle(0)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(activity.getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(activity.getResources().getDimensionPixelOffset(R.dimen.dp_4), activity.getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderColor(ContextCompat.getColor(activity, R.color.white_50), ContextCompat.getColor(activity, R.color.white_90))
                .setOrientation(0)
                .setInterval(5000)
                .setAdapter(new HomeBannerAdapter())
                .setOnPageClickListener((v, position) -> {
                    // Clicks are ignored unless CommonUtils reports the list as non-empty.
                    if (CommonUtils.isNotEmptyList(listBanner)) {
                        // Tourist accounts get the bind dialog instead of the banner action.
                        if (User.get().isTourist()) {
                            TouristBindDialogFragment.show(activity);
                        } else {
                            BannerClickHandler.handleBannerClick(activity, listBanner.get(position), position);
                        }
                    }
                })
                .create(listBanner);
    }
}
