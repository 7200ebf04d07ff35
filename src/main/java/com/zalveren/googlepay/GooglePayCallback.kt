package com.zalveren.googlepay

import androidx.annotation.AnyThread
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * Google Callback
 */
interface GooglePayCallback {

    /**
     * 商品情报查询回调
     */
    fun onQuerySuccess(skuDetailsList: List<SkuDetails>)

    /**
     * 支付信息查询成功回调
     *
     * @param isInApp   是否为 inapp 类型
     */
    fun onQueryPurchases(purchases: List<Purchase>?, isInApp: Boolean)

    /**
     * 支付成功后回调
     *
     * @param purchase                 Google 下单
     * @param needsAcknowledgement 是否需要凭证验证
     */
    fun onPurchasesUpdated(purchase: Purchase, needsAcknowledgement: Boolean)

    /**
     * Google 支付错误返回
     */
    @AnyThread
    fun onError(billingResult: BillingResult)

}
