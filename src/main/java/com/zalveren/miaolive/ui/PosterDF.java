/*
 * Shows the first poster ad for a placement as a centered dialog, and opens the ad's link in
 * WebActivity when tapped. newInstance stores the placement and a duration in the arguments.
 * onViewCreated records both with HomeAdManager and picks the home (1) or room (2) ad list. It
 * dismisses at once when that list is empty or the placement is unknown.
 */
package com.zalveren.miaolive.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.model.AdInfo;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class PosterDF extends BaseDialogFragment {
    /**
     * Set in onViewCreated from the first ad; the click listener reads it later to get the link.
     */
    private AdInfo poster = null;

    public static PosterDF newInstance(int popWhere, int duration) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", popWhere);
        bundle.putInt("time", duration);

        PosterDF df = new PosterDF();
        // setCancelable(true), together with setCanceledOnTouchOutside in onCreateDialog, lets
        // back or an outside tap close the poster.
        df.setCancelable(true);
        df.setArguments(bundle);
        return df;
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
        return inflater.inflate(R.layout.dialog_poster, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size is 75% of screen width by 60% of height, with fractions cut off by the
        // casts; e.g. a 1080 by 1920 screen gives 810 by 1152.
        setWindowLayout(Gravity.CENTER, (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.75), (int) (DeviceUtils.getScreenHeight(getActivity()) * 0.6));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        int popWhere = bundle.getInt("type");
        int duration = bundle.getInt("time");
        // The poster time is recorded before any ad is looked up, so it is saved even when the
        // dialog dismisses itself at once.
        HomeAdManager.getInstance().savePosterTime(popWhere, duration);

        PhotoView imageView = view.findViewById(R.id.iv_poster);
        List<AdInfo> posters = null;
        // Any placement other than 1 or 2 leaves posters null, which leads to the dismiss branch.
        switch (popWhere) {
            case 1:
                posters = HomeAdManager.getInstance().getHomeWindowAds();
                break;

            case 2:
                posters = HomeAdManager.getInstance().getRoomWindowAds();
                break;

            default:
                break;
        }

        if (null != posters && !posters.isEmpty()) {
            // Only the first ad in the list is shown.
            poster = posters.get(0);
            imageView.setImage(poster.getImageUrl());
            imageView.setOnClickListener(v -> {
                WebActivity.startIntent(getActivity(), poster.getLink());
                dismiss();
            });
        } else {
            dismiss();
        }
    }
}
