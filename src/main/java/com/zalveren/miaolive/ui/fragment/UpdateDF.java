/*
 * Shows a non-cancelable "update available" dialog built from an Update passed in the fragment
 * arguments, and reports the user's choice to an optional listener. newInstance stores the Update
 * under the class's simple name, onCreate reads it back under the same key, and onCreateDialog
 * builds the buttons from it, so the fragment is meant to be created through newInstance. The
 * download button starts an APK download, shows a tip toast and reports the update's force flag.
 * Optional updates also get a "next time" button that reports false.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.manager.ApkDownloader;
import com.zalveren.miaolive.model.Update;

public class UpdateDF extends BaseDialogFragment {

    private Update update;
    UpdateListener listener;

    /**
     * Reports a result only when setListener has supplied a listener; otherwise the choice is
     * dropped.
     */
    private void dispatchResult(boolean b) {
        if (listener != null) {
            listener.onResult(b);
        }
    }

    public static UpdateDF newInstance(Update update) {
        Bundle args = new Bundle();
        // The key is the class's simple name, the same key onCreate uses to read the Update back.
        args.putParcelable(Update.class.getSimpleName(), update);
        UpdateDF fragment = new UpdateDF();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UpdateListener l) {
        listener = l;
    }

    public void downloadApk(Activity activity, String url, String appName, String appUrl) {
        new ApkDownloader().startDownload(activity, url, appName, appUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            update = arguments.getParcelable(Update.class.getSimpleName());
        }
        // Together with the builder's and dialog's settings, this keeps back presses and outside
        // taps from closing the dialog, so a button is the only way out.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured by both button lambdas, which run after onCreateDialog returns.
        Update finalUpdate = update;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.have_update)
                .setMessage(finalUpdate.getUpdateInfo())
                .setPositiveButton(R.string.download_update, (dialog, which) -> {
                    downloadApk(getActivity(), finalUpdate.getAndroidUrl(), getString(R.string.app_name), "starriver.apk");
                    ToastUtils.showResToast(R.string.download_tip);
                    // A forced update reports true here, so the listener can tell a forced
                    // download from an optional one.
                    dispatchResult(finalUpdate.isForceUpdate());
                }).setCancelable(false);
        // Only optional updates get a dismiss button, so for a forced update downloading is the
        // only choice.
        if (!finalUpdate.isForceUpdate()) {
            alertDialog.setNegativeButton(R.string.next_time, (dialog, which) -> dispatchResult(false));
        }
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public interface UpdateListener {
        void onResult(boolean result);
    }
}
