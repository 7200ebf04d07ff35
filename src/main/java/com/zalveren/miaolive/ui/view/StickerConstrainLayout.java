/*
 * Shows the broadcaster's own sticker and reports where it sits to the server. Text and background
 * id come from MmkvPrefs under keys prefixed with the current user's idx, and sendStickerMsg sends
 * them with the view's position through BaseSocket.roomSticker. Tapping the text or header reveals
 * the close button and notifies the listener. Closing sends a type 0 message, resets the stored
 * text to the default and the stored background id to -1. The child views are looked up in
 * onFinishInflate, and setStickerBg/setStickerText dereference them directly, so those calls must
 * come after inflation.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ResourceIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StickerConstrainLayout extends ConstraintLayout implements View.OnClickListener {

    private TextView stickerTextView;
    private ImageView headerImage;
    private ImageView closeButton;

    /**
     * Background id sent with every sticker message; starts at 1 and is replaced by the stored id
     * whenever setStickerBg runs.
     */
    private int stickerBgId = 1;

    private StickerClickListener clickListener;


    public StickerConstrainLayout(Context context) {
        this(context, null);
    }

    public StickerConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from onFinishInflate, so the three view fields stay null until the layout's children
     * exist.
     */
    private void initViews() {
        stickerTextView = findViewById(R.id.tv_sticker);
        headerImage = findViewById(R.id.iv_sticker_header);
        closeButton = findViewById(R.id.iv_sticker_close);

        stickerTextView.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A stored background id of -1 (also the fallback when nothing is stored) means no sticker is
     * set, so the view keeps its current visibility.
     */
    public void endPkToShow() {
        if (MmkvPrefs.getInt(User.get().getIdx() + "sticker_id_bg", -1) == -1)
            return;

        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sticker_close:
                // The message is posted rather than sent inline, so it runs after this handler and
                // reads the text already reset to the default just below.
                sendStickerMsg(0, false);
                MmkvPrefs.putString(User.get().getIdx() + "sticker_text", getContext().getString(R.string.sticker_default_text));
                MmkvPrefs.putInt(User.get().getIdx() + "sticker_id_bg", -1);
                if (clickListener != null) clickListener.onClose();

                break;
            case R.id.tv_sticker:
            case R.id.iv_sticker_header:
                // Only this tap path makes the close button visible; nothing in this class hides
                // it again.
                setIvStickerCloseShow(View.VISIBLE);
                if (clickListener != null) clickListener.onStickerTap();

                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void pkToHide() {
        setVisibility(INVISIBLE);

    }

    /**
     * Sends type and position after delay (5000 ms) or on the next message-loop pass. Position is
     * getLeft/getTop within the parent divided by the full screen size, rounded to three decimals
     * and scaled to per-mille. For example, left 270 on a 1080-pixel-wide screen gives 0.25,
     * formatted as ".250", parsed back to 0.25 and sent as 250. Nothing is sent before inflation
     * (headerImage null) or when a screen dimension is zero or negative.
     */
    public void sendStickerMsg(final int type, boolean delay) {
        if (headerImage != null) {

            int delayMillis = delay ? 5000 : 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    String stickerText = MmkvPrefs.getString(User.get().getIdx() + "sticker_text", getContext().getString(R.string.sticker_default_text));
                    // Locale.US keeps '.' as the decimal separator so Float.valueOf can parse the
                    // formatted string; a comma would raise the NumberFormatException caught
                    // below.
                    DecimalFormat df = new DecimalFormat("##.000", DecimalFormatSymbols.getInstance(Locale.US));
                    int screenHeight = DeviceUtils.getScreenHeight(getContext());
                    int screenWidth = DeviceUtils.getScreenWidth(getContext());
                    if (screenHeight <= 0 || screenWidth <= 0)
                        return;

                    try {
                        float xD = (float) (1.0 * getLeft());
                        float yD = (float) (1.0 * getTop());
                        float xRatio = Float.valueOf(df.format(xD / screenWidth));
                        float yRatio = Float.valueOf(df.format(yD / screenHeight));

                        int ratioX = (int) (xRatio * 1000);
                        int ratioY = (int) (yRatio * 1000);

                        // The text goes out as bytes in the platform default charset.
                        BaseSocket.getInstance().roomSticker(User.get().getIdx(),
                                type, ratioX, ratioY, 144, 35, stickerBgId, stickerText.getBytes());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }, delayMillis);
        }

    }

    /**
     * Applies the stored background, then the stored text; the text step also sends a type 1
     * position message.
     */
    public void setBgAndText(int bgId, boolean delay) {

        setStickerBg();
        setStickerText(delay);
    }

    public void setIvStickerCloseShow(int visibility) {
        if (closeButton != null){
            closeButton.setVisibility(visibility);
        }
    }

    public void setOnStickerClickListener(StickerClickListener listener) {
        this.clickListener = listener;
    }

    public void setStickerBg() {
        // Falls back to -1 when no id is stored; that value is passed on to ResourceIds unchanged.
        int bgId = MmkvPrefs.getInt(User.get().getIdx() + "sticker_id_bg", -1);
        stickerBgId = bgId;
        int headerId = ResourceIds.stickerHeaderIconId(bgId);
        int textBgId = ResourceIds.stickerContentIconId(bgId);
        headerImage.setImageResource(headerId);
        stickerTextView.setBackgroundResource(textBgId);
    }

    public void setStickerText(boolean delay) {
        String stickerText = MmkvPrefs.getString(User.get().getIdx() + "sticker_text", getContext().getString(R.string.sticker_default_text));
        //超过7个字用10sp
        if (stickerText.length() > 7) {
            stickerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            stickerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        stickerTextView.setText(stickerText);
        // Each text update re-sends the sticker state as type 1, so callers need no separate send
        // after changing text.
        sendStickerMsg(1, delay);

    }

    /**
     * onStickerTap fires after the close button is shown; onClose fires after the close message is
     * queued and the stored values are reset.
     */
    public interface StickerClickListener {
        void onStickerTap();

        void onClose();
    }
}
