/*
 * Callback from a push-settings list row, carrying the anchor and its new status.
 */
package com.zalveren.miaolive.ui.adapter;

import com.zalveren.miaolive.model.AnchorPush;

/**
 * Told when a row's live-push switch is flipped, with the new broadCastStatus (1 on, 0 off).
 */
public interface OnPushCheckListener {

    void onPushChecked(AnchorPush anchorPush, int status);
}
