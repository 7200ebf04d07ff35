/*
 * Binds one seat of a multi-person video chat room per row and then changes those rows directly
 * from outside the normal bind cycle. bindItem tags each row root with "ChatRoomAnchorAdapter"
 * plus its position. Every public update method finds its row with findViewWithTag on the passed
 * RecyclerView, so it does nothing when the RecyclerView is null or that row is not attached.
 * bindSeatInfo is the shared step that switches between the empty, no-camera and on-camera
 * layouts. The include_status_3 container holds the live video view, and its child count is how
 * the other methods tell whether a seat already shows video.
 */
package com.zalveren.miaolive.ui.multiplayervideo.adapter

import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hudong.qianmeng.R
import com.tg.base.view.CircleImageView
import com.zalveren.miaolive.AppHolder
import com.zalveren.miaolive.base.BaseAdapter
import com.zalveren.miaolive.databinding.ItemChatRoomAnchorBinding
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo
import com.zalveren.miaolive.ui.view.TalkShowView
import com.zalveren.miaolive.util.AvatarBlurHelper
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.NumberFormatUtil

/**
 * Adapter for seat rows; seat numbers passed to its public methods must match the adapter
 * positions used when the rows were bound.
 */
class ChatRoomAnchorAdapter(data: List<VideoChatSeatInfo>?) :
    BaseAdapter<VideoChatSeatInfo, ItemChatRoomAnchorBinding>(data, R.layout.item_chat_room_anchor) {
    /**
     * Loads the avatar into iv_user, if that view exists, and also loads it as a blurred
     * background on the same root.
     */
    private fun setUserPhoto(rootView: ViewGroup, photo: String) {
        rootView.findViewById<CircleImageView>(R.id.iv_user)?.setImage(photo)
        AvatarBlurHelper.loadHeadBlur(photo, rootView, 70.0)
    }

    /**
     * 绑定座位信息
     */
    private fun bindSeatInfo(
        rootView: ViewGroup,
        seatInfo: VideoChatSeatInfo,
        position: Int
    ) {
        // All views are looked up on each call, so this method works both on a freshly bound row
        // and on a row found later by its tag.
        val rootView1 = rootView.findViewById<ConstraintLayout>(R.id.root_view)
        val rootView2 = rootView.findViewById<ConstraintLayout>(R.id.root_view2)
        val mStatus3Layout = rootView.findViewById<ConstraintLayout>(R.id.include_status_3)
        val rootView3 = rootView.findViewById<ConstraintLayout>(R.id.root_view3)
        val tvLocation = rootView.findViewById<TextView>(R.id.tv_location)
        val mOptimumPhotoCiv = rootView.findViewById<CircleImageView>(R.id.iv_optimum)
        val talkView =  rootView.findViewById<ImageView>(R.id.iv_talk)
        val noTalkView = rootView.findViewById<ImageView>(R.id.iv_no_talk)
        val name = rootView.findViewById<TextView>(R.id.tv_name)
        val love = rootView.findViewById<TextView>(R.id.tv_love_number)
        val crown = rootView.findViewById<ImageView>(R.id.iv_crown)

        // Only the three listed seat types change the layout visibility. Any other type keeps
        // whatever the recycled row last showed, but the name, photo, count and label steps below
        // still run.
        when (seatInfo.type) {
            // An empty seat shows only root_view. It also hides the crown, so setCrownVisible must
            // be called again after the seat is filled.
            VideoChatSeatInfo.SeatType.DOWN -> {
                rootView1.visibility = View.VISIBLE
                rootView2.visibility = View.GONE

                mStatus3Layout.visibility = View.GONE
                rootView3.visibility = View.GONE
                talkView!!.visibility = View.GONE
                noTalkView!!.visibility = View.GONE
                crown.visibility=View.GONE
            }
            VideoChatSeatInfo.SeatType.NO_CAMERA -> {
                rootView1.visibility = View.GONE
                rootView2.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the video container's space in the layout while
                // the avatar layer is shown.
                mStatus3Layout.visibility = View.INVISIBLE
                rootView3.visibility = View.VISIBLE

                seatInfo.user.photo?.let {
                    setUserPhoto(rootView, it)
                }

                talkView!!.visibility = View.GONE
                noTalkView!!.visibility = View.GONE
            }

            // On camera: the video container and root_view3 are shown. The speaking and muted
            // icons start hidden and are set again below and by the mic methods.
            VideoChatSeatInfo.SeatType.UP -> {
                rootView1.visibility = View.GONE
                rootView2.visibility = View.GONE
                mStatus3Layout.visibility = View.VISIBLE
                rootView3.visibility = View.VISIBLE

                talkView!!.visibility = View.GONE
                noTalkView!!.visibility = View.GONE
                seatInfo.user.photo?.let {
                    mOptimumPhotoCiv!!.setImage(it)
                }
            }
            else -> {}
        }

        val user = seatInfo.user
        name!!.text = user.nickname
        // The top photo decides whether the iv_optimum badge is shown, so it overrides the image
        // set in the UP branch above.
        if (!TextUtils.isEmpty(seatInfo.user.topPhoto)) {
            mOptimumPhotoCiv!!.visibility = View.VISIBLE
            mOptimumPhotoCiv.setImage(seatInfo.user.topPhoto)
        } else {
            mOptimumPhotoCiv!!.visibility = View.GONE
        }
        love!!.text = NumberFormatUtil.formatCount(rootView.context, seatInfo.user.cashCount)

        // The muted icon needs both audio off and an idx above zero, so a seat with idx 0 never
        // shows it.
        if (!user.isAudioOn && user.idx > 0) {
            noTalkView!!.visibility = View.VISIBLE
        } else {
            noTalkView!!.visibility = View.GONE
        }

        if (TextUtils.isEmpty(user.topPhoto)) {
            mOptimumPhotoCiv!!.visibility = View.GONE
        } else {
            mOptimumPhotoCiv!!.visibility = View.VISIBLE
            mOptimumPhotoCiv.setImage(user.topPhoto)
        }
        // Position 0 is the host seat and gets the host label and its own background. Any other
        // position shows its number, for example position 3 shows "3".
        if (position == 0) {
            tvLocation!!.text = "主持人"
            tvLocation.setBackgroundResource(R.drawable.shape_up_chat_location2)
        } else {
            tvLocation!!.text = position.toString()
            tvLocation.setBackgroundResource(R.drawable.position_bg)
        }
    }

    /**
     * 显示无摄像头麦位
     */
    private fun showNoCameraSeat(rootView: ViewGroup, data: VideoChatSeatInfo, position: Int) {
        // Applies the same visibility as the NO_CAMERA branch of bindSeatInfo, but leaves the
        // name, count, mic icons and label unchanged.
        val rootView1 = rootView.findViewById<ConstraintLayout>(R.id.root_view)
        val rootView2 = rootView.findViewById<ConstraintLayout>(R.id.root_view2)
        val mStatus3Layout = rootView.findViewById<ConstraintLayout>(R.id.include_status_3)
        val rootView3 = rootView.findViewById<ConstraintLayout>(R.id.root_view3)
        rootView1.visibility = View.GONE
        rootView2.visibility = View.VISIBLE
        mStatus3Layout.visibility = View.INVISIBLE
        rootView3.visibility = View.VISIBLE
        data.user.photo?.let { setUserPhoto(rootView, it) }
    }

    /**
     * 用户流水变化时候，刷新爱心数量
     *
     * @param recyclerView
     * @param seatNum
     * @param data
     */
    fun updateCashCount(
        recyclerView: RecyclerView?,
        seatNum: Int,
        data: VideoChatSeatInfo
    ) {
        // Changes only the count text, so the seat layout and video stay as they are.
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            val love = it.findViewById<TextView>(R.id.tv_love_number)
            love.text = NumberFormatUtil.formatCount(it.context, data.user.cashCount)
        }
    }

    /**
     * 刷新无摄像头麦位
     */
    fun refreshNoCameraSeat(
        seatNum: Int,
        recyclerView: RecyclerView?,
        data: VideoChatSeatInfo
    ) {
        // Called when a seat should drop to the avatar view without rebinding its text fields.
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            showNoCameraSeat(it, data, seatNum)
        }
    }

    /**
     * 当前座位是否已经填充了视频画面
     */
    fun hasVideoView(seatNum: Int, recyclerView: RecyclerView?): Boolean {
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        if (rootView != null) {
            val mStatus3Layout = rootView.findViewById<ConstraintLayout>(R.id.include_status_3)
            // A seat counts as having video as soon as the container has any child, whatever kind
            // of view that child is.
            return mStatus3Layout.childCount > 0
        }
        return false
    }

    /**
     * 麦克风的状态
     */
    fun setMicState(recyclerView: RecyclerView?, seatNum: Int, open: Boolean) {
        var micView: ImageView? = null
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        // Despite its name, this holds the muted icon (iv_no_talk), while micView holds the
        // speaking indicator.
        val talkView = rootView?.findViewById<ImageView>(R.id.iv_no_talk)
        rootView?.let{
            micView = it.findViewById<TalkShowView>(R.id.iv_talk)
        }

        // Opening the mic only hides the muted icon and leaves the speaking indicator to
        // updateTalkView. Closing it shows the muted icon and hides the speaking indicator.
        if (open) {
            talkView?.visibility = View.GONE
        } else {
            talkView?.visibility = View.VISIBLE
            micView?.visibility = View.GONE
        }
    }

    /**
     * 设置麦位上显示的时间
     *
     * @param recyclerView
     * @param seatNum
     * @param time
     */
    fun setConsumeTime(
        recyclerView: RecyclerView?,
        seatNum: Int,
        time: String,
        isVisibility: Boolean
    ) {
        var tvLoveNum: TextView? = null
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            // Despite the variable name, this is the consume-time text view, not the count view.
            tvLoveNum = it.findViewById<TextView>(R.id.tv_consum_time)
        }

        tvLoveNum?.run {
            // The text is set even when the view is hidden, so showing it later reveals the last
            // time passed in.
            visibility = if (isVisibility) View.VISIBLE else View.GONE
            text = time
        }
    }

    fun setCrownVisible(recyclerView: RecyclerView?, seatNum: Int, visible: Boolean) {
        var crown: ImageView? = null
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            crown = it.findViewById<ImageView>(R.id.iv_crown)
        }

        crown?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置头像
     *
     * @param recyclerView
     * @param seatNum
     * @param photo
     */
    fun setOptimumPhoto(recyclerView: RecyclerView?, seatNum: Int, photo: String) {
        var view: CircleImageView? = null
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            view = it.findViewById<CircleImageView>(R.id.iv_optimum)
        }
        view?.run {
            // An empty photo string hides the badge instead of loading nothing.
            if (!TextUtils.isEmpty(photo)) {
                setVisibility(View.VISIBLE)
                setImage(photo)
            } else setVisibility(View.GONE)
        }
    }

    /**
     * 初始化更新座位
     */
    fun updateSeat(
        recyclerView: RecyclerView?,
        data: VideoChatSeatInfo,
        seatNum: Int
    ) {
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            // After the rebind, an UP seat whose container has no video yet falls back to the
            // avatar layout, so the seat is never left blank.
            bindSeatInfo(it, data, seatNum)
            val mStatus3Layout = it.findViewById<ConstraintLayout>(R.id.include_status_3)
            if (data.type === VideoChatSeatInfo.SeatType.UP && mStatus3Layout.childCount == 0) {
                showNoCameraSeat(it, data, seatNum)
            }
        }
    }

    /**
     * 显示连麦时各个麦位的说话状态
     *
     * @param recyclerView
     * @param seatNum
     * @param isVisible
     */
    fun updateTalkView(recyclerView: RecyclerView?, seatNum: Int, isVisible: Boolean) {
        // Calls with false do nothing. Hiding the speaking indicator is handled by setMicState and
        // by rebinding.
        if (!isVisible) return
        var noTalkView: ImageView? = null
        var talkView: TalkShowView? = null
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$seatNum")
        rootView?.let {
            talkView = it.findViewById<TalkShowView>(R.id.iv_talk)
        }

        rootView?.let {
            noTalkView = it.findViewById<ImageView>(R.id.iv_no_talk)
        }

        // The speaking indicator is shown only while the muted icon is not visible, so a muted
        // seat never shows both.
        if (noTalkView != null && noTalkView!!.visibility == View.VISIBLE) {
            talkView?.visibility = View.GONE
        } else {
            talkView?.showView()
        }
    }

    override fun bindItem(
        binding: ItemChatRoomAnchorBinding,
        item: VideoChatSeatInfo?,
        position: Int
    ) {
        // This tag is the key that every public method uses to find the row again, so it must stay
        // in step with the strings they build.
        binding.root.tag = "ChatRoomAnchorAdapter$position"
        binding.l = onItemClickListener
        binding.pos = position
        // A null item only updates the tag and click data, so the recycled views keep their
        // previous seat content.
        item?.let {
            bindSeatInfo(binding.topRoot, it, position)
        }
    }

    /**
     * 重置麦位的状态
     *
     * @param recyclerView
     * @param position
     * @return
     */
    fun resetSeatLayout(
        recyclerView: RecyclerView?,
        position: Int,
        data: VideoChatSeatInfo
    ): ConstraintLayout? {
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$position")
        rootView?.let {
            val mStatus3Layout = it.findViewById<ConstraintLayout>(R.id.include_status_3)
            bindSeatInfo(it, data, position)
            // Hides the consume time and clears the row background that other callers may have
            // set, then empties the video container.
            it.findViewById<TextView>(R.id.tv_consum_time).visibility = View.GONE
            it.background = null
            if (mStatus3Layout != null && mStatus3Layout.childCount > 0) {
                mStatus3Layout.removeAllViews()
            }
            // Returns the now-empty container so the caller can add a new video view to it.
            return mStatus3Layout
        }
        return null
    }

    /**
     * 说话状态变化回调，目前不做处理
     */
    fun onSpeakingChanged(recyclerView: RecyclerView?, position: Int, isWhite: Boolean) {
    }

    fun attachVideoView(
        recyclerView: RecyclerView?,
        position: Int,
        videoView: View?,
        seatInfo: VideoChatSeatInfo,
        resolution: Array<Int>?
    ) {
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$position")
        rootView?.let {

            bindSeatInfo(it, seatInfo, position)

            val mStatus3Layout = it.findViewById<ConstraintLayout>(R.id.include_status_3)
            if (videoView != null) {
                if (mStatus3Layout.childCount > 0) {
                    mStatus3Layout.removeAllViews()
                }
                // A 0x0 size constrained to all four parent edges makes the video fill the
                // container whenever no resolution-based size is set below.
                val params = ConstraintLayout.LayoutParams(0,0)
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                if (null!=resolution){
                    // Equal width and height, or a null resolution, keep the fill-parent size.
                    // When resolution[0] is larger, the width becomes half the screen width and
                    // the height is scaled by the ratio. For example, with [1280,720] on a
                    // 1080-pixel screen the view is 540 by 960.
                    if (resolution[0]!=resolution[1]){
                        if (resolution[0].toFloat()>resolution[1].toFloat()){
                            params.width = DeviceUtils.getScreenWidth(AppHolder.getInstance()) / 2
                            params.height = (params.width * (resolution[0].toFloat() / resolution[1].toFloat())).toInt()
                        }else{
                            // Otherwise the height becomes half the screen width and the width is
                            // scaled by resolution[1]/resolution[0]. For example, with [720,1280]
                            // on a 1080-pixel screen the view is 960 wide by 540 high.
                            params.height = DeviceUtils.getScreenWidth(AppHolder.getInstance()) / 2
                            params.width = (params.height * (resolution[1].toFloat() / resolution[0].toFloat())).toInt()
                        }
                    }
                }

                videoView.layoutParams=params
                mStatus3Layout.addView(videoView)

                // Only a SurfaceView added without a resolution is placed in the media-overlay
                // layer, which draws it above another SurfaceView's media surface in the same
                // window.
                if (null == resolution && videoView is SurfaceView) {
                    videoView.setZOrderMediaOverlay(true)
                }
            }

            // With no new view and no existing video, the seat shows the avatar layout. An
            // existing video view is kept when videoView is null.
            if (null == videoView && mStatus3Layout.childCount == 0) {
                showNoCameraSeat(it, seatInfo, position)
            }
        }
    }

    /**
     * Works like attachVideoView but adds the view without setting its layout parameters, and
     * returns the container for the caller.
     */
    fun addVideoView(
        recyclerView: RecyclerView?,
        position: Int,
        videoView: View?,
        seatInfo: VideoChatSeatInfo
    ): ConstraintLayout? {
        val rootView = recyclerView?.findViewWithTag<ViewGroup>("ChatRoomAnchorAdapter$position")
        if (null != rootView) {
            bindSeatInfo(rootView, seatInfo, position)
            val mStatus3Layout = rootView.findViewById<ConstraintLayout>(R.id.include_status_3)
            if (videoView != null) {
                if (mStatus3Layout.childCount > 0) {
                    mStatus3Layout.removeAllViews()
                }
                mStatus3Layout.addView(videoView)
            }
            return mStatus3Layout
        }
        return null
    }
}
