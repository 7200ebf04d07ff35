/*
 * Game-win barrage view: shows the winner's avatar and a formatted message in which the prize name
 * and coin text are highlighted in bold orange. getContentWidth reports text width plus 52dp, or 0
 * when there is no text, which makes BarrageLayout end the barrage without animating.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.GameBarrage;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;

public class BarrageRoomGameLayout extends RelativeLayout implements ContentWidthProvider {

    private CircleImageView headView;
    private TextView infoView;

    public BarrageRoomGameLayout(Context context) {
        this(context, null);
    }

    public BarrageRoomGameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageRoomGameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getContentWidth() {
        Paint paint = infoView.getPaint();
        CharSequence text = infoView.getText();
        if (TextUtils.isEmpty(text)) {
            // An empty message gives 0, so the row is freed at once.
            return 0;
        }
        // If the text measures 400px and dp2px(52) is 156, the width is 556.
        return (int) paint.measureText(text.toString()) + DeviceUtils.dp2px(52);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = (CircleImageView) findViewById(R.id.sd_head);
        infoView = (TextView) findViewById(R.id.tv_game_win_info);
    }

    public void updateInfo(Barrage barrage) {
        if (barrage == null) {
            return;
        }

        // The game data is read without a null check, so a game barrage must carry it.
        GameBarrage gameBarrage = barrage.getGameBarrage();
        String photo = gameBarrage.getPhoto();
        // The avatar is only set when a photo is present; otherwise a reused view keeps the
        // previous image.
        if (CommonUtils.isNotEmpty(photo)) { //加载头像
            headView.setImage(photo);
        }

        // The string resource is formatted with nickname, prize name and coin, in that order.
        String content = getContext().getResources().getString(R.string.game_win_info, gameBarrage.getNickname(), gameBarrage.getName(), gameBarrage.getCoin());
        SpannableString spannableString = new SpannableString(content);
        String name = gameBarrage.getName();
        String coin = gameBarrage.getCoin();
        // indexOf finds the first occurrence, so if the same text appears earlier in the message,
        // such as inside the nickname, that earlier copy is the one highlighted; empty values give
        // -1 and no highlight.
        int nameIndex =  TextUtils.isEmpty(name)  ? -1: content.indexOf(name);
        int coinIndex = TextUtils.isEmpty(coin)  ? -1 : content.indexOf(coin);

        // Each highlight applies two spans over the same range, bold and colour, with exclusive
        // bounds so the spans do not spread to text inserted at their edges.
        if (nameIndex != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), nameIndex, nameIndex + name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f1650a")), nameIndex, nameIndex + name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (coinIndex != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), coinIndex, coinIndex + coin.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f1650a")), coinIndex, coinIndex + coin.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        infoView.setText(spannableString);
    }
}
