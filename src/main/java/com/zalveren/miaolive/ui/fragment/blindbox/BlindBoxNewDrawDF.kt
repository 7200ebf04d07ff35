/*
 * A centered dialog that shows blind box draw results in a grid of up to four columns, 300 dp wide
 * and as tall as its content. Callers create it through newInstance, which stores the draw under
 * "boxInfo". onViewCreated reads that key to build the grid, and onActivityCreated then asks the
 * adapter to refresh. Showing the dialog through showSafely also sends a socket message carrying
 * the user's index.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlindBoxDraweNewBinding
import com.zalveren.miaolive.model.BlindBoxDraw
import com.zalveren.miaolive.model.BlindBoxInfo
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.dp2px

class BlindBoxNewDrawDF : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: DialogBlindBoxDraweNewBinding

    private lateinit var adapter: BlindBoxDrawNewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_blind_box_drawe_new,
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
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Same rule as the older dialog but capped at four: 3 gifts give 3 columns, 6 give 4, and an
     * empty list gives 1.
     */
    private fun computeSpanCount(list: List<BlindBoxInfo>?): Int {
        return if (list?.size!! < 4) {
            list.size.coerceAtLeast(1)
        } else {
            4
        }
    }

    /**
     * Every show through this method sends message code 1103 with the current user's idx, right
     * after the show request.
     */
    override fun showSafely(manager: FragmentManager?) {
        super.showSafely(manager)
        BaseSocket.getInstance().sendMsg(1103, User.get().idx)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated has attached the adapter, so the grid rebinds its cells once.
        // The safe call skips this when no arguments were present to create an adapter.
        mBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            val blindBoxDraw = arguments.getParcelable<BlindBoxDraw>("boxInfo")
            mBinding.recyclerView.layoutManager = GridLayoutManager(
                requireActivity(),
                computeSpanCount(blindBoxDraw?.giftList)
            )
            adapter = BlindBoxDrawNewAdapter(blindBoxDraw?.giftList)
            mBinding.recyclerView.adapter = adapter
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_button -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * 新建实例
         *
         * @param boxDraw  礼物信息
         */
        @JvmStatic
        fun newInstance(boxDraw: BlindBoxDraw): BlindBoxNewDrawDF {
            val arguments = Bundle()
            // This key must match the one onViewCreated reads.
            arguments.putParcelable("boxInfo", boxDraw)
            val newFragment = BlindBoxNewDrawDF()
            newFragment.arguments = arguments
            return newFragment
        }
    }

}
