/*
 * Single barrage row made of an avatar, a level badge, a nickname and a message, styled from a
 * Barrage by updateInfo and measured by getContentWidth. The avatar's tag holds the current
 * Barrage, and the click handlers read it back. Tapping the avatar passes the barrage to
 * onBarrageRemoved; tapping the message of a type 13 barrage calls onBarrageClear. updateInfo
 * chooses colours, backgrounds and text for each barrage kind, and may apply a cached entrance
 * image from the props store as the message background. onFinishInflate must run before updateInfo
 * or getContentWidth, since it binds the child views.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;

import java.io.File;

public class BarrageChatLayout extends RelativeLayout implements ContentWidthProvider {

    private CircleImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private GradeLevelView levelView;
    // 动效前景（手）
    private ImageView handView;
    private BarrageLayout.BarrageListener listener;
    private Barrage barrage;

    public BarrageChatLayout(Context context) {
        this(context, null);
    }

    public BarrageChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getContentWidth() {
        // The width is a 55dp base plus the larger of the nickname width and the message width
        // plus 21dp. At a density where 55dp is 165 px and 21dp is 63 px, a 120 px name and a 200
        // px message give 165 + 263 = 428.
        TextView text = contentView;
        float width = DeviceUtils.dp2px(55);
        Rect r = new Rect();

        TextPaint nickPaint = nameView.getPaint();
        CharSequence name = nameView.getText();
        // Bounds are measured on the plain string, ignoring spans. The Rect is reused, so after
        // the second measurement it holds the message bounds.
        nickPaint.getTextBounds(name.toString(), 0, name.length(), r);
        float nameStringWidth = r.width();
        TextPaint txtPaint = text.getPaint();
        CharSequence txt = text.getText();
        txtPaint.getTextBounds(txt.toString(), 0, txt.length(), r);
        float txtStringWidth = r.width() + DeviceUtils.dp2px(21);
        if (barrage != null && barrage.isFullServer()) {
            // This decodes the background bitmap on every call. When both the message and the name
            // are narrower than it, the result is the bitmap width plus 21dp, without the 55dp
            // base.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.all_room_chat_bg);
            if (r.width() < bm.getWidth() && nameStringWidth < bm.getWidth()) {
                return bm.getWidth() + DeviceUtils.dp2px(21);
            }
        }
        if (nameStringWidth > txtStringWidth) {
            txtStringWidth = nameStringWidth;
        }
        width += txtStringWidth;

        return width;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatarView = findViewById(R.id.sd_head);
        this.contentView = findViewById(R.id.tv_chat_content);
        this.nameView = findViewById(R.id.tv_name);
        this.levelView = findViewById(R.id.iv_level);
        handView = findViewById(R.id.iv_hand_fg);

        avatarView.setOnClickListener(v -> {
            // Rapid repeated taps are ignored.
            if (ClickThrottle.isFastClickDefault()) {
                return;
            }

            Barrage barrage = (Barrage) v.getTag(R.id.view_object);
            if (barrage == null) {
                return;
            }
            if (listener != null) {
                listener.onBarrageRemoved(barrage);
            }
        });

        contentView.setOnClickListener(v -> {
            Barrage barrage = (Barrage) avatarView.getTag(R.id.view_object);
            if (barrage == null) {
                return;
            }
            if (listener != null) {
                if (barrage.getType() == 13) {
                    listener.onBarrageClear();
                }
            }
        });
    }

    /**
     * 应用入场动效
     */
    private void applyEnterCartoon(PropsInfo propsInfo) {
        // The file name is whatever follows the last '/' of the entrance address, for example
        // "b.gif" from ".../a/b.gif". With no '/' the index is -1 + 1 = 0, so the whole string is
        // used. If the cached file is absent, the background is left unchanged.
        String fileName = propsInfo.getEnterCartoon().substring(propsInfo.getEnterCartoon().lastIndexOf("/") + 1);
        File gifFile = new File(FileUtils.getCacheFile(getContext(), "props_store"), fileName);
        if (gifFile.exists()) {
            contentView.setBackground(Drawable.createFromPath(gifFile.getAbsolutePath()));
        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageListener listener) {
        this.listener = listener;
    }

    public void updateInfo(Barrage barrage) {
        // A null barrage leaves the previous content and tag in place.
        if (barrage == null) {
            return;
        }

        this.barrage = barrage;

        // The tag is what both click handlers read back.
        avatarView.setTag(R.id.view_object, barrage);
        // The hand overlay is reset to hidden and shown again only for type 13 or full-server
        // barrages.
        handView.setVisibility(View.GONE);

        levelView.initLevelRes(barrage.getFromLevel(), barrage.getFromGrandLevel());
        nameView.setText(barrage.getFromName());
        nameView.setTextColor(Color.parseColor("#fcc373"));

        final String uHead = barrage.getFromHead();
        if (CommonUtils.isNotEmpty(uHead)) {
            avatarView.setImage(uHead);
        }
        //图片边框宽度
        avatarView.setBorderWidth(DeviceUtils.dp2px(1));
        avatarView.setBorderColor(0xFFFFFFFF);

        TextView txt = contentView;
        String content = barrage.getContent();
        // The props entry is looked up by the barrage's effect id with kind 4; a null result keeps
        // the plain backgrounds.
        PropsInfo propsInfo = PropsManager.getInstance().findPropsInfo(barrage.getEffectId(), 4);

        if (barrage.getType() == 13) {
            if (propsInfo != null) {
                applyEnterCartoon(propsInfo);
            }
            nameView.setTextColor(Color.parseColor("#ff7373"));
            txt.setBackgroundResource(R.drawable.all_room_chat_bg);
            handView.setVisibility(View.VISIBLE);
            // The span starts at the original content's length and covers the five appended
            // characters. For 10-character content it spans 10 to 15.
            SpannableString spannableString = new SpannableString(content + ",立即参与");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FEFF33")), content.length(),
                    content.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt.setText(spannableString);
            //其他
        } else {
            if (barrage.getType() == 5) {
                // The upgrade style applies only to grand levels that are multiples of 10 below
                // 100: 30 qualifies, while 35 and 100 do not. In other cases the content is shown
                // unchanged.
                if (barrage.getFromGrandLevel() % 10 == 0 && barrage.getFromGrandLevel() < 100) {
                    avatarView.setBorderColor(Color.parseColor("#b357f2"));
                    txt.setBackgroundResource(R.drawable.room_upgrade_bg);
                    content = getContext().getString(R.string.barrage_up_grade, barrage.getFromGrandLevel());
                }
            } else if (barrage.isFullServer()) {
                nameView.setTextColor(Color.parseColor("#ff7373"));
                txt.setBackgroundResource(R.drawable.all_room_chat_bg);
                handView.setVisibility(View.VISIBLE);
            } else {
                // For a message addressed to the current user, "@" followed by the user's own
                // nickname is replaced with "@" followed by the localized "you" string.
                if (barrage.getToIdx() == User.get().getIdx()) {
                    content = content.replace("@" + User.get().getNickname(), "@" + getContext().getString(R.string.you));
                    if (propsInfo != null) {
                        applyEnterCartoon(propsInfo);
                    } else {
                        txt.setBackgroundResource(R.drawable.barrage_chat_to_me_bg);
                    }
                } else {
                    // Other users' messages get two leading spaces.
                    content = "  " + content;
                    if (propsInfo != null) {
                        applyEnterCartoon(propsInfo);
                    } else {
                        txt.setBackgroundResource(R.drawable.bg_translucent);
                    }
                }
            }
            txt.setText(content);

        }
    }
}
