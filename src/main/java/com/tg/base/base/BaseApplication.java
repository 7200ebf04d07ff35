/*
 * Keeps the running Application in a static field so code without a Context can reach it.
 */
package com.tg.base.base;

import android.app.Application;
import android.content.Context;

/**
 * The application, reachable from code that has no context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Null until attachBaseContext has run in this process.
        return instance;
    }

    /**
     * Set before onCreate, so content providers and the subclass's own setup can use it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }
}
