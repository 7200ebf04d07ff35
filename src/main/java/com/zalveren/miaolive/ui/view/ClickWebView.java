/*
 * A WebView that turns single taps into performClick, so a click listener set on it fires, while
 * other touches still reach the normal WebView handling.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ClickWebView extends WebView {
    public ClickWebView(Context context) {
        this(context, null);
    }

    public ClickWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);

    }

    private GestureDetector gestureDetector;

    private void initGesture(Context context) {
        gestureDetector = new GestureDetector(context, simpleOnGestureListener);
    }


    /**
     * Claims every touch for this view, so its child views never receive them and onTouchEvent
     * below always runs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The up event of a tap is consumed by the detector and not passed to the WebView; all
        // other events go to the normal WebView handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            performClick();
            return true;
        }
    };
}
