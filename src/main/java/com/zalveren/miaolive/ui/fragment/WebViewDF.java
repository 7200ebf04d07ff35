/*
 * Shows a URL from the arguments in a small centred dialog WebView. newInstance stores the URL,
 * and onStart sizes the window to 250 dp wide by the inherited windowHeight. onViewCreated makes
 * the page transparent, attaches a JavaScript bridge named "android" and loads the page. Most
 * bridge callbacks defer to JsCallbackDefaults, while page refresh and two of the close calls act
 * on this dialog directly. Without arguments, the dialog shows a toast and closes instead of
 * loading.
 */
package com.zalveren.miaolive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.SendGift;
import com.zalveren.miaolive.ui.JsCallbackDefaults;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.WebNavigator;

public class WebViewDF extends BaseDialogFragment {

    public static WebViewDF newInstance(String url) {

        Bundle args = new Bundle();
        WebViewDF fragment = new WebViewDF();
        // The URL is kept in the arguments so it is restored with the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webview_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed at 250 dp; height comes from the base class's windowHeight, not from the
        // page.
        setWindowLayout(Gravity.CENTER, DeviceUtils.dp2px(250.0F), windowHeight);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments mean there is nothing to load, so the else branch shows a toast and
        // closes the dialog.
        if (getArguments() != null) {
            String url = getArguments().getString("url");
            final WebView webView = view.findViewById(R.id.web);
            // A transparent background lets the dialog's window show through wherever the page
            // paints nothing.
            webView.setBackgroundColor(Color.TRANSPARENT);
            JsInjection injection = new JsInjection(getActivity());
            injection.setCallback(new JsInjection.JsInjectionCallback() {
                @Override
                public void refreshPage(String url) {
                    // The url argument is ignored and the current page always reloads, whereas
                    // WebRechargeDialogFragment may load the given URL.
                    webView.reload();
                }

                @Override
                public void closePage() {
                    // closePage and closeDialog both dismiss the dialog directly.
                    dismiss();
                }

                @Override
                public void closeDialog() {
                    dismiss();
                }

                @Override
                public void openVipPage(String uid) {
                    JsCallbackDefaults.openVipPage(this, uid);
                }

                @Override
                public void close() {
                    // Unlike closePage and closeDialog, close does not dismiss here but defers to
                    // JsCallbackDefaults.goBack.
                    JsCallbackDefaults.goBack(this);
                }

                @Override
                public void onPayResult(String type, String result) {
                    JsCallbackDefaults.onPayResult(this, type, result);
                }

                @Override
                public void onPhoneBind() {
                    JsCallbackDefaults.onPhoneBind(this);
                }

                @Override
                public void onAspectRatio(float aspectRatio) {
                    // Resizing is left to JsCallbackDefaults here, while the recharge dialog
                    // computes the height itself.
                    JsCallbackDefaults.onAspectRatio(this, aspectRatio);
                }

                @Override
                public void onGameExit(int status) {
                    JsCallbackDefaults.onGameExit(this, status);
                }

                @Override
                public void onOpenWheat() {
                    JsCallbackDefaults.onOpenWheat(this);
                }

                @Override
                public void onShare() {
                    JsCallbackDefaults.onShare(this);
                }

                @Override
                public void onOpenSendGift() {
                    JsCallbackDefaults.onOpenSendGift(this);
                }

                @Override
                public void onFansClubTask(SendGift sg) {
                    JsCallbackDefaults.onFansClubTask(this, sg);
                }

                @Override
                public void onFansList(String tuid) {
                    JsCallbackDefaults.onFansList(this, tuid);
                }

                @Override
                public void onBabyView(String tuid) {
                    JsCallbackDefaults.onBabyView(this, tuid);
                }

                @Override
                public void onSendExclGift(SendGift sg) {
                    JsCallbackDefaults.onSendExclGift(this, sg);
                }

                @Override
                public void onLoadSuccess(float aspectRatio) {
                    JsCallbackDefaults.onLoadSuccess(this, aspectRatio);
                }

            });
            // The bridge and the client are set before loadUrl so the first page already sees
            // both.
            webView.addJavascriptInterface(injection, "android");
            WebNavigator.configureWebSettings(webView);
            // A plain H5WebViewClient with no override, so link handling is whatever that client
            // does by default.
            webView.setWebViewClient(new H5WebViewClient(requireContext()));
            webView.loadUrl(url);
        } else {
            ToastUtils.showToast("url null");
            // dismissAllowingStateLoss lets the close go through even if the fragment state has
            // already been saved.
            dismissAllowingStateLoss();
        }
    }
}
