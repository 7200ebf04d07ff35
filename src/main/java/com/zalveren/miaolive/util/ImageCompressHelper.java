/*
 * One shared instance registers a media-store observer for the whole app and logs each image
 * change whose URI mentions a screenshot. The listening flag keeps it to one registration at a
 * time: calling start twice registers once, and calling stop without start does nothing.
 */
package com.zalveren.miaolive.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.tg.base.base.BaseApplication;

/**
 * Watches the media store for screenshots of the app while it runs.
 */
public class ImageCompressHelper {

    private static final String TAG = "ScreenShot";
    private static ImageCompressHelper instance;

    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Runs on the main looper. The match is on the URI text in lower case, so any casing
            // of "screenshot" counts.
            if (uri != null && uri.toString().toLowerCase().contains("screenshot")) {
                Log.i(TAG, "screenshot " + uri);
            }
        }
    };
    private boolean listening;

    public static synchronized ImageCompressHelper getInstance() {
        if (instance == null) instance = new ImageCompressHelper();
        return instance;
    }

    public void startListening() {
        if (listening) return;
        // Registered through the application's resolver, so it stays active until stopListening,
        // whatever screen is open.
        ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        listening = true;
    }

    public void stopListening() {
        if (!listening) return;
        BaseApplication.getInstance().getContentResolver().unregisterContentObserver(observer);
        listening = false;
    }
}
