/*
 * Text badge that shows a user status chosen by an int code. Codes 1, 4, 6, 7 and 8 each set their
 * own text string, a fixed text color and a background drawable, and any other code hides the
 * view.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hudong.qianmeng.R;

public class UserStatusView extends AppCompatTextView {
    public UserStatusView(Context context) {
        super(context);
    }

    public UserStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(int status) {
        // Set visible first, so a view hidden by an earlier unknown code reappears when a known
        // code is set.
        this.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                setText(R.string.status_1);
                setTextColor(Color.parseColor("#26CBCB"));
                setBackgroundResource(R.drawable.online);
                break;
            case 4:
                setText(R.string.status_4);
                setTextColor(Color.parseColor("#FCB460"));
                setBackgroundResource(R.drawable.onchat);
                break;
            // Codes 6, 7 and 8 share one color and background and differ only in their text
            // string.
            case 6:
                setText(R.string.go_live);
                setTextColor(Color.parseColor("#FF5C5C"));
                setBackgroundResource(R.drawable.onlive);
                break;
            case 7:
                setText(R.string.go_live2);
                setTextColor(Color.parseColor("#FF5C5C"));
                setBackgroundResource(R.drawable.onlive);
                break;
            case 8:
                setText(R.string.go_live3);
                setTextColor(Color.parseColor("#FF5C5C"));
                setBackgroundResource(R.drawable.onlive);
                break;
            // Any unlisted code, including 0 and negative values, hides the badge without changing
            // its text or colors.
            default:
                this.setVisibility(View.GONE);
        }
    }
}
