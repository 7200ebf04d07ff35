/*
 * Builds intents for the system camera and for viewing a video, choosing the URI form by API
 * level. From Q on the path must already be a URI string; between N and Q a content URI is created
 * from a file path; below N a file URI is used.
 */
package com.zalveren.album.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentFactory {

    /**
     * 创建拍照 Intent
     *
     * @param context 上下文对象
     * @param path Uri 的 路径，String 类型
     */
    public static Intent createCaptureIntent(Activity context, String path) {
        // 启动系统相机的 Action
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 将拍照结果保存到指定的 Uri
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the path is parsed as a URI string, such as the one returned by
            // AlbumLoader.createEmptyImageUri.
            photoUri = Uri.parse(path);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(new File(path));
        } else {
            // Between N and Q, this inserts a MediaStore row whose DATA is the path and uses the
            // returned URI; if the insert returns null, EXTRA_OUTPUT carries null.
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, path);
            photoUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return intent;
    }

    /*
     * 创建查看视频 Intent
     */
    public static Intent createViewVideoIntent(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri videoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the path is expected to already be a content URI string.
            videoUri = Uri.parse(path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".FileProvider", so it must match the
            // provider declared for this app; the read grant lets the viewer open the URI.
            videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            videoUri = Uri.fromFile(new File(path));
            // Below N, a file URI is passed directly, with setFlags again replacing any earlier
            // flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The wildcard type lets any video player handle the intent.
        intent.setDataAndType(videoUri, "video/*");
        return intent;
    }
}
