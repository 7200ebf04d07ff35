package com.zalveren.miaolive.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * The device's position for the nearby list, from the platform location service. The last fix is
 * kept; the listener is told once per request, after a fix, at once when none can be had (no
 * permission, no provider), or when no fix has come within FIX_TIMEOUT_MS, the updates then
 * removed. Callers judge the result by getLastLocation().
 */
public class LocationUtil {

    public static class LocationInfo {
        private final double longitude;
        private final double latitude;

        LocationInfo(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }

    private static final long FIX_TIMEOUT_MS = 30000L;

    private static Context appContext;
    private static volatile LocationInfo lastLocation;

    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public static LocationInfo getLastLocation() {
        return lastLocation;
    }

    /**
     * Starts one request; the listener hears when it ends.
     */
    @SuppressLint("MissingPermission")
    public static void setLocationListener(BDAbstractLocationListener listener) {
        Context context = appContext;
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = context != null
                && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        String provider = null;
        if (manager != null && permitted) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            notifyListener(listener);
            return;
        }
        Location known = manager.getLastKnownLocation(provider);
        if (known != null) {
            store(known);
            notifyListener(listener);
            return;
        }
        Handler timeout = new Handler(Looper.getMainLooper());
        LocationListener updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                timeout.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
                store(location);
                notifyListener(listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
        timeout.postDelayed(() -> {
            manager.removeUpdates(updates);
            notifyListener(listener);
        }, FIX_TIMEOUT_MS);
    }

    private static void store(Location location) {
        lastLocation = new LocationInfo(location.getLongitude(), location.getLatitude());
    }

    private static void notifyListener(BDAbstractLocationListener listener) {
        if (listener != null) listener.onReceiveLocation(new BDLocation());
    }
}
