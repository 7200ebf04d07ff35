/*
 * Draws the two-sided PK overlay of a live room: a blue bar for the viewer's own side and a red
 * bar for the opponent, gift totals, top-three contributor avatars, a countdown, and crit, reward
 * and result animations. onFinishInflate must bind the child views first, and initAnim must then
 * run before the socket-driven updates, because it sets up the bar LayoutParams that those updates
 * write to. initAnim uses AppHolder's major-anchor flag to pick which side of the invite counts as
 * "my" side, lays out the bars and starts the countdown. refreshPkCoin, startPkCrit, showPkResult
 * and refreshPkContributionUser then change the shared bar widths, crit flags and stored coin
 * values. hide stops the animators and the timer and resets the views, and it also runs on detach.
 * Clicks go to a PkListener, except the close button, which opens a confirm dialog and sends an
 * end request over BaseSocket.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.hudong.qianmeng.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.PkCoin;
import com.zalveren.miaolive.model.PkContribution;
import com.zalveren.miaolive.model.PkCrit;
import com.zalveren.miaolive.model.PkEnd;
import com.zalveren.miaolive.model.PkInvite;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.TimeUtil;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener, so every child registered in onFinishInflate is handled by the
 * single switch in onClick.
 */
public class PkLayout extends RelativeLayout implements View.OnClickListener {
    private Context context;

    private SVGAParser svgaParser;

    /**
     * Cached from AppHolder in initAnim. When true, the invite's "from" side is drawn on the left
     * (blue) bar; otherwise the "to" side is.
     */
    private boolean isMajorAnchor;

    private RelativeLayout bottomLayout;

    /**
     * Built lazily by showRewardAnim. Its end listener sets it back to null, so a later reward
     * builds a new set.
     */
    private AnimatorSet pkAnimSet;
    /**
     * True from initAnim until hide; read through ispKing.
     */
    private boolean pkActive;
    /**
     * Width of each bar when the scores are level: half the screen width minus 20dp of side
     * margins. For example, a 1080px screen at density 3 gives (1080 - 60) / 2 = 510px.
     */
    private int halfWidth;

    /**
     * User id of the side shown on the left. startPkCrit compares incoming crit ids against it,
     * and it is passed to the contribution listener and to the voice socket message.
     */
    private int myUserIdx;

    private TextView myGiftTotal, otherGiftTotal;

    /** 底部贡献榜集合 */
    private CircleImageView leftFirstUser, leftSecondUser, leftThirdUser, rightFirstUser, rightSecondUser, rightThirdUser;

    private int otherUserIdx;
    /**
     * Order id from the invite, forwarded unchanged to onContributionClick.
     */
    private long orderId;

    private SVGAImageView pkStartSvga, leftPkCrit, rightPkCrit;
    /**
     * Crit countdown views. Their end listeners, set in onFinishInflate, stop the matching crit
     * SVGA and clear the crit flag.
     */
    private PKSVGAImageView leftPkCritTime,rightPkCritTime;

    private ImageView againImage, closeIv, voiceIv, resultIv1, resultIv2, resultIv3;
    private TextView otherAnchorName;

    /** pk结束或者惩罚的倒计时 */
    private TextView pkTimeText;

    /**
     * Webp-driven views. The first three loop idle animations through playWebpAnims; the energy
     * views play a single burst on each reward.
     */
    private PhotoView centerYellowAnim, blueMyAnim, redOtherAnim, blueEnergyAnim, redEnergyAnim;
    private TextView myRewardText, otherRewardText;
    private PkInvite pkInvite;
    /** pk结束之后掉入惩罚环节 */
    private boolean isPunish;
    /**
     * Parallel to webpResIds by index: entry i is loaded with resource i when it has no webp
     * drawable yet.
     */
    private List<PhotoView> photoViews;
    private List<Integer> webpResIds;
    /** pk结束或者惩罚的剩余 */
    private long remainTime = 0;
    /**
     * Subscription of the active countdown. It is disposed before a new one starts and in hide, so
     * two timers never write to pkTimeText at once.
     */
    private Disposable countdownDisposable;
    private CircleImageView otherAnchorAvatar;
    private SVGAImageView leftFailSvga, rightFailSvga;
    /**
     * pkAreaTop is the vertical pixel offset of the bar area, set in initAnim. bottomLayout and
     * the energy bursts are placed relative to it. avatarSize is 32dp in pixels, used when loading
     * contributor portraits.
     */
    private int pkAreaTop, avatarSize;

    // pk时候的暴击状态
    private boolean isLeftCrit = false, isRightCrit = false;
    /**
     * Decoded time.svga, cached after the first crit so later crits can start at once without
     * decoding again.
     */
    private SVGAVideoEntity timeSvgaItem;
    private PkListener listener;

    public interface PkListener {

        /**
         * Receives the opponent's user id when their avatar is tapped.
         */
        void onOtherAnchorClick(int otherAnchorIdx);

        void onContributionClick(int myUserIdx, int otherUserIdx, long orderId);

        /**
         * pkVoiceState is the mute flag as it was before the tap toggles it.
         */
        void onVoiceToggle(int otherUserIdx, boolean pkVoiceState);

        void onAgainPk();
    }

    public void setPkListener(PkListener listener) {
        this.listener = listener;
    }

    public PkLayout(Context context) {
        this(context, null);
    }

    public PkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the context here. Child views are bound later in onFinishInflate.
     */
    public PkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new OvershootInterpolator(1.0f);
        new OvershootInterpolator(2.0f);
        // Used for string lookups and screen metrics. When not live, initAnim also casts it to
        // Activity, so it must be an Activity in that case.
        this.context = context;
    }

    /**
     * Last coin values seen by refreshPkCoin, kept as major/minor values from the message. The
     * next update compares its extra-coin values against them to decide whether a reward burst
     * plays.
     */
    private long myCoin, myExCoin, otherCoin, otherExCoin;

    private void hideSelf() {
        setVisibility(GONE);
    }

    /**
     * Puts every coin value, crit flag, the mute flag, the result images, the crit and fail
     * animations, the gift texts and the contributor avatars back to their start state. hide calls
     * it both when ending and when restarting.
     */
    private void resetState() {
        myCoin = 0;
        myExCoin = 0;
        otherCoin = 0;
        otherExCoin = 0;

        isLeftCrit = false;
        isRightCrit = false;
        isVoiceMuted = false;

        resultIv1.setVisibility(GONE);
        resultIv2.setVisibility(GONE);
        resultIv3.setVisibility(GONE);

        leftPkCrit.setVisibility(INVISIBLE);
        leftPkCritTime.setVisibility(INVISIBLE);
        rightPkCritTime.setVisibility(INVISIBLE);
        rightPkCrit.setVisibility(INVISIBLE);

        leftFailSvga.setVisibility(INVISIBLE);
        rightFailSvga.setVisibility(INVISIBLE);

        hideAgainPkView(true);

        myGiftTotal.setText("0");
        otherGiftTotal.setText("0");
        myRewardText.setText("");
        otherRewardText.setText("");

        leftFirstUser.setImageResource(R.drawable.pk_contri_default_head);
        leftSecondUser.setImageResource(R.drawable.pk_contri_default_head);
        leftThirdUser.setImageResource(R.drawable.pk_contri_default_head);
        rightFirstUser.setImageResource(R.drawable.pk_contri_default_head);
        rightSecondUser.setImageResource(R.drawable.pk_contri_default_head);
        rightThirdUser.setImageResource(R.drawable.pk_contri_default_head);
    }

    /**
     * Writes widths only into the cached LayoutParams; callers must apply them with
     * setLayoutParams. The leader's bar grows by the lead divided by 100000 of halfWidth and the
     * other bar shrinks by the same amount. For example, 30000 against 10000 gives a ratio of 0.2,
     * so with halfWidth 510 the bars are 612 and 408.
     */
    private void updateBarWidths(long myContribution, long otherContribution) {
        if (myContribution == otherContribution) {
            myBarParams.width = halfWidth;
            otherBarParams.width = halfWidth;
        } else if (myContribution > otherContribution) {
            // Float division. The ratio is capped at 1 so the losing bar goes down to zero width
            // at most and never below; any lead of 100000 or more looks the same.
            float ratio = (myContribution - otherContribution) / 100000f;
            if (ratio > 1) {
                ratio = 1;
            }
            myBarParams.width = (int) (halfWidth * (1 + ratio));
            otherBarParams.width = (int) (halfWidth * (1 - ratio));
        } else {
            float ratio = (otherContribution - myContribution) / 100000f;
            if (ratio > 1) {
                ratio = 1;
            }
            otherBarParams.width = (int) (halfWidth * (1 + ratio));
            myBarParams.width = (int) (halfWidth * (1 - ratio));
        }
    }

    /**
     * isSuccess means the left (own) side won. The "fail" wording and the pk_fail animation then
     * play over the opposite side, and resultIv1 or resultIv3 shows the success badge. isAnim is
     * passed to playSvga as isLoadFinish: when true, the animation jumps to its last frame instead
     * of playing.
     */
    private void showResult(boolean isSuccess, boolean isAnim) {
        resultIv2.setVisibility(GONE);
        if (isSuccess) {
            resultIv1.setBackgroundResource(R.drawable.pk_success);
            playFailAnim(rightFailSvga);
            playSvga(rightPkCrit, null, 0, isAnim);
            showAgainButton(true);
            resultIv1.setVisibility(VISIBLE);
            resultIv3.setVisibility(GONE);
        } else {
            playSvga(leftPkCrit, null, 0, isAnim);
            playFailAnim(leftFailSvga);
            resultIv3.setBackgroundResource(R.drawable.pk_success);
            showAgainButton(false);
            resultIv1.setVisibility(GONE);
            resultIv3.setVisibility(VISIBLE);
        }
    }

    /**
     * The again/revenge button only appears when AppHolder reports live mode. A win shows pk_again
     * and a loss shows pk_revenge.
     */
    private void showAgainButton(boolean isSuccess) {
        if (AppHolder.getInstance().isLive()) {
            againImage.setBackgroundResource(isSuccess ? R.drawable.pk_again : R.drawable.pk_revenge);
            againImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Created once per side and reused. They show the energy view while its one-loop webp plays
     * and hide it again when it ends.
     */
    private Animatable2Compat.AnimationCallback leftAnimCallback, rightAnimCallback;

    /**
     * Places an energy burst and a "+x%" label at the current end of one side's bar, then pulses
     * them. The margins read myBarParams and otherBarParams widths, so updateBarWidths must have
     * run first; refreshPkCoin does this before calling here.
     */
    private void showRewardAnim(boolean isBlueFirst, float reward, float total) {
        if (isBlueFirst) {
            RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) blueEnergyAnim.getLayoutParams();
            // The blue burst is placed 60dp to the left of the blue bar's end and 12dp above the
            // bar area.
            mlp.setMargins(myBarParams.width - DeviceUtils.dp2px(60), pkAreaTop - DeviceUtils.dp2px(12), 0, 0);
            blueEnergyAnim.setLayoutParams(mlp);

            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) myRewardText.getLayoutParams();
            rp.leftMargin = myBarParams.width - DeviceUtils.dp2px(35);
            myRewardText.setLayoutParams(rp);

            if (leftAnimCallback == null) {
                leftAnimCallback = new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                        blueEnergyAnim.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        blueEnergyAnim.setVisibility(GONE);
                    }
                };
            }

            if (isLeftCrit) {
                // With an active left crit, the burst uses the crit drawable instead of the normal
                // blue energy, so viewers can see the crit bonus.
                blueEnergyAnim.setWebpAnim(R.drawable.pk_crit_add, 1, leftAnimCallback);
            } else {
                blueEnergyAnim.setWebpAnim(R.drawable.blue_energy, 1, leftAnimCallback);
            }
            // Moves the yellow center marker to 10dp left of the blue bar's end, which keeps it on
            // the boundary between the two bars.
            centerParams.leftMargin = myBarParams.width - DeviceUtils.dp2px(10);

            // 根据总数占比计算百分比显示
            myRewardText.setText(TextUtils.concat("+", NumberFormatUtil.formatPercent(reward, total), "%"));
        } else {
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) redEnergyAnim.getLayoutParams();
            // Mirror of the blue placement, measured from the right edge using the red bar's
            // width.
            para.setMargins(0, pkAreaTop - DeviceUtils.dp2px(12), otherBarParams.width - DeviceUtils.dp2px(60), 0);
            redEnergyAnim.setLayoutParams(para);

            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) otherRewardText.getLayoutParams();
            rp.rightMargin = otherBarParams.width - DeviceUtils.dp2px(35);
            otherRewardText.setLayoutParams(rp);

            if (rightAnimCallback == null) {
                rightAnimCallback = new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                        redEnergyAnim.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        redEnergyAnim.setVisibility(GONE);
                    }
                };
            }
            if (isRightCrit) {
                redEnergyAnim.setWebpAnim(R.drawable.pk_crit_add, 1, rightAnimCallback);
            } else {
                redEnergyAnim.setWebpAnim(R.drawable.red_energy, 1, rightAnimCallback);
            }
            centerParams.leftMargin = myBarParams.width - DeviceUtils.dp2px(10);

            // 根据总数占比计算百分比显示
            otherRewardText.setText(TextUtils.concat("+", NumberFormatUtil.formatPercent(reward, total), "%"));
        }

        // Built only when no set exists. The reward text grows to 1.5x and then collapses to zero
        // over one second, the gift total pulses for 800ms, and the center marker drops to zero
        // alpha in 1ms and then fades and scales back in. A call made while the set still exists
        // reuses it, so the views it pulses are the ones chosen by the call that built it.
        if (pkAnimSet == null) {
            ObjectAnimator centerOut = ObjectAnimator.ofFloat(centerYellowAnim, "alpha", 1, 0).setDuration(1);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(isBlueFirst ? myRewardText : otherRewardText, "scaleX",
                    1.0f, 1.5f, 1.0f, 0f).setDuration(1000);

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(isBlueFirst ? myRewardText : otherRewardText, "scaleY",
                    1.0f, 1.5f, 1.0f, 0f).setDuration(1000);

            ObjectAnimator giftScaleX = ObjectAnimator.ofFloat(isBlueFirst ? myGiftTotal : otherGiftTotal, "scaleX",
                    1.0f, 1.5f, 1.0f).setDuration(800);

            ObjectAnimator giftScaleY = ObjectAnimator.ofFloat(isBlueFirst ? myGiftTotal : otherGiftTotal, "scaleY",
                    1.0f, 1.5f, 1.0f).setDuration(800);

            ObjectAnimator centerIn = ObjectAnimator.ofFloat(centerYellowAnim, "alpha", 0, 1).setDuration(800);
            // Delays the marker's return so the reward pulse is seen first.
            centerIn.setStartDelay(500);
            ObjectAnimator centerScaleX = ObjectAnimator.ofFloat(centerYellowAnim, "scaleX", 1.0f, 1.5f, 1.0f)
                    .setDuration(800);
            centerScaleX.setStartDelay(500);
            ObjectAnimator centerScaleY = ObjectAnimator.ofFloat(centerYellowAnim, "scaleY", 1.0f, 1.5f, 1.0f)
                    .setDuration(800);
            centerScaleY.setStartDelay(100);
            pkAnimSet = new AnimatorSet();
            pkAnimSet.playTogether(centerOut,scaleX,scaleY,giftScaleX, giftScaleY, centerIn, centerScaleX, centerScaleY
            );
            pkAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Deferred with post, so hiding the labels and clearing the set happen after
                    // the AnimatorSet has finished its own callbacks.
                    PkLayout.this.post(() -> {
                        myRewardText.setVisibility(GONE);
                        otherRewardText.setVisibility(GONE);
                        pkAnimSet = null;
                    });
                }
            });
        }
        // The label is made visible before start so the scale animation has something to show.
        if (isBlueFirst) {
            myRewardText.setVisibility(VISIBLE);
        } else {
            otherRewardText.setVisibility(VISIBLE);
        }
        // A reward that arrives while the previous one is still playing restarts the set from its
        // first frame.
        if (pkAnimSet.isRunning()) {
            pkAnimSet.cancel();
        }
        pkAnimSet.start();
    }

    /**
     * Decodes pk_start.svga from assets on every call. The view is shown only once decoding
     * completes, so on a decode error nothing appears.
     */
    private void playStartAnim() {
        pkStartSvga.setLoops(1);
        svgaParser.decodeFromAssets("svga/pk_start.svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        pkStartSvga.setVisibility(View.VISIBLE);
                        pkStartSvga.setVideoItem(videoItem);
                        pkStartSvga.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
    }

    /**
     * FillMode.Forward keeps the last frame after the single loop, so the fail wording stays on
     * screen until resetState hides it.
     */
    private void playFailAnim(SVGAImageView view) {
        view.setLoops(1);
        view.setFillMode(SVGAImageView.FillMode.Forward);
        svgaParser.decodeFromAssets("svga/fail_word.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                view.setVisibility(View.VISIBLE);
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * @param svgaImageView 暴击样式
     * @param countDown     倒计时样式
     */
    private void playCritAnim(SVGAImageView svgaImageView, @Nullable PKSVGAImageView countDown, int second) {
        playSvga(svgaImageView, countDown, second, false);
    }

    /**
     * Has two modes. With a countdown view it plays time.svga with loop count 0 and Clear fill,
     * and starts the countdown alongside it; the pair runs until endPkCrit or the end listener
     * stops it. Without a countdown it plays pk_fail.svga once.
     */
    private void playSvga(SVGAImageView view, @Nullable PKSVGAImageView countDown, int seconds, boolean isLoadFinish) {
        if (view.isAnimating()) {
            view.stopAnimation();
        }

        String fileName;
        if (countDown != null) {
            fileName = "svga/time.svga";
            view.setLoops(0);
            view.setFillMode(SVGAImageView.FillMode.Clear);
            // With the cached item, playback starts immediately and the method returns. The first
            // crit instead decodes asynchronously and starts the countdown only after decoding
            // finishes.
            if (timeSvgaItem != null) {
                view.setVisibility(View.VISIBLE);
                view.setVideoItem(timeSvgaItem);
                view.startAnimation();
                countDown.startAni(seconds, true);
                return;
            }
        } else {
            fileName = "svga/pk_fail.svga";
            view.setLoops(1);
        }
        svgaParser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                view.setVisibility(View.VISIBLE);
                view.setVideoItem(videoItem);
                if (isLoadFinish) {
                    // Shows the final frame without playing. Used when a PK is restored already in
                    // its punishment phase.
                    view.stepToPercentage(100, false);
                } else {
                    view.startAnimation();
                }
                if (countDown != null) {
                    // Caches the decoded item only for the time animation; pk_fail.svga is decoded
                    // again on every call.
                    timeSvgaItem = videoItem;
                    countDown.startAni(seconds, true);
                }
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Toggled by the voice button and reset to false by resetState.
     */
    private boolean isVoiceMuted = false;

    /**
     * Returns without doing anything if either list is empty. A view that already holds a webp
     * drawable resumes it; otherwise it loads the resource at the same index.
     */
    private void playWebpAnims() {
        if (CommonUtils.isListEmpty(photoViews) || CommonUtils.isListEmpty(webpResIds)) {
            return;
        }
        for (int i = 0; i < photoViews.size(); i++) {
            PhotoView pv = photoViews.get(i);
            if (pv.isWebpDrawable()) {
                pv.startWebAnim();
            } else {
                pv.setWebpAnim(webpResIds.get(i));
            }
        }
    }

    private void startCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // intervalRange emits 0 through remainTime, the first value at once and then one per
        // second, and the results are delivered on the main thread. With remainTime 3 the text
        // shows 3, 2 and 1 left, then the end text at 0.
        countdownDisposable = Observable
                .intervalRange(0L, remainTime + 1L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    long time = remainTime - value;
                    if (time == 0) {
                        pkTimeText.setText(context.getString(R.string.pk_end));
                        // At zero the PK is marked ended in AppHolder, both after a normal round
                        // and after the punishment phase.
                        AppHolder.getInstance().setEndPK(true);
                    } else {
                        String timeStr = TimeUtil.formatDuration(time, false);
                        // isPunish picks the punishment or the PK format string, each filled with
                        // the formatted remaining time.
                        pkTimeText.setText(buildTimeSpannable(context.getString(isPunish ? R.string.punish_time : R.string.pk_time, timeStr)));
                    }
                });
    }

    /**
     * Main entry point for a new or restored PK; a null invite is ignored. A reset invite first
     * runs hide(true), which clears the old round but leaves the layout visible.
     */
    public void initAnim(PkInvite pkInvite) {
        if (pkInvite == null) {
            return;
        }

        if (pkInvite.isResetPk()) {
            hide(pkInvite.isResetPk());
        }
        this.pkInvite = pkInvite;
        pkActive = true;
        if (AppHolder.getInstance().isLive()) {
            // Integer pixel math. In live mode a 1080px-wide screen gives (540 - 25) * 8 / 5 =
            // 824. Otherwise the offset is 0.41875 of the real screen height, so a 1920px screen
            // gives 804.
            pkAreaTop = (DeviceUtils.getScreenWidth(context) / 2 - 25) * 8 / 5;
        } else {
            pkAreaTop = (int) (DeviceUtils.getRealScreenHeight(((Activity) context)) * 0.41875);
        }
        setVisibility(VISIBLE);

        isMajorAnchor = AppHolder.getInstance().isMajorAnchor();
        // The major anchor treats the invite's sender as its own side; every other viewer treats
        // the recipient as "my" side.
        myUserIdx = isMajorAnchor ? pkInvite.getnFromUserIdx() : pkInvite.getnToUserIdx();
        otherUserIdx = isMajorAnchor ? pkInvite.getnToUserIdx() : pkInvite.getnFromUserIdx();
        orderId = pkInvite.getOrderId();

        otherAnchorName.setText(isMajorAnchor ? pkInvite.getnToNickName() : pkInvite.getnFromNickName());
        otherAnchorName.setSelected(true);
        otherAnchorAvatar.setImage(isMajorAnchor ? pkInvite.getnToPortrait() : pkInvite.getnFromPortrait(),
                DeviceUtils.dp2px(31), DeviceUtils.dp2px(31));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        params.topMargin = pkAreaTop + DeviceUtils.dp2px(40);
        bottomLayout.setLayoutParams(params);

        // These three LayoutParams are cached here, and updateBarWidths, showRewardAnim and
        // handlePkEnd later write to them. Those methods therefore depend on initAnim having run.
        centerParams = (RelativeLayout.LayoutParams) centerYellowAnim.getLayoutParams();
        centerParams.leftMargin = halfWidth - DeviceUtils.dp2px(10);

        // 左侧
        myBarParams = (RelativeLayout.LayoutParams) blueMyAnim.getLayoutParams();
        myBarParams.leftMargin = DeviceUtils.dp2px(10);
        myBarParams.width = halfWidth;
        blueMyAnim.setLayoutParams(myBarParams);

        // 右侧
        otherBarParams = (RelativeLayout.LayoutParams) redOtherAnim.getLayoutParams();
        otherBarParams.width = halfWidth;
        otherBarParams.rightMargin = DeviceUtils.dp2px(10);
        redOtherAnim.setLayoutParams(otherBarParams);

        remainTime = pkInvite.getnRemainTime();

        // Status 1 is the normal contest. Status 2 or 3 switches straight to the punishment phase
        // and draws the result with its animations jumped to their final frames. Any other value
        // leaves isPunish unchanged.
        int status = pkInvite.getStatus();
        if (status == 1) {
            isPunish = false;
        } else if (status == 2 || status == 3) {
            isPunish = true;
            handlePkEnd(pkInvite, true);
        }

        // handlePkEnd may already have started a countdown; startCountdown disposes it and starts
        // again with the same remainTime.
        startCountdown();
        playWebpAnims();
        playStartAnim();

        if (!isPunish) {
            // Skipped in punishment, because handlePkEnd has already set the totals and bar widths
            // from the invite.
            refreshPkCoin(pkInvite);
        }
    }

    /**
     * The first two characters are shown at 15sp in white and the rest at 18sp in yellow. The
     * string needs at least two characters, or the first setSpan call goes out of bounds.
     */
    private SpannableString buildTimeSpannable(String time) {
        SpannableString spanString = new SpannableString(time);
        spanString.setSpan(new AbsoluteSizeSpan(15, true), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(18, true), 2, time.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#F8DF08")), 2, time.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanString;
    }

    public boolean ispKing() {
        return pkActive;
    }

    /**
     * A crit whose anchor id matches neither side is ignored. Otherwise that side's crit and
     * countdown animations start, and its later reward bursts use the crit drawable.
     */
    public void startPkCrit(PkCrit object) {
        int anchorIdx = object.getAnchorIdx();
        int time = object.getSecond();

        if (anchorIdx == myUserIdx) {
            playCritAnim(leftPkCrit, leftPkCritTime, time);
            isLeftCrit = true;
        } else if (anchorIdx == otherUserIdx) {
            playCritAnim(rightPkCrit, rightPkCritTime, time);
            isRightCrit = true;
        }
    }

    /**
     * Moves into the punishment phase. It stops the running timer before handlePkEnd, which
     * restarts the timer with the new remaining time unless the result is a draw.
     */
    public void showPkResult(PkEnd pkEnd) {
        if (pkEnd == null) return;

        isPunish = true;
        AppHolder.getInstance().setEndPK(true);
        remainTime = pkEnd.getnRemainTime();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        handlePkEnd(pkEnd, false);
    }

    /**
     * Stops both sides' crit animations and countdowns. Called at the start of handlePkEnd.
     */
    public void endPkCrit() {
        leftPkCrit.stopAnimation();
        leftPkCritTime.stopAni();

        rightPkCrit.stopAnimation();
        rightPkCritTime.stopAni();
    }

    /**
     * Accepts a PkEnd or a PkInvite, reading the sender as the major side. Any other type leaves
     * every total at zero and is shown as a draw.
     */
    private void handlePkEnd(Object object, boolean isVisible) {
        endPkCrit();
        long majorCoin = 0;
        long majorExCoin = 0;
        long minorCoin = 0;
        long minorExCoin = 0;
        long majorTotal = 0;
        long minorTotal = 0;
        if (object instanceof PkEnd) {
            PkEnd end = ((PkEnd) object);
            majorCoin = end.getnMajorCoin();
            majorExCoin = end.getnMajorExCoin();
            minorCoin = end.getnMinorCoin();
            minorExCoin = end.getnMinorExCoin();
            majorTotal = majorCoin + majorExCoin;
            minorTotal = minorCoin + minorExCoin;
        }

        if (object instanceof PkInvite) {
            PkInvite invite = ((PkInvite) object);
            majorCoin = invite.getnFromCoin();
            majorExCoin = invite.getnFromExCoin();
            minorCoin = invite.getnToCoin();
            minorExCoin = invite.getnToExCoin();
            majorTotal = majorCoin + majorExCoin;
            minorTotal = minorCoin + minorExCoin;
        }

        // A draw shows the middle result image and the end text without restarting the countdown.
        if (majorTotal == minorTotal) {
            pkTimeText.setText(context.getString(R.string.pk_end));
            resultIv1.setVisibility(GONE);
            resultIv2.setVisibility(VISIBLE);
            resultIv3.setVisibility(GONE);
        } else {
            // true成功false失败
            showResult(isMajorAnchor ? majorTotal > minorTotal : majorTotal < minorTotal, isVisible);
            startCountdown();
        }
        // With no coins at all, the bars stay at half width and the totals keep their current
        // text.
        if (majorTotal + minorTotal != 0) {
            // Reads AppHolder directly rather than the cached flag. The larger total still goes to
            // whichever side is "mine".
            if (AppHolder.getInstance().isMajorAnchor()) {
                updateBarWidths(majorTotal, minorTotal);
                myGiftTotal.setText(NumberFormatUtil.formatCoin(majorCoin + majorExCoin));
                otherGiftTotal.setText(NumberFormatUtil.formatCoin(minorCoin + minorExCoin));
            } else {
                updateBarWidths(minorTotal, majorTotal);
                myGiftTotal.setText(NumberFormatUtil.formatCoin(minorCoin + minorExCoin));
                otherGiftTotal.setText(NumberFormatUtil.formatCoin(majorCoin + majorExCoin));
            }
            centerParams.leftMargin = myBarParams.width - DeviceUtils.dp2px(10);
        }
    }

    private RelativeLayout.LayoutParams centerParams, myBarParams, otherBarParams;

    /**
     * A PkInvite first overwrites the stored coin values with its own numbers, so the differences
     * are zero and no reward burst plays; it also replaces the cached invite. A PkCoin is compared
     * against the values stored by the previous update.
     */
    public void refreshPkCoin(Object object) {
        long myC = 0;
        long otherC = 0;
        long myEX = 0;
        long otherEX = 0;
        if (object instanceof PkInvite) {
            PkInvite invite = ((PkInvite) object);
            myC = invite.getnFromCoin();
            otherC = invite.getnToCoin();
            myEX = invite.getnFromExCoin();
            otherEX = invite.getnToExCoin();
            myCoin = myC;
            myExCoin = myEX;
            otherCoin = otherC;
            otherExCoin = otherEX;
            pkInvite = invite;
        }
        if (object instanceof PkCoin) {
            PkCoin pkCoin = ((PkCoin) object);
            myC = pkCoin.getnMajorCoin();
            otherC = pkCoin.getnMinorCoin();
            myEX = pkCoin.getnMajorExCoin();
            otherEX = pkCoin.getnMinorExCoin();
        }

        long myAll = myC + myEX;
        long otherAll = otherC + otherEX;

        // An all-zero update returns before anything changes, including the stored values.
        if (myC + otherC + myEX + otherEX == 0L) {
            return;
        }
        if (isMajorAnchor) {
            updateBarWidths(myAll, otherAll);
            myGiftTotal.setText(NumberFormatUtil.formatCoin(myAll));
            otherGiftTotal.setText(NumberFormatUtil.formatCoin(otherC + otherEX));
            // 净赢得礼物数变化一次，这个动画执行一次
            if (myEX - myExCoin > 0) {
                showRewardAnim(true, myAll - myCoin - myExCoin, myEX - myExCoin);
            }
            if (otherEX - otherExCoin > 0) {
                showRewardAnim(false, otherAll - otherCoin - otherExCoin, otherEX - otherExCoin);
            }
            if (myEX - myExCoin == 0 && (int) (otherEX - otherExCoin) == 0) {
                // With no new extra coins, only the center marker moves to the new boundary.
                centerParams.leftMargin = myBarParams.width - DeviceUtils.dp2px(10);
            }
        } else {
            // For a viewer who is not the major anchor, the minor side's numbers drive the left
            // bar and its total.
            updateBarWidths(otherAll, myAll);
            myGiftTotal.setText(NumberFormatUtil.formatCoin(otherC + otherEX));
            otherGiftTotal.setText(NumberFormatUtil.formatCoin(myAll));
            if (otherEX - otherExCoin > 0) {
                showRewardAnim(true, otherAll - otherCoin - otherExCoin, otherEX - otherExCoin);
            }
            if (myEX - myExCoin > 0) {
                showRewardAnim(false, myAll - myCoin - myExCoin, myEX - myExCoin);
            }
            if (myEX - myExCoin == 0 && otherEX - otherExCoin == 0) {
                centerParams.leftMargin = myBarParams.width - DeviceUtils.dp2px(10);
            }
        }
        // The new values are stored after all comparisons, so the next update is compared against
        // this one.
        myCoin = myC;
        myExCoin = myEX;
        otherCoin = otherC;
        otherExCoin = otherEX;

        // Applying the LayoutParams is what makes the widths set by updateBarWidths take effect.
        blueMyAnim.setLayoutParams(myBarParams);
        redOtherAnim.setLayoutParams(otherBarParams);
    }

    /** 展示再起一轮的按钮 */
    public void hideAgainPkView(boolean hide) {
        againImage.setVisibility(hide ? GONE : VISIBLE);
    }

    private void cancelAnimators(AnimatorSet... animators) {
        // Does nothing for a null or empty array and skips null sets, so a pkAnimSet that was
        // never built is fine.
        if (animators == null || animators.length == 0) return;

        for (AnimatorSet set : animators) {
            if (set != null) set.cancel();
        }
    }

    private void stopWebAnims(PhotoView... photoViews) {
        // The array may be null, but each entry is dereferenced, so none may be null.
        if (photoViews == null) return;
        for (PhotoView photoView : photoViews) {
            photoView.stopWebAnim();
        }
    }

    /**
     * With isPkRestart true the layout stays visible for a new round; otherwise it is hidden. In
     * both cases animations, the timer and all displayed state are cleared.
     */
    public void hide(boolean isPkRestart) {
        pkActive = false;
        cancelAnimators(pkAnimSet);
        stopWebAnims(blueMyAnim, redOtherAnim, centerYellowAnim, blueEnergyAnim, redEnergyAnim);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        resetState();
        if (!isPkRestart) {
            hideSelf();
        }
    }

    /**
     * Each list must hold at least three users, or get throws. The major side's contributors go on
     * the left for the major anchor and on the right for everyone else; the minor side's go on the
     * other side.
     */
    public void refreshPkContributionUser(PkContribution pkContribution) {
        if (pkContribution == null) {
            return;
        }

        List<PkContribution.PkContributionUser> majorUserList = pkContribution.getMajorUserList();
        List<PkContribution.PkContributionUser> minorUserList = pkContribution.getMinorUserList();

        (isMajorAnchor ? leftFirstUser : rightFirstUser).setImage(majorUserList.get(0).getcPortrait(), avatarSize, avatarSize);
        (isMajorAnchor ? leftSecondUser : rightSecondUser).setImage(majorUserList.get(1).getcPortrait(), avatarSize, avatarSize);
        (isMajorAnchor ? leftThirdUser : rightThirdUser).setImage(majorUserList.get(2).getcPortrait(), avatarSize, avatarSize);

        (isMajorAnchor ? rightFirstUser : leftFirstUser).setImage(minorUserList.get(0).getcPortrait(), avatarSize, avatarSize);
        (isMajorAnchor ? rightSecondUser : leftSecondUser).setImage(minorUserList.get(1).getcPortrait(), avatarSize, avatarSize);
        (isMajorAnchor ? rightThirdUser : leftThirdUser).setImage(minorUserList.get(2).getcPortrait(), avatarSize, avatarSize);

    }

    /**
     * Stops the timer subscription and the animators whenever the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hide(false);
    }

    /**
     * Binds every child view and click handler. Must finish before any public method is called.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Uses the shared parser instance for all SVGA decoding in this layout.
        svgaParser = SVGAParser.Companion.shareParser();
        avatarSize = DeviceUtils.dp2px(32);

        halfWidth = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dp2px(20)) / 2;
        bottomLayout = findViewById(R.id.bottom_layout);
        // 左侧
        leftFirstUser = findViewById(R.id.sd_left_first_user);
        leftSecondUser = findViewById(R.id.sd_left_second_user);
        leftThirdUser = findViewById(R.id.sd_left_three_user);
        // 右侧
        rightFirstUser = findViewById(R.id.sd_right_first_user);
        rightSecondUser = findViewById(R.id.sd_right_second_user);
        rightThirdUser = findViewById(R.id.sd_right_three_user);

        pkTimeText = findViewById(R.id.pk_time);

        otherAnchorAvatar = findViewById(R.id.sd_other_anchor_one);
        otherAnchorAvatar.setOnClickListener(this);
        otherAnchorName = findViewById(R.id.tv_other_anchor_one);

        resultIv1 = findViewById(R.id.pk_result_iv1);
        resultIv2 = findViewById(R.id.pk_result_iv2);
        resultIv3 = findViewById(R.id.pk_result_iv3);

        blueMyAnim = findViewById(R.id.sd_blue_my_anim);
        redOtherAnim = findViewById(R.id.sd_red_other_anim);

        myGiftTotal = findViewById(R.id.tv_my_gift_total);
        otherGiftTotal = findViewById(R.id.tv_other_gift_total);

        centerYellowAnim = findViewById(R.id.center_yellow_anim);
        // 能量值动画
        blueEnergyAnim = findViewById(R.id.sd_blue_energy_anim);
        redEnergyAnim = findViewById(R.id.sd_red_energy_anim);
        // 获得的奖励
        myRewardText = findViewById(R.id.tv_my_side_reward);
        otherRewardText = findViewById(R.id.tv_other_side_reward);

        // pk结束时的失败动画
        leftFailSvga = findViewById(R.id.svg_left_fail);
        rightFailSvga = findViewById(R.id.svg_right_fail);

        closeIv = findViewById(R.id.iv_pk_close);
        voiceIv = findViewById(R.id.iv_pk_voice);

        // The order must match webpResIds: the center marker, then the blue bar, then the red bar.
        photoViews = Arrays.asList(centerYellowAnim, blueMyAnim, redOtherAnim);
        webpResIds = Arrays.asList(R.drawable.lighting_normal, R.drawable.blue_normal, R.drawable.red_normal);

        LinearLayout leftContributionLayout = findViewById(R.id.left_user_contri_layout);
        LinearLayout rightContributionLayout = findViewById(R.id.right_user_contri_layout);

        leftContributionLayout.setOnClickListener(this);
        rightContributionLayout.setOnClickListener(this);
        againImage = findViewById(R.id.pk_again_iv);
        againImage.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        voiceIv.setOnClickListener(this);
        // The close and voice buttons are only shown in live mode.
        if (AppHolder.getInstance().isLive()) {
            closeIv.setVisibility(VISIBLE);
            voiceIv.setVisibility(VISIBLE);
        }

        leftPkCrit = findViewById(R.id.left_pk_crit);
        rightPkCrit = findViewById(R.id.right_pk_crit);
        leftPkCritTime = findViewById(R.id.left_pk_crit_time);
        rightPkCritTime = findViewById(R.id.right_pk_crit_time);
        // When a crit countdown ends, that side's crit animation stops and its reward bursts go
        // back to the normal drawable.
        leftPkCritTime.setEndListener(() -> {
            leftPkCrit.stopAnimation();
            isLeftCrit = false;
        });
        rightPkCritTime.setEndListener(() -> {
            rightPkCrit.stopAnimation();
            isRightCrit = false;
        });
        pkStartSvga = findViewById(R.id.svga_pk_enter);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.left_user_contri_layout:
            case R.id.right_user_contri_layout:
                if (listener != null) {
                    listener.onContributionClick(myUserIdx, otherUserIdx, orderId);
                }
                break;
            case R.id.pk_again_iv:
                if (listener != null) {
                    // Hides the button before notifying, and only when a listener is set.
                    hideAgainPkView(true);
                    listener.onAgainPk();
                }
                break;
            case R.id.iv_pk_voice:
                if (listener != null) {
                    // The listener is told the old state. The flag then flips, the socket message
                    // carries 0 when muted and 1 otherwise, and the icon's selected state follows
                    // the mute flag.
                    listener.onVoiceToggle(otherUserIdx, isVoiceMuted);
                    // 切换音波图标
                    isVoiceMuted = !isVoiceMuted;
                    BaseSocket.getInstance().sendMsg(20644, myUserIdx, isVoiceMuted ? 0 : 1);
                    voiceIv.setSelected(isVoiceMuted);
                }
                break;
            case R.id.sd_other_anchor_one:
                if (listener != null) {
                    listener.onOtherAnchorClick(otherUserIdx);
                }
                break;
            case R.id.iv_pk_close:
                // On confirm, sends the end request with the current user's id and the opponent's
                // user id, room id and order id; which side is the opponent depends on the
                // major-anchor flag. This needs pkInvite to be set and the current activity to be
                // a FragmentActivity.
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("你确定提前结束当前PK吗？", context.getString(R.string.cancel), context.getString(R.string.ok));
                dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 发送断开pk的请求
                        boolean majorAnchor = AppHolder.getInstance().isMajorAnchor();
                        PkInvite invite = pkInvite;
                        BaseSocket.getInstance().sendMsg(20640
                                , User.get().getIdx(),
                                majorAnchor ? invite.getnToUserIdx() : invite.getnFromUserIdx(),
                                majorAnchor ? invite.getnToRoomId() : invite.getnFromRoomId(),
                                invite.getOrderId()
                        );
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show(((FragmentActivity) AppHolder.getInstance().getCurrentActivity()).getSupportFragmentManager());
                break;
        }
    }
}
