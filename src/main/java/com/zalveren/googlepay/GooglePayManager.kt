/*
 * Wraps a Play Billing client, built at construction with this object as its purchase listener,
 * and routes results to an optional GooglePayCallback. Each request method runs through
 * whenConnected. That runs the request at once when the client is connected; otherwise it starts a
 * connection, runs the request once setup reports OK, and sends a failed setup to onError. Query
 * results and purchase updates go to the matching callback on OK and to onError otherwise. As a
 * lifecycle observer, onDestroy ends a ready connection and drops the listener, after which no
 * results are delivered.
 */
package com.zalveren.googlepay

import android.app.Activity
import android.content.Context
import androidx.annotation.UiThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Google 支付管理类
 */
class GooglePayManager(private val context: Context, listener: GooglePayCallback?) :
    PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * Cleared by onDestroy; every callback here uses a safe call, so results arriving later are
     * dropped.
     */
    var listener: GooglePayCallback? = listener
        private set

    /**
     * Google Interface
     */
    lateinit var billingClient: BillingClient
        /**
         * Assigned once, in init, before any method can use it.
         */
        private set

    init {
        initBillingClient()
    }

    private fun whenConnected(block: () -> Unit) {
        // Any other state, CONNECTING included, goes through connectAndRun and calls
        // startConnection again.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            block()
        } else {
            connectAndRun(block)
        }
    }

    private fun connectAndRun(action: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup runs the action. Other codes reach onError, and the action is
                // dropped, not retried.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    action()
                } else {
                    listener?.onError(billingResult)
                }
            }

            // A disconnect is not acted on here; the next request finds the client not connected
            // and reconnects through whenConnected.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun initBillingClient() {
        // setListener makes this object receive purchase results in onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * 确认购买
     */
    fun acknowledgePurchase(purchase: Purchase) {
        whenConnected {
            // Pending purchases and ones already acknowledged are skipped. The acknowledge
            // callback is empty, so its outcome reaches no listener.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                val params: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build()
                billingClient.acknowledgePurchase(params) { }
            }
        }
    }

    /**
     * 消耗可重复购买的商品。
     */
    fun consumePurchase(purchase: Purchase) {
        whenConnected {
            // Unlike acknowledgePurchase, this does not check isAcknowledged. Consuming frees the
            // product to be bought again; its result callback is empty.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                val params: ConsumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build()
                billingClient.consumeAsync(params) { _, _ -> }
            }
        }
    }

    /**
     * 启动支付流程
     *
     * @param activity   当前Activity
     * @param skuDetails 商品详情
     * @param accountId  可选，由应用定义的开发者账号的唯一标识
     * @param profileId  可选，用户配置文件 ID
     */
    @UiThread
    @JvmOverloads
    fun launchBillingFlow(
        activity: Activity,
        skuDetails: SkuDetails,
        accountId: String? = null,
        profileId: String? = null
    ) {
        whenConnected {
            val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .apply {
                    // Each optional id is set only when given, so a null leaves it off the flow
                    // params.
                    if (accountId != null) {
                        setObfuscatedAccountId(accountId)
                    }
                    if (profileId != null) {
                        setObfuscatedProfileId(profileId)
                    }
                }
                .build()
            // The purchase outcome comes back through onPurchasesUpdated, not from this call.
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    /**
     * 查询 Google Play 后台商品信息
     */
    @UiThread
    @JvmOverloads
    fun querySkuDetails(skuList: List<String>, type: String = BillingClient.SkuType.INAPP) {
        whenConnected { querySkuDetailsInternal(skuList, type) }
    }

    private fun querySkuDetailsInternal(skuList: List<String>, type: String) {
        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(type)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            onSkuDetailsResponse(billingResult, skuDetailsList)
        }
    }

    /**
     * 查询商品结果回调
     */
    private fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK reply with a null list gives no callback at all.
                if (skuDetailsList != null) {
                    listener?.onQuerySuccess(skuDetailsList)
                }
            }
            else -> listener?.onError(billingResult)
        }
    }

    /**
     * 查询支付信息
     */
    @JvmOverloads
    fun queryPurchases(type: String = BillingClient.SkuType.INAPP) {
        whenConnected {
            billingClient.queryPurchasesAsync(type) { billingResult, purchases ->
                onPurchasesQueried(type, billingResult, purchases)
            }
        }
    }

    /**
     * Queries the in-app purchases; the listener then asks for the subscriptions.
     */
    fun startQuery() = queryPurchases(BillingClient.SkuType.INAPP)

    private fun onPurchasesQueried(
        type: String,
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Any type other than INAPP, such as SUBS, gives isInApp false.
                val isInApp = (type == BillingClient.SkuType.INAPP)
                listener?.onQueryPurchases(purchases, isInApp)
            }
            else -> listener?.onError(billingResult)
        }
    }

    /**
     * 监听购买更新
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK code, a user cancel included, and an OK reply with a null list both go to
        // onError.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                val needsAcknowledgement = !purchase.isAutoRenewing() // 未应答
                listener?.onPurchasesUpdated(purchase, needsAcknowledgement)
            }
        } else {
            listener?.onError(billingResult)
        }
    }

    /**
     * These overrides only call super; onDestroy is the one lifecycle step that does work.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Runs only if the owner's lifecycle has this manager added as an observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 读取日志 TAG
        tag
        // endConnection is called only when the client is ready, but the listener is cleared
        // either way, so pending async results reach nobody.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        listener = null
    }

}
