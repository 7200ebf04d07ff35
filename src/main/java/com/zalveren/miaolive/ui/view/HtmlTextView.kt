/*
 * Renders HTML text and routes link taps either to a caller's callback or to WebNavigator. Each
 * setHtmlText stores the callback, turns off auto-linking, builds the text through buildSpannable
 * and installs LinkMovementMethod. buildSpannable swaps every URLSpan from the parsed HTML for a
 * ClickableSpan made by bindClickSpan. It can also color the whole text, with Color.TRANSPARENT
 * meaning no color.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.zalveren.miaolive.util.WebNavigator

class HtmlTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    private fun buildSpannable(s: String, foregroundColor: Int): CharSequence {
        val fromHtml: Spanned = Html.fromHtml(s)
        val spannableStringBuilder = SpannableStringBuilder(fromHtml)
        // Each HTML link gets a ClickableSpan with the same range and flags. The URLSpan itself is
        // removed, so a tap reaches only the ClickableSpan.
        val urls = spannableStringBuilder.getSpans(0, fromHtml.length, URLSpan::class.java)
        for (urlSpan in urls) {
            bindClickSpan(spannableStringBuilder, urlSpan)
            spannableStringBuilder.removeSpan(urlSpan)
        }
        // Color.TRANSPARENT stands for no tint, so a fully transparent color cannot be applied
        // through this path.
        if (foregroundColor != Color.TRANSPARENT) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(foregroundColor),
                0,
                fromHtml.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Replaced by each setHtmlText call; when it is null, link taps go to WebNavigator.open.
     */
    private var linkClickListener: ((String) -> Unit)? = null

    private fun bindClickSpan(builder: SpannableStringBuilder, urlSpan: URLSpan) {
        // Range and flags are read here because the caller removes the URLSpan right after, and a
        // removed span has no position.
        val spanStart = builder.getSpanStart(urlSpan)
        val spanEnd = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL comes from the captured URLSpan object, which stays usable after it is
                // removed from the text.
                if (linkClickListener != null) linkClickListener?.invoke(urlSpan.url)
                else WebNavigator.open(context, urlSpan.url)
            }

        }
        builder.setSpan(clickableSpan, spanStart, spanEnd, flags)
    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    @JvmOverloads
    fun setHtmlText(
        @StringRes html: Int, onLinkClick: ((String) -> Unit)? = null
    ) = setHtmlText(context.getString(html), onLinkClick)

    @JvmOverloads
    fun setHtmlText(html: String, onLinkClick: ((String) -> Unit)? = null) {
        linkClickListener = onLinkClick
        // Cleared before text is assigned, since auto-link detection runs when text is set and
        // would add links this view does not route.
        autoLinkMask = 0
        text = buildSpannable(html, Color.TRANSPARENT)
        // LinkMovementMethod dispatches taps to ClickableSpan.onClick; without it the links do not
        // respond.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Same as the String overload, except that color tints the whole text unless it is
     * Color.TRANSPARENT.
     */
    @JvmOverloads
    fun setHtmlText(
        html: String, color: Int, onLinkClick: ((String) -> Unit)? = null
    ) {
        linkClickListener = onLinkClick
        autoLinkMask = 0
        text = buildSpannable(html, color)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
