/*
 * Shows a dialog where the user picks one time value from the children of timeGroup and confirms
 * it. newInstance puts the starting value in the arguments and sets the callback on the instance.
 * onViewCreated reads that value, marks the matching child and wires the clicks. Tapping a child
 * moves the selected state to it and stores its parsed tag, which confirm passes to the callback
 * before dismissing.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DfChatRoomSetTimeBinding
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment

class ChatRoomSetTimeDF : BaseDialogFragment() {

    private lateinit var binding: DfChatRoomSetTimeBinding

    /**
     * Stays 0 when there are no arguments; otherwise onViewCreated replaces it with the "time"
     * argument before any click.
     */
    private var selectedTime = 0

    private var onTimeSelected: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<DfChatRoomSetTimeBinding>(
        inflater,
        R.layout.df_chat_room_set_time,
        container,
        false
    ).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        applyDefaultWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "time" key keeps the current value.
        arguments?.let { selectedTime = it.getInt("time", selectedTime) }
        binding.timeGroup.let {
            val count = it.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val childAt = it.getChildAt(i)
                    // each option's tag holds its time value as a string
                    if ((childAt.tag as String).toInt() == selectedTime) {
                        childAt.isSelected = true
                    }
                    childAt.setOnClickListener { view ->
                        onTimeOptionClick(childAt, view)
                    }
                }
            }
        }
        binding.confirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onTimeOptionClick(view: View, click: View) {
        updateSelection(click)
        selectedTime = (view.tag as String).toInt()
    }

    private fun onConfirmClick(view: View) {
        // With no callback, confirm only dismisses.
        onTimeSelected?.invoke(selectedTime)
        dismiss()
    }

    private fun updateSelection(view: View) {
        binding.timeGroup.let {
            val count = it.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val childAt = it.getChildAt(i)
                    childAt.isSelected = false
                }
            }
        }
        // Clearing every child first leaves exactly one option selected.
        view.isSelected = true
    }

    companion object {
        fun newInstance(
            time: Int,
            onTimeSelected: ((Int) -> Unit)?
        ): ChatRoomSetTimeDF {
            return ChatRoomSetTimeDF().apply {
                arguments = Bundle().apply {
                    putInt("time", time)
                }
                this.onTimeSelected = onTimeSelected
            }
        }
    }
}
