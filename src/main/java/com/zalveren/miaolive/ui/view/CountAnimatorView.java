/*
 * Runs a countdown that shows 3, 2, 1 and then the miao string; each frame grows the text and
 * fades it out over a second. Once the count has passed zero, the listener's onAction is called.
 * Each frame's end callback starts the next frame, and setStop breaks that chain.
 */
package com.zalveren.miaolive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.ActionListener;

public class CountAnimatorView extends LinearLayout implements View.OnClickListener {
    private TextView countText;
    private int count;
    private boolean stopped = false;
    private ActionListener listener;

    public CountAnimatorView(Context context) {
        this(context, null);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public CountAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countText = (TextView) LayoutInflater.from(context).inflate(R.layout.count_animator_view, this, true)
                .findViewById(R.id.text);
        // Countdown start value; doAnimator decrements it after each frame, and -1 marks the end.
        count = 3;

        setOnClickListener(this);
    }

    public void setStop(boolean stop) {
        stopped = stop;
    }


    /**
     * Trace from 3: the frames show 3, 2, 1 and miao, leaving count at -1; the fifth call then
     * calls onAction without animating and resets count to 3 for the next run. A stopped view
     * returns at once and keeps its count, so clearing the flag and calling again resumes where it
     * stopped. listener must be set before the count runs out.
     */
    public void doAnimator() {
        if (stopped)
            return;
        if (count < 0) {
            listener.onAction();
            count = 3;
            return;
        }
        if (count == 0) {
            countText.setText(R.string.miao);
        } else {
            countText.setText(String.valueOf(count));
        }
        // textSize rises from 40 to 140 while alpha falls to 0.2; then a 1 ms step hides the text
        // before the next frame starts.
        ObjectAnimator scale = ObjectAnimator.ofFloat(countText, "textSize", 40, 140).setDuration(1000);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(countText, "alpha", 1.0f, 0.2f).setDuration(1000);
        ObjectAnimator clear = ObjectAnimator.ofFloat(countText, "alpha", 0.2f, 0.0f).setDuration(1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scale).with(alpha).before(clear);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doAnimator();


            }
        });
        animatorSet.start();
        // Decrementing after start is in time, because the end callback runs only after this call
        // returns.
        count--;
    }


    @Override
    public void onClick(View v) {

    }
}
