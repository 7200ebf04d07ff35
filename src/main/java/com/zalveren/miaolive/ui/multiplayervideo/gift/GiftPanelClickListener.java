/*
 * The methods cover showing and hiding the panel, the sending flag, and choosing, sending and
 * listing gifts. Implementations own every view change these calls cause.
 */
package com.zalveren.miaolive.ui.multiplayervideo.gift;

import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.MultiGiftBean;

import java.util.List;

/**
 * View contract for the gift panel; which methods fire and in what order is left to the caller.
 */
public interface GiftPanelClickListener {

    void onPanelShow();

    void setSending(boolean sending);

    void onPanelHide();

    void showGiftDetail(Gift gift);

    void clearSelection();

    void refreshGifts();

    void showEmpty();

    void sendGift(Gift gift);

    void selectGift(Gift gift);

    void showGiftList(List<MultiGiftBean> gifts);
}
