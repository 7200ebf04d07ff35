/*
 * Shows two tabs over one pager: the guards the current user holds, and the users who guard the
 * current user. Each tab is its own fragment, paired by position with its title.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivityMeGuardBinding;
import com.zalveren.miaolive.ui.adapter.FragmentPageAdapter;
import com.zalveren.miaolive.ui.fragment.guard.GuardMeFragment;
import com.zalveren.miaolive.ui.fragment.guard.MeGuardFragment;

import java.util.Arrays;

/**
 * The guards of the current user: the anchors the user guards, and the users who guard the user.
 */
public class MeGuardActivity extends BaseActivity {

    /**
     * Guard requests made for this screen leave their errors to the default handling.
     */
    public static boolean handleError(Throwable throwable) {
        // Always false, so every error goes to the default handling.
        return false;
    }

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.my_guard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeGuardBinding binding = bindingInflate(R.layout.activity_me_guard);
        // Fragments and titles are matched by position, so the two lists must stay in the same
        // order.
        binding.viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(),
                Arrays.asList(new MeGuardFragment(), new GuardMeFragment()),
                new String[]{getString(R.string.guard_i_hold), getString(R.string.guard_of_me)}));
        // The tabs take their titles and selection from the pager, so it needs its adapter set
        // first.
        binding.tabLayout.setViewPager(binding.viewPager);
    }
}
