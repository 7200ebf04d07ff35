/*
 * Barrage text with its effect id, defaulting to empty and zero.
 */
package com.zalveren.miaolive.model

class BarrageContent(var effectId: Int = 0, var content: String = "")
