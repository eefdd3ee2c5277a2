/*
 * Builds a titled text input from the partial_mnc_edit_text_layout row and the InputEditText XML
 * attributes, then offers helpers to read, write and check its text. Construction inflates and
 * binds the row, reads the attributes into locals or public fields, applies them to the EditText
 * and the error label, then recycles the attributes. typeInputValue decides three things: the
 * inputType actually set, the end icon, and whether masking with a touch listener is installed.
 * Error state lives only in the label's visibility, which setErrorInput and validate change and
 * isInputValid reads.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import androidx.core.widget.TextViewCompat
import app.util2.addAfterTextChangedListener
import app.util2.addInputFilter
import com.elvera.mbanking.databinding.PartialMncEditTextLayoutBinding as InputRowBinding
import app.format.hide
import androidx.core.view.isVisible
import app.format.show
import app.ui.listener2.PasswordVisibilityTouchListener

/**
 * Wraps an input row layout: title, EditText and an error label. Attributes from
 * R.styleable.InputEditText are read once, in init.
 */
class MncBankEditText(context: Context, private val attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    var passwordShown: Boolean = false

    /**
     * Nullable, but init overwrites it from ietMaxLength (default 10). It is read only once, while
     * init builds the length filter, so changing it later does not change the input's limit.
     */
    var maximumInputValue: Int? = 0

    /**
     * Message that validate(true) shows for non-empty input; when it is null the label is hidden
     * instead.
     */
    var errorInputValue: String? = null
    /**
     * Raw InputType bits from ietInputType, default 1 (TYPE_CLASS_TEXT). init must assign it
     * before inputType is set, because editTextInputType reads it.
     */
    var typeInputValue: Int = 0

    /**
     * validate shows binding.icon only while this is false.
     */
    var showErrorMessageImage: Boolean = false

    private var _binding: InputRowBinding? = null
    /**
     * _binding is assigned in init and set to nothing else in this class, so this !! holds once
     * construction has passed the bind step.
     */
    private val binding: InputRowBinding
        get() = _binding!!

    init {
        // attachToRoot is false and the view is added explicitly on the next step, so it takes its
        // layout params from this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.partial_mnc_edit_text_layout, this, false)

        addView(view)

        _binding = InputRowBinding::bind.invoke(view)

        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.InputEditText
        ).apply {


            /**
             * Get Custom Attributes from Attrs File
             */
            val titleTextInputValue = getString(R.styleable.InputEditText_ietTitle)
            val hintTextValue = getString(R.styleable.InputEditText_ietHint)
            // Pixel value, applied with COMPLEX_UNIT_PX below so it is not scaled a second time.
            val textSizeDimen = getDimensionPixelSize(R.styleable.InputEditText_ietTextSize, context.resources.getDimensionPixelSize(R.dimen.text_13))
            val labelPaddingTopDimen = getDimensionPixelSize(R.styleable.InputEditText_ietLabelPaddingTop, 0)
            val labelPaddingBottomDimen = getDimensionPixelSize(R.styleable.InputEditText_ietLabelPaddingBottom, 0)
            // These fallbacks are raw pixels, since getDimensionPixelSize returns its default
            // unchanged when the attribute is absent.
            val labelPaddingStartDimen = getDimensionPixelSize(R.styleable.InputEditText_ietLabelPaddingStart, 35)
            val labelPaddingEndDimen = getDimensionPixelSize(R.styleable.InputEditText_ietLabelPaddingEnd, 0)
            val textColorValue = getColor(
                R.styleable.InputEditText_ietTextColor,
                ContextCompat.getColor(context, R.color.colorDarkSlateBlue)
            )
            val hintColorValue = getColor(
                R.styleable.InputEditText_ietHintColor,
                ContextCompat.getColor(context, R.color.colorHint)
            )
            // ietEditable only decides whether the edit icon is shown; it does not touch enabled
            // or focus state.
            val inputTypeValue = getBoolean(R.styleable.InputEditText_ietEditable, false)
            val maxLinesValue = getInt(R.styleable.InputEditText_ietMaxLines, 1)
            val backgroundInputValue = getDrawable(R.styleable.InputEditText_ietBackground)
            val labelStyleResourceId =
                getResourceId(R.styleable.InputEditText_ietLabelStyle, R.style.MNCBankErrorEditTextStyle)
            // These four go into fields, not locals, because validate and editTextInputType read
            // them after init.
            showErrorMessageImage = getBoolean(R.styleable.InputEditText_ietShowErrorImage, false)
            typeInputValue = getInt(R.styleable.InputEditText_ietInputType, 1)
            errorInputValue = getString(R.styleable.InputEditText_ietErrorText)
            maximumInputValue = getInt(R.styleable.InputEditText_ietMaxLength, 10)
            val enabledValue = getBoolean(R.styleable.InputEditText_ietEnabled, true)
            /**
             * Put value from Attrs into View
             */
            binding.hint.setText(titleTextInputValue)
            binding.input.apply {
                hint = hintTextValue
                // For a password type this sets the plain class (129 becomes 1), so masking relies
                // on the PasswordTransformationMethod installed further down.
                inputType = editTextInputType
                maxLines = maxLinesValue
                // Example: with no ietMaxLength the filter caps input at 10 characters.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maximumInputValue ?: 0))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDimen.toFloat())
                setTextColor(textColorValue)
                setHintTextColor(hintColorValue)
                // Editable wins over password: with ietEditable true the edit icon shows even for
                // a password type. Otherwise 18 (number password) or 129 (text password) get the
                // closed-eye icon, and any other type gets none.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, when {
                    inputTypeValue -> ContextCompat.getDrawable(context, R.drawable.ic_edit)
                    typeInputValue == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                        typeInputValue == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) -> ContextCompat.getDrawable(context, R.drawable.ic_matatutup)
                    else -> null
                },
                    null
                )
                // Without ietBackground the layout's own background stays.
                backgroundInputValue?.let {
                    background = it
                }

                /** set password endDrawable  */

                if (typeInputValue == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                    typeInputValue == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                ) {
                    /** Toggle visibility of password input */
                    setEndDrawableClickListener(this)
                }

                // Runs when the attribute equals TYPE_TEXT_FLAG_MULTI_LINE exactly or more than
                // one line is allowed; the padding set here replaces any padding the background
                // gave.
                if (typeInputValue == InputType.TYPE_TEXT_FLAG_MULTI_LINE || maxLinesValue > 1) {
                    isSingleLine = false
                    isVerticalScrollBarEnabled = true
                    setGravity(top)
                    setPaddingRelative(
                        context.resources.getDimensionPixelSize(R.dimen.margin_25),
                        context.resources.getDimensionPixelSize(R.dimen.margin_25),
                        context.resources.getDimensionPixelSize(R.dimen.margin_25),
                        context.resources.getDimensionPixelSize(R.dimen.margin_20)
                    )
                }

                // Applied after all styling, as the final enabled state.
                isEnabled = enabledValue
            }
            // Falls back to MNCBankErrorEditTextStyle when ietLabelStyle is absent.
            TextViewCompat.setTextAppearance(binding.label, labelStyleResourceId)

            // padding
            binding.label.setPadding(
                /* left = */ labelPaddingStartDimen,
                /* top = */ labelPaddingTopDimen,
                /* right = */ labelPaddingEndDimen,
                /* bottom = */ labelPaddingBottomDimen,
            )

            // The TypedArray must not be read after this call.
            recycle()
        }
    }

    /** Password input types map to their plain input class. */
    private val editTextInputType: Int
        get() = when (typeInputValue) {
            // Example: TYPE_CLASS_NUMBER (2) or TYPE_NUMBER_VARIATION_PASSWORD (16) gives 18,
            // which maps to 2.
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD -> InputType.TYPE_CLASS_NUMBER
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> InputType.TYPE_CLASS_TEXT
            else -> typeInputValue
        }

    /** True when the input is empty or an error message is shown. */
    val isInputValid: Boolean
        get() = getInputText().isEmpty() || binding.label.isVisible

    /**
     * The listener receives the current text as a String after each change.
     */
    fun setInputTextListener(listener: ((String) -> Unit)) {
        binding.input.addAfterTextChangedListener {
            listener(it)
        }
    }

    fun disableFocus() {
        binding.input.apply {
            isFocusable = false
        }
    }

    /**
     * Setting isFocusableInTouchMode to true also makes an Android view focusable.
     */
    fun enableFocus() {
        binding.input.apply {
            isFocusableInTouchMode = true
        }
    }

    /**
     * Empty text shows the empty-field message. Non-empty text with withRegex true shows
     * errorInputValue, and non-empty text with withRegex false hides both label and icon. No regex
     * runs here; the flag only picks the outcome. In the first two cases the icon keeps the state
     * set by the first step.
     */
    fun validate(withRegex: Boolean) {
        if (!showErrorMessageImage) {
            binding.icon.show()
        }
        if (getInputText().isEmpty()) {
            setErrorInput(context.getString(R.string.msg_error_empty_field))
        } else {
            if (withRegex) {
                setErrorInput(errorInputValue)
            } else {
                setErrorInput(null)
                if (binding.icon.isVisible) binding.icon.hide()
            }
        }
    }

    /**
     * Masks characters with PasswordTransformationMethod and hands both the EditText and this view
     * to PasswordVisibilityTouchListener, which then receives the touches on it.
     */
    fun setEndDrawableClickListener(editText: EditText) {
        editText.transformationMethod = PasswordTransformationMethod()

        editText.setOnTouchListener(PasswordVisibilityTouchListener(editText, this))
    }

    /**
     * Any non-null message, even an empty one, makes the label visible, so isInputValid then
     * reports true.
     */
    fun setErrorInput(message: String?) {
        if (message != null) {
            binding.label.text = message
            binding.label.show()
        } else {
            binding.label.hide()
        }
    }

    /**
     * Exposes the inner EditText for callers that need its full API.
     */
    fun getEdt(): EditText = binding.input

    /**
     * Delegates to addInputFilter with the given pattern string.
     */
    fun setRegexFilter(regex: String) {
        binding.input.addInputFilter(regex)
    }

    fun getInputText(): String = binding.input.text.toString()
    /**
     * Null clears the field.
     */
    fun setInputText(text: String?) {
        binding.input.setText(text ?: "")
    }

    /** [getInputText]/[setInputText] as the property the Kotlin screens use. */
    var inputText: String?
        @JvmName("inputTextValue") get() = getInputText()
        /**
         * Both accessors are renamed to inputTextValue on the JVM because their default names
         * would clash with getInputText() and setInputText(String) above. Getter and setter still
         * differ by parameter list.
         */
        @JvmName("inputTextValue") set(value) = setInputText(value)

    /**
     * Reads binding.hint, the title view filled from ietTitle.
     */
    fun getTitleTextView(): String = binding.hint.text.toString()
    fun setTitleTextView(value: String) {
        binding.hint.setText(value)
    }

    /**
     * Sets the EditText's hint, not binding.hint.
     */
    fun setHintTextView(value: String) {
        binding.input.hint = value
    }

}
