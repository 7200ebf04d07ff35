/*
 * Wraps an AppCompat AlertDialog in a dialog fragment whose title, message and button labels are
 * kept in the arguments. onCreate copies them into fields before onCreateDialog builds the dialog.
 * Both buttons report to one listener, which tells them apart by its which argument.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class AlertDialogFragment extends BaseDialogFragment {

    private int titleRes;
    private CharSequence message;
    private int cancelTextRes;
    private int okTextRes;

    private DialogInterface.OnClickListener clickListener;

    /**
     * A zero button resource falls back to the platform cancel or ok string; for example,
     * newInstance(0, msg, 0, 0) gives a dialog with no title and Cancel and OK buttons.
     */
    public static AlertDialogFragment newInstance(int titleRes, CharSequence message, int cancelTextRes, int okTextRes) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", titleRes);
        bundle.putCharSequence("message", message);
        bundle.putInt("cancel", cancelTextRes != 0 ? cancelTextRes : android.R.string.cancel);
        bundle.putInt("ok", okTextRes != 0 ? okTextRes : android.R.string.ok);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public static AlertDialogFragment newInstanceWithMessage(String message) {
        return newInstance(0, message, 0, 0);
    }

    /**
     * Not stored in the arguments, so it must be set before onCreateDialog runs; with a null
     * listener the buttons only close the dialog.
     */
    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleRes = bundle.getInt("title");
            message = bundle.getCharSequence("message");
            cancelTextRes = bundle.getInt("cancel");
            okTextRes = bundle.getInt("ok");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(cancelTextRes, clickListener)
                .setPositiveButton(okTextRes, clickListener);

        // A title resource of 0 means the dialog has no title.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        return builder.create();
    }
}
