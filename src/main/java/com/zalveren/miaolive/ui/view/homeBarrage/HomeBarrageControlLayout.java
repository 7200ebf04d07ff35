/*
 * Stacks short comment rows vertically, each a 20 dp photo beside one line of white text. Adding a
 * row when MAX_ROWS are already shown first drops the top one, which is the oldest. Every added
 * row also schedules its own removal SHOW_MILLIS later.
 */
package com.zalveren.miaolive.ui.view.homeBarrage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.HomeBarrageData;

/**
 * Comments about an anchor shown over its preview on the home page: each comment is a row with
 * the sender's photo and text, at most MAX_ROWS rows at a time (the oldest leaves first), and each
 * row leaves after SHOW_MILLIS.
 */
public class HomeBarrageControlLayout extends LinearLayout {

    static final int MAX_ROWS = 3;
    static final long SHOW_MILLIS = 5000;

    public HomeBarrageControlLayout(Context context) {
        this(context, null);
    }

    public HomeBarrageControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addBarrage(HomeBarrageData data) {
        // Removing index 0 before adding keeps the count at MAX_ROWS or fewer. With 3 rows shown,
        // a fourth drops the first, and the newest goes to the bottom.
        if (getChildCount() >= MAX_ROWS) {
            removeViewAt(0);
        }
        View row = createRow(data);
        addView(row);
        // If the cap already removed this row, the delayed removeView finds no such child and
        // changes nothing.
        postDelayed(() -> removeView(row), SHOW_MILLIS);
    }

    private View createRow(HomeBarrageData data) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 20 dp converted to pixels, for example 40 px at density 2. The photo is square.
        int headSize = (int) (20 * getResources().getDisplayMetrics().density);
        PhotoView head = new PhotoView(getContext());
        head.setImage(data.getSzPhoto());
        row.addView(head, new LayoutParams(headSize, headSize));
        TextView content = new TextView(getContext());
        content.setTextColor(Color.WHITE);
        content.setSingleLine(true);
        content.setText(data.getContent());
        row.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
