/*
 * Guard notification barrage view: updateInfo shows the barrage content and picks a background by
 * guard type, and getContentWidth gives BarrageLayout the distance it animates.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.GuardNotifyBarrage;
import com.zalveren.miaolive.util.DeviceUtils;

public class BarrageGuardLayout extends RelativeLayout implements ContentWidthProvider {

    private TextView infoView;

    public BarrageGuardLayout(Context context) {
        super(context);
    }

    public BarrageGuardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageGuardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        infoView = findViewById(R.id.tv_guard_info);
    }

    @Override
    public float getContentWidth() {
        Paint paint = infoView.getPaint();
        CharSequence text = infoView.getText();
        // Empty text returns 0, which makes BarrageLayout skip the animation and free the row at
        // once.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Text width plus a fixed 150dp allowance: if the text measures 300px and dp2px(150) is
        // 450, the result is 750.
        return (int) paint.measureText(text.toString()) + DeviceUtils.dp2px(150);
    }

    public void updateInfo(Barrage barrage) {
        infoView.setText(barrage.getContent());

        // Guard type 1 and 2 select their own backgrounds and any other value takes the third;
        // with no guard data the background is left as it was, so a reused view keeps its previous
        // background.
        if(barrage.getGuardNotifyBarrage() != null) {
            GuardNotifyBarrage guardNotifyBarrage = barrage.getGuardNotifyBarrage();
            if(1 == guardNotifyBarrage.getGuardType()) {
                infoView.setBackgroundResource(R.drawable.guard_silver_room_notify);
            }
            else if(2 == guardNotifyBarrage.getGuardType()) {
                infoView.setBackgroundResource(R.drawable.guard_gold_room_notify);
            }
            else {
                infoView.setBackgroundResource(R.drawable.guard_extreme_room_notify);
            }
        }
    }

}
