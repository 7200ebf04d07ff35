/*
 * Listener for cancellation and integer progress updates of an operation.
 */
package com.zalveren.miaolive.callback

interface OnStatusListener {
    fun onCancel()
    fun onProgress(progress: Int)
}
