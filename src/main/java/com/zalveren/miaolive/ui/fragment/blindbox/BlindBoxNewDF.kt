/*
 * Runs a bottom-docked blind-box dialog with two tabs, where tabType 0 is the first tab and 1 the
 * second. Each tab has a cached gift preview shown in a four-column grid. The draw buttons send
 * requests over BaseSocket. The results that come back through applyDrawResult are matched to grid
 * cells by giftId, and startSpinAnimation sweeps a highlight across the grid to the matched cell;
 * resetDrawState then writes the won counts into the grid and re-enables the controls. Separately,
 * setBlindStruct feeds a progress bar: restoreTime reconciles a countdown saved in MmkvPrefs,
 * retrieveTime draws either a luck-value bar or a countdown, and a Handler ticks
 * retrieveRemainTime every second.
 */
package com.zalveren.miaolive.ui.fragment.blindbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.DialogBlindBoxNewBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.model.BlindBoxDraw
import com.zalveren.miaolive.model.BlindBoxNewPreViewData
import com.zalveren.miaolive.model.BlindTimeKv
import com.zalveren.miaolive.model.NewBlindStruct
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.MmkvPrefs
import com.zalveren.miaolive.util.ServerUrls
import com.zalveren.miaolive.util.roundToInt
import com.zalveren.miaolive.util.setVisible

/**
 * anchorId is used only to build saveKey, so each anchor keeps its own saved countdown.
 */
class BlindBoxNewDF(anchorId: Int) : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogBlindBoxNewBinding
    private lateinit var adapter: BlindBoxNewAdapter

    /**
     * Selects which cached preview, result map, price scale and draw type apply: 0 for
     * rb_blind_box_1, 1 for rb_blind_box_2.
     */
    private var tabType = 0
    private var blindStruct: NewBlindStruct? = null
    /**
     * Seconds left in the countdown; retrieveRemainTime lowers it by one on each handler tick.
     */
    private var remainTime = 0
    /**
     * Total countdown length, saved with remainTime so a restored countdown can size the bar
     * against the right total.
     */
    private var luckTime = 0
    private var handler: Handler? = null

    /**
     * The tab 0 preview is fetched in onCreateView, while the tab 1 preview is fetched on the
     * first switch to that tab.
     */
    private var normalPreview: BlindBoxNewPreViewData? = null
    private var crazyPreview: BlindBoxNewPreViewData? = null
    private var animator: ValueAnimator? = null
    /**
     * False while the help web view is showing, which makes the back button return to the grid
     * instead of dismissing.
     */
    private var isBoxShown = true
    /**
     * Price factor for tab 1, taken as the integer ratio of the two config prices.
     */
    private var multiplier: Int = 2
    private var baseCoin = 100

    private val saveKey = "blind_time_save_$anchorId"

    /**
     * Grid index currently highlighted by the spin, or -1 when nothing is highlighted.
     */
    private var lastPosition = -1
    /**
     * Maps grid index to the number of that gift won in the latest draw, kept per tab until
     * resetDrawState copies it into resultCount.
     */
    private val normalResults = HashMap<Int, Int>()
    private val crazyResults = HashMap<Int, Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_blind_box_new, container, false)
        binding.setOnClick(this)
        // tabType is still 0 here, so this loads the first tab. The adapter is created only inside
        // this callback, so methods that touch adapter depend on it having run.
        LiveApi.getBlindBoxPreview(tabType).subscribe { confBottomBean: BlindBoxNewPreViewData? ->
            normalPreview = confBottomBean!!
            adapter = BlindBoxNewAdapter()
            adapter.setList(confBottomBean.gift)
            binding.rvBlindBox.adapter = adapter
        }
        binding.rgBlindBox.setOnCheckedChangeListener { _, optionId: Int ->
            switchBoxType(optionId)
        }
        binding.webviewHelp.loadUrl(ServerUrls.getMallUrl("/Pages/blindboxExplain/explain_v2_ad.html"))
        // The tick stops once there is no struct or its nRemainLuckTime is 0. Otherwise it counts
        // down one second and re-posts message 0. Returning false leaves the message unconsumed by
        // the callback.
        handler = Handler { msg: Message ->
            if (blindStruct == null || blindStruct!!.nRemainLuckTime == 0) {
                return@Handler false
            }
            retrieveRemainTime()
            handler?.sendEmptyMessageDelayed(0, 1000L)
            false
        }
        // The config is a comma-separated string whose first field is the base price and second
        // field the tab 1 price. For example, "100,250" gives baseCoin 100 and multiplier 2,
        // because 2.5 is truncated. With fewer than two fields the second tab is hidden and both
        // defaults stay.
        val config = AppConfigManager.getInstance().getConfig(SwitchId.BLIND_BOX).data
        val configs = config.split(',').toTypedArray()
        if (configs.size <= 1) {
            binding.rbBlindBox2.setVisible(false)
        } else {
            try {
                baseCoin = configs[0].toInt()
            } catch (e: java.lang.Exception) {
                baseCoin = 100
            }
            try {
                multiplier = (configs[1].toFloat() / configs[0].toFloat()).toInt()
            } catch (e: java.lang.Exception) {
                multiplier = 2
            }
        }
        // Bound to the fragment's lifecycle, so the cash label follows the user's balance while
        // the dialog is alive.
        User.get().cashLiveData.observe(this, {
            binding.tvCash.text = it.toString()
        })
        // Runs after the config is parsed so the button labels use the parsed prices.
        refreshConfig()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setWindowLayout(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, 400.roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Grid positions map directly to adapter indices, which the spin's modulo offset relies
        // on.
        binding.rvBlindBox.layoutManager = GridLayoutManager(requireActivity(), 4)
    }

    override fun showSafely(manager: FragmentManager?) {
        super.showSafely(manager)
        BaseSocket.getInstance().sendMsg(1103, User.get().idx)
    }

    @SuppressLint("SetTextI18n")
    private fun retrieveRemainTime() {
        val time = remainTime - 1
        remainTime = time
        if (remainTime <= 0) {
            binding.tvBlindTitle.text = "幸运值"
            binding.tvBlindProcess.text = "${blindStruct!!.nCurValue}/${blindStruct!!.nAllValue}"
            binding.tvBlindTitle.setBackgroundResource(R.drawable.shape_bg_blind_tittle_tab)
            // Posted so the text view has a measured width. Width 300 with nCurValue 50 of
            // nAllValue 200 gives a bar of 75.
            binding.tvBlindProcess.post {
                // A zero total would make the width ratio infinite or NaN, so resizing is skipped.
                if (blindStruct!!.nAllValue == 0) {
                    return@post
                }
                val params = binding.tvProcessBlindNew.layoutParams as RelativeLayout.LayoutParams
                params.width = (binding.tvBlindProcess.width / blindStruct!!.nAllValue.toDouble() * blindStruct!!.nCurValue).toInt()
                binding.tvProcessBlindNew.layoutParams = params
            }
        } else {
            // Captures the total from the first tick when it was not known yet, so the saved
            // record does not carry a zero total.
            if (luckTime == 0 && remainTime != 0) {
                luckTime = remainTime
            }
            binding.tvBlindProcess.text = "倒计时：${remainTime}s"
            val params = binding.tvProcessBlindNew.layoutParams as RelativeLayout.LayoutParams
            // The bar shrinks with time: width 300, nLuckTime 60 and remainTime 30 give 150.
            params.width = (binding.tvBlindProcess.width / blindStruct!!.nLuckTime.toDouble() * remainTime).toInt()
            binding.tvProcessBlindNew.layoutParams = params
            val kv = BlindTimeKv(System.currentTimeMillis() / 1000, remainTime, luckTime)
            MmkvPrefs.putString(saveKey, Gson().toJson(kv))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun retrieveTime() {
        if (blindStruct == null || !binding.root.isShown) return
        // A zero remaining time selects the luck-value display; otherwise the countdown display is
        // used.
        if (blindStruct!!.nRemainLuckTime == 0) {
            binding.tvBlindTitle.text = "幸运值"
            binding.tvBlindProcess.text = "${blindStruct!!.nCurValue}/${blindStruct!!.nAllValue}"
            binding.tvBlindTitle.setBackgroundResource(R.drawable.shape_bg_blind_tittle_tab)
            binding.tvBlindProcess.post {
                if (blindStruct!!.nAllValue == 0) {
                    return@post
                }
                val params = binding.tvProcessBlindNew.layoutParams as RelativeLayout.LayoutParams
                params.width = (binding.tvBlindProcess.width / blindStruct!!.nAllValue.toDouble() * blindStruct!!.nCurValue).toInt()
                binding.tvProcessBlindNew.layoutParams = params
                binding.tvProcessBlindNew.setVisible(true)
            }
        } else {
            // Copies the struct's times into the fields that the handler ticks decrement and
            // persist.
            remainTime = blindStruct!!.nRemainLuckTime
            luckTime = blindStruct!!.nLuckTime

            binding.tvBlindTitle.text = "爆奖时刻"
            binding.tvBlindProcess.text = "倒计时：${remainTime}s"
            binding.tvBlindTitle.setBackgroundResource(R.drawable.shape_bg_blind_tittle_tab2)
            // The first tick is queued inside this post, so the countdown starts only after layout
            // and only when luckTime is non-zero.
            binding.tvBlindProcess.post {
                //如果刚开始为0，此处不展示
                if (luckTime == 0) return@post
                val params = binding.tvProcessBlindNew.layoutParams as RelativeLayout.LayoutParams
                params.width = (binding.tvBlindProcess.width / blindStruct!!.nLuckTime.toDouble() * remainTime).toInt()
                binding.tvProcessBlindNew.layoutParams = params

                //默认开启定时器
                handler?.sendEmptyMessageDelayed(0, 1000L)
                binding.tvProcessBlindNew.setVisible(true)
            }
        }
    }

    /**
     * restoreTime must run before retrieveTime, because it may overwrite the struct's
     * nRemainLuckTime and nLuckTime with values resumed from storage.
     */
    fun setBlindStruct(blindStruct: NewBlindStruct) {
        this.blindStruct = blindStruct
        restoreTime(blindStruct)
        retrieveTime()
    }

    private fun restoreTime(blindStruct: NewBlindStruct) {
        // Any pending tick is dropped first, so a second countdown loop cannot start alongside the
        // old one.
        handler?.removeMessages(0)
        // When the struct carries both a total and a remaining time, those values are used and the
        // saved record is cleared.
        if (blindStruct.nLuckTime != 0 && blindStruct.nRemainLuckTime != 0) {
            MmkvPrefs.putString(saveKey, "")
            return
        }
        val timeStr = MmkvPrefs.getString(saveKey, "")
        val timeKv = Gson().fromJson(timeStr, BlindTimeKv::class.java)
        // A null parse result means there is no countdown to resume.
        if (timeKv == null) {
            remainTime = 0
            return
        }
        // The saved record is used only when 0 <= elapsed <= saved remaining. For example, a
        // record saved at second 1000 with 30 left, read at 1012, gives remainTime 18. An elapsed
        // time of 40, or a clock that moved backwards, clears the record instead.
        if ((System.currentTimeMillis() / 1000L - timeKv.preSystemTime <= timeKv.remainTime) && (System.currentTimeMillis() / 1000L - timeKv.preSystemTime >= 0L)) {
            remainTime = timeKv.remainTime - (System.currentTimeMillis() / 1000L - timeKv.preSystemTime).toInt()
            // this.blindStruct is the same object as the parameter, because setBlindStruct assigns
            // it first.
            this.blindStruct!!.nRemainLuckTime = remainTime
            this.blindStruct!!.nLuckTime = timeKv.totalTime
        } else {
            MmkvPrefs.putString(saveKey, "")
            remainTime = 0
        }
        // retrieveTime() reloads remainTime from the restored struct
        remainTime = 0
    }

    /**
     * Amounts of 10000 and up are shown in units of 10000, with the remainder appended and the
     * text cut to 4 characters. For example, 25000 becomes "2.50" and then "2.50万币". The remainder
     * is zero-padded to 4 digits, so 10500 becomes "1.0500" and then "1.05".
     */
    fun formatCoin(coin: Int): String {
        return if (coin >= 10000) {
            val modFen = coin % 10000
            val fenContent = if (modFen == 0) "" else "." + modFen.toString().padStart(4, '0')
            var cc = (coin / 10000).toString() + fenContent
            if (cc.length > 4) {
                cc = cc.substring(0, 4)
            }
            "${cc}万币"
        } else {
            "${coin}币"
        }
    }

    /**
     * The current tab's preview must be loaded. Counts on that tab are zeroed and shown first,
     * then both previews are scanned. Each matched grid index stores the drawn num, and type and
     * position end up at the last match. The second-tab scan runs after the first, so any match
     * there sets type to 1. A match on another tab, or no match, applies the counts at once with
     * no spin.
     */
    fun applyDrawResult(boxDraw: BlindBoxDraw) {
        normalResults.clear()
        crazyResults.clear()
        if (tabType == 0) {
            for (giftBean in (normalPreview!!.gift)!!) {
                giftBean.resultCount = 0
            }
            adapter.setList(normalPreview!!.gift)
        } else {
            for (giftBean in (crazyPreview!!.gift)!!) {
                giftBean.resultCount = 0
            }
            adapter.setList(crazyPreview!!.gift)
        }

        var type = -1
        var position = -1
        normalPreview?.let {
            if (it.gift != null && it.gift!!.size > 0) {
                for (index in it.gift!!.indices) {
                    it.gift!![index].resultCount = 0
                    boxDraw.giftList?.forEach { giftInfo ->
                        if (it.gift!![index].giftId != null) {
                            if (giftInfo.giftId == it.gift!![index].giftId) {
                                normalResults[index] = giftInfo.num
                                position = index
                                type = 0
                            }
                        }
                    }
                }
            }
        }

        crazyPreview?.let {
            if (it.gift != null && it.gift!!.size > 0) {
                for (index in it.gift!!.indices) {
                    it.gift!![index].resultCount = 0
                    boxDraw.giftList?.forEach { giftInfo ->
                        if (it.gift!![index].giftId != null) {
                            if (giftInfo.giftId == it.gift!![index].giftId) {
                                crazyResults[index] = giftInfo.num
                                type = 1
                                position = index
                            }
                        }
                    }
                }
            }
        }

        if (type != tabType || position < 0) {
            resetDrawState()
            return
        }
        startSpinAnimation(position)
    }

    /**
     * Copies the stored counts into resultCount so the grid shows what was won. It clears the
     * highlight at lastPosition and re-enables every control. This runs at spin end or cancel, or
     * directly when there is nothing to spin.
     */
    private fun resetDrawState() {
        normalResults.keys.forEach {
            normalPreview!!.gift!![it].resultCount = normalResults[it] ?: 0
        }
        crazyResults.keys.forEach {
            crazyPreview!!.gift!![it].resultCount = crazyResults[it] ?: 0
        }
        if (tabType == 0 && normalPreview != null) {
            if (lastPosition >= 0) {
                normalPreview!!.gift!![lastPosition].animPosition = false
            }
            adapter.setList(normalPreview!!.gift)
        } else if (tabType == 1 && crazyPreview != null) {
            if (lastPosition >= 0) {
                crazyPreview!!.gift!![lastPosition].animPosition = false
            }
            adapter.setList(crazyPreview!!.gift)
        }
        binding.rbBlindBox1.isEnabled = true
        binding.rbBlindBox2.isEnabled = true
        binding.ivButton1.isEnabled = true
        binding.ivButton2.isEnabled = true
        binding.ivButton3.isEnabled = true
        lastPosition = -1
    }

    /**
     * The animated value covers two full rounds plus the target: with 8 gifts and position 5 it
     * runs 0..21, and 21 % 8 lands on 5. The animator is reused. Cancelling a running spin here
     * fires its old cancel listener, which resets state before the listeners are swapped.
     */
    private fun startSpinAnimation(position: Int) {
        val data = if (tabType == 0) normalPreview else crazyPreview
        val total = data!!.gift!!.size
        val positionAddCount = total * 2 + position
        var animator = animator
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, positionAddCount)
            this.animator = animator
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 2500
        } else if (animator.isRunning) {
            animator.cancel()
        }
        animator.setIntValues(0, positionAddCount)
        // Listeners from earlier spins are removed before new ones are added to the reused
        // animator, so only the current spin's listeners run.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val offset = (valueAnimator.animatedValue as Int) % total
            // Consecutive frames often yield the same integer, and these are skipped so only real
            // moves redraw cells.
            if (offset == lastPosition) return@addUpdateListener
            if (lastPosition >= 0) {
                val b = adapter.getItem(lastPosition) as BlindBoxNewPreViewData.GiftBean
                b.animPosition = false
                adapter.notifyItemChanged(lastPosition)
            }
            val bean = adapter.getItem(offset) as BlindBoxNewPreViewData.GiftBean
            bean.animPosition = true
            adapter.notifyItemChanged(offset)
            lastPosition = offset
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Tabs and draw buttons stay disabled for the whole spin; resetDrawState re-enables
            // them.
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                binding.rbBlindBox1.isEnabled = false
                binding.rbBlindBox2.isEnabled = false
                binding.ivButton1.isEnabled = false
                binding.ivButton2.isEnabled = false
                binding.ivButton3.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator?) {
                resetDrawState()
            }

            override fun onAnimationCancel(animation: Animator?) {
                resetDrawState()
            }
        })
        animator.start()
    }

    /**
     * Cancelling the spin runs resetDrawState through its listener. Re-checking the first radio
     * fires the change listener, which switches back to tab 0. Clearing blindStruct makes any tick
     * still in flight stop itself.
     */
    override fun dismiss() {
        super.dismiss()
        binding.rbBlindBox1.isEnabled = true
        binding.rbBlindBox2.isEnabled = true
        if (animator != null && (animator!!.isRunning)) {
            animator!!.cancel()
        }
        if (!binding.rbBlindBox1.isChecked) {
            binding.rbBlindBox1.isChecked = true
        }
        blindStruct = null
        handler?.removeMessages(0)
    }

    /**
     * Mirrors dismiss but keeps blindStruct, so the saved countdown state stays available.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding.rbBlindBox1.isEnabled = true
        binding.rbBlindBox2.isEnabled = true
        if (animator != null && (animator!!.isRunning)) {
            animator!!.cancel()
        }
        handler?.removeMessages(0)
        if (!binding.rbBlindBox1.isChecked) {
            binding.rbBlindBox1.isChecked = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Draw requests carry the tab type and the count 1, 10 or 100, which match the prices
            // labelled by refreshConfig.
            R.id.iv_button_1 -> BaseSocket.getInstance().sendMsg(1104, tabType, 1)
            R.id.iv_button_2 -> BaseSocket.getInstance().sendMsg(1104, tabType, 10)
            R.id.iv_button_3 -> BaseSocket.getInstance().sendMsg(1104, tabType, 100)
            // Back closes the dialog from the grid view but only leaves the help view when help is
            // showing.
            R.id.iv_back -> if (isBoxShown) {
                dismissAllowingStateLoss()
            } else {
                binding.helpHeader.visibility = View.GONE
                binding.tvTitle.text = "疯狂盲盒"
                binding.ivHelp.setVisible(true)
                binding.layoutBox.setVisible(true)
                binding.webviewHelp.setVisible(false)
                binding.clWebLayout.setVisible(false)
                isBoxShown = true
            }
            R.id.iv_help -> {
                binding.helpHeader.visibility = View.VISIBLE
                isBoxShown = false
                binding.tvTitle.text = "盲盒说明"
                binding.ivHelp.setVisible(false)
                binding.layoutBox.setVisible(false)
                binding.webviewHelp.setVisible(true)
                binding.clWebLayout.setVisible(true)
            }
        }
    }

    /**
     * Labels the three buttons with the price of 1, 10 and 100 draws. With baseCoin 100 and
     * multiplier 2, tab 0 shows 100币, 1000币 and 1万币, and tab 1 shows 200币, 2000币 and 2万币.
     */
    private fun refreshConfig() {
        binding.rbBlindBox1.isEnabled = true
        binding.rbBlindBox2.isEnabled = true
        if (tabType == 0) {
            binding.ivButton1.text = formatCoin(baseCoin)
            binding.ivButton2.text = formatCoin(baseCoin * 10)
            binding.ivButton3.text = formatCoin(baseCoin * 100)
        } else {
            binding.ivButton1.text = formatCoin(baseCoin * multiplier)
            binding.ivButton2.text = formatCoin(baseCoin * 10 * multiplier)
            binding.ivButton3.text = formatCoin(baseCoin * 100 * multiplier)
        }
    }

    private fun switchBoxType(viewId: Int) {
        // The spin is cancelled first so its cancel listener resets the old list's highlight and
        // counts before another list is shown.
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        when (viewId) {
            R.id.rb_blind_box_1 -> {
                binding.ivBlindBoxBg.setBackgroundResource(R.mipmap.blind_normal_icon)
                tabType = 0
            }
            R.id.rb_blind_box_2 -> {
                binding.ivBlindBoxBg.setBackgroundResource(R.mipmap.blind_crazy_icon)
                tabType = 1
            }
        }
        refreshConfig()
        if (tabType == 0 && normalPreview != null) {
            adapter.setList(normalPreview!!.gift)
        } else if (tabType == 1 && crazyPreview != null) {
            adapter.setList(crazyPreview!!.gift)
        } else {
            // Each tab's preview is fetched once and cached. The callback stores the result under
            // the tab that requested it and shows it only if that tab is still selected.
            val requestedTab = tabType
            LiveApi.getBlindBoxPreview(requestedTab).subscribe { configBean: BlindBoxNewPreViewData? ->
                if (requestedTab == 0) {
                    normalPreview = configBean!!
                } else {
                    crazyPreview = configBean!!
                }
                // Guards against a late response overwriting the list of a tab the user has since
                // left.
                if (tabType == requestedTab) {
                    adapter.setList(configBean.gift)
                }
            }
        }
    }
}
