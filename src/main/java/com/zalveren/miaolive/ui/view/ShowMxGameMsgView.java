package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.GameMxMessage;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

public class ShowMxGameMsgView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private RelativeLayout msgLayout;

    private Animation animation;
    private MxMsgListener listener;

    private TextView contentView;

    private boolean showFull;

    public ShowMxGameMsgView(Context context) {
        this(context, null);
    }

    public ShowMxGameMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowMxGameMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    private void initViews() {
        msgLayout = findViewById(R.id.rl_game_message);
        contentView = findViewById(R.id.tv_inContent);
        DeviceUtils.getScreenHeight(context);
        msgLayout.setOnClickListener(this);
        contentView.setSelected(true);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            msgLayout.setVisibility(View.GONE);
            showFull = false;
            if (listener != null) {
                listener.onMessageHidden();
            }
            if (animation != null) {
                clearAnimation();
            }
        }
    };

    private void startEnterAnim() {
        if (animation == null) {
            animation =
                    AnimationUtils.loadAnimation(getContext(), R.anim.enter_room_left_to_right);
        }
        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public boolean isShowFull() {
        return showFull;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        if (listener != null) {
            listener.onMessageClick();
        }
    }

    public void showMxGameMessage(GameMxMessage message) {
        stopAnim();
        setVisibility(View.VISIBLE);
        showFull = true;
        String mContent = "";

        if (message.getType() == 2) {
            mContent =
                    AppHolder.getInstance().getString(R.string.game_mx_lucky_content,
                            message.getUsername(),
                            message.getBossname(), message.getTimes(), message.getGiftValue());
        } else if (message.getType() == 3) {
            mContent =
                    AppHolder.getInstance().getString(R.string.game_mx_energy_content,
                            message.getUsername(),
                            message.getBossname(), message.getReturnEnergy());

        } else if (message.getType() == 4) {
            mContent = AppHolder.getInstance().getString(R.string.game_mx_effect_content,
                    message.getBossname());
        } else {
            mContent = AppHolder.getInstance().getString(R.string.game_mx_battle_content,
                    message.getUsername(),
                    message.getBossname());
        }

        contentView.setText(Html.fromHtml(mContent));

        msgLayout.setVisibility(View.VISIBLE);
        msgLayout.post(() -> {
            startEnterAnim();
            postDelayed(runnable, 5000);
        });
    }

    public void stopAnim() {
        removeCallbacks(runnable);
        showFull = false;
    }

    public void setShowMxMsgListener(MxMsgListener listener) {
        this.listener = listener;
    }

    public interface MxMsgListener {

        void onMessageClick();

        void onMessageHidden();
    }
}
