/*
 * Loads the ranking menu for the current user and shows it as a list. Each item's link opens in
 * the WebView beside the list. The response fills rankMenus and the adapter and then selects the
 * first entry. After that, every tap goes through selectRank, which keeps the highlight and the
 * loaded page in step.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.RankingMenu;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.adapter.RankSlideAdapter;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The ranking pages as a page: the menu from /config/RankConfig beside the selected ranking's web
 * page.
 */
public class WebRankFragment extends BaseFragment {

    private WebView web;
    private RecyclerView rankList;
    private RankSlideAdapter adapter;
    /**
     * Kept so selectRank can look up a link by index. It is replaced on every response, even an
     * empty one.
     */
    private List<RankingMenu> rankMenus;

    /**
     * A failed menu load leaves the page empty; nothing else is shown.
     */
    public static boolean onLoadError(Throwable throwable) {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_rank, container, false);
        web = view.findViewById(R.id.web);
        rankList = view.findViewById(R.id.rcv_rank);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No callback is set on this bridge. It is added before any loadUrl so every ranking page
        // can reach it.
        web.addJavascriptInterface(new JsInjection(requireActivity()), "android");
        WebNavigator.configureWebSettings(web);
        web.setWebViewClient(new H5WebViewClient(requireContext()));
        // The request sends the current user's idx. The result is observed on the main thread and
        // tied to this fragment's lifecycle by RxLife, as well as being tracked by addDisposable.
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/config/RankConfig"))
                .add("useridx", User.get().getIdx())
                .asResponseList(RankingMenu.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(menus -> {
                    rankMenus = menus;
                    // A null or empty menu creates no adapter and loads no page, so selectRank,
                    // which needs both, is never reached.
                    if (menus != null && !menus.isEmpty()) {
                        adapter = new RankSlideAdapter(menus);
                        adapter.setOnItemClickListener((group, v, menu, index) -> selectRank(index));
                        rankList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rankList.setAdapter(adapter);
                        // Opens the first ranking as soon as the menu arrives.
                        selectRank(0);
                    }
                }, WebRankErrorHandler.INSTANCE));
    }

    /**
     * Highlights the position and then redraws the whole list, so the old highlight clears; for
     * example, tapping the third item loads rankMenus.get(2)'s link.
     */
    private void selectRank(int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        web.loadUrl(rankMenus.get(position).getLinkUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed with the view, because onCreateView makes a fresh WebView each time the view
        // is rebuilt.
        web.destroy();
    }
}
