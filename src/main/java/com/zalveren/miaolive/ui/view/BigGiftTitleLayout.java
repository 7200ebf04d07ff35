/*
 * Title bar shown with a large gift animation. showBigGift fills in the sender's level icon, the
 * sender and receiver names and the gift name from an SVGAGift, keeps the gift for getGift, and
 * makes the bar visible. The views are bound in onFinishInflate, which must run before
 * showBigGift.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.zalveren.miaolive.model.SVGAGift;

public class BigGiftTitleLayout extends RelativeLayout {
    private ImageView levelView;
    private TextView fromNameView;
    private TextView toNameView;
    private TextView giftNameView;

    /**
     * Null until the first non-null showBigGift call. A null argument keeps the previous gift and
     * the current display.
     */
    private SVGAGift gift;

    public BigGiftTitleLayout(Context context) {
        super(context);
    }

    public SVGAGift getGift() {
        return gift;
    }

    public BigGiftTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigGiftTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        levelView = findViewById(R.id.iv_level);
        fromNameView = findViewById(R.id.tv_from_name);
        toNameView = findViewById(R.id.tv_to_name);
        giftNameView = findViewById(R.id.tv_gift_name);
    }

    public void showBigGift(SVGAGift gift) {
        if (gift == null)
            return;
        this.gift = gift;
        // LevelResources maps the sender's level number to the drawable resource shown in
        // levelView.
        levelView.setImageResource(LevelResources.getLevelIcon(gift.getFromLevel()));
        fromNameView.setText(gift.getFromName());
        toNameView.setText(gift.getToName());
        giftNameView.setText(gift.getName());
        // Nothing in this class hides the bar again, so it stays visible after the first gift is
        // shown.
        setVisibility(View.VISIBLE);
    }
}
