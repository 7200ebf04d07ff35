/*
 * Asks the user to accept an agreement before continuing, in a 250dp-wide dialog that an outside
 * touch does not close. The isAnchor argument selects the text. The user text links to the user
 * agreement and the privacy page, and the anchor text links to the anchor agreement. Each link is
 * a ClickableSpan over fixed character offsets of a string resource. Pressing OK calls the
 * registered callback and then dismisses; cancel only dismisses.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.OnActionListener;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.WebNavigator;

public class AgreeDF extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Held only in this field, not in the arguments; when it is null, OK just dismisses.
     */
    private OnActionListener callback;
    /**
     * False unless the "isAnchor" argument is true.
     */
    private boolean anchor = false;

    /**
     * Span ends are exclusive: characters 9 to 14 link to the user agreement and characters 16 to
     * 25 link to the privacy page. These offsets must match the login_agree_sign text in every
     * locale, and setSpan throws if the string is shorter than 26 characters.
     */
    private SpannableString buildUserAgreementText() {
        String fullText = getString(R.string.login_agree_sign);
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity chooses the page to load from the "web_type" extra.
                intent.putExtra("web_type", "web_user_agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the accent color with no underline; every span in this class
                // uses the same styling.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openPrivacyPage(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 16, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Links characters 8 to 15 of anchor_agree, so that string must be at least 16 characters long
     * in every locale.
     */
    private SpannableString buildAnchorAgreementText() {
        String fullText = getString(R.string.anchor_agree);
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebNavigator.openAnchorAgreement(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static AgreeDF newInstance(boolean isAnchor) {
        Bundle bundle = new Bundle();
        AgreeDF agreeDialog = new AgreeDF();
        bundle.putBoolean("isAnchor", isAnchor);
        agreeDialog.setArguments(bundle);
        return agreeDialog;
    }

    public void setCallback(OnActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Any other id returns before dismiss, so only the two buttons close the dialog through
        // this method.
        switch (view.getId()) {
            case R.id.agree_cancel:
                break;
            case R.id.agree_ok:
                if (callback != null) {
                    // Called before dismiss, while the fragment is still attached.
                    callback.onComplete();
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // An outside touch does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.drawable.shape_white_5dp);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agree, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout(Gravity.CENTER, DeviceUtils.dp2px(250.0F), wrapContentSize);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchor = bundle.getBoolean("isAnchor");
        }
        TextView infoTextView = view.findViewById(R.id.agree_desc);
        infoTextView.setText(anchor ? buildAnchorAgreementText() : buildUserAgreementText());
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.agree_cancel).setOnClickListener(this);
        view.findViewById(R.id.agree_ok).setOnClickListener(this);
    }
}
