/*
 * Turns inline tags shaped like "[#name%n$#]" into image spans. name is a static int field of
 * DrawableResources holding a drawable ID, and n is the tag's 1-based position. setText parses the
 * names and resolves each by reflection. It then loads the drawable at its intrinsic size and lays
 * a bottom-aligned ImageSpan over the whole tag.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.DrawableResources

class TextViewWithImages(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Example: "Tap [#ic_a%1$#] now" splits on "#]" into "Tap [#ic_a%1$" and " now"; only the
        // first ends with '$', which gives the name "ic_a".
        val imagesToLoad = text.split("#]")
            .filter { it.endsWith('$') }
            .map { it.substringAfter("[#").substringBefore("%") }

        var str = SpannableString(text)

        imagesToLoad.forEachIndexed { i, imageName ->
            val resourceId = try {
                // Reads the static int field with that name; a missing or unreadable field is
                // rethrown as a RuntimeException that names it.
                DrawableResources::class.java.getDeclaredField(imageName).getInt(null)
            } catch (e: Exception) {
                throw RuntimeException("No resource ID found for: $imageName/${DrawableResources::class.java}", e)
            }

            val drawable = ResourcesCompat.getDrawable(context.resources, resourceId, null)
            val span = drawable?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
            }
            
            // The tag is rebuilt with i + 1, so it is found only when tags are numbered 1, 2, 3 in
            // the order they appear. In the example, indexOf returns 4 and the 14-character tag
            // spans 4 to 18.
            val openTag = "[#${imageName}%${i + 1}\$#]"
            
            val start = text.indexOf(openTag)
            val end = start + openTag.length

            if (start != -1) {
                str.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        super.setText(str, TextView.BufferType.SPANNABLE)
    }
}
