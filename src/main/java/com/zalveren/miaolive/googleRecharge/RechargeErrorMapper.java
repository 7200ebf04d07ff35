/*
 * A stateless OnError kept as one shared instance; each throwable goes straight to
 * GoogleRechargeActivity.handleRechargeError, and that result is returned unchanged.
 */
package com.zalveren.miaolive.googleRecharge;

import com.tg.base.net.callback.OnError;

public final class RechargeErrorMapper implements OnError {
    public static final RechargeErrorMapper INSTANCE = new RechargeErrorMapper();

    private RechargeErrorMapper() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return GoogleRechargeActivity.handleRechargeError(th);
    }
}
