/*
 * Shows a bottom selector dialog with four fixed items in a RecyclerView and a cancel text that
 * closes it. onViewCreated calls initSelectorItems, which builds the list, attaches a
 * BottomSelectorAdapter and registers the click handlers. Window setup in onStart is delegated to
 * applyDefaultWindow from the base class. Tapping an item shows its content as a toast.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.databinding.DialogBottomSelectorBinding
import com.zalveren.miaolive.model.SelectorInfo
import com.zalveren.miaolive.ui.adapter.BottomSelectorAdapter

class BottomSelectorDF : BaseDialogFragment() {

    // region View Fields

    private lateinit var binding: DialogBottomSelectorBinding

    // endregion


    // region Life Cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_bottom_selector, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyDefaultWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSelectorItems uses binding, so it must run after onCreateView has inflated it;
        // calling it earlier would hit the uninitialized lateinit.
        initSelectorItems()
    }

    // endregion


    // region UI Event - Adapter

    /**
     * 选择项点击
     *
     * @param group        [ViewGroup]
     * @param view         [View]
     * @param selectorInfo [SelectorInfo]
     * @param position     Int
     */
    private fun onItemClick(group: ViewGroup, view: View, selectorInfo: SelectorInfo,
            position: Int) {
        // Only the item's content text is used here; position and the views are not consulted.
        ToastUtils.show(selectorInfo.content)
    }

    /**
     * 选择项子元素点击
     *
     * @param view     [View]
     * @param position Int
     */
    private fun onItemChildClick(view: View, position: Int) {

    }

    // endregion


    // region UI Event

    /**
     * 点击关闭选择框
     *
     * @param view [View]
     */
    private fun onCloseClick(view: View) {
        // dismissAllowingStateLoss lets the close go through even after the host's state has been
        // saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    // endregion


    // region Functions

    /**
     * 初始化选择项元素
     */
    fun initSelectorItems() {
        // Items are added at explicit indices 0 to 3 in order, each SelectorInfo carrying the same
        // number as its index. Every call builds a new list and adapter, replacing the ones
        // previously set on the RecyclerView.
        val items = mutableListOf<SelectorInfo>().apply {
            add(0, SelectorInfo("上麦", 0))
            add(1, SelectorInfo("下麦", 1))
            add(2, SelectorInfo("邀约", 2))
            add(3, SelectorInfo("开麦", 3))
        }
        val adapter = BottomSelectorAdapter(items)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(this::onItemClick)
        adapter.setOnItemChildClickListener(this::onItemChildClick)

        binding.cancelText.setOnClickListener(this::onCloseClick)
    }

    // endregion

}
