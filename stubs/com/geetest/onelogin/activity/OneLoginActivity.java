// Stands in for Geetest OneLogin's sign-in page (its own activity, which the SDK's manifest declares and its
// requestToken opens): a plain page that OneLoginHelper fills with the device's number, the one-tap button in the
// look the app's theme config asks for, and the views the app registers on it (rootViewId 0: the page itself).
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.geetest.onelogin.OneLoginHelper;

public class OneLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneLoginHelper.with().showPage(this);
    }

    @Override
    protected void onDestroy() {
        OneLoginHelper.with().pageClosed(this);
        super.onDestroy();
    }
}
