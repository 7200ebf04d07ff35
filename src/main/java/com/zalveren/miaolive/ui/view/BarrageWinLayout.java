/*
 * Shows one win banner for a Barrage and turns taps on it into listener calls. updateInfo picks
 * the background, cup icon, text color and whether the join and transfer views show, based on the
 * barrage type, and keeps the barrage for later clicks. onClick is shared by the info text, the
 * join icon and the transfer text, and sends taps on that stored barrage to the BarrageListener.
 * getContentWidth reports the text width plus a fixed allowance. Views are bound in
 * onFinishInflate, so both methods need inflation to have happened first.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

public class BarrageWinLayout extends RelativeLayout implements ContentWidthProvider, View.OnClickListener {

    private ImageView cupView;
    private TextView infoText;
    private LinearLayout infoLayout;
    private ImageView joinView;
    private TextView transferText;
    /**
     * Set through setOnBarrageListener and may stay null, so every callback checks it first.
     */
    private BarrageLayout.BarrageListener listener;
    /**
     * Last barrage passed to updateInfo. It is null until then, which makes onClick do nothing.
     */
    private Barrage barrage;

    public BarrageWinLayout(Context context) {
        this(context, null);
    }

    public BarrageWinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getContentWidth() {
        // Space allowed beside the text: 55 dp when the join icon is gone, 140 dp otherwise,
        // converted by DeviceUtils.dp2px.
        int extraWidth = DeviceUtils.dp2px(joinView.getVisibility() == GONE ? 55.0F : 140.0F);
        Paint p = infoText.getPaint();
        CharSequence text = infoText.getText();
        // Empty text reports zero width and drops the allowance as well.
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        // The measured width is cut to whole pixels before the allowance is added. For example,
        // text measuring 200.7 px with the join icon gone gives 200 plus dp2px(55).
        return (int) p.measureText(text.toString()) + extraWidth;
    }

    @Override
    public void onClick(View view) {
        // ClickThrottle drops rapid repeat taps before any other check runs.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        if (barrage == null) {
            return;
        }
        int type = barrage.getType();
        // Types 8 and 9 are display only and never reach the listener.
        if (type == 8 || type == 9) {
            return;
        }
        //直播的时候不跳转
        if (AppHolder.getInstance().isLive()) {
            // The toast replaces any dispatch, so no listener call is made while AppHolder reports
            // live.
            ToastUtils.showResToast(R.string.live_no_skip_game);
            return;
        }
        // Type 2 dispatches only when transRoom is 1, the same case in which updateInfo shows the
        // transfer text.
        if (barrage.getType() == 2 && barrage.getTransRoom() == 1) {
            if (listener != null) {
                listener.onBarrageClick(barrage);
            }
        }
        // Type 4 logs the analytics event even when no listener is set, then hands the barrage to
        // onBarrageAdded.
        if (barrage.getType() == 4) {
            MobclickAgent.onEvent(getContext(), "room_getPrizeInGameDanmaku_click");
            if (listener != null) {
                listener.onBarrageAdded(barrage);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cupView = findViewById(R.id.iv_win_cup);
        joinView = findViewById(R.id.iv_join);
        infoText = findViewById(R.id.tv_win_info);
        infoLayout = findViewById(R.id.ll_win_info);
        transferText = findViewById(R.id.tv_barrage_transfer);
        // All three views share this handler, so a tap on any of them follows the same type rules
        // in onClick.
        transferText.setOnClickListener(this);
        joinView.setOnClickListener(this);
        infoText.setOnClickListener(this);
    }

    public void setOnBarrageListener(BarrageLayout.BarrageListener listener) {
        this.listener = listener;
    }

    public void updateInfo(Barrage info) {
        if (info == null) {
            return;
        }

        // The barrage is stored before styling, so onClick always acts on the newest one passed
        // in.
        this.barrage = info;
        int type = info.getType();
        // Each case sets only the views it touches. An unmatched type leaves the styling of the
        // previous barrage in place.
        switch (type) {
            case 2:
                infoText.setTextColor(Color.parseColor("#9c5636"));
                infoLayout.setBackgroundResource(R.drawable.win_bg);
                cupView.setImageResource(R.drawable.win_cup);
                joinView.setVisibility(View.GONE);
                transferText.setVisibility(info.getTransRoom() == 1 ? View.VISIBLE : View.GONE);
                break;
            case 4:
                infoText.setTextColor(Color.parseColor("#9c5636"));
                infoLayout.setBackgroundResource(R.drawable.win_bg);
                cupView.setImageResource(R.drawable.win_game_cup);
                joinView.setVisibility(View.VISIBLE);
                transferText.setVisibility(View.GONE);
                break;
            case 8:
                infoText.setTextColor(Color.WHITE);
                infoLayout.setBackgroundResource(R.drawable.win_bg_follow);
                cupView.setImageResource(R.drawable.win_follow_cup);
                joinView.setVisibility(View.GONE);
                transferText.setVisibility(View.GONE);
                break;
            case 9:
                infoText.setTextColor(Color.WHITE);
                infoLayout.setBackgroundResource(R.drawable.win_bg_intercept);
                cupView.setImageResource(R.drawable.win_intercept_cup);
                joinView.setVisibility(View.GONE);
                transferText.setVisibility(View.GONE);
                break;
            // Type 10 does not change the text color, because the spans built below color every
            // character.
            case 10:
                infoLayout.setBackgroundResource(R.drawable.win_bg_maoliao);
                cupView.setImageResource(R.drawable.win_maolive_cup);
                joinView.setVisibility(View.GONE);
                transferText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        /* type 10: the last four characters get their own color */
        if (type == 10) {
            // This split relies on the content having at least four characters. The lead part is
            // everything except the last four, so a 10-character content splits into 6 and 4.
            String leadText = info.getContent().substring(0, info.getContent().length() - 4);
            SpannableString coinNum = new SpannableString(leadText);
            coinNum.setSpan(new ForegroundColorSpan(Color.parseColor("#bd5f13")), 0, coinNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String tailText = info.getContent().substring(info.getContent().length() - 4, info.getContent().length());
            SpannableString coinStr = new SpannableString(tailText);
            coinStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3000")), 0, coinStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Appending both colored parts gives one text with two colors, which replaces the
            // plain setText used for other types.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(coinNum);
            spannableStringBuilder.append(coinStr);

            infoText.setText(spannableStringBuilder);
        } else {
            infoText.setText(info.getContent());
        }

    }

}
