/*
 * Single-callback listener signalling that an action has finished.
 */
package com.zalveren.miaolive.callback

interface OnActionListener {
    fun onComplete()
}
