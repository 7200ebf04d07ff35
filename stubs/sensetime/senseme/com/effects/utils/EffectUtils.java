// Stands in for the SenseTime SenseME effects module's EffectUtils (sensetime.senseme.com.effects.utils),
// which no registry serves: starts and stops the effects' helpers (sensors, face models); the
// stand-in has none.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

public class EffectUtils {
    public EffectUtils(Context context) {
    }

    public void init() {
    }

    public void release() {
    }
}
