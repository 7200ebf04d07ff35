/*
 * Plays gift animations in the SVGA format over a video chat room, one item at a time, and removes
 * the fragment from its parent fragment manager once nothing is left to play. The first item
 * arrives through the arguments built by newInstance, and later items are appended by enqueueGift.
 * For each item, playCurrentGift adds a fresh SVGAImageView and loads content by type. When that
 * single loop finishes, startSeatAnimation either fades the view out or flies it onto a seat, then
 * clears the layout and calls playNext. The currentGift, playing and giftQueue fields carry the
 * state between these steps.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.hudong.qianmeng.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zalveren.miaolive.databinding.SvgaAnimFragmentVideoChatBinding
import com.zalveren.miaolive.model.Chat
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.SVGAGift
import com.zalveren.miaolive.ui.fragment.SVGABaseAniFragment
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomGift
import com.zalveren.miaolive.ui.multiplayervideo.model.LuckyBag
import com.zalveren.miaolive.ui.multiplayervideo.model.MrJoinHands
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo
import java.net.MalformedURLException
import java.net.URL

class SVGAAnimVideoChatFragment : SVGABaseAniFragment() {

    /**
     * 当前正在播放的gift
     */
    private var currentGift: ChatRoomGift? = null
    /**
     * Replaced on every playCurrentGift call, so callbacks and animators that read this property
     * act on whichever view is current at that moment. Reading it before the first item starts
     * throws, because it is lateinit.
     */
    private lateinit var svgaImageView: SVGAImageView

    /**
     * Set to true when an item starts and cleared only in playNext; enqueueGift checks it,
     * together with view, to decide whether to start playback at once.
     */
    private var playing: Boolean = false
    private lateinit var binding: SvgaAnimFragmentVideoChatBinding

    /**
     * Called by notifyLuckyBag only when the item carries a lucky bag, whether decoding succeeded,
     * failed or had no url.
     */
    var luckyBagListener: ((LuckyBag) -> Unit)? = null

    companion object {

        /**
         * @param videoChatGift 是否点对点的上座礼物
         * @param seatInfo      上座礼物的视频对座位数据
         */
        @JvmStatic
        fun newInstance(
            gift: Gift?,
            luckyBag: LuckyBag?,
            videoChatGift: Boolean,
            seatInfo: VideoChatSeatInfo?,
            mrJoinHands: MrJoinHands?
        ) = SVGAAnimVideoChatFragment().apply {
            // The key is the simple name of ChatRoomGift, and onCreate reads the item back with
            // getParcelable under that same key.
            arguments = bundleOf(
                ChatRoomGift::class.java.simpleName to ChatRoomGift(
                    buildSvgaGift(
                        gift = gift,
                        videoChatGift = videoChatGift,
                        seatInfo = seatInfo
                    ),
                    luckyBag,
                    mrJoinHands
                )
            )

        }

        /**
         * 构建SVGAGift
         */
        private fun buildSvgaGift(
            gift: Gift?,
            videoChatGift: Boolean,
            seatInfo: VideoChatSeatInfo?
        ): SVGAGift? {
            // A null gift gives a null svgaGift, and playCurrentGift then skips a GIFT item that
            // has no svgaGift by calling playNext.
            if (gift == null) {
                return null
            }
            return SVGAGift(gift).apply {
                isVideoSeat = videoChatGift
                videoChatSeatInfo = seatInfo
            }
        }
    }

    // 绘制情侣双头像信息
    private val textPaint: TextPaint by lazy {
        // Used only for the nickname text drawn into the join-hands animation.
        TextPaint().apply {
            color = Color.parseColor("#FFFFFF")
            textSize = 22f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Without arguments currentGift stays null, so getType yields null, the else branch
            // calls playNext, and with an empty queue the fragment removes itself.
            currentGift = getParcelable(ChatRoomGift::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.svga_anim_fragment_video_chat,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first item waits until here because playCurrentGift adds its view to
        // binding.rootLayout, which exists only after onCreateView.
        playCurrentGift()
    }

    private val giftQueue = mutableListOf<ChatRoomGift>()
    fun enqueueGift(
        gift: Gift?,
        luckyBag: LuckyBag?,
        videoChatGift: Boolean,
        seatInfo: VideoChatSeatInfo?,
        mrJoinHands: MrJoinHands?
    ) {
        // The queue is first in, first out: items are appended here and taken from index 0 in
        // playNext.
        giftQueue.add(
            ChatRoomGift(
                buildSvgaGift(gift, videoChatGift, seatInfo),
                luckyBag,
                mrJoinHands
            )
        )
        // Only starts directly when idle and the view exists; otherwise the item waits in the queue
        // and playNext picks it up.
        if (!playing && view != null) {
            playNext()
        }
    }

    /**
     * 播放下一个礼物
     */
    private fun playNext() {
        playing = false
        // When the fragment is detached, playNext returns with playing cleared and the queue left
        // untouched.
        if (!isAdded) return
        if (giftQueue.isNotEmpty()) {
            currentGift = giftQueue.removeAt(0)
            playCurrentGift()
        } else {
            parentFragmentManager.beginTransaction().apply {
                remove(this@SVGAAnimVideoChatFragment)
                // Allowing state loss keeps the removal from throwing when it happens after the
                // activity has saved its state.
                commitAllowingStateLoss()
            }
        }
    }

    private fun playCurrentGift() {
        playing = true
        svgaImageView = SVGAImageView(requireContext()).apply {
            // A single loop means onFinished fires once per item, and that call hands control to
            // startSeatAnimation.
            loops = 1
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setCallback(object : SVGACallback {
                override fun onFinished() {
                    startSeatAnimation()
                }

                override fun onStep(frame: Int, percentage: Double) {
                }

                override fun onPause() {
                }

                override fun onRepeat() {
                }

            })
        }
        binding.rootLayout.addView(svgaImageView)
        try {
            // A type of null or an unknown type falls to the else branch and skips to the next
            // item.
            when (currentGift?.getType()) {
                ChatRoomGift.TYPE.GIFT -> {
                    // With nothing to play the queue moves on to the next gift.
                    val gift = currentGift?.svgaGift ?: return playNext()
                    val videoItem = SVGADynamicEntity()
                    loadGiftSvga(gift.url, videoItem)
                    binding.headBinding.bigGiftView.showBigGift(gift)
                }
                ChatRoomGift.TYPE.LUCK_BAG -> {
                    val bag = currentGift?.luckyBag ?: return playNext()
                    val videoItem = SVGADynamicEntity()
                    val url = bag.openGift.giftCartoon
                    // The opened gift's image is inserted under the key "gift" only when its url
                    // starts with "http"; otherwise the sent gift's animation plays unchanged.
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        videoItem.setDynamicImage(url, "gift")
                    }
                    // The bag is passed along so that the listener hears about it once decoding
                    // ends, whether it succeeds or fails.
                    loadGiftSvga(bag.sendGift.giftCartoon, videoItem, bag)
                }
                ChatRoomGift.TYPE.JOIN_HANDS -> {
                    val bag = currentGift?.mrJoinHands ?: return playNext()
                    loadJoinHandsGift(bag)
                }
                else -> return playNext()
            }

        } catch (e: MalformedURLException) {
            // The URL constructor in loadGiftSvga throws this for a malformed url; the item is
            // dropped and the queue moves on.
            e.printStackTrace()
            notifyLuckyBag(null)
            playNext()
        }
    }


    private fun loadGiftSvga(url: String?, videoItem: SVGADynamicEntity, luckyBag: LuckyBag? = null) {
        // A null url plays nothing; the lucky bag is still reported and the queue moves on.
        if (url != null) {
            // Decoding runs asynchronously, and playback continues only from one of these two
            // callbacks.
            svgaParser.decodeFromURL(URL(url), object :
                SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    // If the fragment has been detached by the time decoding completes, nothing is
                    // shown and the listener is not called.
                    if (isAdded) {
                        val drawable = SVGADrawable(svgaVideoEntity, videoItem)
                        svgaImageView.setImageDrawable(drawable)
                        svgaImageView.startAnimation()

                        notifyLuckyBag(luckyBag)
                    }
                }

                override fun onError() {
                    notifyLuckyBag(luckyBag)
                    playNext()
                }
            })
        } else {
            notifyLuckyBag(luckyBag)
            playNext()
        }
    }

    /**
     * 如果礼物挂载了luckyBag,通知播放一个幸运礼物
     */
    private fun notifyLuckyBag(luckyBag: LuckyBag? = null) {
        val gift = currentGift?.svgaGift
        if (gift != null) {
            val chat = Chat(gift)
            chat.toUserIdx = gift.toIdx
            chat.giftCount = gift.count
        }
        // Only this part of the method has an effect outside it.
        if (luckyBag != null) {
            luckyBagListener?.invoke(luckyBag)
        }
    }


    private fun startSeatAnimation() {
        playing = true
        try {
            // Only a GIFT item flagged isVideoSeat flies to its seat; lucky bags, join-hands items
            // and other gifts fade out in place.
            if (currentGift?.getType() != ChatRoomGift.TYPE.GIFT || !currentGift?.svgaGift?.isVideoSeat!!) {
                // 直接淡出并清理
                fadeOutAndClear()
                return
            }

            val gift = currentGift!!.svgaGift ?: return

            // 确保视图已完成布局，避免width=0导致动画异常
            runWhenLaidOut {
                animateToSeat(gift)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 视图已有宽度时直接执行,否则等布局后执行
     */
    private fun runWhenLaidOut(callback: () -> Unit) {
        // A width greater than 0 means layout has already run. Otherwise post queues the callback
        // behind the pending layout pass, so animateToSeat never reads a width of 0.
        if (svgaImageView.width > 0) {
            callback()
        } else {
            svgaImageView.post(callback)
        }
    }

    /**
     * 淡出后清理并播放下一个
     */
    private fun fadeOutAndClear() {
        // Fades out over 500 ms, then onAnimationEnd empties rootLayout and advances the queue.
        ObjectAnimator.ofFloat(svgaImageView, "alpha", 1f, 0f).apply {
            duration = 500
            start()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.rootLayout.removeAllViews()
                    playNext()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * 执行座位移动动画
     */
    private fun animateToSeat(gift: SVGAGift) {
        // The view fills rootLayout, so its centre sits at half its size. Example with a 1080x1920
        // view and a seat at (540, 200) sized 270x360: translateX = 540 - 675 = -135 and
        // translateY = 960 - 380 = 580. The targets +135 and -580 move the centre to (675, 380),
        // the seat's centre, and scale = 270 / 1080 = 0.25.
        val viewWidth = svgaImageView.width.toFloat()
        val viewHeight = svgaImageView.height.toFloat()

        // 获取动画目标信息
        val seatInfo = gift.videoChatSeatInfo
        val seatWidth = seatInfo.width
        val seatHeight = seatInfo.height
        val targetX = seatInfo.xLocation.toFloat()
        val targetY = seatInfo.yLocation.toFloat()

        // 计算移动距离
        val translateX = viewWidth / 2 - (targetX + seatWidth / 2)
        val translateY = viewHeight / 2 - (targetY + seatHeight / 2)
        // Both axes use the width ratio, so the view keeps its aspect ratio instead of matching
        // the seat's height.
        val scale = seatWidth / viewWidth

        // 创建动画
        val transX = ObjectAnimator.ofFloat(svgaImageView, "translationX", 0f, -translateX)
        val transY = ObjectAnimator.ofFloat(svgaImageView, "translationY", 0f, -translateY)
        val scaleX = ObjectAnimator.ofFloat(svgaImageView, "scaleX", 1f, scale)
        val scaleY = ObjectAnimator.ofFloat(svgaImageView, "scaleY", 1f, scale)
        val fadeOut = ObjectAnimator.ofFloat(svgaImageView, "alpha", 1f, 0f).apply {
            duration = 800
        }

        // 组合动画集合
        AnimatorSet().apply {
            // The set's duration overrides each child's duration, so the move and scale run for
            // 800 ms and the fade then runs for another 800 ms.
            duration = 800
            play(transX).with(transY).with(scaleX).with(scaleY).before(fadeOut)
            start()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the finished view before playNext stops a newly added SVGAImageView
                    // from stacking on top of the old one.
                    binding.rootLayout.removeAllViews()
                    playNext()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun loadJoinHandsGift(bag: MrJoinHands) {
        // The callback reads its list at indexes 0 and 1, so it needs two bitmaps; the text slot
        // "word" shows both nicknames joined by " & ".
        loadHeadBitmaps(bag.anchorPhoto, bag.photo) {
            val videoItem = createDoubleHeadEntity(it[0], it[1])
            videoItem.setDynamicText(
                "${bag.anchorNickName} & ${bag.nickName}",
                textPaint,
                "word"
            )
            // No lucky bag is passed here, so a join-hands item never triggers luckyBagListener.
            loadGiftSvga(bag.svgaUrl, videoItem)
        }
    }


}
