/*
 * Tests a folder path by its suffix after turning backslashes into slashes, so any path ending in
 * DCIM/Camera counts; null never does.
 */
package com.zalveren.album.entity;

import android.os.Environment;

/**
 * Tells whether an album folder is the system camera folder (DCIM/Camera).
 */
final class CameraFolder {

    private CameraFolder() {
    }

    static boolean isCamera(String path) {
        return path != null && path.replace('\\', '/').endsWith(Environment.DIRECTORY_DCIM + "/Camera");
    }
}
