/*
 * Starts WeChat login and gets the result asynchronously through EventBus. login sends a SendAuth
 * request with scope snsapi_userinfo and registers this object as a subscriber. A SendAuth.Resp
 * posted to EventBus arrives in onEvent, which unregisters and maps the error code to the
 * callback. On success only the authorization code is passed, as the token, with an empty id.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalveren.miaolive.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeixinLogin implements LoginPlatform {
    private LoginCallback callback;
    private IWXAPI api;

    public WeixinLogin(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean login(Activity activity) {

        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        // Returns false without sending a request or registering when WeChat is not installed, so
        // the caller knows no response will come.
        if(!api.isWXAppInstalled()){
            return false;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        api.sendReq(req);

        // The check is needed because login may be called again before a response has unregistered
        // this object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return true;
    }

    @Subscribe
    public void onEvent(SendAuth.Resp resp) {
        // Unregisters first, so each request handles a single response, even after the callback
        // has been released.
        EventBus.getDefault().unregister(this);
        if (callback == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess("", resp.code, null);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtil.log("sssssssssss","wx onCancel");
                callback.onCancel();
                break;
            default:
                callback.onError(resp.errCode + ":" + resp.errStr);
                break;
        }
    }

    @Override
    public void release() {
        callback = null;
    }

}
