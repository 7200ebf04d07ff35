package com.zalveren.miaolive.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.tg.base.base.BaseApplication;

/**
 * The app as a whole: its name, whether this build is the main app, leaving and restarting it.
 */
public class AppInfoUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The main app; the other packages built from this code are its vest apps.
     */
    public static boolean isMainApp() {
        return "com.zalveren.miaolive".equals(BaseApplication.getInstance().getPackageName());
    }

    /**
     * Closes the app's tasks (every activity) and ends the process.
     */
    public static void exitApp() {
        Context context = BaseApplication.getInstance();
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * Starts the app again from its launcher activity in a new task, handing on the link it was
     * opened with, and closes the given activity.
     */
    public static void relaunchApp(Activity activity, Uri data) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.setData(data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
