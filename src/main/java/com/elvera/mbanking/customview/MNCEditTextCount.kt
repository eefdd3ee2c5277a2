/*
 * Wraps an EditText in a framed field with a typed-character counter, an optional label and a
 * styled hint, all configured once from MNCTextArea attributes. The counter and the hard length
 * limit share one maximum taken from XML, which defaults to 20 and is capped at 100. Focus changes
 * drive the frame's look. Gaining focus paints it yellow, walks every EditText in the view tree to
 * give unfocusable ones the gray border, and installs the keyboard-hiding editor action; losing
 * focus restores gray and hides the keyboard. Text is read and written through getText, setText or
 * the text property.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import app.util2.addAfterTextChangedListener
import app.util2.addInputFilter
import com.elvera.mbanking.databinding.PartialMncEditTextBinding as ConstraintEditTextBinding
import app.ui.callbacks.TypefaceStyleSpan
import app.format.hide
import app.format.hideKeyboard
import app.ui.listener2.HideKeyboardOnActionListener
import com.elvera.mbanking.R

class MNCEditTextCount @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: ConstraintEditTextBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.partial_mnc_edit_text, this, false)
        addView(view)

        binding = ConstraintEditTextBinding.bind(view)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MNCTextArea)
        val subtitle = typedArray.getString(R.styleable.MNCTextArea_mtaValue)
        val hint: String? = typedArray.getString(R.styleable.MNCTextArea_mtaTitle)
        // For example, mtaMaxLength 150 becomes 100 below and an absent attribute gives 20, so
        // typing "abc" then shows 3/100 or 3/20.
        var maxLength = typedArray.getInt(R.styleable.MNCTextArea_mtaMaxLength, DEFAULT_MAX_LENGTH)

        setupEditTextHint(hint  ?: "")
        // The static helper gets this view as owner so it can reach the binding of the field whose
        // focus changed.
        binding.editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onFocusChange(this, v, hasFocus) }

        maxLength = when {
            maxLength > MAX_LENGTH -> MAX_LENGTH
            else -> maxLength
        }

        setupCharCounter(maxLength)

        // Without mtaValue the label is hidden, and setFieldTitle can show it again later.
        if(subtitle != null) binding.subtitleText.text = subtitle
        else binding.subtitleText.hide()

        typedArray.recycle()

        binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Sets the content type alone, without changing any other state of the text view.
        binding.editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    /**
     * The counter text and the LengthFilter use the same limit, so the count shown never exceeds
     * fieldMaxLength.
     */
    private fun setupCharCounter(fieldMaxLength: Int) {
        binding.titleText.text = "0/$fieldMaxLength"
        binding.editText.addAfterTextChangedListener {
            binding.titleText.text =  "${it.length}/$fieldMaxLength"
        }
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(fieldMaxLength))
    }

    private fun setupEditTextHint(hint: String) {
        val font = Typeface.createFromAsset(context.assets, "fonts/avenir_regular.otf")
        val lTypefaceSpan = TypefaceStyleSpan(font)

        val lSpannableString = SpannableString(hint)
        // The span covers the whole hint, so every hint character is drawn in this font.
        lSpannableString.setSpan(lTypefaceSpan, 0, lSpannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.editText.hint = lSpannableString

        // Empty text uses 12sp and typed text 14sp, and each call adds one more listener that
        // makes this switch.
        if(binding.editText.text.isEmpty()) binding.editText.textSize = 12f
        binding.editText.addAfterTextChangedListener { binding.editText.textSize = if(it.isEmpty()) 12f else 14f}
    }

    fun getText() : String = binding.editText.text.toString()

    /** [getText] / [setText] as the `text` property the screens use. */
    var text: String
        /**
         * The JvmName overrides keep these accessors from clashing with the getText and setText
         * functions on the JVM.
         */
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    fun setFilter(regex: String) {
        binding.editText.addInputFilter(regex)
    }

    /** The field's label (the line above the input) and its hint, as MNCNewEditText has them. */
    fun setFieldTitle(title: String) {
        binding.subtitleText.text = title
        binding.subtitleText.visibility = VISIBLE
    }

    fun setFieldHint(hint: String) = setupEditTextHint(hint)

    /**
     * Each call adds a listener rather than replacing one, so earlier listeners keep firing.
     */
    fun setOnTextChangeListener(onTextChange: (text: String) -> Unit) {
        binding.editText.addAfterTextChangedListener { onTextChange.invoke(it) }
    }

    fun setText(text: CharSequence?) {
        binding.editText.setText(text)
    }

    companion object {
        private const val DEFAULT_ZERO = 0
        private const val DEFAULT_MAX_LENGTH = 20
        private const val MAX_LENGTH = 100

        private fun onFocusChange(owner: MNCEditTextCount, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Because the owner is itself a ViewGroup, the walk up always ends at some
                // ViewGroup, the owner at the least.
                val container = findRootViewGroup(owner)
                if(container != null) {
                    owner.binding.container.setBackgroundResource(R.drawable.background_rounded_yellow_no_fill)
                    // Only EditTexts that are not focusable get the gray border, so the owner's
                    // focused EditText and the container set just above keep their look.
                    resetEditTextBackgrounds(owner, container)
                    setupEditTextStateOnKeySubmit(owner)
                }

            } else {
                owner.binding.container.setBackgroundResource(R.drawable.bg_border_gray_input)
                owner.binding.editText.clearFocus()
                // Losing focus also clears it and hides the keyboard through this view.
                owner.hideKeyboard()
            }
        }

        private fun resetEditTextBackgrounds(owner: MNCEditTextCount, container : ViewGroup) {
            for (i in 0 until container.childCount) {
                container.getChildAt(i).apply {
                    if (this is ViewGroup) resetEditTextBackgrounds(owner, this)
                    else if (this is EditText) {
                        // This clears focus only while the owner's own EditText is not focusable.
                        if(!owner.binding.editText.isFocusable) this.clearFocus()

                        if(!this.isFocusable) this.setBackgroundResource(R.drawable.bg_border_gray_input)
                    }

                }
            }
        }

        // Walks up to the topmost ViewGroup of the hierarchy
        private fun findRootViewGroup(view: View) : ViewGroup? {
            return when {
                // A view that is not a ViewGroup and has no ViewGroup parent yields null.
                view.parent is ViewGroup -> findRootViewGroup(view.parent as View)
                view is ViewGroup -> view
                else -> null
            }
        }

        private fun setupEditTextStateOnKeySubmit(owner: MNCEditTextCount) {
            owner.binding.editText.setOnEditorActionListener(HideKeyboardOnActionListener(owner.binding.editText))
        }
    }
}
