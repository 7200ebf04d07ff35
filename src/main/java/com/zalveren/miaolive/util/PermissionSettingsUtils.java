/*
 * A device check and an intent builder for the caller to pair: on a matching device, starting the
 * returned intent opens the app details screen.
 */
package com.zalveren.miaolive.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Meitu phones: their permission settings are reached through the app details screen.
 */
public class PermissionSettingsUtils {

    public static boolean isMeituDevice() {
        // Either the manufacturer or the brand may match; case is ignored.
        return "Meitu".equalsIgnoreCase(Build.MANUFACTURER) || "Meitu".equalsIgnoreCase(Build.BRAND);
    }

    public static Intent buildPermissionIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects the app whose details screen opens.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }
}
