package com.zalveren.miaolive.ui.multiplayervideo.gift;

/**
 * Callbacks for when the gift panel is shown or hidden.
 */
public interface GiftPanelListener {

    void onShow();

    void onHide();
}
