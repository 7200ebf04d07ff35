package lib.kid.res;

import com.hudong.qianmeng.R;

/**
 * Layout resource ids of the teen-mode pages.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class LayoutIds {
    public static final int fragment_enter_kid = R.layout.fragment_enter_kid;
    public static final int fragment_kid = R.layout.fragment_kid;
    public static final int fragment_kid_anti_addiction = R.layout.fragment_kid_anti_addiction;
    public static final int fragment_kid_find_pwd = R.layout.fragment_kid_find_pwd;
}
