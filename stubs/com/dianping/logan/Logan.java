// Stand-in for Logan (com.dianping.logan), which no registry serves: w(log, type) appends one line per
// call to the day's file (yyyy-MM-dd) under the configured path, each line AES/CBC-encrypted with the
// configured key and iv and Base64-encoded; f() flushes; s(url, date, ...) uploads that day's file
// with an HTTP POST. All file and network work runs on one background thread, in call order.
package com.dianping.logan;

import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Logan {

    private static final String TAG = "Logan";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "logan-thread");
        t.setDaemon(true);
        return t;
    });

    private static LoganConfig config;
    private static boolean debug;
    private static String openDate;
    private static Writer writer;

    private Logan() {
    }

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
    }

    public static void setDebug(boolean debug) {
        Logan.debug = debug;
    }

    /** Writes one log line of the given type. */
    public static void w(String log, int type) {
        // When init has not run, this stub drops the line without a word, while the library throws
        // a RuntimeException that asks for Logan to be initialized first.
        if (config == null || log == null) {
            return;
        }
        JSONObject line = new JSONObject();
        try {
            line.put("c", log).put("f", type).put("l", System.currentTimeMillis())
                    .put("n", Thread.currentThread().getName())
                    .put("m", Looper.myLooper() == Looper.getMainLooper());
        } catch (JSONException e) {
            return;
        }
        if (debug) {
            Log.d(TAG, line.toString());
        }
        WORKER.execute(() -> append(line.toString()));
    }

    /** Flushes what has been written to the file. */
    public static void f() {
        WORKER.execute(Logan::flush);
    }

    /** Uploads the log file of {@code date} (yyyy-MM-dd) to {@code url}; the callback gets the HTTP result. */
    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback callback) {
        if (config == null) {
            return;
        }
        WORKER.execute(() -> {
            flush();
            File file = new File(config.path, date);
            if (!file.isFile()) {
                return;
            }
            int code = -1;
            byte[] body = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "binary/octet-stream");
                conn.setRequestProperty("fileDate", date);
                conn.setRequestProperty("appId", appId);
                conn.setRequestProperty("unionId", unionId);
                conn.setRequestProperty("deviceId", deviceId);
                conn.setRequestProperty("buildVersion", buildVersion);
                conn.setRequestProperty("appVersion", appVersion);
                conn.setRequestProperty("platform", "1");
                try (OutputStream out = conn.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                code = conn.getResponseCode();
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                body = in == null ? null : readAll(in);
                conn.disconnect();
            } catch (IOException e) {
                Log.w(TAG, "upload failed", e);
            }
            if (callback != null) {
                callback.onLogUpload(code, body);
            }
        });
    }

    private static void append(String line) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        try {
            if (writer == null || !today.equals(openDate)) {
                if (writer != null) {
                    writer.close();
                }
                File dir = new File(config.path);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                // Each day's file stays for good and grows with no size cap in this stub, while
                // the library deletes files older than its configured number of days.
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(new File(dir, today), true), StandardCharsets.UTF_8));
                openDate = today;
            }
            // Each line is AES-encrypted and Base64-encoded on its own here, while the library
            // compresses the log before encrypting it and writes it in its own binary format.
            writer.write(encrypt(line));
            writer.write('\n');
        } catch (IOException | GeneralSecurityException e) {
            Log.w(TAG, "write failed", e);
        }
    }

    private static String encrypt(String line) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(config.encryptKey16, "AES"),
                new IvParameterSpec(config.encryptIv16));
        byte[] sealed = cipher.doFinal(line.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    private static void flush() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            Log.w(TAG, "flush failed", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
