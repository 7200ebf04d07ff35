/*
 * One barrage row. showBarrage picks a child view by barrage type, inflating it on first use and
 * caching it, adds it as the row's only child, measures its content width, and slides it with
 * translationX from the screen's right edge to fully off the left edge over 10 seconds. When the
 * animation ends, a posted runnable removes the child and tells the end listener
 * (BarrageControlLayout), which may start the next barrage in this row. The last shown barrage
 * stays readable for switchAnchor, and the click listener is handed down to the child views.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.Barrage;

/**
 * 弹幕控制布局---与控制弹幕播放
 */
public class BarrageLayout extends LinearLayout {

    /**
     * Kept for inflating the child views lazily.
     */
    private Context context;
    /**
     * Each child view below is cached after its first inflation and reused; it is added to this
     * row for one barrage and removed again by barrageEndRunnable.
     */
    private BarrageChatLayout chatLayout;
    private BarrageTransferLayout transferLayout; //房播转账弹幕
    private BarrageGuardLayout guardLayout; //守护通知弹幕布局
    private BarrageWinLayout winLayout;
    private BarrageChatLayout blindChatLayout;
    private BarrageUpgradeLayout upgradeLayout;

    private BarrageRoomGameLayout roomGameLayout; //房间游戏抽奖大奖弹幕

    private BarrageLotteryTransferLayout lotteryTransferLayout; //房播转账弹幕-新样式

    /**
     * One animator is created on the first show and reused; its target and values are reset for
     * every barrage.
     */
    private ObjectAnimator barrageAnimator; //弹幕动画
    /**
     * Set on each show and never cleared at the end, so getBarrage can return a barrage that has
     * already finished.
     */
    private Barrage barrage;
    /**
     * Given to the transfer, win, blind-chat and chat views only when they are first inflated, so
     * a later call to setBarrageListener does not reach views that already exist; the lottery view
     * receives it on every render.
     */
    private BarrageListener barrageListener;
    private BarrageEndListener endListener;

    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public Barrage getBarrage() {
        return barrage;
    }

    /**
     * 取消动画效果
     */
    public void cancelAnim() {
        ObjectAnimator animator = barrageAnimator;
        // Only a running animator is cancelled; cancel also fires onAnimationEnd, which posts the
        // end runnable and frees the row.
        if (animator != null && animator.isRunning()) animator.cancel();
    }

    /**
     * 设置监听器
     */
    public void setBarrageListener(BarrageListener listener) {
        this.barrageListener = listener;
    }

    /**
     * 设置结束监听器
     */
    public void setOnBarrageEndListener(BarrageEndListener listener) {
        endListener = listener;
    }

    /**
     * 视图移除---取消弹幕动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the slide when the row leaves the window.
        cancelAnim();
    }

    /**
     * 展示弹幕数据---(弹幕实体类)
     */
    public void showBarrage(Barrage barrage) {
        // A null barrage is ignored, leaving the row empty and its previous barrage field
        // unchanged.
        if (barrage == null) return;
        this.barrage = barrage;
        renderBarrage(barrage); //展示弹幕内容
        // Width is measured after rendering so the provider reads the new text; measureText needs
        // no layout pass.
        int barrageWidth = (int) measureBarrageWidth(barrage.getType()); //得到子视图的宽度
        // A zero width means nothing to show; the animation is not started, so the row is cleared
        // and the end listener is notified straight away, freeing this row.
        if (barrageWidth == 0) {
            post(barrageEndRunnable);
            return;
        }
        // With a 1080px screen and a 700px barrage, the child moves from 1080 to -700, 1780px in
        // 10 seconds; the duration is fixed, so longer barrages move faster.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = barrageAnimator;
        if (animator == null) {
            animator = new ObjectAnimator();
            animator.setDuration(10000); //动画时间
            animator.setPropertyName("translationX"); //X轴平移动画
            animator.setInterpolator(new LinearInterpolator()); //均匀效果
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Posting defers clearing and refilling until after the animator's end
                    // callback has returned, because the next barrage restarts this same animator.
                    post(barrageEndRunnable);
                }
            });
            barrageAnimator = animator; //缓存动画
        }
        // The row was empty before renderBarrage, so child 0 is the view just added.
        animator.setTarget(getChildAt(0));
        animator.setFloatValues(screenWidth, -barrageWidth); //动态设置距离
        animator.start(); //开始播放数据----弹幕时间
    }

    Runnable barrageEndRunnable = new Runnable() {
        @Override
        public void run() { //执行清除弹幕---播放结束
            // Removing the child is what makes BarrageControlLayout.fillLayout see the row as idle
            // again.
            removeAllViews();
            if (endListener != null) endListener.onBarrageEnd();
        }
    };

    /**
     * Must mirror the type cases in renderBarrage. A provider that was never inflated is null and
     * gives 0, which ends the barrage at once.
     */
    private float measureBarrageWidth(int type) { //根据类型计算
        ContentWidthProvider provider;
        switch (type) {
            case 3:
                provider = transferLayout; //TransferLayout布局内实现ContentWidthProvider
                break;
            case 12:
                provider = lotteryTransferLayout;
                break;
            case 2:
            case 4:
            case 8:
            case 9:
            case 10:
                provider = winLayout;
                break;
            case 13:
                provider = blindChatLayout;
                break;
            case 6:
                provider = upgradeLayout;
                break;
            case 7:
                provider = roomGameLayout;
                break;
            case 11:
                provider = guardLayout;
                break;
            default:
                provider = chatLayout;
        }
        if (provider == null) {
            return 0;
        } else {
            return provider.getContentWidth();
        }
    }

    /**
     * Every branch adds its cached view except type 6 when the level test fails; the method always
     * returns true.
     */
    private boolean renderBarrage(Barrage barrage) { //弹幕布局都去添加数据
        int type = barrage.getType();
        switch (type) {
            case 12: //添加房播转账弹幕
                if (lotteryTransferLayout == null) {
                    // Unlike the other views, the lottery view gets the listener on every render.
                    lotteryTransferLayout = (BarrageLotteryTransferLayout) LinearLayout.inflate(context, R.layout.barrage_lottery_transfer_layout, null);
                }
                lotteryTransferLayout.setOnBarrageListener(barrageListener);
                lotteryTransferLayout.updateInfo(barrage);
                addView(lotteryTransferLayout); //布局添加弹幕布局内容
                break;
            case 3:
                if (transferLayout == null) {
                    transferLayout = (BarrageTransferLayout) inflate(context, R.layout.barrage_transfer_layout, null);
                    transferLayout.setOnBarrageListener(barrageListener);
                }
                transferLayout.updateInfo(barrage); //添加转账弹幕
                addView(transferLayout);
                break;
            case 2:
            case 4:
            case 8:
            case 9:
            case 10:
                if (winLayout == null) {
                    winLayout = (BarrageWinLayout) inflate(context, R.layout.barrage_win_layout, null);
                    winLayout.setOnBarrageListener(barrageListener);
                }
                winLayout.updateInfo(barrage); //添加---抽奖中奖弹幕
                addView(winLayout);
                break;
            case 13:
                if (blindChatLayout == null) {
                    blindChatLayout = (BarrageChatLayout) inflate(context, R.layout.blind_chat_layout, null);
                    blindChatLayout.setOnBarrageListener(barrageListener);
                }
                blindChatLayout.updateInfo(barrage);
                addView(blindChatLayout);
                break;
            case 6:
                // Shown only for grand levels that are multiples of 10 above 10: 20 and 30 pass,
                // while 10 and 25 do not.
                if (barrage.getFromGrandLevel() % 10 == 0 && barrage.getFromGrandLevel() > 10) {
                    if (upgradeLayout == null) {
                        upgradeLayout = (BarrageUpgradeLayout) inflate(context, R.layout.barrage_upgrade_layout, null);
                    }
                    upgradeLayout.updateInfo(barrage); //添加---升级通知
                    addView(upgradeLayout);
                }
                break;
            case 7:
                if (roomGameLayout == null) {
                    roomGameLayout = (BarrageRoomGameLayout) inflate(context, R.layout.room_game_barrage, null);
                }
                roomGameLayout.updateInfo(barrage); //添加房间游戏/抽奖中奖信息
                addView(roomGameLayout);
                break;
            case 11:
                if (guardLayout == null) {
                    guardLayout = (BarrageGuardLayout) inflate(context, R.layout.room_guard_barrage, null);
                }
                guardLayout.updateInfo(barrage);
                addView(guardLayout);
                break;
            default:
                if (chatLayout == null) {
                    chatLayout = (BarrageChatLayout) inflate(context, R.layout.barrage_chat_layout, null);
                    chatLayout.setOnBarrageListener(barrageListener);
                }
                chatLayout.updateInfo(barrage); //添加系统弹幕与普通消息消息
                addView(chatLayout);
        }
        return true;
    }

    /**
     * Of these callbacks, onBarrageClick is the one the transfer views call when tapped.
     */
    public interface BarrageListener { //弹幕监听

        void onBarrageAdded(Barrage barrage);

        void onBarrageRemoved(Barrage barrage);

        void onBarrageClear();

        void onBarrageClick(Barrage barrage);

    }

    /**
     * Fired after a row has removed its child and is free for the next barrage.
     */
    public interface BarrageEndListener {

        void onBarrageEnd();

    }
}
