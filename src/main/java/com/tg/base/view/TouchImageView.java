/*
 * An image view that notifies a listener when a touch begins, while leaving touch handling itself
 * to the base class.
 */
package com.tg.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

// 处理touch事件的imageview
public class TouchImageView extends AppCompatImageView {
    public TouchListener listener;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires only on the first-finger down event, and only when the view is enabled and a
        // listener is set. The event always continues to super, so clicks and long presses still
        // work.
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
