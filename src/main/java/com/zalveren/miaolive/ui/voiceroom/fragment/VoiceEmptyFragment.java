/*
 * Shows an empty voice-room screen from a data-bound layout, with this fragment set as the
 * layout's click listener. It also moves the top bar down so that it clears the status bar.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.VoiceEmptyBinding;
import com.zalveren.miaolive.util.DeviceUtils;

public class VoiceEmptyFragment extends BaseFragment implements View.OnClickListener {

    private VoiceEmptyBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.voice_empty, container, false);
        binding.setClickListener(this);

        // push the top view below the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topLayout.getLayoutParams();
            layoutParams.topMargin = DeviceUtils.getStatusBarHeight() + DeviceUtils.dpToPx(5.0F);
            binding.topLayout.setLayoutParams(layoutParams);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View v) {

    }
}
