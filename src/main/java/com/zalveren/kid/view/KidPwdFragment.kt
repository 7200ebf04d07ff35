/*
 * Runs the teen-mode password flows as a chain of fragment instances, one per step, with pageType
 * read from arguments. Enabling goes 0 then 1: the first entry travels as lastPwd and is compared
 * with the second. Changing goes 2, then 0, then 1: checkPassword verifies the old password, which
 * then rides along as oldPwd until updatePassword. Closing is step 3 alone. Each step replaces the
 * fragment in KidManager.containerId and is pushed on the back stack, so Back returns to the
 * previous entry. The next button stays enabled only while SeparatedEditText reports complete
 * input.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.adolescent.AdolescentApi
import app.adolescent.AdolescentException
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidFragment
import com.zalveren.kid.KidManager
import com.zalveren.kid.KidService
import com.zalveren.kid.ToastUtil
import kotlinx.coroutines.launch

/**
 * 青少年密码页（开启、关闭、修改密码的步骤公用）
 */
class KidPwdFragment : BaseKidFragment(), View.OnClickListener {

    /**
     * Step code from the "type" argument, using the same numbering as show()'s status parameter.
     */
    private var pageType = 0

    /**
     * First password entry, handed to step 1 so it can be compared with the confirmation.
     */
    private var lastPwd: String? = null

    // 这个字段有值，就是修改密码，没值就设置密码
    private var oldPwd: String? = null

    companion object {

        /**
         * @param status 开启：0, 密码验证(第二次输入)1, 修改密码（验证旧密码）2, 关闭3
         * @param lastPwd 密码验证可传
         * @param oldPwd 验证旧密码成功后可传
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?,
            status: Int = 0,
            lastPwd: String? = null,
            oldPwd: String? = null
        ) {
            // With a null fragmentManager the whole transaction is skipped and nothing appears.
            val fragment = newInstance(status, lastPwd, oldPwd)
            fragmentManager?.beginTransaction()
                ?.replace(KidManager.containerId, fragment, KidPwdFragment::class.java.simpleName)
                ?.addToBackStack("")
                ?.commit()
        }

        @JvmStatic
        fun newInstance(status: Int, lastPwd: String?, oldPwd: String?) =
            KidPwdFragment().apply {
                // These keys must match the ones read back in onViewCreated.
                arguments = Bundle().apply {
                    putInt("type", status)
                    putString("lastPwd", lastPwd)
                    putString("oldPwd", oldPwd)
                }
            }
    }

    private fun submitPassword() {
        // Each API call can throw AdolescentException, which the catch below handles; once a call
        // throws, the navigation, service and toast steps after it in the same branch are skipped.
        launch {
            try {
                when (pageType) {
                    0 -> { // 设置密码，输入密码
                        // The typed text becomes step 1's lastPwd, and oldPwd passes through
                        // unchanged, so a change flow stays a change flow.
                        show(
                            parentFragmentManager, 1,
                            view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString(),
                            oldPwd
                        )
                    }
                    1 -> { // 开启密码，确认密码
                        val pwd =
                            view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString()
                        // On a mismatch the field is cleared and the user stays on step 1 with no
                        // API call; e.g. 1234 followed by 1243 only shows the toast.
                        if (!lastPwd.equals(pwd)) {
                            view?.findViewById<SeparatedEditText>(R.id.etPwd)?.apply {
                                clearText()
                            }
                            activity?.let {
                                ToastUtil.show(
                                    it,
                                    "您两次输入的密码不一致哦"
                                )
                            }
                        } else if (oldPwd == null) { // 设置密码/开启
                            // Lock status 1 is used on this enable path and 2 on the close path;
                            // the service is enabled only after this call returns.
                            AdolescentApi.getInstanceLazy().updateLockStatus(
                                1, view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString()
                            )
                            KidService.enable(activity)
                            activity?.let {
                                ToastUtil.show(
                                    it,
                                    "青少年模式已开启"
                                )
                            }
                            context?.let { KidManager.showDialog(it) }
                        } else { // 修改密码
                            // oldPwd!! cannot fail here, because this branch runs only when the
                            // oldPwd == null check above was false.
                            AdolescentApi.getInstanceLazy().updatePassword(
                                oldPwd!!,
                                view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString()
                            )
                            // activity is captured before finish(), so the toast and dialog below
                            // still get a non-null reference.
                            activity?.finish()
                            activity?.let {
                                ToastUtil.show(
                                    it,
                                    "密码修改成功"
                                )
                            }
                            context?.let { KidManager.showDialog(it) }
                        }
                    }
                    2 -> { // 修改密码，验证旧密码
                        // checkPassword must return without throwing before show() runs; the
                        // verified text then becomes oldPwd for step 0, which starts the
                        // set-and-confirm sequence.
                        AdolescentApi.getInstanceLazy()
                            .checkPassword(view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString())
                        show(
                            parentFragmentManager, 0,
                            lastPwd, view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString()
                        )
                    }
                    3 -> { // 关闭青少年模式密码验证
                        AdolescentApi.getInstanceLazy().updateLockStatus(
                            2, view?.findViewById<SeparatedEditText>(R.id.etPwd)?.text.toString()
                        )
                        // Reached only if updateLockStatus(2, …) returned normally.
                        KidService.disable(activity)
                        activity?.let {
                            ToastUtil.show(
                                it,
                                "青少年模式已关闭"
                            )
                        }
                    }
                }
            } catch (e: AdolescentException) {
                // Any step's failure clears the input and shows the exception's message.
                view?.findViewById<SeparatedEditText>(R.id.etPwd)?.apply {
                    clearText()
                }
                activity?.let { ToastUtil.show(it, e.msg) }
            }
        }
    }

    /**
     * 根据当前不同页面，更新描述文字、提示文字和按钮文字
     */
    fun updateStepUi() {
        // Any pageType outside 0–3 leaves the layout's default texts. tv_find_pwd is visible only
        // in steps 2 and 3, the ones that ask for an existing password.
        when (pageType) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_desc).text = "设置密码"
                requireView().findViewById<TextView>(R.id.tv_tip).text = "请输入四位密码"
                requireView().findViewById<KidButton>(R.id.btn_next).text = "下一步"
                requireView().findViewById<TextView>(R.id.tv_find_pwd).visibility = View.GONE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_desc).text = "确认密码"
                requireView().findViewById<TextView>(R.id.tv_tip).text = "请再次输入密码"
                requireView().findViewById<KidButton>(R.id.btn_next).text = "确认"
                requireView().findViewById<TextView>(R.id.tv_find_pwd).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_desc).text = "修改密码"
                requireView().findViewById<TextView>(R.id.tv_tip).text = "请输入原密码"
                requireView().findViewById<KidButton>(R.id.btn_next).text = "下一步"
                requireView().findViewById<TextView>(R.id.tv_find_pwd).visibility = View.VISIBLE
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_desc).text = "关闭青少年模式"
                requireView().findViewById<TextView>(R.id.tv_tip).text = "请输入密码确认"
                requireView().findViewById<KidButton>(R.id.btn_next).text = "确认"
                requireView().findViewById<TextView>(R.id.tv_find_pwd).visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kid_pwd
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.btn_next) {
            submitPassword()
        } else if (id == R.id.tv_find_pwd) {
            // Opens the recovery screen in the same container, with its own back-stack entry.
            val fragment: KidFindPwdFragment =
                KidFindPwdFragment.newInstance()
            parentFragmentManager.beginTransaction()
                .replace(
                    KidManager.containerId,
                    fragment,
                    fragment.javaClass.simpleName
                )
                .addToBackStack("找回密码")
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getInt returns 0 when "type" is missing, so a fragment without arguments behaves as
            // the enable step.
            pageType = it.getInt("type")
            lastPwd = it.getString("lastPwd")
            oldPwd = it.getString("oldPwd")
        }
        // Must run after the arguments are read, because it branches on pageType.
        updateStepUi()
        requireView().findViewById<KidButton>(R.id.btn_next).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_find_pwd).setOnClickListener(this)
        // The listener turns btn_next on only while the field holds a full entry, so
        // submitPassword is not triggered by this button with partial input.
        requireView().findViewById<SeparatedEditText>(R.id.etPwd).setTextChangedListener(
            object : SeparatedEditText.TextChangedListener {
                override fun onComplete(text: CharSequence?) {
                    requireView().findViewById<KidButton>(R.id.btn_next).isEnabled = true
                }

                override fun onIncomplete(text: CharSequence?) {
                    requireView().findViewById<KidButton>(R.id.btn_next).isEnabled = false
                }
            })
    }
}
