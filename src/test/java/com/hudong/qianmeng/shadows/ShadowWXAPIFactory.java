// Stands in for the WeChat app, which this machine lacks, behind the WeChat open SDK: the API WXAPIFactory makes is the
// SDK's own (its handleIntent reads WeChat's answers) but WeChat counts as installed, registers the app and supports
// this SDK's version; a request is answered as WeChat answers it, at the app package's entry (`<package>.wxapi.WXEntryActivity`,
// or for a pay `<package>.wxapi.WXPayEntryActivity`), with an intent to the activity the system starts there (an alias's
// target; no answer when the manifest declares none): a sign-in
// (SendAuth) with a code made from the app id and scope asked for, a share (SendMessageToWX) as done, a pay (PayReq)
// or a mini-program launch as cancelled: nothing is paid.
package com.hudong.qianmeng.shadows;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Only createWXAPI is replaced. Every IWXAPI the app gets from the factory is the SDK's own
 * implementation wrapped in WeChat.
 */
@Implements(WXAPIFactory.class)
public class ShadowWXAPIFactory {

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        IWXAPI sdk;
        try {
            // The SDK's implementation class is found by name and built with the same arguments.
            // If this SDK lacks that class, the failure is rethrown unchecked.
            sdk = ReflectionHelpers.callConstructor(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplV10").asSubclass(IWXAPI.class),
                    ClassParameter.from(Context.class, context), ClassParameter.from(String.class, appId),
                    ClassParameter.from(boolean.class, checkSignature), ClassParameter.from(int.class, launchMode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new WeChat(context, appId, sdk);
    }

    /** The SDK's API with WeChat there. */
    private static class WeChat implements IWXAPI {
        /**
         * The context gives the package whose entry activities receive answers. appId goes into
         * auth codes and the answer's content. sdk does the work of everything that is not
         * answered here.
         */
        private final Context context;
        private final String appId;
        private final IWXAPI sdk;

        WeChat(Context context, String appId, IWXAPI sdk) {
            this.context = context;
            this.appId = appId;
            this.sdk = sdk;
        }

        /**
         * Registration always succeeds whatever the app id or flags, and nothing is recorded.
         */
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        /**
         * Answers sent by sendReq come back to the app as intents, and the SDK's own reading turns
         * them into BaseResp objects for the handler.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return sdk.handleIntent(intent, handler);
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        /**
         * This is the SDK's own version, so any check that WeChat supports the SDK's features
         * passes.
         */
        @Override
        public int getWXAppSupportAPI() {
            return Build.SDK_INT;
        }

        @Override
        public boolean openWXApp() {
            return false; // no app to open
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // A null request, or one whose checkArgs fails, is never sent and gets no answer.
            if (req == null || !req.checkArgs()) return false;
            BaseResp resp;
            // Answers go to WXEntryActivity unless the request is a pay.
            String entry = "WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                // For app id wx1 and scope snsapi_userinfo the code is "wx1:snsapi_userinfo". The
                // state is echoed so the app can match the answer to its request.
                auth.code = appId + ":" + ((SendAuth.Req) req).scope; // the user agreed: one code per app and scope
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                // The response's error code is left as created.
                resp = new SendMessageToWX.Resp(); // shared
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL; // nothing pays here
                // The prepay id and extra data are echoed so the app can tell which order was
                // cancelled.
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                resp = pay;
                entry = "WXPayEntryActivity";
            } else if (req instanceof WXLaunchMiniProgram.Req) {
                resp = new WXLaunchMiniProgram.Resp(); // back without the mini program's data: nothing paid
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            } else {
                // Any other request type gets false and no answer.
                return false;
            }
            // The transaction is copied back so the app can pair the answer with its request.
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = context.getPackageName();
            // The class is the one the manifest resolves to, which is an alias's target where
            // there is one, so the intent reaches the real activity.
            args.targetClassName = declared(context.getPackageName() + ".wxapi." + entry);
            args.bundle = bundle;
            args.content = "weixin://sendresp?appid=" + appId;
            // With no declared entry activity the result is false and no answer is sent. Otherwise
            // the result is whatever the SDK's own send returns.
            return args.targetClassName != null && MMessageActV2.send(context, args);
        }

        /** The activity the system starts for the entry WeChat answers at (an alias's target), null when the app declares none there. */
        private String declared(String entry) {
            // An explicit component with no flags resolves only when the app declares that
            // activity or an alias of that name.
            ResolveInfo info = context.getPackageManager().resolveActivity(new Intent().setClassName(context.getPackageName(), entry), 0);
            if (info == null) return null;
            // For an alias, targetActivity names the real class. For a plain activity it is null,
            // so the activity's own name is used.
            return info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        }

        /**
         * This and the remaining methods go straight to the SDK.
         */
        @Override
        public boolean sendResp(BaseResp resp) {
            return sdk.sendResp(resp);
        }

        @Override
        public void detach() {
            sdk.detach();
        }

        @Override
        public void setLogImpl(ILog log) {
            sdk.setLogImpl(log);
        }
    }
}
