/*
 * Modal loading dialog whose icon spins while it is shown. onCreateDialog builds the dialog from a
 * layout, dims the background, blocks cancellation and starts an endlessly repeating rotation,
 * which onDismiss cancels. Showing and dismissing both go through transactions that tolerate state
 * loss.
 */
package com.zalveren.miaolive.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hudong.qianmeng.R;

public class WaitDialog extends DialogFragment {
    private String tip;
    private ImageView iconView;
    private TextView tipView;
    private ObjectAnimator rotateAnimator;

    /**
     * False before the dialog is created and after it closes.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.wait_loading_layout, null);
        iconView = view.findViewById(R.id.iv_icon);
        tipView = view.findViewById(R.id.tip);
        // An empty or null tip keeps the layout's default text.
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
        }
        // Neither outside touches nor the back key close it; only dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        // One full turn per second, restarting at 0 forever, with a linear interpolator so the
        // speed is even.
        rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                iconView.setRotation(0);
            }
        });
        rotateAnimator.start();

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without this the infinite animator would keep running after the dialog is gone.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    /**
     * Adds the fragment by tag with commitAllowingStateLoss instead of show, matching the
     * state-loss-tolerant dismiss.
     */
    public void showWithTag(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
