/*
 * Runs a rain of clickable bomb images that fall from above the top edge, moving down and to the
 * left. The constructor creates all 31 image views, and each layout pass gives every one a random
 * start position and derives its target from it. startFalling queues one handler message per bomb,
 * 300ms apart, and each message starts that bomb's 4-second linear move. The last bomb's arrival
 * reports onShow, and stopFalling drops queued messages and cancels moves without that report.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.VisibilityListener;
import com.zalveren.miaolive.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RedPacketRainView extends RelativeLayout {

    /**
     * Number of bombs. The arrays and views are all sized from it, and the message what values 0
     * to count-1 index them.
     */
    private int count = 31;

    private Random random;

    private ImageView[] bombViews;

    private float[] targetY;

    private int[] targetX;

    private int screenWidth;

    private Context context;

    private VisibilityListener listener;

    private RainHandler handler = new RainHandler(this);

    public RedPacketRainView(Context context) {
        this(context, null);
    }

    public RedPacketRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initState();
        createBombViews();
    }

    private void initState() {
        bombViews = new ImageView[count];
        targetX = new int[count];
        targetY = new float[count];
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        random = new Random();
    }

    private void createBombViews() {
        for (int i = 0; i < count; i++) {
            final ImageView iv = new ImageView(context);
            iv.setBackgroundResource(R.drawable.bomb);
            iv.setLayoutParams(new LayoutParams(DeviceUtils.dp2px(70), DeviceUtils.dp2px(70)));
            addView(iv);
            bombViews[i] = iv;

            // Tapping a bomb plays its background frame animation and reports onHide, so
            // R.drawable.bomb must be an AnimationDrawable.
            iv.setOnClickListener(v -> {
                AnimationDrawable background = (AnimationDrawable) iv.getBackground();
                background.start();
                if (listener != null) listener.onHide();
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child index i is used as the bomb index. That holds because the bombs are the only
        // children and were added in order. Positions are re-randomized on every layout pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                int max = screenWidth / 6 + screenWidth;
                int min = screenWidth / 2;
                // With a 1080px screen, min is 540 and max is 1260, so rawLeft lies in 540..1260.
                // For rawLeft 600 and a 210px bomb, targetX is 810 and targetY is 600*3.7-210 =
                // 2010.
                int rawLeft = random.nextInt(max - min + 1) + min;
                targetX[i] = rawLeft + child.getMeasuredWidth();
                targetY[i] = rawLeft * 3.7f - child.getMeasuredHeight();
                // Places the bomb just above the visible area, with its bottom edge at y 0.
                child.layout(rawLeft, -child.getMeasuredHeight(), rawLeft + child.getMeasuredWidth(), 0);
            }
        }
    }

    public void setRedPacketListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public void startFalling() {
        for (int i = 0; i < count; i++) {
            // Bomb i starts after i*300ms, so the 31st starts at 9000ms and, with a 4000ms move,
            // arrives at about 13000ms.
            handler.sendEmptyMessageDelayed(i, i * 300);
        }
    }

    private void dropBomb(Message msg) {
        int index = msg.what;
        invalidate();

        // Fixed fallback targets, used when layout has not yet filled this slot.
        if (targetX[index] == 0 || targetY[index] == 0) {
            targetX[index] = 820;
            targetY[index] = 2500;
        }

        // Ends at x = -targetX, which is at least one bomb width past the left edge, so the bomb
        // leaves the screen.
        ViewPropertyAnimator animate = bombViews[index].animate().x(-targetX[index]).y(targetY[index]);
        animate.setDuration(4000);
        animate.setInterpolator(new LinearInterpolator());

        // Only the last bomb gets a listener, so onShow fires once per run.
        if (index == count - 1) {
            animate.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) listener.onShow();
                    clearAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    public void stopFalling() {
        for (int i = 0; i < count; i++) {
            handler.removeMessages(i);
            // Clearing the listener before cancelling keeps the cancelled last bomb from reporting
            // onShow.
            bombViews[i].animate().setListener(null).cancel();
        }
        clearAnimation();
    }

    /**
     * Holds the view weakly so queued drop messages do not keep a discarded view in memory.
     * Messages that arrive after the view is collected are ignored.
     */
    private static class RainHandler extends Handler {

        private WeakReference<RedPacketRainView> viewRef;

        public RainHandler(RedPacketRainView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RedPacketRainView view = viewRef.get();
            if (view != null) {
                view.dropBomb(msg);
            }
        }
    }
}
