/*
 * Picks a camera size from a list to match a requested width and height. It first looks at sizes
 * whose width/height ratio is within 0.1 of the request and takes the one with the closest height.
 * If none of them qualifies, it takes the closest height from the whole list.
 */
package com.android.zalveren.magicfilter.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraSizeUtils {
    public static Camera.Size chooseBestSize(List<Camera.Size> list, int originWidth, int originHeight) {
        double ASPECT_TOLERANCE = 0.1;
        double originAspectRatio = (double) originWidth / originHeight;
        double targetRatio;

        if (list == null)
            return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        //首先考虑满足大小尺寸的情况，返回一个最合适的尺寸
        for (Camera.Size size : list) {
            targetRatio = (double) size.width / size.height;
            // For example, a request of 1280x720 has ratio 1.778, so a 640x480 size (ratio 1.333,
            // off by 0.44) is skipped. Because the comparison is strict, the earliest of two
            // equally close heights is kept, and an empty list returns null.
            if (Math.abs(targetRatio - originAspectRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - originHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - originHeight);
            }
        }
        //如果没有合适的尺寸，退而求其次，匹配一个高度差值最小的
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : list) {
                if (Math.abs(size.height - originHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - originHeight);
                }
            }
        }
        return optimalSize;
    }
}
