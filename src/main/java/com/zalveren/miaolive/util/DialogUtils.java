/*
 * Helpers for closing and opening dialogs. dismissAllDialogs walks a FragmentManager tree
 * depth-first, closing nested dialog fragments before their parent. The show helpers build an
 * alert, web view or account login fragment and show it on the given manager. The bind-phone alert
 * opens the bind page only when its positive button is pressed.
 */
package com.zalveren.miaolive.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.DismissListener;
import com.zalveren.miaolive.ui.fragment.AlertDialogFragment;
import com.zalveren.miaolive.ui.fragment.WebViewDF;
import com.zalveren.miaolive.ui.fragment.accountLogout.AccountLoginDF;

import java.util.List;

public class DialogUtils {

    /**
     * Skips null entries and dialogs that are not showing, so any mix of dialogs can be passed.
     */
    public static void dismissDialogs(Dialog... dia) {
        if (dia == null || dia.length == 0) {
            return;
        }

        for (Dialog dialog : dia)
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
    }

    public static void dismissAllDialogs(FragmentManager fm) {
        if (null == fm) {
            return;
        }
        List<Fragment> fs = fm.getFragments();
        if (CommonUtils.isListEmpty(fs)) {
            return;
        }
        for (Fragment fragment : fs) {
            // Recurses into child managers first, so dialogs hosted inside any fragment are closed
            // even when the parent is not a dialog.
            dismissAllDialogs(fragment.getChildFragmentManager());
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                // Allowing state loss lets this run after onSaveInstanceState without an
                // IllegalStateException.
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    public static boolean showBindPhoneAlert(FragmentManager manager, Context context) {
        AlertDialogFragment dialogFragment =
                AlertDialogFragment.newInstance(R.string.warm_tip, context.getResources().getString(R.string.please_bind_phone)
                        , R.string.no_bind, R.string.immediately_bind);
        // Negative and dismiss clicks do nothing; only BUTTON_POSITIVE opens the bind page on the
        // same manager.
        dialogFragment.setClickListener((dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showBindPhonePage(manager);
            }
        });
        dialogFragment.show(manager);
        // Always returns true after showing, so the result carries no outcome.
        return true;
    }

    public static void showBindPhonePage(FragmentManager fragmentManager) {
        // The page address comes from ServerUrls.getMallUrl.
        showWebView(fragmentManager, ServerUrls.getMallUrl("/Pages/BindPhoneNoLayer.html"));
    }

    public static WebViewDF showBindPhoneWebView(FragmentManager fragmentManager, final DismissListener listener) {
        // The page address comes from ServerUrls.getBroadUrl. The listener is attached before show
        // so it is in place for the first dismiss, and the fragment is returned so the caller can
        // close it.
        WebViewDF webViewFragment = WebViewDF.newInstance(ServerUrls.getBroadUrl("/Pages/BindPhoneNoLayer.html"));
        webViewFragment.setDismissListener(listener);
        webViewFragment.show(fragmentManager);
        return webViewFragment;
    }

    public static void showWebView(FragmentManager fm, String url) {
        WebViewDF.newInstance(url).show(fm);
    }

    public static void showAccountLogin(FragmentManager fm, int uid, String email) {
        AccountLoginDF.newInstance(uid, email).show(fm);
    }

}
