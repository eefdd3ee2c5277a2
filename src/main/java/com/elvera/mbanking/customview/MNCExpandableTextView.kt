/*
 * Shows a title and a label inside an inflated layout, and hands taps on that layout to
 * ExpandableTextToggleListener to toggle the label.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvera.mbanking.databinding.SummaryBinding
import app.ui.listener2.ExpandableTextToggleListener
import com.elvera.mbanking.R
import kotlin.jvm.internal.Ref

class MNCExpandableTextView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    @JvmField val binding: SummaryBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_expandable_textview, this, false)
        addView(view)

        binding = SummaryBinding.bind(view)

        val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MNCExpandableTextView)

        val titleLabel = styledAttributes.getString(R.styleable.MNCExpandableTextView_etvTitle)
        // getText keeps any styling in the label resource, unlike the getString used for the
        // title.
        val labelSpanned = styledAttributes.getText(R.styleable.MNCExpandableTextView_etvLabel)

        binding.valueView.text = titleLabel
        binding.labelView.text = labelSpanned
        styledAttributes.recycle()

        // The flag starts false and is shared only with the toggle listener, which lets it keep
        // state across taps.
        val isVisible = Ref.BooleanRef()
        binding.layout.setOnClickListener(ExpandableTextToggleListener(isVisible, this))
    }

    /**
     * Replaces only the label, keeping any spans in spanString.
     */
    fun setText(spanString : CharSequence) {
        binding.labelView.text = spanString
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
