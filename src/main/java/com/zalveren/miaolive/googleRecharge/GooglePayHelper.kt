/*
 * Handles Play Billing purchases for a screen when Google Play services are available.
 * startPayManager builds the GooglePayManager once, registers it on the owner's lifecycle and
 * starts a query. Results arrive in onQueryPurchases. There, in-app purchases are reported to the
 * server and then consumed, while unacknowledged subscriptions are acknowledged and their token
 * sent. Both paths refresh cash through BaseSocket.
 */
package com.zalveren.miaolive.googleRecharge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.GoogleApiAvailability
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.googlepay.GooglePayCallbackAdapter
import com.zalveren.googlepay.GooglePayManager
import com.zalveren.miaolive.analytics.AnalyticsEvents
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi

/**
 * 说明：用户支付的帮助类
 */
class GooglePayHelper(val context: Context, val lifecycleOwner: LifecycleOwner) {

    private var payManager: GooglePayManager? = null

    fun startPayManager() {
        val errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // 0 is ConnectionResult.SUCCESS; with any other code nothing starts.
        if (errorCode == 0) {
            if (payManager == null) {
                payManager = GooglePayManager(context, object : GooglePayCallbackAdapter() {
                    override fun onQueryPurchases(
                        purchases: List<Purchase>?,
                        inAppPurchases: Boolean
                    ) {
                        if (purchases != null) {
                            for (purchase in purchases) {
                                if (inAppPurchases) {
                                    // The purchase is consumed only after the server accepts the
                                    // order, so a failed call leaves it unconsumed for a later
                                    // query.
                                    LiveApi.createGooglePayOrder(User.get().idx, purchase)
                                        .subscribe({
                                            AnalyticsEvents.trackGooglePayConsume()
                                            payManager?.consumePurchase(purchase)
                                        }, {
                                            // A failure whose localized message is exactly "130"
                                            // still consumes the purchase; any other error leaves
                                            // it unconsumed.
                                            if ("130" == it.localizedMessage) {
                                                payManager?.consumePurchase(purchase)
                                            }
                                        }, {
                                            // RxJava never signals completion after an error, so a
                                            // failed order doesn't trigger this refresh.
                                            BaseSocket.getInstance().updateCash4Charge()
                                        })
                                } else {
                                    // Purchases where purchase.isAcknowledged() is true are skipped.
                                    if (!purchase.isAcknowledged()) {
                                        // The acknowledge request isn't awaited before the token
                                        // upload. retry(2) allows three attempts in all before the
                                        // error is toasted.
                                        payManager?.acknowledgePurchase(purchase)
                                        LiveApi.getGooglePayToken(purchase).retry(2)
                                            .subscribe({
                                                BaseSocket.getInstance().updateCash4Charge()
                                                ToastUtils.showToast(context.getString(R.string.subscribe_success))
                                            }, {
                                                ToastUtils.showToast(it.message)
                                            })
                                    }
                                }
                            }
                        }
                        // Only a result flagged as in-app triggers the "subs" query, so a result
                        // not flagged in-app ends the chain.
                        if (inAppPurchases) {
                            payManager?.queryPurchases("subs")
                        }
                    }
                })
            }
            // Runs on every call, including when the manager already exists, then restarts the
            // query.
            payManager?.let {
                lifecycleOwner.lifecycle.addObserver(it)
                it.startQuery()
            }
        }
    }
}
