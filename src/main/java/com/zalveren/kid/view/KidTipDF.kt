/*
 * Non-cancelable youth-mode prompt that offers to enter the mode or simply close. newInstance sets
 * isCancelable to false, so back presses and outside taps can't dismiss it. onViewCreated wires
 * both buttons to onClick, tints the confirm button when KidManager has a theme color, and builds
 * the message from the configured app name. onClick calls KidManager.enterKidMode only for the
 * enter button and dismisses in every case.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidDialogFragment
import com.zalveren.kid.KidManager

/**
 * **描述:** 青少年模式提示弹窗
 */
class KidTipDF : BaseKidDialogFragment(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.kid_tip_df
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_enter_kid).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        if (KidManager.getThemeColor() != null) {
            requireView().findViewById<TextView>(R.id.tv_ok).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    KidManager.getThemeColor() ?: throw NullPointerException()
                )
            )
        }
        // If kidConfig() returns null, the safe call yields null and the template inserts the text
        // "null" where the app name goes.
        requireView().findViewById<TextView>(R.id.tvContent).text =
            "为呵护未成年人健康成长，${KidManager.kidConfig()?.appName()}特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_enter_kid) {
            val activity = this.activity
            activity?.let { KidManager.enterKidMode(it) }
        }
        dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(): KidTipDF {
            val fragment = KidTipDF()
            fragment.isCancelable = false
            return fragment
        }
    }
}
