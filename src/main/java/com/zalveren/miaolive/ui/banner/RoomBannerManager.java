/*
 * Loads the room's ad list from the server, turns each room activity into an ad item and shows the
 * items in an auto-playing banner pager inflated from a view stub. requestBanners starts the
 * network call. Its result reaches showBanners on the main thread, which fills adList, builds the
 * pager and wires clicks to onBannerClick. A click is reported to analytics and then opens the ad
 * link, either in a dialog or in a web activity with a login token appended. bannerLayout exists
 * only after a result has been shown, so setBannerVisible does nothing before then.
 */
package com.zalveren.miaolive.ui.banner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.tg.base.model.PageList;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.model.RoomActive;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.HomeBannerAdapter;
import com.zalveren.miaolive.ui.fragment.TouristBindDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebMagicBoxDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomBannerManager {

    private final ViewStub bannerStub;
    private final RoomViewModel viewModel;
    private final FragmentActivity activity;
    /**
     * Sets the banner layout's visibility when it is first shown; setBannerVisible can change it
     * later.
     */
    private final boolean hideBanner;
    private BannerViewPager bannerPager;
    private RelativeLayout bannerLayout = null;
    /**
     * Created on the first result and cleared on each later one. The click listener reads it by
     * position, so it must stay in step with the data given to the pager.
     */
    private List<AdInfo> adList;

    public RoomBannerManager(ViewStub bannerStub, RoomViewModel viewModel, FragmentActivity activity, boolean hideBanner) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.hideBanner = hideBanner;
        this.bannerStub = bannerStub;
    }

    private void showBanners(PageList<RoomActive> activePageList) {
        if (adList == null) {
            adList = new ArrayList<>();
        }
        adList.clear();
        // Each RoomActive becomes one AdInfo, in list order, so pager position n maps to adList
        // index n.
        addAdInfos(activePageList.getList());

        // With no stub the layout stays null and the method returns below, after filling only
        // adList.
        if (bannerStub != null) {
            bannerLayout = (RelativeLayout) bannerStub.inflate();
        }
        if (bannerLayout == null) return;
        bannerPager = bannerLayout.findViewById(R.id.web_first_viewpager);
        IndicatorView indicatorView = bannerLayout.findViewById(R.id.indicator_view);
        bannerLayout.setVisibility(hideBanner ? View.GONE : View.VISIBLE);

        if (CommonUtils.isNotEmptyList(adList)) {

            // Room type 2 uses the smaller indicator sizes (dp_2 gap, dp_3x slider) and other
            // types use dp_4 and dp_5. The slider gets the same width in its normal and checked
            // states.
            int sliderGap = viewModel.roomType == 2 ? R.dimen.dp_2 : R.dimen.dp_4;
            int sliderWidth = viewModel.roomType == 2 ? R.dimen.dp_3x : R.dimen.dp_5;
            // Pages scroll over 800 ms and advance every 3000 ms, and auto-play follows the
            // activity lifecycle.
            bannerPager.setAutoPlay(true)
                    .setScrollDuration(800)
                    .setLifecycleRegistry(activity.getLifecycle())
                    .setIndicatorSliderGap(activity.getResources().getDimensionPixelOffset(sliderGap))
                    .setIndicatorSliderWidth(activity.getResources().getDimensionPixelOffset(sliderWidth)
                            , activity.getResources().getDimensionPixelOffset(sliderWidth))
                    .setIndicatorSliderColor(ContextCompat.getColor(activity, R.color.white_50), ContextCompat.getColor(activity, R.color.white_90))
                    .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                    .setInterval(3000)
                    .setIndicatorView(indicatorView)
                    .setAdapter(new HomeBannerAdapter())
                    .setOnPageClickListener((clickedView, position) -> onBannerClick(adList.get(position)))
                    .create(adList);
            bannerPager.setVisibility(View.VISIBLE);
        } else {
            // With no ads, looping is turned off and stopped before the pager is hidden, so
            // auto-play does not run on a hidden pager.
            bannerPager.setCanLoop(false);
            bannerPager.stopLoop();
            bannerPager.setVisibility(View.GONE);
        }
    }

    private void addAdInfos(List<RoomActive> list) {
        for (RoomActive roomActive : list) {
            AdInfo adInfo = roomActive.reverseAdInfo(roomActive);
            adList.add(adInfo);
        }
    }

    private void onBannerClick(AdInfo adInfo) {
        String url = adInfo.getLink();
        User user = User.get();
        // Analytics and promo stats are sent before the anchor and tourist checks, so each click
        // is counted even when it then opens nothing.
        MobclickAgent.onEvent(activity, "room_activity_click");
        PromoStatsReporter.reportInRoomAd(adInfo.getId(), user.getIdx(), url);
        AnalyticsEvents.trackClickCornerBanner(adInfo.getId());
        Anchor tempAnchor = viewModel.getAnchor();
        if (tempAnchor == null) return;
        // Tourist accounts get the bind dialog instead of the web page.
        if (User.get().isTourist()) {
            TouristBindDialogFragment.show(activity);
            return;
        }

        // Link L becomes L + "?token=" + the login token. The room and server ids travel as string
        // extras.
        String token = "?token=" + WebNavigator.buildLoginToken();
        Bundle data = new Bundle();
        data.putString("web_room_id", String.valueOf(tempAnchor.getRoomId()));
        data.putString("web_server_id", String.valueOf(tempAnchor.getServerId()));
        data.putString("web_url", url + token);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_type", "web_active");
        intent.putExtras(data);

        // Type 1 opens the bare link in a web dialog, without the token or room extras; any other
        // type starts WebActivity with the intent built above.
        if (adInfo.getType() == 1) {
            WebMagicBoxDialogFragment.newInstance(adInfo.getLink()).show(activity.getSupportFragmentManager());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Needs viewModel.getAnchor() to be non-null. Responses with size zero are filtered out, so
     * showBanners runs only for non-empty results, on the main thread. RxLife ties the
     * subscription to the activity lifecycle.
     */
    public void requestBanners() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/mxlv/roomAd"))
                .add("roomid", viewModel.getAnchor().getRoomId())
                .add("useridx", User.get().getIdx())
                .add("anchoridx", 0)
                .asResponsePageList(RoomActive.class)
                .filter(list -> list.size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(activity))
                .subscribe(this::showBanners);
    }

    /**
     * Before a result has been shown there is no layout, and the call is ignored.
     */
    public void setBannerVisible(boolean visible) {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
