/*
 * Shows a fixed-size, centered dialog with three actions: close it, post a room event about the
 * anchor, or open the recharge page. The anchor's user idx comes in through the arguments Bundle
 * that newInstance builds under the companion key. onViewCreated reads it back into anchorIdx. The
 * send action then uses it to look up the room user in a RoomViewModel shared with the host
 * activity. Every action ends by dismissing the dialog.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlessingBagFailBinding
import com.zalveren.miaolive.model.event.EventRoomMessage
import com.zalveren.miaolive.ui.activity.RechargeH5Activity
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.roundToInt
import org.greenrobot.eventbus.EventBus

class BlessingBagFailDF : BaseDialogFragment() {

    // region View Fields

    private lateinit var binding: DialogBlessingBagFailBinding

    // endregion


    // region Properties

    private val roomViewModelLazy =
        createViewModelLazy(RoomViewModel::class, { requireActivity().viewModelStore },
                factoryProducer = {
                    requireActivity().defaultViewModelProviderFactory
                })

    /**
     * The view model comes from the host activity's ViewModelStore and default factory, so this
     * dialog shares one RoomViewModel instance with the activity and its other fragments instead
     * of getting a new one. It is resolved lazily on first access, which here happens only in
     * onSendClick, once the fragment is attached.
     */
    private val roomViewModel by roomViewModelLazy

    /**
     *  主播的用户 idx。
     */
    private var anchorIdx = 0

    // endregion


    // region Constructors

    companion object {
        /**
         * Key for the anchor idx in the arguments Bundle. newInstance writes it and onViewCreated
         * reads it, both through getParamKey, so the two sides always use the same key.
         */
        private var anchorIdxKey = "param_anchor_idx"

        @JvmStatic
        fun newInstance(anchorIdx: Int): BlessingBagFailDF = BlessingBagFailDF().also {
            // Passing the value through arguments rather than a constructor parameter keeps it
            // when the framework recreates the fragment.
            val args = Bundle()
            args.putInt(getParamKey(), anchorIdx)
            it.arguments = args
        }

        fun getParamKey(): String = anchorIdxKey
    }

    // endregion


    // region Live Cycle

    /**
     * 创建View
     *
     * @param inflater           [LayoutInflater]
     * @param container          [ViewGroup]
     * @param savedInstanceState [Bundle]
     * @return [View]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_blessing_bag_fail, container, false
        )
        return binding.root
    }

    /**
     * 对话框启动
     */
    override fun onStart() {
        super.onStart()

        // 对话框居中
        configureWindow(Gravity.CENTER, 270.roundToInt(), 175.roundToInt())
    }

    /**
     * 界面创建完成
     *
     * @param view               [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get argument
        anchorIdx = arguments?.getInt(getParamKey())!!

        // anchorIdx was read just above. If the dialog was built without a Bundle, the !! throws;
        // if the Bundle lacks the key, getInt yields 0.
        binding.blessingFailClose.setOnClickListener(this::onCancelClick)
        binding.blessingGift.setOnClickListener(this::onSendClick)
        binding.blessingCharge.setOnClickListener(this::onRechargeClick)
    }

    // endregion


    // region UI Event

    /**
     * 点击X 按钮，关闭对话框。
     *
     * @param view [View]
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 点击赠送礼物，关闭对话框。
     *
     * @param view [View]
     */
    private fun onSendClick(view: View) {
        // Posts event code 10001, carrying the room user found for anchorIdx, to subscribers on
        // the default EventBus. The lookup runs at click time against the view model's state at
        // that moment, and the dialog is dismissed after posting.
        EventBus.getDefault().post(
                EventRoomMessage(
                        10001, roomViewModel.findRoomUserById(
                        anchorIdx
                )
                )
        )
        dismiss()
    }

    /**
     * 点击去充值，关闭对话框。（跳转至充值页面。）
     *
     * @param view [View]
     */
    private fun onRechargeClick(view: View) {
        // activity is nullable here. If the fragment is detached, the ?. skips opening the
        // recharge page, but dismiss still runs.
        activity?.startActivity(RechargeH5Activity.getIntent(activity))
        dismiss()
    }

    // endregion

}
