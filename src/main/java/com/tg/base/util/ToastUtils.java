/*
 * Sends every toast request to the com.hjq.toast ToastUtils library, which init must set up with
 * the Application before any show call. The resource-id variants first resolve the string through
 * the BaseApplication instance. The remaining overloads are aliases that end at showToastFlag or
 * showToastWithContext.
 */
package com.tg.base.util;

import android.app.Application;
import android.content.Context;

import com.tg.base.base.BaseApplication;

/**
 * Toast 统一管理类
 *
 */
public class ToastUtils {


    public static void init(Application application){
        com.hjq.toast.ToastUtils.init(application);
    }

    public static boolean showResToast(int resText){
        return  showResToastFlag(resText,false);
    }

    public static boolean showResToastFlag(int resText,boolean isLongDuration){
        Context context = BaseApplication.getInstance();
        // getString throws Resources.NotFoundException if resText is not a valid string resource
        // id.
        return  showToastFlag(context.getString(resText),isLongDuration);
    }


    public static boolean showToast(CharSequence text) {
        return  showToastFlag(text,false);
    }

    public static boolean showToastFlag(CharSequence text, boolean isLongDuration){
        com.hjq.toast.ToastUtils.show(text);
        // Always reports true; the result does not reflect whether the library displayed anything.
        return true;
    }
    public static void showToastWithContext(Context context, CharSequence resText){
        com.hjq.toast.ToastUtils.show(resText);
    }

    public static void show(CharSequence text) {
        showToast(text);
    }

    public static boolean showToast(int resText) {
        return showResToast(resText);
    }

    public static void showRes(int resText) {
        showResToast(resText);
    }

    public static void showText(Context context, CharSequence text) {
        showToastWithContext(context, text);
    }

    /**
     * Shown at once, in place of a toast still on screen.
     */
    public static void showFastToast(Context context, CharSequence text) {
        // Goes through the same library show call as showText.
        showToastWithContext(context, text);
    }

}
