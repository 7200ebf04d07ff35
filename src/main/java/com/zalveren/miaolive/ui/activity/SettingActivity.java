package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hudong.qianmeng.R;
import com.zalveren.kid.KidManager;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.ActivitySettingBinding;
import com.zalveren.miaolive.manager.CacheManager;
import com.zalveren.miaolive.ui.fragment.LogoutDialogFragment;
import com.zalveren.miaolive.util.MmkvPrefs;

/**
 * Settings: account and security, privacy permissions, hide mode, teen mode, switching account, clearing the cache, logging out, and the switches of
 * the chat filter (read by Room as "message_filter") and the cat house (shown while its status is 0).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = bindingInflate(R.layout.activity_setting);
        binding.setClickListener(this);
        binding.messageFilter.setChecked(MmkvPrefs.getBoolean("message_filter", false));
        binding.messageFilter.setOnCheckedChangeListener((button, checked) -> MmkvPrefs.putBoolean("message_filter", checked));
        binding.catHouseSwitch.setChecked(AppHolder.getInstance().catHouseVisibility != null
                && AppHolder.getInstance().catHouseVisibility.getNStatus() == 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_account_safe:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.setting_privacy:
                startActivity(new Intent(this, SecurityPrivacyActivity.class));
                break;
            case R.id.setting_hide:
                startActivity(new Intent(this, UserHideSettingActivity.class));
                break;
            case R.id.setting_kid:
                KidManager.INSTANCE.openKidMode(this);
                break;
            case R.id.setting_switch_account:
                startActivity(new Intent(this, SwitchAccountActivity.class));
                break;
            case R.id.setting_clear_cache:
                CacheManager.getInstance(this).clearCache();
                break;
            case R.id.setting_logout:
                new LogoutDialogFragment().show(getSupportFragmentManager(), LogoutDialogFragment.class.getSimpleName());
                break;
        }
    }
}
