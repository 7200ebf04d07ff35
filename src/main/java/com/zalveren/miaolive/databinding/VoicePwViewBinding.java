/*
 * Declares the binding for a layout of four password EditText fields. A subclass supplies the four
 * views through the constructor, and it stores the click listener given to setClickListener.
 * Callers read input straight from the public fields, and each field's click goes to that one
 * listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VoicePwViewBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstPwEdit;
    @NonNull
    public final EditText secondPwEdit;
    @NonNull
    public final EditText thirdPwEdit;
    @NonNull
    public final EditText fourthPwEdit;

    /**
     * Every field click is forwarded to this listener. It is written only through
     * setClickListener, so the subclass can record the change.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected VoicePwViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 EditText firstPwEdit, EditText secondPwEdit, EditText thirdPwEdit, EditText fourthPwEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPwEdit = firstPwEdit;
        this.secondPwEdit = secondPwEdit;
        this.thirdPwEdit = thirdPwEdit;
        this.fourthPwEdit = fourthPwEdit;
    }

    /**
     * Implementations store the listener and schedule a rebind. A null listener makes field clicks
     * do nothing.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
