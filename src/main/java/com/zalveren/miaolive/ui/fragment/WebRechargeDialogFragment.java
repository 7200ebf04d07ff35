/*
 * Shows a recharge web page in a dialog. newInstance signs the user index and the current time
 * into a pay URL and stores it in the arguments, onCreate reads it back, and onCreateView loads it
 * into a WebView with a JavaScript bridge named "android". Bridge calls can close the dialog,
 * resize the page to a ratio, load or reload it, or hand a payment to a WeChat mini program after
 * checking the app. Links passed to the client's default override open in RechargeH5Activity. A
 * main-thread EventPayResult subscriber closes the dialog after a successful payment.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.SendGift;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventPayResult;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.JsCallbackDefaults;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.H5WebViewClient;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.wxapi.WxPayHelper;

import rxhttp.wrapper.param.RxHttp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebRechargeDialogFragment extends BaseDialogFragment {

    /**
     * Page address read from the arguments; it is also the base that isSameOrigin compares
     * against.
     */
    private String url;
    /**
     * Set in onCreateView; the bridge callbacks use it to resize, load or reload the page.
     */
    private WebView webView;


    public static WebRechargeDialogFragment newInstance(Context mContext) {
        int userIndex = User.get().getIdx();
        long timeStamp = System.currentTimeMillis();
        // The check value is a digest of the index, the salt and the time joined by "|". For
        // example, index 42 at time 5000 hashes "42|" plus the salt plus "|5000". The same index
        // and time are also sent as uid and timestamp next to chk.
        String chk = DigestUtil.digest(userIndex + "|" + "YOUR_CHK_SALT" + "|" + timeStamp);

        // The base path depends on isOverseasOrMoreIn; the builder serves only to assemble the
        // URL, and no request is sent here.
        RxHttp httpRequest = TypedFactory.parseD(AppPackageUtils.isOverseasOrMoreIn() ?
                ServerUrls.getPayLivemiaoUrl("/pay/payin.aspx") : ServerUrls.getPayUrl("/pay/PayIn_v2.aspx"))
                .add("menuType", 0)
                .add("uid", userIndex)
                .add("timestamp", timeStamp)
                .add("ver", 100)
                .add("introducer", "com.hudong.qianmeng")
                .add("chk", chk)
                .add("areaid", AppHolder.getInstance().getAreaId())
                .add("channel", AppPackageUtils.getChannelName());

        Bundle bundle = new Bundle();
        // Only the finished URL travels in the arguments, so it is restored if the fragment is
        // recreated.
        bundle.putString("url", httpRequest.getUrl());
        WebRechargeDialogFragment fragment = new WebRechargeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        url = getArguments().getString("url");
        setupDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_recharge_dialog_fragment, container, false);
        webView = view.findViewById(R.id.webView);
        // The bridge is bound to the hosting activity; its callback below maps page requests onto
        // this dialog.
        JsInjection injection = new JsInjection(getActivity());
        injection.setCallback(new JsInjection.JsInjectionCallback() {
            @Override
            public void close() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAspectRatio(float aspectRatio) {
                // The height keeps the page's width-to-height ratio at full screen width: 1080 px
                // at ratio 1.5 gives 720 px, and the float result is truncated.
                int screenWidth = DeviceUtils.getScreenWidth(AppHolder.getInstance());
                int height = (int) (screenWidth / aspectRatio);
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                webView.setLayoutParams(layoutParams);
            }

            @Override
            public void closeDialog() {
                dismissAllowingStateLoss();
            }

            @Override
            public void openVipPage(String uid) {
                JsCallbackDefaults.openVipPage(this, uid);
            }

            @Override
            public void onPayResult(String type, String result) {
                // Only the two known types act, and any other type is ignored. For hcpay the raw
                // non-empty result is passed on, while ulopay Base64-decodes it first.
                if ("hcpay".equals(type)) {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }

                    // Stops when WeChat is missing or too old; the check itself shows the toast.
                    if (!checkWxPayAvailable()) {
                        return;
                    }

                    WxPayHelper.launchWxOrderMiniProgram(getActivity(), result);
                } else if ("ulopay".equals(type)) {
                    // Decoded without line wrapping and turned into text with the platform
                    // charset; malformed Base64 throws IllegalArgumentException out of this
                    // callback, and empty text ends here.
                    String s = new String(Base64.decode(result, Base64.NO_WRAP));
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }

                    if (!checkWxPayAvailable()) {
                        return;
                    }

                    WxPayHelper.launchMiniProgram(getActivity(), s);
                }
            }

            @Override
            public void closePage() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onPhoneBind() {
                JsCallbackDefaults.onPhoneBind(this);
            }


            @Override
            public void refreshPage(String url) {
                // A target on the page's own scheme, host and port is loaded directly; any other
                // target, or an empty one, just reloads the current page.
                if (isSameOrigin(url)) {
                    webView.loadUrl(url);
                } else {
                    webView.reload();
                }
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
        // Exposed to page scripts under the name android; it is registered before the first load
        // so the initial page can use it.
        webView.addJavascriptInterface(injection, "android");
        WebNavigator.configureWebSettings(webView);
        // URLs routed to defaultShouldOverrideUrl leave the dialog. The URL opens in
        // RechargeH5Activity when an activity is attached, the dialog closes regardless, and true
        // is returned to mark the URL as handled.
        webView.setWebViewClient(new H5WebViewClient(requireContext()) {
            @Override
            public boolean defaultShouldOverrideUrl(WebView view, String url) {
                if (getActivity() != null) {
                    RechargeH5Activity.startIntent(getActivity(), url);
                }
                dismiss();
                return true;
            }
        });
        webView.loadUrl(url);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayResult result) {
        // On success the balance is refreshed through the socket before the toast and dismissal; a
        // failure keeps the dialog open and shows the event's message.
        if (result.isSuccess()) {
            BaseSocket.getInstance().updateCash4Charge();
            ToastUtils.showResToast(R.string.pay_success);
            dismiss();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    /**
     * Compares scheme and host ignoring case, and the port exactly. Uri reports -1 for an absent
     * port, so an explicit default port never matches an omitted one. An empty target or page URL
     * counts as a different origin.
     */
    private boolean isSameOrigin(String target) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri uri = Uri.parse(target);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    private boolean checkWxPayAvailable() {
        // The install check comes before registerApp, so a missing app returns false without
        // registering.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showResToast(R.string.register_weixin_fail);
            return false;
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //判断api是否支持支付功能
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            ToastUtils.showResToast(R.string.wx_pay_not_support);
            return false;
        }

        return true;
    }

}
