/*
 * Publishes whether the network is available to lifecycle-aware observers. While at least one
 * observer is active, a connectivity broadcast receiver stays registered on the stored context,
 * and each broadcast re-checks NetworkUtils.isNetworkAvailable. The current state is also emitted
 * as soon as observation starts.
 */
package com.zalveren.miaolive.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import com.tg.base.util.NetworkUtils;

/**
 * Whether the network is available, updated on each connectivity change while observed.
 */
public class ConnectionLiveData extends LiveData<Boolean> {
    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For a receiver registered without a handler, onReceive runs on the main thread,
            // which setValue requires.
            setValue(NetworkUtils.isNetworkAvailable(context));
        }
    };

    public ConnectionLiveData(Context context) {
        // The application context is kept when one exists, so this object does not hold on to the
        // caller's activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    protected void onActive() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Emits the current state at once, so a new observer does not wait for the next
        // connectivity broadcast.
        setValue(NetworkUtils.isNetworkAvailable(context));
    }

    @Override
    protected void onInactive() {
        // LiveData calls onActive and onInactive alternately, so each unregister matches exactly
        // one register.
        context.unregisterReceiver(receiver);
    }
}
