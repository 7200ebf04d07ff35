package app.resources;

import com.hudong.qianmeng.R;

/**
 * Layout resource ids of the list and toolbar screens.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class Layouts {
    public static final int header_recycler_activity = R.layout.header_recycler_activity;
    public static final int recycler_activity = R.layout.recycler_activity;
    public static final int toolbar_activity = R.layout.toolbar_activity;
}
