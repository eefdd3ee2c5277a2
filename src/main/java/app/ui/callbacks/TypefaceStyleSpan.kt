/*
 * Span that sets a whole Typeface on the paint for both drawing and measuring, and fakes bold or
 * italic when needed.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 *
 * [TypefaceSpan] takes only family parameter. This span takes complete [Typeface]
 */
@SuppressLint("ParcelCreator")
class TypefaceStyleSpan(private val typeface: Typeface) : TypefaceSpan("") {

    companion object {}

    override fun updateDrawState(ds: TextPaint) {
        applyCustomStyle(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomStyle(paint)
    }

    /**
     * needed holds style bits the old typeface had but the new one lacks. Old BOLD_ITALIC (3) and
     * new ITALIC (2) give 3 and not 2, which is 1, so fake bold is turned on. A -0.25 skew stands
     * in for italic.
     */
    private fun applyCustomStyle(textPaint: TextPaint) {
        val oldStyle = if (textPaint.typeface != null) textPaint.typeface.style else 0
        val needed = oldStyle and typeface.style.inv()
        if (needed and Typeface.BOLD != 0) {
            textPaint.isFakeBoldText = true
        }
        if (needed and Typeface.ITALIC != 0) {
            textPaint.textSkewX = -0.25f
        }
        textPaint.typeface = typeface
    }

}
