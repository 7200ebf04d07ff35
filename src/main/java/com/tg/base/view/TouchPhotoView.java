/*
 * A PhotoView with the same down-touch callback as TouchImageView, keeping PhotoView's Glide
 * loading methods.
 */
package com.tg.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

// 处理touch事件的PhotoView
public class TouchPhotoView extends PhotoView {
    public TouchListener listener;

    public TouchPhotoView(Context context) {
        super(context);
    }

    public TouchPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calls the listener on ACTION_DOWN when the view is enabled, then always hands the event
        // to PhotoView's handling, so the return value and click behavior are unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null && isEnabled()) {
            listener.onTouchDown();
        }
        return super.onTouchEvent(event);
    }

    public void setOnClickTouchListener(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        void onTouchDown();
    }
}
