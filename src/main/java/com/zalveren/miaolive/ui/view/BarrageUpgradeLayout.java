/*
 * Level-upgrade barrage view: updateInfo formats a message from the sender's nickname and grand
 * level and highlights both in bold red. getContentWidth reports text width plus padding with a
 * 301dp minimum, or 0 for empty text.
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
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.util.DeviceUtils;

public class BarrageUpgradeLayout extends RelativeLayout implements ContentWidthProvider {

    private TextView infoView;

    public BarrageUpgradeLayout(Context context) {
        this(context, null);
    }

    public BarrageUpgradeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getContentWidth() {
        Paint paint = infoView.getPaint();
        CharSequence text = infoView.getText();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Adds infoView's left padding twice to the text width, then raises the result to at least
        // 301dp: with 20px padding and a 500px text that gives 540, which is raised to dp2px(301)
        // if that is larger.
        int width = (int) paint.measureText(text.toString()) + infoView.getPaddingLeft() + infoView.getPaddingLeft();
        int minWidth = DeviceUtils.dp2px(301);
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        infoView = findViewById(R.id.tv_upgrade_info);
    }

    public void updateInfo(Barrage barrage) {
        String nick = barrage.getFromName();
        // The level is turned into its digits, for example 20 becomes "20", and is then searched
        // for as plain text.
        String level = String.valueOf(barrage.getFromGrandLevel());

        String content = getContext().getResources().getString(R.string.upgrade_info, nick, level);
        //高亮昵称和等级
        SpannableString spannableString = new SpannableString(content);
        int nickIndex = TextUtils.isEmpty(nick) ? -1 : content.indexOf(nick);
        // Both searches take the first occurrence, so if the nickname contains the level's digits,
        // the highlight lands inside the nickname; an empty nickname gives -1 and is not
        // highlighted.
        int levelIndex = TextUtils.isEmpty(level) ? -1 : content.indexOf(level);

        if (nickIndex != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), nickIndex, nickIndex + nick.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f92c1c")), nickIndex, nickIndex + nick.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Same pair of exclusive spans as the nickname, bold and colour, over the level's digits.
        if (levelIndex != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), levelIndex, levelIndex + level.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f92c1c")), levelIndex, levelIndex + level.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        infoView.setText(spannableString);
    }
}
