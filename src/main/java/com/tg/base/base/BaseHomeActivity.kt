/*
 * Makes MobileActivity subclasses supply a layout id and the current tab as a string.
 */
package com.tg.base.base

import androidx.databinding.ViewDataBinding
import com.app.ui.activity.MobileActivity

abstract class BaseHomeActivity<T : ViewDataBinding> : MobileActivity() {
    abstract fun getLayoutId(): Int

    abstract fun getCurrentTab(): String
}
