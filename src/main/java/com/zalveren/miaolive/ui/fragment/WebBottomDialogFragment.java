/*
 * Shows a web page in a dialog and wires the page's JavaScript bridge to the dialog. The factories
 * put url, type and height into the arguments, and onCreate reads them back. onViewCreated sets up
 * the bridge, the WebView settings and the client, then loads the url. onStart sizes the window
 * once it exists, and onDestroy releases the WebView. Subclasses reuse withArgs and can override
 * onStart for another placement or onWebEvent to react to game exits.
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
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelListener;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.WebNavigator;

/**
 * A web page in a bottom dialog with the app's JavaScript bridge. Arguments: "url", "type" (3: the
 * page draws its own background) and optionally "height" in dp. The page can close the dialog, ask
 * to go up on the mic or to open the gift panel (through the callback), or report an exit from its
 * game (onWebEvent).
 */
public class WebBottomDialogFragment extends BaseDialogFragment {

    protected WebView webView;
    protected String url;
    protected int type;
    private GiftPanelListener callback;

    public static WebBottomDialogFragment newInstance(String url, int type) {
        return withArgs(new WebBottomDialogFragment(), url, type, 0);
    }

    public static WebBottomDialogFragment newInstanceWithHeight(String url, int type, int heightDp) {
        return withArgs(new WebBottomDialogFragment(), url, type, heightDp);
    }

    /**
     * Generic, so a subclass factory gets its own type back without a cast. A heightDp of 0 means
     * no override, because onCreate applies only values above 0.
     */
    static <T extends WebBottomDialogFragment> T withArgs(T fragment, String url, int type, int heightDp) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", type);
        args.putInt("height", heightDp);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(GiftPanelListener callback) {
        this.callback = callback;
    }

    /**
     * The page's game ended with this code.
     */
    protected void onWebEvent(int event) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            type = args.getInt("type");
            int heightDp = args.getInt("height");
            // height is the inherited dialog height in pixels. A value of 0 or less keeps the base
            // class's default; for example, 300 becomes 300 dp converted at the device density.
            if (heightDp > 0) height = DeviceUtils.dp2px(heightDp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_dialog, container, false);
        webView = view.findViewById(R.id.web);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only type 3 clears the background, so the page's own drawing shows through; every other
        // type keeps the WebView's default background.
        if (type == 3) webView.setBackgroundColor(Color.TRANSPARENT);
        JsInjection injection = new JsInjection(getActivity());
        // Every page request except a game exit closes the dialog. The mic and gift requests
        // dismiss first and then notify the callback; if setCallback was never called, only the
        // dismiss happens.
        injection.setCallback(new JsInjection.JsInjectionCallback() {
            @Override
            public void goBack() {
                // dismissAllowingStateLoss does not throw if the page calls after the fragment's
                // state was saved; plain dismiss would throw in that case.
                dismissAllowingStateLoss();
            }

            @Override
            public void close() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onOpenWheat() {
                dismissAllowingStateLoss();
                if (callback != null) callback.onUpMic();
            }

            @Override
            public void onOpenSendGift() {
                dismissAllowingStateLoss();
                if (callback != null) callback.onOpenGiftPanel();
            }

            @Override
            public void onGameExit(int code) {
                // Passed to the overridable hook, which does nothing in this class, so the dialog
                // stays open.
                onWebEvent(code);
            }
        });
        // The page reaches the bridge as window.android. It is added before loadUrl so the first
        // page load already sees it.
        webView.addJavascriptInterface(injection, "android");
        WebNavigator.configureWebSettings(webView);
        webView.setWebViewClient(new H5WebViewClient(requireContext()));
        // Without a url argument the WebView stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. The width is the inherited
        // default; the height is the dp override or the base default.
        setDialogLayout(Gravity.BOTTOM, dialogWidth, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if the view was never created. Child views are removed before destroy.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
