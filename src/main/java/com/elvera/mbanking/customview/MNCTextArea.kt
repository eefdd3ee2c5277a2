/*
 * A labelled multi-line text input built from an inflated layout: a title, an edit field inside a
 * bordered container, a character counter and an error label. The init block reads the MNCTextArea
 * XML attributes once and sets up the hint, title font, counter, length limit and enabled state
 * from them. Focus changes swap the container's border drawable, and losing focus also drops focus
 * and hides the keyboard. Callers read and write the content through getText/setText or the text
 * property, and report validation results through setErrorMessage.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elvera.mbanking.R
import app.ui.callbacks.TypefaceStyleSpan
import com.elvera.mbanking.databinding.PartialMncTextAreaBinding
import app.format.hide
import app.format.hideKeyboard
import app.format.show
import app.ui.listener2.TextAreaEditorActionListener
import app.util2.addAfterTextChangedListener
import app.util2.addInputFilter

class MNCTextArea(
    private val mContext: Context,
    attributeSet: AttributeSet
) : FrameLayout(mContext, attributeSet) {
    companion object {
        /**
         * Fallback resource id for the title font. setTitleFontFamily ignores ids of zero or less,
         * so an absent mtaTitleFont leaves the title typeface as inflated.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and every
     * later step works on these bound views.
     */
    val textAreaBinding = PartialMncTextAreaBinding.inflate(
        LayoutInflater.from(mContext), this, true
    )

    /** [textAreaBinding] under the name the screens use. */
    val binding: PartialMncTextAreaBinding get() = textAreaBinding

    init {
        val attributes = mContext.obtainStyledAttributes(attributeSet, R.styleable.MNCTextArea)
        val value = attributes.getString(R.styleable.MNCTextArea_mtaValue)
        val title = attributes.getString(R.styleable.MNCTextArea_mtaTitle)
        // Defaults to 20 characters when mtaMaxLength is not set.
        val maxLength = attributes.getInt(R.styleable.MNCTextArea_mtaMaxLength, 20)
        val fontFamily = attributes.getResourceId(R.styleable.MNCTextArea_mtaTitleFont, DEFAULT_VALUE)
        val showCounter = attributes.getBoolean(R.styleable.MNCTextArea_mtaShowCounter, true)
        val enabled = attributes.getBoolean(R.styleable.MNCTextArea_mtaEnabled, true)
        // The mtaTitle attribute becomes the field's hint, and an absent title gives an empty
        // hint.
        setupEditTextHint(title ?: "")
        textAreaBinding.edtFieldBody.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        setTitleFontFamily(fontFamily)

        if (showCounter) {
            // The limit is capped at 100. For example, mtaMaxLength 150 shows "0/100" and filters
            // input to 100 characters, while 40 stays 40.
            setupCharCounter(if (maxLength <= 100) maxLength else 100)
        } else {
            // With the counter hidden, input is still limited, to 1000 characters.
            textAreaBinding.tvCharCounter.visibility = View.GONE
            setupCharCounter(1000)
        }

        // The title label shows mtaValue and is hidden when that attribute is absent.
        if (value != null)
            textAreaBinding.tvFieldTitle.text = value
        else
            textAreaBinding.tvFieldTitle.hide()


        setupInactiveEditTextWithBackground(enabled)
        // Must come after the last attribute read, because a recycled TypedArray can't be read
        // again.
        attributes.recycle()

        textAreaBinding.edtFieldBody.imeOptions = EditorInfo.IME_ACTION_DONE
        // Uses the plain text class without the multi-line flag, so the keyboard offers the Done
        // action set above rather than a newline key.
        textAreaBinding.edtFieldBody.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * When focus is gained, marks the container with the yellow border, walks the whole hierarchy
     * through resetChildEditTexts and reattaches the Done-key listener. When focus is lost,
     * restores the gray border, drops focus and hides the keyboard.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // findRootGroup(this) can't return null here because this view is itself a ViewGroup,
            // so the block always runs.
            findRootGroup(this)?.run {
                textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill)
                resetChildEditTexts(this)
                setupEditTextStateOnKeySubmit()
            }
        } else {
            textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.bg_border_gray_input)
            textAreaBinding.edtFieldBody.clearFocus()
            hideKeyboard()
        }
    }

    // Recursively visits every EditText below the given group and resets its focus and background.
    private fun resetChildEditTexts(group: ViewGroup) {
        (0 until group.childCount)
            .map { group.getChildAt(it) }
            .forEach {
                if (it is ViewGroup) {
                    resetChildEditTexts(it)
                } else {
                    if (it is EditText) {
                        if (!textAreaBinding.edtFieldBody.isFocusable) it.clearFocus()
                        // Non-focusable EditTexts anywhere in the hierarchy get the plain gray
                        // border.
                        if (!it.isFocusable) {
                            it.setBackgroundResource(R.drawable.bg_border_gray_input)
                        }
                    }
                }
            }

    }

    // Walks up the hierarchy to the top-most ViewGroup.
    private fun findRootGroup(view: View): ViewGroup? = when (val parent = view.parent) {
        is ViewGroup -> findRootGroup(parent)
        else -> if (view is ViewGroup) view else null
    }


    private fun setTextColor(textColor: Int) {
        textAreaBinding.edtFieldBody.setTextColor(ContextCompat.getColor(context, textColor))
    }

    private fun setTitleFontFamily(fontRef: Int) {
        if (fontRef > 0) {
            textAreaBinding.tvFieldTitle.typeface = ResourcesCompat.getFont(context, fontRef)
        }
    }

    /**
     * Called once from init. It adds a text listener and assigns a new filters array, replacing
     * any filters set on the field before it.
     */
    private fun setupCharCounter(charCount: Int) {
        textAreaBinding.tvCharCounter.text = "0/$charCount"
        textAreaBinding.edtFieldBody.addAfterTextChangedListener {
            // Counts the current length against the fixed limit. For example, 7 typed characters
            // with a limit of 20 reads "7/20".
            val currentCounterText = "${it.length}/$charCount"
            textAreaBinding.tvCharCounter.text = currentCounterText
        }
        textAreaBinding.edtFieldBody.filters = arrayOf(InputFilter.LengthFilter(charCount))
    }

    private fun setupEditTextHint(text: String) {
        // Loads the regular font from the app assets. The hint gets it through a span covering the
        // whole string.
        val typeface = Typeface.createFromAsset(
            mContext.assets,
            "fonts/avenir_regular.otf"
        )

        val mainSpan = TypefaceStyleSpan(typeface)
        val spannable = SpannableString(text)
        spannable.setSpan(mainSpan, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textAreaBinding.edtFieldBody.hint = spannable

        // The hint-only state uses 12sp. The listener below switches to 14sp once text is entered
        // and back to 12sp when the field is cleared.
        if (textAreaBinding.edtFieldBody.text.isEmpty()) {
            textAreaBinding.edtFieldBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        textAreaBinding.edtFieldBody.addAfterTextChangedListener {
            textAreaBinding.edtFieldBody.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (it.isEmpty()) 12f else 14f
            )
        }
    }

    /**
     * Replaces any earlier editor action listener, so repeated focus gains leave a single one on
     * the field.
     */
    private fun setupEditTextStateOnKeySubmit() {
        textAreaBinding.edtFieldBody.setOnEditorActionListener(
            TextAreaEditorActionListener(
                textAreaBinding.edtFieldBody
            )
        )
    }

    /**
     * Only the inactive case changes the text color and background. Passing true enables the field
     * and keeps the inflated look.
     */
    private fun setupInactiveEditTextWithBackground(active: Boolean) {
        val originView = textAreaBinding.rlTextArea
        textAreaBinding.edtFieldBody.isEnabled = active
        if (!active) {
            textAreaBinding.edtFieldBody.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorGrayishBlueInactive
                )
            )
            originView.setBackgroundResource(R.drawable.bg_edittext_gray_inactive)
        }
    }

    /**
     * Null hides the error and restores the selector border. Any other string, including an empty
     * one, is shown with the red border.
     */
    fun setErrorMessage(messages: String?) {
        when (messages) {
            null -> {
                textAreaBinding.tvFieldErrorMessage.hide()
                textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.bg_selector_input_edit_text)
            }
            else -> {
                textAreaBinding.tvFieldErrorMessage.show()
                textAreaBinding.tvFieldErrorMessage.text = messages
                textAreaBinding.rlTextArea.setBackgroundResource(R.drawable.background_rounded_red_no_fill)
            }
        }
    }

    fun getText() = textAreaBinding.edtFieldBody.text.toString()

    /** [getText] / [setText] as the `text` property the screens use. */
    var text: String
        /**
         * The JVM names differ from getText/setText so these accessors don't clash with the
         * functions of the same signature.
         */
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    fun setEditTextFilter(regex: String) {
        textAreaBinding.edtFieldBody.addInputFilter(regex)
    }

    fun setOnTextChangeListener(onTextChange: (String) -> Unit) {
        // The callback receives the full field text after each change, alongside the counter and
        // text-size listeners added in init.
        textAreaBinding.edtFieldBody.addAfterTextChangedListener {
            onTextChange(it)
        }
    }

    fun setText(text: CharSequence?) {
        textAreaBinding.edtFieldBody.setText(text)
    }
}
