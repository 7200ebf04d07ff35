/*
 * Hosts the activity-center list screen: the activity sets the activity_active_center layout,
 * places an ActiveCenterFragment into its fl_content container, and supplies the active_center
 * string as its title.
 */
package com.zalveren.miaolive.im.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.im.fragment.ActiveCenterFragment;
import com.zalveren.miaolive.ui.activity.BaseActivity;

public class ActiveCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_center);
        FrameLayout flContent = findViewById(R.id.fl_content);
        if (savedInstanceState == null) {
            ActiveCenterFragment activeCenterFragment = new ActiveCenterFragment();
            // The fragment is added only on first creation; after a configuration change
            // the fragment manager restores it into fl_content.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, activeCenterFragment).commit();
        }
    }

    /**
     * Only the title text is configured here; no other ActivityTitle options are set.
     */
    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.active_center);
    }
}
