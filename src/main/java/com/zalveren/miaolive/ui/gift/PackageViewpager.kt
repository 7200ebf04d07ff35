/*
 * Shows the user's package gifts as a paged grid of eight items per page with a dot indicator, and
 * tracks the selected gift and how many of it to send. notifyPackage fetches the list from
 * LiveApi, drops entries whose num is 0, stores the rest in propGiftList and rebuilds the pages
 * through setupViewPager and createPage. Each page gets its own GiftPackageGridViewAdapter, and
 * these adapters are kept in pageAdapters. Tapping an item selects the gift, notifies the
 * PackageListener and cycles the send count through the comma-separated GIFT_NUM switch values,
 * capped at the owned amount. updatePropItem and updatePropNum change counts in place and push the
 * list to the existing adapters. currentPage, selectedView, packageGift and sendCountIndex are
 * shared by the click handler, the page listener and updateSelectedItem.
 */
package com.zalveren.miaolive.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tg.base.view.PhotoView
import com.hudong.qianmeng.R
import com.zalveren.miaolive.databinding.PackageViewpagerBinding
import com.zalveren.miaolive.manager.AppConfigManager
import com.zalveren.miaolive.manager.PropManager
import com.zalveren.miaolive.model.Gift
import com.zalveren.miaolive.model.GiftList
import com.zalveren.miaolive.model.SwitchId
import com.zalveren.miaolive.model.prop.PropGift
import com.zalveren.miaolive.model.prop.UpdateProp
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.util.CommonUtils
import com.zalveren.miaolive.util.DeviceUtils
import io.reactivex.rxjava3.disposables.Disposable

class PackageViewpager @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {
    companion object {
        const val CARD_ID = 99
        const val PLUS_COUPONS = 4003
        const val UPLEVEL_BOX = 4005
    }

    /**
     * Number of items per page. With the four-column grid from createPage this gives two rows, and
     * every list index is computed as page * 8 + position.
     */
    val ONE_PAGER_MAX_COUNT: Int = 8
    /**
     * The gift currently selected in the grid. It is compared by reference to detect a tap on a
     * different gift, and its num caps the send count.
     */
    var packageGift: Gift? = null
        private set
    private var packageListener: PackageListener? = null

    /**
     * Holds one adapter per page; setupViewPager clears and refills it. updatePropNum and
     * updatePropItem only push new data into these adapters and do not rebuild the pages.
     */
    private val pageAdapters = ArrayList<GiftPackageGridViewAdapter>()
    private val propGiftList = ArrayList<Gift>()
    private var disposable: Disposable? = null
    private var lastRefreshTime: Long = 0
    /**
     * The index of the visible page. The click handler uses it to turn a grid position into an
     * index into propGiftList, so it must track the ViewPager.
     */
    private var currentPage = 0
    private var selectedView: View? = null
    /**
     * The 1-based position in the GIFT_NUM value list for the selected gift. A value of 0 means
     * the next tap starts again at the first value, and updateSelectedItem then makes no change.
     */
    private var sendCountIndex = 0
    var mBinding: PackageViewpagerBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.package_viewpager, this,
            true
        )
        notifyPackage()
    }

    protected fun propVisibility(visibility: Boolean) {

    }

    /**
     * 更新dots状态
     *
     * @param tabGroup group
     * @param gifts    data
     * @param current  cur
     */
    private fun updatePageIndicator(tabGroup: RadioGroup, gifts: List<Gift>?, current: Int) {
        if (gifts == null || gifts.isEmpty()) {// 没有数据时不处理
            return
        }
        // 一共的页数等于 总数/每页数量,并取整
        val pager = gifts.size / ONE_PAGER_MAX_COUNT + if (gifts.size % ONE_PAGER_MAX_COUNT == 0) 0 else 1
        // The page count comes from ceiling division: 17 gifts give 17 / 8 = 2, plus one for the
        // remainder, so 3 dots, while 16 gifts give exactly 2. Null or empty input returns early
        // and leaves the existing dots as they are.
        val childCount = tabGroup.childCount
        if (childCount > pager) {
            //如果大于总页数，就把多余的View移除
            for (i in pager until childCount) {
                // Each removal at index pager deletes one trailing dot, because the later children
                // shift down after every removal.
                tabGroup.removeViewAt(pager)
            }
        } else if (childCount < pager) {
            //小圆点不够就创建
            var index = childCount
            // A do-while loop is fine here because this branch runs only when at least one dot is
            // missing.
            do {
                val radioButton = AppCompatRadioButton(context)
                val params = LinearLayout.LayoutParams(DeviceUtils.dp2px(10F), LayoutParams.WRAP_CONTENT)
                params.leftMargin = 10
                radioButton.layoutParams = params
                radioButton.setButtonDrawable(R.drawable.selector_gift_radiobutton)
                tabGroup.addView(radioButton, index)
                index++
            } while (index < pager)
        }

        //设置小圆点的状态，如果这一页吗是当前页，就把小原点选中
        var i = 0
        val childCts = tabGroup.childCount
        if (childCts > 0) {
            do {
                val button = tabGroup.getChildAt(i) as RadioButton
                val params = button.layoutParams as LinearLayout.LayoutParams
                // The current page's dot is 10dp wide and every other dot is 5dp, so the selection
                // shows as a longer dot as well as by its checked state.
                if (current == i) {
                    params.width = DeviceUtils.dp2px(10F)
                } else {
                    params.width = DeviceUtils.dp2px(5F)
                }
                params.leftMargin = 10
                button.layoutParams = params
                i++
            } while (i != childCts)
        }
        (tabGroup.getChildAt(current) as RadioButton).isChecked = true
    }

    /**
     * Rebuilds every page from propGiftList and resets the indicator and currentPage to the first
     * page, dropping all earlier page adapters. It is called after each successful load and after
     * the handled error.
     */
    private fun setupViewPager() {
        currentPage = 0
        var tabGroup = mBinding.packageRg
        updatePageIndicator(tabGroup, propGiftList, 0)
        pageAdapters.clear()
        var viewPager = findViewById<ViewPager>(R.id.package_viewpager)
        // 每一页的数据 引用List
        val packageViews = java.util.ArrayList<ViewGroup>()
        val pageCount =
            propGiftList.size / ONE_PAGER_MAX_COUNT + if (propGiftList.size % ONE_PAGER_MAX_COUNT == 0) 0 else 1
        if (pageCount > 0) {
            var j = 0
            do {
                val packageView = createPage(j, propGiftList)
                packageViews.add(packageView)
                j++
            } while (j != pageCount)
        }

        viewPager.adapter = GiftViewPagerAdapter(packageViews, null)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Widens the dot of the new page and shrinks the dot of the old currentPage. It then
            // updates currentPage, which the item click handler uses to compute indexes.
            override fun onPageSelected(position: Int) {
                val button = mBinding.packageRg.getChildAt(position) as RadioButton
                val selectParams = button.layoutParams as LinearLayout.LayoutParams
                selectParams.width = DeviceUtils.dp2px(10F)
                selectParams.leftMargin = 10
                button.layoutParams = selectParams

                val currentButton = mBinding.packageRg.getChildAt(currentPage) as RadioButton
                val currentParams = currentButton.layoutParams as LinearLayout.LayoutParams
                currentParams.width = DeviceUtils.dp2px(5F)
                currentParams.leftMargin = 10
                currentButton.layoutParams = currentParams
                button.isChecked = true
                currentPage = position
            }
        })
    }

    /**
     * Builds one page as a four-column grid. The page's adapter receives the whole gift list plus
     * the page index i, and the tap handler that selects gifts and cycles their send count is
     * attached here.
     */
    @SuppressLint("SetTextI18n")
    private fun createPage(i: Int, gifts: List<Gift>): RecyclerView {
        val rvPackageGift = RecyclerView(context)
        rvPackageGift.layoutManager = GridLayoutManager(context, 4)
        rvPackageGift.isVerticalScrollBarEnabled = false
        val packageAdapter = GiftPackageGridViewAdapter(context, gifts, i)
        rvPackageGift.adapter = packageAdapter
        pageAdapters.add(packageAdapter)
        packageAdapter.setOnItemClickListener { newItemView, position ->
            //防止pos不会越界
            //newItemView ==> 选中的view
            if (!CommonUtils.isNotEmptyList(propGiftList)) {
                return@setOnItemClickListener
            }
            //重置下最近选中view狀態
            if (selectedView != null && selectedView !== newItemView) {
                // Tapping a different cell resets the old one. Its badge and check mark are
                // hidden, the count cycle restarts, and its image shrinks back to 55dp and shows
                // packageGift's hotIcon, which at this point still belongs to the previously
                // selected gift.
                selectedView!!.findViewById<View>(R.id.tv_giftNum).visibility = INVISIBLE
                selectedView!!.findViewById<View>(R.id.iv_select).visibility = INVISIBLE
                sendCountIndex = 0

                if (selectedView != null) {
                    val giftImage = selectedView?.findViewById<PhotoView>(R.id.grid_item_img)
                    val giftImageParams = giftImage?.layoutParams
                    giftImageParams?.width = DeviceUtils.dp2px(55F)
                    giftImageParams?.height = DeviceUtils.dp2px(55F)
                    giftImage?.layoutParams = giftImageParams
                    giftImage?.setImage(packageGift?.hotIcon)
                    selectedView?.findViewById<View>(R.id.grid_item_price)?.visibility = GONE
                }
            }

            val giftNumV = newItemView.findViewById<TextView>(R.id.tv_giftNum)
            val selectVew = newItemView.findViewById<ImageView>(R.id.iv_select)
            val pricePart = newItemView.findViewById<TextView>(R.id.grid_item_price)
            selectVew.visibility = VISIBLE
            val scale = AnimationUtils.loadAnimation(context, R.anim.scale_big)
            selectVew.startAnimation(scale)
            // Grid positions count from the start of each page, so the page offset is added:
            // position 3 on page 1 gives 1 * 8 + 3 = 11. An index past the end of the list stops
            // here, after the check mark is already shown.
            val selectPosition = currentPage * ONE_PAGER_MAX_COUNT + position
            if (selectPosition >= propGiftList.size) {
                return@setOnItemClickListener
            }
            //记录选中礼物信息
            val gift = propGiftList[selectPosition]

            // Tapping the gift that is already selected skips this block and only advances the
            // count below. A different gift swaps the isSelect flags, gets the 70dp webp image and
            // is reported to the listener.
            if (packageGift !== gift) {
                gift.isSelect = true
                if (packageGift != null) {
                    packageGift!!.isSelect = false
                }
                packageGift = gift
                pricePart.visibility = VISIBLE
                val giftImage = newItemView.findViewById<PhotoView>(R.id.grid_item_img)
                if (CommonUtils.isNotEmpty(packageGift?.webpIcon)) {
                    giftImage.setImage(packageGift?.webpIcon)
                }
                val giftImageParams = giftImage.layoutParams
                giftImageParams.width = DeviceUtils.dp2px(70F)
                giftImageParams.height = DeviceUtils.dp2px(70F)
                giftImage.layoutParams = giftImageParams

                packageListener?.onGiftSelected(gift)
            }
            selectedView = newItemView
            // CARD_ID gifts stop here, so they never show a count badge and never have count set.
            if (propGiftList[currentPage * ONE_PAGER_MAX_COUNT + position].giftId == CARD_ID) {
                return@setOnItemClickListener
            }

            // GIFT_NUM is read as comma-separated integers, and each tap advances sendCountIndex,
            // wrapping back to 1 after the last value. With the values 1,10,66 and num 20, taps
            // give 1, then 10, then 66 capped to 20. The cap resets the index to 0, so the next
            // tap gives 1 again.
            val data =
                AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_NUM)
            val giftCountArray =
                data.split(",").toTypedArray()
            sendCountIndex++
            if (sendCountIndex > giftCountArray.size) {
                sendCountIndex = 1
            }
            var sendGiftCount = giftCountArray[sendCountIndex - 1].toInt()
            if (packageGift != null) {
                if (sendGiftCount >= packageGift!!.num) {
                    sendGiftCount = packageGift!!.num
                    sendCountIndex = 0
                }
            }

            var giftTypeName = gift.content
            if (gift.dayNum > 0) {
                giftTypeName += context.getString(R.string.effective_day, gift.dayNum)
            }
            mBinding.textView.text = giftTypeName
            // UPLEVEL_BOX gifts hide the price and return before the badge and gift.count are set.
            // onBoxSelected fires only when the cycled count is above 1.
            if (gift.giftId == UPLEVEL_BOX) {
                pricePart.visibility = GONE
                if (sendGiftCount > 1) {
                    packageListener?.onBoxSelected()
                }
                return@setOnItemClickListener
            }
            giftNumV.visibility = VISIBLE
            giftNumV.text = "X$sendGiftCount"
            gift.count = sendGiftCount
            mBinding.textView.visibility = VISIBLE
        }
        return rvPackageGift!!
    }


    /**
     * Cancels any earlier request so that only the latest response replaces propGiftList. On
     * success, it keeps entries with a nonzero num, marks them as package gifts and rebuilds the
     * pages.
     */
    fun notifyPackage() {
        CommonUtils.disposeAll(disposable)
        disposable = LiveApi.getPackageGiftList().map { giftList: GiftList ->
            // 过滤数量为0的礼物
            val filterGift: MutableList<Gift> = mutableListOf()
            var i = 0
            // The loop visits indexes 0 to length inclusive; an empty response gives length -1 and
            // skips the loop.
            val length = giftList.giftList.size - 1
            if (length >= 0) {
                do {
                    val nextIndex = i + 1
                    if (giftList.giftList[i].num != 0) {
                        val gift = giftList.giftList[i]

                        if (gift.giftId == UPLEVEL_BOX) {
                            //升级卡特殊处理
                            gift.hotIcon = gift.icon
                            gift.webpIcon = gift.icon
                        }
                        gift.packageGift = true
                        filterGift.add(gift)
                    }
                    // autoSelect is set on the first entry of the raw response, whether or not
                    // that entry passed the num filter above.
                    if (i == 0) {
                        // 第一个礼物不是卡片时默认选中
                        if (giftList.giftList[0].giftId != CARD_ID) {
                            giftList.giftList[0].autoSelect = true
                        }
                    }
                    i = nextIndex
                } while (nextIndex <= length)
            }
            filterGift
        }
            .subscribe(
                {
                    // The list is replaced before setupViewPager runs, because the pages are built
                    // from propGiftList.
                    propGiftList.clear()
                    propGiftList.addAll(it)
                    refreshGiftsIfStale()
                    setupViewPager()
                },
                { t: Throwable ->
                    if ("106" == t.localizedMessage) {
                        //无背包
                        propGiftList.clear()
                        // This branch also clears PropManager's gift list before building an empty
                        // pager. Any other error leaves propGiftList and the pages as they were.
                        PropManager.getInstance(context).gifts.clear()
                        setupViewPager()
                    }
                })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops the pending request from delivering a result into this view after it
        // leaves the window.
        CommonUtils.disposeAll(disposable)
    }

    fun setPackagePagerListener(packageListener: PackageListener) {
        this.packageListener = packageListener
    }

    /**
     * Adds propModel.number to the first gift with the same id, then only pushes the list to the
     * adapters. An id not found in the list triggers a full reload through notifyPackage instead.
     */
    fun updatePropItem(propModel: PropGift.PropModel) {
        var notify = true
        for (gift in propGiftList) {
            if (gift.giftId == propModel.id) {
                gift.num += propModel.number
                notify = false
                break
            }
        }
        if (notify) {
            notifyPackage()
        } else {
            resetItemSelection()
        }
    }

    fun updatePropNum(updateProp: UpdateProp?) {
        // A null or empty update keeps only the first CARD_ID gift with num above 0 and drops
        // everything else.
        if (updateProp == null || updateProp.propItemModels == null || updateProp.propItemModels.size == 0) {
            var backPackCard: Gift? = null
            //无次数变化，只保留数量大于0的99道具
            var i = 0
            val length = propGiftList.size - 1
            if (length >= 0) {
                do {
                    val nextIndex = i + 1
                    if (propGiftList[i].giftId == CARD_ID && propGiftList[i].num > 0) {
                        backPackCard = propGiftList[i]
                        break
                    }
                    i = nextIndex
                } while (nextIndex <= length)
            }

            mBinding.textView.visibility = GONE
            propGiftList.clear()
            if (backPackCard != null) {
                propGiftList.add(backPackCard)
            }
            resetItemSelection()
            return
        }

        //道具数量变化，更新数量，移除数量为0的道具
        val result: MutableList<Gift> = mutableListOf()
        // Otherwise, CARD_ID gifts with num above 0 are kept unchanged. Every other gift takes its
        // num from the update item with the same id and stays only if that num is nonzero. Gifts
        // with no matching update item are dropped.
        var i = 0
        val length = propGiftList.size - 1
        if (length >= 0) {
            do {
                val nextGiftIndex = i + 1
                val gift = propGiftList[i]
                if (gift.giftId == CARD_ID && gift.num > 0) {
                    // 如果是背包卡
                    result.add(gift)
                } else {
                    // i is reused as the inner index; the outer position is kept in nextGiftIndex.
                    i = 0
                    val lastPropIndex = updateProp.propItemModels.size - 1
                    if (lastPropIndex >= 0) {
                        do {
                            val nextIndex = i + 1
                            if (gift.giftId == updateProp.propItemModels[i].id
                                && gift.giftId != CARD_ID
                            ) {
                                gift.num = updateProp.propItemModels[i].num
                                if (gift.num != 0) {
                                    result.add(gift)
                                }
                                break
                            }
                            i = nextIndex
                        } while (nextIndex <= lastPropIndex)
                    }
                }
                if (nextGiftIndex > length) {
                    break
                }
                i = nextGiftIndex
            } while (true)
        }

        // This size is compared after the swap to detect removals. For example, going from 5 gifts
        // to 4 with a non-card first gift marks the new first gift as selected and restarts the
        // count cycle.
        val lastSize = propGiftList.size

        // 更新adapter
        this.propGiftList.clear()
        this.propGiftList.addAll(result)

        //数量有变化时，默认选中删除后的第一个
        if (CommonUtils.isNotEmptyList(propGiftList) && lastSize != this.propGiftList.size && propGiftList[0].giftId != CARD_ID) {
            this.propGiftList[0].autoSelect = true
            this.propGiftList[0].isSelect = true
            sendCountIndex = 0
        }
        // The pages are not rebuilt here, so the page count and dots stay the same and only the
        // existing adapters receive the new list.
        refreshAdapters()
    }


    /**
     * Pushes propGiftList to every page adapter and clears the description label; packageGift and
     * sendCountIndex are left unchanged.
     */
    private fun resetItemSelection() {
        mBinding.textView.text = ""
        mBinding.textView.visibility = GONE
        for (c in pageAdapters) {
            c.updateGifts(propGiftList)
        }
    }

    private fun refreshGiftsIfStale() {
        // 30 * 60 * 1000 ms is 30 minutes. PropManager is refreshed at most once in that window,
        // and the check runs only when notifyPackage succeeds.
        if (System.currentTimeMillis() - lastRefreshTime > 30 * 60 * 1000) {
            PropManager.getInstance(context).refreshGifts()
            lastRefreshTime = System.currentTimeMillis()
        }
    }


    /**
     * Pushes the list to each page adapter and registers updateSelectedItem as its select
     * callback, so any view the adapter reports gets the current count reapplied.
     */
    private fun refreshAdapters() {
        for (c in pageAdapters) {
            c.updateGifts(propGiftList)
            c.setSelectListener {
                updateSelectedItem(it)
            }
        }
        if (propGiftList.size == 0) {
            mBinding.textView.text = ""
            mBinding.textView.visibility = GONE
        }
    }

    /**
     * Reapplies the current send count to the reported cell. It recomputes the count from
     * sendCountIndex without advancing it and caps it at packageGift.num, as the tap handler does.
     * It returns without any change if there is no view, no selected gift, or sendCountIndex is 0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectedItem(curView: View?) {
        if (curView == null || packageGift == null) {
            return
        }
        //重新记录选中的view
        selectedView = curView

        val data =
            AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_NUM)
        val giftCountArray =
            data.split(",").toTypedArray()

        //count 为0时，说明是手动选中，忽略
        if (sendCountIndex == 0) {
            return
        }
        // For example, index 2 with the values 1,10,66 gives 10; if packageGift.num is 5, the
        // badge shows X5 and the index resets to 0.
        var sendGiftCount = giftCountArray[sendCountIndex - 1].toInt()
        if (sendGiftCount >= packageGift!!.num) {
            sendGiftCount = packageGift!!.num
            sendCountIndex = 0
        }
        val giftNumV = curView.findViewById<TextView>(R.id.tv_giftNum)
        giftNumV.visibility = VISIBLE
        giftNumV.text = "X$sendGiftCount"
        val selectVew =
            curView.findViewById<ImageView>(R.id.iv_select)
        selectVew.visibility = VISIBLE

        packageGift!!.count = sendGiftCount
    }
    
    /**
     * Callbacks to the host. onGiftSelected fires when a different gift is tapped, and
     * onBoxSelected fires when an UPLEVEL_BOX gift is tapped with a cycled count above 1.
     */
    interface PackageListener {
        fun onGiftSelected(gift: Gift)
        fun onBoxSelected()
    }
}
