// Stands in for the app's push aggregator (vendor push channels, not in the sources, no registry
// serves it). There is no push service here: registering does nothing.
package com.zalveren.push;

import android.content.Context;

public final class PushClient {

    public static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public void register(Context context) {
    }
}
