/*
 * Shows a toolbar above a content area that holds either the kid-mode screen or the voice list,
 * depending on KidManager. The fragment itself is the (Boolean) -> Unit listener it registers with
 * KidManager, so each mode switch rebuilds the content. Back presses in kid mode go to the kid
 * screen first.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.app.ui.fragment.BaseFragment
import com.hudong.qianmeng.R
import com.zalveren.kid.KidManager
import com.zalveren.kid.view.KidFragment
import com.zalveren.miaolive.databinding.VoiceListToolbarFragentBinding
import com.zalveren.miaolive.util.ViewLayoutUtils

class VoiceListToolbarFragment:BaseFragment() ,(Boolean)-> Unit{

    private lateinit var mFragment: Fragment


    private fun setupContentFragment() {
        // A new instance on every call; replace drops whatever the container held before.
        mFragment = if (KidManager.isKidMode()) {
            KidFragment()
        } else {
            VoiceListFragment()
        }
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_voice_list,
                mFragment,
                mFragment.javaClass.simpleName
            ).commitAllowingStateLoss()

    }

    /**
     * The flag is ignored; the current mode is read again from KidManager.
     */
    fun onKidModeChanged(kid: Boolean) {
        setupContentFragment()
    }

    /**
     * KidManager calls this, since the fragment is registered as the function itself.
     */
    override fun invoke(p1: Boolean) {
        onKidModeChanged(p1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<VoiceListToolbarFragentBinding>(
            inflater,
            R.layout.voice_list_toolbar_fragent,
            container,
            false
        )
        ViewLayoutUtils.addStatusBarHeight(binding.toolbar, activity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rebuild the content whenever kid mode is switched
        KidManager.addStateListener(this)
        setupContentFragment()
    }

    override fun onDestroyView() {
        // Removed before super so no mode switch rebuilds content for a fragment whose view is
        // gone.
        KidManager.removeStateListener(this)
        super.onDestroyView()
    }

    override fun canGoBack(): Boolean {
        // Returning true lets back go ahead; in kid mode the kid screen decides.
        return if (KidManager.isKidMode() && mFragment is KidFragment) {
            (mFragment as KidFragment).handleBackPress()
        } else {
            true
        }
    }

}
