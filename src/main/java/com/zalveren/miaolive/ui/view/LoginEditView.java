/*
 * Builds a horizontal row: a weighted single-line EditText, a 24 dp delete icon, and a 48 by 24 dp
 * image on the right. The delete icon empties the text and starts hidden; callers change its
 * visibility through the public field. Each tap on the right image flips the shown flag and passes
 * the new value to the listener. The image's content description follows the resource set through
 * initImgRes.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hudong.qianmeng.R;

/**
 * Input row of the login forms: the text box, a delete button that clears it, and an icon on the
 * right (the saved-accounts arrow or the password eye) whose taps toggle a shown state and are
 * reported to the listener.
 */
public class LoginEditView extends LinearLayout {

    public final EditText editText;
    public final ImageView delete;
    public final ImageView loginImg2;
    /**
     * Starts false and flips on every tap of loginImg2, so the first tap reports true and the
     * second false.
     */
    private boolean shown;
    private OnImgClickListener listener;

    public LoginEditView(Context context) {
        this(context, null);
    }

    public LoginEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 24 dp in pixels, for example 72 at density 3. The right image is twice this wide and
        // this high.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // A null background removes the EditText's default underline.
        editText.setBackground(null);
        // Width 0 with weight 1 lets the text box fill whatever the two icons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        delete.setVisibility(GONE);
        // Setting empty text also fires any TextWatcher attached to editText.
        delete.setOnClickListener(v -> editText.setText(""));
        addView(delete, new LayoutParams(iconSize, iconSize));
        loginImg2 = new WordImageView(context) {
            @Override
            public void setImageResource(int resId) {
                // Any resource other than the two password images gets the saved-accounts
                // description.
                super.setImageResource(resId);
                // writes what a tap on the image does: the arrow lists the saved accounts, the eye shows or hides the password
                setContentDescription(getResources().getString(resId == R.drawable.password_hide ? R.string.login_password_show
                        : resId == R.drawable.password_change ? R.string.login_password_hide : R.string.login_saved_accounts));
            }
        };
        loginImg2.setOnClickListener(v -> {
            shown = !shown;
            if (listener != null) {
                listener.onImgClick(shown);
            }
        });
        loginImg2.setScaleType(ImageView.ScaleType.FIT_XY); // the image spans the width its word needs
        addView(loginImg2, new LayoutParams(iconSize * 2, iconSize));
    }

    public void initImgRes(int resId) {
        loginImg2.setImageResource(resId);
    }

    public void setListener(OnImgClickListener listener) {
        this.listener = listener;
    }

    /**
     * 0 marks the box as the account name, 1 as the password, for the system autofill.
     */
    public void setAutoFillHints(int type) {
        // setAutofillHints exists only from API 26 (O). On older systems the call is skipped and
        // the box gets no hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any type other than 1, not only 0, gives the username hint.
            editText.setAutofillHints(type == 1 ? View.AUTOFILL_HINT_PASSWORD : View.AUTOFILL_HINT_USERNAME);
        }
    }

    public interface OnImgClickListener {
        void onImgClick(boolean show);
    }
}
