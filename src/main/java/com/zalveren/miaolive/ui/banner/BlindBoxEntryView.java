/*
 * Controls the blind box icon: shows or hides it, and when it is tapped, notifies an optional
 * listener, opens the BlindBoxDF dialog and hides the icon.
 */
package com.zalveren.miaolive.ui.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxListener;

public class BlindBoxEntryView implements View.OnClickListener {

    private BlindBoxListener blindBoxListener;
    private FragmentActivity activity;
    private ImageView icon;

    /**
     * A null icon is tolerated; show and hide then do nothing and isVisible reports false.
     */
    public BlindBoxEntryView(FragmentActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
        if (this.icon != null) {
            this.icon.setOnClickListener(this);
        }
    }

    public void hide() {
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }

    public boolean isVisible() {
        return icon != null && icon.getVisibility() == View.VISIBLE;
    }

    public void setBlindBoxListener(BlindBoxListener blindBoxListener) {
        this.blindBoxListener = blindBoxListener;
    }

    public void show() {
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id iv_blind_box act. The listener is notified before the
        // dialog opens, and the icon is hidden afterward, so it stays gone until show is called.
        if (v.getId() == R.id.iv_blind_box) {
            if (blindBoxListener != null)
                blindBoxListener.onEvent();
            BlindBoxDF blindBoxDF = new BlindBoxDF();
            blindBoxDF.show(activity.getSupportFragmentManager());
            hide();
        }
    }
}
