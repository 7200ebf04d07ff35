package com.zalveren.miaolive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import com.zalveren.miaolive.manager.LoginController;

import java.lang.reflect.Field;

/**
 * Robolectric makes a fresh AppHolder for each test in one JVM; the app locks RxJavaPlugins and installs the
 * default EventBus once per process, so each new instance starts from an unlocked, empty state (and without the
 * login controller made on the old EventBus). A test that
 * opens a screen directly stands for a process that came through the splash (isKilled cleared).
 */
public class TestAppHolder extends AppHolder {
    @Override
    public void onCreate() {
        try {
            Field lockdown = RxJavaPlugins.class.getDeclaredField("lockdown");
            lockdown.setAccessible(true);
            lockdown.setBoolean(null, false);
            RxJavaPlugins.reset();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // the login controller registers itself on the process's EventBus when it is made
            Field login = LoginController.class.getDeclaredField("instance");
            login.setAccessible(true);
            login.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        isKilled = false;
        super.onCreate();
    }
}
