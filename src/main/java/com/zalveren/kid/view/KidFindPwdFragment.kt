/*
 * Screen explaining how to reset the teen-mode password. It fills one text view with mail
 * instructions that insert the support address and the app name from KidManager's config.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidFragment
import com.zalveren.kid.KidManager

class KidFindPwdFragment : BaseKidFragment() {


    override fun getLayoutId(): Int {

        return R.layout.fragment_kid_find_pwd
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            KidFindPwdFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion makes a missing config throw a NullPointerException here instead
        // of showing partial instructions.
        KidManager.kidConfig()!!.let {
            requireView().findViewById<TextView>(R.id.email).text =
                "若您需要重置时间锁或青少年模式的密码，请您发送邮件至${it.email()}，主题命名为【您的${it.appName()}ID+青少年密码重置】。\n" +
                        "邮件中请您上传本人手持身份证和写有“仅用于${it.appName()}密码重置”纸张的照片，要求本人、身份证和纸张在同一照片中，且字迹清晰可辨。\n" +
                        "您的资料仅用于密码重置申诉，${it.appName()}不会泄露您的个人信息，并会尽快为您处理。"
        }


    }


}
