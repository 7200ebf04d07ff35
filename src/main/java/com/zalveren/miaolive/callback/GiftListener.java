/*
 * Callback contract that hands the selected Gift to its implementer.
 */
package com.zalveren.miaolive.callback;

import com.zalveren.miaolive.model.Gift;

public interface GiftListener {

    void onGiftSelected(Gift gift);
}
