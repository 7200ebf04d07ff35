package app.kid.res;

import com.hudong.qianmeng.R;

/**
 * Layout resource ids of the teen-mode password pages.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class LayoutIds {
    public static final int fragment_kid_is_protected = R.layout.fragment_kid_is_protected;
    public static final int fragment_kid_pwd = R.layout.fragment_kid_pwd;
}
