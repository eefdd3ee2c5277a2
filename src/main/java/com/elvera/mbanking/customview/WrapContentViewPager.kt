/*
 * A ViewPager whose height follows its tallest child. After a normal measure pass, each child is
 * measured again at the pager's width minus horizontal padding, with unbounded height. The largest
 * height then becomes an exact spec for a second superclass pass.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    override fun getChildCount(): Int {
        return super.getChildCount()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var maxChildHeight = 0
        // Clamped at zero so that padding wider than the given width can't produce a negative
        // size.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            0.coerceAtLeast(MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight),
            MeasureSpec.getMode(widthMeasureSpec)
        )
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        (0 until childCount).forEach { i ->
            getChildAt(i).apply {
                measure(childWidthMeasureSpec, childHeightMeasureSpec)
                val childHeight = measuredHeight
                if (childHeight > maxChildHeight) maxChildHeight = childHeight
            }
        }

        // With no children, or if every child measured 0 high, the incoming height spec is kept.
        super.onMeasure(widthMeasureSpec, when (maxChildHeight == 0) {
            true -> heightMeasureSpec
            false -> MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        })
    }
}
