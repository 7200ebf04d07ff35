/*
 * Shows a centered 300×200 dp dialog whose two buttons report to a PermissionListener. newInstance
 * stores a type in the arguments, and onCreate reads it back. onViewCreated then uses that type to
 * choose the hint text and wires both buttons to onClick. Every button click dismisses the dialog
 * after notifying the listener, if one is set.
 */
package com.zalveren.page

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zalveren.page.base.BaseDialogFragment

class ApplyPositionDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private var positionButton: TextView? = null
    private var negativeButton: TextView? = null
    private var listener: PermissionListener? = null
    private var type: Int? = 0
    private var hintView: TextView? = null

    override fun getLayoutId() = R.layout.dialog_position_apply

    /**
     * Set this before the user clicks; with no listener, a click still dismisses the dialog.
     */
    fun setApplyListener(listener: PermissionListener) {
        this.listener = listener;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_position -> {
                listener?.position()
            }
            R.id.btn_negative -> listener?.onPermissionRequest()
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where dismiss() would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * 获取实例
         */
        @JvmStatic
        fun newInstance(type: Int): ApplyPositionDialogFragment {
            val fragment = ApplyPositionDialogFragment();
            val arguments = Bundle()
            arguments.putInt("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields 0, so only newInstance(1) changes the hint.
        type = arguments?.getInt("type", 0)
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the dp2px-converted size of 300×200 dp is set again whenever
        // the dialog restarts.
        setWindowLayout(Gravity.CENTER, dp2px(300f), dp2px(200f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        positionButton = view.findViewById(R.id.btn_position)
        negativeButton = view.findViewById(R.id.btn_negative)
        hintView = view.findViewById(R.id.tv_hint)
        // Type 1 replaces the hint; any other type keeps the text from the layout.
        if(type==1){
            hintView?.text="开启地理位置信息会帮助您吸引更多的直播观众"
        }
        positionButton?.setOnClickListener(this)
        negativeButton?.setOnClickListener(this)
    }
}
