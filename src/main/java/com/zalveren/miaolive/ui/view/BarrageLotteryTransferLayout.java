/*
 * New-style transfer barrage view: updateInfo shows the content and picks an icon by whether a
 * room id is present, and tapping the content forwards the barrage to the listener unless the tap
 * is throttled or the user is live. getContentWidth reports the slide distance to BarrageLayout,
 * with a minimum width.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 房播转账弹幕布局(新)
 */
public class BarrageLotteryTransferLayout extends ConstraintLayout implements ContentWidthProvider, OnClickListener {

    private ImageView iconView;
    private TextView contentView;
    private Barrage barrage;
    private BarrageLayout.BarrageListener listener;

    /**
     * Lower bound for the reported width, so short messages still span a fixed minimum.
     */
    private int minWidth = DeviceUtils.dp2px(230);

    public BarrageLotteryTransferLayout(Context context) {
        this(context, null);
    }

    public BarrageLotteryTransferLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageLotteryTransferLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.tv_content);
        iconView = findViewById(R.id.iv_lottery_type);
    }

    @Override
    public float getContentWidth() {
        Paint paint = contentView.getPaint();
        String text = contentView.getText().toString();
        // Text width plus 155dp, raised to at least 230dp: if dp2px gives 465 for 155dp and 690
        // for 230dp, a 100px text yields 565, which is raised to 690.
        int width = (int) paint.measureText(text) + DeviceUtils.dp2px(155);
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }


    public void updateInfo(Barrage barrage) {
        if (barrage == null) return;
        // A room id of 0 selects one icon and any other value selects the other.
        iconView.setImageResource(barrage.getRoomId() == 0 ? R.drawable.lottery_barrage_right_2 : R.drawable.lottery_barrage_right); //全服-房间跳
        this.barrage = barrage;
        contentView.setText(barrage.getContent());
        if (barrage.getRoomId() != 0) { //转账可进入房间，设置点击
            // The click listener is removed for roomId 0, so a reused view does not keep the
            // click from an earlier barrage with a room.
            contentView.setOnClickListener(this);
        } else {
            contentView.setOnClickListener(null);
            contentView.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        // The analytics event is logged before the live check, so blocked taps are counted too.
        MobclickAgent.onEvent(getContext(), "room_transportDanmaku_click");
        // While the user is live, a toast is shown and the tap is not forwarded.
        if (AppHolder.getInstance().isLive()) {
            ToastUtils.showResToast(R.string.live_no_skip);
            return;
        }
        if (listener != null) {
            // Forwards the barrage last passed to updateInfo.
            listener.onBarrageClick(barrage);
        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageListener listener) {
        this.listener = listener;
    }
}
