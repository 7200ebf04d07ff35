/*
 * Lets the user write a top-line message and pay coins to publish it, using a TopLineStruct passed
 * in the arguments under "topLineData". The layout shows the cost, a live character count and a
 * toggleable recommendation panel. Publishing checks the user's cash against nextCost, then checks
 * for empty content, then sends the text over BaseSocket. When cash is short, a second AlertDialog
 * offers recharging. Tourist users get a bind dialog instead of the recharge page.
 */
package com.zalveren.miaolive.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.hudong.qianmeng.R
import com.zalveren.miaolive.analytics.AnalyticsEvents
import com.zalveren.miaolive.model.TopLineStruct
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.model.event.PlatformAccountBind
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.activity.RechargeH5Activity
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.setVisible
import com.zalveren.struct.FixedString
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import android.text.Editable
import android.text.TextWatcher

class TopLinePublishDialog : BaseDialogFragment() {

    /**
     * This is filled lazily in showNoMoneyDialog. PositiveLister dereferences it with !!, so it
     * relies on that dialog having set it first.
     */
    private var context: FragmentActivity? = null
    private lateinit var layout: View
    private var topLine: TopLineStruct? = null
    /**
     * Once non-null, showNoMoneyDialog re-shows this dialog instead of building a new one.
     */
    private var noMoneyDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = inflater.inflate(R.layout.dialog_top_line_publish, container, false)
        return layout
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.PopupWindowAnimStyle
        params.height = DeviceUtils.dp2px(230F)
        params.width = DeviceUtils.dp2px(300F)
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast yields null when there are no arguments or no "topLineData" entry. In that case
        // the cost shows "0" and publishing always takes the no-money path.
        topLine = arguments?.getSerializable("topLineData") as TopLineStruct?

        //初始化基础条件
        val recommendLayout = layout.findViewById<RelativeLayout>(R.id.rl_recommend)
        // The suggestion icon only reveals the recommendation panel. The back icon further down
        // hides it again.
        layout.findViewById<ImageView>(R.id.iv_top_line_suggestion).apply {
            setOnClickListener {
                recommendLayout.setVisible(true)
            }
        }

        val etTopLine = layout.findViewById<TextView>(R.id.et_top_line)
        val etTopLineCount = layout.findViewById<TextView>(R.id.et_top_line_num)

        //字数统计
        etTopLine.addTextChangedListener(TopLineTextWatcher(etTopLineCount))

        //关闭按钮
        layout.findViewById<ImageView>(R.id.iv_top_line_close).apply {
            setOnClickListener {
                dismiss()
            }
        }

        //发布所需金币
        layout.findViewById<TextView>(R.id.tv_top_line_coin).run {
            text = if (topLine != null) topLine!!.nextCost.toString() else "0"
        }

        //发布按钮
        layout.findViewById<TextView>(R.id.btn_top_line_publish).apply {
            setOnClickListener {
                // The publish dialog closes before any check, so every branch below runs after it
                // is dismissed.
                dismiss()
                val nextCost = topLine?.nextCost
                // A missing cost counts as unaffordable. The cash check comes before the
                // empty-text check, so an empty message with too little cash gets the no-money
                // dialog, not the toast.
                if (nextCost == null || User.get().cash < nextCost) {
                    showNoMoneyDialog()
                } else if (etTopLine.text.toString().isEmpty()) {
                    ToastUtils.show("内容不能为空")
                } else {
                    // The FixedString length is the byte count of the default UTF-8 encoding, not
                    // the character count. For example, two Chinese characters give 6 bytes.
                    val content: String = etTopLine.text.toString()
                    BaseSocket.getInstance().sendMsg(
                        31035,
                        User.get().idx,
                        0,
                        topLine?.nextCost,
                        FixedString(content, content.toByteArray().size)
                    )
                }
            }
        }

        //推荐的返回
        layout.findViewById<ImageView>(R.id.iv_top_line_back).apply {
            setOnClickListener {
                recommendLayout.setVisible(false)
            }
        }

    }

    /**
     * Shows the current length over a fixed 30, for example "12/30", and a null editable shows
     * "0/30". The 30 is only displayed here and is not enforced.
     */
    class TopLineTextWatcher(private val countView: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            countView.text = if (editable == null) {
                val defaultStr = "0".plus("/").plus(30)
                defaultStr
            } else {
                val realStr = editable.length.toString().plus("/").plus(30)
                realStr
            }
        }
    }

    override fun showDialog(manager: FragmentManager?) {
        super.showDialog(manager)
    }

    /**
     * Reads the arguments again and refreshes the coin text. The findViewById result is
     * null-checked here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topLine = arguments?.getSerializable("topLineData") as TopLineStruct?
        layout.findViewById<TextView>(R.id.tv_top_line_coin)?.run {
            text = if (topLine != null) topLine!!.nextCost.toString() else "0"
        }
    }

    //提示金额不够
    private fun showNoMoneyDialog() {
        // requireActivity throws if the fragment is no longer attached to an activity.
        if (context == null) context = requireActivity()
        if (noMoneyDialog != null) {
            noMoneyDialog?.show()
            return
        }
        val alertDialog = AlertDialog.Builder(context!!)
            .setMessage(requireContext().getString(R.string.live_no_enough_currency))
            .setNegativeButton(R.string.live_no_money, null)
            .setPositiveButton(R.string.live_go_charge, PositiveLister())
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Handles the "go charge" button of the no-money dialog using the activity stored in context.
     */
    private inner class PositiveLister : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val activity = context!!
            // Tourists get a TouristBindDialogFragment with flagRoom set to true. Its login click
            // posts PlatformAccountBind on the default EventBus, and the method returns without
            // opening recharge.
            if (User.get().isTourist) {//游客弹出绑定页面
                val bindDialog = TouristBindDialogFragment()
                val commitActivity = context!!
                val ft = commitActivity.supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putBoolean("flagRoom", true)
                bindDialog.arguments = bundle
                ft.add(bindDialog, TouristBindDialogFragment::class.java.simpleName)
                ft.commitAllowingStateLoss()
                bindDialog.setLoginClickListener { EventBus.getDefault().post(PlatformAccountBind()) }
                return
            }
            // Both analytics calls fire only for non-tourists, just before RechargeH5Activity
            // starts.
            MobclickAgent.onEvent(activity, "personal_tipsMiaocoin_click")
            AnalyticsEvents.trackTipsClick()
            activity.startActivity(RechargeH5Activity.getIntent(activity))
        }

    }
}
