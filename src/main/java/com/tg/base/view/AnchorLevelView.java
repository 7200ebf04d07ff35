/*
 * Small badge text view that shows an anchor level number over a tiered background. initLevelRes
 * picks the background and left padding from the level. onMeasure always reports a fixed 31 by 14
 * dp size, whatever the text or the parent asks for.
 */
package com.tg.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.DensityUtils;

public class AnchorLevelView extends AppCompatTextView {

    public AnchorLevelView(Context context) {
        this(context, null);
    }

    public AnchorLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        // The float overload sets the size in scaled pixels, and the typeface is loaded from
        // assets each time a view is constructed.
        setTextSize(6.5f);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/starLevelFont.ttf"));
    }

    public void initLevelRes(int level) {
        // Level 0 hides the badge and leaves its background, padding and text as they were.
        if (level == 0) {
            setVisibility(View.GONE);
            return;
        }

        // The tiers are: up to 30 uses level1, 31 to 45 level2, 46 to 60 level3, 61 to 75 level4,
        // and anything higher level5. For example, 52 gets level3, 17 dp padding and the text
        // "52".
        if (level <= 30) {
            setBackgroundResource(R.drawable.bg_anchor_level1);
        } else if (level <= 45) {
            setBackgroundResource(R.drawable.bg_anchor_level2);
        } else if (level <= 60) {
            setBackgroundResource(R.drawable.bg_anchor_level3);
        } else if (level <= 75) {
            setBackgroundResource(R.drawable.bg_anchor_level4);
        } else{
            setBackgroundResource(R.drawable.bg_anchor_level5);
        }
        // Single-digit levels get 3 dp more left padding than wider numbers.
        if (level < 10) {
            setPadding(DensityUtils.dpToPx(20f), 0, 0, 0);
        } else {
            setPadding(DensityUtils.dpToPx(17f), 0, 0, 0);
        }
        setText(String.valueOf(level));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtils.dpToPx(31f), DensityUtils.dpToPx(14f));
    }
}
