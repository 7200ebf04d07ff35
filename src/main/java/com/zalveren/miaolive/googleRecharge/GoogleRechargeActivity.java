/*
 * Ties the server's recharge list to Google Play billing. onCreate builds the adapter over the
 * shared recharges list, creates the pay manager with its callbacks, attaches it to the lifecycle
 * and then loads the list. The loaded product ids go to querySkuDetails, and onQuerySuccess
 * attaches each returned SkuDetails to the matching items, which makes them buyable. A completed
 * purchase is sent to the server through createGooglePayOrder. Only that call's success consumes
 * the purchase and refreshes the cash balance; failures go to PurchaseErrorHandler.
 */
package com.zalveren.miaolive.googleRecharge;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.googlepay.GooglePayCallbackAdapter;
import com.zalveren.googlepay.GooglePayManager;
import com.zalveren.miaolive.databinding.ActivityRechargeNewBinding;
import com.zalveren.miaolive.googleRecharge.adapter.RechargeAdapter;
import com.zalveren.miaolive.model.Recharge;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.BaseActivity;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Recharge through Google Play: the server's recharge items (channelStr is the Play product id) with their
 * Play prices; a bought item becomes a server order and is consumed once the order is made.
 */
public class GoogleRechargeActivity extends BaseActivity {

    /**
     * Shared with the adapter, and cleared and refilled in place so the adapter keeps the same
     * list.
     */
    private final List<Recharge> recharges = new ArrayList<>();
    private RechargeAdapter adapter;
    private GooglePayManager payManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRechargeNewBinding binding = bindingInflate(R.layout.activity_recharge_new);
        adapter = new RechargeAdapter(recharges);
        adapter.setItemClickListener((parent, view, recharge, position) -> {
            // Items whose Play details have not arrived yet ignore taps, since there is nothing to
            // launch billing with.
            if (recharge.getSkuDetails() != null) payManager.launchBillingFlow(this, recharge.getSkuDetails());
        });
        binding.rcvRecharge.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecharge.setAdapter(adapter);
        payManager = new GooglePayManager(this, new GooglePayCallbackAdapter() {
            @Override
            public void onQuerySuccess(List<? extends SkuDetails> skuDetailsList) {
                // Items are matched by product id. Several items with one channelStr all get the
                // same details, and a returned id with no matching item is dropped.
                for (SkuDetails details : skuDetailsList) {
                    for (Recharge recharge : recharges) {
                        if (details.getSku().equals(recharge.getChannelStr())) recharge.setSkuDetails(details);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryPurchases(List<? extends Purchase> purchases, boolean isInApp) {
            }

            @Override
            public void onPurchasesUpdated(Purchase purchase, boolean needsAcknowledgement) {
                // needsAcknowledgement is not read; consuming the purchase after the order is
                // created is the only follow-up.
                LiveApi.createGooglePayOrder(User.get().getIdx(), purchase)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.toMain(GoogleRechargeActivity.this))
                        .subscribe(order -> {
                            payManager.consumePurchase(purchase);
                            BaseSocket.getInstance().updateCash4Charge();
                        }, new PurchaseErrorHandler(GoogleRechargeActivity.this, purchase));
            }
        });
        getLifecycle().addObserver(payManager);
        // Purchases left unconsumed by an earlier run are made into orders first.
        new GooglePayHelper(this, this).startPayManager();
        // Runs last, because its success handler calls querySkuDetails on the pay manager created
        // above.
        loadRecharges();
    }

    private void loadRecharges() {
        TypedFactory.parseD(ServerUrls.getPayUrl("/pay/GoogleRechargeList"))
                .add("useridx", User.get().getIdx())
                .asResponseList(Recharge.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    recharges.clear();
                    recharges.addAll(list);
                    adapter.notifyDataSetChanged();
                    List<String> skus = new ArrayList<>();
                    for (Recharge recharge : list) skus.add(recharge.getChannelStr());
                    payManager.querySkuDetails(skus);
                }, RechargeErrorMapper.INSTANCE);
    }

    /**
     * The server's error "130" means the order exists already: the purchase is consumed as well.
     */
    public static boolean handlePurchaseError(GoogleRechargeActivity activity, Purchase purchase, Throwable throwable) {
        // The code is compared against getLocalizedMessage, while the toast shows getMessage. The
        // toast appears whether or not the purchase was consumed, and true is always returned.
        if ("130".equals(throwable.getLocalizedMessage())) {
            activity.payManager.consumePurchase(purchase);
        }
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }

    /**
     * Always shows the message and returns true.
     */
    public static boolean handleRechargeError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        return true;
    }
}
