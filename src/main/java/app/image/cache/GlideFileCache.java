/*
 * Adapts Glide to the ImageLoader interface. loadSource downloads a source into Glide's cache and
 * reports through a SourceCallback. getCache looks for a file named after the model's last path
 * segment inside a "TransGlide" subdirectory. Callbacks wait in a map keyed by source until the
 * download fails or finishes.
 */
package app.image.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GlideFileCache implements ImageLoader
{
    private Context context;
    /**
     * Keyed by source string, so a second loadSource for the same source replaces the earlier
     * callback.
     */
    private Map<String, SourceCallback> pendingCallbacks;

    private GlideFileCache(Context context)
    {
        this.context = context;
        pendingCallbacks = new HashMap<>();
    }

    private String lastPathSegment(String path)
    {
        String[] segments = path.split("/");
        return segments[segments.length - 1];
    }

    public static GlideFileCache create(Context context)
    {
        return new GlideFileCache(context);
    }

    @Override
    public File getCacheDir()
    {
        // The subdirectory is created on first use; the result of mkdirs is not checked.
        File cacheDir = new File(context.getCacheDir(), "TransGlide");
        if (!cacheDir.exists())
        {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }


    @Override
    public File getCache(String model)
    {
        File cacheDir = getCacheDir();
        // Only the last path segment names the file, so models with the same file name share one
        // entry; null means no such file yet.
        File cacheFile = new File(cacheDir, lastPathSegment(model));
        return cacheFile.exists() ? cacheFile : null;
    }

    @Override
    public void loadSource(final String soruce, final SourceCallback callback)
    {
        // The callback is stored before onStart so the failure listener can look it up by source.
        pendingCallbacks.put(soruce, callback);

        if (callback != null)
        {
            callback.onStart();
        }

        RequestBuilder<File> requestBuilder = Glide.with(context).download(soruce);
        requestBuilder.listener(new RequestListener<File>()
        {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource)
            {
                // Failure delivers status 0 with no file, and success delivers status 1 with the
                // downloaded file; both then drop the map entry.
                SourceCallback cb = pendingCallbacks.get(soruce);
                if (cb != null)
                {
                    cb.onDelivered(0, null);
                }

                pendingCallbacks.remove(soruce);
                // Returning false lets Glide go on with its own handling of the result.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource)
            {
                if (callback != null)
                {
                    callback.onDelivered(1, resource);
                }

                pendingCallbacks.remove(soruce);
                return false;
            }
        });

        // preload starts the download with no view target, so the file arrives only through the
        // listener above.
        requestBuilder.preload();
    }
}
