/*
 * Lets the user pick male (1) or female (0) and asks the server to change the gender through
 * BaseSocket. After sending, the dialog stays open and waits for an EventModifyGender reply
 * delivered through EventBus. originalSex and selectedSex are both seeded from User in
 * onViewCreated and compared on confirm, so an unchanged choice only shows a toast. A successful
 * reply updates the cached User and notifies the optional GenderChangeListener. Every reply,
 * success or not, dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.databinding.ViewModifySexInformationBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventModifyGender;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifySexDialogFragment extends BaseDialogFragment {

    private ViewModifySexInformationBinding binding;
    /**
     * -1 means no choice. The radio listener only ever sets 1 or 0.
     */
    private int selectedSex = -1;
    private int originalSex = -1;

    /**
     * Optional. It is set by the caller and is called only after the server reports success.
     */
    private GenderChangeListener listener;
    public void setGenderChangeListener(GenderChangeListener listener) {
        this.listener = listener;
    }

    public interface GenderChangeListener {
        void onGenderChanged(int nSex);
    }

    /**
     * Bound as the layout's click handler in onCreateView. The confirm path checks the network
     * first, so no request is sent while offline.
     */
    public void onClick(View v) {
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.ok:

                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showResToast(R.string.network_error);
                    return;
                }

                // When the selection is unchanged, a toast names the current sex instead of a
                // request being sent.
                if (originalSex == selectedSex) {
                    ToastUtils.showToast(getActivity().getString(selectedSex == 1 ? R.string.current_sex_boy : R.string.current_sex_girl));
                } else {
                    if (selectedSex == -1) {
                        ToastUtils.showToast(getActivity().getString(R.string.choose_sex));
                    } else {
                        // The dialog stays open here; the reply handled in onEvent closes it.
                        BaseSocket.getInstance().changeUserGender(selectedSex);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_modify_sex_information, container, false);
        binding.setClickHandler(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModifyGender nModifyGender) {
        // Status 1 is success; any other value gives a failure toast. On success, canModGender is
        // set to 0 and the cached sex takes the gender the server returned, not selectedSex.
        if (nModifyGender.getnStatus() == 1) {
            ToastUtils.showToast(getActivity().getString(R.string.modify_success));
            User.get().setCanModGender(0);
            User.get().setSex(nModifyGender.getnGender());
            if (listener != null) {
                listener.onGenderChanged(nModifyGender.getnGender());
            }
        } else {
            ToastUtils.showToast(getActivity().getString(R.string.modify_failed));
        }
        // Allowing state loss lets a reply that arrives after the activity saved its state still
        // close the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The window gets a fixed 295 dp width and content height. getDialog can be null when
            // the fragment isn't shown as a dialog, hence the early return above.
            window.setLayout(DeviceUtils.dp2px(295.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.shape_white_5dp);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a cached user, the radios stay as laid out and selectedSex stays -1.
        if (User.get() == null) {
            return;
        }

        originalSex = User.get().getSex();
        if (originalSex == 1) {//male
            binding.maleRadio.setChecked(true);
            binding.femaleRadio.setChecked(false);
            selectedSex = 1;
        } else if (originalSex == 0) {
            binding.maleRadio.setChecked(false);
            binding.femaleRadio.setChecked(true);
            selectedSex = 0;
        } else {
            binding.maleRadio.setChecked(false);
            binding.femaleRadio.setChecked(false);
            selectedSex = -1;
        }

        // Any checked id other than the male button is treated as female, including -1 when the
        // group is cleared.
        binding.sexRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.maleRadio.getId() == checkedId) {
                binding.maleRadio.setChecked(true);
                binding.femaleRadio.setChecked(false);
                selectedSex = 1;
            } else {
                binding.maleRadio.setChecked(false);
                binding.femaleRadio.setChecked(true);
                selectedSex = 0;
            }
        });
    }
}
