// Stands in for a helper of the SenseTime SenseME effects module (here under beauty.effects), which
// no registry serves: a two-sided adjustment's value (-100..100) against its seek bar's progress
// (0..100), and dp to pixels.
package beauty.effects.core.common.utils;

import android.content.Context;

public class BeautyValueUtils {
    public static int progressToValue(int progress) {
        return progress * 2 - 100;
    }

    public static int valueToProgress(int value) {
        return (value + 100) / 2;
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
