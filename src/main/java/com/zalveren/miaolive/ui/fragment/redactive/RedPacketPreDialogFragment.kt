/*
 * Shows a dialog anchored at the bottom that lists preset red-packet choices. The host must assign
 * data before the view is created, because setupList reads it from onCreateView. An item tap and
 * the send button each dismiss the dialog first and then report to the optional listener, while
 * close only dismisses it.
 */
package com.zalveren.miaolive.ui.fragment.redactive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogPreRedPacketBinding
import com.zalveren.miaolive.model.RedPacketPreItem
import com.zalveren.miaolive.model.RedPacketPreList
import com.zalveren.miaolive.ui.adapter.RedPacketPreAdapter
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.roundToInt

/**
 * 抢红包 红包预选框
 */
class RedPacketPreDialogFragment : BaseDialogFragment() {

    interface ItemSelectListener {
        fun onItemSelected(item: RedPacketPreItem)
        fun onConfirmed()
    }

    private lateinit var mBinding: DialogPreRedPacketBinding

    /**
     * Must be assigned before onCreateView; if it is still uninitialized, setupList throws.
     */
    lateinit var data: RedPacketPreList
    var listener: ItemSelectListener? = null

    private fun setupList() {
        val adapter = RedPacketPreAdapter()
        mBinding.packetList.layoutManager = LinearLayoutManager(mBinding.root.context, RecyclerView.VERTICAL, false)
        adapter.setClickListener { item -> onItemClicked(item) }
        adapter.setList(data)
        mBinding.packetList.adapter = adapter

        mBinding.closeButton.setOnClickListener { onCloseClicked(it) }
        mBinding.sendButton.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * Dismisses first, so the listener runs while the dialog is already closing.
     */
    private fun onItemClicked(item: RedPacketPreItem) {
        dismiss()
        listener?.onItemSelected(item)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onConfirmed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pre_red_packet, container, false)
        setupList()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Width comes from the base class's matchParent, and the height is 485 passed through
        // roundToInt.
        configureWindow(Gravity.BOTTOM, matchParent, 485f.roundToInt())
    }

}
