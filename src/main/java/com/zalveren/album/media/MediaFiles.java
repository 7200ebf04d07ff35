/*
 * Utilities for reaching media either by file path or by content URI, switching on Android Q.
 * copyUriToFile streams a URI's bytes into a file. isFileUsable and isUriReadable decide whether a
 * path can be read. findOrInsertImageUri maps a path to a MediaStore image URI, inserting a row
 * when needed and when the file is usable.
 */
package com.zalveren.album.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MediaFiles {
    /**
     * Any exception in the try block is printed and swallowed; only an IOException from closing a
     * channel reaches the caller.
     */
    public static void copyUriToFile(Context context, Uri sourceUri, File targetFile) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(sourceUri, "r");
            // When no descriptor is returned, nothing is written and the target file is not
            // created.
            if (pfd != null) {
                outChannel = new FileOutputStream(targetFile).getChannel();
                inChannel = new FileInputStream(pfd.getFileDescriptor()).getChannel();
                // A single transferTo call from position 0, asked to move the whole source size
                // into the output channel.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * 判断文件是否可使用
     *
     * @param context 上下文环境
     * @param path 图片地址
     *
     * @return true or false
     */
    public static boolean isFileUsable(Context context, @Nullable String path) {
        // Null and empty paths are reported as unusable before any API-specific check.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // From Q on, the string is treated as a URI; before Q, it is treated as a file path, and a
        // zero-length file counts as unusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isUriReadable(context, path);
        } else {
            File file = new File(path);
            return file.exists() && file.length() != 0;
        }
    }

    /**
     * Closes the descriptor and prints, rather than throws, any close failure, so callers can use
     * it in finally blocks.
     */
    private static void closeQuietly(@Nullable AssetFileDescriptor fileDescriptor) {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Android Q 判断资源能否读取
     *
     * @param context 上下文环境
     * @param path 资源地址
     *
     * @return true 可用，false 不可用
     */
    public static boolean isUriReadable(@NonNull Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        AssetFileDescriptor fd = null;
        try {
            Uri uri = Uri.parse(path);
            // Readable means the resolver returned a descriptor; only FileNotFoundException is
            // turned into false, so other exceptions from the open reach the caller.
            fd = resolver.openAssetFileDescriptor(uri, "r");
            return fd != null;
        } catch (FileNotFoundException e) {
            // 资源无法打开时视为不可用
            return false;
        } finally {
            // Runs even after the return above, so an opened descriptor is closed before the
            // result is returned.
            closeQuietly(fd);
        }
    }

    /**
     * 查找图片在媒体库中的 uri，没有则插入到媒体库
     *
     * @param context 上下文对象
     * @param path 图片路径
     *
     * @return uri 地址
     */
    public static Uri findOrInsertImageUri(Context context, String path) {
        // A string that is already a content URI is parsed and returned without any lookup or
        // insert.
        if (path.startsWith("content://")) {
            return Uri.parse(path);
        }
        Cursor cursor = null;
        Uri uri = null;
        try {
            // Looks for an exact match of the DATA column against the given path.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                    new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // The found id is appended as a path segment, for example id 17 gives
                // EXTERNAL_CONTENT_URI followed by "/17".
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id + "").build();
            } else if (isFileUsable(context, path)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                );
            }
        } catch (Exception e) {
            // Any failure is printed and the method falls through with whatever uri had been set.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when no row matched and no insert was made, or when the query or insert failed.
        return uri;
    }
}
