/*
 * Stacks a white label above a full-width SeekBar. The caller attaches its own change listener
 * through setOnSeekBarChangeListener and calls updateTextview with the value to show.
 * updateTextview then places the label over the thumb, using the bar's current progress, width and
 * padding.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar with its value shown above the thumb.
 */
public class IndicatorSeekBar extends LinearLayout {

    private final TextView indicator;
    private final SeekBar seekBar;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Shows the value and moves the label over the thumb's current position.
     */
    public void updateTextview(int value) {
        indicator.setText(String.valueOf(value));
        // At least 1, so a bar whose max is 0 does not divide by zero.
        int max = Math.max(seekBar.getMax(), 1);
        // The thumb centre travels only between the left and right padding, so this is the usable
        // track length.
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Example: bar 300 px wide, 20 px padding on each side, max 100, progress 50, label 40 px
        // wide. The track is 260 px and x = 20 + 130 - 20 = 130. Before layout both widths are 0.
        float x = seekBar.getPaddingLeft() + track * (float) seekBar.getProgress() / max - indicator.getWidth() / 2f;
        // A negative offset becomes 0, keeping the label from sliding out on the left when
        // progress is near 0.
        indicator.setTranslationX(Math.max(0, x));
    }
}
