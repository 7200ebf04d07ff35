/*
 * Shows a centred dialog with two controls: the close icon only dismisses it, and the other button
 * dismisses it and then opens the tourist bind dialog against the same host activity. The binding
 * is inflated in onCreateView with this fragment as its click listener, and the size is applied in
 * onStart.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogTouristGuideBinding

class TouristGuideDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogTouristGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tourist_guide, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogLayout(Gravity.CENTER, defaultSize, defaultSize)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.iv_btn -> {
                dismissAllowingStateLoss()
                // Dismissal comes first, so the bind dialog is started from the activity while
                // this dialog is being removed, not from inside this dialog.
                TouristBindDialogFragment.show(activity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TouristGuideDialogFragment = TouristGuideDialogFragment()
    }
}
