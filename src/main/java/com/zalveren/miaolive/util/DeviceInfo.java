package com.zalveren.miaolive.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.tg.base.base.BaseApplication;

/**
 * Identity of this device as the server knows it.
 */
public class DeviceInfo {

    private static final String NO_ID = "000000000000000";

    /**
     * The device id sent with invite rewards, formed like DeviceUtils.getSerialAndAndroidId:
     * serial plus Android id, or zeros before the user has accepted the privacy terms.
     */
    @SuppressLint("HardwareIds")
    public static String getUnionId() {
        if (!MmkvPrefs.getBoolean("showTipDialog", false)) {
            return NO_ID;
        }
        try {
            String androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            return Build.SERIAL + androidId;
        } catch (RuntimeException e) {
            return NO_ID;
        }
    }
}
