/*
 * Input view for a red-packet activity amount, checked on every edit against limits that depend on
 * the mode chosen in initView: 0 for a coin amount, 1 for a packet count. Each text change parses
 * the number, updates the hint and reports validity to an InputChangeListener. In coin mode it
 * also writes the large-amount flag into RedPacketActiveDialogFragment. Packet-count mode and
 * refreshNumText read that flag to pick an upper limit of 50 instead of 30.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.databinding.ViewRedActiveInputBinding
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketActiveDialogFragment
import com.zalveren.miaolive.util.CommonUtils

class RedActiveInputView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * 类型：0，金币；1，红包
     */
    private var mode = 0

    private var binding: ViewRedActiveInputBinding

    private val mContext: Context

    /**
     * Receives validity after each edit; when it is null, no one is told.
     */
    var iInputChange: InputChangeListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_red_active_input,
            this,
            true
        )
        mContext = context
        setupTextWatcher()
    }

    private fun setupTextWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text reports invalid and leaves the hint unchanged.
                if (CommonUtils.isNotEmpty(binding.etInput.text)) {
                    val numStr = binding.etInput.text.toString()
                    var num = 0
                    var valid = false
                    try {
                        num = Integer.parseInt(numStr)
                    } catch (nfe: NumberFormatException) {
                        ToastUtils.showToast("请输入数字")
                        // Dropping the last character runs this watcher again with the shorter
                        // text, which is then checked normally; the cursor is put back at the end.
                        // A rejected edit reports nothing to the listener.
                        val substring = numStr.substring(0, numStr.length - 1)
                        binding.etInput.setText(substring)
                        binding.etInput.setSelection(binding.etInput.text.length)
                        return
                    }

                    // Coin mode accepts 10000 to 5000000. For example, 600000 is valid and shows
                    // the large-amount hint, 20000 is valid with the normal hint, and 9000 is
                    // rejected.
                    if (mode == 0) {
                        if (num < 10000) {
                            binding.tvHint.text = mContext.getString(R.string.red_active_error_1)
                        } else if (num > 5000000) {
                            binding.tvHint.text = mContext.getString(R.string.red_active_error_2)
                        } else {
                            valid = true
                            if (num in 500000..5000000) {
                                binding.tvHint.text = mContext.getString(R.string.red_active_count_hint)
                            } else {
                                binding.tvHint.text = mContext.getString(R.string.red_active_count_normal)
                            }
                        }
                        // The flag depends on num alone, so 6000000 is invalid but still counts as
                        // large.
                        RedPacketActiveDialogFragment.setBigNum(num >= 500000)
                        iInputChange?.onValidChanged(valid)
                        iInputChange?.onBigAmountChanged(num >= 500000)
                    }
                    // Packet-count mode needs at least 10, and at most 50 when the large flag is
                    // set or 30 otherwise; 40 is valid only with the flag set.
                    if (mode == 1) {
                        if (num < 10) {
                            binding.tvHint.text = mContext.getString(R.string.red_active_error_small)
                        } else {
                            if (num > if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30) {
                                val i = if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30
                                binding.tvHint.text =
                                    String.format(
                                        mContext.getString(R.string.red_active_error_big),
                                        i
                                    )
                            } else {
                                val i = if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30
                                binding.tvHint.text =
                                    String.format(mContext.getString(R.string.red_active_draw_rule), i)
                                valid = true
                            }
                        }

                        iInputChange?.onValidChanged(valid)
                    }

                } else {
                    iInputChange?.onValidChanged(false)
                }
            }

        })
    }

    /**
     * type：0，金币；1，红包
     */
    fun initView(type: Int) {
        // Any type other than 0 or 1 leaves the texts unchanged. The watcher then matches neither
        // mode, so non-empty input reports nothing.
        when (type) {
            0 -> {
                binding.tvTitle.text = mContext.getString(R.string.red_active_red_gold)
                binding.tvUnit.text = mContext.getString(R.string.user_cash)
                binding.tvHint.text = mContext.getString(R.string.red_active_count_normal)
            }
            1 -> {
                binding.tvTitle.text = mContext.getString(R.string.red_active_red_num)
                binding.tvUnit.text = mContext.getString(R.string.unit_ge)
                binding.tvHint.text = String.format(
                    mContext.getString(R.string.red_active_draw_rule),
                    30
                )
            }
        }
        mode = type
    }

    val value: String get() = binding.etInput.text.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清空输入框数据，避免下次加载时，数据还存在
        binding?.etInput?.setText("")
    }

    /**
     * Applies the packet-count rule to the given string, not to the field. Text that cannot be
     * parsed counts as 0. The upper limit is checked before the lower one, so 0 or 5 shows the
     * rule hint and returns false.
     */
    fun refreshNumText(money: String, agreement: Boolean): Boolean {
        var valid = false
        var num = 0
        try {
            num = Integer.parseInt(money)
        } catch (nfe: Exception) {
        }
        if (num > if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30) {
            binding.tvHint.text = String.format(
                mContext.getString(R.string.red_active_error_big),
                if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30
            )
        } else if (num < 10) {
            binding.tvHint.text = String.format(
                mContext.getString(R.string.red_active_draw_rule),
                if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30
            )
        } else {
            valid = true
            binding.tvHint.text = String.format(
                mContext.getString(R.string.red_active_draw_rule),
                if (RedPacketActiveDialogFragment.isBigNum()) 50 else 30
            )
        }

        return valid
    }

    public interface InputChangeListener {
        fun onValidChanged(isValid: Boolean)
        /**
         * Has an empty default body; only coin mode calls it.
         */
        fun onBigAmountChanged(isBigAmount: Boolean) {}
    }
}
