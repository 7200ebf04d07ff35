/*
 * Shows a bottom dialog for composing a red packet in a voice room and sends it over the socket.
 * Two input views report their validity through listeners, which store the amount and quantity and
 * enable the send button only when both are positive. The claim rule (mRuleTab) and the immediate
 * or timed type (mRedType) are kept as fields, and the selected state of their views always
 * mirrors them. The send click reads these fields together with the room view model, which is
 * fetched in onViewCreated before any click can arrive.
 */
package com.zalveren.miaolive.ui.fragment.redactive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tg.base.util.ToastUtils
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogRedActiveBinding
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.view.RedActiveInputView
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.DeviceUtils

class RedPacketActiveDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mBinding: DialogRedActiveBinding
    /**
     * Holds 0 whenever the amount input is invalid, so the send check and the timed-type threshold
     * both treat an invalid amount as empty.
     */
    private var mAmount = 0
    private var mQuantity = 0
    private lateinit var mRoom: RoomViewModel

    //规则 0不需要 1需要关注 2礼物 3消息
    private var mRuleTab: Int = 1

    //红包类型 0立即 1定时
    private var mRedType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_red_active, container, false)
        mBinding.setClick(this)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is bottom-aligned with a fixed height of 485dp, and this is reapplied on
        // every start.
        setWindowLayout(Gravity.BOTTOM, dialogWidth, DeviceUtils.dp2px(485f))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRoom = getActivityVM(RoomViewModel::class.java)
        // The initial selection must match the field values set just below, because selectTab
        // deselects the view that belongs to the old mRuleTab.
        mBinding.ivStartSelect.isSelected = true
        mBinding.tvRuleFollow.isSelected = true
        mRuleTab = 1
        mRedType = 0
        //金额输入
        mBinding.redAmountInput.initView(0)
        //数量输入
        mBinding.redQuantityInput.initView(1)
        //金额输入变化监听
        mBinding.redAmountInput.iInputChange = object : RedActiveInputView.InputChangeListener {
            override fun onValidChanged(b: Boolean) {
                mAmount = if (b) {
                    mBinding.redAmountInput.value.toInt()
                } else
                    0
                // When the amount's validity changes, the quantity is checked again against it, so
                // a quantity that was valid can drop back to 0.
                mQuantity = if (mBinding.redQuantityInput.refreshNumText(mBinding.redQuantityInput.value, b)) {
                    mBinding.redQuantityInput.value.toInt()
                } else 0
                // For example, an amount of 100 with a quantity of 0 leaves sending disabled.
                mBinding.tvSend.isEnabled = mAmount > 0 && mQuantity > 0
            }

            override fun onBigAmountChanged(b: Boolean) {
                // A false flag switches the type back to immediate if it is not selected already,
                // and a true flag switches it to timed only while immediate is the current choice.
                if (!b) {
                    if (!mBinding.ivStartSelect.isSelected) {
                        mRedType = 0
                        mBinding.ivStartSelect.isSelected = true
                        mBinding.ivMinuteSelect.isSelected = false
                    }
                }
                //选中定时红包时
                if (b) {
                    if (mBinding.ivStartSelect.isSelected) {
                        mRedType = 1
                        mBinding.ivStartSelect.isSelected = false
                        mBinding.ivMinuteSelect.isSelected = true
                    }
                }
            }
        }

        //数量输入变化监听
        mBinding.redQuantityInput.iInputChange = object : RedActiveInputView.InputChangeListener {
            override fun onValidChanged(b: Boolean) {
                mQuantity = if (b) {
                    mBinding.redQuantityInput.value.toInt()
                } else
                    0
                mBinding.tvSend.isEnabled = mAmount > 0 && mQuantity > 0
            }
        }
    }

    private fun selectTab(position: Int) {
        // This early return is needed because, for the same tab, the code would select a view and
        // then clear it again at once.
        if (position == mRuleTab) return
        when (position) {
            0 -> mBinding.tvRuleNo.isSelected = true
            1 -> mBinding.tvRuleFollow.isSelected = true
            2 -> mBinding.tvRuleGift.isSelected = true
            3 -> mBinding.tvRuleMsg.isSelected = true
        }
        when (mRuleTab) {
            0 -> mBinding.tvRuleNo.isSelected = false
            1 -> mBinding.tvRuleFollow.isSelected = false
            2 -> mBinding.tvRuleGift.isSelected = false
            3 -> mBinding.tvRuleMsg.isSelected = false
        }
        mRuleTab = position
    }

    companion object {
        /**
         * Kept on the companion, so the flag outlives a single dialog and is shared by every
         * instance in the process.
         */
        private var sActive = false
        fun isBigNum(): Boolean {
            return sActive
        }

        fun setBigNum(b: Boolean) {
            sActive = b
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_help -> {
                //帮助
                mBinding.contentLayout.visibility = View.GONE
                mBinding.helpLayout.visibility = View.VISIBLE
                mBinding.ivHelp.visibility = View.GONE
                mBinding.ivRedBack.visibility = View.VISIBLE
            }
            R.id.iv_red_back -> {
                //帮助页返回
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.helpLayout.visibility = View.GONE
                mBinding.ivHelp.visibility = View.VISIBLE
                mBinding.ivRedBack.visibility = View.GONE
            }
            // Dismissing while allowing state loss avoids an exception if the click arrives after
            // the activity has saved its state.
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.tv_start, R.id.iv_start_select -> {
                //立即红包
                mRedType = 0
                mBinding.ivStartSelect.isSelected = true
                mBinding.ivMinuteSelect.isSelected = false
            }
            R.id.tv_start_minute, R.id.iv_minute_select -> {
                //定时红包
                if (mAmount < 500_000) {
                    ToastUtils.showToast(getString(R.string.send_notification_to_all_by_red_packe))
                    return
                }
                mRedType = 1
                mBinding.ivStartSelect.isSelected = false
                mBinding.ivMinuteSelect.isSelected = true
            }
            R.id.tv_rule_no -> {
                //不需要关注
                selectTab(0)
            }
            R.id.tv_rule_follow -> {
                //需要关注
                selectTab(1)
            }
            R.id.tv_rule_gift -> {
                //需要送礼物
                selectTab(2)
            }
            R.id.tv_rule_msg -> {
                //需要发送弹幕
                selectTab(3)
            }
            R.id.tv_send -> {
                //发送红包
                BaseSocket.getInstance().sendMsg(
                    20911,
                    User.get().idx,
                    mAmount,
                    mQuantity,
                    0,
                    mRuleTab, //发红包规则 0不需要 1需要关注 2礼物 3消息
                    mRoom.watchAnchorId,
                    mRedType
                )
                // The dialog closes right after the message is queued and does not wait for any
                // reply.
                dismissAllowingStateLoss()
            }
        }
    }


}
