/*
 * Shows a panel for adjusting face-beauty levels and choosing a portrait color filter, and passes
 * each change to a BeautyFilterListener. At construction it reads saved settings as JSON from
 * MmkvPrefs and spreads them into beautyValues through toBeautyIndex. It then inflates the layout
 * and builds one BeautyItemAdapter per beauty category, plus FilterAdapters for four filter
 * groups. A tab click sets selectedCategory and swaps the list that is shown; an item click stores
 * its index in selectedIndexMap and uses mapBeautyType to choose the beautyType id. Dragging the
 * shared seek bar then sends that id and the value divided by 100 through setBeautyParam. Until
 * setSenceBeautyCallBack supplies a listener, the three set methods do nothing.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.BeautyFilterListener;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.ui.adapter.BeautyItemAdapter;
import com.zalveren.miaolive.ui.adapter.BeautyOptionsAdapter;
import com.zalveren.miaolive.ui.adapter.FilterAdapter;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import beauty.effects.core.common.utils.BeautyValueUtils;
import beauty.effects.ui.view.model.BeautyItem;
import beauty.effects.ui.view.model.BeautyOption;
import beauty.effects.ui.view.model.FilterItem;
import sensetime.senseme.com.effects.utils.FilterFileUtils;

/**
 * Category numbers follow the order of optionList: 0 base, 1 shape, 2 micro, 3 makeup, 4 filter, 5
 * adjust. categoryKeys and selectedIndexMap only get entries for 0, 1, 2 and 5, which are the
 * categories that drive the shared beauty seek bar.
 */
public class BeautyFilterSettingView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    /**
     * Each of these four adapters is also stored in beautyAdapters under the same key that
     * categoryKeys gives its category, and the listeners reach them through that map.
     */
    private BeautyItemAdapter baseAdapter;
    private BeautyItemAdapter professionalAdapter;
    private BeautyItemAdapter microAdapter;
    private BeautyItemAdapter adjustAdapter;
    private BeautyOptionsAdapter optionsAdapter;
    /**
     * Holds all six category options, but only four of them are handed to optionsAdapter in
     * initBeautyLists.
     */
    private List<BeautyOption> optionList;
    private RecyclerView beautyOptionsList;
    private RecyclerView baseBeautyList;
    private LinearLayout filterGroupsLayout;
    private LinearLayout baseBeautyOptions;
    private RelativeLayout filterStrengthLayout;
    private ImageView filterGroupButton;
    private RelativeLayout filterIconsLayout;
    private RecyclerView filterIconsList;
    private RelativeLayout beautyAndFilterLayout;
    private LinearLayout portraitGroupLayout;
    private TextView filterGroupText;
    private TextView filterStrengthText;
    private SeekBar filterStrengthSeekBar;
    /**
     * One seek bar serves categories 0, 1, 2 and 5. Its progress is reloaded from the selected
     * BeautyItem whenever the category or the item changes.
     */
    private IndicatorSeekBar beautySeekBar;
    /**
     * Stays -1 until a portrait filter has been applied, then becomes 0. showFilterPanel checks it
     * together with selectedFilterIndex to decide whether to show the strength bar.
     */
    private int portraitGroupState = -1;
    /**
     * Index into the portrait filter list, or -1 when nothing is selected or when the no-style
     * entry at position 0 was chosen.
     */
    private int selectedFilterIndex = -1;
    //当前选择的分类，美肤、美形、微整形、美妆、滤镜
    private int selectedCategory = 0;
    //美颜类型
    private int beautyType = 4;
    //所有美颜项的适配器
    private Map<String, BeautyItemAdapter> beautyAdapters = new HashMap<>();
    //所有美颜项数据
    private Map<String, List<BeautyItem>> beautyItemsMap = new HashMap<>();
    //美颜大项key,美肤、美形、微整形、调整
    private Map<Integer, String> categoryKeys = new HashMap<>();
    //每个大项选择的美颜项下标
    private Map<Integer, Integer> selectedIndexMap = new HashMap<>();

    //所有滤镜适配器
    private Map<String, FilterAdapter> filterAdapters = new HashMap<>();
    //所有滤镜数据
    private Map<String, ArrayList<FilterItem>> filterItemsMap = new HashMap<>();

    /**
     * Stays null until setSenceBeautyCallBack is called, so every setFilterStyle made during
     * construction goes nowhere.
     */
    private BeautyFilterListener beautyCallback;
    //默认美颜参数
    private float[] defaultBeautyValues = {.36f, .74f, .02f, .13f, // 美肤(美白、红润、磨皮、去高光)
            .11f, .1f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f};
    //调整中的数值
    private float[] beautyValues = new float[12];
    /**
     * The saved filter value times 100, truncated by the int cast. It seeds the filter strength
     * seek bar and its label.
     */
    private int filterStrengthProgress;
    /**
     * The saved filter name. When it is null or empty, the selection code falls back to
     * "babypink".
     */
    private String filterName;

    public BeautyFilterSettingView(Context context) {
        this(context, null);
    }

    public BeautyFilterSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Saved parameters must be loaded before initView, because initBeautyLists seeds item values
     * and the filter seek bar from beautyValues, filterStrengthProgress and filterName.
     */
    public BeautyFilterSettingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Kept for the inflater, the bitmap decoding and the adapters that initView creates later.
        this.context = context;
        // 恢复上次美颜信息
        AnchorBeautyType anchorBeautyType = GsonUtils.fromJson(
                MmkvPrefs.getString("beauty_params", ""), AnchorBeautyType.class);
        // This is the only place the saved state is read. Later edits are kept in the BeautyItem
        // objects, not in beautyValues.
        loadBeautyParams(anchorBeautyType);
        initView();
    }


    //切换美颜项
    private void mapBeautyType(int category, int index) {
        // Sets the beautyType field that the seek bar listener sends to setBeautyParam. If the
        // category or index has no case, the previous value stays, and categories 3 and 4 have no
        // case at all. For example, category 1 index 2 gives 7, and toBeautyIndex(7) is 6, the
        // beautyValues slot that initBeautyLists uses for item 2 of the shape list.
        switch (category) {
            case 0:
                switch (index) {
                    case 0:
                        beautyType = 4;
                        break;
                    case 1:
                        beautyType = 1;
                        break;
                    case 2:
                        beautyType = 3;
                        break;
                    case 3:
                        beautyType = 10;
                        break;
                }
                break;

            case 1:
                //美形
                switch (index) {
                    case 0:
                        beautyType = 6;
                        break;
                    case 1:
                        beautyType = 5;
                        break;
                    case 2:
                        beautyType = 7;
                        break;
                    case 3:
                        beautyType = 11;
                        break;
                    case 4:
                        beautyType = 12;
                        break;
                }
                break;
            // Indices 0 to 16 follow the seventeen entries of itemList_micro in the order they
            // were added.
            case 2:
                //微整形
                switch (index) {
                    case 0:
                        beautyType = 16;
                        break;
                    case 1:
                        beautyType = 12;
                        break;
                    case 2:
                        beautyType = 15;
                        break;
                    case 3:
                        beautyType = 25;
                        break;
                    case 4:
                        beautyType = 10;
                        break;
                    case 5:
                        beautyType = 11;
                        break;
                    case 6:
                        beautyType = 20;
                        break;
                    case 7:
                        beautyType = 13;
                        break;
                    case 8:
                        beautyType = 14;
                        break;
                    case 9:
                        beautyType = 17;
                        break;
                    case 10:
                        beautyType = 18;
                        break;
                    case 11:
                        beautyType = 19;
                        break;
                    case 12:
                        beautyType = 21;
                        break;
                    case 13:
                        beautyType = 22;
                        break;
                    case 14:
                        beautyType = 23;
                        break;
                    case 15:
                        beautyType = 24;
                        break;
                    case 16:
                        beautyType = 27;
                        break;
                }
                break;

            // Indices 0 to 2 give 8, 9 and 14. toBeautyIndex maps these to slots 9, 10 and 11, the
            // same slots initBeautyLists reads for the adjust list.
            case 5:
                //调整
                switch (index) {
                    case 0:
                        beautyType = 8;
                        break;
                    case 1:
                        beautyType = 9;
                        break;
                    case 2:
                        beautyType = 14;
                        break;
                }
                break;
        }

    }

    /**
     * Returns true only when the category is 2 and the selected index is 1, 2, 5, 7, 8, 9 or 10.
     * Those items have their stored value converted to and from seek bar progress by
     * BeautyValueUtils. selectedIndexMap must hold an entry for selectedCategory (0, 1, 2 or 5),
     * or unboxing the null result throws a NullPointerException.
     */
    private boolean isMicroBeautyEnabled() {
        int currBeautyIndex = selectedIndexMap.get(selectedCategory);
        boolean disable = currBeautyIndex == 0 || currBeautyIndex == 4 || currBeautyIndex == 6 || currBeautyIndex == 11 || currBeautyIndex == 12 ||
                currBeautyIndex == 13 || currBeautyIndex == 14 || currBeautyIndex == 15 || currBeautyIndex == 3 || currBeautyIndex == 16;
        return !disable && 2 == selectedCategory;
    }

    /**
     * Always shows the portrait group: it hides the group chooser and shows the icon row. The
     * strength bar is shown only if a real portrait filter is already selected.
     */
    private void showFilterPanel() {
        filterGroupsLayout.setVisibility(INVISIBLE);
        filterIconsLayout.setVisibility(VISIBLE);
        //当前已选择了人像滤镜，则显示滤镜强度滚动条
        if (portraitGroupState == 0 && selectedFilterIndex != -1) {
            filterStrengthLayout.setVisibility(VISIBLE);
        }
        // Reinstalls a single-row horizontal grid and the portrait adapter, so the icon row shows
        // portrait filters each time the panel opens.
        filterIconsList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        filterIconsList.setAdapter(filterAdapters.get("filter_portrait"));
        filterGroupButton.setVisibility(GONE);
        filterGroupText.setVisibility(GONE);
    }

    /**
     * Order matters. The layout must be inflated before any findViewById call. initBeautyLists
     * creates the adapters and views that setListeners and resetPortraitFilter use.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this
        // RelativeLayout.
        inflater.inflate(R.layout.view_beauty_setting, this);

        baseBeautyOptions = findViewById(R.id.ll_base_beauty_options);
        // setOnClickListener marks the view clickable even when the listener is null. Taps on this
        // area are therefore used up here and do not reach views underneath.
        baseBeautyOptions.setOnClickListener(null);

        initBeautyLists();
        setListeners();
        //重置人像滤镜选中状态
        resetPortraitFilter();

        // setDefaultFilter already runs the same search and highlight. The block below repeats it
        // with the same filterName and reaches the same result.
        setDefaultFilter();

        //选中上次使用的滤镜
        if (filterItemsMap.get("filter_portrait").size() > 0) {
            for (int i = 0; i < filterItemsMap.get("filter_portrait").size(); i++) {
                if (filterItemsMap.get("filter_portrait").get(i).name.equals(TextUtils.isEmpty(filterName) ? "babypink" : filterName)) {
                    selectedFilterIndex = i;
                }
            }
            if (selectedFilterIndex >= 0) {
                portraitGroupState = 0;
                filterAdapters.get("filter_portrait").setSelectedPosition(selectedFilterIndex);
                FilterItem mFilterItem = filterItemsMap.get("filter_portrait").get(selectedFilterIndex);
                // While the constructor runs, beautyCallback is still null, so this call sends
                // nothing.
                setFilterStyle(mFilterItem.name, mFilterItem.style);
                ImageView imageView = findViewById(R.id.iv_filter_group_portrait);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_portrait_selected));
                TextView textView = findViewById(R.id.tv_filter_group_portrait);
                textView.setTextColor(Color.parseColor("#c460e1"));
                filterAdapters.get("filter_portrait").notifyDataSetChanged();
            }
        }
    }

    /**
     * A null argument is replaced by a default AnchorBeautyType. Each saved entry is keyed by
     * beauty type id; for example {6: 0.2} goes to beautyValues[4], and initBeautyLists later
     * shows it as 20 on shape item 0. A null value stores 0, and any id that toBeautyIndex does
     * not list writes slot 0.
     */
    private void loadBeautyParams(AnchorBeautyType anchorBeautyType) {
        if (anchorBeautyType == null) {
            anchorBeautyType = new AnchorBeautyType();
        }
        HashMap<Integer, Float> beautyArray = anchorBeautyType.getBeautyArray();
        for (int key : beautyArray.keySet()) {
            if (beautyArray.get(key) == null) {
                beautyValues[toBeautyIndex(key)] = 0;
            } else {
                beautyValues[toBeautyIndex(key)] = beautyArray.get(key);
            }
        }
        // The int cast truncates, so a saved 0.655f becomes 65.
        filterStrengthProgress = (int) (anchorBeautyType.getFilterValue() * 100);
        filterName = anchorBeautyType.getFilterName();
    }

    /**
     * Must run after initBeautyLists, because it reads filterAdapters, optionsAdapter and
     * beautyAdapters, which are all created there.
     */
    private void setListeners() {
        filterAdapters.get("filter_portrait").setItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old highlight and hides the strength bar before the new choice is
                // applied.
                resetPortraitFilter();
                // The tag is read as the clicked item's position in the portrait filter list.
                int position = Integer.parseInt(view.getTag().toString());
                filterAdapters.get("filter_portrait").setSelectedPosition(position);
                //修改标志
                portraitGroupState = 0;
                //重置选中的滤镜
                selectedFilterIndex = -1;
                //无风格时
                if (position == 0) {
                    // Position 0 is the no-style entry. It sends "original" with an empty style
                    // and leaves selectedFilterIndex at -1, so the strength bar stays hidden and
                    // the portrait group icon stays unselected.
                    setFilterStyle("original", "");
                } else {
                    ArrayList<FilterItem> mFilterItems = filterItemsMap.get("filter_portrait");
                    FilterItem mFilterItem = mFilterItems.get(position);
                    setFilterStyle(mFilterItem.name, mFilterItem.style);
                    selectedFilterIndex = position;
                    //显示滤镜强度
                    filterStrengthLayout.setVisibility(VISIBLE);
                    ImageView imageView = findViewById(R.id.iv_filter_group_portrait);
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_portrait_selected));
                    TextView textView = findViewById(R.id.tv_filter_group_portrait);
                    textView.setTextColor(Color.parseColor("#c460e1"));
                }
                //更新适配器
                filterAdapters.get("filter_portrait").notifyDataSetChanged();
            }
        });
        optionsAdapter.setItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read as the item's position in the four-entry list built in
                // initBeautyLists: base, shape, filter, adjust.
                int position = Integer.parseInt(view.getTag().toString());
                optionsAdapter.setSelectedPosition(position);
                //交换
                if (position == 2) {
                    // Shifts positions 2 and 3 to the category numbers 4 and 5 used everywhere
                    // else. A 2 becomes 4, and the next test does not match 4, so it is not
                    // shifted again.
                    position = 4;
                }
                if (position == 3) {
                    position = 5;
                }
                selectedCategory = position;
                //filterGroupsLayout默认隐藏
                filterGroupsLayout.setVisibility(INVISIBLE);
                // This is shown by default; the makeup and filter branches below hide it again.
                baseBeautyOptions.setVisibility(VISIBLE);
                //美妆、滤镜不显示美颜进度条
                if (selectedCategory == 3 || selectedCategory == 4) {
                    // Makeup and filter have no per-item level, so the shared beauty seek bar is
                    // hidden for them.
                    beautySeekBar.setVisibility(INVISIBLE);
                } else {
                    //设置美颜类型
                    mapBeautyType(selectedCategory, selectedIndexMap.get(selectedCategory));
                    // mapBeautyType runs first, so a drag right after the tab switch uses the type
                    // of the item remembered for this category.
                    beautySeekBar.setVisibility(VISIBLE);

                    //微整形部分项的进度需换算
                    if (selectedCategory == 2 && selectedIndexMap.get(selectedCategory) != 0 && selectedIndexMap.get(selectedCategory) != 3) {
                        // position was just copied into selectedCategory, so
                        // selectedIndexMap.get(position) reads the same remembered index.
                        // setProgress from code reports fromUser as false, so nothing is sent to
                        // the listener here.
                        beautySeekBar.getSeekBar().setProgress(BeautyValueUtils.valueToProgress(beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(selectedIndexMap.get(position)).getValue()));
                    } else {
                        // Items outside this branch store their value directly as a 0 to 100
                        // progress.
                        beautySeekBar.getSeekBar().setProgress(beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(selectedIndexMap.get(position)).getValue());
                    }
                    beautySeekBar.updateTextview((beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(selectedIndexMap.get(position)).getValue()));
                }

                // Filter icons and strength are hidden first; only the filter branch below shows
                // them again through showFilterPanel.
                filterIconsLayout.setVisibility(INVISIBLE);
                filterStrengthLayout.setVisibility(INVISIBLE);
                // position now holds a category number, not an adapter position.
                if (position == 0) {
                    baseBeautyList.setAdapter(beautyAdapters.get("baseBeauty"));
                } else if (position == 1) {
                    baseBeautyList.setAdapter(beautyAdapters.get("professionalBeauty"));
                } else if (position == 2) {
                    baseBeautyList.setAdapter(beautyAdapters.get("microBeauty"));
                } else if (position == 3) {
                    baseBeautyOptions.setVisibility(INVISIBLE);
                } else if (position == 4) {
                    showFilterPanel();
                    baseBeautyOptions.setVisibility(INVISIBLE);
                } else if (position == 5) {
                    baseBeautyList.setAdapter(beautyAdapters.get("adjustBeauty"));
                }

                optionsAdapter.notifyDataSetChanged();
            }
        });

        // One listener is installed per category adapter. Each one captures its own adapter, so
        // selection highlights stay within that list.
        for (Map.Entry<String, BeautyItemAdapter> entries : beautyAdapters.entrySet()) {
            BeautyItemAdapter adapter = entries.getValue();
            adapter.setItemClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    adapter.setSelectedPosition(position);
                    //缓存index,防止切换categories后再回来定位失败
                    selectedIndexMap.put(selectedCategory, position);

                    //微整形部分项的进度需换算
                    if (isMicroBeautyEnabled()) {
                        // Setting progress from code reports fromUser as false, so this only moves
                        // the bar; nothing reaches setBeautyParam until the user drags.
                        beautySeekBar.getSeekBar().setProgress(BeautyValueUtils.valueToProgress(beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(position).getValue()));
                    } else {
                        beautySeekBar.getSeekBar().setProgress(beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(position).getValue());
                    }
                    beautySeekBar.updateTextview((beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(position).getValue()));

                    //设置美颜类型
                    mapBeautyType(selectedCategory, position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Undoes the portrait highlight: it sets the unselected icon and white text, clears the
     * adapter selection with -1 and hides the strength bar. It does not change selectedFilterIndex
     * or portraitGroupState.
     */
    private void resetPortraitFilter() {
        ImageView imageView = findViewById(R.id.iv_filter_group_portrait);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_portrait_unselected));
        TextView textView = findViewById(R.id.tv_filter_group_portrait);
        textView.setTextColor(Color.parseColor("#ffffff"));
        filterAdapters.get("filter_portrait").setSelectedPosition(-1);
        filterAdapters.get("filter_portrait").notifyDataSetChanged();
        filterStrengthLayout.setVisibility(INVISIBLE);
    }

    /**
     * Builds the four beauty lists and the category tabs, loads the filter groups and wires the
     * filter controls. The fields assigned here are all used by the methods that run after it.
     */
    private void initBeautyLists() {
        beautySeekBar = findViewById(R.id.beauty_item_seekbar);
        beautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags are applied. Programmatic setProgress calls from the click
                // handlers leave the engine and the items unchanged.
                if (b) {

                    //微整形部分项的进度需换算
                    if (isMicroBeautyEnabled()) {
                        // For converted micro items, the label, the engine value and the stored
                        // item value all use progressToValue(i). The engine receives that result
                        // divided by 100f.
                        beautySeekBar.updateTextview(BeautyValueUtils.progressToValue(i));
                        setBeautyParam(beautyType, BeautyValueUtils.progressToValue(i) / 100f);
                        beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(selectedIndexMap.get(selectedCategory)).setValue(BeautyValueUtils.progressToValue(i));
                    } else {
                        // Plain case, for example base item 0 (beautyType 4) dragged to 45:
                        // setBeautyParam(4, 0.45f), and the item's value becomes 45.
                        beautySeekBar.updateTextview(i);
                        setBeautyParam(beautyType, (float) i / 100);
                        beautyItemsMap.get(categoryKeys.get(selectedCategory)).get(selectedIndexMap.get(selectedCategory)).setValue(i);
                    }


                    // Refreshes only the edited cell so it shows its new value.
                    beautyAdapters.get(categoryKeys.get(selectedCategory)).notifyItemChanged(selectedIndexMap.get(selectedCategory));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        baseBeautyList = findViewById(R.id.rv_beauty_base);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        baseBeautyList.setLayoutManager(layoutManager);
        // Adds 15dp of spacing between beauty item cells, converted to pixels for the current
        // display.
        baseBeautyList.addItemDecoration(new BeautyItemDecoration(BeautyValueUtils.dp2px(context, 15)));
        List<BeautyItem> itemList_base = new ArrayList<>();
        // Each item holds an unselected and a selected bitmap, decoded from resources when the
        // view is built.
        itemList_base.add(new BeautyItem("美白",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_whiten_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_whiten_selected)));
        itemList_base.add(new BeautyItem("红润",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_redden_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_redden_selected)));
        itemList_base.add(new BeautyItem("磨皮",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_smooth_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_smooth_selected)));
        itemList_base.add(new BeautyItem("去高光",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_dehighlight_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_dehighlight_selected)));
        // Saved values run 0 to 1 and are scaled to 0 to 100 and truncated; base items use
        // beautyValues slots 0 to 3.
        itemList_base.get(0).setValue((int) (beautyValues[0] * 100));
        itemList_base.get(1).setValue((int) (beautyValues[1] * 100));
        itemList_base.get(2).setValue((int) (beautyValues[2] * 100));
        itemList_base.get(3).setValue((int) (beautyValues[3] * 100));
        //初始化默认seekbar数值
        beautySeekBar.getSeekBar().setProgress((int) (beautyValues[0] * 100));
        beautySeekBar.updateTextview((int) (beautyValues[0] * 100));
        beautyItemsMap.put("baseBeauty", itemList_base);
        baseAdapter = new BeautyItemAdapter(context, itemList_base);
        beautyAdapters.put("baseBeauty", baseAdapter);
        categoryKeys.put(0, "baseBeauty");
        // Only the base list is attached at first; the others are attached when their tab is
        // clicked.
        baseBeautyList.setAdapter(baseAdapter);

        List<BeautyItem> itemList_portrait = new ArrayList<>();
        itemList_portrait.add(new BeautyItem("瘦脸",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_shrink_face_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_shrink_face_selected)));
        itemList_portrait.add(new BeautyItem("大眼",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_enlargeeye_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_enlargeeye_selected)));
        itemList_portrait.add(new BeautyItem("小脸",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_small_face_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_small_face_selected)));
        itemList_portrait.add(new BeautyItem("窄脸",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_narrow_face_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_narrow_face_selected)));
        itemList_portrait.add(new BeautyItem("圆眼",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_round_eye_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_round_eye_selected)));
        // Shape items read beautyValues slots 4 to 8, the slots toBeautyIndex gives for ids 6, 5,
        // 7, 11 and 12.
        itemList_portrait.get(0).setValue((int) (beautyValues[4] * 100));
        itemList_portrait.get(1).setValue((int) (beautyValues[5] * 100));
        itemList_portrait.get(2).setValue((int) (beautyValues[6] * 100));
        itemList_portrait.get(3).setValue((int) (beautyValues[7] * 100));
        itemList_portrait.get(4).setValue((int) (beautyValues[8] * 100));
        beautyItemsMap.put("professionalBeauty", itemList_portrait);
        professionalAdapter = new BeautyItemAdapter(context, itemList_portrait);
        beautyAdapters.put("professionalBeauty", professionalAdapter);
        categoryKeys.put(1, "professionalBeauty");

        List<BeautyItem> itemList_micro = new ArrayList<>();
        itemList_micro.add(new BeautyItem("瘦脸型",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_face_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_face_selected)));
        itemList_micro.add(new BeautyItem("下巴",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_chin_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_chin_selected)));
        itemList_micro.add(new BeautyItem("额头",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_forehead_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_forehead_selected)));
        itemList_micro.add(new BeautyItem("苹果肌",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_apple_musle_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_apple_musle_selected)));
        itemList_micro.add(new BeautyItem("瘦鼻翼",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_nose_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_nose_selected)));
        itemList_micro.add(new BeautyItem("长鼻",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_long_nose_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_long_nose_selected)));
        itemList_micro.add(new BeautyItem("侧脸隆鼻",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_profile_rhinoplasty_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_profile_rhinoplasty_selected)));
        itemList_micro.add(new BeautyItem("嘴型",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_mouth_type_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_mouth_type_selected)));
        itemList_micro.add(new BeautyItem("缩人中",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_philtrum_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_philtrum_selected)));
        itemList_micro.add(new BeautyItem("眼距",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_eye_distance_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_eye_distance_selected)));
        itemList_micro.add(new BeautyItem("眼睛角度",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_eye_angle_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_eye_angle_selected)));
        itemList_micro.add(new BeautyItem("开眼角",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_open_canthus_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_open_canthus_selected)));
        itemList_micro.add(new BeautyItem("亮眼",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_bright_eye_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_bright_eye_selected)));
        itemList_micro.add(new BeautyItem("祛黑眼圈",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_remove_dark_circles_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_remove_dark_circles_selected)));
        itemList_micro.add(new BeautyItem("祛法令纹",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_remove_nasolabial_folds_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_remove_nasolabial_folds_selected)));
        itemList_micro.add(new BeautyItem("白牙",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_white_teeth_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_white_teeth_selected)));
        itemList_micro.add(new BeautyItem("瘦颧骨",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_cheekbone_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_thin_cheekbone_selected)));
        // Micro items take defaultBeautyValues indices 10 to 25, then index 28 for the seventeenth
        // item, skipping 26 and 27. They never read beautyValues, so saved settings do not reach
        // them.
        for (int i = 0; i < 16; i++) {
            itemList_micro.get(i).setValue((int) (defaultBeautyValues[i + 10] * 100));
        }
        itemList_micro.get(16).setValue((int) (defaultBeautyValues[28] * 100));
        beautyItemsMap.put("microBeauty", itemList_micro);
        microAdapter = new BeautyItemAdapter(context, itemList_micro);
        beautyAdapters.put("microBeauty", microAdapter);
        categoryKeys.put(2, "microBeauty");

        List<BeautyItem> itemList_adjust = new ArrayList<>();
        itemList_adjust.add(new BeautyItem("对比度",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_contrast_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_contrast_selected)));
        itemList_adjust.add(new BeautyItem("饱和度",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_saturation_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_saturation_selected)));
        itemList_adjust.add(new BeautyItem("锐化",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_sharp_unselected),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.beauty_sharp_selected)));
        // Adjust items read beautyValues slots 9 to 11.
        itemList_adjust.get(0).setValue((int) (beautyValues[9] * 100));
        itemList_adjust.get(1).setValue((int) (beautyValues[10] * 100));
        itemList_adjust.get(2).setValue((int) (beautyValues[11] * 100));
        beautyItemsMap.put("adjustBeauty", itemList_adjust);
        adjustAdapter = new BeautyItemAdapter(context, itemList_adjust);
        beautyAdapters.put("adjustBeauty", adjustAdapter);
        categoryKeys.put(5, "adjustBeauty");

        // Each seek-bar category starts on its first item. Categories 3 and 4 get no entry.
        selectedIndexMap.put(0, 0);
        selectedIndexMap.put(1, 0);
        selectedIndexMap.put(2, 0);
        selectedIndexMap.put(5, 0);

        filterIconsList = findViewById(R.id.rv_filter_icons);
        StaggeredGridLayoutManager filterLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        filterIconsList.setLayoutManager(filterLayoutManager);
        // Zero spacing keeps the filter icons packed next to each other.
        filterIconsList.addItemDecoration(new SpaceItemDecoration(0));

        beautyAndFilterLayout = findViewById(R.id.rv_beauty_and_filter_options);
        beautyOptionsList = findViewById(R.id.rv_beauty_options);

        StaggeredGridLayoutManager beautyOptionsManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        beautyOptionsList.setLayoutManager(beautyOptionsManager);
        // Zero spacing for the category tab row as well.
        beautyOptionsList.addItemDecoration(new SpaceItemDecoration(0));

        optionList = new ArrayList<>();
        optionList.add(0, new BeautyOption("基础美颜"));
        optionList.add(1, new BeautyOption("美形"));
        optionList.add(2, new BeautyOption("微整形"));
        optionList.add(3, new BeautyOption("美妆"));
        optionList.add(4, new BeautyOption("滤镜"));
        optionList.add(5, new BeautyOption("调整"));

        //无美妆、无微整形
        ArrayList<BeautyOption> items = new ArrayList<>();
        // Makeup (3) and micro (2) are left out, so the tabs passed to the adapter are base,
        // shape, filter and adjust.
        items.add(optionList.get(0));
        items.add(optionList.get(1));
        items.add(optionList.get(4));
        items.add(optionList.get(5));
        optionsAdapter = new BeautyOptionsAdapter(items, context);
        beautyOptionsList.setAdapter(optionsAdapter);

        // Each group's items are loaded through FilterFileUtils under the group name, and that
        // name is also the map key.
        filterItemsMap.put("filter_portrait", FilterFileUtils.getFilterItems(context, "filter_portrait"));
        filterItemsMap.put("filter_scenery", FilterFileUtils.getFilterItems(context, "filter_scenery"));
        filterItemsMap.put("filter_still_life", FilterFileUtils.getFilterItems(context, "filter_still_life"));
        filterItemsMap.put("filter_food", FilterFileUtils.getFilterItems(context, "filter_food"));

        // Each group gets its own adapter, but only the portrait adapter is attached to
        // filterIconsList in this view.
        filterAdapters.put("filter_portrait", new FilterAdapter(filterItemsMap.get("filter_portrait"), context));
        filterAdapters.put("filter_scenery", new FilterAdapter(filterItemsMap.get("filter_scenery"), context));
        filterAdapters.put("filter_still_life", new FilterAdapter(filterItemsMap.get("filter_still_life"), context));
        filterAdapters.put("filter_food", new FilterAdapter(filterItemsMap.get("filter_food"), context));

        filterIconsLayout = findViewById(R.id.rl_filter_icons);
        filterGroupsLayout = findViewById(R.id.ll_filter_groups);
        portraitGroupLayout = findViewById(R.id.ll_filter_group_portrait);
        // Even an empty listener makes the row clickable, so taps on it do nothing and are not
        // passed on.
        portraitGroupLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        filterGroupButton = findViewById(R.id.iv_filter_group);
        // Goes back from the icon row to the group chooser and hides the strength bar as well.
        filterGroupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                filterGroupsLayout.setVisibility(VISIBLE);
                filterIconsLayout.setVisibility(INVISIBLE);
                filterStrengthLayout.setVisibility(INVISIBLE);
            }
        });
        filterGroupText = findViewById(R.id.tv_filter_group);

        filterStrengthText = findViewById(R.id.tv_filter_strength);
        filterStrengthLayout = findViewById(R.id.rv_filter_strength);
        filterStrengthSeekBar = findViewById(R.id.sb_filter_strength);
        // Progress and label are set before the listener is attached, so restoring the saved
        // strength does not call setFilterStrength.
        filterStrengthSeekBar.setProgress(filterStrengthProgress);
        filterStrengthText.setText(String.valueOf(filterStrengthProgress));
        filterStrengthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Forwards only while the filter tab is active. Progress 80 is sent as 0.8f, and
                // the label shows 80.
                if (selectedCategory == 4) {
                    setFilterStrength((float) i / 100);
                    filterStrengthText.setText(i + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The portrait filters are what the icon row shows first.
        filterIconsList.setAdapter(filterAdapters.get("filter_portrait"));

    }


    /*
     * 设置美颜接口
     * */
    private void setBeautyParam(int beautyType, float value) {
        // Passes the type id and value on to the listener; they are dropped if no listener is set.
        if (beautyCallback != null) {
            beautyCallback.setBeautyParam(beautyType, value);
        }
    }

    /*
     * 设置滤镜
     * */
    private void setFilterStyle(String name, String style) {
        // Passes the filter name and style on, or drops them when no listener is set.
        if (beautyCallback != null) {
            beautyCallback.setFilterStyle(name, style);
        }
    }

    /*
     * 设置滤镜强度
     * */
    private void setFilterStrength(float strength) {
        // Passes the strength on, or drops it when no listener is set.
        if (beautyCallback != null) {
            beautyCallback.setFilterStrength(strength);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Selects the saved filter, or "babypink" when no name was saved. It highlights the portrait
     * group and sends the style through setFilterStyle. Called after setSenceBeautyCallBack, this
     * is the path that actually applies the saved filter to the listener.
     */
    public void setDefaultFilter() {
        //设置默认滤镜
        resetPortraitFilter();
        if (filterItemsMap.get("filter_portrait").size() > 0) {
            for (int i = 0; i < filterItemsMap.get("filter_portrait").size(); i++) {
                String name = filterItemsMap.get("filter_portrait").get(i).name;
                String nameLabel = "name=" + name;
                // The last matching name wins. If none match, selectedFilterIndex keeps its
                // earlier value and nothing is applied.
                if (name.equals(TextUtils.isEmpty(filterName) ? "babypink" : filterName)) {
                    selectedFilterIndex = i;
                }
            }
            // portraitGroupState is set to 0 only when a filter was found, so showFilterPanel may
            // later show the strength bar.
            if (selectedFilterIndex >= 0) {
                //修改标志
                portraitGroupState = 0;
                filterAdapters.get("filter_portrait").setSelectedPosition(selectedFilterIndex);
                ArrayList<FilterItem> mFilterItems = filterItemsMap.get("filter_portrait");
                FilterItem mFilterItem = mFilterItems.get(selectedFilterIndex);
                setFilterStyle(mFilterItem.name, mFilterItem.style);
                ImageView imageView = findViewById(R.id.iv_filter_group_portrait);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_portrait_selected));
                TextView textView = findViewById(R.id.tv_filter_group_portrait);
                textView.setTextColor(Color.parseColor("#c460e1"));
                filterAdapters.get("filter_portrait").notifyDataSetChanged();
            }

        }
    }

    /**
     * Must be called before set calls can reach the engine; calls made earlier, including those in
     * the constructor, are lost.
     */
    public void setSenceBeautyCallBack(BeautyFilterListener callBack) {
        beautyCallback = callBack;
    }

    /**
     * 显示面板
     */
    public void show() {
        // Restores the item row and seek bar that the filter tab may have hidden.
        baseBeautyOptions.setVisibility(VISIBLE);
        beautySeekBar.setVisibility(VISIBLE);
        // 特殊情况处理，滤镜时
        if (selectedCategory == 4) {
            // When the filter tab was left active, the panel reopens on the group chooser instead
            // of the icon row or strength bar.
            baseBeautyOptions.setVisibility(INVISIBLE);
            filterGroupsLayout.setVisibility(VISIBLE);
            filterIconsLayout.setVisibility(INVISIBLE);
            filterStrengthLayout.setVisibility(INVISIBLE);
            beautySeekBar.setVisibility(INVISIBLE);
        }
        // The outer layout is made visible last, after its children are set, so the panel appears
        // already in the right state.
        beautyAndFilterLayout.setVisibility(VISIBLE);
    }

    /**
     * Maps a beauty type id to its slot in the 12-entry beautyValues array. For example, 8 gives 9
     * and 14 gives 11. Any id not listed, including 4, gives slot 0.
     */
    private int toBeautyIndex(int beautyTypeId) {
        int result;
        switch (beautyTypeId) {
            case 1:
                result = 1;
                break;
            case 3:
                result = 2;
                break;
            case 5:
                result = 5;
                break;
            case 6:
                result = 4;
                break;
            case 7:
                result = 6;
                break;
            case 9:
                result = 10;
                break;
            case 8:
                result = 9;
                break;
            case 10:
                result = 3;
                break;
            case 11:
                result = 7;
                break;
            case 12:
                result = 8;
                break;
            case 14:
                result = 11;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }


}
