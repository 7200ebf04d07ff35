/*
 * The activity carries KidManager's fragments. Through KidFragmentHost it gives them
 * R.id.container and the support fragment manager, and it lets the current page set the title and
 * show or hide the toolbar.
 */
package com.zalveren.miaolive.ui.kid;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.zalveren.kid.KidManager;
import com.zalveren.kid.view.KidFragmentHost;
import com.zalveren.miaolive.ui.activity.BaseActivity;

/**
 * Host of the teen-mode pages (KidManager starts it: type 0 the mode's own pages, type 1 the
 * anti-addiction lock); the pages go into the toolbar screen's container.
 */
public class KidActivity extends BaseActivity implements KidFragmentHost {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // This runs only on a fresh start. After the activity is recreated, the fragment manager
        // restores its pages itself, and restoring them here as well would add them a second time.
        if (savedInstanceState == null) {
            KidManager.INSTANCE.restoreKidState(getIntent(), this);
        }
    }

    /** The lock page can't be left by back while it is the base page. */
    @Override
    public void onBackPressed() {
        // Back is passed on only when KidManager accepts the intent that started this activity.
        // Otherwise the press is swallowed.
        if (KidManager.INSTANCE.allowIntent(getIntent())) {
            super.onBackPressed();
        }
    }

    @Override
    public int getKidFragmentLayout() {
        return R.id.container;
    }

    @Override
    public FragmentManager getKidFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void titleChange(@Nullable String title) {
        setTitle(title);
    }

    @Override
    public void showTitle(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
