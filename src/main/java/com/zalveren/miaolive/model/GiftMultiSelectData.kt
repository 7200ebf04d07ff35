/*
 * Holds a selected view, its click count and the chosen gift.
 */
package com.zalveren.miaolive.model

import android.view.View

class GiftMultiSelectData(var selectGiftView: View? = null, var clickCount:Int = 0, var selectGift:Gift? = null)
