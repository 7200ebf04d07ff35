/*
 * Builds and runs the sliding gift picker for a live room. initViewsForSend must run once the
 * panel's layout is inflated, because it looks up the tab strip and indicator dots by id. It reads
 * tabs and gifts from the GiftManager cache, or fetches them from LiveApi when the cache is empty.
 * populate then makes one inner ViewPager per tab, whose pages are 4-column RecyclerView grids of
 * up to 8 gifts, and binds those pagers to an outer ViewPager and the TabLayout. tabIndex and
 * pageIndex are kept in step by both pagers' page listeners, so a grid click position can be
 * mapped back to a gift in giftMap. show and hide slide the panel by animating its bottom margin,
 * and the listener hears about selection, sending, recharge and hiding.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hudong.qianmeng.R;
import com.tg.base.model.HomeTab;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.databinding.ItemGiftBinding;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.gift.GiftGridViewAdapter;
import com.zalveren.miaolive.ui.gift.GiftViewPagerAdapter;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GiftPanel extends RelativeLayout implements View.OnClickListener, OnItemClickListener {

    /**
     * Each grid page holds this many gifts (two rows of the 4-column grid), and page counts and
     * click indexes are both derived from it.
     */
    public final static int ONE_PAGER_MAX_COUNT = 8; // 一页显示礼物个数
    /**
     * One inner ViewPager per tab, in tab order, so an outer pager position doubles as an index
     * into tabs.
     */
    private final List<ViewGroup> pages = new ArrayList<>(); // 维护礼物页的集合

    private Context context;
    private GiftActionListener listener;
    private List<HomeTab> tabs;
    /**
     * Gifts grouped per tab; lookups always go through tabs.get(i), so tabs needs at least as many
     * entries as this map.
     */
    private LinkedHashMap<HomeTab, List<Gift>> giftMap;
    private Gift selectedGift;  //当前选中礼物
    /**
     * Item view whose highlight must be undone when a different item is clicked.
     */
    private View lastSelectedView;  //上次选中的item

    private TabLayout tabLayout;
    /**
     * One dot per page of the current tab. The current dot is 10dp wide and the rest are 5dp.
     */
    private RadioGroup indicatorGroup; //下方圆点的RadioGroup组
    private Disposable subscription;
    /**
     * Position in the outer pager, which is the tab currently shown.
     */
    private int tabIndex = 0;
    /**
     * Page within the current tab's inner pager. It is shared by all inner pagers and is refreshed
     * when the tab changes.
     */
    private int pageIndex = 0;

    /**
     * Set to true when the show animation starts and to false as soon as hide is called.
     */
    private boolean showing;

    public interface GiftActionListener {
        void onRecharge();

        void onSendGift(Gift gift);

        void onPanelHidden(Gift gift);
    }

    public GiftPanel(Context context) {
        this(context, null);
    }

    public GiftPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 根据礼物集合生成多页
     *
     * @param giftList 要分成页的礼物集合
     */

    private void addPages(List<Gift> giftList) {
        // A null list adds no pager, whereas an empty list still adds an empty pager.
        if (giftList == null) return;

        ViewPager viewPager = new ViewPager(context);
        List<ViewGroup> currentTabPages = new ArrayList<>();

        // 分页
        int len = giftList.size() / ONE_PAGER_MAX_COUNT;
        // Ceiling division. 17 gifts give 2 full pages plus 1 partial, so 3 pages; 16 gifts give
        // exactly 2.
        int pageSize = giftList.size() % ONE_PAGER_MAX_COUNT != 0 ? len + 1 : len;
        for (int i = 0; i < pageSize; i++) {
            // Each grid receives the whole list together with its page number.
            ViewGroup pager = createGridPage(i, giftList);
            currentTabPages.add(pager);
        }

        GiftViewPagerAdapter viewPagerAdapter = new GiftViewPagerAdapter(currentTabPages, null);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page's dot is widened to 10dp and checked. leftMargin here is raw
                // pixels, not dp.
                RadioButton radioButton = (RadioButton) indicatorGroup.getChildAt(position);
                if (radioButton != null) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                    linearParams.width = DeviceUtils.dp2px(10);
                    linearParams.leftMargin = 10;
                    radioButton.setLayoutParams(linearParams);
                    radioButton.setChecked(true);
                }


                // pageIndex still holds the previous page at this point, so that dot is shrunk to
                // 5dp before pageIndex is overwritten.
                RadioButton checkRadioButton = (RadioButton) indicatorGroup.getChildAt(pageIndex);
                if (checkRadioButton != null) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) checkRadioButton.getLayoutParams();
                    linearParams.width = DeviceUtils.dp2px(5);
                    linearParams.leftMargin = 10;
                    checkRadioButton.setLayoutParams(linearParams);
                }

                pageIndex = position;
            }
        });


        pages.add(viewPager);
    }

    // 更新下方的indicator 个数
    private void updateIndicator(List<Gift> gifts, int currentPageItem) {
        // With no gifts the dots from the previous tab are left unchanged.
        if (gifts == null || gifts.size() == 0)
            return;

        int pageSize = gifts.size() / ONE_PAGER_MAX_COUNT;
        // Same ceiling as addPages, so the dot count matches the number of inner pages.
        int actualCount = gifts.size() % ONE_PAGER_MAX_COUNT != 0 ? pageSize + 1 : pageSize;

        int childCount = indicatorGroup.getChildCount();
        if (childCount > actualCount) {
            // 如果减少，则移除多余的RadioButton
            for (int i = actualCount; i < childCount; i++) {
                // Always removes at actualCount because each removal shifts the next surplus dot
                // into that slot. For example, 5 dots needing 3 removes index 3 twice.
                indicatorGroup.removeViewAt(actualCount);
            }
        } else if (childCount < actualCount) {
            for (int i = childCount; i < actualCount; i++) {
                // 如果增加，则补足到actualCount
                RadioButton button = new AppCompatRadioButton(context);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DeviceUtils.dp2px(10), ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = 10;
                button.setLayoutParams(linearParams);
                button.setButtonDrawable(R.drawable.selector_gift_radiobutton);
                indicatorGroup.addView(button, i);
            }
        }

        // 遍历所有RadioButton，改变指示器长度
        for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) indicatorGroup.getChildAt(i);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();

            if (currentPageItem == i)                             //选中状态长度
                linearParams.width = DeviceUtils.dp2px(10);
            else {                                                 //未选中状态长度
                linearParams.width = DeviceUtils.dp2px(5);
            }

            linearParams.leftMargin = 10;

            radioButton.setLayoutParams(linearParams);
        }

        if (indicatorGroup.getChildAt(currentPageItem) != null)
            ((RadioButton) indicatorGroup.getChildAt(currentPageItem)).setChecked(true);

    }

    /**
     * The outer pager holds the per-tab inner pagers in the same order as tabs.
     */
    private void setupTabs() {
        ViewPager viewPager = findViewById(R.id.gift_viewpager);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new GiftViewPagerAdapter(pages, tabs));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a tab change, pageIndex is read back from that tab's inner pager so clicks
                // and dots match the page it was left on.
                ViewPager pager = (ViewPager) pages.get(position);
                pageIndex = pager.getCurrentItem();
                updateIndicator(giftMap.get(tabs.get(position)), pageIndex);
                tabIndex = position;
            }
        });

        for (int i = 0; i < tabs.size(); i++) {
            // Tabs with an icon URL get an inflated custom view showing the image. getTabAt can
            // return null, so that case is skipped.
            String url = tabs.get(i).getTabIcon();
            if (!TextUtils.isEmpty(url)) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View tabView = LayoutInflater.from(context).inflate(R.layout.view_tab, null);
                    tab.setCustomView(tabView);
                    PhotoView pw = tabView.findViewById(R.id.arrow);
                    pw.setImage(url);
                }
            }
        }
    }

    /**
     * 填充礼物
     */

    private void populate() {

        // Dots start on the first tab's first page, matching the outer pager's initial position.
        updateIndicator(giftMap.get(tabs.get(0)), 0);

        for (int i = 0; i < giftMap.size(); i++) {
            List<Gift> list = giftMap.get(tabs.get(i));
            // Only the first gift of the first tab is flagged for automatic selection, and only
            // when that tab has gifts.
            if (i == 0 && CommonUtils.isNotEmptyList(list)) {
                list.get(0).setAutoSelect(true);
            }
            addPages(list);
        }


        // Must run after every tab's pager is in pages, because the outer adapter is built from
        // that list.
        setupTabs();


    }

    /**
     * 通过接口获取礼物列表
     */
    private void loadGifts(boolean newList) {

        subscription = LiveApi.getGiftCenter().subscribe(chatRoomFollow -> {
            List<Gift> list = chatRoomFollow.getGiftList();
            tabs = chatRoomFollow.getTabList();
            if (newList) {
                giftMap = GiftManager.groupGiftsByTab(tabs, list);
            } else {
                giftMap = GiftManager.groupGiftsByTabExcludingSpecial(tabs, list);
            }
            populate();
        });
    }

    /**
     * 创建一页礼物网格
     *
     * @param count 当前页码
     * @param gifts 礼物集合
     * @return 当前页的RecyclerView
     */
    private RecyclerView createGridPage(int count, List<Gift> gifts) {

        // A 4-column grid; with 8 gifts per page this shows two rows.
        RecyclerView recyclerView = new RecyclerView(context);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setVerticalScrollBarEnabled(false);

        BaseAdapter<Gift, ItemGiftBinding> adapter = new GiftGridViewAdapter(context, gifts, count);
        recyclerView.setAdapter(adapter);

        // Clicks on a grid item come back through onClick(View, int) with the position inside this
        // page.
        adapter.setOnItemClickListener(this);
        return recyclerView;
    }

    private void findViews() {
        tabLayout = findViewById(R.id.tabLayout);
        indicatorGroup = findViewById(R.id.radioGroup_main);
    }


    public boolean isShowing() {
        return showing;
    }

    /**
     * The cached map is used only when both it and the tab list are non-empty; otherwise both are
     * fetched from the network and the panel is populated when the response arrives.
     */
    public void initViewsForSend(boolean newList) {
        findViews();
        GiftManager giftManager = GiftManager.getInstance();
        tabs = giftManager.getTabsWithoutIntercept();
        giftMap = newList ? giftManager.getTabGiftMapNoIntercept() : giftManager.getGiftTabMap();
        if (giftMap != null && giftMap.size() != 0 && tabs != null && tabs.size() != 0) {
            populate();
        } else {
            loadGifts(newList);
        }
    }


    /**
     * Assumes the parent gives this view margin layout params; the cast depends on it.
     */
    private void setBottomMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        params.bottomMargin = margin;
        setLayoutParams(params);
    }

    /**
     * Slides up by animating the bottom margin from -290dp to 0 over 200 ms. The panel is marked
     * visible at the start of the animation so it can be seen while it moves.
     */
    public void show() {
        int offsetHeight = -DeviceUtils.dp2px(290);
        ValueAnimator anim = ValueAnimator.ofInt(offsetHeight, 0);
        anim.setDuration(200);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            setBottomMargin(value);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                showing = true;
                setVisibility(VISIBLE);
            }
        });
        anim.start();
    }

    /**
     * Slides down from 0 to -290dp. The panel becomes GONE only when the animation ends, and that
     * visibility change notifies onPanelHidden through setVisibility.
     */
    public void hide() {
        showing = false;
        int offsetHeight = -DeviceUtils.dp2px(290);
        ValueAnimator anim = ValueAnimator.ofInt(0, offsetHeight);
        anim.setDuration(200);
        anim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            setBottomMargin(value);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        anim.start();
    }

    @Override
    public void onClick(View v, int position) {
        // Undoes the previous item's highlight: hides its count and mark, shrinks its image back
        // to 55dp and restores the hot icon. selectedGift still refers to the previous gift here,
        // because it is reassigned further down.
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.findViewById(R.id.tv_giftNum).setVisibility(View.INVISIBLE);
            lastSelectedView.findViewById(R.id.iv_select).setVisibility(View.INVISIBLE);

            PhotoView gridItemImg = lastSelectedView.findViewById(R.id.grid_item_img);
            ViewGroup.LayoutParams params = gridItemImg.getLayoutParams();
            params.width = DeviceUtils.dp2px(55);
            params.height = DeviceUtils.dp2px(55);
            gridItemImg.setLayoutParams(params);

            if (selectedGift != null) {
                gridItemImg.setImage(selectedGift.getHotIcon());
            }
            lastSelectedView.findViewById(R.id.tv_gift_name).setVisibility(View.GONE);
        }
        ImageView ivSelect = v.findViewById(R.id.iv_select);
        ivSelect.setVisibility(View.VISIBLE);
        Animation emlargeAnim = AnimationUtils.loadAnimation(context, R.anim.scale_big);
        ivSelect.startAnimation(emlargeAnim);
        Gift gift = null;
        List<Gift> list = giftMap.get(tabs.get(tabIndex));
        if (CommonUtils.isNotEmptyList(list)) {
            // Page-relative position becomes a list index. For example, page 2, position 3 gives
            // 8*2+3 = 19.
            gift = list.get(ONE_PAGER_MAX_COUNT * pageIndex + position);
        }
        // Only a newly chosen gift is enlarged to 70dp and given its webp icon (when enabled).
        // Clicking the same gift again skips this step.
        if (gift != null && selectedGift != gift) {
            selectedGift = gift;
            v.findViewById(R.id.tv_gift_name).setVisibility(View.VISIBLE);
            PhotoView gridItemImg = v.findViewById(R.id.grid_item_img);
            if (CommonUtils.isWebpEnabled()) {
                gridItemImg.setImage(selectedGift.getWebpIcon());
            }
            ViewGroup.LayoutParams params = gridItemImg.getLayoutParams();
            params.width = DeviceUtils.dp2px(70);
            params.height = DeviceUtils.dp2px(70);
            gridItemImg.setLayoutParams(params);
        }

        // The listener hears onSendGift on every item click, including a repeat click on the
        // selected gift.
        if (listener != null) {
            listener.onSendGift(selectedGift);
        }
        lastSelectedView = v;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommonUtils.disposeAll(subscription);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.gift_send) {
            if (selectedGift != null) {
                listener.onSendGift(selectedGift);
            }
        } else if (id == R.id.tv_recharge) {
            listener.onRecharge();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On touch down the parent is asked not to intercept, so horizontal swipes stay with
            // the panel's pagers instead of being taken by an enclosing scroller.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnGiftListener(GiftActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any path that makes the panel GONE, not only hide, reports the current selection, which
        // may be null.
        if (visibility == GONE && listener != null) {
            listener.onPanelHidden(selectedGift);
        }
    }
}
