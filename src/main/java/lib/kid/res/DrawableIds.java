package lib.kid.res;

import com.hudong.qianmeng.R;

/**
 * Drawable resource ids of the teen-mode pages.
 * The values are those of the app's resource table (com.hudong.qianmeng.R).
 */
public final class DrawableIds {
    public static final int kid_selector_btn_bg = R.drawable.kid_selector_btn_bg;
}
