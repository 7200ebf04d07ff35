/*
 * Mutable holder for an optional title and description, both null until set.
 */
package com.zalveren.miaolive.util

class TextHolder {
    var title: String? = null
    var desc: String? = null
}
