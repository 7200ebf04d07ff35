// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle), which no registry serves:
// reads the channel info (a JSON object) that Walle writes into the installed APK's signing block
// under id 0x71777777. Without an APK or without that block there is no info: getChannel gives the
// default and get gives null.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long EOCD_SIGNATURE = 0x06054b50L;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = get(context, "channel");
        return channel == null ? defaultChannel : channel;
    }

    public static String get(Context context, String key) {
        JSONObject info = readInfo(context);
        return info == null ? null : info.optString(key, null);
    }

    private static JSONObject readInfo(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        if (app == null || app.sourceDir == null || !new File(app.sourceDir).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(app.sourceDir, "r")) {
            byte[] value = findBlock(apk, CHANNEL_BLOCK_ID);
            return value == null ? null : new JSONObject(new String(value, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The value of one id-value pair of the APK signing block, or null. */
    private static byte[] findBlock(RandomAccessFile apk, int id) throws IOException {
        long length = apk.length();
        if (length < 22) {
            return null;
        }
        // End of central directory: 22 bytes plus a comment of at most 65535 bytes, found from the end.
        int tail = (int) Math.min(length, 22 + 0xffff);
        ByteBuffer end = read(apk, length - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if ((end.getInt(i) & 0xffffffffL) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = end.getInt(eocd + 16) & 0xffffffffL;
        if (centralDir < 32 || centralDir > length) {
            return null;
        }
        // The signing block ends just before the central directory with its size and its magic.
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        if (!java.util.Arrays.equals(magic, SIGNING_BLOCK_MAGIC)) {
            return null;
        }
        long blockSize = footer.getLong(0);
        long pairsStart = centralDir - blockSize + 8;
        long pairsEnd = centralDir - 24;
        if (blockSize < 24 || pairsStart < 8 || pairsEnd - pairsStart > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(apk, pairsStart, (int) (pairsEnd - pairsStart));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (pairId == id) {
                return value;
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
