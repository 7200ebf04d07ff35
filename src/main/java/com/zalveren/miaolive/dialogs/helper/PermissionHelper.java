/*
 * Shows a dialog that can send the user to an app's permission settings screen, and picks the
 * photo permission for the running API level. The dialog's positive button calls openAppSettings,
 * which chooses a vendor-specific settings intent on matching devices and the standard app-details
 * screen otherwise. startIntent then launches it from the caller passed in.
 */
package com.zalveren.miaolive.dialogs.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalveren.miaolive.util.PermissionSettingsUtils;
import com.zalveren.miaolive.util.VendorRomHelper;

/**
 * 权限帮助类
 */

public class PermissionHelper {

    /**
     * The permission that gives photo access: from API 33 the media images permission, as write
     * storage is never granted there.
     */
    public static String photoPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * object is resolved to an Activity only to host the dialog; the positive button passes the
     * original object on to startIntent, which throws unless it is an Activity or Fragment. A null
     * or finishing Activity makes the call return with no dialog.
     */
    public static void showPermissionDialog(Object object, @StringRes int message, @StringRes int positiveButton, @StringRes int negativeButton, DialogInterface.OnClickListener negativeButtonListener) {
        Activity activity = ActivityResolver.resolveActivity(object);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> openAppSettings(object))
                .setNegativeButton(negativeButton, negativeButtonListener).create();
        alertDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void startIntent(Object object, Intent intent) {
        // Anything other than an Activity or Fragment, including null, is rejected with
        // IllegalArgumentException.
        if (object instanceof Activity) {
            ((Activity) object).startActivity(intent);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivity(intent);
        } else {
            throw new IllegalArgumentException("object 必须为Activity/Fragment");
        }
    }


    /**
     * Checks run in order, so a device matching the first check never reaches the second. All
     * three branches target the same fixed package name.
     */
    public static void openAppSettings(Object object) {
        Intent intent;
        if (VendorRomHelper.isVendorDevice()) {
            intent = VendorRomHelper.buildVendorIntent("com.hudong.qianmeng");
        } else if (PermissionSettingsUtils.isMeituDevice()) {
            intent = PermissionSettingsUtils.buildPermissionIntent("com.hudong.qianmeng");
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // ACTION_APPLICATION_DETAILS_SETTINGS reads the target app from a Uri with scheme
            // "package" and the package name as its scheme-specific part.
            intent.setData(Uri.fromParts("package", "com.hudong.qianmeng", null));
        }
        startIntent(object, intent);
    }
}
