package kidmode.ui.res;

import com.hudong.qianmeng.R;

/**
 * View ids of the teen-mode dialogs.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class ViewIds {
    public static final int btn_next = R.id.btn_next;
    public static final int tvContent = R.id.tvContent;
    public static final int tv_enter_kid = R.id.tv_enter_kid;
    public static final int tv_ok = R.id.tv_ok;
}
