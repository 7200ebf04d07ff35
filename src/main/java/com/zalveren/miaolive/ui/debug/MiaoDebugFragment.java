/*
 * Shows one switch bound to a stored boolean flag; other code reads the same flag through
 * isPipEnabled, so a change takes effect on its next read.
 */
package com.zalveren.miaolive.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.util.MmkvPrefs;

/**
 * Debug settings: whether a watched live room goes picture in picture when the user leaves it.
 */
public class MiaoDebugFragment extends BaseFragment {

    private static final String KEY_PIP = "debug_pip";

    /**
     * Reads the stored flag, which is false until the switch has been turned on once.
     */
    public static boolean isPipEnabled() {
        return MmkvPrefs.getBoolean(KEY_PIP, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_miao_debug, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompoundButton pip = view.findViewById(R.id.sw_pip);
        // The switch is set before its listener is attached, so showing the stored value writes
        // nothing back; after that, every toggle is stored at once.
        pip.setChecked(isPipEnabled());
        pip.setOnCheckedChangeListener((button, checked) -> MmkvPrefs.putBoolean(KEY_PIP, checked));
    }
}
