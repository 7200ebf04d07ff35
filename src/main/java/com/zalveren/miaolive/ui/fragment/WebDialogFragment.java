/*
 * Shows the same web page and bridge as WebBottomDialogFragment, but places the dialog at the
 * centre of the screen instead of the bottom.
 */
package com.zalveren.miaolive.ui.fragment;

import android.view.Gravity;

/**
 * The page of WebBottomDialogFragment in a dialog at the centre of the screen (popups, ads, task
 * pages).
 */
public class WebDialogFragment extends WebBottomDialogFragment {

    public static WebDialogFragment newInstance(String url, int type) {
        return withArgs(new WebDialogFragment(), url, type, 0);
    }

    @Override
    public void onStart() {
        // super.onStart first sets the bottom placement; the next call replaces it with a centred
        // one of the same size.
        super.onStart();
        setDialogLayout(Gravity.CENTER, dialogWidth, height);
    }
}
