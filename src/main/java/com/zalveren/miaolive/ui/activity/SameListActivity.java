package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tg.base.model.HomeTab;
import com.zalveren.miaolive.manager.HomeTabFragmentFactory;
import com.zalveren.miaolive.ui.fragment.SameListFragment;

/**
 * The full list of one home tab (extra: the HomeTab under its simple class name): the tab's page as home shows it.
 */
public class SameListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        HomeTab tab = getIntent().getParcelableExtra(HomeTab.class.getSimpleName());
        if (tab != null) setTitle(tab.getTabName());
        if (savedInstanceState == null) {
            // the tab's own page, as home makes it (HomeTabFragmentFactory)
            Fragment list = tab == null ? new SameListFragment() : new HomeTabFragmentFactory().createFragment(tab, getSupportFragmentManager());
            list.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), list).commit();
        }
    }
}
