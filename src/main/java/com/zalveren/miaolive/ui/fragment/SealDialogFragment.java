/*
 * Builds a confirmation dialog whose message and positive button depend on the seal_is_seal
 * argument. Confirming calls the listener set through setSealCallback, while the cancel button
 * only closes the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.OnActionListener;

public class SealDialogFragment extends DialogFragment {

    private boolean isSeal;

    private OnActionListener callback;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String message;
        String positiveBtn;

        // The flag is read each time the dialog is created, so the arguments bundle must be
        // present; false selects the seal texts and true the dispelling texts.
        isSeal = getArguments().getBoolean("seal_is_seal");

        if (!isSeal) {
            message = getString(R.string.seal_tips);
            positiveBtn = getString(R.string.seal);
        } else {
            message = getString(R.string.dispelling_tips);
            positiveBtn = getString(R.string.dispelling);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveBtn, (dialog, which) -> {
                    // With no callback set, confirming only closes the dialog.
                    if (callback != null) {
                        callback.onComplete();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create();
        // An outside tap does not close the dialog, so the user has to press one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    public void setSealCallback(OnActionListener callback) {
        this.callback = callback;
    }

}
