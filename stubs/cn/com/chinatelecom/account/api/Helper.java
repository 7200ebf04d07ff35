// Stands in for the carrier one-click login SDK's Helper (cn.com.chinatelecom.account.api), which
// no registry serves: it seals the SDK's upload log for the wire (guulam) and for the cache
// (eneulret, read back with StringCodec.decode and dneulret). The stand-in seals nothing: the wire
// form is the plain text, the cache form its Base64.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Helper {
    public static String guulam(Context context, String text) {
        return text;
    }

    public static String eneulret(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] dneulret(byte[] data) {
        return data;
    }
}
