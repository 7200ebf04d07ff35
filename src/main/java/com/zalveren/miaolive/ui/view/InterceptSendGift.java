/*
 * A plain RelativeLayout container whose only added behaviour is hide(), which takes it out of the
 * layout.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Room entry for sending the intercept gift during a PK; the room hides it when it switches
 * anchors.
 */
public class InterceptSendGift extends RelativeLayout {

    public InterceptSendGift(Context context) {
        this(context, null);
    }

    public InterceptSendGift(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the room layout gets back the space the entry took up.
        setVisibility(GONE);
    }
}
