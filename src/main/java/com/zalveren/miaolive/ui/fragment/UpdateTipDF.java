/*
 * Shows a fixed, non-cancelable "downloading" dialog with the download tip text; back presses and
 * outside taps do not close it, so it stays until code dismisses it.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;

public class UpdateTipDF extends BaseDialogFragment {

    public static UpdateTipDF newInstance() {
        return new UpdateTipDF();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.downloading)
                .setMessage(R.string.download_tip)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
