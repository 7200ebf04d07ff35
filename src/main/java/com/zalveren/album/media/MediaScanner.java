package com.zalveren.album.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 系统媒体扫描器，用于扫描设备上的媒体文件
 */
public class MediaScanner {
    private MediaScannerConnection scanConnection;

    /**
     * Only one pending batch is held, so calling scanFiles again before the connection is up
     * replaces the earlier paths and type.
     */
    private String pendingMimeType;
    private String[] pendingPaths;

    public MediaScanner(Context context) {
        // scanConnection is always null at this point, so a connection is always created.
        if (scanConnection == null) {
            scanConnection = new MediaScannerConnection(context, new MediaScanClient());
        }
    }

    /**
     * 扫描一个文件，这个会被加入到媒体库
     *
     * @param path 需要扫描的文件
     */
    public void scanFile(final String path, final String mimeType) {
        scanFiles(new String[]{path}, mimeType);
    }

    /**
     * 批量扫描文件
     *
     * @param paths 需要扫描的文件
     */
    public void scanFiles(String[] paths, String mimeType) {
        // 提取到待处理的文件和类型
        pendingPaths = paths;
        pendingMimeType = mimeType;
        // 连接扫描器，当连接后会自动调用媒体连接回调
        scanConnection.connect();
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        scanConnection.disconnect();
    }

    /**
     * 媒体扫描连接回调
     */
    class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            // Pending data is cleared after dispatch so that a later connection does not rescan
            // the same files.
            if (pendingPaths != null) {
                for (String path : pendingPaths) {
                    scanConnection.scanFile(path, pendingMimeType);
                }
            }
            pendingMimeType = null;
            pendingPaths = null;
        }

        /**
         * Called to notify the client when the media scanner has finished scanning a file.
         *
         * @param path the path to the file that has been scanned.
         * @param uri the Uri for the file if the scanning operation succeeded and the file was
         * added to the media database, or null if scanning failed.
         */
        @Override
        public void onScanCompleted(String path, Uri uri) {
            // 断开连接
            scanConnection.disconnect();
        }
    }
}
