/*
 * A passcode input with a show/hide icon, an optional length limit, a styled hint and an error
 * label. Init reads the hint, max length and letter spacing from the MNCEditTextPassCode
 * attributes. It wires the icon to PassCodeClickListener and the input's focus to
 * PassCodeFocusListener, then calls togglePasswordVisibility once so the field starts masked.
 * passwordVisible holds true while the input is masked, and both togglePasswordVisibility and
 * setOnTextChangeListener check it to decide whether letter spacing applies. showError switches
 * the label and the input background between the error and normal looks.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import app.format.hide
import app.format.show
import com.elvera.mbanking.databinding.MaterialLabelBinding
import app.ui.callbacks.TypefaceStyleSpan
import app.ui.listener2.PassCodeClickListener
import app.ui.listener2.PassCodeFocusListener
import app.ui.listener2.TextWatcherAdapter
import com.elvera.mbanking.R

class MNCBankPassCodeEditText(
    context: Context,
    private val attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: MaterialLabelBinding
    /**
     * True while PasswordTransformationMethod masks the input. It starts false, so the first
     * toggle in init turns masking on.
     */
    private var passwordVisible = false
    /**
     * Applied only to masked, non-empty text, and 0F when the attribute is absent.
     */
    private var letterSpacing = 0F

    init {
        val inflate = LayoutInflater
            .from(context).inflate(R.layout.custom_mnc_passcode_edittext, this, false)
        addView(inflate)
        binding = MaterialLabelBinding.bind(inflate)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCEditTextPassCode)

        val hint = typedArray.getString(R.styleable.MNCEditTextPassCode_pceHint)
        // -1 stands for no limit, and setMaxLength skips the filter for it.
        val maxLength = typedArray.getInt(R.styleable.MNCEditTextPassCode_pceMaxLength, -1)

        letterSpacing = typedArray.getFloat(R.styleable.MNCEditTextPassCode_pceLetterSpacing, 0F)

        binding.icon.setOnClickListener(PassCodeClickListener(this))

        setMaxLength(maxLength)
        setupEditTextHint(hint.orEmpty())
        binding.input.setOnFocusChangeListener(PassCodeFocusListener(this))
        togglePasswordVisibility()
        typedArray.recycle()
    }

    private fun setupEditTextHint(hint : String) {
        val customTypeface =
            Typeface.createFromAsset(context.assets, "fonts/avenir_regular.otf")
        val typefaceSpan = TypefaceStyleSpan(customTypeface)
        val spannableString = SpannableString(hint)
        // The span runs from 0 to the hint's length, so it covers the whole hint; an empty hint
        // gets a zero-length span.
        spannableString.setSpan(typefaceSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.input.hint = spannableString

        // Smaller text size while only the hint is shown
        if(binding.input.text.toString().isEmpty()){
            binding.input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        // This watcher stays attached and resets the size on every edit, for example 14sp after
        // typing "1" and 12sp again once the field is emptied.
        binding.input.addTextChangedListener(TextWatcherAdapter { s : String ->
            if(s.isNotEmpty()){
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        })
    }

    fun togglePasswordVisibility() {
        // Each call flips the state. Masked becomes plain, with no transformation, spacing 0 and
        // ic_matabuka. Plain becomes masked, with ic_matatutup, and the spacing is applied only if
        // text is present.
        if (passwordVisible) {
            binding.icon.setImageResource(R.drawable.ic_matabuka)
            passwordVisible = false

            binding.input.transformationMethod = null
            binding.input.letterSpacing = 0F
        } else {
            binding.icon.setImageResource(R.drawable.ic_matatutup)
            passwordVisible = true

            binding.input.transformationMethod = PasswordTransformationMethod()

            if (binding.input.text.toString().isNotEmpty()) {
                binding.input.letterSpacing = letterSpacing
            }
        }

        // Puts the cursor after the last character, for example at 4 for a four-digit code.
        binding.input.setSelection(binding.input.text.toString().length)
    }

    fun setOnTextChangeListener(onTextChange: (cardNumber: String) -> Unit) {
        // This adds a second watcher alongside the one from setupEditTextHint, and each call adds
        // another. For example, masked "12" gets letterSpacing, while empty or plain text gets 0.
        binding.input.addTextChangedListener(TextWatcherAdapter { s ->
            binding.input.letterSpacing =
                if (s.isEmpty() || !passwordVisible) 0F else letterSpacing
            onTextChange.invoke(s.toString())
        })
    }

    private fun setMaxLength(maxLength: Int) {
        if (maxLength != -1)
            binding.input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun getText(): String = binding.input.text.toString()

    /**
     * Walks the view tree recursively. Each EditText found loses focus if this view's own input is
     * not focusable, and gets the gray border if it is not focusable itself.
     */
    fun updateEditTextStates(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val currentView = viewGroup.getChildAt(i)
            if (currentView is ViewGroup) {
                updateEditTextStates(currentView)
            } else if (currentView is EditText) {
                if(!binding.input.isFocusable){
                    currentView.clearFocus()
                }
                if (currentView.isFocusable.not()) {
                    currentView.setBackgroundResource(R.drawable.bg_border_gray_input)
                }
            }
        }
    }

    /**
     * Climbs parent links and returns the highest view that is a ViewGroup. It returns null only
     * when the starting view has no ViewGroup parent and is not a ViewGroup itself.
     */
    fun findParentViewGroup(view: View): ViewGroup? {
        val rootView = view
        val parentView = rootView.parent

        if (parentView is ViewGroup)
            return findParentViewGroup(parentView)
        else if (rootView is ViewGroup)
            return rootView

        return null
    }

    /**
     * A non-null resource id shows the label with that text and a red outline. Null hides the
     * label and restores the selector background.
     */
    fun showError(messageId: Int?){
        when {
            messageId != null -> {
                binding.label.show()
                binding.label.setText(messageId)

                binding.input.setBackgroundResource(R.drawable.background_rounded_red_no_fill)
            }
            else -> {
                binding.label.hide()
                binding.input.setBackgroundResource(R.drawable.bg_selector_input_edit_text)
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
