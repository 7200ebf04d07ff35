/*
 * Renders a non-negative integer as a row of WheelView digit wheels, one 16 dp wheel per decimal
 * digit, and rolls them to each new value. setNum records the previous value and chooses between
 * rolling the wheels and a short scale pop. updateWheels adds wheels at the left when the digit
 * count grows and removes them from the left when it shrinks, and it uses firstDifferentDigit to
 * decide how many rightmost wheels roll. New leading wheels get their digits from the
 * layout-change listener once laid out, and an AnimatorEndListener hears when either effect ends.
 */
package com.zalveren.miaolive.ui.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalveren.miaolive.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class NumView extends LinearLayout {

    private Context context;
    private LayoutParams layoutParams;
    private List<WheelView> wheelViews = new ArrayList<>();
    /**
     * -1 means no value yet; a negative previous value counts as a first set with no existing
     * wheels.
     */
    private int num = -1;
    private int previousNum;
    /**
     * Positive after growth (wheels added) and negative after shrinking (wheels removed); the
     * layout listener reads it to fill new leading wheels.
     */
    private int extraDigits;
    private boolean animating;
    private AnimatorEndListener animatorListener;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutParams = new LayoutParams(DeviceUtils.dp2px(16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        setOrientation(HORIZONTAL);

        // Runs after layout and acts only once the child count equals the digit count of num; for
        // 9 to 10 one wheel is inserted at index 0, and this sets it to 1.
        addOnLayoutChangeListener((view, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom) -> {
            int childCount = getChildCount();
            String numStr = String.valueOf(num);
            int wheelCount = numStr.length();

            if (extraDigits > 0 && extraDigits <= wheelCount && childCount == wheelCount) {

                for (int i = 0; i < extraDigits; i++) {
                    if (i < wheelCount) {
                        WheelView wheelView = (WheelView) getChildAt(i);
                        wheelView.setCurrentItem(Integer.parseInt(String.valueOf(num).substring(i, i + 1)), animating, false);
                    }
                }

            }
        });

    }

    /**
     * Without animation the wheels jump and the listener is told at once. With animation, a
     * visible view rolls only when the value rises by more than 9, and a hidden view rolls only
     * for two or more digits. For example, 5 to 20 rolls and notifies after 500 ms, while 5 to 8
     * plays the scale pop and notifies when that ends.
     */
    public void setNum(int number, boolean isPlayAnimation) {
        previousNum = num;
        num = number;

        if (!isPlayAnimation) {
            animating = false;
            setVisibility(VISIBLE);
            updateWheels(num, previousNum, false);
            notifyAnimatorEnd();
            return;
        }

        int visibility = getVisibility();
        if (visibility == VISIBLE) {
            animating = num - previousNum > 9;
        } else {
            setVisibility(VISIBLE);
            animating = num > 9;
        }

        updateWheels(num, previousNum, animating);

        if (animating) {
            postDelayed(this::notifyAnimatorEnd, 500);
        } else {
            playScaleAnimation();
        }

    }

    /**
     * Returns how many digits from the right should roll, or -1 for none. A negative number or a
     * decrease gives -1, and a first set or a longer number gives the full length. Equal lengths
     * give the count from the first higher digit, so 123 to 153 yields 2.
     */
    private int firstDifferentDigit(int number, int previous) {

        if (number < 0) {
            return -1;
        }

        if (number < previous) {
            return -1;
        }

        String numberText = String.valueOf(number);
        String previousText = String.valueOf(previous);

        int startNumLen = numberText.length();
        int endNumLen = previousText.length();

        if (previous < 0) {//第一次设置的时候就执行动画
            return startNumLen;
        }

        if (startNumLen == endNumLen) {
            for (int i = 0; i < startNumLen; i++) {
                int k = i + 1;
                if (Integer.parseInt(numberText.substring(i, k)) > Integer.parseInt(previousText.substring(i, k))) {
                    return startNumLen - i;
                }
            }
        } else if (startNumLen > endNumLen) {
            return startNumLen;
        }
        return -1;
    }

    private synchronized void updateWheels(int number, int previous, boolean isPlayAnimation) {

        if (number < 0) {
            return;
        }

        String numberStr = String.valueOf(number);
        String previousStr = String.valueOf(previous);

        int wheelCount = numberStr.length();
        int previousWheelCount = 0;
        // With no previous value there are no wheels yet, so every digit goes through the growth
        // branch.
        if (previous != -1) {
            previousWheelCount = previousStr.length();
        }
        int needPlayAnimationIndex = firstDifferentDigit(number, previous);
        if (wheelCount == previousWheelCount) {//若位数相等，则只更新自身
            int wheelSize = wheelViews.size();

            for (int i = 0; i < wheelSize; i++) {
                if (i < wheelCount) {
                    WheelView wheelView = wheelViews.get(i);
                    // Only the rightmost needPlayAnimationIndex wheels get true. With three wheels
                    // and index 2, i = 1 gives 3 - 1 = 2 and qualifies, while i = 0 gives 3 and
                    // does not.
                    wheelView.setCurrentItem(Integer.parseInt(numberStr.substring(i, i + 1)), isPlayAnimation, wheelSize - i <= needPlayAnimationIndex);
                }
            }

        } else if (wheelCount > previousWheelCount) {//若位数不等，比如九到十，需要前面补一个

            extraDigits = wheelCount - previousWheelCount;

            // Inserting at the front of both the list and the view keeps existing wheels on their
            // right-aligned digit places.
            for (int i = 0; i < extraDigits; i++) {
                if (wheelViews.size() <= wheelCount) {
                    wheelViews.add(i, createWheelView());
                    addView(wheelViews.get(i), i);
                }
            }

            int wheelSize = wheelViews.size();
            for (int i = 0; i < wheelSize; i++) {
                // Only the existing wheels are set here; the layout listener fills the leading
                // ones.
                if (i >= extraDigits && i < wheelCount) {
                    WheelView wheelView = wheelViews.get(i);
                    wheelView.setCurrentItem(Integer.parseInt(numberStr.substring(i, i + 1)), isPlayAnimation, wheelSize - i <= needPlayAnimationIndex);
                }
            }

        } else { //减少位数 比如十到个位

            // This is negative here, so the loop drops that many leading wheels; 10 to 9 removes
            // one.
            extraDigits = wheelCount - previousWheelCount;

            for (int i = 0; i < -extraDigits; i++) {
                if (getChildCount() > 0) {
                    removeViewAt(0);
                }
                if (!wheelViews.isEmpty()) {
                    wheelViews.remove(0);
                }
            }

            for (int i = 0; i < wheelViews.size(); i++) {
                if (i < wheelCount) {
                    WheelView wheelView = wheelViews.get(i);
                    wheelView.setCurrentItem(Integer.parseInt(numberStr.substring(i, i + 1)), animating, true);
                }
            }

        }

    }

    /**
     * Each wheel is a cyclic 0 to 9 list that shows one item and shares the row's 16 dp layout
     * params.
     */
    private WheelView createWheelView() {
        WheelView wheelView = new WheelView(context);
        wheelView.setLayoutParams(layoutParams);
        NumberWheelAdapter adapter = new NumberWheelAdapter(0, 9);
        adapter.setContext(context);
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(true);
        wheelView.setVisibleItems(1);
        wheelView.setEnabled(false);
        wheelView.setInterpolator(new AccelerateDecelerateInterpolator());
        return wheelView;
    }

    private void notifyAnimatorEnd() {
        if (animatorListener != null) {
            animatorListener.onAnimationEnd();
        }
    }

    /**
     * Scales the row from 2x to 0.8x to 1x on both axes over 200 ms, then notifies.
     */
    private void playScaleAnimation() {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 2, 0.8f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 2, 0.8f, 1);

        AnimatorSet setAnimator = new AnimatorSet();
        setAnimator.play(scaleX).with(scaleY);
        setAnimator.setDuration(200);
        setAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyAnimatorEnd();
            }
        });
        setAnimator.start();

    }

    public void setOnAnimatorListener(AnimatorEndListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    /**
     * Hiding resets every wheel to 0, so a later setNum on a hidden view rolls up from zero.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility != VISIBLE) {
            for (WheelView wheelView : wheelViews) {
                wheelView.setCurrentItem(0);
            }
        }
        super.setVisibility(visibility);
    }

    public interface AnimatorEndListener {
        void onAnimationEnd();

    }

}
