/*
 * Shows an insufficient-balance dialog built on the shared top_line_translate layout, with its
 * texts overridden at runtime. onCreateView inflates the layout into the layout field, and onStart
 * centers and sizes the window. onViewCreated finds views in that field and wires the back,
 * publish and recharge buttons. Back and publish only dismiss, while recharge records analytics,
 * opens the recharge page, then dismisses.
 */
package com.zalveren.miaolive.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hudong.qianmeng.R
import com.zalveren.miaolive.analytics.AnalyticsEvents
import com.zalveren.miaolive.ui.activity.RechargeH5Activity
import com.zalveren.miaolive.util.DeviceUtils
import com.umeng.analytics.MobclickAgent

class BlindCashUnEnoughDialog : BaseDialogFragment() {

    private lateinit var layout: View


    /**
     * 返回按钮点击事件
     * @param view : 触发点击事件的控件
     */
    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * 发布按钮点击事件
     * @param view : 触发点击事件的控件
     */
    private fun onPublishClick(view: View) {
        dismiss()
    }

    /**
     * 充值按钮点击事件
     * @param view : 触发点击事件的控件
     */
    private fun onRechargeClick(view: View) {
        // Records the click with both MobclickAgent and AnalyticsEvents before leaving for the
        // recharge page.
        MobclickAgent.onEvent(activity, "personal_myMiaocoin_click")
        AnalyticsEvents.trackMyMiaocoinClick()

        startActivity(RechargeH5Activity.getIntent(activity))

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        layout = inflater.inflate(R.layout.dialog_top_line_translate, container, false)

        return layout
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog or window, this returns and leaves the window's position, size and
        // animation unchanged.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.gravity = Gravity.CENTER  //显示在中间
        params.windowAnimations = R.style.PopupWindowAnimStyle    //设置弹出和弹出动画
        // Sizes are given in dp and converted by DeviceUtils.dp2px, 300 wide by 190 high.
        // window.attributes is reassigned below so that the edited params take effect.
        params.height = DeviceUtils.dp2px(190f)
        params.width = DeviceUtils.dp2px(300f)
        window.attributes = params
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up on layout, the field set in onCreateView, which is the same view
        // passed in here as view.
        val back: ImageView = layout.findViewById(R.id.iv_top_line_trans_back)
        back.setOnClickListener(this::onBackClick)

        val content: TextView = layout.findViewById(R.id.tv_top_line_trans_content)
        content.text = "余额不足请充值"


        val publish: TextView = layout.findViewById(R.id.btn_top_line_trans_publish)
        val recharge: TextView = layout.findViewById(R.id.btn_top_line_trans)

        // The layout's publish button is relabeled with live_no_money and, like back, only
        // dismisses; the other button becomes the recharge action.
        publish.text = getString(R.string.live_no_money)
        recharge.text = "去充值"

        publish.setOnClickListener(this::onPublishClick)
        recharge.setOnClickListener(this::onRechargeClick)
    }
}
