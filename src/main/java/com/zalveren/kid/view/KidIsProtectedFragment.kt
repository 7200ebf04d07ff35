/*
 * Shows the screen for when teen mode is already on. It fills two text views with fixed wording
 * that embeds KidManager.notice?.content, and sends clicks to KidPwdFragment steps: btn_next opens
 * the close-mode password step (3), and tv_change_pwd opens the old-password check (2).
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidFragment
import com.zalveren.kid.KidManager

class KidIsProtectedFragment : BaseKidFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): KidIsProtectedFragment {
            val args = Bundle()
            val fragment = KidIsProtectedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kid_is_protected
    }


    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.btn_next) {
            // Step 3 asks for the password before teen mode is turned off; show() replaces this
            // screen in KidManager.containerId and adds it to the back stack.
            KidPwdFragment.show(parentFragmentManager, 3)
        } else if (id == R.id.tv_change_pwd) {
            KidPwdFragment.show(parentFragmentManager, 2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If KidManager.notice is null, Kotlin string templates insert the literal text "null".
        requireView().findViewById<TextView>(R.id.tv_1).text =
            "在青少年模式中，我们选择了一批适合青少年观看的内容，且无法进行充值、打赏等操作，每日晚22时至次日早6时期间无法使用${KidManager.notice?.content}。 "
        requireView().findViewById<TextView>(R.id.tv_2).text =
            "青少年模式是${KidManager.notice?.content}为促进青少年健康成长做出的一次尝试，我们优先针对核心场景进行了优化，也将继续致力于优化更多场景。"
        requireView().findViewById<KidButton>(R.id.btn_next).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_change_pwd).setOnClickListener(this)
    }
}
