/*
 * Draws a fixed string, such as a bullet, in the leading margin of spanned text and reserves width
 * pixels for it.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Leading bullet with optional colored. Draws text with font-size & typeface of [Paint]
 *
 * @param leadingText
 * @param width
 * @param color
 */
class LeadingTextSpan(val leadingText: String, val width: Int, val color: Int? = null) : LeadingMarginSpan {
    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // text must be a Spanned, because this cast throws otherwise.
        val text_view = text as Spanned
        val spanStart = text_view.getSpanStart(this)
        // Only the line where the span starts gets the string, so wrapped lines keep the indent
        // without repeating it.
        if (spanStart == start) {
            // The Paint is shared with the text drawing, so its color is swapped only for this
            // drawText and then restored.
            val textColor = if (color != null) {
                val tmp = p.color
                p.color = color
                tmp
            } else null
            c.drawText(leadingText, x.toFloat(), baseline.toFloat(), p)
            if (color != null && textColor != null) p.color = textColor
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return width
    }
}
