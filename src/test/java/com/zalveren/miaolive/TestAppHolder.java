package com.zalveren.miaolive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes a fresh AppHolder for each test in one JVM; the app locks RxJavaPlugins and installs the
 * default EventBus once per process, so each new instance starts from an unlocked, empty state; the singletons that
 * registered on the old bus (LoginController) or hold the old test's database (LocalDataStore) are made anew; the
 * click throttle forgets the last tap (each test's clock starts afresh) and no one-tap sign-in page is open. A test that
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
            for (Class<?> single : new Class<?>[]{com.zalveren.miaolive.manager.LoginController.class,
                    com.zalveren.miaolive.storage.LocalDataStore.class}) {
                Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field clicked = com.zalveren.miaolive.util.ClickThrottle.class.getDeclaredField("clicked");
            clicked.setAccessible(true);
            clicked.setBoolean(null, false);
            com.geetest.onelogin.OneLoginHelper.with().removeOneLoginListener();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        isKilled = false;
        super.onCreate();
    }
}
