// Stands in for Geetest OneLogin's OneLoginHelper (com.geetest.onelogin), which no registry serves.
// There is no carrier network here to sign in with: the device's number is a setting (system
// property standin.phone, else 13800138000). A request opens the sign-in page (OneLoginActivity: the
// number, the one-tap button and the views the app registered, a tap on one calling its
// CustomInterface), which stays open without an answer until a tap. A tap on its one-tap button, or
// a further request while it is open (the app's own one-tap button), takes the one-tap sign-in: the
// stand-in user ticks the privacy box when it starts unticked (onPrivacyCheckBoxClick(true)), and it
// answers on the main thread with status 200, a new process_id and a token and authcode made from
// it, both carrying the device's number (the API server reads it from there).
// dismissAuthActivity and removeOneLoginListener close the page.
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.activity.OneLoginActivity;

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
    private OneLoginThemeConfig theme;
    private Activity page;
    /** The tag of the page's one-tap button. */
    public static final String ONE_TAP_TAG = "one_tap";

    /** The number of this device's SIM, as the carrier knows it. */
    public static String devicePhone() {
        return System.getProperty("standin.phone", "13800138000");
    }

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
        theme = themeConfig;
        if (!pageOpen) {
            openPage();
            return;
        }
        answer(listener);
    }

    /** Opens the sign-in page from the context of the views the app registered (its application), as the SDK does. */
    private void openPage() {
        for (AuthRegisterViewConfig config : registerViews.values()) {
            if (config.view == null) continue;
            Context context = config.view.getContext();
            context.startActivity(new Intent(context, OneLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }

    /** The page: the device's number, the one-tap button and the registered views, placed as their layout params say. */
    public void showPage(Activity activity) {
        page = activity;
        RelativeLayout root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        TextView number = new TextView(activity);
        String phone = devicePhone();
        number.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        number.setTextSize(20);
        number.setTextColor(0xFF433F63);
        root.addView(number, place(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                theme == null ? 312 : theme.numberOffsetY, activity));
        Button oneTap = new Button(activity);
        oneTap.setTag(ONE_TAP_TAG);
        oneTap.setText(theme == null ? "One-tap login" : theme.logBtnText);
        oneTap.setOnClickListener(v -> {
            if (listener != null) answer(listener);
        });
        root.addView(oneTap, place(dp(theme == null ? 300 : theme.logBtnWidth, activity), dp(theme == null ? 48 : theme.logBtnHeight, activity),
                theme == null ? 349 : theme.logBtnOffsetY, activity));
        for (AuthRegisterViewConfig config : registerViews.values()) {
            View view = config.view;
            if (view == null) continue;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            if (config.customInterface != null) view.setOnClickListener(v -> config.customInterface.onClick(activity));
            // Every registered view goes on the page's root, whatever its rootViewId. The SDK
            // instead places it in the title bar or the body, as that id picks.
            root.addView(view);
        }
        activity.setContentView(root);
    }

    public void pageClosed(Activity activity) {
        if (page == activity) page = null;
    }

    private void closePage() {
        if (page != null) page.finish();
        page = null;
    }

    private static RelativeLayout.LayoutParams place(int width, int height, int offsetY, Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.topMargin = dp(offsetY, context);
        return params;
    }

    private static int dp(int value, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void answer(AbstractOneLoginListener listener) {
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
                result.put("token", "token-" + processId + "-" + devicePhone());
                result.put("authcode", "authcode-" + processId + "-" + devicePhone());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    /**
     * Empty here because the page's one-tap button shows no loading state; in the SDK, the button
     * keeps its loading animation until this is called.
     */
    public void stopLoading() {
    }

    public void dismissAuthActivity() {
        registerViews.clear();
        closePage();
    }

    public void removeOneLoginListener() {
        listener = null;
        closePage();
    }
}
