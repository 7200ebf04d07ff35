// Stands in for the old Weibo share SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share), which no
// registry serves. There is no Weibo client here: the stand-in client supports the multi-message
// API, and a share it is sent is done: the sending activity gets, on the main thread, the response
// (errCode 0, the request's transaction) through its IWeiboHandler.Response when it is one, or
// else as the intent the client sends back, which handleWeiboResponse reads.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class WeiboShareSDK {
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    private static final String EXTRA_TRANSACTION = "_weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            // Always succeeds here; the SDK checks the installed Weibo client.
            @Override
            public boolean registerApp() {
                registered = true;
                return true;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return true;
            }

            // A fixed value here; the SDK reads it from the installed client.
            @Override
            public int getWeiboAppSupportAPI() {
                return 10351;
            }

            // No Weibo client is opened; the SDK hands the request to the client, which sends the
            // outcome back.
            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                if (!registered) {
                    return false;
                }
                Intent reply = new Intent(activity, activity.getClass())
                        .putExtra(EXTRA_ERR_CODE, 0)
                        .putExtra(EXTRA_TRANSACTION, request.transaction);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (activity instanceof IWeiboHandler.Response) {
                        handleWeiboResponse(reply, (IWeiboHandler.Response) activity);
                    } else {
                        activity.startActivity(reply);
                    }
                });
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
                response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
                response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
