/*
 * Abstract bottom popup that hosts the inflated font adjustment view and registers itself as that
 * view's font change listener, so concrete subclasses get size changes by implementing the
 * listener callback. The constructor builds the content at once, so setFontSize works on any
 * instance, even before it is shown.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hudong.qianmeng.R;

public abstract class FontAdjustPopup extends PopupWindow implements FontAdjustView.FontChangeListener {

    private Context context;
    private FontAdjustView fontAdjustView;

    public FontAdjustPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so fontAdjustView is set before setFontSize can reach it.
     */
    private void initView() {
        View contentView = View.inflate(context, R.layout.pop_font_adjust, null);
        fontAdjustView = contentView.findViewById(R.id.font_adjust);
        fontAdjustView.setOnFontChangeListener(this);
        setContentView(contentView);

        // Full width with height from content; focusable so the window takes input focus and the
        // back key can close it.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void setFontSize(int fontSize) {
        fontAdjustView.setFontSize(fontSize);
    }


    public void showAtBottom(View view) {
        super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
