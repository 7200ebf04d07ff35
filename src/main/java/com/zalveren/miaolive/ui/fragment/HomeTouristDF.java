/*
 * Shows a dialog that cannot be cancelled and offers a tourist two choices: log in or stay. Login
 * dismisses it and logs out through LoginController. Cancel records the user's choice on
 * HomeActivity and dismisses it. The dialog is 250dp wide with a white background drawable.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

public class HomeTouristDF extends BaseDialogFragment implements View.OnClickListener{

    public static HomeTouristDF newInstance() {

        Bundle args = new Bundle();
        HomeTouristDF fragment = new HomeTouristDF();
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through the two buttons.
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_tourist, container, false);
        ((TextView) view.findViewById(R.id.home_tourist_desc)).setText(Html.fromHtml(getString(R.string.home_tourist_desc)));
        view.findViewById(R.id.home_tourist_login).setOnClickListener(this);
        view.findViewById(R.id.home_tourist_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        // Login checks for a null activity before dismissing. Cancel casts the host to
        // HomeActivity, so this dialog must be shown from that activity.
        switch (v.getId()) {
            case R.id.home_tourist_login:
                if (getActivity() == null) {
                    return;
                }
                dismiss();
                LoginController.getInstance(getActivity()).logout();
                break;
            case R.id.home_tourist_cancel:
                ((HomeActivity) getActivity()).setAlreadyToTouristAgree(true);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart so the size is applied to the dialog window each time it is shown.
        setDialogLayout(Gravity.CENTER, DeviceUtils.dp2px(250.0F), wrapContent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_white_5dp);
        }
        return dialog;
    }
}
