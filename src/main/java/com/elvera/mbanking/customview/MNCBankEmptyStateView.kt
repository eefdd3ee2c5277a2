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
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.partial_empty_state_view, this, false)
        addView(view)
        binding = LinearLabelBinding.bind(view)

        // Attribute indices: 0 text, 1 bottom, 2 right, 3 left, 4 top padding. Any padding not
        // given falls back to the pixel defaults below.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCBankEmptyStateView)

        val text = typedArray.getString(0)
        val dimension4 = typedArray.getDimensionPixelSize(4, DEFAULT_DIMEN_FOR_TOP_PADDING)
        val dimension1 = typedArray.getDimensionPixelSize(1, DEFAULT_DIMEN_FOR_BOTTOM_PADDING)
        val dimension3 = typedArray.getDimensionPixelSize(2, DEFAULT_DIMEN_FOR_RIGHT_PADDING)
        val dimension2 = typedArray.getDimensionPixelSize(3, DEFAULT_DIMEN_FOR_LEFT_PADDING)

        binding.textView.apply {
            setText(text)
            // setPadding takes left, top, right, bottom, so this passes indices 3, 4, 2, 1 in that
            // order.
            setPadding(dimension2, dimension4, dimension3, dimension1)
        }
    }

    fun setMessage(message: CharSequence): TextView {
        return binding.textView.apply {
            text = message
        }
    }

    /**
     * These are raw pixels, not dp, because getDimensionPixelSize takes its default as is.
     */
    companion object {
        private const val DEFAULT_DIMEN_FOR_LEFT_PADDING = 64
        private const val DEFAULT_DIMEN_FOR_RIGHT_PADDING = 64
        private const val DEFAULT_DIMEN_FOR_TOP_PADDING = 24
        private const val DEFAULT_DIMEN_FOR_BOTTOM_PADDING = 0
    }
}
