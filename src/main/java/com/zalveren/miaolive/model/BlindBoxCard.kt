package com.zalveren.miaolive.model

/**
 * 盲盒样式
 * useridx 用户Id
 * cardId 盲盒Id
 * cardNum 盲盒数量
 * updateTime 更新时间
 */
data class BlindBoxCard(var useridx: Int, var cardId: Int, var cardNum: Int, var updateTime: String)
