/*
 * Builds a row of a small "A", a SeekBar that takes the remaining width, and a large "A". The
 * bar's progress is an offset from MIN_SIZE, so it runs from 0 to 8. A drag by the user reports
 * MIN_SIZE + progress to the listener. setFontSize moves the bar without any report.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks the chat font size (sp) between MIN_SIZE and MAX_SIZE with a slider between a small and a
 * large "A"; each change the user makes is reported to the FontChangeListener.
 */
public class FontAdjustView extends LinearLayout {

    /**
     * Both ends and the default are in sp, and every value in between is a whole step on the bar.
     */
    static final int MIN_SIZE = 12;
    static final int MAX_SIZE = 20;
    static final int DEFAULT_SIZE = 15;

    private final SeekBar seekBar;
    private FontChangeListener listener;

    public FontAdjustView(Context context) {
        this(context, null);
    }

    public FontAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(label(context, MIN_SIZE));
        seekBar = new SeekBar(context);
        // With 12..20 the bar has nine stops (0..8), and the default 15 sits at progress 3.
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        seekBar.setProgress(DEFAULT_SIZE - MIN_SIZE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is false for the constructor's setProgress and for setFontSize, so
                // moves made in code never reach the listener.
                if (fromUser && listener != null) {
                    listener.onFontChange(MIN_SIZE + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Width 0 with weight 1 gives the bar all the space left between the two labels.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label(context, MAX_SIZE));
    }

    /**
     * TextView.setTextSize(float) takes sp, so the two labels show the smallest and the largest
     * choice at their real size.
     */
    private static TextView label(Context context, int size) {
        TextView text = new TextView(context);
        text.setText("A");
        text.setTextSize(size);
        return text;
    }

    public void setOnFontChangeListener(FontChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sizes outside MIN_SIZE..MAX_SIZE are clamped.
     */
    public void setFontSize(int fontSize) {
        // Example: 25 is clamped to 20, giving progress 8; 10 is clamped to 12, giving progress 0;
        // 15 gives progress 3.
        seekBar.setProgress(Math.max(MIN_SIZE, Math.min(MAX_SIZE, fontSize)) - MIN_SIZE);
    }

    public interface FontChangeListener {
        void onFontChange(int fontSize);
    }
}
