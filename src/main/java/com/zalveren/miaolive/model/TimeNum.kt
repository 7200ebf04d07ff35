/*
 * Groups three Int values; as a data class, equality compares all three.
 */
package com.zalveren.miaolive.model

data class TimeNum(
    val defaultId: Int,
    val id: Int,
    val timeNumber: Int
)
