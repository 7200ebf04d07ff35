/*
 * Shows a chat room's card as a dialog: cover, name, ID, fans and coin totals, a horizontal admin
 * list, a follow button and a horizontal strip of room pictures. Both view models are scoped to
 * the host activity, so they share state with other screens of that activity. onViewCreated wires
 * the views, asks the room view model for the follow state and starts the picture load; the
 * observed LiveData updates then fill the card. Tapping an admin closes the dialog and hands the
 * admin to listener, and tapping a picture opens a preview that starts at that picture.
 */
package com.zalveren.miaolive.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.app.ui.adapter.ItemClickListener
import com.zalveren.miaolive.databinding.RoomCardDfBinding
import com.zalveren.miaolive.model.ChatRoomFollowInfo
import com.zalveren.miaolive.model.ChatRoomFollowInfo.RoomAdminBean
import com.zalveren.miaolive.model.RoomPictureInfo
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.ui.adapter.RoomCardPicturesAdapter
import com.zalveren.miaolive.ui.vm.RoomPicturesVM
import com.zalveren.miaolive.ui.voiceroom.adapter.ShowRoomManagerAdapter
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.NumberFormatUtil
import com.zalveren.miaolive.util.roundToInt
import com.zalveren.miaolive.util.setVisible
import com.zalveren.miaolive.util.spanString
import java.lang.ref.WeakReference

class RoomCardDF : BaseDialogFragment(), ItemClickListener<RoomAdminBean> {

    private var hostActivity: Activity? = null
    private lateinit var mBinding: RoomCardDfBinding
    /**
     * activityViewModels returns the activity-scoped instance, so follow changes made here show up
     * wherever else the activity observes this RoomViewModel.
     */
    private val roomViewModelLazy: Lazy<RoomViewModel> = activityViewModels<RoomViewModel>()
    private val roomViewModel: RoomViewModel get() = roomViewModelLazy.value
    private val picturesViewModelLazy: Lazy<RoomPicturesVM> = activityViewModels<RoomPicturesVM>()
    private val picturesViewModel: RoomPicturesVM get() = picturesViewModelLazy.value
    /**
     * Set by the caller before showing; when it is null, admin taps only close the dialog.
     */
    var listener: OnAdminClickListener? = null

    /**
     * The same list instance is given to ShowRoomManagerAdapter, so bindRoomInfo changes it in
     * place; assigning a new list would detach it from the adapter.
     */
    private var adminList: MutableList<RoomAdminBean> = mutableListOf()
    private lateinit var picAdapter: RoomCardPicturesAdapter
    /**
     * Shared by reference with picAdapter and passed to PicturePreviewDF, so onPicturesChanged
     * refills it rather than replacing it.
     */
    private var pictureList: ArrayList<RoomPictureInfo> = ArrayList()

    private fun initViews() {
        mBinding.ivClose.setOnClickListener { onCloseClick(it) }
        mBinding.tvRoomFollow.setOnClickListener { onFollowClick(it) }
        val managerLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.rvManagers.layoutManager = managerLayoutManager
        // The adapter receives the isRoomVoiceFive flag once here; later changes to it are not
        // passed on.
        val showRoomManagerAdapter = ShowRoomManagerAdapter(adminList, roomViewModel.isRoomVoiceFive())
        mBinding.rvManagers.adapter = showRoomManagerAdapter
        showRoomManagerAdapter.setOnItemClickListener(this)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.rvPicturs.layoutManager = layoutManager
        picAdapter = RoomCardPicturesAdapter(pictureList)
        mBinding.rvPicturs.adapter = picAdapter
        picAdapter.setOnItemClickListener { group, itemView, item, position -> onPictureClick(group, itemView, item, position) }
        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed and
        // never reach a stale binding.
        roomViewModel.getRoomFollowInfo().observe(viewLifecycleOwner) {
            bindRoomInfo(showRoomManagerAdapter, it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onFollowClick(view: View) {
        roomViewModel.followChatRoom()
    }

    private fun onPictureClick(group: ViewGroup?, itemView: View?, item: RoomPictureInfo?, position: Int) {
        // Passes the whole list with the tapped position so the preview opens on that picture;
        // childFragmentManager attaches the preview to this dialog.
        PicturePreviewDF.newInstance(pictureList, position).show(childFragmentManager)
    }

    private fun bindRoomInfo(adapter: ShowRoomManagerAdapter, info: ChatRoomFollowInfo) {
        mBinding.ivRoomCover.setImage(info.getRoomPic())
        mBinding.tvRoomName.text = info.getRoomName()
        mBinding.tvRoomId.text = "IDX:${info.getRoomid()}"
        val fansString = getString(R.string.fans_number, info.getFansNum())
        // The coin sum is converted to Long and formatted by NumberFormatUtil before it goes into
        // the string resource.
        val coinString = getString(R.string.miao_cash2, NumberFormatUtil.formatNumber(activity, info.getCoinSum().toLong()))
        // Everything after the two-character label is styled
        val fansSpannableString = fansString.spanString(2, fansString.length, "#333333", DeviceUtils.dp2px(12f))
        val coinSpannableString = coinString.spanString(2, coinString.length, "#333333", DeviceUtils.dp2px(12f))
        mBinding.tvFans.text = fansSpannableString
        mBinding.tvCoin.text = coinSpannableString
        // Clears and refills the list on every update, so an empty admin list from the server
        // empties the row.
        adminList.clear()
        adminList.addAll(info.getRoomAdmin())
        adapter.notifyDataSetChanged()
        // A followState of 1 shows the unfollow text and background; any other value, including 0,
        // shows the follow state.
        if (info.followState == 1) {
            mBinding.tvRoomFollow.setText(R.string.user_dialog_unfollow)
            mBinding.tvRoomFollow.setBackgroundResource(R.drawable.bg_room_head_unfollow)
        } else {
            mBinding.tvRoomFollow.setText(R.string.user_dialog_follow)
            mBinding.tvRoomFollow.setBackgroundResource(R.drawable.bg_room_head_follow)
        }
        // Only hides the button; nothing here shows it again, so it stays hidden for this dialog
        // instance.
        if (roomViewModel.isRoomVoiceFive()) {
            mBinding.tvRoomFollow.setVisible(false)
        }
    }

    private fun onPicturesChanged(list: List<RoomPictureInfo>) {
        // An empty list leaves the old pictures and the current visibility unchanged; the row and
        // its title are only shown once pictures exist.
        if (CommonUtils.isNotEmptyList(list)) {
            pictureList.clear()
            pictureList.addAll(list)
            picAdapter.notifyDataSetChanged()
            mBinding.rvPicturs.setVisible(true)
            mBinding.tvPictures.setVisible(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = WeakReference(activity).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding must exist before onViewCreated, because initViews and the observers use this
        // lateinit field.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.room_card_df, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The result comes back through the getRoomFollowInfo observer registered in initViews,
        // which calls bindRoomInfo.
        roomViewModel.getFollowState()
        // Observed with the fragment itself as owner, not viewLifecycleOwner, so it follows the
        // fragment's lifecycle.
        picturesViewModel.pictureList.observe(this) { onPicturesChanged(it) }
        // Example: led 100 with roomType 3 calls loadPictures(2, roomId, 2); led 5 with roomType 2
        // calls loadPictures(1, roomId, 1).
        picturesViewModel.loadPictures(
            if (User.get().led == 100) {
                2
            } else {
                1
            },
            roomViewModel.getRoomId(),
            if (roomViewModel.roomType == 2) {
                1
            } else {
                2
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window in onStart, when the dialog's window exists: centered, width 300 passed
        // through roundToInt, and defaultHeight as the height.
        setWindowLayout(Gravity.CENTER, 300.roundToInt(), defaultHeight)
    }

    override fun onItemClick(parent: ViewGroup?, item: View?, data: RoomAdminBean?, position: Int) {
        // Dismisses before forwarding, so the listener runs after the card has been asked to
        // close; a null item only dismisses.
        dismiss()
        data?.let { listener?.onAdminClick(it) }
    }

    interface OnAdminClickListener {
        fun onAdminClick(admin: RoomAdminBean)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write RoomCardDF.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): RoomCardDF = RoomCardDF()
    }
}
