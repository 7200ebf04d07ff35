/*
 * Shows a countdown badge that counts down from a number of seconds and hides itself when the
 * count runs out, plus a tab that slides the whole panel sideways. refresh starts or restarts the
 * count by cancelling any pending tick and posting the first one. The handler callback then
 * reposts itself once a second with one second less. refresh also puts the panel back in its
 * unshifted position.
 */
package com.zalveren.miaolive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.NewYearAction;
import com.zalveren.miaolive.util.DeviceUtils;

public class NewYearDoubleLayout extends RelativeLayout {

    private View rootView;
    private Handler handler;
    private TextView timeText;
    private ImageView transImage;

    public NewYearDoubleLayout(Context context) {
        this(context, null);
    }

    public NewYearDoubleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewYearDoubleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.view_new_year_double, this);

        timeText = rootView.findViewById(R.id.tv_time);
        transImage = rootView.findViewById(R.id.iv_trans);

        // Hidden until refresh receives a positive remaining time.
        this.setVisibility(GONE);

        rootView.setTranslationX(0);
        transImage.setBackgroundResource(R.mipmap.icon_new_year_back_right);

        initListeners();
    }

    @SuppressLint("SetTextI18n")
    private void initListeners() {
        // Keeps a second handler from being created and the click listener from being registered
        // twice; the constructor already calls this once.
        if (handler != null) {
            return;
        }
        // Each message carries the seconds left in arg1: a value of 125 shows 2:05 and schedules
        // 124 one second later. A tick with 0 still shows 0:00, and the -1 tick that follows hides
        // the view.
        handler = new Handler(msg -> {
            int time = msg.arg1;
            if (time >= 0) {
                int min = (time / 60);
                int sec = time % 60;
                String s = sec < 10 ? "0" + sec : String.valueOf(sec);
                if (timeText != null) {
                    timeText.setText(min + ":" + s);
                }
                Message message = Message.obtain();
                message.arg1 = time - 1;
                message.what = 0;
                handler.sendMessageDelayed(message, 1000);
            } else {
                NewYearDoubleLayout.this.setVisibility(GONE);
            }
            return false;
        });
        transImage.setOnClickListener(v -> {
            // A positive offset means the panel is pushed out, so a tap brings it back to 0.
            // Otherwise it moves 117dp to the right and the arrow image is swapped.
            if (rootView.getTranslationX() > 0) {
                rootView.setTranslationX(0);
                transImage.setBackgroundResource(R.mipmap.icon_new_year_back_right);
            } else {
                rootView.setTranslationX(DeviceUtils.dp2px(117f));
                transImage.setBackgroundResource(R.mipmap.icon_new_year_back_left);
            }
        });
    }

    public void refresh(NewYearAction newYearAction) {
        if (newYearAction == null) {
            return;
        }
        int nRemainTime = newYearAction.getNRemainTime();

        if (handler != null) {
            // Drops the pending what=0 tick so the old chain stops and only the new countdown
            // runs.
            handler.removeMessages(0);
        } else {
            initListeners();
        }
        rootView.setTranslationX(0);
        transImage.setBackgroundResource(R.mipmap.icon_new_year_back_right);
        // A zero or negative time hides the view without starting a chain.
        if (nRemainTime > 0) {
            Message message = Message.obtain();
            message.arg1 = nRemainTime;
            message.what = 0;
            handler.sendMessage(message);
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

    }
}
