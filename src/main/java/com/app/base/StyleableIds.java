package com.app.base;

import com.hudong.qianmeng.R;

/**
 * Styleable attribute arrays and the index of each attribute in its array.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class StyleableIds {
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;
    public static final int CircleImageView_border_overlay = R.styleable.CircleImageView_border_overlay;
    public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;
    public static final int CircleImageView_radius = R.styleable.CircleImageView_radius;
    public static final int CircleImageView_type = R.styleable.CircleImageView_type;
    public static final int[] PhotoView = R.styleable.PhotoView;
    public static final int PhotoView_error = R.styleable.PhotoView_error;
    public static final int PhotoView_fallback = R.styleable.PhotoView_fallback;
    public static final int PhotoView_need_placeholder = R.styleable.PhotoView_need_placeholder;
    public static final int PhotoView_placeholder = R.styleable.PhotoView_placeholder;
    public static final int[] ProgressBar = R.styleable.ProgressBar;
    public static final int ProgressBar_firstProgress = R.styleable.ProgressBar_firstProgress;
    public static final int ProgressBar_firstProgressColor = R.styleable.ProgressBar_firstProgressColor;
    public static final int ProgressBar_maxProgress = R.styleable.ProgressBar_maxProgress;
    public static final int ProgressBar_secondProgress = R.styleable.ProgressBar_secondProgress;
    public static final int ProgressBar_secondProgressColor = R.styleable.ProgressBar_secondProgressColor;
    public static final int ProgressBar_seekBarHeight = R.styleable.ProgressBar_seekBarHeight;
    public static final int ProgressBar_thirdProgressColor = R.styleable.ProgressBar_thirdProgressColor;
    public static final int[] TwoLineTextView = R.styleable.TwoLineTextView;
    public static final int TwoLineTextView_firstText = R.styleable.TwoLineTextView_firstText;
    public static final int TwoLineTextView_firstTextColor = R.styleable.TwoLineTextView_firstTextColor;
    public static final int TwoLineTextView_firstTextSize = R.styleable.TwoLineTextView_firstTextSize;
    public static final int TwoLineTextView_margin = R.styleable.TwoLineTextView_margin;
    public static final int TwoLineTextView_secondText = R.styleable.TwoLineTextView_secondText;
    public static final int TwoLineTextView_secondTextColor = R.styleable.TwoLineTextView_secondTextColor;
    public static final int TwoLineTextView_secondTextSize = R.styleable.TwoLineTextView_secondTextSize;
}
