/*
 * A two-line review row whose texts come from the rdvTitleFirst and rdvTitleSecond attributes. It
 * is inflated into this frame and bound through the layout binding imported here as
 * GuidelineBinding. setReviewValue later overwrites only the second line, so the first line keeps
 * its XML value.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvera.mbanking.databinding.PartialMncReviewDataLayoutBinding as GuidelineBinding
import com.elvera.mbanking.R

class MNCBankReviewDataView(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val binding: GuidelineBinding

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.partial_mnc_review_data_layout, this, false)
        addView(view)
        binding = GuidelineBinding.bind(view)

        // A missing title leaves its text empty.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCBankReviewDataView)

        val titleFirst = typedArray.getString(R.styleable.MNCBankReviewDataView_rdvTitleFirst)
        val titleSecond = typedArray.getString(R.styleable.MNCBankReviewDataView_rdvTitleSecond)

        binding.titleFirst.text = titleFirst
        binding.titleSecond.text = titleSecond

    }

    /**
     * Replaces whatever rdvTitleSecond set, and an empty string clears the line.
     */
    fun setReviewValue(value: String) {
        binding.titleSecond.text = value
    }
}
