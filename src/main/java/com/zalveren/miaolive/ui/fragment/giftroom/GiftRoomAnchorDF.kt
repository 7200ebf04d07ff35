/*
 * Lets the user pick a gift from a four-column grid, a count from a text field and a time from a
 * spinner, then acts on that choice according to the Type stored in the arguments. onViewCreated
 * subscribes to GiftManager's gift and time lists, and setupGiftList preselects entries from
 * roomViewModel.lockRoom or from defaults. GiftAdapter marks the preselected row while binding,
 * and later clicks go through selectGiftView; both write the same selection fields. On submit, the
 * total price is checked first. The choice is then sent over BaseSocket or stored in the shared
 * RoomViewModel.
 */
package com.zalveren.miaolive.ui.fragment.giftroom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.tg.base.util.ToastUtils
import com.tg.base.view.PhotoView
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.DfGiftRoomAnchorSelectBinding
import com.zalveren.miaolive.databinding.ItemGiftBinding
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.LockRoom
import com.zalveren.miaolive.model.TimeNum
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.parseIntOrDefault
import com.zalveren.miaolive.util.roundToInt
import com.zalveren.miaolive.util.toBytes
import kotlinx.parcelize.Parcelize

class GiftRoomAnchorDF : BaseDialogFragment() {
    private val roomViewModel: RoomViewModel by activityViewModels()
    private lateinit var binding: DfGiftRoomAnchorSelectBinding

    /**
     * The item view drawn as selected, so it can be shrunk back when another gift is tapped.
     */
    private var selectedView: View? = null
    private var selectedGift: Gift? = null
    /**
     * Minutes from the spinner; it stays null until the spinner reports a selection, and
     * createLockRoom then uses 10.
     */
    private var selectedTimeNum: Int? = null

    /**
     * Read by GiftAdapter.bindItem to decide which row is drawn enlarged; it is set from the lock
     * room or from a click.
     */
    private var selectedGiftIndex = 0
    private var selectedTimeIndex = 0

    /**
     * Invoked only after a FIRST_SET_GIFT submit has stored the new lock room in the view model.
     */
    var onSetCallback: (() -> Unit)? = null

    /**
     * Parcelable so newInstance can put the mode in the arguments bundle, where onViewCreated
     * reads it back.
     */
    @Parcelize
    enum class Type : Parcelable {
        FIRST_SET_GIFT,
        HALFWAY_SET_GIFT,
        CHANGE_GIFT
    }

    private fun selectGiftView(view: View, gift: Gift, position: Int) {
        // This reset has to run before selectedGift is reassigned below, because it restores the
        // previous gift's static icon from selectedGift.
        selectedView?.let {
            if (it != view) {
                val deSelectionTextView =
                    it.findViewById<View>(R.id.tv_giftNum)
                deSelectionTextView.visibility = View.INVISIBLE
                val deSelectionImageView =
                    it.findViewById<View>(R.id.iv_select)
                deSelectionImageView.visibility = View.INVISIBLE
                val imageView: PhotoView? =
                    it.findViewById(R.id.grid_item_img)
                val layoutParams = imageView?.layoutParams
                layoutParams?.width = DeviceUtils.dp2px(55f)
                layoutParams?.height = DeviceUtils.dp2px(55f)
                imageView?.layoutParams = layoutParams
                imageView?.setImage(selectedGift?.icon)
                val deSelectionDescTextView = it.findViewById<View>(R.id.tv_gift_name)
                deSelectionDescTextView.visibility = View.GONE
            }
        }

        // 当选中的礼物不为上一次选中的礼物时，重新加载另一个礼物。
        if (selectedGift != gift) {
            selectedGift = gift
            val imageView = view.findViewById<PhotoView>(R.id.grid_item_img)
            // The enlarged view shows the animated webp icon only when there is one; otherwise it
            // keeps whatever image it already has.
            if (CommonUtils.isNotEmpty(selectedGift?.webpIcon)) {
                imageView.setImage(selectedGift?.webpIcon)
            }
            val layoutParams = imageView.layoutParams
            layoutParams.width = DeviceUtils.dp2px(70f)
            layoutParams.height = DeviceUtils.dp2px(70f)
            imageView.layoutParams = layoutParams
        }
        val selectedImageView =
            view.findViewById<ImageView>(R.id.iv_select)

        selectedImageView.visibility = View.VISIBLE
        selectedImageView.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.scale_big
            )
        )
        selectedView = view

        selectedGiftIndex = position
    }

    private fun setupTimeSpinner(time: List<TimeNum>) {
        // With no context attached, the method returns before the adapter or listener is set.
        binding.spTime.adapter = TimeAdapter(context ?: return, time)
        binding.spTime.dropDownVerticalOffset = 34.roundToInt()
        binding.spTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner's position indexes straight into the same list the adapter was built
                // from.
                selectedTimeNum = time[position].timeNumber
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Selecting the restored or default index fires onItemSelected, which fills
        // selectedTimeNum without a user tap.
        binding.spTime.setSelection(selectedTimeIndex)
    }

    private fun setupGiftList(gifts: List<Gift>, timeList: List<TimeNum>) {
        // An existing lock room restores its count, time and gift; otherwise the first gift and
        // the entry with defaultId 1 are used.
        roomViewModel.lockRoom?.run {
            binding.etGiftNumber.setText(giftNumber.toString())
            // The lock room stores seconds and TimeNum stores minutes, so a duration of 1800
            // matches timeNumber 30. A miss gives -1, which is raised to 0.
            selectedTimeIndex = timeList.indexOfFirst { it.timeNumber * 60 == duration }
                .coerceAtLeast(0)
            selectedGiftIndex = gifts.indexOfFirst { giftId == it.giftId }.coerceAtLeast(0)
        } ?: let {
            selectedGiftIndex = 0
            selectedTimeIndex = timeList.indexOfFirst { it.defaultId == 1 }
                .coerceAtLeast(0)
        }
        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.rvGift.adapter = GiftAdapter(gifts).apply {
            setOnItemClickListener { gp, view, gift, position ->
                onGiftClick(gp, view, gift, position)
            }
        }
        // The preselected gift may sit below the first screen, so the grid scrolls to it before
        // the user sees it.
        binding.rvGift.scrollToPosition(selectedGiftIndex)

        setupTimeSpinner(timeList)
    }

    private fun onGiftClick(gp: ViewGroup?, view: View, gift: Gift, position: Int) {
        selectGiftView(view, gift, position)
    }

    private fun onButtonClick(
        type: Type,
        view: View
    ) {
        when (view.id) {
            R.id.btn_submit -> {
                // With no gift selected, submit does nothing. A blank or non-numeric count parses
                // to 0 and fails the minimum check.
                selectedGift?.let { gift ->
                    val count = binding.etGiftNumber.text.toString().parseIntOrDefault(0)
                    // The total must reach 10000. For example, price 500 × count 20 = 10000
                    // passes, while count 19 gives 9500 and only shows a toast.
                    if (gift.price * count >= 10000) {
                        when (type) {
                            Type.HALFWAY_SET_GIFT -> {
                                // Sends the lock room at once under code 21000, with count 1 as
                                // the change flag.
                                val lockRoom = createLockRoom(gift, count, 1)
                                BaseSocket.getInstance().sendMsg(21000, lockRoom.toBytes())
                                dismiss()
                            }
                            Type.FIRST_SET_GIFT -> {
                                // Nothing is sent here; the lock room and its duration are kept in
                                // the shared view model, and the caller is told through
                                // onSetCallback.
                                val lockRoom = createLockRoom(gift, count, 0)
                                roomViewModel.lockRoom = lockRoom
                                roomViewModel.lockRoomTime = lockRoom.duration
                                onSetCallback?.invoke()
                                dismiss()
                            }
                            Type.CHANGE_GIFT -> {
                                // When changeLockRoomGiftCount is already 1 or more, a
                                // confirmation dialog is shown first. Only its callback sends the
                                // gift and closes this dialog.
                                if (roomViewModel.changeLockRoomGiftCount < 1) {
                                    sendGift(gift, count)
                                    dismiss()
                                } else {
                                    val cancelDialog = GiftRoomCancelDF.create()
                                    cancelDialog.callback = {
                                        sendGift(gift, count)
                                        dismiss()
                                    }
                                    cancelDialog.show(parentFragmentManager)
                                }
                            }
                        }
                    } else {
                        ToastUtils.showResToast(R.string.gift_room_count_10000)
                    }
                }
            }
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * Sends the current user's idx, the gift id and the count under code 21005.
     */
    private fun sendGift(gift: Gift, count: Int) {
        BaseSocket.getInstance()
            .sendMsg(21005, User.get().idx, gift.giftId, count)
    }

    private fun createLockRoom(
        gift: Gift,
        count: Int,
        giftChange: Int
    ): LockRoom = LockRoom().apply {
        giftId = gift.giftId
        giftNumber = count
        userIdx = User.get().idx
        // Converts minutes to seconds, so a 30-minute choice gives 1800, matching the check in
        // setupGiftList.
        duration = (selectedTimeNum ?: 10) * 60
        this.count = giftChange
    }

    /**
     * Labels each spinner row with its minute count through the card_time_d string.
     */
    private inner class TimeAdapter(context: Context, private val timeList: List<TimeNum>) : BaseGiftRoomAdapter(context, timeList) {
        override fun getItemText(position: Int): String {
            return getString(R.string.card_time_d, timeList[position].timeNumber)
        }
    }

    inner class GiftAdapter(data: List<Gift>) :
        BaseAdapter<Gift, ItemGiftBinding>(data, R.layout.item_gift) {

        override fun bindItem(binding: ItemGiftBinding, item: Gift, position: Int) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.coin)
            drawable?.setBounds(0, 0, DeviceUtils.dp2px(12f), DeviceUtils.dp2px(12f))
            binding.tvGiftPrice.setCompoundDrawables(drawable, null, null, null)
            binding.tvGiftPrice.text = item.price.toString()
            val layoutParams = binding.gridItemImg.layoutParams

            // Binding the row at selectedGiftIndex also sets selectedView and selectedGift. This
            // lets a restored lock room gift be submitted without a click, and lets the first
            // click shrink this row correctly.
            if (position == selectedGiftIndex) {
                if (CommonUtils.isNotEmpty(item.webpIcon)) {
                    binding.gridItemImg.setImage(item.webpIcon)
                } else {
                    binding.gridItemImg.setImage(item.icon)
                }
                layoutParams.width = DeviceUtils.dp2px(70f)
                layoutParams.height = DeviceUtils.dp2px(70f)
                binding.ivSelect.visibility = View.VISIBLE

                // A recycled view that was selected is reset in the else branch, but selectedView
                // is not cleared there.
                selectedView = binding.root
                selectedGift = item
            } else {
                binding.gridItemImg.setImage(item.icon)
                layoutParams.width = DeviceUtils.dp2px(55f)
                layoutParams.height = DeviceUtils.dp2px(55f)
                binding.ivSelect.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.df_gift_room_anchor_select,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The height is the screen height minus 75 converted through roundToInt.
        setWindowLayout(80, dialogWidth, DeviceUtils.getScreenHeight(requireContext()) - 75.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to FIRST_SET_GIFT, the same default newInstance uses.
        val type = arguments?.getParcelable<Type>("type")
            ?: Type.FIRST_SET_GIFT
        // Every mode except CHANGE_GIFT is passed to the layout as a setting flow.
        binding.setIsSetting(type != Type.CHANGE_GIFT)
        binding.setOnClick(View.OnClickListener {
            onButtonClick(type, it)
        })
        // The lists arrive on the main thread through lifeOnMain, bound to this fragment, so
        // setupGiftList runs only after the binding exists.
        GiftManager.getInstance().pwdRoomGiftTime
            .lifeOnMain(this)
            .subscribe {
                setupGiftList(it.pwdGiftList, it.timeNumList)
            }
    }

    companion object Factory {
        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Type = Type.FIRST_SET_GIFT): GiftRoomAnchorDF {
            return GiftRoomAnchorDF().apply {
                arguments = Bundle().apply { putParcelable("type", type) }
            }
        }
    }
}
