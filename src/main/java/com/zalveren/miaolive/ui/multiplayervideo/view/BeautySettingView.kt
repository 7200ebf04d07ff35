/*
 * A slide-up panel for one seat. It loads stored beauty settings and forwards each filter change
 * to a BeautyTypeListener, switches between video and audio mode, toggles mute and can host the
 * seat's GLSurfaceView preview. show() records the seat position and RoomUser, refreshes the
 * labels and animates the bottom margin from -460 dp to 0, and hide() reverses this. Mute and mode
 * changes go out through BaseSocket with the stored position, and mode and up-mic events reach the
 * host through BeautySettingListener.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.zalveren.miaolive.callback.BeautyFilterListener
import com.zalveren.miaolive.callback.BeautyTypeListener
import com.zalveren.miaolive.databinding.FragmentFilterSettingBinding
import com.zalveren.miaolive.model.AnchorBeautyType
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.GsonUtils
import com.zalveren.miaolive.util.MmkvPrefs
import com.zalveren.miaolive.util.roundToInt

class BeautySettingView : RelativeLayout, View.OnClickListener, BeautyFilterListener {


    private val binding: FragmentFilterSettingBinding
    private var showing = false
    private var position: Int = 0
    private var roomUser: RoomUser? = null
    private var beautyInfoCallback: BeautyTypeListener? = null
    private var beautyType: AnchorBeautyType? = null
    private var videoModel = true
    private var listener: BeautySettingListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleInt: Int) : super(
        context,
        attr,
        defStyleInt
    ) {
        // Inflating with attachToRoot true makes the layout this view's child before initViews
        // touches the binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_filter_setting, this, true
        )

        initViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Sends message 30020 with the position and 0 when roomUser reports audio on, or 1 when it
        // reports audio off. Nothing is sent while roomUser is null.
        binding.valueText.setOnClickListener {
            val mute = roomUser?.isAudioOn()
            when {
                mute == true -> {
                    BaseSocket.getInstance()
                        .sendMsg(30020, this.position, 0)
                }
                mute == false -> {
                    BaseSocket.getInstance()
                        .sendMsg(30020, this.position, 1)
                }
            }
        }
    }

    private fun initViews() {
        // A missing or unparsable "beauty_params" entry leaves beautyType null. It is then
        // replaced with a default AnchorBeautyType, so the filter callbacks always have an object
        // to update.
        val beautyParamsJson: String = MmkvPrefs.getString("beauty_params", "") ?: ""
        beautyType =
            GsonUtils.fromJson(beautyParamsJson, AnchorBeautyType::class.java)
        if (beautyType == null) {
            beautyType = AnchorBeautyType()
        }
        // This runs from the constructor, before setBeautyInfoCallBack can be called, so the
        // callback is still null and this call does nothing.
        applyBeautyParams()
        binding.filterSetting.setSenceBeautyCallBack(this)
        binding.filterSetting.show()

        binding.hintText.setOnClickListener(this)

        binding.toggleSwitch.isChecked = videoModel

        setVideoModelView(videoModel)

        // The listener hears the new value before videoModel changes, so getViewType() called
        // inside onSettingChanged still returns the previous mode.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener?.onSettingChanged(isChecked)
            videoModel = isChecked
            setVideoModel(isChecked)
        }

    }

    private fun applyBeautyParams() {
        beautyInfoCallback?.onBeautyType(beautyType)
    }


    /**
     * With a null roomUser, only the head image is refreshed and the labels keep their earlier
     * state.
     */
    private fun updateSeat(position: Int, roomUser: RoomUser?) {
        this.position = position
        this.roomUser = roomUser
        if (roomUser != null) {
            // up_mic shows only for another user whose idx is 0 or below. The current user, or any
            // positive idx, gets down_mic.
            if (roomUser.idx != User.get().idx && roomUser.idx <= 0) {
                binding.hintText.text = resources.getString(R.string.up_mic)
            } else {
                binding.hintText.text = resources.getString(R.string.down_mic)
            }
            if (roomUser.idx > 0) {
                setStatue(roomUser.isAudioOn())
                binding.valueText.visibility = View.VISIBLE
            } else {
                binding.valueText.visibility = View.GONE
            }
        }
        binding.ivHead.setImage(User.get().photo)
    }

    fun getPosition() = position

    fun getRoomUser() = roomUser


    fun getViewType(): Boolean {
        return videoModel
    }

    fun hide() {
        // Animates the bottom margin from 0 to -460 dp over 200 ms. The panel becomes GONE and
        // isShowing() turns false only when the animation ends.
        ValueAnimator.ofInt(0, -DeviceUtils.dp2px(460f)).apply {
            duration = 200
            addUpdateListener {
                setBottomMargin(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    showing = false
                }
            })
            start()
        }
    }

    fun isShowing() = showing

    override fun onClick(v: View?) {
        // Acts only for a view with id tv_up. The listener is called only when a roomUser is set,
        // but the panel hides in either case.
        if (v?.id == R.id.tv_up) {
            roomUser?.let {
                listener?.onUpMicClick(videoModel, it)
            }
            hide()
        }
    }

    fun removeView() {
        val frameLayout = binding.surfaceviewContainer
        if (frameLayout.childCount > 0) {
            frameLayout.removeAllViews();
        }
    }


    fun setBeautyInfoCallBack(callBack: BeautyTypeListener) {
        this.beautyInfoCallback = callBack
    }


    override fun setBeautyParam(beautyAction: Int, progress: Float) {
        // Each filter callback changes the in-memory beautyType and pushes the whole object to the
        // BeautyTypeListener.
        beautyType?.beautyArray?.put(beautyAction, progress)
        applyBeautyParams()
    }

    override fun setFilterStrength(progress: Float) {
        beautyType?.setFilterValue(progress)
        applyBeautyParams()

    }

    override fun setFilterStyle(sceneType: String?, sceneLevel: String?) {
        beautyType?.setFilterMode(sceneLevel)
        beautyType?.setFilterName(sceneType)
        applyBeautyParams()
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setRoomUser(roomUser: RoomUser?) {
        this.roomUser = roomUser
    }

    fun setStatue(open: Boolean) {
        if (open) {
            binding.valueText.text = resources.getString(R.string.mute_voice)
            binding.valueText.background = resources.getDrawable(R.drawable.shape_bg_ff6341_20);
        } else {
            binding.valueText.text = resources.getString(R.string.close_mute)
            binding.valueText.background = resources.getDrawable(R.drawable.shape_color_bababa_radius_20);
        }
    }

    fun setVideoModelView(isVideo: Boolean) {
        // Only the preview container follows isVideo; the head image stays visible in both modes.
        if (isVideo) {
            binding.surfaceviewContainer.visibility = View.VISIBLE
            binding.ivHead.visibility = View.VISIBLE
        } else {
            binding.surfaceviewContainer.visibility = View.GONE
            binding.ivHead.visibility = View.VISIBLE

        }
    }

    private fun setVideoModel(isVideo: Boolean) {
        setVideoModelView(isVideo)
        roomUser?.let {
            // Message 30029 carries the position and 1 for video or 0 otherwise, and is sent only
            // for a user with a positive idx. The local view changes either way.
            if (it.idx > 0) {
                BaseSocket.getInstance()
                    .sendMsg(30029, position, if (isVideo) 1 else 0)
            }
        }
    }

    fun setVodieModelSelectListerner(listerner: BeautySettingListener) {
        this.listener = listerner
    }


    /**
     * wh:视频宽高，用于让画面按比例适应
     * */


    fun show(position: Int, roomUser: RoomUser, surfaceView: GLSurfaceView, wh: Array<Int>? = null) {
        val frameLayout = binding.surfaceviewContainer
        if (frameLayout.childCount > 0) {
            frameLayout.removeAllViews();
        }
        // A 0×0 size constrained to all four parent edges lets the surface fill the container
        // unless wh changes it.
        val layoutParams = ConstraintLayout.LayoutParams(0, 0)
        layoutParams.leftToLeft = 0
        layoutParams.rightToRight = 0
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        // A null or square wh keeps that fill. Otherwise one side is fixed at 230.roundToInt() and
        // the other is scaled by the larger-to-smaller ratio. For wh = [1280, 720], the width W is
        // fixed and the height becomes W × 1.777…, truncated to an int.
        if (wh != null && wh[0] != wh[1]) {
            if (wh[0] > wh[1]) {
                layoutParams.width = 230.roundToInt()
                layoutParams.height = (layoutParams.width * (wh[0] / wh[1].toFloat())).toInt()
            } else {
                layoutParams.height = 230.roundToInt()
                layoutParams.width =
                    (layoutParams.height * (wh[1] / wh[0].toFloat())).toInt()
            }
        }

        surfaceView.layoutParams = layoutParams
        frameLayout.addView(surfaceView)
        // Draws this surface above other SurfaceViews in the window, so the preview is not hidden
        // behind another video surface.
        surfaceView.setZOrderMediaOverlay(true)
        show(position, roomUser)
    }

    fun surfaceviewContainerSize(): Int {
        return binding.surfaceviewContainer.childCount;
    }


    fun show(position: Int, roomUser: RoomUser?) {
        updateSeat(position, roomUser)
        // The margin goes from -460 dp to 0 over 200 ms. The panel becomes visible, and
        // isShowing() becomes true, as soon as the animation starts.
        ValueAnimator.ofInt(-DeviceUtils.dp2px(460f), 0).apply {
            duration = 200
            addUpdateListener {
                setBottomMargin(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                    showing = true
                }
            })
            start()
        }
    }

    private fun setBottomMargin(margin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).let {
            it.bottomMargin = margin
            layoutParams = it
        }
    }

    interface BeautySettingListener {
        fun onUpMicClick(isVideo: Boolean, roomUser: RoomUser);

        fun onSettingChanged(isSet: Boolean);
    }

}
