/*
 * Checks connectivity in two ways. isNetworkAvailable asks the system ConnectivityManager whether
 * the active network is both connected and available. pingHost only tests whether a host name
 * resolves through DNS, and it gives that lookup five seconds on a separate thread. HostResolver
 * carries the lookup result from that thread back to the waiting caller.
 */
package com.tg.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtils {

    /**
     * 网络是否可用
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // 监测网络
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivity) return false;

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * 网络连接是否正常
     * @param host
     * @return
     */
    public static boolean pingHost(String host) {
        if (host.contains("http://"))
            host = host.replaceAll("http://", "");
        try {
            HostResolver resolver = new HostResolver(host);
            Thread t = new Thread(resolver);
            t.start();
            // Waits at most 5000 ms. If the lookup is still running by then, the address is still
            // null and false is returned while the thread keeps working in the background.
            t.join(5000);
            InetAddress addr = resolver.getAddress();
            return addr != null;
        } catch (Exception e) {
            // Also reached when the join is interrupted.
            return false;
        }
    }

    private static class HostResolver implements Runnable {
        private final String host;
        private InetAddress address;

        public HostResolver(String host) {
            this.host = host;
        }

        /**
         * Synchronized with setAddress so that a value written on the lookup thread is visible to
         * the caller that reads it after join.
         */
        public synchronized InetAddress getAddress() {
            return address;
        }

        public synchronized void setAddress(InetAddress address) {
            this.address = address;
        }

        @Override
        public void run() {
            try {
                // On UnknownHostException the address stays null, which pingHost treats as
                // unreachable.
                InetAddress addr = InetAddress.getByName(host);
                setAddress(addr);
            } catch (UnknownHostException ignored) {
            }
        }
    }

}
