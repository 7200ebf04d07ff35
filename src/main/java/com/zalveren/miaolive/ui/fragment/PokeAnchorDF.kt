/*
 * Shows a fixed-size dialog that asks the user to follow one anchor, with an animated image and a
 * follow button. The anchor's idx comes from the arguments in onCreateView. The button sends a
 * follow request. On success the request does nothing itself; instead, the dialog closes when
 * FansManager's fan data next contains that anchor. On failure it shows a toast.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.rxjava.rxlife.RxLife
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.databinding.DialogPokeAnchorBinding
import com.zalveren.miaolive.manager.FansManager
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.util.roundToInt

class PokeAnchorDF : BaseDialogFragment() {

    private lateinit var binding: DialogPokeAnchorBinding
    /**
     * Stays 0 when the fragment has no arguments, so the request and the fan check would then use
     * 0.
     */
    private var anchorIdx: Int = 0
    private fun requestFollow() {
        // RxLife.toMain delivers results on the main thread and ties the request to this fragment;
        // the empty success handler leaves closing to the fansLiveData observer.
        LiveApi.followOperation(anchorIdx, 1, 1)
            .to(RxLife.toMain(this))
            .subscribe({
            }, {
                ToastUtils.showResToast(R.string.followedError)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_poke_anchor,
            container,
            false
        )
        arguments?.let {
            anchorIdx = it.getInt("param_anchor_idx")
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width and height are fixed values converted through the project's roundToInt extension.
        configureWindow(
            Gravity.CENTER,
            270.roundToInt(),
            280.roundToInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pokePhoto.setWebpAnim(R.drawable.ic_poke_anchor)
        binding.followButton.setOnClickListener {
            requestFollow()
        }
        // Bound to viewLifecycleOwner, so it stops with the view; each emission rechecks
        // containsFan, and dismissAllowingStateLoss still closes the dialog after state has been
        // saved.
        FansManager.getInstance().fansLiveData.observe(viewLifecycleOwner) {
            if (FansManager.getInstance().containsFan(anchorIdx)) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object PokeAnchorFactory {
        @JvmStatic
        fun newInstance(anchorIdx: Int) =
            PokeAnchorDF().apply {
                // The key must match the one read in onCreateView.
                arguments = Bundle().apply {
                    putInt("param_anchor_idx", anchorIdx)
                }
            }
    }
}
