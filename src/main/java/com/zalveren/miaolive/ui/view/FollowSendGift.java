/*
 * A floating button that offers the gifts held in the shared GiftSelection one at a time and
 * passes the shown gift to GiftListener when tapped. show adds a gift by id and makes the button
 * visible with the first one. Once two or more gifts are held, switchRunnable rotates to the next
 * gift every DELAY_MILLIS. hide(int) removes a gift, moving on from it if it was the one on
 * screen, and hide() clears everything. The first show on a calendar day also flashes a tip,
 * remembered in MmkvPrefs under the formatted date.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.callback.GiftListener;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.GiftSelection;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowSendGift extends RelativeLayout {

    /**
     * Interval between automatic switches, and also the pause after a tap before switching
     * resumes.
     */
    public static final int DELAY_MILLIS = 3000;
    private PhotoView animBg;
    private PhotoView giftIcon;
    private TextView tipText;
    /**
     * Built on the first tap and reused by later taps.
     */
    private AnimatorSet scaleAnimator;
    private GiftListener followGiftListener;
    /**
     * The gift on screen; null before the first show and after hide().
     */
    private Gift currentGift;

    private Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances from the current gift and reposts itself only while more than one gift is
            // held, so rotation stops by itself once one gift or none remains.
            List<Gift> gifts = GiftSelection.getInstance().getGifts();
            if (switchToGift(gifts.indexOf(currentGift), gifts)) {
                if (gifts.size() > 1) {
                    postDelayed(this, DELAY_MILLIS);
                }
            }
        }
    };

    public FollowSendGift(Context context) {
        this(context, null);
    }

    public FollowSendGift(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowSendGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every tap logs an analytics event, hides the daily tip and sends the current gift.
        setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "room_followIconButton_click");
            tipText.setVisibility(GONE);
            onIconClick();
        });
    }

    private void onIconClick() {
        if (currentGift == null) {
            return;
        }

        List<Gift> gifts = GiftSelection.getInstance().getGifts();
        int size = gifts.size();
        if (size == 0) {
            return;
        }

        // Restarts the delay so the tapped gift stays on screen a full DELAY_MILLIS before
        // switching.
        if (size > 1) {
            removeCallbacks(switchRunnable);
            postDelayed(switchRunnable, DELAY_MILLIS);
        }

        if (followGiftListener != null) {
            followGiftListener.onGiftSelected(currentGift);
        }

        AnimatorSet animatorSet = scaleAnimator;

        // Pulses the icon 1 → 1.1 → 1 over 100 ms; a tap during a running pulse cancels it and
        // starts again.
        if (animatorSet == null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftIcon, "scaleX", 1f, 1.1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftIcon, "scaleY", 1f, 1.1f, 1f);
            animatorSet = scaleAnimator = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet.start();
    }

    private boolean switchToGift(int currentIdx, List<Gift> gifts) {

        int size = gifts.size();
        if (size == 0) {
            return false;
        }

        // Wraps to the first gift past the end, and an index of -1 (gift not in the list) also
        // lands on 0. For example, with 3 gifts index 2 goes to 0 and index 0 goes to 1.
        int index = currentIdx + 1;

        currentGift = gifts.get(index < gifts.size() ? index : 0);

        giftIcon.setImageURI(GiftManager.getInstance().getGiftUri(currentGift.getGiftId()));
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are bound here; show, hide and taps use them without null checks.
        animBg = findViewById(R.id.sd_anim_bg);
        giftIcon = findViewById(R.id.sd_follow_gift_icon);
        tipText = findViewById(R.id.tv_follow_tip);
    }

    public void show(int giftId) {
        GiftSelection giftSelection = GiftSelection.getInstance();
        // Nothing changes when addGiftById returns false.
        if (!giftSelection.addGiftById(giftId)) {
            return;
        }
        List<Gift> selection = giftSelection.getGifts();
        int size = selection.size();
        // The button already shows the first gift. The second gift starts the rotation, and later
        // gifts join the rotation that is already scheduled.
        if (size > 1) {
            if (size == 2) {
                postDelayed(switchRunnable, DELAY_MILLIS);
            }
            return;
        }
        currentGift = giftSelection.getGiftById(giftId);

        setVisibility(VISIBLE);
        giftIcon.setImageURI(GiftManager.getInstance().getGiftUri(giftId));
        animBg.setWebpAnim(R.drawable.follow_anim_bg);

        // The date, formatted in the default locale, is the preference key, so the tip shows on
        // the first show of each day; storing false makes later shows that day skip it.
        String currentDate = SimpleDateFormat.getDateInstance().format(new Date(System.currentTimeMillis()));
        if (MmkvPrefs.getBoolean(currentDate, true)) {
            MmkvPrefs.putBoolean(currentDate, false);
            tipText.setVisibility(VISIBLE);
            postDelayed(() -> tipText.setVisibility(GONE), 1500);
        }
    }

    public void hide(int giftId) {
        GiftSelection giftSelection = GiftSelection.getInstance();
        List<Gift> selection = giftSelection.getGifts();
        if (selection.size() <= 0) return;
        // The shown gift's position is read before removal; if the removed gift was the one on
        // screen, switchToGift advances from that position and the rotation is restarted.
        int currentIndex = selection.indexOf(currentGift);

        if (giftSelection.removeGiftById(giftId) == currentGift) {
            removeCallbacks(switchRunnable);

            switchToGift(currentIndex, selection);

            if (selection.size() > 1) {
                postDelayed(switchRunnable, DELAY_MILLIS);
            }
        }
        // Full teardown happens only once the selection is empty.
        if (selection.size() > 0) {
            return;
        }
        hide();
    }

    public void hide() {
        GiftSelection giftSelection = GiftSelection.getInstance();
        // Empties the shared selection, cancels the pending switch, clears the current gift and
        // stops the background animation before hiding.
        giftSelection.clear();
        removeCallbacks(switchRunnable);
        currentGift = null;
        animBg.stopWebAnim();
        setVisibility(GONE);
    }

    /**
     * Toggles visibility and the background animation without touching the selection or the
     * rotation.
     */
    public void isOpenView(boolean open) {
        if (open) {
            animBg.startWebAnim();
        } else {
            animBg.stopWebAnim();
        }

        setVisibility(open ? VISIBLE : GONE);
    }


    public void setFollowGiftListener(GiftListener followGiftListener) {
        this.followGiftListener = followGiftListener;
    }
}
