/*
 * Shows a web page beside a side drawer of ranking menus fetched from the server. onCreate wires
 * the two arrow buttons and starts the fetch; a non-empty reply builds the drawer, which loads the
 * first menu's link and then any tapped menu's link into the inherited web view through
 * selectRank. The drawer opens once on load and closes itself after five seconds, and a drawer
 * listener shows the rank arrow only while open and the content arrow only while closed.
 */
package com.zalveren.miaolive.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.RankingMenu;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.RankSlideAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebRankingActivity extends WebActivity implements View.OnClickListener {

    private RankSlideAdapter adapter;
    /**
     * Set from the server reply; when it is null or empty the drawer is never built and adapter
     * stays null.
     */
    private List<RankingMenu> rankMenus;

    private PhotoView contentArrow;
    private PhotoView rankArrow;

    private RecyclerView rankList;
    private DrawerLayout drawerLayout;

    /**
     * Marks the row selected and redraws every row so the old highlight clears, then copies the
     * menu's link and title into the inherited url and title before loading it; position must
     * index rankMenus.
     */
    private void selectRank(int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        RankingMenu rankingMenu = rankMenus.get(position);
        url = rankingMenu.getLinkUrl();
        title = rankingMenu.getTitle();
        web.loadUrl(url);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.web_ranking_activity;
    }

    private void setupDrawer() {
        adapter = new RankSlideAdapter(rankMenus);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.setAdapter(adapter);
        // Reached only with a non-empty list, so index 0 exists and the first menu loads before
        // any tap.
        selectRank(0);

        adapter.setOnItemClickListener((group, view, menu, index) -> selectRank(index));

        // A transparent scrim leaves the page behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.openDrawer(GravityCompat.START);

        // Timer runs its task on its own background thread, so the close is posted back to the UI
        // thread; after 5000 ms the drawer closes whether or not the user has touched it.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(drawerLayout::closeDrawers);
            }
        }, 5000);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                rankArrow.setVisibility(View.VISIBLE);
                contentArrow.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                rankArrow.setVisibility(View.GONE);
                contentArrow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void loadRankMenus() {
        // Requests the menus for the current user's idx, delivers them on the main thread and ties
        // the subscription to this activity's lifecycle; failures go to WebRankingErrorHandler,
        // which returns true for any error.
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/config/RankConfig"))
            .add("useridx",User.get().getIdx())
                .asResponseList(RankingMenu.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(rankingMenus -> {
                    rankMenus = rankingMenus;
                    // Guards setupDrawer, whose selectRank(0) needs at least one menu.
                    if (rankingMenus != null && rankingMenus.size() > 0) {
                        setupDrawer();
                    }
                }, WebRankingErrorHandler.instance));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentArrow = findViewById(R.id.pv_content_arrow);
        rankArrow = findViewById(R.id.pv_rank_arrow);
        rankList = findViewById(R.id.rcv_rank);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Both arrows share onClick, which tells them apart by view id.
        contentArrow.setOnClickListener(this);
        rankArrow.setOnClickListener(this);

        contentArrow.setWebpAnim(R.drawable.ic_rank_arrow_right);
        rankArrow.setWebpAnim(R.drawable.ic_rank_arrow_left);
        loadRankMenus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pv_content_arrow:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.pv_rank_arrow:
                drawerLayout.closeDrawers();
                break;
        }
    }
}
