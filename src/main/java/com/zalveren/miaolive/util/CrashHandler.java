/*
 * Installs itself as the process-wide default uncaught exception handler. On a crash it reports
 * the throwable through MobclickAgent and gathers the app version and every Build field into a
 * shared map. It then writes that map, followed by the stack traces, to a timestamped text file in
 * a "crash" cache directory. init must run first: it stores the Context and remembers the handler
 * that was installed before. When the Context or the throwable is missing, the crash goes to that
 * earlier handler instead. Otherwise the app exits after logging, showing a short toast first only
 * when the alpha channel check is true.
 */
package com.zalveren.miaolive.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hudong.qianmeng.R;
import com.tg.base.util.IoUtils;
import com.tg.base.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * This is the handler that was the default before init. It is used only when handleException
     * declines. If it is null at that point, uncaughtException returns without doing anything
     * more.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Eagerly created singleton, so getInstance never returns null and every caller shares the
     * same map and Context.
     */
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    /**
     * Filled by collectDeviceInfo and read by saveCrashLog. Entries are replaced per key and never
     * cleared.
     */
    private Map<String, String> infos = new HashMap<>();
    /**
     * Names have one-second resolution, and FileOutputStream replaces an existing file. Two
     * crashes logged in the same second therefore share one file, and the later one overwrites the
     * earlier.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private File crashDir;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Returns false with no side effects when init was never called (null context) or there is no
     * throwable, which routes the crash to the earlier handler.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null || context == null) {
            return false;
        }
        collectDeviceInfo(context);
        saveCrashLog(ex);
        return true;
    }

    /**
     * Builds the report as key=value lines, then the trace text; the loop also prints each cause's
     * own stack trace in turn.
     */
    private String saveCrashLog(Throwable ex) {
        MobclickAgent.reportError(context, ex);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        AppLogger.logException(sb.toString());
        FileOutputStream fos = null;
        String fileName = null;
        try {
            // Any failure while creating the directory or writing the file is only logged. In that
            // case the method returns null instead of the file name, and the bytes use the
            // platform default charset.
            crashDir = FileUtils.getCacheFile(context, "crash");
            // Writes only when the directory exists or can be created. Otherwise nothing is
            // written and null is returned.
            if (crashDir.exists() || crashDir.mkdirs()) {
                fileName = "crash-" + dateFormat.format(new Date()) + ".txt";
                File log = new File(crashDir, fileName);
                fos = new FileOutputStream(log);
                fos.write(sb.toString().getBytes());
            }
        } catch (Exception e) {
            LogUtil.error(CrashHandler.class.getSimpleName(), "Error while writing file...", e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
        return fileName;
    }

    /**
     * Sleeps one second so the toast can appear before exitApp runs; an interrupt just ends the
     * wait early.
     */
    private void showCrashTip() {
        try {
            ToastUtils.showResToast(R.string.crash_tip);
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Version data comes from a fixed package name rather than from the given context's own
     * package, and a lookup failure only skips those two keys.
     */
    public void collectDeviceInfo(Context context) {

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.hudong.qianmeng", PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(CrashHandler.class.getSimpleName(), "Error while collect package info", e);
        }
        // Reads each declared Build field with a null receiver. A field that cannot be read that
        // way, or whose value is null, throws inside the try. That field is logged and skipped,
        // and the rest are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                LogUtil.debug(CrashHandler.class.getSimpleName(), field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogUtil.error(CrashHandler.class.getSimpleName(), "Error while collect crash info", e);
            }
        }
    }

    public void init(Context context) {
        this.context = context;
        // The current default must be read before it is replaced, or the earlier handler would be
        // lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Runs before deciding whether to handle the crash, so analytics is told about the kill in
        // both branches.
        MobclickAgent.onKillProcess(context);
        boolean handler = handleException(ex);
        if (handler) {
            if (AppPackageUtils.isChannelIn("alpha")) {
                showCrashTip();
            }
            // Ends the process after the report, so the earlier handler is not called on this
            // path.
            AppInfoUtil.exitApp();
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
