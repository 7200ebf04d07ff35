/*
 * Holds a lucky index with optional content, time and amount strings.
 */
package com.zalveren.miaolive.model

data class LuckyIdxInfo(
    var luckyidx: Int = 0,
    var content: String? = null,
    var timeMsg: String? = null,
    var amountView: String? = null
)
