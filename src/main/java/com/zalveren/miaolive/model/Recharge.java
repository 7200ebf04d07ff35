/*
 * One recharge option: an integer cash amount, display strings for the real and virtual amounts,
 * and a channel string. It can also carry a Play Billing SkuDetails for the matching product.
 */
package com.zalveren.miaolive.model;

import com.android.billingclient.api.SkuDetails;

public class Recharge {

    private int cash;

    private String cashView;

    private String channelStr;

    private String virtualCashView;

    /**
     * Null until setSkuDetails is called. The other fields are set independently, so nothing here
     * ties cash or cashView to the SKU's own price.
     */
    private SkuDetails mSkuDetails;

    public SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public void setSkuDetails(SkuDetails mSkuDetails) {
        this.mSkuDetails = mSkuDetails;
    }

    public int getCash() {
        return cash;
    }

    public String getCashView() {
        return cashView;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public String getVirtualCashView() {
        return virtualCashView;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCashView(String cashView) {
        this.cashView = cashView;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public void setVirtualCashView(String virtualCashView) {
        this.virtualCashView = virtualCashView;
    }
}
