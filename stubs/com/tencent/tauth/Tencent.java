// Stands in for the QQ open SDK's Tencent (com.tencent.tauth), which no registry serves. There is
// no QQ here: a sign-in answers at once, on the main thread, with openid, access_token and
// expires_in (90 days) made from the app id and scope (the same app id gives the same user), and a
// share to QQ or Qzone is reported done (ret 0).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        openId = Integer.toHexString(appId.hashCode()).toUpperCase();
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", "token-" + openId + "-" + scope);
            response.put("expires_in", String.valueOf(90L * 24 * 3600));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, response);
        return 0;
    }

    public void logout(Context context) {
        openId = null;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, done());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, done());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, done());
    }

    /** Hands a QQ activity result to listener; here sign-in and shares answer at once, so there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static JSONObject done() {
        try {
            return new JSONObject().put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(IUiListener listener, JSONObject response) {
        // Only onComplete is ever called here; the QQ SDK also calls onError on a failure and
        // onCancel when the user backs out.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
