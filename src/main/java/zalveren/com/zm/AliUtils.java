/*
 * Thin wrappers over Alipay SDKs: one passes an order string to the payment task and returns its
 * raw result, and the others install the face-verification SDK, start a verification by token and
 * fetch device meta info.
 */
package zalveren.com.zm;

import android.app.Activity;

import com.alipay.mobile.security.zim.api.ZIMCallback;
import com.alipay.mobile.security.zim.api.ZIMFacade;
import com.alipay.mobile.security.zim.api.ZIMFacadeBuilder;
import com.alipay.sdk.app.PayTask;

public class AliUtils {


    /*
    * 创建支付宝统一订单
    *
    */

    public String getPay(Activity act, boolean isShowDiolog , String orderInfo) {
        PayTask alipay = new PayTask(act);
        String result = alipay.pay(orderInfo, isShowDiolog);
        return result;
    }


    /**
     * 安装芝麻认证SDK
     */
    public void install(Activity act) {
        ZIMFacade.install(act);
    }

    public void verify(ZIMCallback callback, Activity act, String token) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(act);
        // A new facade is built on each call, and the outcome is delivered only through callback.
        zimFacade.verify(token, null, callback);
    }

    public String getMetaInfos(Activity act) {
        return ZIMFacade.getMetaInfos(act);
    }
}
