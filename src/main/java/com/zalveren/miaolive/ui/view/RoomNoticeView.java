/*
 * setRoomNoticeData fills in the photo and a single line of text. startRoomNoticeAnimator measures
 * the banner and runs an 8 s linear translationX animation from the screen width to minus the
 * banner width, then hides the banner. clearRoomNoticeAnimator drops a running animation without
 * its hide step. Every start calls it first, so two animations never drive the same property.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.RoomNotice;

/**
 * Room notice banner: the sender's photo, name and notice text scroll once from the right edge of
 * the screen out past the left edge, then the banner hides.
 */
public class RoomNoticeView extends LinearLayout {

    /**
     * In milliseconds and fixed whatever the text length, so a longer notice covers more distance
     * in the same time.
     */
    static final long DURATION = 8000;

    private final PhotoView headView;
    private final TextView contentText;
    private ObjectAnimator animator;

    public RoomNoticeView(Context context) {
        this(context, null);
    }

    public RoomNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int headSize = (int) (30 * getResources().getDisplayMetrics().density);
        headView = new PhotoView(context);
        addView(headView, new LayoutParams(headSize, headSize));
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setSingleLine(true);
        addView(contentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRoomNoticeData(RoomNotice notice) {
        headView.setImage(notice.getPhoto());
        String name = notice.getName();
        // Without a name the text is the content alone, with no leading colon.
        contentText.setText(TextUtils.isEmpty(name) ? notice.getContent() : name + ": " + notice.getContent());
    }

    public void startRoomNoticeAnimator() {
        clearRoomNoticeAnimator();
        setVisibility(VISIBLE);
        // Measuring with no size limit gives the banner's full natural width, even when the parent
        // is narrower. The animation needs that width to carry the banner fully past the left
        // edge.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px screen and a 600 px banner move translationX from 1080 to -600, which
        // is 1680 px in 8 s.
        animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    public void clearRoomNoticeAnimator() {
        if (animator != null) {
            // cancel() also ends the animation, so its onAnimationEnd would hide a banner that a
            // new start has just shown. Removing the listeners first prevents that.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
