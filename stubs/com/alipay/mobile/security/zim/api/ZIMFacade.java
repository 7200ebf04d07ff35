// Stands in for Alipay ZIM's ZIMFacade (com.alipay.mobile.security.zim.api), which no registry
// serves. There is no camera or face service here: the device's meta info names the app and
// device, and a face check of a verify id answers, on the main thread, passed (code 1000); one
// without an id answers failed (code 1001).
package com.alipay.mobile.security.zim.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /**
     * Empty in this stub: the SDK does its setup here, and this stub has no setup to do.
     */
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("appName", context.getPackageName())
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String zimId, Map<String, String> extInfo, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = TextUtils.isEmpty(zimId) ? 1001 : 1000;
        response.reason = response.code == 1000 ? "passed" : "no verify id";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
