package com.app.base;

import com.hudong.qianmeng.R;

/**
 * Dimension resource ids.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class DimenIds {
    public static final int sp12 = R.dimen.sp12;
    public static final int sp13 = R.dimen.sp13;
}
