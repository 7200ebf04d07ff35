/*
 * Pays through WeChat. loadOrder has LiveApi create a WeChat order and posts it as an EventOrder
 * on the main thread. pay turns that OrderWeixin into a PayReq and sends it through the WeChat
 * API. pay returns once the request is sent and posts no event itself.
 */
package com.zalveren.miaolive.order;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalveren.miaolive.model.OrderWeixin;
import com.zalveren.miaolive.model.event.EventOrder;
import com.zalveren.miaolive.net.LiveApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WeixinPayment implements PaymentHandler{

    @Override
    public void pay(Activity activity,Object ordr) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);

        // Must be the OrderWeixin from loadOrder; any other type throws ClassCastException.
        OrderWeixin order = (OrderWeixin) ordr;
        PayReq req = new PayReq();

        req.appId = "YOUR_WECHAT_APP_ID";

        // The merchant id, prepay id, nonce, timestamp and sign all come from the order created by
        // the server, while the app id and package value are fixed.
        req.partnerId = order.getMchId();
        req.prepayId = order.getPayId();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();

        req.packageValue = "Sign=WXPay";
        req.sign = order.getSign();
        api.sendReq(req);
    }

    @Override
    public void loadOrder(int id, int privilegedId) {
        LiveApi.createOrder(id, privilegedId, PayType.WEIXIN, OrderWeixin.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderWeixin -> {
                    EventOrder eventOrder = new EventOrder();
                    eventOrder.setOrder(orderWeixin);
                    eventOrder.setType(PayType.WEIXIN);
                    EventBus.getDefault().post(eventOrder);
                });
    }
}
