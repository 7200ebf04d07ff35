package kidmode.ui.res;

import com.hudong.qianmeng.R;

/**
 * Layout resource ids of the teen-mode dialogs.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class LayoutIds {
    public static final int kid_tip_df = R.layout.kid_tip_df;
    public static final int kid_user_df = R.layout.kid_user_df;
}
