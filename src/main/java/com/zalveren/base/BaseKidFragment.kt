/*
 * Base fragment that inflates the subclass's layout id and acts as a coroutine scope tied to its
 * view. A main-thread scope is made in onViewCreated and cancelled in onDestroyView, so coroutines
 * launched through this fragment stop with its view.
 */
package com.zalveren.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

abstract class BaseKidFragment : Fragment(), CoroutineScope {

    private var viewCache: HashMap<Any, Any>? = null

    private lateinit var scope: CoroutineScope
    /**
     * Reading this before onViewCreated throws, since scope is lateinit and assigned only there.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh scope is made each time the view is created, because a cancelled scope can't
        // start new coroutines.
        scope = MainScope()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (scope.isActive) scope.cancel()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

}
