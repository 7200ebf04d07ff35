/*
 * Shows the room's queue of users waiting to go on mic, taken from RoomViewModel.upMicList, and
 * lets the viewer act on it over BaseSocket. roomUsers is the one list shared with
 * UpperWheatVoiceListAdapter. It is filled from the view model and then the adapter is told to
 * redraw, so the adapter sees changes without being given a new list. onViewCreated must build the
 * adapter before observing and before attaching the click listener, because both steps reach the
 * adapter through a nullable field and do nothing if it is still null. The dialog closes itself
 * whenever the queue it receives is empty.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment
import com.zalveren.miaolive.databinding.DialogUpperwheatVoiceBinding
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.voiceroom.adapter.UpperWheatVoiceListAdapter
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.struct.FixedString
import java.lang.ref.WeakReference

class UpMicManagerVoiceDialog : BaseBottomSheetDialogFragment() {
    private var activity: FragmentActivity? = null
    private lateinit var mBinding: DialogUpperwheatVoiceBinding
    private val viewModel by activityViewModels<RoomViewModel>()
    /**
     * The adapter is handed this list by reference, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private var roomUsers = ArrayList<RoomUser>()
    private var adapter: UpperWheatVoiceListAdapter? = null
    companion object {
        @JvmStatic
        fun create(): UpMicManagerVoiceDialog {
            return UpMicManagerVoiceDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = WeakReference(getActivity()).get()
        viewModel.upMicList?.value?.apply {
            roomUsers.addAll(this)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_upperwheat_voice,container,false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // 80 == Gravity.BOTTOM
        initWindowParams(80, windowWidth, windowHeight)
    }

    /**
     * Reveals the cancel button only when the signed-in user's idx is in the queue. The loop keeps
     * going after a match, so a repeated entry just sets the same listener again. Nothing here
     * hides the button.
     */
    private fun updateManageButton(data: List<RoomUser>) {
        for (roomUser in data) {
            if (roomUser.idx == User.get().idx) {
                mBinding.cancelButton.visibility = View.VISIBLE
                mBinding.cancelButton.setOnClickListener { v ->
                    quitUpMic(v)
                }
            }
        }

    }

    /**
     * Sends code 31019 with the room id and the viewer's own idx, then closes without waiting for
     * a reply. dismissAllowingStateLoss lets this run even after state is saved.
     */
    private fun quitUpMic(view: View) {
        BaseSocket.getInstance().sendMsg(31019, viewModel.roomId, User.get().idx)
        dismissAllowingStateLoss()
    }

    private fun observerUpMics(){
        viewModel.upMicList?.value?.apply {
            roomUsers.addAll(this)
            adapter?.notifyDataSetChanged()
            mBinding.contentText.setText("上麦序列(" + this.size + ")")
            updateManageButton(this)
            if (this.isEmpty()) {
                dismissAllowingStateLoss()
            }
        }
        // Each update replaces the list contents with clear then addAll. With 3 users the header
        // reads 上麦序列(3), and an update with 0 users closes the dialog.
        viewModel.upMicList?.observe(viewLifecycleOwner) {
            roomUsers.clear()
            roomUsers.addAll(it)
            adapter?.notifyDataSetChanged()
            mBinding.contentText.setText("上麦序列(" + it.size + ")")

            updateManageButton(it)
            if (it.isEmpty()) {
                dismissAllowingStateLoss()
            }
        }
    }
    private fun initview(){
        mBinding.wheatList.layoutManager = LinearLayoutManager(getActivity())
        adapter = UpperWheatVoiceListAdapter(roomUsers)
        mBinding.wheatList.adapter = adapter

    }
    private fun initItemListener(){
        // position indexes roomUsers directly, so it only matches the tapped row while the adapter
        // and the list agree.
        adapter?.setOnItemClickListener{ view,position->
            when (view.id) {
                // Agree sends code 31016 with the viewer's idx and the chosen user's idx and
                // nIndex. It also sends the user's audio state as 1 or 0, followed by the fixed
                // values shown, including a FixedString of length 32.
                R.id.bt_agree -> BaseSocket.getInstance().sendMsg(
                    31016,
                    User.get().idx,
                    roomUsers[position].idx,
                    roomUsers[position].nIndex,
                    if (roomUsers[position].isAudioOn) 1 else 0,
                    0,
                    FixedString("", 32),
                    0
                )
                // Reject reuses code 31019 from quitUpMic, but with the tapped user's idx instead
                // of the viewer's own.
                R.id.bt_noagree -> BaseSocket.getInstance()
                    .sendMsg(31019, viewModel.roomId, roomUsers[position].idx)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview()
        observerUpMics()
        initItemListener()

    }
}
