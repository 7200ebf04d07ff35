/*
 * Declares three calls for a gift dialog: opening it, cancelling it, and choosing a Gift.
 */
package com.zalveren.miaolive.ui.multiplayervideo.gift;

import com.zalveren.miaolive.model.Gift;

public interface GiftDialog {

    void cancel();

    void open();

    void selectGift(Gift gift);
}
