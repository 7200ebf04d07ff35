// Stands in for Getui's PushManager (com.igexin.sdk), which no registry serves. There is no push
// server here: turning push on registers the device with a client id made from the package name
// and hands it to the app's GTIntentService (started with extra "clientid"); alias and tags are
// kept and always accepted.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private final Set<String> aliases = new LinkedHashSet<>();
    private final Set<String> tags = new LinkedHashSet<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public void turnOnPush(Context context) {
        if (intentService == null) {
            return;
        }
        String clientId = Integer.toHexString(context.getPackageName().hashCode());
        context.startService(new Intent(context, intentService).putExtra("clientid", clientId));
    }

    public boolean bindAlias(Context context, String alias) {
        aliases.add(alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        aliases.remove(alias);
        return true;
    }

    public int setTag(Context context, Tag[] tagParam, String sn) {
        tags.clear();
        for (Tag tag : tagParam) {
            tags.add(tag.getName());
        }
        return 0;
    }
}
