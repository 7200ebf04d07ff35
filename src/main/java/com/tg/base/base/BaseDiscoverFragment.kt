/*
 * Declares an abstract BaseFragment subclass typed by a ViewDataBinding, with no members of its
 * own.
 */
package com.tg.base.base

import androidx.databinding.ViewDataBinding
import com.app.ui.fragment.BaseFragment

abstract class BaseDiscoverFragment<T : ViewDataBinding> : BaseFragment() {
}
