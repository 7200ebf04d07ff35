/*
 * RecyclerView that refuses the start of a touch while its RoomViewModel reports talk input or the
 * gift panel as showing. Until initData supplies the model it behaves like a plain RecyclerView.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

/*
 * 输入框或礼物面板显示时不处理按下事件
 * */
public class TouchRecyclerView extends RecyclerView {
    private RoomViewModel viewModel;

    public TouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returning false for ACTION_DOWN means the view does not take that gesture, so it
        // receives none of that gesture's later events.
        if (viewModel != null && (viewModel.isTalkInput() || viewModel.isGiftPanelShow()) && e.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        return super.dispatchTouchEvent(e);
    }

    public void initData(RoomViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
