package com.zalveren.miaolive.majia.base

import com.app.ui.fragment.BaseFragment

/**
 * A shared base class for the "me" page fragments. It adds nothing to BaseFragment.
 */
open class BaseMeFragment : BaseFragment() {
}
