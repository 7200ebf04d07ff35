/*
 * Hosts one child fragment in the layout's frame container and picks either a KidFragment or a
 * subclass-created fragment based on KidManager's kid mode. The view is inflated through data
 * binding. onViewCreated then restores or selects the child, places it, and passes this fragment
 * to KidManager.register as a (Boolean) -> Unit. After that, invoke swaps the child when it
 * receives a mode flag, and onDestroyView unregisters it.
 */
package com.tg.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.ui.fragment.BaseFragment
import com.app.base.R
import com.zalveren.kid.KidManager
import com.zalveren.kid.view.KidFragment

abstract class BaseHomeFragment<T : ViewDataBinding> : BaseFragment(), (Boolean) -> Unit {
    private var currentFragment: Fragment? = null

    lateinit var mBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs after mBinding is assigned, so subclasses can use the binding inside it.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseView()
        //KID模式
        if (savedInstanceState != null) {
            currentFragment = if (KidManager.isKidModeOn()) {
                restoreFragment(
                        savedInstanceState,
                        KidFragment::class.java
                )
            } else {
                restoreFragment(
                        savedInstanceState,
                        this::class.java
                )
            }
        } else {
            selectFragment(KidManager.isKidModeOn())
        }
        // A failed restore falls back to a fresh selection, which is placed and registered too.
        if (currentFragment == null) {
            selectFragment(KidManager.isKidModeOn())
        }
        if (currentFragment != null) {
            // commitAllowingStateLoss lets the transaction proceed even after state was saved,
            // where a plain commit would throw; the tag is the child's class simple name.
            childFragmentManager.beginTransaction()
                    .replace(
                            R.id.frame,
                            currentFragment!!,
                            currentFragment!!::class.java.simpleName
                    )
                    .commitAllowingStateLoss()
            // Registration happens only when a child was placed; onDestroyView undoes it.
            KidManager.register(this)
        }
        initData()
        initListener()
        initEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KidManager.unregister(this)
    }

    /**
     * In kid mode the KidFragment decides through handleBackPress; in every other case going back
     * is allowed.
     */
    override fun canGoBack() = if (KidManager.isKidModeOn() && currentFragment is KidFragment) {
        (currentFragment as KidFragment).handleBackPress()
    } else {
        true
    }

    override fun invoke(p1: Boolean) {
        replaceFragment(p1)
    }

    open fun replaceFragment(kidModeOn: Boolean) {
        // Skips the switch while detached, or when no child was placed, since the first placement
        // happens in onViewCreated.
        activity ?: return
        currentFragment ?: return
        selectFragment(kidModeOn)
        val fragment = currentFragment ?: return
        getCurrentFragment() ?: return
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.frame,
                        fragment,
                        fragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
    }

    open fun selectFragment(kidModeOn: Boolean) {
        currentFragment = if (kidModeOn) {
            // Reuses a fragment already attached under the matching tag, so an earlier instance is
            // not duplicated; otherwise a new one is built.
            findFragmentByTag(KidFragment::class.java.simpleName) ?: KidFragment.newInstance()
        } else {
            findFragmentByTag(this::class.java.simpleName) ?: createFragment()
        }
        // Runs after currentFragment is assigned, so getCurrentFragment already returns the new
        // child.
        onFragmentSwitched(kidModeOn)
    }

    abstract fun onFragmentSwitched(kidModeOn: Boolean)

    abstract fun createFragment(): Fragment?

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    abstract fun initEvents()

    fun getCurrentFragment(): Fragment? = currentFragment

    //页面布局
    @LayoutRes
    abstract fun getLayoutId(): Int
}
