/*
 * Detects a Xiaomi device by its manufacturer string, ignoring case, and builds the MIUI
 * permission-editor intent for a package.
 */
package com.zalveren.miaolive.util;

import android.content.Intent;
import android.os.Build;

/**
 * Xiaomi's MIUI keeps app permissions in its own editor instead of the stock app settings.
 */
public class VendorRomHelper {

    public static boolean isVendorDevice() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The intent names only an action, so Context.startActivity throws ActivityNotFoundException
     * on a device where no activity handles it.
     */
    public static Intent buildVendorIntent(String packageName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", packageName);
        return intent;
    }
}
