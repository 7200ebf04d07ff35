package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.ui.fragment.IDNameSubmitFragment;
import com.zalveren.miaolive.ui.fragment.ManMadeAuthFragment;
import com.zalveren.miaolive.ui.fragment.RealNameFragment;

/**
 * Real-name verification: the choice between the Alipay check (IDNameSubmitFragment) and the manual form
 * (ManMadeAuthFragment). Extra "isAuditFlag": a submission is already under review.
 */
public class RealNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isAuditFlag", false)) {
            ToastUtils.showResToast(R.string.in_audit);
            finish();
            return;
        }
        initContentView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), new RealNameFragment()).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RealNameFragment) {
            ((RealNameFragment) fragment).setAuthClickListener(v -> {
                if (v.getId() == R.id.a_ley_authentication) {
                    showPage(new IDNameSubmitFragment());
                } else if (v.getId() == R.id.man_made_authentication) {
                    showPage(new ManMadeAuthFragment());
                }
            });
        }
    }

    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), fragment)
                .addToBackStack(null).commit();
    }
}
