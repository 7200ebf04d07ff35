/*
 * Abstract binding for an emoji panel that holds the view pager, the dot indicator layout, a radio
 * group and an overlay view. The pager is exposed under two names, emojiViewPager and
 * emojiViewpager, and both are set from the same constructor argument, so they always refer to the
 * same object.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class EmojiPanelDfBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout dotLayout;

    @NonNull
    public final ViewPager emojiViewPager;

    @NonNull
    public final RadioGroup radioGroupMain;

    @NonNull
    public final View overlayView;
    @NonNull
    public final ViewPager emojiViewpager;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly the order declared here.
     */
    protected EmojiPanelDfBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout dotLayout, ViewPager emojiViewPager, RadioGroup radioGroupMain, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotLayout = dotLayout;
        this.emojiViewPager = emojiViewPager;
        this.radioGroupMain = radioGroupMain;
        this.overlayView = overlayView;
        this.emojiViewpager = emojiViewPager;
    }
}
