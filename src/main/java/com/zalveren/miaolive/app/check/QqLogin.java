/*
 * Logs in through the Tencent QQ SDK. login creates a Tencent instance, logs out any earlier
 * session and starts login with scope "all", which sends the results to the shared listener. The
 * listener reads openid, access_token and expires_in from the returned JSON. It reports success
 * only when a positive expiry has been computed. release clears the callback so later listener
 * events are dropped.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqLogin implements LoginPlatform {

    private LoginCallback callback;
    private Tencent tencent;

    public QqLogin(LoginCallback callback) {
        this.callback = callback;
    }

    protected String accessToken = null;
    protected String openId = null;
    /**
     * Zero means no expiry has been computed. onComplete reports success only once this field
     * holds an absolute expiry time in milliseconds.
     */
    protected long expireTime = 0;

    public IUiListener listener = new IUiListener() {


        @Override
        public void onComplete(Object o) {
            if (o != null) {

                try {
                    JSONObject json = (JSONObject) o;
                    openId = json.optString("openid");
                    accessToken = json.optString("access_token");
                    String expires = json.optString("expires_in");
                    // expires_in is in seconds, so 7776000 becomes the current time plus
                    // 7776000000 ms. An empty or non-numeric value throws and goes to the catch.
                    expireTime = System.currentTimeMillis() + Long.parseLong(expires) * 1000;

                } catch (Exception e) {

                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }

                }
            }

            if (callback != null) {
                // A positive expiry is the sign that parsing succeeded; otherwise onError is
                // called with an empty message.
                if (expireTime > 0) {
                    callback.onSuccess(openId, accessToken, null);
                } else {
                    callback.onError("");
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onError(uiError.errorCode + ":" + uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public boolean login(Activity activity) {

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        // Logs out before logging in, so any stored session is cleared first.
        tencent.logout(activity);
        tencent.login(activity, "all", listener);
        return true;
    }


    @Override
    public void release() {
        callback = null;
    }

}
