/*
 * Decides where links clicked in an in-app WebView go. onPageStarted reads the menuType query
 * parameter and hands it to setMenuType; shouldOverrideUrlLoading sends http links to a
 * guest-login callback, a rewritten privacy page, a game screen or the WebView itself. Other
 * schemes go to an external app, with a web-page fallback for a few known schemes.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.zalveren.miaolive.model.User;

public class H5WebViewClient extends WebViewClient {

    private final Context context;
    private final TouristLoginListener guestListener;

    public H5WebViewClient(Context context) {
        // With a null listener, the guest-layer check in shouldOverrideUrlLoading never fires.
        this(context, null);
    }

    public H5WebViewClient(Context context, @Nullable TouristLoginListener touristLoginListener) {
        this.context = context;
        this.guestListener = touristLoginListener;
    }

    /**
     * Gives the base WebViewClient decision; false lets this WebView load the URL itself.
     */
    public boolean defaultShouldOverrideUrl(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void openSchemeUrl(String schemeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String webUrl = "";
        // Only these scheme prefixes have a fallback page; any other scheme leaves webUrl empty
        // and nothing opens.
        if (schemeUrl.startsWith("taobao://shop.m.storesite.example"))
            webUrl = "https://shop.storesite.example";
        else if (schemeUrl.startsWith("weixin://")) {
            webUrl = "https://weixin.qq.com";
        } else if (schemeUrl.startsWith("mqqwpa://")) {
            webUrl = "https://im.qq.com";
        }
        if (TextUtils.isEmpty(webUrl)) return;
        intent.setData(Uri.parse(webUrl));
        context.startActivity(intent);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String menuType;
        if (url.startsWith("http")) {
            menuType = Uri.parse(url).getQueryParameter("menuType");
            if (menuType == null) {
                menuType = "1";
            }
        } else {
            menuType = "1";
        }
        setMenuType(menuType);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //拦截
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.startsWith("http")) {
            String guestLayer = Uri.parse(url).getQueryParameter("guestLayer");
            // A guestLayer=true link opened by a tourist is consumed, and the listener starts
            // login instead.
            if (guestListener != null && TextUtils.equals("true", guestLayer) && User.get().isTourist()) {
                guestListener.onTouristLoginRequired();
                return true;
            }

            // The appid check stops the parameters being added twice: ".../About/Privacy" becomes
            // ".../About/Privacy?menuType=0&appid=N", which no longer matches.
            if (url.contains("/About/Privacy") && !url.contains("appid=")) {
                // The parameters are appended starting with "?". The rewritten URL goes where
                // defaultShouldOverrideUrl sends links; if that leaves it to this WebView, it loads
                // the rewritten URL and the original is consumed (true).
                url += "?menuType=0&appid=" + AppPackageUtils.getCurrentState();
                if (!defaultShouldOverrideUrl(view, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            // A non-null intent means the link opens a game screen, so it is launched and the
            // WebView does not load it.
            Intent intent = WebNavigator.buildGameIntent(url, context);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                return defaultShouldOverrideUrl(view, url);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no app handles the scheme, known schemes get their web page instead; the link
            // is consumed either way.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                openSchemeUrl(url);
            } else {
                context.startActivity(intent);
            }
            return true;
        }
        return true;
    }

    /**
     * Empty in this class, so the menuType from onPageStarted is dropped unless a subclass
     * overrides this.
     */
    public void setMenuType(String menuType){

    }

    /**
     * H5游客登录拦截回调
     */
    public interface TouristLoginListener {
        void onTouristLoginRequired();
    }
}
