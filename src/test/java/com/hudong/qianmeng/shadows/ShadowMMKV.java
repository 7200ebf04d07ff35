// Stands in for MMKV's native part (libmmkv, which can't load on the JVM): initialization keeps
// the root directory without loading the library, and each store is a map in memory that MMKV's
// own Java code reads and writes through its native encode/decode calls.
package com.hudong.qianmeng.shadows;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Each store's values, keyed by native handle. The map is static, so values outlive MMKV
     * instances and tests until reset empties them. Within one handle a second write to a key
     * replaces the first.
     */
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    /**
     * Robolectric calls this between tests. It empties all stores and clears MMKV's rootDir, so
     * the next test starts uninitialized and with no values.
     */
    @Resetter
    public static void reset() {
        stores.clear();
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", null);
    }

    /**
     * A handle seen for the first time gets an empty map, so reads on an unknown handle return
     * defaults rather than failing.
     */
    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, h -> new HashMap<>());
    }

    /**
     * A null value removes the key, so afterwards a decode gives its default and containsKey gives
     * false. Every write reports success.
     */
    private static boolean put(long handle, String key, Object value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, Class<T> type, T defaultValue) {
        // A value stored under another type gives the default. After encodeInt("k", 3),
        // decodeLong("k", 0) returns 0, because an Integer is not a Long.
        Object value = store(handle).get(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    /**
     * Only MMKV's static rootDir is set, which MMKV's Java side treats as initialized. The loader,
     * cache directory and log settings are ignored, and no library is loaded.
     */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
                                         MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    /**
     * Every default instance gets handle 1 whatever the mode and crypt key, so they all share one
     * map.
     */
    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return 1;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, String.class, defaultValue);
    }

    /**
     * The array is kept as a HashSet copy, so duplicates collapse and order is lost. A null array
     * removes the key.
     */
    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value == null ? null : new HashSet<>(Arrays.asList(value)));
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }
}
