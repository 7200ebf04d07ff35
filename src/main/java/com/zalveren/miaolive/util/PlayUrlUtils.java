/*
 * Builds stream play addresses from an original address. It can switch to the _180 variant and can
 * append one query flag for video-only or audio-only playback. The other methods are shortcuts
 * that all end in buildPlayUrl.
 */
package com.zalveren.miaolive.util;

import androidx.annotation.NonNull;

public class PlayUrlUtils {
    /**
     * 构造播放地址
     *
     * @param originalUrl 原始播放地址
     * @param hd180       是否使用180清晰度
     * @param playMode    播放模式：0=音视频(默认)，1=仅视频，2=仅音频
     * @return 最终播放地址
     */
    public static String buildPlayUrl(@NonNull String originalUrl, boolean hd180, int playMode) {
        if (originalUrl.isEmpty()) return "";

        String url = originalUrl;
        if (hd180) {
            // For a .flv address, _180 goes before the extension, so live/a.flv becomes
            // live/a_180.flv. Any other address gets _180 at the very end.
            if (url.endsWith(".flv")) {
                url = url.substring(0, url.lastIndexOf(".")) + "_180.flv";
            } else {
                url = url + "_180";
            }
        }

        // The flag always starts with "?". Modes other than 1 and 2 add nothing.
        switch (playMode) {
            case 1:
                url += "?only-video=1";
                break;
            case 2:
                url += "?only-audio=1";
                break;
        }

        return url;
    }

    /**
     * 构建使用180清晰度的播放地址
     *
     * @param originalUrl 原始播放地址
     * @param onlyVideo   是否只播放视频（true=仅视频，false=音视频都播）
     * @return 最终播放地址
     */
    public static String buildPlayUrlVideoOnly(@NonNull String originalUrl, boolean onlyVideo) {
        // Always asks for the 180 variant; onlyVideo false maps to mode 0.
        return buildPlayUrlWithOptions(originalUrl, true, onlyVideo);
    }

    /**
     * 构建播放地址
     *
     * @param originalUrl 原始播放地址
     * @param hd180       是否使用180清晰度
     * @param onlyVideo   是否只播放视频（true=仅视频，false=不限制）
     * @return 最终播放地址
     */
    public static String buildPlayUrlWithOptions(@NonNull String originalUrl, boolean hd180, boolean onlyVideo) {
        return buildPlayUrl(originalUrl, hd180, onlyVideo ? 1 : 0);
    }

    /**
     * Preview address of another anchor's stream: the 180p line, picture only when onlyVideo; a
     * missing address gives "".
     */
    public static String getPlayUrl(String originalUrl, boolean onlyVideo) {
        return originalUrl == null ? "" : buildPlayUrlVideoOnly(originalUrl, onlyVideo);
    }
}
