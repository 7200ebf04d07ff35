/*
 * A tap-to-send gift panel with a countdown ring. Showing a gift stores it as the current gift,
 * fills the ring to 100 and posts a runnable that removes one step every 200ms. At 0 the panel
 * hides, forgets the gift and tells the countdown listener. Each tap sends the current gift
 * through the click listener, plays a short pulse and restarts the full countdown. The panel is
 * its own LifecycleOwner: it is resumed while attached to a window, and on detach it is destroyed
 * and its timer is cancelled.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.ui.multiplayervideo.gift.GiftPanelClickListener;
import com.umeng.analytics.MobclickAgent;

public class QuickSendPanelView extends RelativeLayout implements LifecycleOwner {

    /**
     * Bound to the looper of the thread that constructs the view. Posting countdown ticks and
     * removing them both go through it.
     */
    private final Handler handler = new Handler();
    private RoundProgressBar progressBar;
    private GiftPanelClickListener giftListener;
    private Gift currentGift;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry (this);
    CountDownListener countDownListener;

    private AnimatorSet scaleAnimator;

    public QuickSendPanelView(Context context) {
        this(context, null);
    }

    public QuickSendPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSendPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "room_quickGiveGift_click");
            if (giftListener != null) {
                giftListener.sendGift(currentGift);
            }

            // The pulse animator is built on the first tap and reused after that.
            if (null == scaleAnimator){
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.1f, 1f);
                scaleAnimator = new AnimatorSet();
                scaleAnimator.playTogether(scaleX, scaleY);
                scaleAnimator.setDuration(100);
                scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            }
            // Cancelling a running pulse first lets rapid taps restart it from scale 1.
            if (null != scaleAnimator && scaleAnimator.isRunning()){
                scaleAnimator.cancel();
            }

            scaleAnimator.start();

            // A tap restarts the 20-second countdown; nothing happens if no gift is current.
            startCountDownTimer(currentGift);
        });
    }

    /**
     * 100 steps at 200ms each make a full countdown last 20 seconds. The runnable does nothing
     * when no progress bar was found.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setProgress(progressBar.getProgress() - 1);
                if (progressBar.getProgress() > 0) {
                    handler.postDelayed(this, 200);
                } else {
                    if (countDownListener != null){
                        countDownListener.onCountDownFinish();
                    }
                    QuickSendPanelView.this.setVisibility(GONE);
                    currentGift = null;
                }
            }
        }
    };

    /**
     * Notifies the countdown listener even if no countdown was running.
     */
    public void cancelTimer() {
        handler.removeCallbacks(timerRunnable);
        this.setVisibility(View.GONE);
        if (countDownListener != null){
            countDownListener.onCountDownFinish();
        }
    }

    public int getCurrentProgress(){
        return progressBar != null ? progressBar.getProgress() : 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The progress ring is looked up only here, so the panel must be inflated from XML that
        // contains roundProgressBar. Otherwise progressBar stays null.
        progressBar = findViewById(R.id.roundProgressBar);
        progressBar.setMax(100);
        progressBar.setProgress(100);
    }

    public void reset() {
        cancelTimer();
        currentGift = null;
        // Progress 0 makes getCurrentProgress report an empty ring until the next countdown
        // starts.
        progressBar.setProgress(0);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void setGiftListener(GiftPanelClickListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * Offers the gift just shown in the gift detail for quick sending: shows the panel with a full
     * countdown for it.
     */
    public void showQuickGift(Gift gift) {
        startCountDownTimer(gift);
    }

    public void startCountDownTimer(Gift gift) {
        if (gift == null) return;
        currentGift = gift;
        progressBar.setProgress(100);
        // Removing any queued tick first keeps a single countdown chain, so a restart does not
        // make the ring run down twice as fast.
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 200);
        this.setVisibility(View.VISIBLE);
    }

    public interface CountDownListener{
        void onCountDownFinish();
    }
}
