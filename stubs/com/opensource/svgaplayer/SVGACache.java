// Stands in for SVGAPlayer's SVGACache (com.opensource.svgaplayer): where parsed files are cached.
// The stand-in parser caches nothing; the cache only keeps its settings.
package com.opensource.svgaplayer;

import android.content.Context;

public final class SVGACache {
    public static final SVGACache INSTANCE = new SVGACache();

    public enum Type { FILE }

    private Context context;
    private Type type;

    private SVGACache() {
    }

    /**
     * Only keeps the settings; SVGAPlayer's cache also sets up its cache directory here.
     */
    public void onCreate(Context context, Type type) {
        this.context = context;
        this.type = type;
    }
}
