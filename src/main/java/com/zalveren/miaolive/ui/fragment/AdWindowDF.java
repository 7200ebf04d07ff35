/*
 * Shows a single poster ad in a full-width dialog that closes on an outside touch. The arguments
 * carry the ad type, a flag to record today's display and the ad itself. onViewCreated records the
 * day when flagged, dismisses when no ad was passed, and then loads the image. Tapping the poster
 * sends tourists to the bind dialog and other users to the ad link.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.model.AdInfo;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.WebNavigator;

import java.util.Calendar;

public class AdWindowDF extends BaseDialogFragment {

    /**
     * Stays null when there are no arguments or no ad, and that dismisses the dialog before any
     * view is set up.
     */
    private AdInfo adInfo = null;

    public static AdWindowDF newInstance(int adType, boolean logTime, AdInfo adInfo) {

        Bundle args = new Bundle();
        args.putInt("type", adType);
        args.putBoolean("time", logTime);
        args.putParcelable("ad_info", adInfo);

        AdWindowDF fragment = new AdWindowDF();
        fragment.setCancelable(true);
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ad_window, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, with the height fitted to the poster.
        applyWindowLayout(Gravity.CENTER, matchParentSize, wrapContentSize);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            int type = args.getInt("type");
            boolean isNeedLogTime = args.getBoolean("time", false);
            adInfo = args.getParcelable("ad_info");
            if (isNeedLogTime) {
                // Calendar.DATE is the day of the month, so on the 5th of any month the value 5 is
                // stored for this ad type.
                int day = Calendar.getInstance().get(Calendar.DATE);
                HomeAdManager.getInstance().savePosterTime(type, day);
            }
        }

        if (adInfo == null) {
            dismiss();
            return;
        }


        PhotoView imageView = view.findViewById(R.id.iv_poster);
        ImageView closeView = view.findViewById(R.id.iv_ad_close);
        imageView.setImage(adInfo.getImageUrl());


        imageView.setOnClickListener(v -> {
            if (User.get().isTourist()) {
                TouristBindDialogFragment.showBindDialog(getActivity());
            } else {
                String uri = adInfo.getLink();
                // An empty link leaves the dialog open and does nothing; a non-empty link is
                // opened and the dialog is then dismissed.
                if (!TextUtils.isEmpty(uri)) {
                    WebNavigator.open(getActivity(), uri);
                    dismiss();
                }
            }
        });

        closeView.setOnClickListener(v -> dismiss());
    }
}
