package com.zalveren.miaolive;

import android.content.pm.ProviderInfo;

import com.zalveren.miaolive.model.User;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric makes a fresh AppHolder for each test in one JVM; the app locks RxJavaPlugins and installs the
 * default EventBus once per process, so each new instance starts from an unlocked, empty state; the singletons that
 * registered on the old bus (LoginController) or hold the old test's database (LocalDataStore) are made anew; the
 * click throttle forgets the last tap (each test's clock starts afresh) and no one-tap sign-in page is open. A test that
 * opens a screen directly stands for a process that came through the splash (isKilled cleared). The logged-in User
 * is process-wide too: an earlier test's instance can hold a cash postValue that its looper dropped, after which
 * LiveData never applies another, so each test starts with no User; FansManager's follow set is such a LiveData too
 * (a login's refreshFans answered as a test ends), so it is made anew.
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
                    com.zalveren.miaolive.storage.LocalDataStore.class, com.zalveren.miaolive.manager.FansManager.class}) {
                Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field clicked = com.zalveren.miaolive.util.ClickThrottle.class.getDeclaredField("clicked");
            clicked.setAccessible(true);
            clicked.setBoolean(null, false);
            Field lastTap = com.zalveren.miaolive.util.CommonUtils.class.getDeclaredField("lastClickTime"); // and the per-view double-tap guard
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
            Field fix = com.zalveren.miaolive.util.LocationUtil.class.getDeclaredField("lastLocation"); // a new process has no fix yet
            fix.setAccessible(true);
            fix.set(null, null);
            com.geetest.onelogin.OneLoginHelper.with().removeOneLoginListener();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        User.get().clear();
        isKilled = false;
        // Android creates the manifest's content providers before Application.onCreate; Robolectric doesn't: the
        // Facebook SDK's init provider (it initialises the SDK from the manifest's meta-data) is made here
        ProviderInfo facebook = getPackageManager().resolveContentProvider(getPackageName() + ".FacebookInitProvider", 0);
        if (facebook != null) new com.facebook.internal.FacebookInitProvider().attachInfo(this, facebook);
        super.onCreate();
    }
}
