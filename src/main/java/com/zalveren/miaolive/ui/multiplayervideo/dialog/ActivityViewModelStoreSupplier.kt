/*
 * Supplies Fragment code with the host activity's ViewModelStore, looked up each time it is
 * invoked.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
