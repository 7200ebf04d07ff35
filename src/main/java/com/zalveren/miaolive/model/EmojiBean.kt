/*
 * Immutable emoji record whose svga field holds a list of strings.
 */
package com.zalveren.miaolive.model

data class EmojiBean(
    val id: Int,
    val name: String,
    val type: Int,
    val pic: String,
    val sort: String,
    val svga: List<String>
)
