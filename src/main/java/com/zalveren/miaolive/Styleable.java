package com.zalveren.miaolive;

import com.hudong.qianmeng.R;

/**
 * Styleable attribute arrays; the views read their attributes by index.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class Styleable {
    public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
    public static final int[] SeekBar = R.styleable.SeekBar;
}
