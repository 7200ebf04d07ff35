/*
 * Base for gift tip dialogs: withGift stores the gift in the arguments, onViewCreated reads it
 * back and fills the tip text from the subclass's tipRes, and the confirm button closes the dialog
 * before calling the subclass's send.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.Gift;

/**
 * The tip shown once before a gift is sent from the gift channel: its text names the gift; confirming sends it.
 */
public abstract class GiftTipBaseDF extends BaseDialogFragment {

    /**
     * Generic, so each subclass's newInstance gets its own type back; an instance made without it
     * has no arguments and fails in requireArguments.
     */
    static <T extends GiftTipBaseDF> T withGift(T fragment, Gift gift) {
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tip's string resource, formatted with the gift's name. */
    protected abstract int tipRes();

    /** Sends the gift: the caller cleared its flag, so the tip doesn't show again. */
    protected abstract void send(Gift gift);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Gift gift = (Gift) requireArguments().getSerializable("gift");
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(tipRes(), gift.getName()));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            send(gift);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centred at the base class's window size once super.onStart has shown the dialog.
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }
}
