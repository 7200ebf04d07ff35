/*
 * Shows a short toast and does nothing for a null context; ToastUtil forwards to the same
 * function.
 */
package com.zalveren.kid

import android.content.Context
import android.widget.Toast

fun showToast(context: Context?, text: CharSequence) {
    context?.let {
        Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
    }
}

object ToastUtil {
    fun show(context: Context?, text: CharSequence) = showToast(context, text)
}
