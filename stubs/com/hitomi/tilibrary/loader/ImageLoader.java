// Stand-in for Transferee's ImageLoader (com.hitomi.tilibrary.loader), which no registry serves: how
// the viewer gets the full image file of a url (the app's GlideFileCache implements it).
package com.hitomi.tilibrary.loader;

import java.io.File;

public interface ImageLoader {

    int STATUS_DISPLAY_FAILED = 0;
    int STATUS_DISPLAY_SUCCESS = 1;

    /** Fetches the source; the callback gets a status and, on success, the file. */
    void loadSource(String source, SourceCallback callback);

    /** The cached file of the url, or null. */
    File getCache(String url);

    File getCacheDir();

    interface SourceCallback {
        void onStart();

        void onDelivered(int status, File source);
    }
}
