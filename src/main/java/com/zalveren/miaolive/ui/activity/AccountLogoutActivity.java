/*
 * Adds a frame with the id edit_content_layout to the toolbar container. On first creation only,
 * it asks the server for the account's deletion state and then picks which page to put in the
 * frame. The frame has to exist before any fragment transaction names that id.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.fragment.accountLogout.AccountLogoutFragment;
import com.zalveren.miaolive.ui.fragment.accountLogout.LogoutCheckingFragment;

/**
 * Account deletion: the request page, which swaps itself for the pending-review page in edit_content_layout; a request
 * already under review opens on that page.
 */
public class AccountLogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // The frame is made in code with a fixed id, so the restored fragment manager finds the
        // same container after recreation.
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.edit_content_layout);
        mContainer.addView(content);
        // After recreation the fragment manager restores the page that was shown, so the request
        // is not repeated. A failed request only shows the error text and leaves the frame empty.
        if (savedInstanceState == null) {
            // The account's deletion state first: a request under review shows the pending-review page, otherwise the
            // request page gets the server's tip (an empty tip lets the request be sent).
            LiveApi.checkLogOut(1, "").to(RxLife.toMain(this)).subscribe(state -> getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edit_content_layout, "reviewing".equals(state) ? new LogoutCheckingFragment()
                            : AccountLogoutFragment.newInstance(state)).commit(),
                    e -> ToastUtils.showToast(e.getMessage()));
        }
    }
}
