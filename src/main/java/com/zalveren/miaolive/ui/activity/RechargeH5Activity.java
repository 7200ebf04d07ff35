package com.zalveren.miaolive.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.hudong.qianmeng.R;
import com.tg.base.crypto.DigestUtil;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventOrder;
import com.zalveren.miaolive.model.event.EventPayResult;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.order.AlipayPayment;
import com.zalveren.miaolive.order.PayType;
import com.zalveren.miaolive.order.WeixinPayment;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * The recharge page on the pay host, signed like WebRechargeDialogFragment's (uid, timestamp, chk); menu 1
 * is the VIP page. Orders the page makes are paid here and the result closes it.
 */
public class RechargeH5Activity extends WebActivity {

    public static Intent getIntent(Context context) {
        return getIntent(context, false);
    }

    public static Intent getIntent(Context context, boolean vip) {
        return intentFor(context, payRequest(vip).getUrl());
    }

    /**
     * A VIP offer: its type and two parameters go to the page.
     */
    public static Intent getIntent(Context context, int type, int para1, int para2, boolean vip) {
        return intentFor(context, payRequest(vip).add("type", type).add("para1", para1).add("para2", para2).getUrl());
    }

    public static void startIntent(Context context, String url) {
        context.startActivity(intentFor(context, url));
    }

    private static Intent intentFor(Context context, String url) {
        Intent intent = new Intent(context, RechargeH5Activity.class);
        intent.putExtra("url", url);
        return intent;
    }

    private static RxHttpNoBodyParam payRequest(boolean vip) {
        int userIndex = User.get().getIdx();
        long timeStamp = System.currentTimeMillis();
        String chk = DigestUtil.digest(userIndex + "|" + "YOUR_CHK_SALT" + "|" + timeStamp);
        return TypedFactory.parseD(AppPackageUtils.isOverseasOrMoreIn() ?
                        ServerUrls.getPayLivemiaoUrl("/pay/payin.aspx") : ServerUrls.getPayUrl("/pay/PayIn_v2.aspx"))
                .add("menuType", vip ? 1 : 0)
                .add("uid", userIndex)
                .add("timestamp", timeStamp)
                .add("ver", 100)
                .add("introducer", "com.hudong.qianmeng")
                .add("chk", chk)
                .add("areaid", AppHolder.getInstance().getAreaId())
                .add("channel", AppPackageUtils.getChannelName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrder order) {
        if (order.getType() == PayType.WEIXIN) {
            new WeixinPayment().pay(this, order.getOrder());
        } else if (order.getType() == PayType.ALIPAY) {
            new AlipayPayment().pay(this, order.getOrder());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayResult result) {
        if (result.isSuccess()) {
            BaseSocket.getInstance().updateCash4Charge();
            ToastUtils.showResToast(R.string.pay_success);
            finish();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }
}
