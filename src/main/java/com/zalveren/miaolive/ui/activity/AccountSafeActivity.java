/*
 * Shows AccountSafeFragment as the root page in the toolbar container. The public methods
 * showEidtPassword and showForgetPassword push the edit-password or forgotten-password page over
 * it.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalveren.miaolive.ui.fragment.AccountSafeFragment;
import com.zalveren.miaolive.ui.fragment.EditPasswordFragment;
import com.zalveren.miaolive.ui.fragment.ForgetPasswordFragment;

/**
 * Account and security: phone, password, real name, account deletion; the password pages go on the back
 * stack.
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // This runs only on first creation. After recreation the fragment manager restores the
        // root page and any pages pushed on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), new AccountSafeFragment()).commit();
        }
    }

    /**
     * Each pushed page goes on the back stack, so Back pops it and reveals the page below. The
     * root page is not on the back stack.
     */
    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), fragment)
                .addToBackStack(null).commit();
    }

    public void showEidtPassword() {
        showPage(new EditPasswordFragment());
    }

    public void showForgetPassword() {
        showPage(new ForgetPasswordFragment());
    }
}
