package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tg.base.model.HomeTab;
import com.zalveren.miaolive.ui.fragment.SameListFragment;

/**
 * The full list of one home tab (extra: the HomeTab under its simple class name).
 */
public class SameListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        HomeTab tab = getIntent().getParcelableExtra(HomeTab.class.getSimpleName());
        if (tab != null) setTitle(tab.getTabName());
        if (savedInstanceState == null) {
            Fragment list = new SameListFragment();
            list.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), list).commit();
        }
    }
}
