/*
 * Pairs a red packet name with an Int time, both required.
 */
package com.zalveren.miaolive.model

class RedPacketInfo(var name: String, var time: Int)
