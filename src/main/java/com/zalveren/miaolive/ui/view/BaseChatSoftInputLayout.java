/*
 * Every constructor runs init, which takes the subclass's view and registers this layout as a
 * global layout listener. On each layout pass, onGlobalLayout recomputes keyboardShown from how
 * much of the root view lies below the visible window frame, and hideKeyBoardView clears the flag
 * at once. roomType and fasterMsgInterface are only stored here, for subclasses to use.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Room screen layer that holds the chat input: subclasses inflate the room's layout into it. It
 * follows the soft keyboard (open when the visible window is more than a quarter of the screen
 * short) and hands quick messages picked in the room to the chat.
 */
public abstract class BaseChatSoftInputLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Sends a quick message to the room's public chat.
     */
    public interface FasterMsgInterface {
        void onFasterMsg(String msg);
    }

    protected View layoutView;
    protected int roomType;
    protected boolean keyboardShown;
    protected FasterMsgInterface fasterMsgInterface;

    public BaseChatSoftInputLayout(Context context) {
        super(context);
        init();
    }

    public BaseChatSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseChatSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This is called from the constructor, before the subclass's own field initializers have
        // run, so getLayoutView must not depend on them.
        layoutView = getLayoutView();
        // The listener stays registered until removeGlobalLayoutListener is called.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The room's content, inflated into this layout.
     */
    protected abstract View getLayoutView();

    /**
     * 0 live room, 1 multi-guest video room, 2 voice room.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setFasterMsgInterface(FasterMsgInterface fasterMsgInterface) {
        this.fasterMsgInterface = fasterMsgInterface;
    }

    /**
     * Closes the soft keyboard.
     */
    public void hideKeyBoardView() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is unavailable the hide step is skipped, but the flag is
        // still cleared until the next layout pass recomputes it.
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        keyboardShown = false;
    }

    /**
     * Called when the room closes, so the layout stops following the keyboard.
     */
    public void removeGlobalLayoutListener() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, with heightPixels 2000, a 2000 root and a visible bottom of 1200, hidden is
        // 800, which is more than 500, so the keyboard counts as shown. A 100 navigation bar gives
        // hidden 100, which does not count.
        int hidden = root.getHeight() - visible.bottom;
        keyboardShown = hidden > getResources().getDisplayMetrics().heightPixels / 4;
    }
}
