package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.miaolive.ui.fragment.PhoneBindFragment;

/**
 * Binds a phone to the logged-in account in one page; the page closes this screen once bound. Extra
 * "force": the bind cannot be left with back.
 */
public class PhoneBindActivity extends BaseActivity {

    public static void startActivity(FragmentActivity activity, boolean force) {
        Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra("force", force);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), new PhoneBindFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("force", false)) super.onBackPressed();
    }
}
