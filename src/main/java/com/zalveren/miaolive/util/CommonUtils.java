package com.zalveren.miaolive.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Null-safe checks on strings and lists, and small helpers shared by the screens.
 */
public class CommonUtils {

    private static int lastClickKey;
    private static long lastClickTime;

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True for a null or empty array and for an array whose entries are all null or empty.
     */
    public static boolean allEmpty(String[] texts) {
        if (texts == null) return true;
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) return false;
        }
        return true;
    }

    /**
     * Appends the entries of source that target does not already hold (by equals), in order.
     */
    public static <T> void addAllUnique(List<T> target, List<? extends T> source) {
        if (target == null || source == null) return;
        for (T item : source) {
            if (!target.contains(item)) {
                target.add(item);
            }
        }
    }

    /**
     * Disposes each subscription that is set and still running.
     */
    public static void disposeAll(Disposable... disposables) {
        if (disposables == null) return;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Keeps the first 3 and the last 4 digits, e.g. "13812345678" becomes "138****5678". Shorter
     * numbers are returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 8) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * True for a second tap on the same view within interval ms of the accepted one before.
     */
    public static synchronized boolean isFastDoubleClick(View view, int interval) {
        long now = SystemClock.elapsedRealtime();
        // A view is known by its id, or by its identity when it has none.
        int key = view == null || view.getId() == View.NO_ID ? System.identityHashCode(view) : view.getId();
        if (lastClickTime != 0 && key == lastClickKey && now - lastClickTime < interval) {
            return true;
        }
        lastClickKey = key;
        lastClickTime = now;
        return false;
    }

    /**
     * Animated WebP icons can be shown: the WebP decoder for Glide is part of the app.
     */
    public static boolean isWebpEnabled() {
        return true;
    }
}
