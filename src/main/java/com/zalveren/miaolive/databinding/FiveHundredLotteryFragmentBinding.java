/*
 * Abstract binding for a lottery-sending form. It holds an anchor id input, gift and content
 * labels, a time list, a send button and two included lottery-type sub-layouts, all inside a
 * scroll view. The constructor stores each view under a differently named field. It also registers
 * both included bindings through setContainedBinding, which links them to this binding as their
 * container.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FiveHundredLotteryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button sendButton;

    /**
     * Both included bindings come from the same include_lottery_type2 layout, so they share one
     * type and differ only in which include they were built from.
     */
    @NonNull
    public final com.zalveren.miaolive.databinding.IncludeLotteryType2Binding firstLotteryType;

    @NonNull
    public final com.zalveren.miaolive.databinding.IncludeLotteryType2Binding secondLotteryType;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final RecyclerView timeRecycler;

    @NonNull
    public final ImageView toSendImage;

    @NonNull
    public final AppCompatEditText anchorIdEdit;

    @NonNull
    public final TextView anchorLabel;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView giftNameText;

    /**
     * The parameters are in alphabetical order of their names, not in field order. A subclass must
     * pass each view in exactly this order; the three TextViews share a type, so a swap would not
     * fail at the cast.
     */
    protected FiveHundredLotteryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSendLottery, AppCompatEditText etAnchorId, IncludeLotteryType2Binding includeType1, IncludeLotteryType2Binding includeType2, NestedScrollView lottery500Layout, RecyclerView timeRv, ImageView toSend, TextView tvAnchor, TextView tvContent, TextView tvGiftName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = btnSendLottery;
        this.anchorIdEdit = etAnchorId;
        this.firstLotteryType = includeType1;
        // Called only after the field has been assigned, because it links the include that was
        // just stored.
        setContainedBinding(this.firstLotteryType);
        this.secondLotteryType = includeType2;
        setContainedBinding(this.secondLotteryType);
        this.contentScroll = lottery500Layout;
        this.timeRecycler = timeRv;
        this.toSendImage = toSend;
        this.anchorLabel = tvAnchor;
        this.contentText = tvContent;
        this.giftNameText = tvGiftName;
    }
}
