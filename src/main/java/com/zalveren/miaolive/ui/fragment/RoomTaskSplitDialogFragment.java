/*
 * Shows a reward amount, as cash or as coins, in a dialog that cannot be cancelled; the amount and
 * its kind come from the "reward" and "cashtype" arguments. Pressing OK disables the button and
 * starts a background thread. That thread posts 30 animator additions to the main thread through
 * the handler, 30 ms apart. When the animation layout reports dismissal, this dialog dismisses
 * itself and notifies the DismissListener if one is set.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.FragmentSplitRoomTaskBinding;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.NumberFormatUtil;

/**
 * 提现金币、现金
 */
public class RoomTaskSplitDialogFragment extends DialogFragment implements View.OnClickListener {

    private int rewardAmount;
    private int cashType;
    private Handler handler = new Handler();
    private int width;
    private FragmentSplitRoomTaskBinding binding;
    private DismissListener listener;

    private void startCoinAnimation() {
        // The button is disabled before the visibility check, so a repeated press cannot start a
        // second animation thread.
        binding.actionButton.setEnabled(false);
        if(binding.redPacketAnimLayout.getVisibility() == View.VISIBLE){
            return;
        }
        binding.redPacketAnimLayout.setVisibility(View.VISIBLE);
        // The width is read on the main thread before the worker starts, and each posted
        // addAnimator call uses it.
        width = binding.redLayout.getWidth();

        binding.redPacketAnimLayout.setOnDismissListener(dialog -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
        Thread thread = new Thread(() -> {
            int k = 0;
            // The loop runs 30 rounds, each posting one animator and sleeping 30 ms, so posting
            // spans about 900 ms.
            while (k < 30) {
                try {
                    // When the layout is null, the round still counts but skips both the post and
                    // the sleep.
                    if (binding.redPacketAnimLayout != null) {
                        handler.post(() -> {
                            binding.redPacketAnimLayout.addAnimator(width);
                        });

                        Thread.sleep(30);
                    }
                    k++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends the loop early, so no further animators are posted.
                    break;
                }
            }
        });
        thread.start();
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault())
            return;

        int id = v.getId();
        if (id == R.id.btn_ok) {
            startCoinAnimation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be present, because getInt is called on them without a null check.
        rewardAmount = args.getInt("reward");
        cashType = args.getInt("cashtype");
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // The translucent status flag is added only on KITKAT and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_split_room_task, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.redPacketAnimLayout.clearAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        binding.redPacketAnimLayout.setJinbi(false);
        // A cashType of 1 formats rewardAmount through centsToYuan with coin_num_money; any other
        // value formats the raw integer with coin_num.
        if (cashType == 1) {
            //现金
            float cents = NumberFormatUtil.centsToYuan(rewardAmount);
            binding.moneyText.setText(getString(R.string.coin_num_money, String.valueOf(cents)));
        }else {
            binding.moneyText.setText(getString(R.string.coin_num, rewardAmount));
        }
    }

    /**
     * Called after this dialog has dismissed itself at the end of the red-packet animation.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
