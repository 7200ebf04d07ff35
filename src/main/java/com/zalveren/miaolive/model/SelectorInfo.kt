/*
 * Pairs a content string with an Int type; equality compares both.
 */
package com.zalveren.miaolive.model

data class SelectorInfo(
    val content:String,
    val type:Int
)
