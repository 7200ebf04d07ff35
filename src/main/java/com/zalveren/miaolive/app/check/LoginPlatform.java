/*
 * Contract for login providers: start login from an activity, then release the callback.
 */
package com.zalveren.miaolive.app.check;

import android.app.Activity;

public interface LoginPlatform {

    boolean login(Activity activity);

    void release();

}
