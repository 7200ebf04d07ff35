// Stands in for Geetest OneLogin's OneLoginHelper (com.geetest.onelogin), which no registry serves.
// There is no carrier network here to sign in with, and its sign-in page is never shown: a request
// opens the page, which stays open without an answer (no one has tapped yet). A further request
// while it is open is the app's own one-tap request (its one-tap button): the stand-in user ticks
// the privacy box when it starts unticked (onPrivacyCheckBoxClick(true)) and takes the one-tap
// sign-in, which answers on the main thread with status 200, a new process_id and a token and
// authcode made from it. removeOneLoginListener closes the page.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private AbstractOneLoginListener listener;
    private boolean privacyChecked;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        boolean pageOpen = this.listener != null;
        this.listener = listener;
        privacyChecked = themeConfig.isPrivacyState();
        if (!pageOpen) {
            return;
        }
        handler.post(() -> {
            if (this.listener != listener) {
                return;
            }
            if (!privacyChecked) {
                privacyChecked = true;
                listener.onPrivacyCheckBoxClick(true);
            }
            String processId = UUID.randomUUID().toString().replace("-", "");
            JSONObject result = new JSONObject();
            try {
                result.put("status", 200);
                result.put("process_id", processId);
                result.put("token", "token-" + processId);
                result.put("authcode", "authcode-" + processId);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public void stopLoading() {
    }

    public void dismissAuthActivity() {
        registerViews.clear();
    }

    public void removeOneLoginListener() {
        listener = null;
    }
}
