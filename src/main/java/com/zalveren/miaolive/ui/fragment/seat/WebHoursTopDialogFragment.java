/*
 * Shows an hourly ranking web page in a dialog anchored to the bottom of the screen, built from
 * the idx argument and the current area id. A JavaScript bridge exposed as "android" lets the page
 * load another URL in the same WebView, close the dialog, or close it after notifying an
 * OnDismissListener. The WebView is created in onCreateView and destroyed in onDestroy.
 */
package com.zalveren.miaolive.ui.fragment.seat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.WebNavigator;

public class WebHoursTopDialogFragment extends BaseDialogFragment {
    private WebView mWebView;
    private OnDismissListener mListener;
    private int songerIdx;
    private String mUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // songerIdx stays 0 when no arguments are given, and that 0 then goes into the URL.
            songerIdx = arguments.getInt("idx");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_guard_fragment, container, false);
        mWebView = view.findViewById(R.id.webView);
        JsInjection injection = new JsInjection(getActivity());
        injection.setCallback(new JsInjection.JsInjectionCallback() {
            @Override
            public void openVipPage(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void goBack() {
                // Allows state loss, so closing still works after the host's state has been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onOpenSendGift() {
                // With no listener set, this page request neither notifies anyone nor closes the
                // dialog.
                if (mListener != null) {
                    mListener.onDismiss();
                    dismissAllowingStateLoss();
                }
            }
        });
        mWebView.addJavascriptInterface(injection, "android");
        WebNavigator.configureWebSettings(mWebView);
        mWebView.setWebViewClient(new H5WebViewClient(requireContext()));
        // For idx 42 and area id 3, the query becomes "?songeridx=42&areaid=3", appended to the
        // path from ServerUrls.getBroadUrl.
        mUrl = ServerUrls.getBroadUrl("/H5/Ranking/songerHourRank") + "?songeridx=" + songerIdx + "&areaid=" + AppHolder.getInstance().getAreaId();
        mWebView.loadUrl(mUrl);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Child views are removed before destroy so the WebView releases them before it is
            // torn down.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, when the dialog window exists: full dialogWidth, with a height of 500
        // dp converted to pixels.
        setDialogLayout(Gravity.BOTTOM, dialogWidth, DeviceUtils.dp2px(500.0F));
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
