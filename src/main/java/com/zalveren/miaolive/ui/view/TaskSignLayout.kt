/*
 * A daily sign-in panel with a seven-column grid of sign days and a sign button. It copies the day
 * list from TaskManager's current task into signInfos, which is the list the adapter holds, so
 * in-place changes show up after notifyDataSetChanged. Taps on the button and on grid items go to
 * the OnStatusListener, which setCallBack must supply before any tap.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.OnItemClickListener
import com.zalveren.miaolive.callback.OnStatusListener
import com.zalveren.miaolive.databinding.RoomTaskItemSignBinding
import com.zalveren.miaolive.manager.TaskManager
import com.zalveren.miaolive.model.mytask.SignInfo
import com.zalveren.miaolive.ui.adapter.TaskSignAdapte

class TaskSignLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {
    private val binding: RoomTaskItemSignBinding
    private var signInfos: MutableList<SignInfo> = mutableListOf()
    private var adapter: TaskSignAdapte? = null
    private lateinit var mCallBack: OnStatusListener

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.room_task_item_sign, this, true
        )
        binding.signList.layoutManager = GridLayoutManager(context, 7)
        // The adapter is still null at this point, so the notify does nothing; the list is filled
        // before the adapter is built from it.
        TaskManager.getInstance().getTask()?.signInfos?.let {
            signInfos.clear()
            signInfos.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        adapter = TaskSignAdapte(signInfos)
        binding.signList.adapter = adapter
        adapter?.setOnItemClickListener(this)
        binding.signButton.setOnClickListener {
            mCallBack.onCancel()
        }
        val currentSign = TaskManager.getInstance()?.getTask()?.currentSign
        // With no currentSign the button keeps the state set in the layout; this branch only ever
        // enables it.
        if (currentSign != null) {
            binding.signButton.text = "立即签到"
            binding.signButton.isEnabled = true
            binding.signButton.isSelected = true

        }
    }

    fun changeSignButtonState(signInfo: SignInfo) {
        binding.signButton.text = "已签到"
        binding.signButton.isEnabled = false
        binding.signButton.isSelected = false
        // signDay is 1-based, so day 3 updates index 2, and a day outside the list throws.
        signInfos[signInfo.signDay-1].signState = 2
        adapter?.notifyDataSetChanged()
    }
    fun changeSignGiftState(signInfo: SignInfo) {
        signInfos[signInfo.signDay-1].spState=signInfo.spState
        adapter?.notifyDataSetChanged()
    }

    /**
     * Passes the tapped grid position to the callback, which throws if setCallBack has not been
     * called yet.
     */
    override fun onClick(view: View?, position: Int) {
        mCallBack.onProgress(position)
    }

    fun setCallBack(callBack: OnStatusListener) {
        this.mCallBack = callBack
    }

    /**
     * Reloads the days from TaskManager into the same list so the adapter sees them. The button is
     * only ever switched on here, never back off.
     */
    fun updateTaskSign(){
        TaskManager.getInstance().getTask()?.signInfos?.let {
            signInfos.clear()
            signInfos.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        val currentSign = TaskManager.getInstance()?.getTask()?.currentSign
        if (currentSign != null) {
            binding.signButton.text = "立即签到"
            binding.signButton.isEnabled = true
            binding.signButton.isSelected = true

        }
    }
}
