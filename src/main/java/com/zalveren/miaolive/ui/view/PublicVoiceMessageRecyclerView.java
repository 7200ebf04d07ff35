/*
 * Same fixed-height message list as its parent, but with a base height of 200dp when the
 * PK_LOCATION switch is "1" and 170dp otherwise, again adjusted by font size.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.util.DeviceUtils;

public class PublicVoiceMessageRecyclerView extends PublicMessageRecyclerView {

    /**
     * These fields hide the parent's fields of the same name. The parent constructor fills its own
     * copies, while this class's measure and font-size code read only these.
     */
    protected int defHeight;
    protected int curHeight;


    public PublicVoiceMessageRecyclerView(Context context) {
        this(context,null);
    }

    public PublicVoiceMessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicVoiceMessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The parent constructor has already stored its 150/120dp values in its own fields; the
        // lines below set this class's fields.
        super(context, attrs, defStyleAttr);
        BaseConfig baseConfig = AppConfigManager.getInstance().getConfig(SwitchId.PK_LOCATION);
        int pk = baseConfig != null && TextUtils.equals("1", baseConfig.getData()) ? 1 : 0;
        defHeight = curHeight = DeviceUtils.dp2px(pk == 1 ? 200 : 170);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Forces the measured height to this class's curHeight, not the parent's.
        setMeasuredDimension(getMeasuredWidth(), curHeight);
    }


    @Override
    public void setFontSize(int size) {
        // Size 13 on the 170dp base gives 170dp minus 10dp. Layout params must already exist.
        curHeight = defHeight + (size - 15) * DeviceUtils.dp2px(5);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = curHeight;
        setLayoutParams(params);
    }
}
