/*
 * Centered dialog that shows the gifts from a blind box draw in a grid and closes when its button
 * is tapped. The draw arrives as a parcelable under the "boxInfo" argument. onCreateView inflates
 * the binding and sets this fragment as its click handler. onViewCreated then reads the argument
 * and builds the grid, and onStart sizes the window to 300 by 320 dp.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlindBoxDraweBinding
import com.zalveren.miaolive.model.BlindBoxDraw
import com.zalveren.miaolive.model.BlindBoxInfo
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.dp2px

class BlindBoxDrawDF : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: DialogBlindBoxDraweBinding

    private lateinit var adapter: BlindBoxDrawAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_blind_box_drawe,
            container, false
        )
        mBinding.clickListener = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        configureWindow(
            Gravity.CENTER,
            dp2px(300),
            dp2px(320)
        )
    }

    /**
     * Uses one column per gift, up to three: 2 gifts give 2 columns and 5 gifts give 3. An empty
     * list still yields 1, because GridLayoutManager rejects a span count below one.
     */
    private fun computeSpanCount(list: List<BlindBoxInfo>?): Int {
        return if (list?.size!! < 3) {
            list.size.coerceAtLeast(1)
        } else {
            3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        // Without arguments, neither a layout manager nor an adapter is set, and the lateinit
        // adapter stays uninitialized.
        if (arguments != null) {
            val blindBoxDraw = arguments.getParcelable<BlindBoxDraw>("boxInfo")
            mBinding.recyclerView.layoutManager = GridLayoutManager(
                requireActivity(),
                computeSpanCount(blindBoxDraw?.giftList)
            )
            adapter = BlindBoxDrawAdapter(blindBoxDraw?.giftList)
            mBinding.recyclerView.adapter = adapter
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_button -> {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

}
