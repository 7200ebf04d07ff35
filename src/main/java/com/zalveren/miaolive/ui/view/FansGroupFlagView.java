/*
 * The text view's look comes entirely from FansGroupFlagUtils.setFansGroupFlag, which receives
 * this view together with the flag type and the group name.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalveren.miaolive.util.FansGroupFlagUtils;

/**
 * The fans-group badge: the group name on the flag background of the group's level.
 */
public class FansGroupFlagView extends AppCompatTextView {

    public FansGroupFlagView(Context context) {
        this(context, null);
    }

    public FansGroupFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFansGroupFlag(int flagType, String groupName) {
        FansGroupFlagUtils.setFansGroupFlag(flagType, groupName, this);
    }
}
