// Stands in for the carrier one-click login SDK's CacheStore (cn.com.chinatelecom.account.api.util),
// which no registry serves: the SDK's cached upload log and its settings, in SharedPreferences.
package cn.com.chinatelecom.account.api.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ctaccount_cache", Context.MODE_PRIVATE);
    }

    public static String read(Context context) {
        return prefs(context).getString("log", "");
    }

    public static void write(Context context, String value) {
        prefs(context).edit().putString("log", value).apply();
    }

    public static int readInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt("int_" + key, defaultValue);
    }

    public static void writeInt(Context context, String key, int value) {
        prefs(context).edit().putInt("int_" + key, value).apply();
    }
}
