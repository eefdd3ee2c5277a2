/*
 * A dashboard menu tile built from an inflated layout, with its label and icon taken from the
 * mdbText and mdbIcon attributes. Clicks on the tile go to a DashboardMenuClickListener that is
 * built with this view. onMenuClicked is a nullable public callback that stays null until a caller
 * sets it.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvera.mbanking.databinding.ConstraintImageTextBinding
import app.ui.listener2.DashboardMenuClickListener
import com.elvera.mbanking.R

class MNCBankMenuDashboard(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val binding: ConstraintImageTextBinding
    @JvmField var onMenuClicked: (() -> Unit)? = null

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.partial_menu_dashboard, this, false)
        addView(view)
        binding = ConstraintImageTextBinding.bind(view)

        // The label or the icon may be null when not set in XML, which leaves that child empty.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCBankMenuDashboard)

        val text = typedArray.getString(R.styleable.MNCBankMenuDashboard_mdbText)
        val drawable = typedArray.getDrawable(R.styleable.MNCBankMenuDashboard_mdbIcon)

        binding.textView.text = text
        binding.imageView.setImageDrawable(drawable)


        // The listener is set on this frame rather than on the inflated child view.
        setOnClickListener(DashboardMenuClickListener(this))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
