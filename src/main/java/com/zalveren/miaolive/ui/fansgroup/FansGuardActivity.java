/*
 * Sets the page title, inflates the layout and places FansGroupJoinedFragment in its content
 * frame.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.os.Bundle;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivityFansGuardBinding;
import com.zalveren.miaolive.ui.activity.BaseActivity;

/**
 * The fans groups the current user joined (FansGroupJoinedFragment).
 */
public class FansGuardActivity extends BaseActivity {

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.fans_and_guard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFansGuardBinding binding = bindingInflate(R.layout.activity_fans_guard);
        // Only on a fresh start: after a recreation the fragment manager brings the fragment back,
        // and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.flContent.getId(), new FansGroupJoinedFragment()).commit();
        }
    }
}
