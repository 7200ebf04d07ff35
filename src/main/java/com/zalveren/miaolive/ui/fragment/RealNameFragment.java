/*
 * Shows two verification choices and hands their clicks to a listener set by the host. The two
 * auth buttons are gated behind an agreement checkbox. If the box is unchecked, an AgreeDF dialog
 * is shown and its callback forwards the original click. The agreement text link opens the anchor
 * agreement page.
 */
package com.zalveren.miaolive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.util.WebNavigator;

public class RealNameFragment extends Fragment implements View.OnClickListener {
    /**
     * While this is null, onClick ignores every click, including the agreement link.
     */
    private View.OnClickListener authClickListener;
    private CheckBox agreeCheckBox;

    @Override
    public void onClick(View v) {
        if (authClickListener != null) {
            if (v.getId() == R.id.a_ley_authentication || v.getId() == R.id.man_made_authentication) {
                // When the fragment is not added, the checkbox is not consulted and the click is
                // forwarded directly.
                if (isAdded() && !agreeCheckBox.isChecked()) {
                    AgreeDF agreeDF = AgreeDF.newInstance(true);
                    // The lambda captures v, so after agreement the host receives the same button
                    // and can tell which auth route was chosen.
                    agreeDF.setCallback(() -> authClickListener.onClick(v));
                    agreeDF.showDialog(getParentFragmentManager());
                } else {
                    authClickListener.onClick(v);
                }
            } else if (v.getId() == R.id.tv_anchor_agree) {
                WebNavigator.openAnchorAgreement(getActivity());
            } else {
                authClickListener.onClick(v);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_real_name, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Button aLeyButton = view.findViewById(R.id.a_ley_authentication);
        TextView humanButton = view.findViewById(R.id.man_made_authentication);

        agreeCheckBox = view.findViewById(R.id.cb_agree);

        // Builds a two-colour label for the human-verification button: the front text is grey
        // #b2b2b2 and the back text uses login_button_bg, each span covering its whole part.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString frontText = new SpannableString(getString(R.string.auth_message_front));
        frontText.setSpan(new ForegroundColorSpan(Color.parseColor("#b2b2b2")), 0, frontText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString behindText = new SpannableString(getString(R.string.auth_message_behind));
        behindText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_button_bg)), 0, behindText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(frontText);
        builder.append(behindText);
        humanButton.setText(builder);
        aLeyButton.setOnClickListener(this);
        humanButton.setOnClickListener(this);

        view.findViewById(R.id.tv_anchor_agree).setOnClickListener(this);
    }

    public void setAuthClickListener(View.OnClickListener listener) {
        this.authClickListener = listener;
    }
}
