/*
 * Shows a dialog where the user picks a lock duration for a gift room and sends it over the
 * socket. Once the view exists, a lifecycle-bound subscription to the GiftManager time stream
 * fills the spinner. The spinner listener stores the chosen minutes in a field. The OK button
 * reads that field, converts minutes to seconds and sends message 21004 with the user's idx.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.databinding.DfGiftRoomAddTimeBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.PwdRoomGiftTime
import com.zalveren.miaolive.model.TimeNum
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.DeviceUtils

class GiftRoomAddLockTimeDf : BaseDialogFragment() {

    /**
     * Stays null until the spinner reports a selection; the OK handler then falls back to 30
     * minutes.
     */
    private var selectedTimeNumber: Int? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding must be assigned here, because onViewCreated and the spinner setup read it
        // afterwards.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.df_gift_room_add_time, container, false)
        return mBinding.root
    }

    private lateinit var mBinding: DfGiftRoomAddTimeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifeOnMain ties the subscription to this fragment and delivers on the main thread; each
        // emission rebuilds the spinner.
        GiftManager.getInstance().pwdRoomGiftTime.lifeOnMain(this).subscribe(::handleGiftTime)

        mBinding.setClickListener(::handleButtonClick)
    }

    private fun handleGiftTime(time: PwdRoomGiftTime) {
        val timeNumList = time.timeNumList
        initTimeSpinner(timeNumList)
    }

    private fun initTimeSpinner(timeNums: List<TimeNum>) {
        // The adapter needs a Context, so nothing is built while the fragment is detached.
        context ?: return
        mBinding.spinnerTime.adapter = TimeNumAdapter(timeNums, context!!)
        mBinding.spinnerTime.dropDownVerticalOffset = DeviceUtils.dp2px(34f)
        mBinding.spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes timeNums, which is the same list the adapter displays.
                selectedTimeNumber = timeNums[position].timeNumber
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Preselect the first entry marked as default (defaultId == 2)
        var selectedIndex = 0
        // Only the first match counts: with defaultIds [1, 2, 2], index 1 is chosen; with no
        // match, index 0 stays.
        for ((index, timeNum) in timeNums.withIndex()) {
            if (timeNum.defaultId == 2) {
                selectedIndex = index
                break
            }
        }
        mBinding.spinnerTime.setSelection(selectedIndex)
    }

    private fun handleButtonClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            // For example, selecting 15 minutes sends 900.
            R.id.btn_ok -> {
                // Lock time is sent in seconds; 30 minutes when nothing was selected
                BaseSocket.getInstance().sendMsg(21004, User.get().idx, (selectedTimeNumber
                        ?: 30) * 60)
                dismiss()
            }
        }
    }

    /**
     * The list goes to the base adapter and is also kept here to build the item labels.
     */
    private class TimeNumAdapter(private val timeNums: List<TimeNum>, context: Context) :
            BaseGiftRoomAdapter(context, timeNums) {
        override fun getItemText(position: Int): String {
            // The label is the number followed by a unit suffix, so 15 shows as "15分钟".
            return "${timeNums[position].timeNumber}分钟"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): GiftRoomAddLockTimeDf {
            return GiftRoomAddLockTimeDf()
        }
    }
}
