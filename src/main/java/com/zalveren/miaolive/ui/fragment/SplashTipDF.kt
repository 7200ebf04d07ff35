/*
 * Shows a non-cancellable two-button dialog whose text and callbacks depend on an integer mode
 * read from the arguments under getArgKey(). Mode 0 shows a titled welcome text built from the app
 * name, and mode 1 hides the title and shows a reminder with an exit button. onCreateView must run
 * first, because it stores the binding and mode that onStart and onViewCreated read. Button clicks
 * go to the listener the host sets, so the host decides what agreeing or exiting does.
 */
package com.zalveren.miaolive.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogSplashTipDfBinding
import com.zalveren.miaolive.util.roundToInt
import java.lang.ref.WeakReference

class SplashTipDF : BaseDialogFragment() {

    var listener: SplashTipListener? = null
    lateinit var binding: DialogSplashTipDfBinding
    /**
     * This is null when the fragment has no arguments. When arguments exist but lack the key,
     * getInt yields 0, which selects the welcome mode.
     */
    var mode: Int? = null
        private set
    private var activity: FragmentActivity? = null

    companion object {
        private var argKey = "SPLASH_TIP"

        @JvmStatic
        fun getArgKey(): String {
            return argKey
        }

        @JvmStatic
        fun newInstance(): SplashTipDF {
            return SplashTipDF()
        }
    }

    /**
     * The first button calls onDisagreeWelcome in mode 0 and onExitReminder in mode 1. The second
     * button calls onAgreeWelcome or onAgreeReminder.
     */
    interface SplashTipListener {
        fun onDisagreeWelcome() //不同意
        fun onAgreeWelcome() //同意
        fun onExitReminder() //退出
        fun onAgreeReminder()//同意
    }

    /**
     * The tag joins the class simple name and the index, giving SplashTipDF0 for index 0, so a
     * second call with the same index adds nothing. commitAllowingStateLoss lets the add go
     * through even after the host state has been saved.
     */
    fun showIfAbsent(fragmentManager: FragmentManager, index: Int) {
        if (isShowing()) return
        val tag = this::class.java.simpleName + index
        if (fragmentManager.findFragmentByTag(tag) != null) return
        fragmentManager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = WeakReference(getActivity()).get()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Consuming back key events, together with the two flags above, keeps the dialog open
            // until a button handler acts.
            setOnKeyListener { d, keyCode, event ->
                isBackKeyEvent(d, keyCode, event)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_splash_tip_df, container, false
        )
        mode = arguments?.getInt(getArgKey())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Only mode 1 passes the smaller 160 second value, because its layout hides the title. A
        // null mode or any other mode falls to 220.
        when (mode) {
            1 -> dialogSize(Gravity.CENTER, 270.roundToInt(), 160.roundToInt())
            else -> dialogSize(Gravity.CENTER, 270.roundToInt(), 220.roundToInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appname = getString(R.string.app_name)
        when (mode) {
            0 -> {

                binding.titleView.text = getString(R.string.welcome_cometoapp, appname)
                binding.titleView.visibility = View.VISIBLE

                binding.tvHtml.setHtmlText(getString(R.string.splash_tip_2, appname, appname))

                binding.firstButton.text = getString(R.string.disagree)
                binding.secondButton.text = getString(R.string.agree)
            }

            1 -> {
                binding.titleView.visibility = View.GONE
                binding.tvHtml.setHtmlText(R.string.splash_tip_1)
                binding.firstButton.text = getString(R.string.exit)
                binding.secondButton.text = getString(R.string.agree)
            }
        }

        // With no listener set, or a mode other than 0 or 1, a click does nothing, and nothing
        // here dismisses the dialog.
        binding.firstButton.setOnClickListener {
            when (mode) {
                0 -> listener?.onDisagreeWelcome()
                1 -> listener?.onExitReminder()
            }
        }
        binding.secondButton.setOnClickListener {
            when (mode) {
                0 -> listener?.onAgreeWelcome()
                1 -> listener?.onAgreeReminder()
            }
        }
    }

    /**
     * Returns true for every back key event, both down and up, which marks it handled. Other keys
     * return false and keep their default handling.
     */
    private fun isBackKeyEvent(dialogInterface: DialogInterface, keyCoder: Int, keyEvent: KeyEvent): Boolean {
        return keyCoder == KeyEvent.KEYCODE_BACK
    }
}
