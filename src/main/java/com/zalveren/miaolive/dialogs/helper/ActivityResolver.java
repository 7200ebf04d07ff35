/*
 * Maps an Activity or Fragment caller to an Activity and gives null when none is found, so callers
 * must check the result before using it.
 */
package com.zalveren.miaolive.dialogs.helper;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Finds the activity behind a caller that is an Activity or a Fragment.
 */
public class ActivityResolver {

    /**
     * Returns the activity itself, a fragment's host activity (null when detached), or null for
     * any other object.
     */
    public static Activity resolveActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }
}
