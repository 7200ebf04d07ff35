/*
 * Hosts a WebView that loads the page given by the "url" extra or, when that is empty, the address
 * pageUrl builds from "web_type" and other extras. A JsInjection bridge registered as "android"
 * lets the page close this screen, open another WebActivity or start an order through
 * WeixinPayment or AlipayPayment. Back first walks the WebView's history, and a successful
 * EventShare reloads the page. Subclasses can supply another layout and hand subscriptions to
 * addDisposable; all of them are disposed in onDestroy.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.order.AlipayPayment;
import com.zalveren.miaolive.order.PayType;
import com.zalveren.miaolive.order.PaymentHandler;
import com.zalveren.miaolive.order.WeixinPayment;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A web page with the app's JavaScript bridge. Extras: "url" and "title", or "web_url", or "web_type"
 * naming an app page ("web_active" with "web_url"; "web_iron_fans" with "anchor_idx" and "show_type").
 */
public class WebActivity extends BaseActivity {

    /**
     * Set in onCreate; when it stays empty, nothing is loaded.
     */
    protected String url;
    /**
     * An empty title lets the page's own title become the screen title.
     */
    protected String title;
    protected WebView web;
    /**
     * Holds subscriptions added through addDisposable until onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public static void startIntent(Context context, String url, String title) {
        context.startActivity(getIntent(context, url, title));
    }

    public static void startIntent(FragmentActivity activity, String url) {
        // The title is empty, so the page's own title is shown.
        startIntent(activity, url, "");
    }

    public static void startWebViewByWebType(Context context, String webType) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", webType);
        context.startActivity(intent);
    }

    /**
     * Subclasses may return another layout; it must contain a WebView with the id web, which
     * onCreate looks up.
     */
    protected int getLayoutRes() {
        return R.layout.layout_webview;
    }

    /**
     * The address of an app page named by its "web_type".
     */
    private static String pageUrl(Intent intent) {
        String type = intent.getStringExtra("web_type");
        int userIdx = User.get().getIdx();
        // Without a type the page is the "web_url" extra, as WebNavigator.open starts it.
        if (type == null) return intent.getStringExtra("web_url");
        switch (type) {
            case "web_active":
                return intent.getStringExtra("web_url");
            case "web_level":
                // The VIP page takes the user idx appended, as the JS bridge opens it.
                return ServerUrls.getBroadUrl("/H5/User/VipIndex") + userIdx;
            // Example: userIdx 42 with anchor_idx 7 and no show_type gives
            // ?useridx=42&toUseridx=7&showtype=1. Without anchor_idx, the user's own idx is sent
            // as toUseridx.
            case "web_iron_fans":
                return ServerUrls.getMallUrl("/H5/Guard/QmIndex") + "?useridx=" + userIdx
                        + "&toUseridx=" + intent.getIntExtra("anchor_idx", userIdx)
                        + "&showtype=" + intent.getIntExtra("show_type", 1);
            default:
                // Any other type names a page path, e.g. type abc gives /H5/Page/abc?useridx=
                // followed by the user idx.
                return ServerUrls.getH5Url("/H5/Page/" + type) + "?useridx=" + userIdx;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        eventBusRegister();
        web = findViewById(R.id.web);
        url = getIntent().getStringExtra("url");
        // A non-empty url extra wins over every web_type.
        if (TextUtils.isEmpty(url)) url = pageUrl(getIntent());
        title = getIntent().getStringExtra("title");
        setTitle(title);
        JsInjection injection = new JsInjection(this);
        // The bridge callbacks run when the page calls them; goBack and close both end this screen
        // instead of stepping through web history.
        injection.setCallback(new JsInjection.JsInjectionCallback() {
            @Override
            public void goBack() {
                finish();
            }

            @Override
            public void close() {
                finish();
            }

            @Override
            public void openVipPage(String code) {
                // The code from the page is loaded as the url of a new WebActivity with no title.
                startIntent(WebActivity.this, code, "");
            }

            @Override
            public void onPayResult(String payType, String orderId) {
                // The page's product id is ordered with the channel it names; the order comes back as an EventOrder.
                PaymentHandler payment = PayType.WEIXIN.name().equalsIgnoreCase(payType) ? new WeixinPayment()
                        : PayType.ALIPAY.name().equalsIgnoreCase(payType) ? new AlipayPayment() : null;
                // Only WEIXIN or ALIPAY, in any letter case, picks a channel, and only an
                // all-digit id is ordered; anything else is dropped silently.
                if (payment != null && TextUtils.isDigitsOnly(orderId)) payment.loadOrder(Integer.parseInt(orderId), 0);
            }
        });
        // Registered before loadUrl, so the first page already finds the bridge object.
        web.addJavascriptInterface(injection, "android");
        WebNavigator.configureWebSettings(web);
        web.setWebViewClient(new H5WebViewClient(this));
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's title is used only when no title extra was given.
                if (TextUtils.isEmpty(title)) setTitle(pageTitle);
            }
        });
        if (!TextUtils.isEmpty(url)) web.loadUrl(url);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A share the page asked for is done: the page loads again to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShare event) {
        if (event.getResult() == EventShare.ShareStatus.SUCCESS) web.reload();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the base class tears the activity down.
        disposables.dispose();
        super.onDestroy();
    }
}
