/*
 * Older-style transfer barrage view: updateInfo shows the sender's level icon, name and transfer
 * text and starts spinning the avatar. A tap on the transfer text forwards the barrage to the
 * listener unless it is throttled or the user is live. getContentWidth reports the slide distance
 * with a minimum width.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 房播转账弹幕布局(旧)
 */
public class BarrageTransferLayout extends RelativeLayout implements ContentWidthProvider, OnClickListener {

    private ImageView avatarView;
    private TextView infoView;
    private TextView nameView;
    private ImageView levelView;
    private Barrage barrage;
    private BarrageLayout.BarrageListener listener;

    /**
     * Lower bound for the reported width.
     */
    private int minWidth = DeviceUtils.dp2px(230);

    public BarrageTransferLayout(Context context) {
        this(context, null);
    }

    public BarrageTransferLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageTransferLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.iv_head_front);
        infoView = findViewById(R.id.tv_transfer_info);
        levelView = findViewById(R.id.iv_level);
        nameView = findViewById(R.id.tv_name);
        // The click listener is set once at inflation, so every barrage shown here is tappable
        // regardless of its room.
        infoView.setOnClickListener(this);
    }

    @Override
    public float getContentWidth() {
        Paint paint = infoView.getPaint();
        String text = infoView.getText().toString();
        // Text width plus 155dp, raised to the minimum: if dp2px gives 465 for 155dp and 690 for
        // 230dp, a 300px text yields 765 and stays above the minimum.
        int width = (int) paint.measureText(text) + DeviceUtils.dp2px(155);
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }

    public void updateInfo(Barrage barrage) {
        if (barrage == null) return;
        this.barrage = barrage;
        levelView.setImageResource(LevelResources.getLevelIcon(barrage.getFromLevel())); //设置等级---转账
        nameView.setText(barrage.getFromName()); //设置昵称
        infoView.setText(barrage.getContent()); //设置转账内容
        // 3600 degrees is ten full turns about the avatar's centre over 20 seconds, outlasting the
        // 10-second slide; each update starts a fresh animation in place of the old one.
        RotateAnimation rotateAnim = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f); //头像旋转动画--3600度
        rotateAnim.setDuration(20 * 1000);
        avatarView.startAnimation(rotateAnim); //设置头像播放动画
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "room_transportDanmaku_click");
        // The analytics event is already logged by this point; while the user is live, a toast is
        // shown and the tap is not forwarded.
        if (AppHolder.getInstance().isLive()) {
            ToastUtils.showResToast(R.string.live_no_skip);
            return;
        }
        if (listener != null) {
            listener.onBarrageClick(barrage);
        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageListener listener) {
        this.listener = listener;
    }
}
