/*
 * Keeps a creation-ordered list of live activities and a pointer to the most recent one, fed by
 * the application's lifecycle callbacks. Activities join on create and leave on destroy. The
 * finish methods pop this list from the newest entry back to a marker activity, or clear it
 * entirely. A resumed counter answers whether any activity is in the foreground. A splash check,
 * together with the application's static killed flag, decides whether a newly created activity is
 * tracked or the app is relaunched instead.
 */
package com.zalveren.miaolive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SplashActivity;
import com.zalveren.miaolive.util.AppInfoUtil;

import java.util.ArrayList;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Index 0 is the oldest tracked activity and the last index is the newest, so "above" means
     * higher indices.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    /**
     * Rises on every resume and falls on every pause, so any value above zero means an activity is
     * currently in the foreground.
     */
    private int resumedCount;

    void finishActivitiesAboveLogin() {
        int loginIndex = -1;
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity instanceof LoginActivity) {
                loginIndex = i;
                break;
            }
        }
        if (loginIndex == -1) {
            return;
        }
        // Walks from the end so removals never shift indices still to be visited; the login
        // activity itself is also finished. Example: [Splash, Login, A, B] with loginIndex 1
        // removes B, A, then Login, leaving [Splash].
        for (int i = activities.size() - 1; i >= loginIndex; i--) {
            Activity a = activities.remove(i);
            if (a != null) {
                a.finish();
            }
        }
    }

    void finishActivitiesAboveRoom() {
        int loginIndex = -1;
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity instanceof RoomActivity) {
                loginIndex = i;
                break;
            }
        }
        if (loginIndex == -1) {
            return;
        }
        // Same backward removal as the login variant, here starting at the first RoomActivity
        // found, which is also finished.
        for (int i = activities.size() - 1; i >= loginIndex; i--) {
            Activity a = activities.remove(i);
            if (a != null) {
                a.finish();
            }
        }
    }

    void finishAllActivities() {
        while (activities.size() > 0) {
            // Drains from the front, oldest first, until the list is empty.
            Activity activity = activities.remove(0);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        if (activity instanceof SplashActivity) {
            // A splash is only accepted as the first tracked activity and the task root; that
            // clears the killed flag. Any other splash is finished but still falls through to be
            // tracked until it is destroyed.
            if (activities.size() == 0 && activity.isTaskRoot()) {
                AppHolder.isKilled = false;
            } else {
                activity.finish();
            }
        }
        // The flag starts true for every new process, so an activity recreated directly, without
        // the splash clearing it, triggers a relaunch carrying the intent's data URI and is not
        // tracked.
        if (AppHolder.isKilled) {
            AppInfoUtil.relaunchApp(activity, activity.getIntent().getData());
            return;
        }
        currentActivity = activity;
        // Guards against adding the same instance twice.
        if (activities.contains(activity)) return;
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
        // Keeps the pointer on the last resumed activity, which may differ from the last created
        // one.
        if (currentActivity == activity) return;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // No-op if the activity was already removed by one of the finish methods.
        activities.remove(activity);
    }

    public boolean isFront() {
        return resumedCount > 0;
    }

    Activity getCurrentActivity() {
        return currentActivity;
    }
}
