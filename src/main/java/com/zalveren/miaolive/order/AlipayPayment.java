/*
 * Pays an order through Alipay. loadOrder asks LiveApi to create an Alipay order and posts it on
 * EventBus as an EventOrder on the main thread. pay then takes that order, builds the quoted
 * key=value parameter string, appends the URL-encoded signature and the RSA sign type, and runs
 * the payment on a new thread. The payment call is made by reflection on a class loaded by name,
 * and PayResult parses the string it returns. Status "9000" is posted as a successful
 * EventPayResult; anything else is posted as a failure with the pay_fail message.
 */
package com.zalveren.miaolive.order;

import android.app.Activity;
import android.text.TextUtils;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.OrderAlipay;
import com.zalveren.miaolive.model.PayResult;
import com.zalveren.miaolive.model.event.EventOrder;
import com.zalveren.miaolive.model.event.EventPayResult;
import com.zalveren.miaolive.net.LiveApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class AlipayPayment implements PaymentHandler {

    /**
     * Each value is wrapped in double quotes and the pairs are joined with &, as in
     * partner="p"&seller_id="s". Order fields are appended as they are, without encoding, so a
     * null field becomes the text null. Fixed entries follow the order fields.
     */
    private String buildOrderParam(OrderAlipay order) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(order.getPartner()).append("\"");
        sb.append("&seller_id=\"").append(order.getSeller_id()).append("\"");
        sb.append("&out_trade_no=\"").append(order.getOrderId()).append("\"");
        //商品标案
        sb.append("&subject=\"").append(order.getSubject()).append("\"");
        sb.append("&body=\"").append(order.getBody()).append("\"");
        sb.append("&total_fee=\"").append(order.getPrice()).append("\"");
        //交易结果的回调
        sb.append("&notify_url=\"").append(order.getNotify_url()).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        sb.append("&it_b_pay=\"30m\"");
        sb.append("&return_url=\"m.alipay.com\"");
        return sb.toString();
    }

    @Override
    public void pay(Activity activity, Object ordr) {
        // The caller must pass the OrderAlipay delivered by loadOrder; any other type throws
        // ClassCastException here.
        OrderAlipay order = (OrderAlipay) ordr;
        String orderInfo = buildOrderParam(order);

        String sign = order.getSign();
        try {
            // Only the signature is URL-encoded. If encoding fails, the raw signature is kept.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The signature and sign type go last, after every parameter built above.
        final String orderData = orderInfo + "&" + "sign=\"" + sign + "\"&sign_type=\"RSA\"";

        Runnable payRunnable = () -> {
            // If any reflective step fails, result stays empty and the code still posts an
            // EventPayResult, which is then a failure.
            String result = "";
            try {
                Class<?> AliUtils = Class.forName("zalveren.com.zm.AliUtils");
                Object aliUtils = AliUtils.newInstance();
                Method getPay = AliUtils.getDeclaredMethod("getPay", Activity.class, boolean.class, String.class);
                result = (String) getPay.invoke(aliUtils, activity, true, orderData);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            // PayResult parses the raw string; its getResultStatus supplies the code that is
            // compared below.
            PayResult payResult = new PayResult(result);

            payResult.getResult();//同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();

            EventPayResult payEvent = new EventPayResult();
            // Only status 9000 counts as success; an empty or any other status posts a failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                payEvent.setSuccess(true);
            } else {
                payEvent.setSuccess(false);
                payEvent.setMsg(activity.getString(R.string.pay_fail));
            }

            // Posted from the payment thread, so EventBus subscribers run on that thread unless
            // they ask for another thread mode.
            EventBus.getDefault().post(payEvent);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void loadOrder(int id, int privilegedId) {
        // On success the created order is posted as an EventOrder tagged ALIPAY on the main
        // thread, and the subscriber that receives it passes it on to pay.
        LiveApi.createOrder(id, privilegedId, PayType.ALIPAY, OrderAlipay.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderAlipay -> {
                    EventOrder eventOrder = new EventOrder();
                    eventOrder.setOrder(orderAlipay);
                    eventOrder.setType(PayType.ALIPAY);
                    EventBus.getDefault().post(eventOrder);
                });
    }
}
