/*
 * Switches the room's task icon between a static image and a frame animation, depending on whether
 * the task's isDailyTaskWhole is true. setTaskIcon must be called before refreshTaskIcon or
 * startTaskAnimation, because both use the icon without a check.
 */
package com.zalveren.miaolive.ui.banner;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.manager.TaskManager;

public class RoomTaskAnimator {

    public AnimationDrawable taskAnimation;
    private FragmentActivity activity;
    private ImageView taskIcon;

    public RoomTaskAnimator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void refreshTaskIcon() {
        // When isDailyTaskWhole is true, the icon gets the static image, and any running animation
        // is stopped and dropped.
        if (TaskManager.getInstance().getTask().isDailyTaskWhole()) {
            taskIcon.setImageResource(R.drawable.room_my_task_old);
            if (taskAnimation != null) {
                stopAnimations(taskAnimation);
                taskAnimation = null;
            }
        } else {
            startTaskAnimation();
        }
    }

    public void setTaskIcon(ImageView view) {
        taskIcon = view;
    }

    public void startTaskAnimation() {
        // The animation resource is loaded only when no animation is held, so repeated starts
        // reuse the same drawable.
        if (taskAnimation == null) {
            taskIcon.setImageResource(R.drawable.animation_task);
            taskAnimation = (AnimationDrawable) taskIcon.getDrawable();
        }
        taskAnimation.start();
    }

    public void stopTaskAnimation() {
        if (taskAnimation == null) return;
        taskAnimation.stop();
        // Dropping the reference makes the next start load the animation drawable again.
        taskAnimation = null;
    }

    public void stopAnimations(AnimationDrawable... animations) {
        for (AnimationDrawable animation : animations) {
            // Null entries are skipped.
            if (animation == null) continue;
            animation.stop();
        }
    }
}
