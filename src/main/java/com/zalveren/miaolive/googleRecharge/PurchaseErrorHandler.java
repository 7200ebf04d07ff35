/*
 * Binds one activity and one purchase to the network layer's OnError callback, so a failed request
 * reports its error together with that purchase.
 */
package com.zalveren.miaolive.googleRecharge;

import com.android.billingclient.api.Purchase;
import com.tg.base.net.callback.OnError;

public final class PurchaseErrorHandler implements OnError {
    public final GoogleRechargeActivity activity;
    public final Purchase purchase;

    public PurchaseErrorHandler(GoogleRechargeActivity googleRechargeActivity, Purchase purchase) {
        this.activity = googleRechargeActivity;
        this.purchase = purchase;
    }

    @Override
    public final boolean onError(Throwable th) {
        // Returns the static handler's result unchanged as this callback's result.
        return GoogleRechargeActivity.handlePurchaseError(this.activity, this.purchase, th);
    }
}
