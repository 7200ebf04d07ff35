/*
 * Starts WeChat payments from order strings supplied by the caller. sendPayRequest parses a JSON
 * order with org.json and sends a direct in-app payment request. The two launch methods parse the
 * JSON with GsonUtils into order models and open a mini program instead. Each call creates and
 * registers its own IWXAPI, so calls share nothing, and the SDK reports results back through its
 * callback activities.
 */
package com.zalveren.miaolive.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.hudong.qianmeng.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.MiniprogramOrder;
import com.zalveren.miaolive.model.WxOrder;
import com.zalveren.miaolive.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {

    public static void sendPayRequest(Context context, String orderInfo) {
        JSONObject json;
        try {
            // Only malformed JSON throws here; the error is printed and no request is sent.
            json = new JSONObject(orderInfo);
            // optString yields an empty string for a missing key, so absent fields are sent as
            // empty values instead of failing.
            String app_Id = json.optString("appId");
            // Unlike the two launch methods, this method takes its app id from the order itself.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, app_Id);
            iwxapi.registerApp(app_Id);
            PayReq payRequest = new PayReq();
            payRequest.appId = app_Id;
            payRequest.partnerId = json.optString("partnerId");
            payRequest.prepayId = json.optString("prepayId");
            payRequest.nonceStr = json.optString("nonceStr");
            payRequest.timeStamp = json.optString("timeStamp");
            // The JSON keys package and paySign map onto the request's packageValue and sign
            // fields.
            payRequest.packageValue = json.optString("package");
            payRequest.sign = json.optString("paySign");
            payRequest.extData = "app data";
            iwxapi.sendReq(payRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void launchMiniProgram(Context context, String orderInfo) {
        MiniprogramOrder wxOrder = GsonUtils.fromJson(orderInfo, MiniprogramOrder.class);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Registration above runs even when the order is rejected here. A null parse result or a
        // failed isOk check shows a toast and sends nothing.
        if (wxOrder == null || !wxOrder.isOk()) {
            ToastUtils.showResToast(R.string.OrderFailInfo);
            return;
        }

        WXLaunchMiniProgram.Req launchMiniProReq = new WXLaunchMiniProgram.Req();
        launchMiniProReq.userName = wxOrder.getUserName();
        launchMiniProReq.path = wxOrder.getPath();
        launchMiniProReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(launchMiniProReq);
    }

    public static void launchWxOrderMiniProgram(Context context, String orderInfo) {
        WxOrder wxOrder = GsonUtils.fromJson(orderInfo, WxOrder.class);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxOrder == null || !wxOrder.getCode()) {
            ToastUtils.showResToast(R.string.OrderFailInfo);
            return;
        }

        String prepayId = wxOrder.getPrepayId();
        String appId = wxOrder.getAppId();
        String originalId = wxOrder.getOriginalId();
        // A missing prepay id ends the call silently, without the toast shown for a bad order
        // above.
        if (TextUtils.isEmpty(prepayId)) return;
        // Example: appId wx1 and prepayId p2 give pages/index/index?appId=wx1&prepayId=p2. The
        // values are joined without URL encoding.
        String mPath = "pages/index/index?appId=" + appId + "&prepayId=" + prepayId;
        WXLaunchMiniProgram.Req launchMiniProReq = new WXLaunchMiniProgram.Req();
        // The order's originalId is used as the mini program's userName.
        launchMiniProReq.userName = originalId;
        launchMiniProReq.path = mPath;
        launchMiniProReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(launchMiniProReq);
    }
}
