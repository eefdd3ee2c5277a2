/*
 * A toolbar frame with a title, an optional logo and a back icon, configured from the tbTitle and
 * tbShowLogo attributes. Back-icon clicks go to a ToolbarClickListener built with this view.
 * onBackListener is a nullable callback that Java code or setOnBackListener can fill in. The logo
 * image also serves as the close button, since setOnCloseButtonListener attaches its callback
 * there.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.format.setVisible
import com.elvera.mbanking.databinding.AppBarBinding
import app.ui.listener2.CallbackClickListener
import app.ui.listener2.ToolbarClickListener
import com.elvera.mbanking.R

class MNCBankToolbar(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val binding: AppBarBinding
    @JvmField var onBackListener: (() -> Unit)? = null

    init {
        val inflate = LayoutInflater
            .from(context).inflate(R.layout.partial_toolbar, this, false)
        addView(inflate)
        binding = AppBarBinding.bind(inflate)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCToolbar)

        val toolbarTitle = typedArray.getString(R.styleable.MNCToolbar_tbTitle)
        // The logo is hidden unless the attribute is set.
        val logo = typedArray.getBoolean(R.styleable.MNCToolbar_tbShowLogo, false)

        binding.logoImage.setVisible(logo)
        binding.titleText.text = toolbarTitle

        binding.backIcon.setOnClickListener(ToolbarClickListener(this))
    }


    /**
     * Despite the nullable type this never returns null, because toString always yields a string;
     * an unset title gives "".
     */
    fun getToolbarTitle() :  String? = binding.titleText.text.toString()

    /**
     * A null title is ignored and the current text stays, while an empty string clears the title.
     */
    fun setToolbarTitle(title: String?) {
        title?.let {
            binding.titleText.text = it
        }
    }

    fun setOnCloseButtonListener(onClick: (View) -> Unit) {
        // The callback receives the clicked view, which is the logo image.
        binding.logoImage.setOnClickListener(CallbackClickListener(onClick))
    }

    /** [onBackListener] as a setter, the form some screens use. */
    fun setOnBackListener(listener: () -> Unit) {
        onBackListener = listener
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
