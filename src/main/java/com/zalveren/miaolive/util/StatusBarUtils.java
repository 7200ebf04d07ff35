/*
 * Sets the status bar's colour and text style, and a window's gravity and size. setLightStatusBar
 * adds the standard light-status-bar flag and, on MIUI (detected from build properties), also sets
 * MIUI's dark-text flag by reflection. Each public method returns at once for a null window, and
 * the status-bar methods do nothing below the API level each call needs.
 */
package com.zalveren.miaolive.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static boolean isMiuiRom() {
        // Any one of the three MIUI properties marks the ROM as MIUI, and a read failure counts as
        // not MIUI. The properties are read again on every call.
        boolean result = false;
        try {
            BuildPropReader reader = BuildPropReader.newInstance();
            if (reader.getProperty("ro.miui.ui.version.code", null) != null
                    || reader.getProperty("ro.miui.ui.version.name", null) != null
                    || reader.getProperty("ro.miui.internal.storage", null) != null) {
                result = true;
            }
        } catch (IOException ignored) {
        }

        return result;
    }

    private static boolean setMiuiStatusBarDarkMode(Window window, boolean isDarkMode) {
        Class clazz = window.getClass();
        try {
            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; using the flag as the mask sets or clears
            // only that bit. Any reflection failure, such as the class being absent, is printed
            // and returns false.
            extraFlagField.invoke(window, isDarkMode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置 Window 的状态栏颜色
     */
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (window == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * 状态栏文字设为深色
     */
    public static void setLightStatusBar(Window window) {
        if (window == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The MIUI result is ignored, and the standard flag is set either way.
            if (isMiuiRom()) setMiuiStatusBarDarkMode(window, true);
            View decorView = window.getDecorView();
            // ORing keeps flags already on the decor view.
            int visibility = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(visibility);
        }
    }

    /**
     * 状态栏透明(4.4 上为半透明)
     */
    public static void setTranslucentStatusBar(Window window) {
        if (window == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor only takes effect with this flag set; 4.4 gets the translucent
            // flag instead, and older versions are left unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(window, Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置 Window 的位置
     *
     * @param gravity Gravity 可见{@link android.view.Gravity}
     */
    public static void setWindowGravity(Window window, int gravity) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // Changes to the params object only apply once setAttributes is called.
        window.setAttributes(params);
    }

    /**
     * 设置 Window 的宽高
     */
    public static void setWindowSize(Window window, int width, int height) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        // Sizes are pixels or LayoutParams constants such as MATCH_PARENT.
        params.height = height;
        window.setAttributes(params);
    }
}
