// Stands in for the old Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso), which no registry
// serves. There is no Weibo client here to sign in with: authorize answers at once, on the main
// thread, with a token made from the app key and scope (the same app key gives the same user),
// valid for 30 days.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        String uid = String.valueOf(Math.abs((long) authInfo.getAppKey().hashCode()) + 1);
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", "token-" + uid + "-" + authInfo.getScope());
        values.putString("expires_in", String.valueOf(30L * 24 * 3600));
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    /**
     * Does nothing here; in the SDK it passes the sign-in result on to the listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
