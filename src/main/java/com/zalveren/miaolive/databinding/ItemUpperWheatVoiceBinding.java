/*
 * Abstract binding for an item with two buttons, an avatar, a name label, an inner layout and a
 * public root ConstraintLayout, plus bindable listener and position fields. Unlike
 * ItemUpperWheatBinding, it receives the root layout from the subclass and keeps it public. The
 * avatar and nameText fields are set to the same objects as circleImageView and textViewName. The
 * getters return the last stored values, or null before any setter runs.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemUpperWheatVoiceBinding extends ViewDataBinding {
    @Bindable
    protected OnItemClickListener mListener;
    @Bindable
    protected Integer mPosition;
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final CircleImageView circleImageView;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final AppCompatTextView textViewName;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatTextView nameText;

    protected ItemUpperWheatVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button1
        , AppCompatButton button2
        , CircleImageView circleImageView
        , LinearLayout llRoot
        , AppCompatTextView textViewName
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.circleImageView = circleImageView;
        this.llRoot = llRoot;
        this.textViewName = textViewName;
        // The subclass passes slot 0, the root, here and clears its tag through this field right
        // after construction.
        this.rootLayout = rootLayout;
        this.avatar = circleImageView;
        this.nameText = textViewName;
    }
    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setListener(@Nullable OnItemClickListener Listener);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }
}
