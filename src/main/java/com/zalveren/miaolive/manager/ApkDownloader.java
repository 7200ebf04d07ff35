/*
 * Downloads a file by handing a request to the system DownloadManager, then waits for that
 * request's completion broadcast before launching the installer. startDownload clears an old copy,
 * enqueues the request and registers a one-shot receiver keyed to the returned download id.
 * install then shares the file through a FileProvider content URI.
 */
package com.zalveren.miaolive.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Downloads an APK with the system DownloadManager (shown in the notification bar under the
 * given name) into the app's external Download folder, then opens the package installer on it.
 */
public class ApkDownloader {

    /**
     * url is the source, name the notification title, and fileName the file created inside the
     * app's external Download folder.
     */
    public void startDownload(Activity activity, String url, String name, String fileName) {
        // The application context outlives the activity, so the receiver still fires if the
        // activity finishes during the download.
        Context context = activity.getApplicationContext();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // An earlier download of the same name would make DownloadManager pick another name.
        if (file.exists()) file.delete();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is what the receiver below compares against.
        long downloadId = manager.enqueue(request);

        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast is sent for every download, so other ids are ignored;
                // -1 is the value when the extra is missing.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                // Unregistering here makes the receiver run only once.
                c.unregisterReceiver(this);
                // The completion broadcast also comes when a download fails, so the installer
                // opens only when the file is there.
                if (file.exists()) install(c, file);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    private void install(Context context, File file) {
        // The authority must match a FileProvider declared under packageName + ".FileProvider";
        // FileProvider rejects a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        // NEW_TASK is needed because the context here is not an activity, and the read grant lets
        // the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
