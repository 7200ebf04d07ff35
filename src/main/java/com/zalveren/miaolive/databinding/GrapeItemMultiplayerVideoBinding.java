/*
 * Abstract binding that exposes five item views, a card, a group layout, a cover image and two
 * text views, as final fields that the subclass constructor fills once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;

public abstract class GrapeItemMultiplayerVideoBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final OnlineAnchorLayout flGroup;
    @NonNull
    public final PhotoView sdAnchorCover;
    @NonNull
    public final TextView tvFamily;
    @NonNull
    public final TextView tvViewNum;

    protected GrapeItemMultiplayerVideoBinding(Object obj, View view, int i,
                                            CardView cardView, OnlineAnchorLayout flGroup, PhotoView photoView,
                                            TextView textView, TextView textView2) {
        // i is the count of observed local fields, and GrapeItemMultiplayerVideoBindingImpl passes
        // 0; it passes its slot 4 as textView (tvFamily) and slot 3 as textView2 (tvViewNum), so
        // swapping these parameters swaps the two labels.
        super(obj, view, i);
        this.cardView = cardView;
        this.flGroup = flGroup;
        this.sdAnchorCover = photoView;
        this.tvFamily = textView;
        this.tvViewNum = textView2;
    }

}
