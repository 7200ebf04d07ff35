package com.zalveren.miaolive.ui.multiplayervideo.gift;

/**
 * Callbacks for when the gift panel is shown or hidden, and for a web page that asks to go up on
 * the mic or to open the gift panel. Each does nothing unless overridden.
 */
public interface GiftPanelListener {

    default void onShow() {
    }

    default void onHide() {
    }

    default void onUpMic() {
    }

    default void onOpenGiftPanel() {
    }
}
