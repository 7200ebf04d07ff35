/*
 * Holds a Long cash amount, zero by default; as a data class, two instances are equal when their
 * cash values match.
 */
package com.zalveren.miaolive.model.event

data class EventLoginCash(var cash: Long = 0L)
