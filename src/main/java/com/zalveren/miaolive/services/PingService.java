/*
 * Checks whether the host in the start intent's "ip" extra answers within three seconds, then
 * writes the outcome to the log. The check runs on a new worker thread for each start. When that
 * thread finishes, it stops the service for its own start id.
 */
package com.zalveren.miaolive.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalveren.miaolive.util.LogUtil;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Started by a push command: checks whether the host in the "ip" extra answers and logs the
 * result, then stops.
 */
public class PingService extends Service {

    private static final String TAG = "PingService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra leaves ip null. The check then counts as unreachable
        // and does no lookup.
        String ip = intent == null ? null : intent.getStringExtra("ip");
        new Thread(() -> {
            boolean reachable = false;
            try {
                // Name lookup and isReachable both block on the network, which is why this runs
                // off the main thread. 3000 is the timeout in milliseconds.
                reachable = !TextUtils.isEmpty(ip) && InetAddress.getByName(ip).isReachable(3000);
            } catch (IOException e) {
                LogUtil.log(TAG, "ping " + ip + " failed: " + e.getMessage());
            }
            LogUtil.log(TAG, "ping " + ip + " -> " + reachable);
            // stopSelf(startId) stops the service only if no later start has arrived, so
            // overlapping pings can each finish.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
