/*
 * Draws number items of its adapter stacked vertically and keeps a fractional position that onDraw
 * turns into a scrolled strip. setCurrentItem first normalises the index, then either jumps there
 * or animates position from the old item over ROLL_DURATION, redrawing on each frame. During a
 * cyclic roll, position can pass the item count, and onDraw wraps it back by modulo. The adapter
 * must be set before setCurrentItem, which does nothing while there is no adapter or it has no
 * items.
 */
package com.zalveren.miaolive.ui.view.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A wheel showing one item of its adapter at a time. Moving to another item with animation rolls
 * the wheel upwards through the items in between (wrapping past the last item when cyclic).
 */
public class WheelView extends View {

    /**
     * Length in milliseconds of every animated roll, whatever the number of steps.
     */
    static final long ROLL_DURATION = 400;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NumberWheelAdapter adapter;
    private boolean cyclic;
    /**
     * Rows the view is sized for. setVisibleItems never lets it fall below 1, and onDraw divides
     * the height by it.
     */
    private int visibleItems = 1;
    private Interpolator interpolator;
    /**
     * The logical selection. It changes at once in setCurrentItem, even while the roll that
     * reaches it is still animating.
     */
    private int currentItem;
    /**
     * The rolled position in items; the item at floor(position) is drawn with the next one below.
     */
    private float position;
    /**
     * Kept so a new setCurrentItem can cancel the roll in progress before starting its own.
     */
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 20 sp bold white text, centred on x. Measuring depends on this size.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(NumberWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int visibleItems) {
        // Values below 1 become 1, and the view asks for new measurement because its height
        // depends on the row count.
        this.visibleItems = Math.max(1, visibleItems);
        requestLayout();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false, false);
    }

    /**
     * Shows item index; the roll plays only when both animated and playAnimation are set.
     */
    public void setCurrentItem(int index, boolean animated, boolean playAnimation) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Cyclic indexes wrap into range, so with 10 items −1 becomes 9 and 12 becomes 2.
        // Non-cyclic ones are clamped, so 12 becomes 9 and −3 becomes 0.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (animator != null) {
            animator.cancel();
        }
        // The roll starts from the previous target item. If a roll was just cancelled, the wheel
        // jumps from its half-way spot to that item before rolling on.
        int from = currentItem;
        currentItem = index;
        // Without both flags, or when nothing changes, position snaps straight to the index.
        if (!animated || !playAnimation || from == index) {
            position = index;
            invalidate();
            return;
        }
        // With 10 cyclic items, going from 9 to 1 gives 2 steps. Position animates from 9 to 11,
        // and onDraw shows 11 as item 1. In the non-cyclic case, 3 to 1 gives −2 and position
        // falls from 3 to 1.
        int steps = rollSteps(from, index, count, cyclic);
        animator = ValueAnimator.ofFloat(from, from + steps);
        animator.setDuration(ROLL_DURATION);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // Each animated frame stores the fractional position and redraws. The final frame leaves
        // position equal to from + steps, which may lie beyond count when cyclic.
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Items rolled through going upwards from item from to item to: forward around the wheel when
     * cyclic (9 to 1 of 10 rolls 2), straight otherwise (negative to go back).
     */
    static int rollSteps(int from, int to, int count, boolean cyclic) {
        // Cyclic mode uses the double modulo to get a positive remainder in 0..count−1, so it
        // never rolls backwards. Non-cyclic mode returns the plain difference.
        return cyclic ? ((to - from) % count + count) % count : to - from;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // One row is the font's full top-to-bottom extent, rounded up.
        int itemHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        // The preferred width fits one "0" plus padding. resolveSize still honours an exact or
        // at-most size from the parent.
        int width = resolveSize((int) textPaint.measureText("0") + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The preferred height is visibleItems rows plus padding, again bounded by the parent's
        // spec.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Rows share the actual height evenly, which may differ from the measured preference.
        float itemHeight = getHeight() / (float) visibleItems;
        int base = (int) Math.floor(position);
        // The fractional part of position moves everything up. For example, position 9.25 with 100
        // px rows shifts each row up 25 px.
        float offset = (position - base) * itemHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // top is negative and bottom positive, so this places the text's vertical centre in the
        // middle of its row.
        float baseline = (itemHeight - metrics.bottom - metrics.top) / 2f;
        float x = getWidth() / 2f;
        // One row more than visible is drawn, so the item rolling in from below is already on
        // screen.
        for (int i = 0; i <= visibleItems; i++) {
            // Item indexes always wrap here, even when the wheel is not cyclic. With 10 items,
            // base 9 plus 1 draws item 0.
            int item = ((base + i) % count + count) % count;
            canvas.drawText(adapter.getItemText(item), x, i * itemHeight + baseline - offset, textPaint);
        }
    }
}
