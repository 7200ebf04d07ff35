/*
 * Converts a dp value to pixels using the app's display density, rounding to the nearest pixel: 3
 * dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package com.tg.base.util;

import com.tg.base.base.BaseApplication;

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
