/*
 * Lists the login history from LocalDataStore and, on a tap, asks LoginController to log in again
 * with that account while a wait dialog covers the screen. The dialog is taken down here only on a
 * LOGIN_FAIL event, which arrives through the event bus registered in onCreate; a successful
 * switch is left to the login flow. The add row opens LoginActivity with "isFlagBack" set.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.ActivitySwitchAccountBinding;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.SimpleUser;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.adapter.SwitchAccountAdapter;
import com.zalveren.miaolive.ui.fragment.WaitDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The accounts logged in on this device: a tap logs in with another one (home opens again when it is
 * done), "add" opens the login screen.
 */
public class SwitchAccountActivity extends BaseActivity {

    /**
     * One dialog instance serves the whole screen; the isAdded checks keep fast repeated taps from
     * showing it twice.
     */
    private final WaitDialog waitDialog = new WaitDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySwitchAccountBinding binding = bindingInflate(R.layout.activity_switch_account);
        eventBusRegister();
        List<SimpleUser> users = LocalDataStore.getInstance(this).getLoginHistory();
        SwitchAccountAdapter adapter = new SwitchAccountAdapter(this, users, false);
        // The listener reads the same list the adapter was built from, so the position picks the
        // tapped account.
        adapter.setOnViewClickListener((view, position) -> switchTo(users.get(position)));
        binding.rcvSwitchAccount.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvSwitchAccount.setAdapter(adapter);
        binding.llAccountAdd.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isFlagBack", true);
            startActivity(intent);
        });
    }

    private void switchTo(SimpleUser user) {
        // Tapping the account that is already logged in does nothing, and no dialog appears.
        if (user.isCurrentLogin()) return;
        if (!waitDialog.isAdded()) waitDialog.showWithTag(getSupportFragmentManager(), WaitDialog.class.getSimpleName());
        // The stored password for that account comes from SplashActivity.savedPassword and is sent
        // with the account's login type.
        LoginController.getInstance(this).switchAccount(user.getUid(), SplashActivity.savedPassword(user),
                user.getLoginType(), false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin event) {
        if (event.getType() == EventLogin.LOGIN_FAIL && waitDialog.isAdded()) waitDialog.dismiss();
    }
}
