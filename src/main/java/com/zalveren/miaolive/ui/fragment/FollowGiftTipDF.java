/*
 * A GiftTipBaseDF with the follow-gift text; confirming passes the gift to onGiftSelected of the
 * listener the caller set.
 */
package com.zalveren.miaolive.ui.fragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.GiftListener;
import com.zalveren.miaolive.model.Gift;

/**
 * The first tap on a gift in the gift channel: explains sending the same gift to the anchor, then sends it through the listener.
 */
public class FollowGiftTipDF extends GiftTipBaseDF {

    private GiftListener listener;

    /**
     * Built through withGift, so the gift is in the arguments that the base class reads.
     */
    public static FollowGiftTipDF newInstance(Gift gift) {
        return withGift(new FollowGiftTipDF(), gift);
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    @Override
    protected int tipRes() {
        return R.string.follow_gift_tip;
    }

    @Override
    protected void send(Gift gift) {
        // With no listener set, confirming only closes the dialog.
        if (listener != null) listener.onGiftSelected(gift);
    }
}
