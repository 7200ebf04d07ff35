/*
 * Shows three firework overlays inside a room: a countdown bar for a lit firecracker, a panel
 * naming the sender of a firework gift, and a rotating portal that leads to another room.
 * onFinishInflate binds the child views, so the public methods expect a layout that contains those
 * ids. Tapping the gift panel passes the sender's index to OnFireworkClickListener. Tapping the
 * portal either shows a 3 s tip, when AppHolder reports isLive, or opens an AlertDialog whose
 * confirm button posts an EventChangeRoom on the EventBus. Text lines are built as HTML whose
 * level icons imageGetter resolves, and any showing dialog is dismissed on detach.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.LevelResources;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Firework;
import com.zalveren.miaolive.model.FireworkFirecracker;
import com.zalveren.miaolive.model.FireworkTransfer;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 *
 * 单人烟花
 *
 */

public class FireworkView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout firecrackerLayout;
    private RelativeLayout transferLayout;

    private Context context;
    private RelativeLayout giftLayout;

    private OnFireworkClickListener fireworkClickListener;

    /**
     * Portal target set by openTransfer; portal clicks are ignored while this is null.
     */
    private FireworkTransfer transfer;
    /**
     * Set by showFireworkDesc; the gift-panel click reads its sender index.
     */
    private Firework firework;

    /**
     * Drives the countdown bar; endCountDown cancels it and clears the field.
     */
    private ValueAnimator countDownAnimator;
    private TextView transferDoorTip;
    private AlertDialog transferDialog;

    public interface OnFireworkClickListener {
        void onGiftClick(int fromIdx);
    }

    public void setOnFireworkClickListener(OnFireworkClickListener fireworkClickListener) {
        this.fireworkClickListener = fireworkClickListener;
    }


    /**
     * Resolves img sources for Html.fromHtml. A source without a dot is parsed as a drawable
     * resource id and drawn at half its intrinsic size. A source with a dot is loaded as a file
     * path and drawn as a 20 dp square.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (TextUtils.isEmpty(source)) return null;
            Drawable drawable = null;
            if (!source.contains(".")) {
                // The level-icon sources built in this class are decimal resource ids from
                // LevelResources.getLevelIcon, so they take this branch; Integer.parseInt throws
                // NumberFormatException on any other dot-free text.
                int resId = Integer.parseInt(source);
                if (0 != resId) {
                    try {
                        drawable = context.getResources().getDrawable(resId);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.5), (int) (drawable.getIntrinsicHeight() * 0.5));
                        }
                    } catch (OutOfMemoryError e) {
                        // On OutOfMemoryError the drawable stays null and a garbage collection is
                        // requested.
                        System.gc();
                    }
                }
            } else {
                drawable = Drawable.createFromPath(source);
                if (drawable == null) {
                    return null;
                } else {
                    int len = DeviceUtils.dp2px(20);
                    drawable.setBounds(0, 0, len, len);
                }
            }

            return drawable;
        }
    };

    /**
     * Escapes names before they go into the HTML strings, so markup characters in a name show as
     * text; a null name becomes empty.
     */
    private static String htmlText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    public FireworkView(Context context) {
        this(context, null);
    }

    public FireworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are bound here, so fields stay null until inflation finishes; closeTransfer,
        // endCountDown and closeFireworkDesc check for that.
        firecrackerLayout = findViewById(R.id.rl_firecracker);

        transferLayout = findViewById(R.id.rl_firework_transfer);
        transferLayout.setOnClickListener(this);

        giftLayout = findViewById(R.id.rl_firework_gift);
        giftLayout.setOnClickListener(this);

        transferDoorTip = findViewById(R.id.tv_transfer_door_tip);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_firework_gift:
                if (fireworkClickListener != null) {
                    // firework is set only by showFireworkDesc, which is also what makes this
                    // panel visible.
                    fireworkClickListener.onGiftClick(firework.getFromIdx());
                }
                break;
            case R.id.rl_firework_transfer:
                // Clicks before openTransfer has set a target do nothing.
                if (transfer == null) return;

                // While isLive holds, a click only shows the target's name in a tip for 3 s, and a
                // repeat tap while the tip is up is ignored; otherwise a dialog asks before
                // jumping.
                if (AppHolder.getInstance().isLive() && transferLayout != null) {
                    if (transferDoorTip.getVisibility() == View.VISIBLE) return;
                    transferDoorTip.setText(getResources().getString(R.string.transfer_door_tip, transfer.getToName()));
                    transferDoorTip.setVisibility(VISIBLE);
                    transferDoorTip.postDelayed(() -> transferDoorTip.setVisibility(GONE), 3000);
                } else {
                    transferDialog = new AlertDialog.Builder(context).setTitle(R.string.transport)
                            .setMessage(context.getString(R.string.transport_msg, transfer.getToName()))
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.transport_go, (dialog, which) -> {
                                // The Anchor is filled by room type: 1 wraps the room in a
                                // Multiplay, 2 in a VoiceItem, and any other value sets room,
                                // server and user index on the anchor itself. The type is also
                                // carried on the event.
                                Anchor anchor = new Anchor();
                                if (transfer.getRoomType() == 1) {
                                    Multiplay multiplay = new Multiplay();
                                    multiplay.setRoomid(transfer.getRoomid());
                                    multiplay.setServerid(transfer.getServerid());
                                    multiplay.setRoomName(transfer.getToName());
                                    multiplay.setRoomPic(transfer.getToPhoto());
                                    anchor.setMultiplay(multiplay);
                                } else if (transfer.getRoomType() == 2) {
                                    VoiceItem voiceItem = new VoiceItem();
                                    voiceItem.setRoomId(transfer.getRoomid());
                                    voiceItem.setServerId(transfer.getServerid());
                                    voiceItem.setRoomName(transfer.getToName());
                                    voiceItem.setRoomPic(transfer.getToPhoto());
                                    anchor.setVoiceItem(voiceItem);
                                } else {
                                    anchor.setRoomId(transfer.getRoomid());
                                    anchor.setServerId(transfer.getServerid());
                                    anchor.setUserIdx(transfer.getToIdx());
                                }
                                EventChangeRoom eventChangeRoom = new EventChangeRoom(anchor);
                                eventChangeRoom.setRoomType(transfer.getRoomType());
                                EventBus.getDefault().post(eventChangeRoom);
                                // v is the clicked portal layout, which hides once the room-change
                                // event has been posted.
                                v.setVisibility(GONE);
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses a showing transfer dialog before the view leaves the window.
        onDismiss();
        super.onDetachedFromWindow();
    }

    public void onDismiss() {
        // Only a dialog that is still showing is dismissed and released.
        if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
            transferDialog = null;
        }
    }

    /**
     * 隐藏放烟花信息
     */
    public void closeTransfer() {
        // Before hiding the portal, cancels the head's fade and the ring's rotation, both started
        // by openTransfer with infinite repeats.
        if (transferLayout == null) return;
        if (transferLayout.getVisibility() != VISIBLE) return;
        Animation anim = transferLayout.findViewById(R.id.iv_firework_head).getAnimation();
        if (anim != null) {
            anim.cancel();
        }

        anim = transferLayout.findViewById(R.id.iv_firework_rotate).getAnimation();
        if (anim != null) {
            anim.cancel();
        }

        transferLayout.setVisibility(GONE);
    }

    public void startCountDown(final FireworkFirecracker firecracker) {
        // Closes the portal first, then rewrites the description on every call. Only a call made
        // while the layout is hidden starts a new countdown; otherwise the running one keeps its
        // timing.
        closeTransfer();

        TextView textView = firecrackerLayout.findViewById(R.id.tv_firecracker_desc1);

        // Built as HTML so the level icon (an img tag resolved by imageGetter), the coloured name
        // and the remaining time render in one TextView.
        String hint = "<img src = '" + LevelResources.getLevelIcon(firecracker.getFromLevel()) + "'/>"
                + "<font color =\"#ffc600\">" + htmlText(firecracker.getFromName())
                + "&nbsp;&nbsp;" + getContext().getString(R.string.fireworks_hint3)
                + firecracker.getLastTime() + getContext().getString(R.string.fireworks_hint8)
                + "</font>";
        textView.setText(new SpannableString(Html.fromHtml(hint, imageGetter, null)));
        if (firecrackerLayout.getVisibility() == VISIBLE) {
            return;
        }
        final View firecrackerIcon = firecrackerLayout.findViewById(R.id.iv_firecracker);
        // The icon width shrinks linearly from 300 dp to 0 over getLastTime seconds; for example,
        // 30 s gives a 30000 ms run that loses 10 dp per second.
        countDownAnimator = ValueAnimator.ofInt(DeviceUtils.dp2px(300), 0)
                .setDuration(firecracker.getLastTime() * 1000);
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = firecrackerIcon.getLayoutParams();
            layoutParams.width = width;
            firecrackerIcon.setLayoutParams(layoutParams);
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on normal end and after a cancel. It restores the 300 dp width so the next
                // countdown starts full, then hides the layout.
                ViewGroup.LayoutParams layoutParams = firecrackerIcon.getLayoutParams();
                layoutParams.width = DeviceUtils.dp2px(300);
                firecrackerIcon.setLayoutParams(layoutParams);
                firecrackerLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Shows the bar and starts the burning frame animation, which endCountDown stops.
                firecrackerLayout.setVisibility(VISIBLE);
                ((AnimationDrawable) ((ImageView) findViewById(R.id.iv_firecracker_burn)).getDrawable()).start();
            }
        });
        countDownAnimator.start();
    }

    /**
     * 结束倒计时
     */
    public void endCountDown() {

        if (firecrackerLayout == null)
            return;

        // The burn frames are stopped only if the ImageView holds an AnimationDrawable.
        ImageView imageView = firecrackerLayout.findViewById(R.id.iv_firecracker_burn);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }

        // Cancelling fires onAnimationEnd, which resets the icon width and hides the layout.
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.cancel();
            countDownAnimator = null;
        }
        firecrackerLayout.setVisibility(GONE);
    }

    public void showFireworkDesc(Firework firework) {
        // A null argument leaves both the panel and the stored firework unchanged.
        if (firework == null) {
            return;
        }
        // Kept for the gift-panel click, which passes this sender index to the listener.
        this.firework = firework;
        TextView userName = giftLayout.findViewById(R.id.from_name);
        CircleImageView photoView = giftLayout.findViewById(R.id.from_head);
        ImageView userLevel = giftLayout.findViewById(R.id.from_user_level);

        userName.setText(firework.getFromName());
        photoView.setImage(firework.getFromPhoto());
        userLevel.setImageResource(LevelResources.getLevelIcon(firework.getFromLevel()));

        giftLayout.setVisibility(VISIBLE);
    }

    public void closeFireworkDesc() {
        if (giftLayout == null) {
            return;
        }
        giftLayout.setVisibility(GONE);
    }

    /*显示传送门并启动动画*/
    public void openTransfer(FireworkTransfer firework) {
        if (firework == null) return;

        // No portal is shown for the room currently being watched, and a portal already shown
        // keeps its own target.
        if (firework.getRoomid() == AppHolder.getInstance().getCurrentAnchor().getRoomId()) {
            return;
        }
        // A new target replaces any earlier one. If the portal is already visible, it is hidden
        // and given its background again before being shown once more.
        transfer = firework;

        if (transferLayout.getVisibility() == VISIBLE) {
            transferLayout.setVisibility(GONE);
            transferLayout.setBackgroundResource(R.drawable.firework_transfer_bg);
        }
        transferLayout.setVisibility(VISIBLE);

        TextView desc = transferLayout.findViewById(R.id.tv_firework_desc);

        // A sender index of -1 shows a bare portal with no background or description. Any other
        // value slides the panel in from the right and describes who is staying in which room.
        if (firework.getFromIdx() == -1) {
            transferLayout.setBackgroundDrawable(null);
            desc.setVisibility(GONE);
        } else {
            Animation slideAnimation = AnimationUtils.loadAnimation(context, R.anim.right_to_left_in);
            transferLayout.startAnimation(slideAnimation);
            transferLayout.setBackgroundResource(R.drawable.firework_transfer_bg);
            String hint = "<img src = '" + LevelResources.getLevelIcon(firework.getFromLevel()) + "'/>"
                    + "<font color =\"#772708\"  style =\"font-weight:bold;\">" + htmlText(firework.getFromName())
                    + "&nbsp;&nbsp;" + getContext().getString(R.string.stay)
                    + "&nbsp;&nbsp;</font>"

                    + "<img src = '" + LevelResources.getLevelIcon(firework.getToLevel()) + "'/>"
                    + "<font color =\"#772708\">" + htmlText(firework.getToName())
                    + "&nbsp;&nbsp;" + getContext().getString(R.string.fireworks_hint4)
                    + "</font>";
            desc.setText(new SpannableString(Html.fromHtml(hint, imageGetter, null)));
            desc.setVisibility(VISIBLE);
        }

        // The ring turns once every 5 s around its own centre and keeps going until closeTransfer
        // cancels it.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        View rotate = transferLayout.findViewById(R.id.iv_firework_rotate);
        rotate.startAnimation(rotateAnimation);

        // The target's head pulses between full and 20% opacity in 500 ms legs, reversing each
        // time, after a 300 ms offset.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.2f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setStartOffset(300);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        CircleImageView headView = transferLayout.findViewById(R.id.iv_firework_head);
        headView.setImage(firework.getToPhoto());
        headView.startAnimation(alphaAnimation);
        // After 10 s the description and background are dropped, leaving only the ring and head;
        // RxLife.toMain(this) binds the timer to this view.
        Observable.timer(10L, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(result -> {
            transferLayout.findViewById(R.id.tv_firework_desc).setVisibility(GONE);
            transferLayout.setBackgroundDrawable(null);
        });
    }
}
