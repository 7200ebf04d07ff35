package com.app.base;

import com.hudong.qianmeng.R;

/**
 * View ids.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class ResourceIds {
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int frame = R.id.frame;
    public static final int ll_level = R.id.ll_level;
    public static final int tv = R.id.tv;
    public static final int tv_num = R.id.tv_num;
    public static final int user_grade_level1 = R.id.user_grade_level1;
    public static final int user_grade_level2 = R.id.user_grade_level2;
    public static final int user_grade_level3 = R.id.user_grade_level3;
    public static final int user_level = R.id.user_level;
    public static final int view_pager = R.id.view_pager;
}
