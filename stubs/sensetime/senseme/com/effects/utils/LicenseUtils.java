// Stands in for the SenseTime SenseME effects module's LicenseUtils (sensetime.senseme.com.effects.utils),
// which no registry serves. The licence can't be checked here, so the check refuses.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

public class LicenseUtils {
    public static boolean checkLicense(Context context, String licensePath) {
        return false;
    }
}
