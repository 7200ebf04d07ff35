/*
 * Shows a guard web page in a bottom dialog 500 dp tall. newInstance picks a base URL by app
 * variant and adds the current user, target user, room, socket token and fixed flags as query
 * parameters. It stores the result in the arguments under url, which onCreate reads and
 * onCreateView loads. The page talks back through a JavaScript object named android: it can load
 * another URL in place, dismiss the dialog quietly, or close it and notify the CloseListener.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;

public class WebGuardDialogFragment extends BaseDialogFragment {

    private WebView webView;

    private String url;
    private CloseListener callback;

    public static WebGuardDialogFragment newInstance(Bundle args) {
        WebGuardDialogFragment fragment = new WebGuardDialogFragment();
        // The given Bundle is modified and reused as the arguments. With null args the fragment
        // gets no arguments, and url stays null.
        if (args != null) {
            int useridx = args.getInt("to_useridx");
            int roomId = args.getInt("room_id");

            String url;

            // The base host depends on AppPackageUtils.isMoreInLiveApp: the broadcast default URL
            // when it returns true, the mall URL otherwise, both with the same path.
            if (AppPackageUtils.isMoreInLiveApp()) {
                url = ServerUrls.getBroadDefaultUrl("/H5/Guard/IndexV2");
            } else {
                url = ServerUrls.getMallUrl("/H5/Guard/IndexV2");
            }

            args.putString("url", TypedFactory.parseD(url)
                    .add("useridx", User.get().getIdx())
                    .add("toUseridx", useridx)
                    .add("roomid", roomId)
                    .add("token", BaseSocket.getInstance().getToken())
                    .add("roomtype", 0)
                    .add("mbrand", AppPackageUtils.isOverseasOrMoreIn() ? 1 : 0)
                    .add("lv", 1)
                    .getUrl());
            fragment.setArguments(args);
        }

        return fragment;
    }

    public void setCallback(CloseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.web_guard_fragment, container, false);

        webView = root.findViewById(R.id.webView);

        JsInjection jsInjection = new JsInjection(getActivity());
        jsInjection.setCallback(new JsInjection.JsInjectionCallback() {
            @Override
            public void openVipPage(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void goBack() {
                // goBack dismisses without calling the CloseListener. It allows state loss so it
                // can run even after the host has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void close() {
                // close is the only path that notifies the callback, which is how MeGuardFragment
                // knows to reload its list.
                dismiss();
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });

        // Registered before loadUrl, because a page sees an added JavaScript interface only on a
        // load that comes after the call.
        webView.addJavascriptInterface(jsInjection, "android");
        WebNavigator.configureWebSettings(webView);

        webView.setWebViewClient(new H5WebViewClient(requireContext()) {
            @Override
            public boolean defaultShouldOverrideUrl(WebView view, String url) {
                // Returning true stops this WebView from following the link, and the URL opens in
                // WebActivity instead.
                WebActivity.startIntent(WebGuardDialogFragment.this.getActivity(), url);
                return true;
            }
        });
        webView.loadUrl(url);

        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView when the fragment is destroyed. The null check covers a
            // fragment whose view was never created.
            webView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog at the bottom with a height of 500 dp, using the base class's
        // animation style.
        setDialogLayout(Gravity.BOTTOM, animStyle, DeviceUtils.dp2px(500.0F));
    }

    public interface CloseListener {
        void onClosed();
    }
}
