/*
 * A GiftTipBaseDF with the intercept text; confirming passes the gift to onGiftClicked of the
 * listener the caller set.
 */
package com.zalveren.miaolive.ui.fragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.GiftSelectListener;
import com.zalveren.miaolive.model.Gift;

/**
 * The first tap on a gift's intercept button: explains intercepting it with the same gift, then sends it through the listener.
 */
public class InterceptGiftTipDF extends GiftTipBaseDF {

    private GiftSelectListener listener;

    /**
     * Goes through withGift so the base class finds the gift in the arguments.
     */
    public static InterceptGiftTipDF newInstance(Gift gift) {
        return withGift(new InterceptGiftTipDF(), gift);
    }

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int tipRes() {
        return R.string.intercept_gift_tip;
    }

    @Override
    protected void send(Gift gift) {
        // Without a listener, confirming only closes the dialog.
        if (listener != null) listener.onGiftClicked(gift);
    }
}
