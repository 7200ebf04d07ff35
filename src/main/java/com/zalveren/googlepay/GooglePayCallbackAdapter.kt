/*
 * Gives empty bodies to three of the callbacks, so subclasses must implement only onQueryPurchases
 * and override what they use.
 */
package com.zalveren.googlepay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * 简单实现
 * 不需要的方法可选择性的实现
 */
abstract class GooglePayCallbackAdapter : GooglePayCallback {
    override fun onQuerySuccess(skuDetailsList: List<SkuDetails>) {}
    override fun onPurchasesUpdated(purchase: Purchase, needsAcknowledgement: Boolean) {}
    override fun onError(billingResult: BillingResult) {}
}
