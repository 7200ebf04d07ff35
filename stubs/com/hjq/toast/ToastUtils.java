// Stand-in for hjq ToastUtils (com.hjq.toast), which no registry serves: init(application) once, then
// show(text) shows a system toast from any thread (posted to the main thread).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(application) has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = () -> {
            // A new text replaces the one still showing, as the library's single toast does.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
