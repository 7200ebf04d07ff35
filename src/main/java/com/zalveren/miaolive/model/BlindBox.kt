package com.zalveren.miaolive.model

/**
 * 盲盒信息
 * gift 盲盒的下落物品
 * cardInfo 盲盒的下落物品样式
 */
data class BlindBox(var gift: List<Gift>, var cardInfo: BlindBoxCard)
