/*
 * Creates WebBottomDialogFragment with type fixed to 3, so the WebView is transparent, and with
 * the default height.
 */
package com.zalveren.miaolive.ui.fragment;

/**
 * The magic box (gift package) page in a bottom dialog; it draws its own background.
 */
public class WebMagicBoxDialogFragment extends WebBottomDialogFragment {

    public static WebMagicBoxDialogFragment newInstance(String url) {
        return withArgs(new WebMagicBoxDialogFragment(), url, 3, 0);
    }
}
