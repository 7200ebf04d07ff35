/*
 * A BaseChatSoftInputLayout whose content comes from the chat room layout; its constructors only
 * pass their arguments through to the base class.
 */
package com.zalveren.miaolive.ui.multiplayervideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.BaseChatSoftInputLayout;

public class ChatRoomSoftInputLayout extends BaseChatSoftInputLayout {


    public ChatRoomSoftInputLayout(Context context) {
        super(context);
    }

    public ChatRoomSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this as parent and attachToRoot true adds the layout's views as children and
     * returns this view itself, not the inflated root.
     */
    @Override
    protected View getLayoutView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_room_layout, this, true);
    }
}
