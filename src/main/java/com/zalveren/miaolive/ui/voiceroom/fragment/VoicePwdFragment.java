/*
 * Collects a room password before entering the room. The layout and a password view report to this
 * fragment, which enables the sure button once four characters are typed and lifts the panel while
 * the keyboard is open. On sure it hands the room id, server id, room type and typed password to
 * the hosting RoomActivity, while cancel hides the keyboard and closes the activity. The view
 * model is obtained in onCreate, before any tap can read room data from it.
 */
package com.zalveren.miaolive.ui.voiceroom.fragment;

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
import com.zalveren.miaolive.databinding.VoicePasswordVerfyBinding;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.ui.voiceroom.view.VoicePwView;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardHeightObserver;
import com.zalveren.miaolive.util.KeyboardUtils;

public class VoicePwdFragment extends BaseFragment implements View.OnClickListener, VoicePwView.EditStatusListener {

    private RoomViewModel viewModel;
    private VoicePasswordVerfyBinding binding;
    private KeyboardHeightObserver keyboardHelper;

    public static VoicePwdFragment newInstance() {
        Bundle args = new Bundle();
        VoicePwdFragment fragment = new VoicePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(RoomViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.voice_password_verfy, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnConfirm.setEnabled(false);
        binding.pwView.setEditStatusListener(this);


        // lift the password panel while the keyboard is open
        keyboardHelper = new KeyboardHeightObserver(binding.pwView);
        // The observer watches the password view. On open the panel's bottom margin becomes 100dp
        // and on close it returns to 0, so repeated events set the margin rather than add to it.
        keyboardHelper.setListener((open, keyboardHeightPx) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutPassword.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, open ? DeviceUtils.dpToPx(100.0F) : 0);
            binding.layoutPassword.setLayoutParams(layoutParams);
        });

    }

    @Override
    public void onClick(View v) {
        // The host must be a RoomActivity for this cast to succeed; only the sure branch uses the
        // result.
        RoomActivity activity = (RoomActivity) getActivity();
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden before finish so it does not stay up once the activity
                // closes.
                KeyboardUtils.hideKeyboardForActivity(getActivity());
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

            case R.id.tv_sure:
                activity.enterRoom(viewModel.getRoomId(), viewModel.getServerId(), viewModel.roomType, binding.pwView.getInputPw());
                break;
        }
    }

    @Override
    public void onInputLengthChanged(int length) {
        // Only an exact length of 4 enables it; 3 or 5 characters leave it disabled.
        binding.tvSure.setEnabled(length == 4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard whenever the view is torn down, whichever way the user left.
        KeyboardUtils.hideKeyboardForActivity(getActivity());
    }
}
