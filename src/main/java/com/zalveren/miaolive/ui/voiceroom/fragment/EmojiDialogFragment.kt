/*
 * Bottom dialog that lays out the chat emoji set as pages of 15, each a 5-column grid in a
 * ViewPager, with a row of radio buttons as page indicator. onViewCreated reads anchor_id, derives
 * pageCount from the emoji count, and builds the indicator before the pager, because the pager's
 * page listener checks the radio button at the selected index. Tapping an emoji sends a socket
 * message with the user, emoji and either the anchor or the last non-all channel, then dismisses
 * the dialog. currentPage and pageCount are shared between these steps.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.EmojiPanelDfBinding
import com.zalveren.miaolive.manager.EmojiChatBuilder
import com.zalveren.miaolive.model.EmojiBean
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.ui.view.DividerGridItemDecoration
import com.zalveren.miaolive.ui.voiceroom.adapter.EmojiAdapter
import com.zalveren.miaolive.ui.voiceroom.adapter.EmojiViewPagerAdapter
import com.zalveren.miaolive.util.roundToInt

class EmojiDialogFragment : BaseDialogFragment() {

    private lateinit var mBinding: EmojiPanelDfBinding
    /**
     * The page shown when the pager is set up; it starts at 0 and follows each page change.
     */
    private var currentPage = 0
    private var pageCount = 0
    /**
     * Stays 0 unless the arguments carry "anchor_id"; 0 selects the channel branch in
     * onEmojiClicked.
     */
    private var anchorId = 0
    private val pageSize = 15 // 每页显示的表情数

    // 向上取整的除法
    private fun ceilDiv(a: Int, b: Int): Int {
        // Worked example with pageSize 15: 31 emojis gives 31/15 = 2, remainder 1, so 3 pages; 30
        // gives exactly 2; 0 gives 0.
        var result = a / b
        if (a % b != 0) {
            result++
        }
        return result
    }

    // 更新指示器
    private fun updateIndicator() {
        val childCount = mBinding.radioGroupMain.childCount
        // Existing radio buttons are reused; only the surplus is removed or the shortfall added,
        // so the child count ends equal to pageCount.
        when {
            childCount > pageCount -> {
                for (i in pageCount until childCount) {
                    // Always removes index pageCount because later children shift down after each
                    // removal; with 5 children and pageCount 3, index 3 is removed twice.
                    mBinding.radioGroupMain.removeViewAt(pageCount)
                }
            }
            childCount < pageCount -> {
                for (i in childCount until pageCount) {
                    val radioButton = AppCompatRadioButton(activity).apply {
                        setPadding(10.roundToInt(), 0, 0, 0)
                        setButtonDrawable(R.drawable.selector_gift_radiobutton)
                    }
                    // Inserting at i appends, since i equals the current child count at each step.
                    mBinding.radioGroupMain.addView(radioButton, i)
                }
            }
        }
        (mBinding.radioGroupMain.getChildAt(0) as RadioButton).isChecked = true
    }

    // 创建表情页面
    private fun createEmojiPage(emojiList: List<EmojiBean>, position: Int): RecyclerView {
        return (LayoutInflater.from(context)
                .inflate(R.layout.view_recycleview_scroll, mBinding.emojiViewpager, false) as RecyclerView)
                .apply {
                    // Five columns with 15 emojis per page gives three rows.
                    layoutManager = GridLayoutManager(this@EmojiDialogFragment.context, 5)
                    // Each page's adapter gets the full list plus its page index, not a pre-cut
                    // sublist.
                    val adapter = EmojiAdapter(emojiList, position).also { this.adapter = it }
                    addItemDecoration(DividerGridItemDecoration(activity))
                    adapter.setItemClickListener { group, view, emojiBean, index ->
                        onEmojiClicked(group, view, emojiBean, index)
                    }
                }
    }

    // 处理表情点击事件
    private fun onEmojiClicked(group: ViewGroup?, view: View?, emojiBean: EmojiBean, position: Int) {
        // With an anchor, the message carries anchorId. Without one, it carries 0 plus
        // BaseMainRoomFragment.lastNonAllChannel.
        if (anchorId != 0) {
            BaseSocket.getInstance().sendMsg(20910, User.get().idx, emojiBean.id, emojiBean.type, anchorId)
        } else {
            BaseSocket.getInstance().sendMsg(20910, User.get().idx, emojiBean.id, emojiBean.type, 0, BaseMainRoomFragment.lastNonAllChannel)
        }
        dismiss()
    }

    // 设置viewPager和适配器
    private fun setupViewPager(emojiList: List<EmojiBean>) {
        mBinding.emojiViewpager.apply {
            // All pages are created up front by the map below; this limit keeps up to 10 pages on
            // each side of the current one attached.
            offscreenPageLimit = 10
            adapter = EmojiViewPagerAdapter((0 until pageCount).map { position ->
                createEmojiPage(emojiList, position)
            })
            // Opens on currentPage without a scroll animation.
            setCurrentItem(currentPage, false)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    mBinding.radioGroupMain.apply {
                        (getChildAt(position) as RadioButton).isChecked = true
                    }
                    currentPage = position
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // No dimming behind the dialog.
            window?.setDimAmount(0f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.emoji_panel_df, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setBgTransparent()
        // Anchored to the bottom, full width, height fitting the content.
        setWindowLayout(Gravity.BOTTOM, matchParent, wrapContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            anchorId = it.getInt("anchor_id")
        }

        val emojiList: List<EmojiBean> = EmojiChatBuilder.instance.emojis
        pageCount = ceilDiv(emojiList.size, pageSize)

        // An empty emoji list leaves both the indicator and the pager unset.
        if (emojiList.isNotEmpty() && pageCount > 0) {
            updateIndicator() // 更新指示器
            setupViewPager(emojiList) // 设置viewPager
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isVoice: Boolean): EmojiDialogFragment {
            return EmojiDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isVoice", isVoice)
                }
            }
        }
    }
}
