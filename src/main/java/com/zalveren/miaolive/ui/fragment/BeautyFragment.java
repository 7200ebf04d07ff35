/*
 * Bottom panel for beauty and filter settings. It parses the string stored under beauty_params
 * into an AnchorBeautyType, or makes a default one, and reports it to the callback at once. After
 * that, each change the filter view sends through the BeautyFilterListener methods edits that same
 * object in place and reports it again.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.BeautyFilterListener;
import com.zalveren.miaolive.callback.BeautyTypeListener;
import com.zalveren.miaolive.databinding.BeautyLayoutBinding;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

public class BeautyFragment extends BaseDialogFragment implements BeautyFilterListener {

    private AnchorBeautyType beautyType;

    private BeautyTypeListener callback;

    private BeautyLayoutBinding binding;

    /**
     * Only notifies the callback; nothing is written to storage here. The same object is passed
     * each time, so a callback that keeps the reference sees later edits.
     */
    private void saveParams() {
        if (callback != null) {
            callback.onBeautyType(beautyType);
        }
    }

    /**
     * The initial report happens in onCreateView, so a callback set after that misses it. Null
     * turns reporting off.
     */
    public void setCallback(@Nullable BeautyTypeListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_layout, container, false);
        String beautyStr = MmkvPrefs.getString("beauty_params", "");
        beautyType = GsonUtils.fromJson(beautyStr, AnchorBeautyType.class);
        // A null result from parsing is replaced by a default object, so the setters below always
        // have something to edit.
        if (beautyType == null) {
            beautyType = new AnchorBeautyType();
        }
        saveParams();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The panel is 250 dp tall across the full width at the bottom, and a dim of 0 leaves
        // whatever is behind it undarkened.
        int height = DeviceUtils.dp2px(250.0F);
        Window window = configureWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setDimAmount(0f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.beautyFilterView.show();
        binding.beautyFilterView.setSenceBeautyCallBack(this);

    }

    @Override
    public void setBeautyParam(int type, float param) {
        // Values are stored by type, so a second value for the same type replaces the first.
        beautyType.getBeautyArray().put(type, param);
        saveParams();
    }

    @Override
    public void setFilterStrength(float filterStrength) {
        beautyType.setFilterValue(filterStrength);
        saveParams();
    }

    @Override
    public void setFilterStyle(String filterName, String lutPath) {
        // The LUT path is stored as the filter mode, next to the display name.
        beautyType.setFilterMode(lutPath);
        beautyType.setFilterName(filterName);
        saveParams();
    }
}
