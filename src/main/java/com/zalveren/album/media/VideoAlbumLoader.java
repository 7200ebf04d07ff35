/*
 * Loads the device's videos from the MediaStore external video collection, newest first by date
 * taken, into one VideoAlbum per bucket plus a leading "all videos" album with id -1. Rows with
 * any null column, or with an id or duration that cannot be parsed as int, are dropped. Like the
 * image loader, it uses content URIs from Q on, derives folder paths from the raw DATA column, and
 * gives the top album a camera bucket's path or DCIM/Camera. It returns albums only when at least
 * one video was added to the top album.
 */
package com.zalveren.album.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.hudong.qianmeng.R;

import com.zalveren.album.entity.Video;
import com.zalveren.album.entity.VideoAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Describe： 视频数据加载器
 */

public class VideoAlbumLoader {
    /**
     * 扫描本地视频文件并加载视频相册
     *
     * @return 返回视频相册列表
     */
    public static ArrayList<VideoAlbum> loadVideoAlbums(Context context) {
        // Stays empty when the cursor is null or when no row produced a video.
        ArrayList<VideoAlbum> results = new ArrayList<>();
        // 需要返回的字段
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };
        // 需要查询的 Uri，查询外部视频 Uri
        Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // 构建查询条件，按拍摄时间倒序排列
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " desc";
        // 执行查询
        Cursor cursor = context.getContentResolver().query(mVideoUri, projection, null, null, sortOrder);
        // 声明一个相册对象，并通过 HashMap 存放扫描完成后的相册和对应的视频列表
        Map<String, VideoAlbum> bucketAlbums = new HashMap<>();
        // 创建所有视频相册对象
        VideoAlbum mLastAlbum = new VideoAlbum(-1, context.getString(R.string.all_videos));
        // 查询结果不为空，开始遍历数据提取到相册对象中
        if (cursor != null) {

            // Rows arrive in descending date-taken order, so each album's videos keep that order.
            while (cursor.moveToNext()) {
                // 获取视频数据并保存到对象中
                String id = cursor.getString(0);
                // Column indexes follow the projection order: id, data, date taken, duration,
                // bucket id, bucket name.
                String data = cursor.getString(1);
                String dateTaken = cursor.getString(2);
                String duration = cursor.getString(3);
                String bucketId = cursor.getString(4);
                String bucketName = cursor.getString(5);
                // Keeps the raw file path, because data may be replaced by a URI below.
                String path = data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on, data becomes the collection URI with the id string appended as a
                    // path segment.
                    data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
                }
                // This check runs after the replacement, so from Q on a null DATA column alone
                // does not skip the row.
                if (id == null || data == null || dateTaken == null || duration == null || bucketId == null || bucketName == null) {
                    continue;
                }
                VideoAlbum album;
                // Only the first usable row of a bucket creates its album; later rows reuse it.
                if (bucketAlbums.containsKey(bucketId)) {
                    album = bucketAlbums.get(bucketId);
                } else {
                    // 通过视频路径截取它的相册文件夹路径
                    String filePath = path != null ? path.substring(0, path.lastIndexOf("/")) : data.substring(0, data.lastIndexOf("/"));
                    // The bucket id is parsed to int here, and a non-numeric value throws out of
                    // the method.
                    album = new VideoAlbum(Integer.parseInt(bucketId), bucketName, filePath);
                    // The album is stored before the video is parsed, so if parsing below fails, a
                    // new bucket stays in the map without that video.
                    bucketAlbums.put(bucketId, album);
                    // The last newly created album that passes isCamera() sets the top album's path.
                    if (album.isCamera()) {
                        // 满足条件时，将该相册路径设给顶部相册
                        mLastAlbum.setPath(filePath);
                    }
                }
                // 然后将视频数据保存到实体中
                Video video = new Video();
                // If parsing the id or duration fails, the error is printed and the row is skipped
                // for both the bucket album and the top album.
                try {
                    video.setId(Integer.parseInt(id));
                    // The thumbnail and the playback path are the same string, whether a file path
                    // or a content URI.
                    video.setThumbPath(data);
                    video.setPath(data);
                    video.setDateTaken(dateTaken);
                    // The duration string is parsed as int; for example "12345" becomes 12345,
                    // while a value with a decimal point throws and skips the row.
                    video.setDuration(Integer.parseInt(duration));
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                // 不断地将遍历的数据加入对应相册中
                if (album != null) {
                    // The same Video instance is added to its bucket album and then to the top
                    // album.
                    album.addVideo(video);
                }
                // 将所有视频添加到顶部相册集里面
                mLastAlbum.addVideo(video);
            }
            // 关闭游标
            cursor.close();

            // 判断是否扫描到了视频文件，如果扫描行为没结果则不添加
            if (mLastAlbum.getVideos().size() > 0) {
                // The DCIM/Camera fallback applies only when no camera bucket set a path; if the
                // folder cannot be created, the path stays empty.
                if (TextUtils.isEmpty(mLastAlbum.getPath())) {
                    // 顶部相册没有路径时，默认使用系统相机文件夹
                    File localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (localFile.exists() || localFile.mkdirs()) {
                        // 设置顶部相册显示图片地址
                        mLastAlbum.setPath(localFile.getPath());
                    }
                }
                // 将处理后的最新相册添加到相册列表中
                results.add(mLastAlbum);

                // HashMap order is unspecified, so after the top album the buckets appear in no
                // guaranteed order.
                Iterator iterator = bucketAlbums.keySet().iterator();
                while (iterator.hasNext()) {
                    results.add(bucketAlbums.get(iterator.next()));
                }
            }
        }
        // Either empty, or the top album followed by every bucket album created during the scan.
        return results;
    }
}
