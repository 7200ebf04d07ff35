/*
 * Loads the device's photos from the MediaStore external images collection, newest first by date
 * taken, and groups them into one PhotoAlbum per bucket, kept in a HashMap keyed by bucket id.
 * Every photo is also added to a leading "all photos" album with id -1. On Android Q and later,
 * each photo's location becomes a content URI built from its row id, while folder paths still come
 * from the raw DATA column. The leading album takes its path from a camera bucket, or falls back
 * to DCIM/Camera. A separate helper inserts an empty image row and returns its URI string.
 */
package com.zalveren.album.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Emitter;
import com.hudong.qianmeng.R;

import com.zalveren.album.entity.PhotoAlbum;
import com.zalveren.album.entity.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Describe： 图库数据加载器
 */
public class AlbumLoader {
    /**
     * 扫描本地图片文件并加载图片相册
     *
     * @param context 上下文
     * @param emitter 加载进度回调，可为空
     * @return 图片相册
     */
    public static ArrayList<PhotoAlbum> loadAlbums(Context context, @Nullable Emitter<String> emitter) {
        // Stays empty when the query returns a null cursor; in that case the emitter gets no
        // further messages and no onComplete.
        ArrayList<PhotoAlbum> albums = new ArrayList<>();
        // 需要查询的字段
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        if (emitter != null) {
            emitter.onNext(0 + "开始获取相册信息");
        }
        // 需要查询的 Uri，查询外部图片 Uri
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 构建查询条件，按拍摄时间倒序排列
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";
        // 执行查询
        Cursor cursor = context.getContentResolver().query(mImageUri, projection, null, null, sortOrder);
        // 存放各个相册，key 为 bucket_id
        Map<String, PhotoAlbum> bucketAlbums = new HashMap<>();
        // 所有照片创建一个相册对象
        PhotoAlbum mLastAlbum = new PhotoAlbum(-1, context.getString(R.string.all_photos));
        // 查询结果不为空，开始遍历数据提取到相册对象中
        if (cursor != null) {
            // Counts every cursor row, including photos added only to the top album; the total is
            // reported in the final progress message.
            int photoNumber = 0;
            while (cursor.moveToNext()) {
                // 获取图片数据信息
                int id = cursor.getInt(0);
                // Column indexes 0 to 4 follow the order of the projection array above.
                String data = cursor.getString(1);
                String dateTaken = cursor.getString(2);
                String bucketId = cursor.getString(3);
                String bucketName = cursor.getString(4);
                // Keeps the raw DATA value before data may be replaced, so the folder path below
                // is taken from the file path rather than from a content URI.
                String path = data;
                // From Q on, the photo is addressed by a content URI, for example id 42 becomes
                // EXTERNAL_CONTENT_URI with "/42" appended.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    data = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                }
                PhotoAlbum album;
                // Only the first row of a bucket creates its album; later rows of the same bucket
                // reuse the album from the map.
                if (bucketAlbums.containsKey(bucketId)) {
                    album = bucketAlbums.get(bucketId);
                } else {
                    if (emitter != null) {
                        emitter.onNext("\n1获取到新相册" + bucketName);
                    }
                    //通过截取的路径操作，因为不知道最后一个文件的名字，所以这里需要找到图片父级的路径
                    String albumPath = path != null ? path.substring(0, path.lastIndexOf("/")) : data.substring(0, data.lastIndexOf("/"));
                    // The bucket id is parsed to int, so a non-numeric value throws
                    // NumberFormatException out of loadAlbums.
                    album = new PhotoAlbum(Integer.parseInt(bucketId), bucketName, albumPath);
                    bucketAlbums.put(bucketId, album);
                    // Each new album that passes isCamera() overwrites the top album's path, so the last
                    // such bucket in query order wins.
                    if (album.isCamera()) {
                        // 满足条件时，将该相册路径设给顶部相册
                        mLastAlbum.setPath(albumPath);
                    }
                }

                // 然后将照片加入相册图片集里面
                PhotoItem item = new PhotoItem(id, data, dateTaken);
                // The same PhotoItem instance goes into both the bucket album and the top album.
                if (album != null) {
                    album.addPhoto(item);
                }
                // 将所有图片添加到顶部相册图片集里面
                mLastAlbum.addPhoto(item);
                photoNumber++;
            }
            // 关闭游标
            cursor.close();
            if (emitter != null) {
                emitter.onNext("\n2查询完毕");
            }

            // This fallback runs only when no camera bucket was seen; if DCIM/Camera neither
            // exists nor can be created, the top album keeps an empty path.
            if (TextUtils.isEmpty(mLastAlbum.getPath())) {
                // 顶部相册没有路径时，默认使用系统相机文件夹
                File localAlbum = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (localAlbum.exists() || localAlbum.mkdirs()) {
                    // 设置顶部相册显示图片地址
                    mLastAlbum.setPath(localAlbum.getPath());
                }
            }
            // 添加刚才编辑过数据的顶部相册
            albums.add(mLastAlbum);

            // HashMap iteration order is unspecified, so only the top album's first position is
            // fixed; the bucket albums follow in no guaranteed order.
            Iterator iterator = bucketAlbums.keySet().iterator();
            while (iterator.hasNext()) {
                albums.add(bucketAlbums.get(iterator.next()));
            }
            // The emitter is completed only on this path, after the count message.
            if (emitter != null) {
                emitter.onNext("\n3获取相册结束");
                emitter.onNext("\n4共有图片"+photoNumber+"个");
                emitter.onComplete();
            }
        }
        return albums;
    }


    /**
     * Inserts a row with empty ContentValues into the external images collection when external
     * storage is mounted, otherwise into the internal one, and returns the new row's URI as a
     * string.
     */
    public static String createEmptyImageUri(Context context) {
        Uri externalImageUri = null;
        Uri internalImageUri = null;
        // 判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        ContentValues values = new ContentValues();
        if (sdCardExist) {
            externalImageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            internalImageUri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }
        if (externalImageUri != null) {
            return externalImageUri.toString();
        } else if (internalImageUri != null) {
            return internalImageUri.toString();
        }
        // Reached when the insert returned null.
        return null;
    }

}
