/*
 * Receives WeChat SDK callbacks for login, sharing and mini-program launches and routes each
 * result. onCreate and onNewIntent hand the incoming intent to the SDK through the api field, and
 * the SDK then calls onResp. onResp dispatches on the response type: login responses are posted
 * unchanged on the default EventBus, and share results are posted as an EventShare. A mini-program
 * result calls BaseSocket's updateCash4Charge and starts a fixed package's launch activity. After
 * handling, onResp detaches api unless the mini-program branch returned early.
 */
package com.zalveren.miaolive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.net.BaseSocket;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check, and the same app id is passed to
        // registerApp on the next line.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                EventBus.getDefault().post(resp);
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享
                handleShareResult(resp);
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: //小程序跳转回调
                // A false result returns before api.detach(), so the SDK stays attached and the
                // activity stays open.
                if (!handleMiniProgramResult(resp)) return;
                break;

        }
        // Response types that match no case also reach this line, so they detach without finishing
        // the activity.
        api.detach();
    }

    // Returns false when the API should stay attached (no data or no launch intent).
    private boolean handleMiniProgramResult(BaseResp resp) {
        WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
        String extraData = launchMiniProResp.extMsg;
        // isEmpty treats both a null and an empty extMsg as no data.
        if (TextUtils.isEmpty(extraData)) return false;
        BaseSocket.getInstance().updateCash4Charge();
        // This is null when that package is not installed or has no launcher activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.hudong.qianmeng");
        if (intent == null) return false;
        startActivity(intent);
        finish();
        return true;
    }


    private void handleShareResult(BaseResp resp) {
        EventShare eventShare = new EventShare();
        eventShare.setType(EventShare.ShareType.WECHAT);

        // Codes other than the four listed leave eventShare with no result set, and it is still
        // posted below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                eventShare.setSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                eventShare.setCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                eventShare.setFail();
                break;
        }
        EventBus.getDefault().post(eventShare);
        finish();
    }

}
