/*
 * A single callback with no arguments that signals a blind box event has occurred.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

interface BlindBoxListener {
    fun onEvent()
}
