/*
 * A non-cancelable splash dialog that shows a banner of ads passed in as arguments and closes
 * itself after a countdown drawn on a RoundProgressBar. The countdown is a Runnable on a Handler:
 * progress starts at 100 and drops by one every 50 ms, so an uninterrupted run lasts about five
 * seconds. onResume starts or resumes it and onPause removes it, so the timer freezes while the
 * screen is paused. Tapping skip, reaching zero, and tapping an ad with a link or room all end in
 * dismissSplash, which stops the timer first.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.model.AdInfo;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.adapter.HomeBannerAdapter;
import com.zalveren.miaolive.ui.view.RoundProgressBar;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class SplashAdDF extends BaseDialogFragment {

    /**
     * Created on the first onResume; once it exists, later resumes wait 50 ms instead of ticking
     * at once.
     */
    private Handler handler;
    private RoundProgressBar progressBar;
    private List<AdInfo> adList;
    private BannerViewPager bannerPager;

    /**
     * Pending ticks are removed before dismissing so the runnable cannot fire on a closed dialog
     * and dismiss again.
     */
    private void dismissSplash() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
        dismiss();
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Starting from 100, the hundredth tick reaches 0 and ends the splash; any other value
            // reposts the task.
            progressBar.setProgress(progressBar.getProgress() - 1);
            if (progressBar.getProgress() == 0) {
                dismissSplash();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    public static SplashAdDF newInstance(ArrayList<AdInfo> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("splash_ad_list", list);
        SplashAdDF fragment = new SplashAdDF();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page click listener is cleared first so only one tap is handled. An ad with neither a
     * link nor a room id is still reported, but the splash stays open and later taps do nothing.
     */
    private void onBannerItemClicked(int position) {
        if (requireActivity() == null) {
            return;
        }
        if (bannerPager != null) {
            bannerPager.setOnPageClickListener(null);
        }
        AdInfo ad = adList.get(position);
        if (ad == null) {
            return;
        }
        PromoStatsReporter.reportOpenApp(ad.getId(), ad.getLink(), ad.getImageUrl());
        if (CommonUtils.isNotEmpty(ad.getLink()) || ad.getRoomId() != 0) {
            ((AppHolder) getActivity().getApplication()).setAd(ad);
            dismissSplash();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed below, this keeps Back and outside touches from
        // closing the splash.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.ActivityDialog_SplashDialog) {
            @Override
            public void onBackPressed() {
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
            // The first resume ticks immediately; later ones wait one interval.
            handler.post(countdownTask);
        } else {
            handler.postDelayed(countdownTask, 50);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bannerPager = view.findViewById(R.id.splash_ad);
        Bundle bundle = getArguments();
        if (bundle != null) {
            adList = bundle.getParcelableArrayList("splash_ad_list");
            // The banner is set up only when the list has items: autoplay off, indicator hidden,
            // and each page tap going to onBannerItemClicked.
            if (CommonUtils.isNotEmptyList(adList)) {
                bannerPager.setAutoPlay(false)
                        .setLifecycleRegistry(getLifecycle())
                        .setPageStyle(0)
                        .setIndicatorVisibility(View.GONE)
                        .setOrientation(0)
                        .setAdapter(new HomeBannerAdapter())
                        .setOnPageClickListener((itemView, position) -> onBannerItemClicked(position))
                        .create(adList);
            }
            //如果只有一张图就不滑动了
            if (adList.size() == 1) {
                bannerPager.setUserInputEnabled(false);
            }
        }
        progressBar = view.findViewById(R.id.timerTick);
        // Max and start value are both 100, which together with the 50 ms step sets the countdown
        // length.
        progressBar.setMax(100);
        progressBar.setProgress(100);
        view.findViewById(R.id.skip_layout).setOnClickListener(v -> {
            // Logs the skip as an analytics event before closing.
            MobclickAgent.onEvent(getActivity(),"startup_skip_click");
            dismissSplash();
        });
    }
}
