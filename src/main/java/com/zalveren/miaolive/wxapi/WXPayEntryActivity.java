/*
 * Receives WeChat payment results and republishes them as an EventPayResult on the default
 * EventBus. The intent from onCreate or onNewIntent goes to the SDK, which calls onResp. Only
 * COMMAND_PAY_BY_WX responses are handled; any other type leaves the activity open and the api
 * attached.
 */
package com.zalveren.miaolive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hudong.qianmeng.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalveren.miaolive.model.event.EventPayResult;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the response now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventPayResult eventPayResult = new EventPayResult();
            switch (resp.errCode) {
                // Only code 0 marks success. Codes -2 and -4 get their own messages, and any other
                // code gets the pay_unknown message with success left unset.
                case 0:
                    eventPayResult.setSuccess(true);
                    break;

                case -2:
                    eventPayResult.setMsg(getString(R.string.pay_cancel));
                    break;
                case -4:
                    eventPayResult.setMsg(getString(R.string.pay_deny));
                    break;
                default:
                    eventPayResult.setMsg(getString(R.string.pay_unknown));
                    break;
            }
            EventBus.getDefault().post(eventPayResult);
            // Detach and finish run only after the post, so subscribers get the result even though
            // the activity then closes.
            api.detach();
            finish();
        }
    }

}
