/*
 * Text label that shows a status icon and a status string, both looked up from an integer status
 * code, with optional extra text or appended text. It starts invisible with a preset background,
 * icon padding, text size and centring. It becomes visible only after setStatus resolves
 * everything. Any failure while resolving resources or parsing the colour hides it completely.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ResourceIds;

public class AnchorStatusView extends AppCompatTextView {

    public AnchorStatusView(Context context) {
        this(context, null);
    }

    public AnchorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_online_status));
        setCompoundDrawablePadding(DeviceUtils.dp2px(4));
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setVisibility(View.INVISIBLE);
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(int status) {
        // Empty strings for extra, text and colour produce the plain status label in white.
        setStatus(status, "", "", "");
    }

    public void setStatus(int status, String extra, String text, String textColor) {
        try {
            int iconRes = ResourceIds.brightnessIconId(status);
            int textId = ResourceIds.statusStringId(status);
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            String label = getContext().getString(textId);
            int labelColor = ContextCompat.getColor(getContext(), android.R.color.white);

            // Appended text takes priority. When text is given, extra is ignored and a non-empty
            // textColor replaces white. When only extra is given, it is formatted into a string
            // resource together with the status label.
            if (TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(extra)) {
                    label = getContext().getString(R.string.lobel_line, label, extra);
                }
            } else {
                label = TextUtils.concat(label, text).toString();
                if (!TextUtils.isEmpty(textColor)) {
                    labelColor = Color.parseColor(textColor.trim());
                }
            }

            setText(label);
            setTextColor(labelColor);
            setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            setVisibility(View.GONE);
        }
    }
}
