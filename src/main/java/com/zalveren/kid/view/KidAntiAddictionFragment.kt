/*
 * Lock screen shown when teen mode blocks use, either during the banned hours or after the daily
 * time runs out, chosen by the timeInterval argument. A guardian types a password into the
 * SeparatedEditText, and the next button is enabled only while that input is complete. A click
 * sends the password through AdolescentApi in a coroutine. Success starts KidService, while a
 * rejected password clears the field and toasts the error. The find-password link swaps in
 * KidFindPwdFragment.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hudong.qianmeng.R
import app.adolescent.AdolescentApi
import app.adolescent.AdolescentException
import com.zalveren.base.BaseKidFragment
import com.zalveren.kid.KidManager
import com.zalveren.kid.KidService
import com.zalveren.kid.ToastUtil
import kotlinx.coroutines.launch

class KidAntiAddictionFragment : BaseKidFragment(), View.OnClickListener {

    /**
     * Copied from the arguments in onViewCreated. A value of 1 selects the banned-hours text, any
     * other value the daily-limit text, and a missing key gives 0.
     */
    private var timeInterval = 0

    companion object {

        /**
         * @param timeInterval : 1 处于禁用时段   其他 当日使用时长已满
         */
        @JvmStatic
        fun newInstance(timeInterval: Int) =
            KidAntiAddictionFragment().apply {
                arguments = Bundle().apply {
                    putInt("timeInterval", timeInterval)
                }
            }
    }


    override fun getLayoutId(): Int {

        return R.layout.fragment_kid_anti_addiction
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                // 校验监护人密码，成功后恢复使用
                launch {
                    try {
                        AdolescentApi.getInstanceLazy().updateLockStatus(
                            4,
                            requireView().findViewById<SeparatedEditText>(R.id.etPwd).text.toString()
                        )
                        // Reached only when updateLockStatus returns without throwing, so only an
                        // accepted password leads to the service start.
                        KidService.start(activity)
                    } catch (e: AdolescentException) {
                        requireView().findViewById<SeparatedEditText>(R.id.etPwd).clearText()
                        ToastUtil.show(activity, e.msg)
                    }
                }
            }


            R.id.tv_find_pwd -> {
                val kidFindPwdFragment = KidFindPwdFragment.newInstance()
                // Added to the back stack, so pressing back pops KidFindPwdFragment and brings
                // this lock screen back into the container.
                parentFragmentManager.beginTransaction()
                    .replace(
                        KidManager.containerId(),
                        kidFindPwdFragment,
                        kidFindPwdFragment.javaClass.simpleName

                    )
                    .addToBackStack("找回密码")
                    .commit()

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            timeInterval = it.getInt("timeInterval", 0)
            requireView().findViewById<TextView>(R.id.tv_content).text =
                if (timeInterval == 1) "为了保障充足的休息时间，您在每日22时至次日6时期间无法使用" + KidManager.kidConfig()
                    ?.appName() + "，或由监护人输入密码后继续使用。"
                else "今日您已累计使用" + KidManager.kidConfig()?.appName() + "40分钟。根据青少年模式规则，今日无法继续使用，或由监护人输入密码后继续使用。请合理安排使用时间。"
        }

        requireView().findViewById<KidButton>(R.id.btn_next).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_find_pwd).setOnClickListener(this)

        // 密码输入完整时才允许提交
        requireView().findViewById<SeparatedEditText>(R.id.etPwd).setTextChangedListener(object :
            SeparatedEditText.TextChangedListener {
            override fun onInputComplete(sequence: CharSequence?) {
                requireView().findViewById<KidButton>(R.id.btn_next).isEnabled = true

            }

            override fun onInputIncomplete(sequence: CharSequence?) {
                requireView().findViewById<KidButton>(R.id.btn_next).isEnabled = false

            }


        })

    }
}
