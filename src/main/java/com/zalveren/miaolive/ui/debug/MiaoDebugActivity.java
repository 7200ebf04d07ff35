/*
 * Hosts MiaoDebugFragment in the base activity's container.
 */
package com.zalveren.miaolive.ui.debug;

import android.os.Bundle;

import com.zalveren.miaolive.ui.activity.BaseActivity;

/**
 * The debug settings page (five quick taps on the login portrait): MiaoDebugFragment.
 */
public class MiaoDebugActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // After a recreation the fragment manager restores the fragment itself, so it is placed
        // only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), new MiaoDebugFragment()).commit();
        }
    }
}
