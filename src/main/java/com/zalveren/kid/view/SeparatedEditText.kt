/*
 * Configures itself in init: numeric password input, a length filter of LENGTH, and a watcher that
 * calls onComplete after each edit when the text has exactly LENGTH characters and onIncomplete
 * otherwise. Setting a listener reports the current state at once.
 */
package com.zalveren.kid.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of the four-digit guardian password: digits only, at most four, and the listener hears
 * whether the password is complete after every change.
 */
class SeparatedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * onComplete and onIncomplete forward to onInputComplete and onInputIncomplete, which do
     * nothing, so an implementer can override either pair.
     */
    interface TextChangedListener {
        fun onComplete(text: CharSequence?) = onInputComplete(text)
        fun onIncomplete(text: CharSequence?) = onInputIncomplete(text)
        fun onInputComplete(sequence: CharSequence?) {}
        fun onInputIncomplete(sequence: CharSequence?) {}
    }

    private var listener: TextChangedListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Longer input is cut at four characters: pasting "123456" leaves "1234".
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, deletions and clearText included, so removing one digit
                // from a full field sends onIncomplete.
                if (s?.length == LENGTH) listener?.onComplete(s) else listener?.onIncomplete(s)
            }
        })
    }

    fun setTextChangedListener(listener: TextChangedListener) {
        this.listener = listener
        // Reports right away, so a new listener doesn't have to wait for an edit to learn the
        // current state.
        if (text?.length == LENGTH) listener.onComplete(text) else listener.onIncomplete(text)
    }

    fun clearText() {
        setText("")
    }

    companion object {
        const val LENGTH = 4
    }
}
