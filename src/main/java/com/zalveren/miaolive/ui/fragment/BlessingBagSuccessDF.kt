/*
 * Shows a centered dialog with a coin amount passed in at construction and a single close button.
 * newInstance stores the amount in the arguments Bundle under cashKey. onCreateView copies it into
 * cashValue, and onViewCreated formats it with the coin_value_x string, so the read must happen
 * before onViewCreated.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlessingBagSuccessBinding
import com.zalveren.miaolive.util.roundToInt

class BlessingBagSuccessDF : BaseDialogFragment() {

    // region View Fields

    private lateinit var binding: DialogBlessingBagSuccessBinding

    // endregion


    // region Properties

    private var cashValue = 0

    // endregion


    // region Constructors

    companion object {
        private var cashKey = "param_cash"

        @JvmStatic
        fun newInstance(cash: Int): BlessingBagSuccessDF = BlessingBagSuccessDF().also {
            val args = Bundle()
            // The amount is kept in arguments so it survives the framework recreating the
            // fragment; getCashKey keeps writer and reader on the same key.
            args.putInt(getCashKey(), cash)
            it.arguments = args
        }

        fun getCashKey(): String = cashKey
    }

    // endregion


    // region Life Cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_blessing_bag_success, container, false
        )
        // Read here rather than in onViewCreated so cashValue is set before the text is formatted.
        // This throws if arguments is null and gives 0 if the key is absent.
        cashValue = arguments?.getInt(getCashKey())!!
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // 对话框居中
        configureWindow(Gravity.CENTER, 250.roundToInt(), 280.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 显示金币数量
        binding.cashValueText.text = getString(R.string.coin_value_x, cashValue)

        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    // endregion


    // region UI Event

    /**
     * 点击：关闭对话框
     *
     * @param view [View]
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    // endregion

}
