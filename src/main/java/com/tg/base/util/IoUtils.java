/*
 * Stream helpers that copy an InputStream to a file or path and close every stream they touch.
 * writeStreamToPath checks the path and calls writeStreamToFile. writeStreamToFile creates missing
 * parent directories, opens the file and hands both streams to copyStream. copyStream does the
 * byte copy and closes both streams, so the later closeQuietly in writeStreamToFile closes them a
 * second time. Callers must not reuse either stream after any of these calls.
 */
package com.tg.base.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    public static void closeQuietly(Closeable... closes) {
        // A null array or a call with no arguments does nothing, and null entries are skipped.
        if (closes == null || closes.length == 0) {
            return;
        }
        for (Closeable close : closes) {
            if (close != null) {
                try {
                    // A failing close is swallowed so that every remaining stream still gets
                    // closed.
                    close.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Write the given inputStream's data into the file destination.
     *
     * @param inputStream the input stream to write. Will be closed.
     * @param destination the file to write to.
     * @return whether the write was successful.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File destination) {
        if (destination == null) {
            return false;
        }
        File parent = destination.getParentFile();
        // mkdirs creates the whole missing directory chain; if that fails, false is returned
        // before the file is opened.
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the file truncates any existing content at destination. It throws
            // FileNotFoundException when the path is a directory or cannot be created.
            fileOutputStream = new FileOutputStream(destination);
            return copyStream(inputStream, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // This runs even when opening fails, so the input stream is closed on this path as
            // well.
            closeQuietly(inputStream, fileOutputStream);
        }
        return false;
    }

    /**
     * Write the destination input stream's data into the destination stream.
     *
     * @param input  the input stream to read. will be closed,
     * @param output the output stream to write. will be closed.
     * @return whether the operation was successful.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        if (input == null || output == null) {
            return false;
        }
        try {
            // Copies in 8 KB chunks. read returns -1 at end of stream, and n may be smaller than
            // the buffer, so only n bytes are written each pass.
            final byte[] buffer = new byte[1024 * 8];
            int n;
            while ((n = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // A read or write error leaves whatever was already written in output, and the method
            // reports false.
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(input, output);
        }
    }

    public static boolean writeStreamToPath(InputStream stream, String destination) {
        // A null or empty path returns false.
        if (TextUtils.isEmpty(destination)) {
            return false;
        }
        return writeStreamToFile(stream, new File(destination));
    }
}
