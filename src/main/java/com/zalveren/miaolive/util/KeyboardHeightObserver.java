/*
 * Registers itself on the view's tree in the constructor and reruns the check on every global
 * layout. The listener is called only when the open state flips, so a listener set later hears
 * only the next change.
 */
package com.zalveren.miaolive.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a view's window: the keyboard counts as open
 * when the visible part of the window is more than a quarter of the screen shorter than the
 * window.
 */
public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardChanged(boolean open, int keyboardHeightPx);
    }

    private final View view;
    private Listener listener;
    private boolean open;

    public KeyboardHeightObserver(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: root 2000 px tall, screen 2000 px, visible bottom at 1200 gives 800, which
        // exceeds 500, so the keyboard counts as open and 800 is reported. Closing reports 0.
        int keyboardHeight = root.getHeight() - visible.bottom;
        boolean nowOpen = keyboardHeight > root.getResources().getDisplayMetrics().heightPixels / 4;
        if (nowOpen != open) {
            open = nowOpen;
            if (listener != null) listener.onKeyboardChanged(open, nowOpen ? keyboardHeight : 0);
        }
    }
}
