package com.app.base;

import com.hudong.qianmeng.R;

/**
 * Colour resource ids.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class ColorIds {
    public static final int black_40 = R.color.black_40;
    public static final int black_60 = R.color.black_60;
}
