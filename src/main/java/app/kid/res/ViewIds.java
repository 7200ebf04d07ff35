package app.kid.res;

import com.hudong.qianmeng.R;

/**
 * View ids of the teen-mode password pages.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class ViewIds {
    public static final int btn_next = R.id.btn_next;
    public static final int etPwd = R.id.etPwd;
    public static final int tv_1 = R.id.tv_1;
    public static final int tv_2 = R.id.tv_2;
    public static final int tv_change_pwd = R.id.tv_change_pwd;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_find_pwd = R.id.tv_find_pwd;
    public static final int tv_tip = R.id.tv_tip;
}
