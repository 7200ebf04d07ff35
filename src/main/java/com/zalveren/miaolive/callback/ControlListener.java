/*
 * Callback contract for lifecycle transitions, plus a separate close request.
 */
package com.zalveren.miaolive.callback;

/**
 * desc   : 控制监听
 */
public interface ControlListener {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onDestroy();

    void close();
}
