/*
 * Plays a full-width room-entrance banner for queued VIP users, one at a time. Callers queue users
 * with addVipUser and call showFullEnter, which takes the oldest user and runs showUser. showUser
 * stops any running entrance, fills in the name and level badge, chooses a guard, vehicle-prop or
 * level background, and after a layout pass runs playEnterAnimation. That method picks one effect
 * from the guard status, rarity flag and level. Each effect posts the shared runnable 3 to 7
 * seconds later; the runnable hides the overlays, clears the showing flag and hands the user to
 * the EnterViewListener.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.event.EnterRoom39;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.RoomVisibility;

import java.io.File;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * Child views are looked up only in onFinishInflate, so this view has to be inflated from a layout
 * containing every referenced id; built in code, its child fields stay null and the first showUser
 * call fails on a null reference.
 */
public class ShowFullEnterView extends RelativeLayout {
    private Context context;
    private RelativeLayout fullLayout;
    private RelativeLayout llFull;
    private GradeBigLevelView gradeLevel;
    private ImageView guardMedal;
    private TextView nameText;
    private TextView contentText;
    private ImageView topLight;
    private ImageView centerLight;
    private ImageView bottomLight;
    private RelativeLayout beautifulLayout;
    private ObjectAnimator bottomLightAnim;
    private AnimatorSet bottomLightAnimSet;
    private AnimatorSet centerLightSet;
    /**
     * End point in pixels of the light sweeps: llFull width minus 50dp minus 300 px, recalculated
     * after layout. Example: a 1080 px banner at density 3 gives 1080 - 150 - 300 = 630. The
     * cached animator sets copy this value when first built, so later banners reuse the first
     * distance.
     */
    private int slideDistance;
    private Animation slideInAnim;
    private ObjectAnimator centerLightAnim;
    private ImageView starStart;
    private ImageView starEnd;
    private Animation starAnim;
    private ImageView aniBg;
    private Animation bgAnim;
    /**
     * True when the user's rare index is 1; selects the rare backgrounds for levels 34, 35 and 39,
     * the sparkle frame animation and, below level 30, the two-light effect.
     */
    boolean beautifulIdx;
    private AnimatorSet bottomLightRepeatSet;
    private AnimatorSet fullSet;
    private ImageView iv39Bg;
    private AnimatorSet simpleSet;
    private AnimationDrawable beautifulAnim;
    private int level;
    /**
     * Set by showUser and cleared by the end runnable or stopAnim; isShowFull exposes it.
     */
    private boolean showing;
    /**
     * FIFO queue of users waiting for an entrance, created lazily by the first addVipUser.
     */
    private LinkedList<RoomUser> vipUsers;
    private EnterViewListener listener;
    private ImageView centerLightLeftRight;
    private EnterLoveLayout loveLayout;
    /**
     * User currently on screen; the end runnable passes it to the listener.
     */
    private RoomUser roomUser;
    /**
     * Ends an entrance. Every effect chosen by playEnterAnimation schedules it with postDelayed,
     * and stopAnim removes it, so an entrance cut short by the next showUser call never reaches
     * the listener. It hides the overlays, stops the sparkle, star and prop animations, resets the
     * love layer and cancels the cached animator sets.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fullLayout.setVisibility(GONE);
            topLight.setVisibility(GONE);
            centerLight.setVisibility(GONE);
            bottomLight.setVisibility(GONE);
            starStart.setVisibility(GONE);
            starEnd.setVisibility(GONE);
            iv39Bg.setVisibility(GONE);
            aniBg.setVisibility(GONE);
            showing = false;
            if (beautifulAnim != null) {
                beautifulAnim.stop();
            }
            if (listener != null) {
                // The listener runs after showing is cleared, so isShowFull() already reports
                // false inside the callback.
                listener.onUserEnter(roomUser);
            }
            if (starAnim != null) {
                starEnd.clearAnimation();
                starStart.clearAnimation();
            }
            if (slideInAnim != null) {
                clearAnimation();
            }
            loveLayout.setVisibility(GONE);
            loveLayout.setLoveCount(0);
            animView.setVisibility(View.GONE);
            if (animView != null) {
                animView.stopWebAnim();
            }
            cancelAnimSets();
        }
    };
    private PhotoView animView;

    /**
     * Vehicle prop of the current user from PropsManager, or null; a non-null value routes
     * playEnterAnimation to the basic entrance.
     */
    private PropsInfo propsInfo;



    public ShowFullEnterView(Context context) {
        this(context, null);
    }

    public ShowFullEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFullEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Binds the child views by id, called once from onFinishInflate; each cast requires the id to
     * be of the listed widget type.
     */
    private void initViews() {
        fullLayout = (RelativeLayout) findViewById(R.id.rl_full);
        llFull = (RelativeLayout) findViewById(R.id.ll_full);
        gradeLevel = (GradeBigLevelView) findViewById(R.id.user_grade_level);
        guardMedal = (ImageView) findViewById(R.id.iv_guard_medal);

        nameText = (TextView) findViewById(R.id.tv_inName);
        contentText = (TextView) findViewById(R.id.tv_inContent);

        topLight = (ImageView) findViewById(R.id.top_light);
        centerLight = (ImageView) findViewById(R.id.iv_center_light);
        beautifulLayout = (RelativeLayout) findViewById(R.id.rl_beautiful);

        DeviceUtils.getScreenWidth(context);

        starStart = (ImageView) findViewById(R.id.iv_star_start);
        starEnd = (ImageView) findViewById(R.id.iv_star_end);

        bottomLight = (ImageView) findViewById(R.id.bottom_light);
        aniBg = (ImageView) findViewById(R.id.ani_bg);
        iv39Bg = (ImageView) findViewById(R.id.iv_39_bg);
        loveLayout = (EnterLoveLayout) findViewById(R.id.love);
        centerLightLeftRight = (ImageView) findViewById(R.id.iv_center_light_left_right);
        animView = (PhotoView) findViewById(R.id.iv_anim);
    }

    /**
     * 重置动画效果
     */
    private void resetViews() {
        centerLight.clearAnimation();
        topLight.clearAnimation();
        bottomLight.clearAnimation();
        starStart.clearAnimation();
        starEnd.clearAnimation();

        centerLightLeftRight.clearAnimation();
        // Sweeps shift the lights and setAlphaGone leaves them at alpha 0, so they are moved back
        // to the parent's left edge and made opaque before the next entrance reuses them.
        topLight.setX(0);
        bottomLight.setX(0);
        centerLight.setX(0);

        topLight.setAlpha(1f);
        bottomLight.setAlpha(1f);
        centerLight.setAlpha(1f);

        // The love layer appears only for level 31 at the end of the slide-in, so it starts
        // hidden.
        loveLayout.setVisibility(GONE);
        loveLayout.stopAnim();

        if (centerLightAnim != null) {
            centerLightAnim.cancel();
        }
    }

    /**
     * 准备进场动画
     */
    private void prepareEnter() {

        // Clears the animated background left by the previous user; showAniBg sets a new one only
        // for level entrances without a prop.
        aniBg.setBackgroundResource(0);


        // Rare users of levels 34, 35 and 39 get dedicated short backgrounds; every other case
        // asks LevelResources for the level's banner. This value is applied only when the user has
        // no vehicle prop.
        int bgRes;
        if (level == 34 && beautifulIdx) {
            bgRes = R.drawable.vip_short_enter_bg34;
        } else if (level == 35 && beautifulIdx) {
            bgRes = R.drawable.vip_short_enter_bg35;
        } else if (level == 39 && beautifulIdx) {
            bgRes = R.drawable.vip_short_enter_bg39;
        } else {
            bgRes = LevelResources.getLevelInIcon(level);
        }

        // 获取座驾
        propsInfo = PropsManager.getInstance().findPropsInfo(roomUser.getEnterEffectId(), 3);
        // Both prop images are read from the props_store cache under the file name after the last
        // slash of their URL; a URL with no slash uses the whole string. When the banner file is
        // missing, llFull's background is not changed, and the webp animation plays only if its
        // file exists and is not a directory.
        if (propsInfo != null) {
            String name = propsInfo.getEnterCartoon().substring(propsInfo.getEnterCartoon().lastIndexOf("/") + 1);
            File entrencefile = new File(FileUtils
                    .getCacheFile(getContext(), "props_store"), name);
            if (entrencefile.exists()) {
                llFull.setBackground(Drawable.createFromPath(entrencefile.getAbsolutePath()));
            }
            name = propsInfo.getSmallCartoon().substring(propsInfo.getSmallCartoon().lastIndexOf("/") + 1);
            File smallfile = new File(FileUtils
                    .getCacheFile(getContext(), "props_store"), name);
            if (smallfile.exists()&&!smallfile.isDirectory()) {
                animView.setVisibility(View.VISIBLE);
                animView.setWebpAnim(smallfile);
            }

        } else {
            llFull.setBackgroundResource(bgRes);
        }

        // Guard users go through setGuardLevelBackgroundResource instead of this method, so the
        // medal is hidden here.
        guardMedal.setVisibility(View.GONE);
        // The banner width is known only after layout, so the sweep distance and the entrance are
        // deferred to llFull's message queue; a prop user skips the level background animation.
        llFull.post(() -> {
            slideDistance = llFull.getWidth() - DeviceUtils.dp2px(50) - 300;
            if (propsInfo == null) {
                showAniBg(level);
            }

            playEnterAnimation();
        });
    }

    /**
     * 开始一般动画
     *
     * @param level
     */
    private void startSimpleEnter(int level) {
        // Only level 32 adds an effect here, its bottom light sweep; the banner is dismissed after
        // 4 seconds.
        fullLayout.setVisibility(VISIBLE);
        if (level == 32) {
            playLevel32Anim();
        }
        postDelayed(runnable, 4000);
    }

    /**
     * Builds the center light swing once: a 2 second rotation from -10 to 10 degrees about a pivot
     * at (0, 100) px. Later calls only cancel it. The level 35 and 39 effects call this only while
     * building their sets, so both sets hold this one animator.
     */
    private void getCenterLightAnimation() {
        if (centerLightAnim == null) {
            centerLightAnim = ObjectAnimator.ofFloat(centerLight, "rotation", -10, 10);
            centerLightAnim.setDuration(2000);
            centerLight.setPivotX(0);
            centerLight.setPivotY(100);
        } else {
            centerLight.clearAnimation();
            centerLightAnim.cancel();
        }
    }

    /**
     * 获取下一个进场VIP用户
     *
     * @return
     */
    private RoomUser getNextVipUser() {
        // Removes and returns the oldest queued user, or null when CommonUtils.isListEmpty reports
        // the queue empty.
        LinkedList<RoomUser> tempList = vipUsers;
        if (CommonUtils.isListEmpty(tempList)) {
            return null;
        } else {
            return tempList.remove(0);
        }
    }

    /**
     * 执行动画
     */
    private void playLevel31Anim() {
        // Level 31 effect: one 1.5 second pass in which the bottom light slides from -100 to
        // slideDistance while the side light slides from -200 and fades out. The love hearts come
        // from playSlideIn, and no stars are shown. Dismissal after 4 seconds.
        fullLayout.setVisibility(VISIBLE);

        bottomLight.setImageResource(R.drawable.level34_bottom_light);

        centerLightLeftRight.setVisibility(VISIBLE);
        bottomLight.setVisibility(VISIBLE);


        if (bottomLightAnimSet == null) {
            ObjectAnimator base = ObjectAnimator.ofFloat(bottomLight, "translationX", -100, slideDistance).setDuration(1500);
            ObjectAnimator right = ObjectAnimator.ofFloat(centerLightLeftRight, "translationX", -200, slideDistance).setDuration(1500);
            ObjectAnimator rightFade = ObjectAnimator.ofFloat(centerLightLeftRight, "alpha", 1f, 0f).setDuration(1500);

            bottomLightAnimSet = new AnimatorSet();

            bottomLightAnimSet.playTogether(base, right, rightFade);
            bottomLightAnimSet.start();
            // The listener is attached once with the set, so every reuse of the cached set also
            // fades the bottom light out at its end.
            bottomLightAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(bottomLight);
                }
            });

        } else {
            bottomLightAnimSet.start();
        }
        postDelayed(runnable, 4000);
    }

    /**
     * 显示爱心动画
     */
    private void showLoveAnim() {
        loveLayout.setVisibility(VISIBLE);
        // The left margin centres the 100dp wide love layer under the name. Example: a name at x
        // 200 with width 300 at density 3 gives 200 + 150 - 150 = 200 px.
        float width = nameText.getX() + nameText.getWidth() / 2 - DeviceUtils.dp2px(100) / 2;
        RelativeLayout.LayoutParams params = (LayoutParams) loveLayout.getLayoutParams();
        params.setMargins((int) width, 0, 0, 0);
        loveLayout.setLoveCount(0);
        loveLayout.show();
    }

    /**
     * One 1.5 second sweep of the bottom light from -100 to slideDistance, then a fade-out;
     * startSimpleEnter schedules the dismissal.
     */
    private void playLevel32Anim() {
        bottomLight.setImageResource(R.drawable.level32_bottom_light);
        bottomLight.setVisibility(VISIBLE);

        if (bottomLightAnim == null) {
            bottomLightAnim = ObjectAnimator.ofFloat(bottomLight, "translationX", -100, slideDistance).setDuration(1500);
            bottomLightAnim.start();
            bottomLightAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(bottomLight);
                }
            });
        } else {
            bottomLightAnim.start();
        }
    }

    /**
     * The bottom light runs right to left and the top light left to right, each twice in a row (3
     * seconds). Meanwhile the side light goes out and back in REVERSE mode, fading out and then in
     * again. Both lights fade away at the end, and the banner is dismissed after 5 seconds.
     */
    private void playLevel34Anim() {
        topLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setImageResource(R.drawable.level34_bottom_light);

        bottomLight.setVisibility(VISIBLE);
        fullLayout.setVisibility(VISIBLE);
        centerLightLeftRight.setVisibility(VISIBLE);
        topLight.setVisibility(VISIBLE);

        if (bottomLightRepeatSet == null) {
            ObjectAnimator base = ObjectAnimator.ofFloat(bottomLight, "translationX", slideDistance, -100).setDuration(1500);
            base.setRepeatCount(1);
            base.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator top = ObjectAnimator.ofFloat(topLight, "translationX", -100, slideDistance).setDuration(1500);
            top.setRepeatCount(1);
            top.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator right = ObjectAnimator.ofFloat(centerLightLeftRight, "translationX", -200, slideDistance).setDuration(1500);
            right.setRepeatCount(1);
            right.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator rightFade = ObjectAnimator.ofFloat(centerLightLeftRight, "alpha", 1f, 0f).setDuration(1500);
            rightFade.setRepeatCount(1);
            rightFade.setRepeatMode(ValueAnimator.REVERSE);
            bottomLightRepeatSet = new AnimatorSet();

            bottomLightRepeatSet.playTogether(base, top, right, rightFade);
            bottomLightRepeatSet.start();
            bottomLightRepeatSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(topLight);
                    setAlphaGone(bottomLight);
                }
            });
        } else {
            bottomLightRepeatSet.start();
        }
        postDelayed(runnable, 5000);

    }

    /**
     * Both lights sweep twice at 1 second per pass while the center light swings and fades over 2
     * seconds. The fade-out of both lights hangs on the top animator's end. Dismissal after 6
     * seconds.
     */
    private void playLevel35Anim() {
        fullLayout.setVisibility(VISIBLE);
        topLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setVisibility(VISIBLE);
        topLight.setVisibility(VISIBLE);
        centerLight.setImageResource(R.drawable.center_light_34);
        centerLight.setVisibility(VISIBLE);
        if (centerLightSet == null) {
            ObjectAnimator base = ObjectAnimator.ofFloat(bottomLight, "translationX", -100, slideDistance).setDuration(1000);
            base.setRepeatCount(1);
            base.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator top = ObjectAnimator.ofFloat(topLight, "translationX", -100, slideDistance).setDuration(1000);
            top.setRepeatCount(1);
            top.setRepeatMode(ValueAnimator.RESTART);
            top.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(topLight);
                    setAlphaGone(bottomLight);
                }
            });
            centerLightSet = new AnimatorSet();
            getCenterLightAnimation();
            ObjectAnimator centerFade = ObjectAnimator.ofFloat(centerLight, "alpha", 1f, 0f).setDuration(2000);
            centerLightSet.playTogether(base, top, centerLightAnim, centerFade);
            centerLightSet.start();
        } else {
            centerLightSet.start();
        }
        postDelayed(runnable, 6000);
    }

    /**
     * Three 1 second passes of both lights (repeat count 2), the center swing and fade as in level
     * 35, plus the level 39 badge sliding from -200 to -100 while growing from half size and
     * fading over 1.5 seconds. Dismissal after 7 seconds, the longest of the effects.
     */
    private void playLevel39Anim() {
        fullLayout.setVisibility(VISIBLE);
        topLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setImageResource(R.drawable.level34_bottom_light);

        bottomLight.setVisibility(VISIBLE);
        topLight.setVisibility(VISIBLE);
        iv39Bg.setVisibility(VISIBLE);
        centerLight.setImageResource(R.drawable.center_light_34);
        centerLight.setVisibility(VISIBLE);
        if (fullSet == null) {
            ObjectAnimator base = ObjectAnimator.ofFloat(bottomLight, "translationX", -100, slideDistance).setDuration(1000);
            base.setRepeatCount(2);
            base.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator top = ObjectAnimator.ofFloat(topLight, "translationX", -100, slideDistance).setDuration(1000);
            top.setRepeatCount(2);
            top.setRepeatMode(ValueAnimator.RESTART);
            top.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(bottomLight);
                    setAlphaGone(topLight);
                }
            });
            getCenterLightAnimation();

            ObjectAnimator centerFade = ObjectAnimator.ofFloat(centerLight, "alpha", 1f, 0f).setDuration(2000);
            ObjectAnimator badgeSlide = ObjectAnimator.ofFloat(iv39Bg, "translationX", -200, -100).setDuration(1500);
            ObjectAnimator badgeFade = ObjectAnimator.ofFloat(iv39Bg, "alpha", 1f, 0f).setDuration(1500);
            ObjectAnimator badgeScaleX = ObjectAnimator.ofFloat(iv39Bg, "scaleX", 0.5f, 1f).setDuration(1500);
            ObjectAnimator badgeScaleY = ObjectAnimator.ofFloat(iv39Bg, "scaleY", 0.5f, 1f).setDuration(1500);
            fullSet = new AnimatorSet();

            fullSet.playTogether(base, top, centerLightAnim, centerFade, badgeSlide, badgeFade, badgeScaleX, badgeScaleY);
            fullSet.start();
        } else {
            fullSet.start();
        }
        postDelayed(runnable, 7000);
    }


    /**
     * 播放开始进场动画
     */
    private void playEnterAnimation() {
        // Guard and prop users get only the slide-in and the 3 second basic entrance, ahead of any
        // level effect; the slide-in still uses the user's level, so the level 31 hearts and the
        // level 39 event still fire.
        if (roomUser.getGuardLevelInfo() != null || roomUser.getGuardlevel() > 0 || propsInfo!=null) {
            playSlideIn(roomUser.getLevel());
            showBasicEnter();
            return;
        }
        // Rare users below level 30 get the two-light effect with no slide-in and no stars.
        if (beautifulIdx && level < 30) {
            playBeautifulAnim();
        } else {
            playSlideIn(level);
            // Levels 30 and 32, and any level without its own effect, share the simple entrance;
            // 32 additionally plays its bottom light sweep.
            if (level == 30 || level == 32) {
                startSimpleEnter(level);
            } else if (level == 31) {
                playLevel31Anim();
            } else if (level == 34) {
                playLevel34Anim();
            } else if (level == 35) {
                playLevel35Anim();
            } else if (level == 39) {
                playLevel39Anim();
            } else {
                startSimpleEnter(level);
            }
            // Stars accompany every level effect except 31, whose stars showUser has already
            // hidden.
            if (level != 31) {
                showStarAnim();
            }
        }
    }

    /**
     * 显示动画背景
     *
     * @param level
     */
    private void showAniBg(final int level) {
        // Runs 200 ms later, once llFull has its size. It repeats the sweep-distance calculation
        // and sizes the background to the banner. A level whose animated background resource is 0
        // hides the view.
        llFull.postDelayed(() -> {
            slideDistance = llFull.getWidth() - DeviceUtils.dp2px(50) - 300;
            int bgRes = LevelResources.getLevelAniBg(level);
            if (bgRes != 0) {
                aniBg.getLayoutParams().width = llFull.getWidth();
                aniBg.getLayoutParams().height = llFull.getHeight();
                aniBg.setBackgroundResource(bgRes);
                aniBg.setVisibility(VISIBLE);
                if (bgAnim == null) {
                    bgAnim = AnimationUtils.loadAnimation(getContext(), R.anim.enter_room_ani_bg);
                }
                aniBg.startAnimation(bgAnim);
            } else {
                aniBg.setVisibility(GONE);
            }
        }, 200);
    }

    /**
     * 执行动画
     *
     * @param level
     */
    private void playSlideIn(int level) {
        // The whole view slides in using one cached Animation.
        if (slideInAnim == null) {
            slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.enter_room_left_to_right);
        }
        startAnimation(slideInAnim);
        // A new listener replaces the previous one on every call, so the level captured here is
        // the one acted on when the slide ends.
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Level 31 shows the love hearts and level 39 posts an EnterRoom39 event; stopAnim
                // posts the matching event with the true flag whenever the stored level is 39.
                if (level == 31) {
                    showLoveAnim();
                } else if (level == 39) {
                    EventBus.getDefault().post(new EnterRoom39(39));
                }
            }
        });
    }

    private void showUser(RoomUser user) {
        // Stopping first also removes the previous entrance's pending end runnable, so its
        // listener call is skipped.
        stopAnim();

        this.setVisibility(View.VISIBLE);
        roomUser = user;
        // Rarity and level are kept in fields because prepareEnter, playEnterAnimation and
        // stopAnim read them later.
        beautifulIdx = user.getRareIdx() == 1;
        showing = true;
        level = user.getLevel();
        gradeLevel.initLevelRes(level, user.getGrandLevel());
        String userName = user.getNickname();

        // Hidden users get the secret-user label, but the width check below still measures the
        // real nickname.
        if (RoomVisibility.isBit2OrBit0Set(user.getLevel(), user.getInvisible())) {
            nameText.setText(context.getString(R.string.user_secret));
        } else {
            nameText.setText(userName);
        }

        // Picks the greeting and the name width cap from the measured name width, in units of
        // 16dp. Non-rare: up to 96dp keeps the short greeting, up to 160dp caps at 160dp, longer
        // names cap at 192dp. Rare names over 96dp cap at 128dp. Example at density 3: a 400 px
        // name is over 288 and at most 480, so it is capped at 480 px with enter_room2.
        float textWidth = nameText.getPaint().measureText(userName);
        int DIP16 = DeviceUtils.dp2px(16);
        if (beautifulIdx) {
            if (nameText.getPaint().measureText(userName) <= DIP16 * 6) {
                contentText.setText(R.string.enter_room2);
            } else {
                nameText.setMaxWidth(DIP16 * 8);
                contentText.setText(R.string.enter_room3);
            }
        } else {
            if (textWidth <= DIP16 * 6) {
                contentText.setText(R.string.enter_room);
            } else {
                if (textWidth <= DIP16 * 10) {
                    nameText.setMaxWidth(DIP16 * 10);
                    contentText.setText(R.string.enter_room2);
                } else {
                    nameText.setMaxWidth(DIP16 * 12);
                    contentText.setText(R.string.enter_room3);
                }
            }
        }
        nameText.setSelected(true);

        // The rare layout's background must be an AnimationDrawable or the cast fails; the end
        // runnable and stopAnim stop it again.
        if (beautifulIdx) {
            beautifulLayout.setVisibility(View.VISIBLE);
            beautifulAnim = (AnimationDrawable) beautifulLayout.getBackground();
            beautifulAnim.start();
        } else {
            beautifulLayout.setVisibility(View.GONE);
        }
        // Stars stay INVISIBLE, keeping their space, until showStarAnim; level 31 never shows
        // them.
        if (level != 31) {
            starStart.setVisibility(INVISIBLE);
            starEnd.setVisibility(INVISIBLE);
        } else {
            starStart.clearAnimation();
            starEnd.clearAnimation();
            starStart.setVisibility(GONE);
            starEnd.setVisibility(GONE);
        }
        resetViews();



        // Guard users take the guard background path, which posts playEnterAnimation itself;
        // everyone else goes through prepareEnter.
        if (user.getGuardLevelInfo() != null || user.getGuardlevel() > 0) {
            setGuardLevelBackgroundResource(user);
        }else {
            prepareEnter();
        }
    }

    /**
     * 显示基础进场
     */
    private void showBasicEnter() {
        // Guard and prop entrances have no light effect, only the banner for 3 seconds.
        fullLayout.setVisibility(VISIBLE);

        postDelayed(runnable, 3000);
    }

    /**
     * Rare users below level 30: both lights sweep left to right twice at 1.5 seconds per pass,
     * then fade away; dismissal after 6 seconds.
     */
    private void playBeautifulAnim() {
        fullLayout.setVisibility(VISIBLE);
        topLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setImageResource(R.drawable.level34_bottom_light);
        bottomLight.setVisibility(VISIBLE);
        topLight.setVisibility(VISIBLE);

        if (simpleSet == null) {

            ObjectAnimator base = ObjectAnimator.ofFloat(bottomLight, "translationX", -100, slideDistance).setDuration(1500);
            base.setRepeatCount(1);
            base.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator top = ObjectAnimator.ofFloat(topLight, "translationX", -100, slideDistance).setDuration(1500);
            top.setRepeatCount(1);
            top.setRepeatMode(ValueAnimator.RESTART);

            top.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(topLight);
                    setAlphaGone(bottomLight);
                }
            });
            simpleSet = new AnimatorSet();

            simpleSet.playTogether(base, top);
            simpleSet.start();
        } else {
            simpleSet.start();
        }
        postDelayed(runnable, 6000);
    }

    /**
     * 设定渐变消失
     *
     * @param view
     */
    private void setAlphaGone(final View view) {
        // Fades the view from its current alpha to 0 over 500 ms and then sets it GONE, using a
        // new animator on each call. The alpha stays 0 until resetViews restores it.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        alpha.setDuration(500);
        alpha.start();
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.clearAnimation();
                view.setVisibility(GONE);
            }
        });

    }

    /**
     * 设置背景
     */
    private void setGuardLevelBackgroundResource(RoomUser user) {

        // The level from guardLevelInfo takes precedence over getGuardlevel; roomUser is the same
        // object as user here because showUser assigns it first. Level 1 is silver, 2 is gold, and
        // any other value, including 0, gets the extreme style.
        int level = user.getGuardlevel();
        if (roomUser.getGuardLevelInfo() != null) {
            aniBg.setBackgroundResource(0);
            level = roomUser.getGuardLevelInfo().getGuardLevel();
        }

        int backgroundId;
        int guardMedalId;
        switch (level) {
            case 1:
                backgroundId = R.drawable.guard_silver_room_enter;
                guardMedalId = R.drawable.silver_medal_small_icon;
                break;
            case 2:
                backgroundId = R.drawable.guard_gold_room_enter;
                guardMedalId = R.drawable.gold_medal_small_icon;
                break;
            default:
                backgroundId = R.drawable.guard_extreme_room_enter;
                guardMedalId = R.drawable.extreme_medal_small_icon;
                break;
        }
        llFull.setBackgroundResource(backgroundId);
        guardMedal.setVisibility(View.VISIBLE);
        guardMedal.setImageResource(guardMedalId);
        // Posted so the new background is laid out before the slide-in starts. slideDistance is
        // not recalculated on this path because the basic entrance has no sweep.
        llFull.post(this::playEnterAnimation);
    }

    /**
     * Both stars share one cached Animation object.
     */
    private void showStarAnim() {
        starEnd.setVisibility(VISIBLE);
        starStart.setVisibility(VISIBLE);
        if (starAnim == null) {
            starAnim = AnimationUtils.loadAnimation(getContext(), R.anim.enter_room_star_anim);
        }
        starEnd.startAnimation(starAnim);
        starStart.startAnimation(starAnim);
    }


    /**
     * Cancels every cached level animator, skipping sets not yet built. Cancelling a running set
     * also calls its end listener, which starts the 500 ms fade-outs.
     */
    private void cancelAnimSets() {
        if (bottomLightAnimSet != null) {
            bottomLightAnimSet.cancel();
        }
        if (bottomLightAnim != null) {
            bottomLightAnim.cancel();
        }

        if (bottomLightRepeatSet != null) {
            bottomLightRepeatSet.cancel();
        }

        if (centerLightSet != null) {
            centerLightSet.cancel();
        }

        if (fullSet != null) {
            fullSet.cancel();
        }

        if (simpleSet != null) {
            simpleSet.cancel();
        }
    }

    /**
     * 增加VIP用户
     *
     * @param user
     */
    public void addVipUser(RoomUser user) {
        // A user already queued, as judged by RoomUser.equals, is ignored. Adding does not start
        // an entrance; showFullEnter does.
        if (vipUsers == null) {
            vipUsers = new LinkedList<>();
        }
        if (!vipUsers.contains(user)) {
            vipUsers.add(user);
        }
    }

    /**
     * 清空VIP用户
     *
     */
    public void clearVipList() {
        // Drops waiting users only; an entrance on screen keeps running.
        if (vipUsers != null) {
            vipUsers.clear();
        }
    }

    public boolean isShowFull() {
        return showing;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window cancels the effects and the pending end runnable, so the listener is
        // not called for the entrance on screen.
        stopAnim();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 设置进场监听
     *
     * @param listener
     */
    public void setShowFullListener(EnterViewListener listener) {
        this.listener = listener;
    }

    public void showFullEnter() {
        // Does nothing on an empty queue. Otherwise it shows the next user at once, so calling it
        // while isShowFull() is true cuts the current entrance short.
        final RoomUser user = getNextVipUser();
        if (user != null) {
            showUser(user);
        }
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        // Unlike the end runnable, this neither hides the banner nor calls the listener. It
        // cancels the effects and the pending runnable, clears showing, and hides the stars, the
        // badge and the center lights.
        if (beautifulAnim != null) {
            beautifulAnim.stop();
        }
        if (centerLightAnim != null) {
            centerLightAnim.cancel();
        }
        cancelAnimSets();
        if (starAnim != null) {
            starEnd.clearAnimation();
            starStart.clearAnimation();
        }
        if (bgAnim != null) {
            aniBg.clearAnimation();
        }
        loveLayout.stopAnim();
        // The stored level is that of the last user shown, so this event is posted even when that
        // entrance has already ended.
        if (level == 39) {
            EventBus.getDefault().post(new EnterRoom39(39, true));
        }
        removeCallbacks(runnable);
        showing = false;
        starStart.clearAnimation();
        starEnd.clearAnimation();
        starStart.setVisibility(View.GONE);
        starEnd.setVisibility(View.GONE);
        iv39Bg.setVisibility(View.GONE);
        centerLight.setVisibility(View.GONE);
        centerLightLeftRight.setVisibility(View.GONE);
    }

    /**
     * 进场监听
     */
    public interface EnterViewListener {
        /**
         * Receives the user whose entrance just ended, from the end runnable on the view's UI
         * thread.
         */
        void onUserEnter(RoomUser user);
    }
}
