/*
 * Shows one gift banner in a live room, with the sender's avatar and name, the receiver, the gift
 * icon, an animated count and lucky-win effects, and clears it after a hold time. showGiftEffects
 * fills the views and plays the entrance, which leads to refreshGiftCount. When the counter
 * finishes, its callback either folds in a queued repeat of the same gift or starts the hide
 * timer, whose finish runs dismissGift; that resets state and tells the dismiss listener. Lucky
 * wins are stored on currentGift and shown by getWinCount only while no win view is visible, and
 * each win effect calls it again when it ends. currentGift, pendingGift, showing, dismissing and
 * hideTimer are shared by all of these paths.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.GiftSelection;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.InterceptGiftManager;
import com.zalveren.miaolive.manager.PropManager;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.LuckyWin;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.view.wheelview.NumView;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ResourceIds;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftChannelLayout extends FrameLayout {

    /**
     * Width and height in pixels, 40dp, used when loading a gift's hot icon.
     */
    public static final int IMAGE_SIZE = DeviceUtils.dp2px(40.0F);

    /**
     * Built on the first animated show and reused after that; it animates this view and giftIcon.
     */
    private AnimatorSet enterAnimSet;

    /**
     * Built on the first animated dismissal and reused; only its duration changes per call.
     */
    private AnimatorSet dismissAnimSet;

    private GiftDismissListener dismissListener;

    private GiftActionListener giftListener;

    /**
     * Set by showGiftEffects and cleared by dismissal or cancelAnim; the counter callback does
     * nothing once it is false.
     */
    private boolean showing;

    private Context context;

    private RelativeLayout giftInfoLayout;

    private CircleImageView fromUserHeadView;

    private TextView fromUserText;

    private TextView toUserText;

    private PhotoView giftIcon;

    private NumView giftNumView;

    private TextView smallWinText;

    private RelativeLayout bigWinLayout;

    private RelativeLayout smallWinLayout;

    private TextView bigWinNumText;

    private TextView smallWinNumText;

    private ImageView rotateImage;

    private RelativeLayout followGiftLayout;

    private RelativeLayout interceptGiftLayout;

    /**
     * Non-null while the banner is in its hold phase after the count or a win effect;
     * receiveSameGift merges at once only in that phase.
     */
    private CountDownTimer hideTimer = null;

    private Gift currentGift = null;

    /**
     * Repeats of the shown gift that arrived while it was busy, accumulated through mergeGift
     * until mergePendingGift folds them into currentGift.
     */
    private Gift pendingGift = null;

    /**
     * True while the fade-out runs; during that time wins go to pendingGift instead of the gift
     * being removed.
     */
    private boolean dismissing = false;

    /**
     * Resolves the img src text made by the tag builders below, which is a drawable resource id in
     * decimal. Id 0 yields null so nothing is drawn, and bounds use the intrinsic size. On
     * OutOfMemoryError it asks for a collection and returns whatever d holds, possibly null.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String idText) {
            Drawable d = null;
            int id = Integer.parseInt(idText);
            if (id == 0) return null;
            try {
                d = context.getResources().getDrawable(id);
                if (null == d) {
                    return null;
                }
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            } catch (OutOfMemoryError error) {
                System.gc();
            }
            return d;
        }
    };

    /**
     * When false, entrance, exit and win effects skip animators; win views are hidden by a fixed
     * 2200 ms post instead.
     */
    private boolean animEnabled = true;

    /**
     * Called once the banner has been reset, with the gift it was showing.
     */
    public interface GiftDismissListener {
        void onDismiss(GiftChannelLayout channelLayout, Gift gift);
    }

    /**
     * Receives the avatar, follow and intercept clicks, plus onWinEffectShown after a win effect
     * for a gift the local user sent.
     */
    public interface GiftActionListener {

        void onGiftSelected(Gift gift);

        void onGiftClicked(Gift gift);

        void onCardGiftClick(Gift gift);

        void onWinEffectShown(GiftChannelLayout layout);
    }


    public GiftChannelLayout(Context context) {
        this(context, null);
    }

    public GiftChannelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for the image getter and resource lookups, then inflates the child views.
     */
    public GiftChannelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The src is the id of the small digit image for num; showWinNum passes single digits.
     */
    private String buildSmallNumberTag(int num) {
        return "<img src = '" + ResourceIds.luckySmallNumIconId(num) + "'/>";
    }

    private String buildBigNumberTag(int num) {
        return "<img src = '" + ResourceIds.luckyNumIconId(num) + "'/>";
    }

    /**
     * Picks which shortcut button to show for the gift, from the follow list and the intercept
     * list. If only the intercept list has entries and contains the gift, the intercept button
     * shows that entry's hot icon; if only the follow list does, the follow button does the same.
     * Showing one button leaves the other's visibility as it was.
     */
    private void updateInterceptIcon(Gift currentGgift) {
        List<Gift> mInterceptGifts = InterceptGiftManager.getInstance().getGifts();
        List<Gift> mFollowGifts = GiftSelection.getInstance().getGifts();
        if (CommonUtils.isListEmpty(mFollowGifts) && !CommonUtils.isListEmpty(mInterceptGifts)) {
            for (Gift gift : mInterceptGifts) {
                if (gift.getGiftId() == currentGgift.getGiftId()) {
                    interceptGiftLayout.setVisibility(VISIBLE);
                    PhotoView giftIcon = interceptGiftLayout.findViewById(R.id.sd_intercept_send_gift_icon);
                    giftIcon.setImage(gift.getHotIcon());
                    return;
                }
            }
        } else if (!CommonUtils.isListEmpty(mFollowGifts) && CommonUtils.isListEmpty(mInterceptGifts)) {
            for (Gift gift : mFollowGifts) {
                if (gift.getGiftId() == currentGgift.getGiftId()) {
                    followGiftLayout.setVisibility(VISIBLE);
                    PhotoView giftIcon = followGiftLayout.findViewById(R.id.sd_follow_send_gift_icon);
                    giftIcon.setImage(gift.getHotIcon());
                    return;
                }
            }
        } else if (!CommonUtils.isListEmpty(mFollowGifts) && !CommonUtils.isListEmpty(mInterceptGifts)) {
            // With both lists filled, a follow match hides the follow button and returns without
            // touching the intercept button.
            for (Gift gift : mFollowGifts) {
                if (gift.getGiftId() == currentGgift.getGiftId()) {
                    followGiftLayout.setVisibility(INVISIBLE);
                    return;
                }
            }
            for (Gift gift : mInterceptGifts) {
                if (gift.getGiftId() == currentGgift.getGiftId()) {
                    interceptGiftLayout.setVisibility(VISIBLE);
                    PhotoView giftIcon = interceptGiftLayout.findViewById(R.id.sd_intercept_send_gift_icon);
                    giftIcon.setImage(gift.getHotIcon());
                    return;
                }
            }
        }
        // Reached when neither list holds the gift or both are empty.
        hideSendIcons();
    }

    /**
     * Both paths end with the same reset. currentGift is read before it is cleared so the listener
     * gets the gift that was just shown.
     */
    private void dismissGift(int duration) {
        if (!animEnabled) {
            dismissing = true;
            giftNumView.setVisibility(GONE);
            smallWinText.setVisibility(INVISIBLE);
            bigWinLayout.setVisibility(INVISIBLE);
            smallWinLayout.setVisibility(INVISIBLE);
            showing = false;
            Gift gift = currentGift;
            dismissing = false;
            currentGift = null;
            if (dismissListener != null) {
                dismissListener.onDismiss(this, gift);
            }
        } else {
            if (dismissAnimSet == null) {
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
                // Slides right to 50dp while fading out; the end listener restores alpha and
                // translation so the next show starts visible at its origin.
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(this, "X", getTranslationX(), DeviceUtils.dp2px(50.0F));

                dismissAnimSet = new AnimatorSet();
                dismissAnimSet.playTogether(fadeOut, slideOut);
                dismissAnimSet.setInterpolator(new AccelerateInterpolator());
                dismissAnimSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        dismissing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        GiftChannelLayout.this.setAlpha(1.0F);
                        GiftChannelLayout.this.setTranslationX(0.0F);
                        giftNumView.setVisibility(GONE);
                        smallWinText.setVisibility(INVISIBLE);
                        bigWinLayout.setVisibility(INVISIBLE);
                        smallWinLayout.setVisibility(INVISIBLE);
                        showing = false;
                        Gift gift = currentGift;
                        dismissing = false;
                        currentGift = null;
                        if (dismissListener != null) {
                            dismissListener.onDismiss(GiftChannelLayout.this, gift);
                        }
                    }
                });
            }

            // cancelAnim passes 0, so the set ends at once but still resets through the end
            // listener; the hide timer passes 200.
            dismissAnimSet.setDuration(duration); //动画时间
            dismissAnimSet.start();
        }
    }

    private void hideSendIcons() {
        followGiftLayout.setVisibility(INVISIBLE);
        interceptGiftLayout.setVisibility(INVISIBLE);
    }

    /**
     * Inflates the layout into this view and wires the click listeners.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_gift_effects_new, this);

        giftInfoLayout = rootView.findViewById(R.id.rlGiftInfo);

        fromUserHeadView = rootView.findViewById(R.id.fromUserHead);
        fromUserHeadView.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "room_cardGift_click");
            if (giftListener != null && currentGift != null) {
                giftListener.onCardGiftClick(currentGift);
            }
        });

        fromUserText = rootView.findViewById(R.id.fromUser_gift);
        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        fromUserText.setSelected(true);

        toUserText = rootView.findViewById(R.id.toUser_gift);
        toUserText.setSelected(true);

        giftIcon = rootView.findViewById(R.id.iv_Gift);

        giftNumView = rootView.findViewById(R.id.giftCountView);

        smallWinText = rootView.findViewById(R.id.tvSmallWin);

        bigWinLayout = rootView.findViewById(R.id.rlBigWin);
        smallWinLayout = rootView.findViewById(R.id.rlSmallWin);

        bigWinNumText = rootView.findViewById(R.id.tvBigWinNum);
        smallWinNumText = rootView.findViewById(R.id.tv_small_win_num);
        rotateImage = rootView.findViewById(R.id.iv_rotate);

        followGiftLayout = rootView.findViewById(R.id.rl_follow_gift);
        // Passes currentGift as it is, which is null after dismissal; the avatar click checks for
        // that first.
        followGiftLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "room_followButton_click");
            if (giftListener != null) {
                giftListener.onGiftSelected(currentGift);
            }
        });

        interceptGiftLayout = rootView.findViewById(R.id.rl_intercept_gift);
        interceptGiftLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "room_cutGift_click");
            if (giftListener != null) {
                giftListener.onGiftClicked(currentGift);
            }
        });
    }

    /**
     * Shows at most one win effect at a time, and any win view still visible defers this one. The
     * win is cleared from the gift before showing, so the later call from the animation's end does
     * not show it again.
     */
    private void getWinCount() {
        if (smallWinText.getVisibility() == VISIBLE || bigWinLayout.getVisibility() == VISIBLE || smallWinLayout.getVisibility() == VISIBLE)
            return;

        if (currentGift == null) return;

        LuckyWin luckyWin = currentGift.getLuckyWin();
        if (luckyWin != null) {
            currentGift.setLuckyWin(null);
            showWinNum(luckyWin.getWinCount());
        }
    }

    private void showBigWinAnim() {
        bigWinLayout.setVisibility(View.VISIBLE);

        // 2200 ms matches the animated length: a 200 ms scale, then a 2000 ms rotation.
        if (!animEnabled) {
            postDelayed(() -> {
                bigWinLayout.setVisibility(INVISIBLE);
                getWinCount();
            }, 2200);

            return;
        }

        // Scales from 2.5x down to normal in 200 ms, then spins rotateImage once; at the end the
        // layout hides and the next queued win is checked.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rotateImage, "rotation", 0, 360).setDuration(2000);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 2.5f, 1.0f).setDuration(200);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 2.5f, 1.0f).setDuration(200);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleXAnim).with(scaleYAnim).before(anim);

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bigWinLayout.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        animSet.start();
    }

    private void showSmallWinAnim() {
        smallWinText.setVisibility(View.VISIBLE);

        if (!animEnabled) {
            postDelayed(() -> {
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }, 2200);

            return;
        }

        // Timeline: fade in and scale in over 200 ms, then fadeOut starts 1800 ms later and lasts
        // 200 ms, 2200 ms in all, like the non-animated delay.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(smallWinText, "scaleX", 1.5f, 1.0f).setDuration(200);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(smallWinText, "scaleY", 1.5f, 1.0f).setDuration(200);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4f, 1.0f).setDuration(200);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(smallWinText, "alpha", 1.0f, 0.4f).setDuration(200);
        fadeOut.setStartDelay(1800);

        AnimatorSet smallWinSet = new AnimatorSet();
        smallWinSet.play(fadeIn).with(scaleXAnim).with(scaleYAnim).before(fadeOut);
        smallWinSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        smallWinSet.start();
    }

    /**
     * Same sequence as the big win but on smallWinLayout; both share rotateImage.
     */
    private void showSmallWinBox() {
        smallWinLayout.setVisibility(View.VISIBLE);

        if (!animEnabled) {
            postDelayed(() -> {
                smallWinLayout.setVisibility(INVISIBLE);
                getWinCount();
            }, 2200);

            return;
        }

        ObjectAnimator anim = ObjectAnimator.ofFloat(rotateImage, "rotation", 0, 360).setDuration(2000);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(smallWinLayout, "scaleX", 2.5f, 1.0f).setDuration(200);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(smallWinLayout, "scaleY", 2.5f, 1.0f).setDuration(200);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleXAnim).with(scaleYAnim).before(anim);

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinLayout.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        animSet.start();
    }

    /**
     * Needs a non-null currentGift. It cancels the hold timer so the banner stays up, carries wins
     * over, and sums end counts. For example, current ending at 10 plus pending ending at 5 gives
     * 15. refreshGiftCount then animates the counter to the new total.
     */
    private void mergePendingGift() {
        if (pendingGift != null) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }

            pendingGift.addWins(currentGift.getLuckyWin());
            pendingGift.setEndNum(currentGift.getEndNum() + pendingGift.getEndNum());
            currentGift = pendingGift;
            pendingGift = null;
            refreshGiftCount();
        }
    }

    public void cancelAnim() {
        // Does nothing unless a gift is showing. Clearing showing first makes a late counter
        // callback a no-op before the zero-length dismissal resets everything.
        if (!showing) return;

        showing = false;

        if (hideTimer != null) {
            hideTimer.cancel();
        }

        dismissGift(0);
    }

    public Gift getCurrentGift() {
        return currentGift;
    }

    /**
     * A count of 100 holds for 3000 ms; 99, or a null gift, holds for 1500 ms.
     */
    public int getGiftShowTime(Gift gift) {
        return gift != null && gift.getCount() > 99 ? 3000 : 1500;
    }

    public boolean isDismissing() {
        return dismissing;
    }

    /**
     * Relies on Gift.equals to decide whether a new gift continues this combo.
     */
    public boolean isSameGift(Gift gift) {
        return currentGift != null && currentGift.equals(gift);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Queues the repeat. It merges right away only in the hold phase; while counting, the counter
     * callback merges it. During fade-out it stays queued, and showGiftEffects keeps it only if it
     * equals the next gift shown.
     */
    public void receiveSameGift(Gift newGift) {
        if (pendingGift == null) {
            pendingGift = newGift;
        } else {
            pendingGift.mergeGift(newGift);
        }

        if (!dismissing && hideTimer != null) {
            mergePendingGift();
        }
    }

    public void setAnim(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    public void setOnDismissListener(GiftDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnGiftListener(GiftActionListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * Returns early without changing state when no user is logged in. Otherwise it copies the hot
     * icon from the gift catalog, and for package gifts also from the prop list. It falls back to
     * a local file path or the catalog URI when no hot icon is known.
     */
    public void showGiftEffects(final Gift gift) {

        if (!User.get().isLogin()) {
            return;
        }

        // A queued repeat of a different gift is dropped so it cannot merge into this one.
        if (pendingGift != null && !pendingGift.equals(gift)) {
            pendingGift = null;
        }

        this.currentGift = gift;
        this.showing = true;

        for (Gift g : GiftManager.getInstance().getGifts()) {
            if (g.getGiftId() == gift.getGiftId()) {
                gift.setHotIcon(g.getHotIcon());
                break;
            }
        }

        if (gift.isPackageGift()) {
            List<Gift> list = PropManager.getInstance(context).getGifts();
            for (Gift g : list) {
                if (g.getGiftId() == gift.getGiftId()) {
                    gift.setHotIcon(g.getHotIcon());
                    break;
                }
            }

            if (TextUtils.isEmpty(gift.getHotIcon())) {
                String path = PropManager.getInstance(context).getGiftIconPath(gift.getGiftId());
                Uri uri = Uri.parse("file://" + path);
                giftIcon.setImageURI(uri);
            } else {
                giftIcon.setImage(gift.getHotIcon(), IMAGE_SIZE, IMAGE_SIZE);
            }

        } else {
            if (TextUtils.isEmpty(gift.getHotIcon())) {
                giftIcon.setImageURI(GiftManager.getInstance().getGiftUri(gift.getGiftId()));// 默认本地资源
            } else {
                giftIcon.setImage(gift.getHotIcon(), IMAGE_SIZE, IMAGE_SIZE);
            }
        }

        updateInterceptIcon(gift);

        fromUserHeadView.setImage(gift.getHeadUrl());

        fromUserText.setText(gift.getFromName());

        // A gift to the local user gets the purple background and the "you" string instead of the
        // receiver's name.
        if (gift.getToUserIdx() == User.get().getIdx()) {
            giftInfoLayout.setBackgroundResource(R.drawable.bg_purple);
            toUserText.setText(getResources().getString(R.string.you));
        } else {
            giftInfoLayout.setBackgroundResource(R.drawable.gift_channel_bg);
            toUserText.setText(gift.getToName());
        }

        // The banner slides in from -200dp in 150 ms while the icon slides out to 130dp in 300 ms.
        // The counter starts only when the set ends and the banner is still showing, so a
        // cancelled show never starts counting.
        if (animEnabled) {

            if (enterAnimSet == null) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "X", -DeviceUtils.dp2px(200.0F), 0.0f);
                slideIn.setDuration(150);

                ObjectAnimator iconSlide = ObjectAnimator.ofFloat(giftIcon, "X", 0.0f, DeviceUtils.dp2px(130.0F));
                iconSlide.setDuration(300);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(slideIn, iconSlide);
                set.setInterpolator(new AccelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (currentGift != null && showing) {
                            refreshGiftCount();
                        }
                    }
                });

                enterAnimSet = set;
            }

            enterAnimSet.start();
        } else {
            refreshGiftCount();
        }

        // Shows any win that already arrived with the gift.
        getWinCount();
    }

    /**
     * During fade-out the win goes to the queued repeat, or is dropped if there is none. Otherwise
     * it is added to currentGift, which must be non-null, and shown if no win effect is playing.
     */
    public void showLuckyWin(LuckyWin luckyWin) {
        if (dismissing) {
            if (pendingGift != null) {
                pendingGift.addWins(luckyWin);
            }
            return;
        }

        currentGift.addWins(luckyWin);
        getWinCount();
    }

    /**
     * Restarts the hide timer so the banner stays up for the win. Below 500, a gift from tab 28
     * whose grade is not reached and a value of at least 100 gets the small box; other values
     * below 500 get plain text; 500 and up get the jackpot digits.
     */
    private void showWinNum(int numValue) {
        if (!User.get().isLogin()) {
            return;
        }

        startHideTimer();

        if (numValue < 500) {
            Gift gift = GiftManager.getInstance().getGiftById(currentGift.getGiftId());
            boolean isRedPackageGift = gift != null && gift.getTabid() == 28;

            if (!GiftManager.getInstance().isGradeReached() && isRedPackageGift && numValue >= 100) {
                // Each digit becomes its own image tag. For example, 250 gives tags for 2, 5 and
                // 0, followed by the luck box image.
                char[] nums = String.valueOf(numValue).toCharArray();
                StringBuilder builder = new StringBuilder();

                for (char num : nums) {
                    builder.append(buildSmallNumberTag(Integer.parseInt("" + num)));
                }

                builder.append("<img src = '" + R.drawable.luck_box + "'/>");

                Spanned span = Html.fromHtml(builder.toString(), imageGetter, null);
                SpannableStringBuilder smallSpan = new SpannableStringBuilder(span);
                smallWinNumText.setText(smallSpan);

                showSmallWinBox();

                // Only the sender's own device vibrates and reports the effect; the delayed call
                // needs a gift listener to have been set.
                if (currentGift.getFromUserIdx() == User.get().getIdx()) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
                    }

                    postDelayed(() -> giftListener.onWinEffectShown(GiftChannelLayout.this), 100);
                }

            } else { // 小额度得奖金
                smallWinText.setText(context.getString(R.string.gift_award, numValue));
                showSmallWinAnim();
            }
        } else { // 大额度得奖金
            // For example, 1200 gives four big digit tags followed by the jackpot image.
            char[] nums = String.valueOf(numValue).toCharArray();
            StringBuilder builder = new StringBuilder();

            for (char num : nums) {
                builder.append(buildBigNumberTag(Integer.parseInt("" + num)));
            }

            builder.append("<img src = '" + R.drawable.jackpot + "'/>");

            Spanned span = Html.fromHtml(builder.toString(), imageGetter, null);
            SpannableStringBuilder bigSpan = new SpannableStringBuilder(span);
            bigWinNumText.setText(bigSpan);
            showBigWinAnim();

            if (currentGift.getFromUserIdx() == User.get().getIdx()) {
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
                }

                postDelayed(() -> giftListener.onWinEffectShown(GiftChannelLayout.this), 100);
            }

        }
    }

    /**
     * Needs a non-null currentGift. It posts a room message when the local user is the sender or
     * receiver of a non-package gift with a count of 520 or more. It then counts up to the end
     * number, and when the count finishes it either merges a queued repeat or starts the hold
     * timer.
     */
    private void refreshGiftCount() {

        final Gift gift = currentGift;

        if (!User.get().isLogin()) {
            return;
        }

        int userIdx = User.get().getIdx();

        boolean needNotice = gift.getFromUserIdx() == userIdx || gift.getToUserIdx() == userIdx;

        if (!gift.isPackageGift() && gift.getCount() >= 520 && needNotice) {
            Chat chat = new Chat(gift);
            EventRoomMessage msg = new EventRoomMessage(20007, chat);
            EventBus.getDefault().post(msg);
        }

        updateInterceptIcon(gift);

        // Replaced on every refresh so the callback always acts on the latest state; after
        // cancelAnim, showing is false and it does nothing.
        giftNumView.setOnAnimatorListener(() -> {
            if (!showing) return;
            if (pendingGift != null) {
                mergePendingGift();
            } else {
                startHideTimer();
            }
        });
        giftNumView.setNum(gift.getEndNum(), animEnabled);
    }

    /**
     * Any running timer is cancelled first so only one hold is pending.
     */
    private void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        final int showTime = getGiftShowTime(currentGift);
        // Interval equals the total, so only onFinish matters. It clears the field before
        // dismissing, which keeps receiveSameGift from treating the fade-out as a hold phase.
        hideTimer = new CountDownTimer(showTime, showTime) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideTimer.cancel();
                hideTimer = null;
                dismissGift(200);
            }
        }.start();
    }
}
