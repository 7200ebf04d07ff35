/*
 * Displays the gift panel: each tab's gifts go into an inner ViewPager of 4-column RecyclerView
 * pages of 8 gifts each, hosted in an outer ViewPager linked to a TabLayout, with a package pager,
 * an indicator RadioGroup and a label. The constructor inflates the binding and wires the package
 * and multi-select buttons; init must then run before any click, because it fills giftMap, tabList
 * and pagers and builds the tabs. Grid clicks return through onClick, which uses currentTabIndex
 * and selectedPageIndex to find the gift. Single selection goes through chooseGift to
 * giftPanelClickListener; multi-selection goes through handleMultiGift, multiSelectMap and
 * otherMultiSelectMap to giftMultiSelectGiftListener.
 */
package com.zalveren.miaolive.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tg.base.model.HomeTab
import com.tg.base.util.ToastUtils
import com.tg.base.view.PhotoView
import com.google.android.material.tabs.TabLayout
import com.hudong.qianmeng.R
import com.zalveren.miaolive.base.OnItemClickListener
import com.zalveren.miaolive.databinding.GiftTabViewpagerBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.manager.GiftManager
import com.zalveren.miaolive.manager.PropManager
import com.zalveren.miaolive.manager.GiftRecipientManager
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.GiftMultiSelectData
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.prop.UpdateProp
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftDialog
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.DeviceUtils
import com.zalveren.miaolive.util.setVisible

/**
 * Receives item clicks from every grid adapter it creates, because createGiftRecyclerView
 * registers this view as their OnItemClickListener.
 */
open class GiftTabViewPager : RelativeLayout, OnItemClickListener {
    lateinit var mBinding: GiftTabViewpagerBinding

    /**
     * Gifts per tab, keyed by the HomeTab objects in tabList. It is set only by init, and most
     * methods dereference it with !!, so they need init to have run.
     */
    private var giftMap: LinkedHashMap<HomeTab, List<Gift>>? = null
    /**
     * Tab order: position i here is page i of the outer pager and entry i of pagers.
     */
    private var tabList: List<HomeTab>? = null
    var giftPanelClickListener: GiftPanelClickListener? = null
    var giftMultiSelectGiftListener: GiftDialog? = null
    /**
     * Page shown in the current tab's inner pager. onClick multiplies it by pageSize to turn a
     * grid position into a list index, so it must follow page changes.
     */
    private var selectedPageIndex = 0
    /**
     * Index into tabList of the outer page in view. It is set by the outer page listener and by
     * updateGift.
     */
    private var currentTabIndex = 0
    /**
     * Grid item view that currently carries the single-select highlight.
     */
    private var selectedGiftView: View? = null
    /**
     * Position, counted from 1, in the comma-separated GIFT_NUM quantity list once chooseGift has
     * incremented it. Each click on the same gift advances it, and it wraps to 1 past the end.
     * With "1,10,66", clicks give 1, 10, 66, 1.
     */
    private var numIndex = 0
    /**
     * numIndex before the last increment. Leaving multi-select restores it, so re-choosing the
     * gift lands on the same quantity instead of the next one.
     */
    private var savedNumIndex = 0
    /**
     * Grade check from init. Together with the recipient count it decides whether tab 1 or tab 0
     * starts selected.
     */
    private var hasAutoSelect = false
    private var selectedGift: Gift? = null
    var isMultiSelectGift = false
    /**
     * isOnlyOnce of the last chooseGift call. It is replayed when multi-select is switched off.
     */
    private var onlyOnce = false

    /**
     * Gifts per inner page; the 4-column grid shows them as two rows.
     */
    private var pageSize = 8
    /**
     * One inner ViewPager per tab, in tabList order. The outer adapter uses this list as its
     * pages, so indices must stay aligned with tabList.
     */
    private val pagers = ArrayList<ViewGroup>()
    /**
     * Gifts clicked directly in multi-select mode, keyed by giftId, each holding its item view and
     * click count. onClick caps it at 5 distinct gifts.
     */
    private val multiSelectMap = HashMap<Int, GiftMultiSelectData>()
    /**
     * Copies of multi-selected gifts found under a different tabid, so the same gift shows as
     * selected in the other tab too.
     */
    private val otherMultiSelectMap = HashMap<Int, GiftMultiSelectData>()
    /**
     * Reverts selectedGiftView to the unselected look: count and check mark hidden, image back to
     * 55dp with selectedGift's hotIcon, name hidden. It also zeroes numIndex, so the next
     * chooseGift starts from the first quantity.
     */
    private fun resetSelectedView() {
        (selectedGiftView?.findViewById<View>(R.id.tv_giftNum) as View).visibility = View.INVISIBLE
        (selectedGiftView?.findViewById<View>(R.id.iv_select) as View).visibility = View.INVISIBLE
        numIndex = 0
        selectedGiftView?.findViewById<PhotoView>(R.id.grid_item_img)?.let {
            val lp = it.layoutParams
            lp?.width = DeviceUtils.dp2px(55f)
            lp?.height = DeviceUtils.dp2px(55f)
            it.layoutParams = lp
            it.setImage(selectedGift?.hotIcon)
        }
        (selectedGiftView?.findViewById<View>(R.id.tv_gift_name) as View).visibility = View.GONE
    }

    /**
     * Makes indicator i 10dp wide and all others 5dp, checks it and records i as
     * selectedPageIndex. If i names no indicator, nothing is checked but the index is still
     * stored.
     */
    private fun selectRadioButton(i: Int) {
        val radioGroup = mBinding.radioGroupMain
        val count = radioGroup.childCount
        var selectedRb: RadioButton? = null
        if (count > 0) {
            var j = 0
            while (j < count) {
                val radioButton = radioGroup.getChildAt(j) as AppCompatRadioButton
                val params = radioButton.layoutParams as LinearLayout.LayoutParams
                if (i == j) {
                    params.width = DeviceUtils.dp2px(10f)
                    selectedRb = radioButton
                } else {
                    params.width = DeviceUtils.dp2px(5f)
                }
                params.leftMargin = 10
                radioButton.layoutParams = params
                j++
            }
        }
        selectedRb?.isChecked = true
        selectedPageIndex = i
    }

    /**
     * Looks up the item view of the same gift, either in its own tab (sameTab = true)
     * or in a tab with a different tab id (sameTab = false).
     */
    private fun findGiftView(gift: Gift, sameTab: Boolean): View? {
        var i = 0
        val tabSize: Int = tabList!!.size
        while (i < tabSize) {
            // i is incremented while reading the tab, so pagers[i - 1] below is this tab's inner
            // pager.
            val tab = tabList!![i++]
            val gifts = giftMap!![tab]
            if (gifts != null) {
                var j = 0
                val si = gifts.size
                while (j < si) {
                    val tabMatched = if (sameTab) {
                        gift.tabid == gifts[j].tabid
                    } else {
                        gift.tabid != gifts[j].tabid
                    }
                    if (gift.giftId == gifts[j].giftId && tabMatched) {
                        // List position j maps to page j / pageSize and child j % pageSize. For
                        // example, j = 13 gives page 1, child 5.
                        val pageIndex = j / pageSize
                        val childIndex = j % pageSize
                        val viewPager = pagers[i - 1] as ViewPager
                        val adapter = viewPager.adapter as GiftViewPagerAdapter?
                        val page = adapter!!.getViews()[pageIndex] as ViewGroup
                        return page.getChildAt(childIndex)
                    }
                    j++
                }
            }
        }
        return null
    }

    /**
     * Single-select path. A grade-locked gift only shows a toast. Otherwise the old highlight is
     * cleared, the new item gets an animated check mark, and when the gift changes its icon
     * becomes the webp one at 70dp. The quantity then advances through GIFT_NUM, is written into
     * the Gift and shown as "X<n>", and the listener is told.
     */
    private fun chooseGift(newItemView: View?, selectGift: Gift?, isOnlyOnce: Boolean) {
        if (selectGift != null && GiftManager.getInstance().isGradeLocked(selectGift.limit)) {
            ToastUtils.showResToast(R.string.reach_level10_unlock)
            return
        }
        // Clears only a different view; re-clicking the same item keeps its enlarged state.
        if (selectedGiftView != null && selectedGiftView !== newItemView) {
            resetSelectedView()
        }
        val numView = newItemView?.findViewById<TextView>(R.id.tv_giftNum)
        val selectView = newItemView?.findViewById<ImageView>(R.id.iv_select)
        selectView?.visibility = View.VISIBLE
        val animation: Animation = AnimationUtils.loadAnimation(
            context,
            R.anim.scale_big
        )
        selectView?.startAnimation(animation)
        // Identity check, so repeated clicks on one gift skip the image swap and only advance the
        // quantity.
        if (selectedGift !== selectGift) {
            selectedGift = selectGift
            val img = newItemView?.findViewById<PhotoView>(R.id.grid_item_img)
            if (CommonUtils.isNotEmpty(selectedGift?.webpIcon) && img != null) {
                img.setImage(selectedGift?.webpIcon)
            }
            val lp = img?.layoutParams
            lp?.width = DeviceUtils.dp2px(70f)
            lp?.height = DeviceUtils.dp2px(70f)
            img?.layoutParams = lp
        }
        // Stored before the increment so the multi-select toggle can restore the quantity in use
        // now.
        savedNumIndex = numIndex
        numIndex++
        newItemView?.findViewById<View>(R.id.tv_gift_name)?.visibility =
            if (selectedGift?.giftType == 5) View.INVISIBLE else View.VISIBLE
        // The switch value is split on commas into the quantity choices that numIndex steps
        // through.
        val numStr: String = AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_NUM)
        val nums = numStr.split(",").toTypedArray()
        if (numIndex > nums.size) {
            numIndex = 1
        }
        // Programmatic selection through updateGift forces the first quantity.
        if (isOnlyOnce) {
            numIndex = 1
        }
        // Gifts with giftType of 2 or more always send a count of 1. Otherwise numIndex 2 with
        // "1,10,66" gives 10.
        var num: Int = if (selectGift!!.giftType >= 2) {
            1
        } else {
            nums[numIndex - 1].toInt()
        }
        numView?.visibility = View.VISIBLE
        "X$num".also { numView?.text = it }
        // The count is stored on the shared Gift object, which selectGift then passes on.
        selectGift.count = num
        mBinding.tvLabel.visibility = View.VISIBLE
        mBinding.tvLabel.text = selectGift.content
        selectedGiftView = newItemView
        // Remembered so the multi-select toggle can call chooseGift again with the same flag.
        onlyOnce = isOnlyOnce
        giftPanelClickListener?.selectGift(selectedGift)
    }

    /**
     * Builds one tab's inner ViewPager with ceil(size / pageSize) grid pages; 17 gifts give 2 full
     * pages plus 1, so 3. A null list adds nothing, which shifts later pagers out of line with
     * tabList; an empty list adds a pager with no pages.
     */
    private fun addGiftPage(gifts: List<Gift>?, afterAdd: Boolean) {
        if (gifts == null) return
        val viewPager = ViewPager(context)
        val viewList = ArrayList<ViewGroup>()
        var pageNum = gifts.size / pageSize
        val di = gifts.size % pageSize
        if (di != 0) {
            pageNum++
        }
        if (pageNum > 0) {
            var i = 0
            while (i < pageNum) {
                // Incremented first, so createGiftRecyclerView receives the page index counted
                // from 0.
                i++
                viewList.add(createGiftRecyclerView(i - 1, gifts))
            }
        }
        viewPager.adapter = GiftViewPagerAdapter(viewList, null)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectRadioButton(position)
            }
        })
        // Inserting at the front shifts every existing pager index by one; init always appends.
        if (afterAdd) {
            pagers.add(0, viewPager)
        } else {
            pagers.add(viewPager)
        }
    }

    /**
     * Keeps one indicator per page of list by adding or removing buttons at the end, then makes
     * currentIndex 10dp wide and checked and the rest 5dp. A null or empty list leaves the group
     * unchanged. currentIndex must name an existing page for the final cast.
     */
    private fun updateRadioButtons(radioGroup: RadioGroup, list: List<Gift>?, currentIndex: Int) {
        if (list != null && list.isNotEmpty()) {
            val size = list.size
            var number = size / pageSize
            if (size % pageSize != 0) {
                number += 1
            }
            var counts = radioGroup.childCount
            if (number > counts) {
                for (i in counts until number) {
                    val radioButton = AppCompatRadioButton(context)
                    val params = LinearLayout.LayoutParams(
                        DeviceUtils.dp2px(
                            10f
                        ), LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.leftMargin = 10
                    radioButton.layoutParams = params
                    radioButton.setButtonDrawable(R.drawable.selector_gift_radiobutton)
                    radioGroup.addView(radioButton, i)
                }
            } else if (number < counts) {
                for (i in number until counts) {
                    // Always removes at index number, because each removal shifts the remaining
                    // children left.
                    radioGroup.removeViewAt(number)
                }
            }
            counts = radioGroup.childCount
            if (counts > 0) {
                for (i in 0 until counts) {
                    val radioButton = radioGroup.getChildAt(i) as AppCompatRadioButton
                    val params = radioButton.layoutParams as LinearLayout.LayoutParams
                    if (currentIndex == i) {
                        params.width = DeviceUtils.dp2px(10f)
                    } else {
                        params.width = DeviceUtils.dp2px(5f)
                    }
                    params.leftMargin = 10
                    radioButton.layoutParams = params
                }
            }
            val radioButton = radioGroup.getChildAt(currentIndex) as AppCompatRadioButton
            radioButton.isChecked = true
        }
    }

    @SuppressLint("InflateParams")
    private fun setupTabs() {
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Choosing a gift tab hides the package pager, re-enables the package button and
            // colors the title. The code treats child 1 of each custom tab view as its title
            // TextView.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                resetDrawableColor(mBinding.tvPackage, R.color.color_808080)
                mBinding.tvPackage.isEnabled = true
                mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#efa109"))
                mBinding.rootViewPager2.visibility = GONE
                mBinding.viewPager.visibility = VISIBLE
                mBinding.radioGroupMain.visibility = VISIBLE
                mBinding.tvLabel.visibility = VISIBLE
                tab?.customView?.let {
                    val view = (it as ViewGroup).getChildAt(1)
                    ((view) as TextView).setTextColor(Color.parseColor("#efa109"))
                }
                // Mode 0 marks gift-grid sending; the package button sets mode 1.
                GiftRecipientManager.getInstance().setMode(0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val view = (it as ViewGroup).getChildAt(1)
                    ((view) as TextView).setTextColor(Color.parseColor("#808080"))
                }
            }

            // Tapping the already-selected tab while the package pager is showing does not fire
            // onTabSelected, so this branch returns to the gift grid.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (isPackageTabActive) {
                    isPackageTabActive = false
                    resetDrawableColor(mBinding.tvPackage, R.color.color_808080)
                    mBinding.tvPackage.isEnabled = true
                    tab?.select()
                    mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#efa109"))
                    mBinding.rootViewPager2.visibility = GONE
                    mBinding.viewPager.visibility = VISIBLE
                    mBinding.radioGroupMain.visibility = VISIBLE
                    mBinding.tvLabel.visibility = VISIBLE
                }
                tab?.customView?.let {
                    val view = (it as ViewGroup).getChildAt(1)
                    (view as TextView).setTextColor(Color.parseColor("#efa109"))
                }
                GiftRecipientManager.getInstance().setMode(0)
            }
        })
        val adapter = GiftViewPagerAdapter(pagers, tabList)
        // Keeps up to five neighbouring outer pages alive, so inner pagers keep their current page
        // while tabs change.
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Reads the new tab's inner pager page so the indicators show where that tab was
                // left, then rebuilds the indicators for that tab's gift count.
                val currentVp = pagers[position] as ViewPager
                selectedPageIndex = currentVp.currentItem
                updateRadioButtons(
                    mBinding.radioGroupMain,
                    giftMap!![tabList!![position]],
                    selectedPageIndex
                )
                currentTabIndex = position
            }
        })
        var i = 0
        val size = tabList!!.size
        while (i < size) {
            val tab = mBinding.tabLayout.getTabAt(i)
            // Incremented early, so i - 1 below is the index of this tab.
            i++
            if (tab != null) {
                val inflater = LayoutInflater.from(context)
                val iconUrl = tabList?.get(i - 1)?.tabIcon
                val tabView: View = inflater.inflate(R.layout.view_tab2, null)
                val iconView = tabView.findViewById<PhotoView>(R.id.iv_gift_icon)
                if (TextUtils.isEmpty(iconUrl)) {
                    iconView.visibility = GONE
                } else {
                    iconView.visibility = VISIBLE
                    iconView.setImage(iconUrl)
                }
                // The tab view is 50dp wide when the recipient count is 0, otherwise 80dp.
                val num: Int = GiftRecipientManager.getInstance().userCount
                if (num == 0) {
                    tabView.findViewById<View>(R.id.view).layoutParams.width =
                        DeviceUtils.dp2px(50f)
                } else {
                    tabView.findViewById<View>(R.id.view).layoutParams.width =
                        DeviceUtils.dp2px(80f)
                }
                // Only the tab whose tabid is -110 can show the intercept icon, and only when its
                // gift list is non-empty. Its giftMap entry must exist because of the !!.
                val isCaught = tabList?.get(i - 1)?.tabid == -110
                if (isCaught) {
                    val gifts = giftMap!![tabList!![i - 1]]!!
                    if (gifts.isNotEmpty()) {
                        tabView.findViewById<ImageView>(R.id.iv_tab_icon).visibility = VISIBLE
                        tabView.findViewById<ImageView>(R.id.iv_tab_icon).setImageResource(R.drawable.ic_tab_intercept)
                    } else {
                        tabView.findViewById<ImageView>(R.id.iv_tab_icon).visibility = GONE
                    }
                } else {
                    tabView.findViewById<ImageView>(R.id.iv_tab_icon).visibility = GONE
                }
                tab.customView = tabView
            }
        }
        // Uses the same condition as init's auto-select, so the tab that starts selected is the
        // one whose first gift was flagged.
        val num: Int = GiftRecipientManager.getInstance().userCount
        if ((num == 0 || num == 2) && hasAutoSelect) {
            val tab = mBinding.tabLayout.getTabAt(1)
            tab?.let {
                val view = (it.customView as ViewGroup).getChildAt(1)
                ((view) as TextView).setTextColor(Color.parseColor("#efa109"))
                it.select()
            }
            mBinding.viewPager.currentItem = 1
        } else {
            val tab = mBinding.tabLayout.getTabAt(0)
            tab?.let {
                val view = (it.customView as ViewGroup).getChildAt(1)
                ((view) as TextView).setTextColor(Color.parseColor("#efa109"))
                it.select()
            }
            mBinding.viewPager.currentItem = 0
        }
    }

    /**
     * Wires the package button, the multi-select toggle and the package pager callbacks. It is
     * called from the constructor after inflation, because it uses mBinding.
     */
    private fun bindListeners() {
        // The package pager is refused during multi-select. Otherwise the button is disabled and
        // highlighted, the tab indicator becomes transparent, tab titles turn grey, the prop
        // reminder is hidden (which clears the panel selection), the package pager replaces the
        // grid and the mode becomes 1.
        mBinding.tvPackage.setOnClickListener {
            if (isMultiSelectGift) {
                ToastUtils.showToast("多选状态不能选择背包")
                return@setOnClickListener
            }
            mBinding.tvPackage.isEnabled = false
            resetDrawableColor(mBinding.tvPackage, R.color.color_efa109)
            mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00000000"))
            resetTabColors()
            propVisibility(false)
            PropManager.downloading = false
            isPackageTabActive = true
            mBinding.rootViewPager2.visibility = VISIBLE
            mBinding.viewPager.visibility = INVISIBLE
            mBinding.radioGroupMain.visibility = INVISIBLE
            mBinding.tvLabel.visibility = INVISIBLE
            GiftRecipientManager.getInstance().setMode(1)
        }
        // Entering multi-select removes the single highlight; resetSelectedView also zeroes
        // numIndex. Leaving restores savedNumIndex and calls chooseGift again, which increments
        // once more. So with numIndex at 2 (saved 1) before entering, the restored selection is
        // back at 2 with the same quantity.
        mBinding.ivMultiSelect.setOnClickListener {
            isMultiSelectGift = !isMultiSelectGift
            mBinding.ivMultiSelect.isSelected = isMultiSelectGift
            if (isMultiSelectGift) {
                giftMultiSelectGiftListener?.open()
                resetSelectedView()
            } else {
                giftMultiSelectGiftListener?.cancel()
                numIndex = savedNumIndex
                chooseGift(selectedGiftView, selectedGift, onlyOnce)
            }
        }
        (mBinding.rootViewPager2.setPackagePagerListener(object :
            PackageViewpager.PackageListener {
            // Package selections go straight to the panel listener; they skip the quantity logic
            // used for grid gifts.
            override fun onGiftSelected(t: Gift) {
                giftPanelClickListener?.selectGift(t)
            }
            override fun onBoxSelected() {
                giftPanelClickListener?.refreshGifts()
            }
        }))
    }

    /**
     * Each grid page gets the whole gift list plus its page index, in a 4-column grid.
     */
    private fun createGiftRecyclerView(pageIndex: Int, gifts: List<Gift>): RecyclerView {
        val rv = RecyclerView(context)
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.isVerticalScrollBarEnabled = false
        val adapter =
            GiftGridViewAdapter(context, gifts, pageIndex)
        adapter.setHasStableIds(false)
        rv.adapter = adapter
        // Item clicks come back to onClick(View, Int) below.
        adapter.setOnItemClickListener(this)
        return rv
    }

    /**
     * position is the item's place within the current page. isOnlyOnce is false, so repeated taps
     * advance the quantity.
     */
    override fun onClick(newItemView: View, position: Int) {
        onClick(newItemView, position, false)
    }

    private fun resetPackageTabColor() {
        resetDrawableColor(mBinding.tvPackage, R.color.color_808080)
    }

    open fun resetDrawableColor(textView: TextView, @ColorRes id: Int) {
        textView.setTextColor(ContextCompat.getColor(context, id))
    }

    /**
     * Clears the prop download flag and hides the reminder on the given view.
     */
    private fun resetPropState(mControl: GiftTabViewPager) {
        PropManager.downloading = false
        mControl.propVisibility(false)
    }

    /**
     * Greys every custom tab title and marks its view unselected and enabled. The post-increment
     * makes i - 1 run from 0 to tabTotal - 1.
     */
    private fun resetTabColors() {
        val tabTotal = mBinding.tabLayout.tabCount
        var i = 0
        if (tabTotal > 0) {
            while (i++ < tabTotal) {
                val tab = mBinding.tabLayout.getTabAt(i - 1)
                if (tab?.customView != null) {
                    val viewGroup = tab.customView as ViewGroup
                    val titleTv = viewGroup.getChildAt(1)
                    (titleTv as TextView).setTextColor(Color.parseColor("#808080"))
                    viewGroup.isSelected = false
                    viewGroup.isEnabled = true
                }
            }
        }
    }

    /**
     * Must be called once, before any click. It needs a non-null giftMap, at least as many tabs as
     * giftMap entries, and a first tab. It flags the first gift of tab 1 (recipient count 0 or 2
     * with grade reached) or else of tab 0 for auto-select, builds one inner pager per entry, then
     * sets up the tabs.
     */
    fun init(giftMap: LinkedHashMap<HomeTab, List<Gift>>?, tabList: List<HomeTab>) {
        this.giftMap = giftMap
        this.tabList = tabList
        updateRadioButtons(mBinding.radioGroupMain, giftMap?.get(tabList[0]), 0)
        val size = giftMap!!.size
        if (size > 0) {
            for (i in 0 until size) {
                val gifts = giftMap[tabList[i]]
                // Read on every pass; setupTabs later uses the stored value to pick the matching
                // starting tab.
                hasAutoSelect = GiftManager.getInstance().isGradeReached
                val num: Int = GiftRecipientManager.getInstance().userCount
                if ((num == 0 || num == 2) && hasAutoSelect) {
                    if (i == 1) {
                        val g = gifts?.get(0)
                        g?.setAutoSelect(true)
                    }
                } else {
                    if (i == 0) {
                        val g = gifts?.get(0)
                        g?.setAutoSelect(true)
                    }
                }
                // Appending keeps pagers in the same order as tabList.
                addGiftPage(gifts, false)
            }
        }
        setupTabs()
    }

    val packViewPager: PackageViewpager
        get() = mBinding.rootViewPager2

    /**
     * The single-select gift only; package selections are reported by gift instead.
     */
    val currentGift: Gift?
        get() = selectedGift

    /**
     * Selects a gift from code. It finds the first tab in tabList whose id is in gift.tabIds and
     * which holds the giftId, then moves both pagers there and clicks the item with isOnlyOnce, so
     * the quantity is the first one. Any exception, such as the item view not yet laid out, is
     * printed and swallowed, and it returns after the first match either way.
     */
    fun updateGift(gift: Gift) {
        if (tabList != null) {
            val tabList = tabList
            for (tab in tabList!!) {
                if (gift.tabIds.contains(tab.tabid)) {
                    val tabIndex = this.tabList!!.indexOf(tab)
                    currentTabIndex = tabIndex
                    val gifts = giftMap!![tab]
                    if (gifts != null) {
                        for (item in gifts) {
                            if (gift.giftId == item.giftId) {
                                try {
                                    val giftIndex = gifts.indexOf(item)
                                    postDelayed({ }, 100)
                                    mBinding.viewPager.currentItem = tabIndex
                                    // giftIndex 10 gives page 1 and child 2.
                                    selectedPageIndex = giftIndex / pageSize
                                    val childIndex = giftIndex % pageSize
                                    val viewPager = pagers[tabIndex] as ViewPager
                                    viewPager.currentItem = selectedPageIndex
                                    val adapter = viewPager.adapter as GiftViewPagerAdapter?
                                    val rv = adapter!!.getViews()[selectedPageIndex] as RecyclerView
                                    val itemView = rv.layoutManager!!.findViewByPosition(childIndex)!!
                                    // currentTabIndex and selectedPageIndex were set just above,
                                    // so onClick computes giftIndex back from childIndex.
                                    onClick(itemView, childIndex, true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards prop count changes to the package pager.
     */
    fun updatePropNum(task: UpdateProp) {
        mBinding.rootViewPager2.updatePropNum(task)
    }

    @SuppressLint("SetTextI18n")
    fun onClick(newItemView: View, position: Int, isOnlyOnce: Boolean) {
        val gifts: List<Gift> = giftMap!![tabList!![currentTabIndex]]!!
        val dataIndex: Int = selectedPageIndex * pageSize + position
        if (dataIndex >= gifts.size) return
        val selectGift = gifts[dataIndex]
        if (!isMultiSelectGift) {
            chooseGift(newItemView, selectGift, isOnlyOnce)
        } else {
            // Once five distinct gifts are held, new ones are refused; re-clicking a held gift is
            // still allowed.
            if (multiSelectMap.size == 5 && multiSelectMap[selectGift.giftId] == null) {
                ToastUtils.showToast("最多选择5个礼物")
                return
            }
            // Gift ids 1500 and 30, and any gift GiftManager reports as special, are refused in
            // multi-select with a toast.
            if (selectGift.giftId == 1500 || selectGift.giftId == 30 || GiftManager.getInstance()
                    .isSpecialGift(
                        selectGift.giftId
                    )
            ) {
                ToastUtils.showToast("该礼物不支持多选")
                return
            }
            // The direct click is handled first, so the mirror call below reads the click count
            // just updated.
            handleMultiGift(newItemView, selectGift, isOnlyOnce, true)

            val v = findGiftView(selectGift, false)
            if (v != null) {
                handleMultiGift(v, selectGift, isOnlyOnce, false)
            }
        }
    }

    /**
     * Marks one item view for a multi-selected gift. count starts from multiSelectMap's clickCount
     * for both kinds of call, so a mirrored view copies the direct view's quantity. Only isAdd
     * increments it: the first click goes 0 to 1 and picks the first GIFT_NUM value. Direct
     * selections are recorded in multiSelectMap, mirrors in otherMultiSelectMap.
     */
    fun handleMultiGift(
        newItemView: View,
        selectGift: Gift,
        isOnlyOnce: Boolean,
        isAdd: Boolean
    ) {
        var count: Int = multiSelectMap[selectGift.giftId]?.clickCount ?: 0
        val numView = newItemView.findViewById<TextView>(R.id.tv_giftNum)
        val selectView = newItemView.findViewById<ImageView>(R.id.iv_select)
        selectView.visibility = View.VISIBLE
        val animation: Animation = AnimationUtils.loadAnimation(
            context,
            R.anim.scale_big
        )
        selectView.startAnimation(animation)

        val img = newItemView.findViewById<PhotoView>(R.id.grid_item_img)
        if (CommonUtils.isNotEmpty(selectGift.webpIcon)) {
            img.setImage(selectGift.webpIcon)
        }
        val lp = img.layoutParams
        lp.width = DeviceUtils.dp2px(70f)
        lp.height = DeviceUtils.dp2px(70f)
        img.layoutParams = lp
        if (isAdd) count++

        val giftName = newItemView.findViewById<View>(R.id.tv_gift_name)
        giftName.visibility =
            if (selectedGift?.giftType == 5) View.INVISIBLE else View.VISIBLE

        val numStr: String = AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_NUM)
        val numArr = numStr.split(",").toTypedArray()
        // Wraps to the first quantity after the last one, the same as numIndex in chooseGift.
        if (count > numArr.size) count = 1
        if (isOnlyOnce) count = 1
        // The same rule as chooseGift: giftType of 2 or more always means 1.
        val num: Int = if (selectGift.giftType >= 2) 1 else numArr[count - 1].toInt()
        numView.visibility = View.VISIBLE
        "X$num".also { numView.text = it }
        selectGift.count = num
        mBinding.tvLabel.visibility = VISIBLE
        mBinding.tvLabel.text = selectGift.content

        // A new direct selection notifies the listener once; later clicks only update the stored
        // count.
        if (isAdd) {
            if (multiSelectMap[selectGift.giftId] == null) {
                val multiSelectData = GiftMultiSelectData(newItemView, count, selectGift)
                multiSelectMap[selectGift.giftId] = multiSelectData
                giftMultiSelectGiftListener?.selectGift(selectGift)
            } else {
                multiSelectMap[selectGift.giftId]?.clickCount = count
            }
        } else {
            if (otherMultiSelectMap[selectGift.giftId] == null) {
                otherMultiSelectMap[selectGift.giftId] =
                    GiftMultiSelectData(newItemView, count, selectGift)
            } else {
                otherMultiSelectMap[selectGift.giftId]?.clickCount = count
            }
            // Mirrored views notify the listener on every call.
            giftMultiSelectGiftListener?.selectGift(selectGift)
        }
    }

    /**
     * Returns the package pager's gift while that pager is visible, otherwise the single-select
     * gift.
     */
    val gift: Gift?
        get() = if (mBinding.rootViewPager2.visibility == VISIBLE) {
            mBinding.rootViewPager2.packageGift
        } else selectedGift

    /**
     * Reverts every recorded view, iterating over copies of both maps, then empties them.
     */
    fun cleaAllSelectedGiftView() {
        multiSelectMap.toMutableMap().forEach {
            clearSelectedGiftView(it.key)
        }
        multiSelectMap.clear()

        otherMultiSelectMap.toMutableMap().forEach {
            clearOtherSelectedGiftView(it.key)
        }
        otherMultiSelectMap.clear()
    }

    /**
     * Reverts the mirrored view for giftId to the unselected look at 55dp with its hotIcon; it
     * does nothing when no entry exists.
     */
    fun clearOtherSelectedGiftView(giftId: Int?) {
        if (otherMultiSelectMap[giftId] == null) return
        val selectGiftView = otherMultiSelectMap[giftId]?.selectGiftView
        (selectGiftView?.findViewById<View>(R.id.tv_giftNum) as View).visibility = View.INVISIBLE
        (selectGiftView?.findViewById<View>(R.id.iv_select) as View).visibility = View.INVISIBLE
        selectGiftView?.findViewById<PhotoView>(R.id.grid_item_img)?.let {
            val lp = it.layoutParams
            lp?.width = DeviceUtils.dp2px(55f)
            lp?.height = DeviceUtils.dp2px(55f)
            it.layoutParams = lp
            it.setImage(otherMultiSelectMap[giftId]?.selectGift?.hotIcon)
        }
        (selectGiftView?.findViewById<View>(R.id.tv_gift_name) as View).visibility = View.GONE
    }

    /**
     * Reverts the directly selected view for giftId in the same way, using multiSelectMap's entry.
     */
    fun clearSelectedGiftView(giftId: Int?) {
        val selectGiftView = multiSelectMap[giftId]?.selectGiftView
        (selectGiftView?.findViewById<View>(R.id.tv_giftNum) as View).visibility = View.INVISIBLE
        (selectGiftView?.findViewById<View>(R.id.iv_select) as View).visibility = View.INVISIBLE
        selectGiftView?.findViewById<PhotoView>(R.id.grid_item_img)?.let {
            val lp = it.layoutParams
            lp?.width = DeviceUtils.dp2px(55f)
            lp?.height = DeviceUtils.dp2px(55f)
            it.layoutParams = lp
            it.setImage(multiSelectMap[giftId]?.selectGift?.hotIcon)
        }
        (selectGiftView?.findViewById<View>(R.id.tv_gift_name) as View).visibility = View.GONE
    }

    /**
     * Drops both entries without touching the views. Call the clear*SelectedGiftView methods
     * first, because they read these maps.
     */
    fun clearSelectGiftMap(giftId: Int) {
        multiSelectMap.remove(giftId)
        otherMultiSelectMap.remove(giftId)
    }

    /**
     * Sets only the flag; unlike the toggle button, it neither marks ivMultiSelect nor clears the
     * highlight or calls the listener.
     */
    fun openMultiSelect() {
        this.isMultiSelectGift = true
    }

    /**
     * When open is true, the multi-select button and viewLine are shown and the package line is
     * hidden; false does the reverse.
     */
    fun changeRoomTypePackage(open: Boolean) {
        mBinding.viewPackageLine.setVisible(!open)
        mBinding.viewLine.setVisible(open)
        mBinding.ivMultiSelect.setVisible(open)
    }

    val packageIsVisible: Boolean
        get() = mBinding.rootViewPager2.visibility == VISIBLE

    /**
     * Replaces tab 0's inner pager pages with giftList, using the same ceil paging as addGiftPage.
     * The page listener widens the new page's indicator, shrinks the one at the old
     * selectedPageIndex, then updates the index.
     */
    fun setCommonGiftAdapter(giftList: List<Gift>) {
        val viewPager = pagers[0] as ViewPager

        val viewList = ArrayList<ViewGroup>()
        var pageNum = giftList.size / pageSize
        val di = giftList.size % pageSize
        if (di != 0) {
            pageNum++
        }
        if (pageNum > 0) {
            var i = 0
            while (i++ < pageNum) {
                val rv = createGiftRecyclerView(i - 1, giftList)
                viewList.add(rv)
            }
        }

        viewPager.adapter = GiftViewPagerAdapter(viewList, null)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val radioButton = mBinding.radioGroupMain.getChildAt(position)
                (radioButton as AppCompatRadioButton).let {
                    val params = it.layoutParams as LinearLayout.LayoutParams
                    params.width = DeviceUtils.dp2px(10f)
                    params.leftMargin = 10
                    it.layoutParams = params
                }
                val selectedButton = mBinding.radioGroupMain.getChildAt(selectedPageIndex)
                (selectedButton as AppCompatRadioButton).let {
                    val params = it.layoutParams as LinearLayout.LayoutParams
                    params.width = DeviceUtils.dp2px(5f)
                    params.leftMargin = 10
                    it.layoutParams = params
                }
                (radioButton as AppCompatRadioButton).isChecked = true
                selectedPageIndex = position
            }
        })
    }

    /**
     * Acts on tab 0 only, showing or hiding its intercept icon.
     */
    fun showInterceptIcon(isShow: Boolean) {
        val tab = mBinding.tabLayout.getTabAt(0)
        if (tab != null) {
            if (isShow) {
                tab.customView?.also {
                    it.findViewById<ImageView>(R.id.iv_tab_icon)?.visibility = VISIBLE
                }
                tab.customView?.also {
                    it.findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(R.drawable.ic_tab_intercept)
                }
            } else {
                tab.customView?.also {
                    it.findViewById<ImageView>(R.id.iv_tab_icon)?.visibility = GONE
                }
            }
        }
    }

    /**
     * Colors tab 1's title as selected without selecting the tab.
     */
    fun selectTvGift() {
        val tab = mBinding.tabLayout.getTabAt(1)
        tab?.let {
            val view = (it.customView as ViewGroup).getChildAt(1)
            ((view) as TextView).setTextColor(Color.parseColor("#efa109"))
        }
    }

    fun notifyPackage() {
        mBinding.rootViewPager2.notifyPackage()
    }

    fun cancelMultiSelect() {
        this.isMultiSelectGift = false
    }

    /**
     * True while the package pager was opened by its button. Reselecting a tab reads it and clears
     * it.
     */
    private var isPackageTabActive = false

    /**
     * Hiding the reminder also clears the panel's selection through the listener.
     */
    fun propVisibility(visibility: Boolean) {
        mBinding.ivPropRemind.visibility = if (visibility) VISIBLE else GONE
        if (!visibility) {
            giftPanelClickListener?.clearSelection()
        }
    }

    /**
     * After 800 ms, clears the download flag and hides the reminder, which also clears the panel
     * selection.
     */
    fun showPropRemind() {
        mBinding.ivPropRemind.postDelayed(
            { resetPropState(this) }, 800
        )
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the layout attached to this view. It must run before the two calls below,
        // because both use mBinding.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.gift_tab_viewpager,
            this,
            true
        )
        // Starts the package button in its grey, unselected color.
        resetPackageTabColor()
        bindListeners()
    }
}
