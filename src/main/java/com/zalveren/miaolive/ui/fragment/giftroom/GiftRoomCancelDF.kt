/*
 * Small confirmation dialog whose layout binding routes button clicks to onButtonClick. OK runs
 * the optional callback and then dismisses; Cancel only dismisses.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DfCancelLockRoomDfBinding
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import kotlin.jvm.JvmStatic

class GiftRoomCancelDF : BaseDialogFragment() {

    private lateinit var binding: DfCancelLockRoomDfBinding

    /**
     * Set by the caller before showing; if it is left null, OK just closes the dialog.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.df_cancel_lock_room_df, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setClickListener(::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        // Clicks from any other view id fall through and do nothing.
        when (view.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_ok -> {
                callback?.invoke()
                dismiss()
            }
        }
    }


    companion object {
        @JvmStatic
        fun create() = GiftRoomCancelDF()
    }
}
