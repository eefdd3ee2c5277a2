/*
 * A frame view that inflates an empty-state layout and shows a message set in XML, which callers
 * can replace later. Its init reads esvText and four esvPadding attributes from the
 * MNCBankEmptyStateView styleable and applies them to the inner text view. After that, setMessage
 * changes only the text and leaves the padding alone.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elvera.mbanking.databinding.LinearLabelBinding
import com.elvera.mbanking.R

class MNCBankEmptyStateView(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private var binding: LinearLabelBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes the single child that the binding wraps.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.partial_empty_state_view, this, false)
        addView(view)
        binding = LinearLabelBinding.bind(view)

        // Any padding not given falls back to the pixel defaults below.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCBankEmptyStateView)

        val text = typedArray.getString(R.styleable.MNCBankEmptyStateView_esvText)
        // The defaults are raw pixel counts, not dp: a left padding of 64 stays 64 px on every
        // screen density. A value set in XML as dp is converted to whole pixels by
        // getDimensionPixelSize.
        val topPadding = typedArray.getDimensionPixelSize(R.styleable.MNCBankEmptyStateView_esvPaddingTop, DEFAULT_DIMEN_FOR_TOP_PADDING)
        val bottomPadding = typedArray.getDimensionPixelSize(R.styleable.MNCBankEmptyStateView_esvPaddingBottom, DEFAULT_DIMEN_FOR_BOTTOM_PADDING)
        val rightPadding = typedArray.getDimensionPixelSize(R.styleable.MNCBankEmptyStateView_esvPaddingRight, DEFAULT_DIMEN_FOR_RIGHT_PADDING)
        val leftPadding = typedArray.getDimensionPixelSize(R.styleable.MNCBankEmptyStateView_esvPaddingLeft, DEFAULT_DIMEN_FOR_LEFT_PADDING)

        binding.textView.apply {
            setText(text)
            setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }

    /**
     * Returns the same inner text view, so callers can chain further changes onto it.
     */
    fun setMessage(message: CharSequence): TextView {
        return binding.textView.apply {
            text = message
        }
    }

    companion object {
        private const val DEFAULT_DIMEN_FOR_LEFT_PADDING = 64
        private const val DEFAULT_DIMEN_FOR_RIGHT_PADDING = 64
        private const val DEFAULT_DIMEN_FOR_TOP_PADDING = 24
        private const val DEFAULT_DIMEN_FOR_BOTTOM_PADDING = 0
    }
}
