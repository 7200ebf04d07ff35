/*
 * Supplies the chat soft-input layout with its content view; getLayoutView is the only override,
 * and everything else comes from BaseChatSoftInputLayout.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hudong.qianmeng.R;

public class ChatSoftInputLayout extends BaseChatSoftInputLayout {

    public ChatSoftInputLayout(Context context) {
        super(context);
    }

    @Override
    protected View getLayoutView() {
        // Inflates the layout into this view; with attachToRoot true the call returns this view
        // itself, not the inflated child.
        return LayoutInflater.from(getContext()).inflate(R.layout.top_layer_fragment, this, true);
    }

    public ChatSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSoftInputLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }


}
