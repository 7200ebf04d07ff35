// Stands in for the app's native RTMP sender (a JNI library, not in the sources). There is no RTMP
// server here and no connection is made: a connection id is handed out, an rtmp:// address counts
// as connected, and each packet is taken as sent (its length is returned) and dropped.
package com.zalveren.deliver;

public class RTMPDeliver {

    /** The push address of the current live, with its query. */
    public static String streamUrl = "";
    /** The address the RTC engine publishes the PK stream to. */
    public static String publishUrl = "";

    private static int nextId = 1;
    private boolean connected;

    /** Opens a connection slot and returns its id. */
    public synchronized int open() {
        return nextId++;
    }

    /** Closes the connection of that id. */
    public synchronized void close(int id) {
        connected = false;
    }

    /** Connects to url: 1 when it is an rtmp:// address, -1 otherwise. */
    public synchronized int connect(String url) {
        connected = url != null && url.startsWith("rtmp://");
        return connected ? 1 : -1;
    }

    /** Sends one packet (type 8 audio, 9 video) at timestamp ms: its length, or -1 when not connected. */
    public synchronized int send(byte[] data, int type, int timestamp) {
        return connected ? data.length : -1;
    }
}
