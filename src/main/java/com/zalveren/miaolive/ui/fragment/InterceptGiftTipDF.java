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
import com.zalveren.miaolive.callback.GiftSelectListener;
import com.zalveren.miaolive.model.Gift;

/**
 * The first tap on a gift's intercept button: explains intercepting it with the same gift, then sends it through the listener.
 */
public class InterceptGiftTipDF extends BaseDialogFragment {

    private GiftSelectListener listener;

    public static InterceptGiftTipDF newInstance(Gift gift) {
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);
        InterceptGiftTipDF fragment = new InterceptGiftTipDF();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gift_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Gift gift = (Gift) requireArguments().getSerializable("gift");
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.intercept_gift_tip, gift.getName()));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // The tip shows once: the caller cleared its flag, so this call sends the gift.
            if (listener != null) listener.onGiftClicked(gift);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowLayout(Gravity.CENTER, windowWidth, windowHeight);
    }
}
