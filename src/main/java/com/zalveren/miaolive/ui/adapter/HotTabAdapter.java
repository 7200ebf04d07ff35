/*
 * Binds home tabs to a row of icon cells, loading each tab's new image. The first and last cells
 * get a 10 dp outer margin so the row does not touch the screen edges.
 */
package com.zalveren.miaolive.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.tg.base.model.HomeTab;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.HotTabListItemBinding;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class HotTabAdapter extends BaseAdapter<HomeTab, HotTabListItemBinding> {

    public HotTabAdapter(List<HomeTab> list) {
        super(list, R.layout.hot_tab_list_item);
    }

    @Override
    public void bindItem(@NonNull HotTabListItemBinding binding, HomeTab homeTab, int position) {
        PhotoView photoView = binding.tabIcon;
        photoView.setImage(homeTab.getTabImgNew());
        
        // The icon's layout params must be LinearLayout.LayoutParams or the cast fails. A list
        // with one tab gets both the left and right margin.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoView.getLayoutParams();
            layoutParams.leftMargin = DeviceUtils.dp2px(10f);
            photoView.setLayoutParams(layoutParams);
        }
        
        // dataList is the inherited item list; its last index gets the right margin.
        if (position == dataList.size() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoView.getLayoutParams();
            layoutParams.rightMargin = DeviceUtils.dp2px(10f);
            photoView.setLayoutParams(layoutParams);
        }
    }
}
