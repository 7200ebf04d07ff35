/*
 * Runs Weibo SSO login. login builds AuthInfo with the app key, a redirect URL and scope "all",
 * creates an SsoHandler and starts authorization with WeiboAuthCallback. The host must forward
 * onActivityResult so the handler can complete the flow. WeiboAuthCallback parses the returned
 * Bundle into an Oauth2AccessToken and stores it in a field. It reports the uid and token when the
 * session is valid, and an error otherwise. release clears the callback so later events are
 * dropped.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboLogin implements LoginPlatform {

    private LoginCallback callback;
    private AuthInfo authInfo;
    private Oauth2AccessToken accessToken;
    private SsoHandler ssoHandler;

    public WeiboLogin(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean login(Activity activity) {

        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
        ssoHandler = new SsoHandler(activity, authInfo);
        ssoHandler.authorize(new WeiboAuthCallback());
        return true;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is nothing to forward to until login has created the handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void release() {
        callback = null;
    }


    /**
     * A non-static inner class, so it can read the outer callback field and write the outer
     * accessToken field.
     */
    class WeiboAuthCallback implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle bundle) {

            // The token is stored even when no callback remains, so the field always holds the
            // latest response.
            accessToken = Oauth2AccessToken.parseAccessToken(bundle);
            if (callback == null) return;
            if (accessToken.isSessionValid()) {
                callback.onSuccess(accessToken.getUid(), accessToken.getToken(), null);
            } else {
                // When the session is invalid but the bundle holds a code, the code is appended.
                // For example, code "abc" gives "Auth fail : \nObtained the code: abc".
                String code = bundle.getString("code");
                String message = "Auth fail : ";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\n" + "Obtained the code: " + code;
                }
                callback.onError(message);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) callback.onCancel();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (callback != null) callback.onError("Auth exception : " + e.getMessage());
        }
    }
}
