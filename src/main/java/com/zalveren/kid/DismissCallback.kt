/*
 * Callback interface that lets a caller know when a tip dialog is dismissed.
 */
package com.zalveren.kid

interface DismissCallback {
    // 弹窗消失时回调
    fun onDismiss()
}
