package com.app.base;

import com.hudong.qianmeng.R;

/**
 * Layout resource ids.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class LayoutIds {
    public static final int view_grade_level = R.layout.view_grade_level;
    public static final int view_two_line = R.layout.view_two_line;
}
