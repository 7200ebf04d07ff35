/*
 * Static helpers for device identity, screen metrics, unit conversion and status bar styling.
 * Several conversions read density from the AppHolder application resources rather than a passed
 * Context. Identity getters return an empty string or a fixed fallback instead of throwing.
 * setStatusBarLightMode first applies a vendor window flag through reflection when isMiui finds
 * that vendor's build properties. It then sets the standard light-status-bar flag on the decor
 * view.
 */
package com.zalveren.miaolive.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.zalveren.miaolive.AppHolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {

    /**
     * Cached across calls and re-read while it is null or empty.
     */
    private static String androidId;

    /**
     * Returns false on null input or when no clipboard service is available. The clip label is
     * always "text".
     */
    public static boolean copyToClipboard(Context ctx, String text) {

        if (ctx == null || text == null) {
            return false;
        }

        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
            return true;
        }
        return false;
    }

    /**
     * Returns the fixed fallback until the showTipDialog preference is true, so nothing is read
     * before that flag is set. After that, the result is Build.SERIAL followed by the cached
     * ANDROID_ID, and any exception also gives the fallback.
     */
    public static String getSerialAndAndroidId(Context context) {
        if (!MmkvPrefs.getBoolean("showTipDialog",false)){
            return "000000000000000";
        }
        try {
            if (androidId == null || androidId.length() < 1) {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            String serial = Build.SERIAL;
            return serial + androidId;
        } catch (Exception e) {
        }
        return "000000000000000";
    }

    public static int dp2px(float dp) {
        float density = AppHolder.getInstance().getResources().getDisplayMetrics().density;
        // Rounds half up by adding 0.5 before truncating: 10dp at density 2.75 is 27.5 + 0.5,
        // which gives 28. Negative values truncate toward zero, so -10dp gives -27.
        return (int) (dp * density + 0.5f);
    }


    public static int dpToPx(float dp) {
        // Alias of dp2px with identical rounding.
        return dp2px(dp);
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }


    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns "" when there is no context or telephony service, when getDeviceId throws (for
     * example without the phone permission) or when the id is empty.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context ctx) {

        if (ctx == null) {
            return "";
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    String imei = telephonyManager.getDeviceId();
                    if (!TextUtils.isEmpty(imei)) {
                        return imei;
                    }
                } catch (Exception ignored) {
                }
            }
            return "";
        }
    }

    /**
     * Formats only the interface named wlan0, matched case-insensitively, as colon-separated
     * uppercase hex. For example, bytes 0x0A and 0x1B give "0A:1B" once the trailing colon is
     * dropped. No such interface, a null address or any exception gives "".
     */
    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            StringBuilder buf;
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    buf = new StringBuilder();
                    for (byte b : macBytes) {
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the system dimen up by name at runtime. The configured height is returned whether
        // or not a navigation bar is currently shown.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        String desc = "Navi height:" + height;
        return height;
    }

    public static int getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize, available from API 17, includes system decoration areas. Older versions use
        // getSize, which leaves them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(realSize);
        } else {
            display.getSize(realSize);
        }
        return realSize.y;
    }

    public static int getStatusBarHeight() {
        Resources resources = AppHolder.getInstance().getResources();
        // Same name lookup as the navigation bar height, but against the application resources, so
        // no Context is needed.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isHtcD10w() {
        // Exact, case-sensitive match on Build.MODEL.
        return "HTC D10w".equals(Build.MODEL);
    }

    /**
     * True if any of the three vendor properties is present; an IOException while reading them
     * leaves the result false.
     */
    public static boolean isMiui() {
        boolean miuiRomVersionFlag = false;
        try {
            BuildPropReader buildPropReader = BuildPropReader.newInstance();
            if (buildPropReader.getProperty("ro.miui.ui.version.code", null) != null
                    || buildPropReader.getProperty("ro.miui.ui.version.name", null) != null
                    || buildPropReader.getProperty("ro.miui.internal.storage", null) != null) {
                miuiRomVersionFlag = true;
            }
        } catch (IOException ignore) {
        }
        return miuiRomVersionFlag;
    }

    public static int px2dp(float pxValue) {
        final float scale = AppHolder.getInstance().getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding: 28px at density 2.75 is about 10.18, plus 0.5,
        // which gives 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The mask always names the vendor flag, so darkmode sets it and false clears it. Returns
     * false when the class, field or method is absent, which is what happens on other ROMs.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void setStatusBarLightMode(Activity activity) {

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (isMiui()) {
            setMiuiStatusBarDarkMode(activity, true);
        }
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decorView = activity.getWindow().getDecorView();
        int view = decorView.getSystemUiVisibility();
        // OR-ing keeps every visibility flag already set while adding dark icons for the white
        // bar.
        view |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(view);
    }


    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, and the rounding is the same
        // half-up rounding as dp2px.
        float fontScale = AppHolder.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String getUserAgent() {
        // The app name and version are fixed text; only the OS release and device model vary.
        return "LiveApp/1.0.0" +
                " Android/" + Build.VERSION.RELEASE +
                " (" + Build.MODEL + ")";
    }
}
