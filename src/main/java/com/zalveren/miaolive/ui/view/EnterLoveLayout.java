/*
 * heartTask runs on this view's message queue and reposts itself until loveCount reaches MAX_LOVE.
 * show and stopAnim each drop any queued run first, so only one chain of hearts runs at a time.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hearts floating up under an entering user's name: show() sends one heart every HEART_INTERVAL
 * ms until MAX_LOVE have been sent; loveCount counts the hearts sent so far.
 */
public class EnterLoveLayout extends FavorLayout {

    static final int MAX_LOVE = 10;
    static final long HEART_INTERVAL = 300;

    private int loveCount;

    private final Runnable heartTask = new Runnable() {
        @Override
        public void run() {
            // Once the cap is reached, the task stops without reposting, which ends the chain.
            if (loveCount >= MAX_LOVE) {
                return;
            }
            loveCount++;
            addHeart();
            postDelayed(this, HEART_INTERVAL);
        }
    };

    public EnterLoveLayout(Context context) {
        this(context, null);
    }

    public EnterLoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    /**
     * show does not reset loveCount. For example, after setLoveCount(7), show sends only 3 more
     * hearts, so call setLoveCount(0) first for a full run.
     */
    public void show() {
        removeCallbacks(heartTask);
        post(heartTask);
    }

    @Override
    public void stopAnim() {
        removeCallbacks(heartTask);
        super.stopAnim();
    }
}
