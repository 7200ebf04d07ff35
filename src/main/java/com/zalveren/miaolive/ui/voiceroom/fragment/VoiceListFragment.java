/*
 * Shows the voice-room list page: a tab pager of child fragments and four ranking shortcuts whose
 * images and links come from the party rank configs. Work starts only when the lazy base calls
 * lazyLoad. That call builds the tabs and then watches connectivity, fetching the configs each
 * time the connection reports true. The fetched list is stored and shared with onClick, which
 * opens a web page for the tapped shortcut by its slot: 0 rich, 1 anchor, 2 voice, 3 fans.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.VoiceListFragmentBinding;
import com.zalveren.miaolive.model.RankPartyConfig;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.HomePageAdapter;
import com.zalveren.miaolive.util.AppPackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceListFragment extends LazyFragment implements View.OnClickListener {

    private VoiceListFragmentBinding binding;
    /**
     * The list starts empty, so taps before the first fetch find no config and do nothing. Each
     * successful fetch replaces it whole.
     */
    private List<RankPartyConfig> rankConfigs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.voice_list_fragment, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void lazyLoad() {
        setupTabs();

        // The observer is tied to this fragment's lifecycle. Every true value starts a new fetch,
        // so a reconnect refreshes both the images and the links.
        AppHolder.getInstance().getConnectionLiveData().observe(this, connected -> {
            if (connected) {
                loadRankImages();
            }
        });
    }

    private void setupTabs() {
        List<BaseFragment> mainFragments = new ArrayList<>();
        mainFragments.add(new VoiceAnchorListFragment());

        List<String> mainTitles = new ArrayList<>();
        mainTitles.add(getString(R.string.voice_anchor));

        // For overseas or related packages, the fragments and titles are reversed together so each
        // title stays with its fragment. With a single tab the order does not change.
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            Collections.reverse(mainFragments);
            Collections.reverse(mainTitles);
        }

        HomePageAdapter homePage = new HomePageAdapter(getChildFragmentManager(), mainFragments, mainTitles);
        binding.viewPager.setAdapter(homePage);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.initTabBg(mainFragments.size(), 0);
    }

    private void loadRankImages() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment, so the binding is only touched from the UI thread while the fragment lives.
        LiveApi.getPartyRankConfigs().to(RxLife.toMain(this)).subscribe(rankPartyConfigs -> {
            rankConfigs = rankPartyConfigs;

            // Each slot's image is the small picture of its config's first rank entry. A short
            // config list, or empty rank info, leaves that slot's image as it was; for example,
            // two configs fill only rich and anchor.
            if (rankPartyConfigs.size() > 0) {
                if (rankPartyConfigs.get(0).getRankInfos().size() > 0) {
                    binding.ivRich.setImage(rankPartyConfigs.get(0).getRankInfos().get(0).getSmallpic());
                }
            }
            if (rankPartyConfigs.size() > 1) {
                if (rankPartyConfigs.get(1).getRankInfos().size() > 0) {
                    binding.ivAnchor.setImage(rankPartyConfigs.get(1).getRankInfos().get(0).getSmallpic());
                }
            }
            if (rankPartyConfigs.size() > 2) {
                if (rankPartyConfigs.get(2).getRankInfos().size() > 0) {
                    binding.ivVoice.setImage(rankPartyConfigs.get(2).getRankInfos().get(0).getSmallpic());
                }
            }
            if (rankPartyConfigs.size() > 3) {
                if (rankPartyConfigs.get(3).getRankInfos().size() > 0) {
                    binding.ivFans.setImage(rankPartyConfigs.get(3).getRankInfos().get(0).getSmallpic());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each layout maps to the same slot its image came from. The size check ignores taps when
        // the list is too short; for example, with three configs a fans tap opens nothing.
        switch (v.getId()) {
            case R.id.layout_anchor:
                if (rankConfigs.size() > 1) {
                    WebActivity.startIntent(getActivity(), rankConfigs.get(1).getLinkUrl());
                }
                break;

            case R.id.layout_fans:
                if (rankConfigs.size() > 3) {
                    WebActivity.startIntent(getActivity(), rankConfigs.get(3).getLinkUrl());
                }
                break;

            case R.id.layout_rich:
                if (rankConfigs.size() > 0) {
                    WebActivity.startIntent(getActivity(), rankConfigs.get(0).getLinkUrl());
                }
                break;

            case R.id.layout_voice:
                if (rankConfigs.size() > 2) {
                    WebActivity.startIntent(getActivity(), rankConfigs.get(2).getLinkUrl());
                }
                break;

            default:
                break;
        }
    }
}
