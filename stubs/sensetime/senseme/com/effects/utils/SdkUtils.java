// Stands in for the SenseTime SenseME effects module's SdkUtils (sensetime.senseme.com.effects.utils),
// which no registry serves: loads the effects models; the stand-in has none to load.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

public class SdkUtils {
    public static void initSdk(Context context) {
    }
}
