/*
 * Holds one mutable string; the data modifier supplies equals, hashCode and copy.
 */
package com.zalveren.miaolive.model

data class TwAppConfig(var tfurl: String)
