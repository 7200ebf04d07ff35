/*
 * Chat soft-input layout for the voice room: it gives BaseChatSoftInputLayout its content by
 * inflating voice_room_layout attached to itself and returning the resulting view.
 */
package com.zalveren.miaolive.ui.voiceroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.BaseChatSoftInputLayout;

public class VoiceRoomSoftInputLayout extends BaseChatSoftInputLayout {
    public VoiceRoomSoftInputLayout(Context context) {
        super(context);
    }

    public VoiceRoomSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.voice_room_layout, this, true);
    }
}
