/*
 * Supplies Fragment code with the host activity's default ViewModelProvider factory, looked up
 * each time it is invoked.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
