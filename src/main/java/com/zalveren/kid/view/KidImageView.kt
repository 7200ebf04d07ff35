/*
 * A plain AppCompatImageView subclass that adds nothing; its two-argument constructor delegates
 * with defStyleAttr 0.
 */
package com.zalveren.kid.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class KidImageView : AppCompatImageView {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
