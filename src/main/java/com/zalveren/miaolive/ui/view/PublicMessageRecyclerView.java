/*
 * A RecyclerView whose height is set by code rather than by its layout. It starts at 150dp when
 * the PK_LOCATION config switch is "1" and at 120dp otherwise, and it grows or shrinks with the
 * chat font size.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.util.DeviceUtils;

public class PublicMessageRecyclerView extends RecyclerView {

    protected int defHeight;
    protected int curHeight;


    public PublicMessageRecyclerView(Context context) {
        this(context,null);
    }

    public PublicMessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicMessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.PK_LOCATION);
        int pk = baseConfig != null && TextUtils.equals("1", baseConfig.getData()) ? 1 : 0;
        defHeight = curHeight = DeviceUtils.dp2px(pk == 1 ? 150 : 120);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Replaces whatever height the parent allowed with curHeight; the width stays as measured.
        setMeasuredDimension(getMeasuredWidth(), curHeight);
    }


    public void setFontSize(int size) {
        // Each point of font size above 15 adds 5dp, and each point below 15 removes 5dp. Size 17
        // on the 120dp default gives 120dp + 10dp. The view must already have layout params.
        curHeight = defHeight + (size - 15) * DeviceUtils.dp2px(5);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = curHeight;
        setLayoutParams(params);
    }
}
