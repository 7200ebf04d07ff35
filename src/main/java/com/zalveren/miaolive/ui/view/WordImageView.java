/*
 * Draws a short word over a button's image, taking the word from the view's content description.
 * Setting the description triggers a redraw. On each draw the text starts at 10 sp, shrinks to fit
 * the width and is centred both ways in white with a dark shadow.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button of the room bars and lists whose art is a plain placeholder: it writes its word (its content
 * description) over the image, shrunk to fit, so that a user sees what the button does.
 */
public class WordImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setShadowLayer(2f, 0f, 1f, Color.BLACK);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        // The word is painted only in onDraw, so the view must be invalidated for a new
        // description to appear at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) return;
        String text = word.toString();
        // With scaledDensity the text follows the user's font-size setting as well as the screen
        // density.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(10 * density);
        // The room is the width less 2 sp on each side. For example, a 60 px wide view at
        // scaledDensity 2 has 52 px of room. A word measuring 65 px at size 20 is scaled to 20 ×
        // 52 / 65 = 16 px, so it just fits. If the view is too narrow for any room, the size is
        // left as it is.
        float room = getWidth() - 4 * density;
        float width = paint.measureText(text);
        if (width > room && room > 0) paint.setTextSize(paint.getTextSize() * room / width);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so (height − ascent − descent) / 2 puts the baseline where the
        // glyphs' middle lands on the view's centre.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, paint);
    }
}
