/*
 * Shows another user's sticker from a RoomStickerInfo. Type 0 hides the view. Any other type sets
 * the background pair from the image id, sets the text, and moves the view by translation to a
 * spot derived from per-mille coordinates and the screen size. Screen size and vertical bounds are
 * captured once in onFinishInflate.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.RoomStickerInfo;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ResourceIds;

public class StickerUserShowConstrainLayout extends ConstraintLayout {

    private TextView stickerTextView;
    private ImageView headerImage;

    private int screenHeight;
    private int screenWidth;
    private int minY;
    private int maxY;

    public StickerUserShowConstrainLayout(Context context) {
        this(context, null);
    }

    public StickerUserShowConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerUserShowConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        stickerTextView = findViewById(R.id.tv_sticker);
        headerImage = findViewById(R.id.iv_sticker_header);
        screenHeight = DeviceUtils.getScreenHeight(getContext());
        screenWidth = DeviceUtils.getScreenWidth(getContext());

        // Bottom bound is screen height minus 200dp minus the view's measured height as of
        // inflation; the top bound is 100dp.
        maxY = screenHeight - DeviceUtils.dp2px(200.0F) - getMeasuredHeight();
        minY = DeviceUtils.dp2px(100.0F);

    }

    /**
     * Per-mille values scale back to pixels: x 250 on a 1080-wide screen gives 270, y 500 on 1920
     * gives 960. Only y is clamped; at density 3, minY is 300. Translations are set in a posted
     * runnable, so they apply on a later message-loop pass.
     */
    private void setLocation(RoomStickerInfo info) {
        double xR = 1.0 * info.getX();
        double yR = 1.0 * info.getY();

        float xRatio = (float) (xR * 1.0) / 1000;
        float yRatio = (float) (yR * 1.0) / 1000;

        int mX = (int) (xRatio * screenWidth);
        int mY = (int) (yRatio * screenHeight);

        if (mY < minY) {
            mY = minY;
        }

        if (mY > maxY) {
            mY = maxY;
        }

        final int y = mY;
        final int x = mX;
        post(() -> {
            setTranslationX(x);
            setTranslationY(y);
        });
    }

    private void setStickerBg(int id) {
        int headerId = ResourceIds.stickerHeaderIconId(id);
        int textId = ResourceIds.stickerContentIconId(id);
        headerImage.setImageResource(headerId);
        stickerTextView.setBackgroundResource(textId);
    }

    private void setStickerText(String stickerText) {
        // Text longer than seven characters uses 10sp, otherwise 12sp. Empty text changes only the
        // size and keeps whatever text was shown before.
        if (stickerText.length() > 7) {
            stickerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            stickerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (TextUtils.isEmpty(stickerText)) {
            return;
        }

        stickerTextView.setText(stickerText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }



    /**
     * Type 0 returns before any content is touched, leaving the previous background and text in
     * place for a later show.
     */
    public void setStickerInfo(RoomStickerInfo info) {
        if (info.getType() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setStickerBg(info.getImageID());
        setStickerText(info.getContent());
        setLocation(info);
    }
}
