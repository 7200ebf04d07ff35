package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.fragment.accountLogout.AccountLogoutFragment;

/**
 * Account deletion: the request page, which swaps itself for the pending-review page in edit_content_layout.
 */
public class AccountLogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.edit_content_layout);
        mContainer.addView(content);
        if (savedInstanceState == null) {
            // An empty tip lets the request be sent.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_content_layout, AccountLogoutFragment.newInstance("")).commit();
        }
    }
}
