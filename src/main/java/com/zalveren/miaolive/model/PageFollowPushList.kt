/*
 * One page of AnchorPush results plus paging counts and allSwitch; result starts empty.
 */
package com.zalveren.miaolive.model

data class PageFollowPushList (
    var allSwitch: Int = 0,
    var page: Int = 0,
    var pageSize: Int = 0,
    var totalNum: Int = 0,
    var result: MutableList<AnchorPush> = mutableListOf()
)
