/*
 * Intro screen for the teen mode. It inflates its layout through the base class and fills two text
 * views: one with the mode's rules, one with the banned-hours notice, each naming the app from
 * KidManager's config. The next button hands over to KidPwdFragment.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidFragment
import com.zalveren.kid.KidManager

class EnterKidFragment : BaseKidFragment() {


    override fun getLayoutId(): Int {

        return R.layout.fragment_enter_kid
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            EnterKidFragment().apply {
                arguments = Bundle().apply {

                }

            }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_1).text =
            "在青少年模式中，我们选择了一批适合青少年观看的内容，且无法进行充值、购买和弹幕互动等操作，附近、关注等功能也无法使用。禁用时间无法使用" + KidManager.kidConfig()
                ?.appName() + "，且单日使用时长超过规定时长后，需要输入密码才能继续使用" + KidManager.kidConfig()?.appName() + "。"

        requireView().findViewById<TextView>(R.id.tv_3).text =
            "禁用时间：22:00-6:00\n该时间段内在青少年模式下的用户无法使用" + KidManager.kidConfig()?.appName() + "。"

        // The password screen is shown through the parent manager, so it joins the same stack as
        // this fragment.
        requireView().findViewById<KidButton>(R.id.btn_next).setOnClickListener {
            KidPwdFragment.show(parentFragmentManager)
        }

    }
}
