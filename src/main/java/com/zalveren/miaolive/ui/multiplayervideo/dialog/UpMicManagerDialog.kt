/*
 * Shows a centred dialog listing the RoomUser entries from the view model's upMicList, with agree
 * and refuse buttons on each row that send socket messages. The RoomViewModel is scoped to the
 * host activity. The dialog copies the list's current value into a local ArrayList that the
 * adapter is built on, and a LiveData observer refills that list on every change. A countdown
 * observer restarts an Rx timer that writes the remaining time into timeText each second.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogUpperwheatBinding
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.multiplayervideo.adapter.UpperWheatListAdapter
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.NumberFormatUtil
import com.zalveren.struct.FixedString
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class UpMicManagerDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): UpMicManagerDialog {
            return UpMicManagerDialog()
        }
    }

    private lateinit var binding: DialogUpperwheatBinding
    /**
     * Resolved through the activity's store and factory, so this is the activity-scoped
     * RoomViewModel instance rather than one owned by the dialog.
     */
    private val viewModel: RoomViewModel by createViewModelLazy(
        RoomViewModel::class,
        ActivityViewModelStoreSupplier(this),
        factoryProducer = ActivityViewModelFactorySupplier(this)
    )
    private var activity: FragmentActivity? = null
    private var adapter: UpperWheatListAdapter? = null

    private val upMicUsers = ArrayList<RoomUser>()
    private val countDownText = StringBuffer()

    /**
     * Returns the same buffer on every access, so each countdown tick reuses one buffer instead of
     * creating a new one.
     */
    val countDownBuilder: StringBuffer
        get() = countDownText


    private fun observeViewModel() {
        viewModel.upMicList?.let { list ->
            list.value?.let {
                upMicUsers.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        }

        // Refills the list in place rather than replacing it, because the adapter was given this
        // ArrayList and the click handler indexes it by position.
        viewModel.upMicList?.observe(viewLifecycleOwner) { roomUsers ->
            upMicUsers.clear()
            upMicUsers.addAll(roomUsers)
            adapter?.notifyDataSetChanged()
        }

        // The emitted value is ignored; the duration is read from viewModel.remainTime when the
        // change arrives.
        viewModel.upCountDown?.observe(viewLifecycleOwner){
            startCountDown(viewModel.remainTime)
        }
    }

    @SuppressLint("SetTextI18n")
    fun startCountDown(c: Long) {
        val count = c

        // If no anchor entry matches the current user's idx, visibility is left unchanged.
        viewModel.getAnchorWithId(User.get().idx)?.let {
            if (it.nIndex == 0 && count > 0) {
                binding.timeText.visibility = View.VISIBLE
                binding.reTimeButton.visibility = View.VISIBLE
            } else {
                binding.timeText.visibility = View.INVISIBLE
                binding.reTimeButton.visibility = View.INVISIBLE
            }
        }

        // A zero or negative count returns here before clearDisposables is called.
        if (count <= 0) return

        clearDisposables()
        // Emits 1 through count, the first immediately and then one per second; for count 3, ticks
        // arrive at 0s, 1s and 2s, giving remaining values of 2, 1 and 0.
        addDisposable(
            Observable.intervalRange(
                1L,
                count,
                0L,
                1L,
                TimeUnit.SECONDS
            )
                .subscribe {
                    // seconds left = total minus ticks elapsed so far
                    val remaining = count - it
                    // intervalRange runs on RxJava's computation scheduler by default, so the view
                    // update is posted to the view's thread.
                    binding.timeText.post {
                        // Emptied before every tick so formatDuration starts from a blank buffer.
                        countDownBuilder.setLength(0)
                        binding.timeText.text =
                            "${resources.getString(R.string.down_time)}${NumberFormatUtil.formatDuration(
                                remaining,
                                countDownBuilder
                            )}"
                        // A remaining value of 0 is the last tick, so the subscription is cleared
                        // from inside the posted block.
                        if (remaining==0L){
                            clearDisposables()
                        }
                    }
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = WeakReference(getActivity()).get()
        viewModel.upMicList?.let { list ->
            list.value?.let { upMicUsers.addAll(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_upperwheat, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start: centred, 300 by 380 dp converted to pixels.
        setWindowLayout(Gravity.CENTER, DeviceUtils.dp2px(300f), DeviceUtils.dp2px(380f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.upperwheatList.layoutManager = LinearLayoutManager(getActivity())
        val listAdapter = UpperWheatListAdapter(upMicUsers)
        binding.upperwheatList.adapter = listAdapter
        adapter = listAdapter

        // Hidden by default; shown only for an anchor entry with nIndex 0, until startCountDown
        // re-evaluates visibility with the remaining time.
        binding.timeText.visibility = View.INVISIBLE
        binding.reTimeButton.visibility = View.INVISIBLE

        viewModel.getAnchorWithId(User.get().idx)?.let {
            if (it.nIndex == 0) {
                binding.timeText.visibility = View.VISIBLE
                binding.reTimeButton.visibility = View.VISIBLE
            }
        }

        observeViewModel()

        binding.closeButton.setOnClickListener { dismiss() }

        // Sends message 30025 with argument 0 and closes the dialog straight away, without waiting
        // for a reply.
        binding.reTimeButton.setOnClickListener {
            BaseSocket.getInstance().sendMsg(30025, 0)
            dismiss()
        }
        // Dispatches on the clicked child view's id; position indexes upMicUsers, the list the
        // adapter displays.
        listAdapter.setOnItemClickListener { view, position ->
            when(view.id){
                // Sends the current user's idx, then the row user's idx, nIndex and bShowVideo,
                // followed by zeros and an empty FixedString of size 32.
                R.id.bt_agree ->
                    BaseSocket.getInstance().sendMsg(30015, User.get().idx, upMicUsers[position].idx, upMicUsers[position].nIndex, upMicUsers[position].bShowVideo, 0, FixedString("", 32),0)
                // Sends the room id and the row user's idx.
                R.id.bt_noagree ->
                    BaseSocket.getInstance().sendMsg(30017, viewModel.roomId, upMicUsers[position].idx)
            }
        }
    }

}
