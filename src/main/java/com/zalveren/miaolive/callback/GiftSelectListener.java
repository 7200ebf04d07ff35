/*
 * Callback contract that receives the Gift whose entry was clicked.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.Gift;

/**
 * desc   : 礼物选择回调
 */
public interface GiftSelectListener {
    void onGiftClicked(Gift gift);
}
