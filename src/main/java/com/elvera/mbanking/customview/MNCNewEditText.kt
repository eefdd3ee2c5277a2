/*
 * Builds a labelled text field by inflating custom_mnc_new_edittext into this FrameLayout, then
 * configures it in init from the MNCNewEditText styleable attributes: title, hint, input type,
 * digits, end icon or end text, fonts, colors and the three background drawables. Several of those
 * values stay in fields that later calls read, so setErrorMessage, showErrorMessage and
 * setInfoMessage choose backgrounds from bodyBackgroundRes, bgRed and bgDefault. In dropdown mode
 * the EditText is not focusable. A tap goes to editTextClickCallback, resets the other fields
 * under the root ViewGroup and highlights this one, and the option and input sheets are shown only
 * in that mode.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.hide
import app.format.isVisible
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.ConstraintEditBinding
import app.ui.callbacks.TypefaceStyleSpan
import app.ui.listener2.EndIconClickListener
import app.ui.listener2.NewEditTextFocusListener
import app.ui.listener2.NewEditTextSecondFocusListener
import app.ui.listener2.ItemSelectionListener
import app.ui.listener2.ValueSelectionListener
import app.ui.sheet.InputBottomSheet
import app.ui.sheet.OptionListBottomSheet
import app.util2.addAfterTextChangedListener
import app.util2.addInputFilter
import app.util2.scaleDp
import com.elvera.mbanking.R

/**
 * Compound input view: a title, an EditText body, an end icon or end text, and a message line, all
 * configured from R.styleable.MNCNewEditText attributes.
 */
class MNCNewEditText(
    private val mContext: Context, 
    private val attributeSet: AttributeSet
) : FrameLayout(mContext, attributeSet) {
    
    /**
     * Bound to the inflated layout in init. Every view method below reads it, so none of them can
     * run before that assignment.
     */
    val binding: ConstraintEditBinding
    /**
     * True makes the body a tap target instead of a text box. setupEditTextState reads it during
     * init, and both sheet methods show nothing while it is false.
     */
    private var isDropDown = false
    /**
     * From netEndIconType. 1 starts the field masked with a toggle icon, 2 sets ic_close_2 and a
     * wider end padding, and any other value leaves the icon without an image.
     */
    private var endIconType = 0
    /**
     * Becomes true when togglePasswordVisibility applies PasswordTransformationMethod, so true
     * means the text is masked. It starts false, and init flips it once for endIconType 1.
     */
    private var passwordVisible = false
    /**
     * Focused-look drawable, replaced by netBackgroundFocused in init. setBackground(true) and the
     * dropdown highlight use it.
     */
    private var bgYellow = R.drawable.background_rounded_yellow_no_fill
    /**
     * Error-look drawable, replaced by netBackgroundError. The message methods use it when no
     * netBodyBackground is set.
     */
    private var bgRed = R.drawable.background_rounded_red_no_fill
    /**
     * Normal-look drawable from netBackgroundDefault. Init applies it to the body first, and the
     * message methods restore it when a message is cleared. Because it is public, callers can
     * change what gets restored.
     */
    @JvmField var bgDefault = R.drawable.bg_selector_input_edit_text
    /**
     * Spacing from netLetterSpacing. It is applied only while the text is masked and non-empty,
     * and unmasking sets the spacing back to 0.
     */
    private var letterSpacing = 0f
    /**
     * Color resource from netTextColor, or 0 when unset. setErrorMessage applies it again when a
     * message is cleared with redBorder.
     */
    private var textColorRes = 0
    /**
     * Nonzero when netBodyBackground is set. It switches shown messages and the dropdown highlight
     * to the *_white_ffffff drawables, and setErrorMessage's cleared state to
     * bg_selector_input_edit_text_new.
     */
    private var bodyBackgroundRes = 0
    /**
     * Makes togglePasswordVisibility use the ic_new_eye_* drawables instead of the default pair.
     */
    private var useAltIcons = false
    /**
     * True when netBodyEndText is given. The end text then takes the place of the end icon.
     */
    private var hasEndBody = false
    /**
     * Gates the tap callback installed by setupEditTextState and by
     * setIsDropDownForAddFavoriteBiller. setAccountNumber sets it to false, and nothing in this
     * class sets it back.
     */
    private var clickEnabled = true
    
    fun setTransformationMethod(method: TransformationMethod?) {
        binding.edtFieldBody.transformationMethod = method
    }
    
    fun setEditTextInputType(inputType: Int) {
        binding.edtFieldBody.inputType = inputType
    }
    
    fun setText(value: String?) {
        binding.edtFieldBody.setText(value)
    }
    
    /**
     * Returns the current text as a String that is never null. An empty field gives an empty
     * string.
     */
    fun getText(): String = binding.edtFieldBody.text.toString()

    /** [getText] / [setText] as the `text` property the screens use. */
    var text: String
        /**
         * JvmName keeps these accessors from clashing on the JVM with the getText() and
         * setText(String?) functions above, which would otherwise have the same signatures.
         */
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    /** [setErrorMessage] with the message in [colorRes]; a null message hides the error line. */
    fun setError(message: String?, colorRes: Int) {
        // Runs first, so the line is shown or hidden before its color is set. The color is applied
        // even for a null message and stays on the line for later messages.
        setErrorMessage(message)
        binding.tvFieldErrorMessage.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** [binding], the field's own views, as the PDAM form reads them. */
    val inputBinding: ConstraintEditBinding get() = binding

    /** [setOnTextChangeListener] as the property the PDAM form assigns; null leaves it as it is. */
    var onTextChangeListener: ((String) -> Unit)? = null
        /**
         * Renamed for the JVM because the default setter name would clash with
         * setOnTextChangeListener((String) -> Unit). Assigning null stores null but leaves any
         * listener already added to the EditText in place.
         */
        @JvmName("setOnTextChangeListenerValue") set(value) {
            field = value
            value?.let { setOnTextChangeListener(it) }
        }

    /** Whether the field takes input ([setFieldEnabled]), as the PDAM form sets it. */
    var inputEnabled: Boolean
        get() = binding.edtFieldBody.isEnabled
        set(value) = setFieldEnabled(value)

    /** [setErrorMessage] under the name AddFavoriteBillerSheet uses; null hides the error line. */
    fun resetError(message: String?) = setErrorMessage(message)

    /** [setText] for a value that may be null (then empty); with moveCursorToEnd the cursor goes after the text. */
    fun setTextWithOptions(value: String?, moveCursorToEnd: Boolean) {
        setText(value.orEmpty())
        // setEditTextSelection clamps to the real length, which matters when a filter shortened
        // the value. With netMaxLength 10 and a 12-character value, 10 characters remain and the
        // cursor lands at 10.
        if (moveCursorToEnd) setEditTextSelection(getText().length)
    }
    
    /**
     * Any visible message line counts as invalid, whatever set it. An info message from
     * setInfoMessage therefore makes the field invalid too, just as empty text does.
     */
    fun isInvalid(): Boolean = getText().isEmpty() || binding.tvFieldErrorMessage.isVisible()
    
    /**
     * Flips between masked and plain text, swaps the end icon between its two drawables, then
     * moves the cursor to the end. Example: for endIconType 1, init calls this while
     * passwordVisible is false. The else branch masks the text, sets the second drawable and
     * leaves passwordVisible true, and the next call unmasks.
     */
    fun togglePasswordVisibility() {
        passwordVisible = if (passwordVisible) {
            binding.edtEndIcon.setImageResource(
                if (useAltIcons) R.drawable.ic_new_eye_open_black 
                else R.drawable.ic_matabuka
            )
            // A null transformation method shows the characters as typed.
            binding.edtFieldBody.transformationMethod = null
            setEditTextLetterSpacing(0f)
            false
        } else {
            binding.edtEndIcon.setImageResource(
                if (useAltIcons) R.drawable.ic_new_eye_close_black 
                else R.drawable.ic_matatutup
            )
            binding.edtFieldBody.transformationMethod = PasswordTransformationMethod()
            // An empty masked field keeps zero spacing. The hint shares the view's letterSpacing,
            // so the hint is not spread out either.
            if (binding.edtFieldBody.text.toString().isNotEmpty()) {
                setEditTextLetterSpacing(letterSpacing)
            }
            true
        }
        binding.edtFieldBody.setSelection(binding.edtFieldBody.text.toString().length)
    }
    
    /** The same with the message's icon, as setErrorMessage shows it by default. */
    fun showErrorMessage(messageRes: Int?) = showErrorMessage(messageRes, true)

    /**
     * Takes a string resource id. Unlike setErrorMessage, it never changes the message padding,
     * and its null branch always restores bgDefault, even when netBodyBackground is set.
     */
    fun showErrorMessage(messageRes: Int?, showIcon: Boolean) {
        messageRes?.let {
            binding.tvFieldErrorMessage.show()
            binding.tvFieldErrorMessage.setText(it)
            if (bodyBackgroundRes != DEFAULT_VALUE) {
                binding.edtFieldBody.setBackgroundResource(R.drawable.background_rounded_red_white_ffffff)
            } else {
                binding.edtFieldBody.setBackgroundResource(bgRed)
            }
            // Only the right-hand slot gets a drawable. DEFAULT_VALUE 0 means no drawable in a
            // slot, so showIcon false leaves the message without an icon.
            binding.tvFieldErrorMessage.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, 
                if (showIcon) R.drawable.ic_pentungan else DEFAULT_VALUE, 
                DEFAULT_VALUE
            )
        } ?: kotlin.run {
            binding.tvFieldErrorMessage.hide()
            binding.tvFieldErrorMessage.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE
            )
            binding.edtFieldBody.setBackgroundResource(bgDefault)
        }
    }
    
    /**
     * With a message, a netBodyBackground field gets the red-white drawable and a left padding of
     * margin_20. Otherwise the body gets bgRed, which redBorder replaces with
     * background_rounded_red_no_fill_new plus the same padding. With null, the line is hidden, its
     * icon cleared and the matching normal background restored.
     */
    fun setErrorMessage(message: String?, redBorder: Boolean = false, showIcon: Boolean = true) {
        message?.let {
            binding.tvFieldErrorMessage.show()
            binding.tvFieldErrorMessage.text = it
            if (bodyBackgroundRes != DEFAULT_VALUE) {
                binding.edtFieldBody.setBackgroundResource(R.drawable.background_rounded_red_white_ffffff)
                binding.tvFieldErrorMessage.setPadding(
                    resources.getDimension(R.dimen.margin_20).toInt(), 
                    0, 0, 0
                )
            } else {
                binding.edtFieldBody.setBackgroundResource(bgRed)
                if (redBorder) {
                    binding.edtFieldBody.setBackgroundResource(R.drawable.background_rounded_red_no_fill_new)
                    binding.tvFieldErrorMessage.setPadding(
                        resources.getDimension(R.dimen.margin_20).toInt(), 
                        0, 0, 0
                    )
                }
            }
            binding.tvFieldErrorMessage.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, 
                if (showIcon) R.drawable.ic_pentungan else DEFAULT_VALUE, 
                DEFAULT_VALUE
            )
        } ?: kotlin.run {
            binding.tvFieldErrorMessage.hide()
            if (bodyBackgroundRes != DEFAULT_VALUE) {
                binding.edtFieldBody.setBackgroundResource(R.drawable.bg_selector_input_edit_text_new)
            } else {
                binding.edtFieldBody.setBackgroundResource(bgDefault)
            }
            binding.tvFieldErrorMessage.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE
            )
            // When clearing with redBorder, the netTextColor color is applied again if one was
            // configured. With textColorRes 0 the text color is left unchanged.
            if (redBorder && textColorRes != DEFAULT_VALUE) {
                setTextColor(textColorRes)
            }
        }
    }
    
    /**
     * Works like setErrorMessage but uses the yellow-white drawable when netBodyBackground is set,
     * and otherwise bgRed, the same as an error. The left padding is always applied. colorRes 0
     * keeps the current message color, and a color set here stays on the line because
     * setErrorMessage and showErrorMessage set none.
     */
    fun setInfoMessage(message: String?, colorRes: Int) {
        message?.let {
            binding.tvFieldErrorMessage.show()
            binding.tvFieldErrorMessage.text = it
            if (bodyBackgroundRes != DEFAULT_VALUE) {
                binding.edtFieldBody.setBackgroundResource(R.drawable.background_rounded_yellow_white_ffffff)
            } else {
                binding.edtFieldBody.setBackgroundResource(bgRed)
            }
            binding.tvFieldErrorMessage.setPadding(
                resources.getDimension(R.dimen.margin_20).toInt(), 
                0, 0, 0
            )
            if (colorRes != DEFAULT_VALUE) {
                binding.tvFieldErrorMessage.setTextColor(
                    ResourcesCompat.getColor(resources, colorRes, null)
                )
            }
        } ?: kotlin.run {
            // Clearing restores bgDefault in both background modes and leaves the padding and
            // message color as they are.
            binding.tvFieldErrorMessage.hide()
            binding.edtFieldBody.setBackgroundResource(bgDefault)
        }
    }
    
    /**
     * Does nothing for a non-focusable (dropdown) body. isRed true gives bgYellow, and false gives
     * bgDefault.
     */
    fun setBackground(isRed: Boolean) {
        if (binding.edtFieldBody.isFocusable) {
            binding.edtFieldBody.setBackgroundResource(if (isRed) bgYellow else bgDefault)
        }
    }
    
    fun setEditTextDrawableEnd(res: Int) {
        binding.edtFieldBody.setCompoundDrawablesWithIntrinsicBounds(
            DEFAULT_VALUE, DEFAULT_VALUE, res, DEFAULT_VALUE
        )
    }
    
    fun setEditTextFilter(regex: String) {
        binding.edtFieldBody.addInputFilter(regex)
    }
    
    fun setEditTextLetterSpacing(value: Float) {
        binding.edtFieldBody.letterSpacing = value
    }
    
    /**
     * Clamps the cursor to the text length: with length 5, position 8 gives 5 and position 3 gives
     * 3.
     */
    fun setEditTextSelection(position: Int) {
        if (binding.edtFieldBody.length() >= position) {
            binding.edtFieldBody.setSelection(position)
        } else {
            binding.edtFieldBody.setSelection(binding.edtFieldBody.length())
        }
    }
    
    /**
     * A focusable body just loses focus, while a non-focusable (dropdown) body gets the gray
     * border instead. isClickable false also stops taps and removes every compound drawable on the
     * body, the dropdown arrow included.
     */
    fun setInactive(isClickable: Boolean = true) {
        if (binding.edtFieldBody.isFocusable) {
            binding.edtFieldBody.clearFocus()
        } else {
            binding.edtFieldBody.setBackgroundResource(R.drawable.bg_border_gray_input)
        }
        if (!isClickable) {
            binding.edtFieldBody.isClickable = false
            binding.edtFieldBody.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE
            )
        }
    }
    
    /**
     * The long-click and focus flags apply to edtFieldBody; with isEnable false only the focus flag applies to this container.
     */
    fun setIsDropDownForAddFavoriteBiller(isEnable: Boolean) {
        // Stored so that later sheet calls show or skip according to this setting.
        isDropDown = isEnable
        if (isEnable) {
            // Routes taps the same way as the dropdown branch of setupEditTextState, but without
            // resetting and highlighting the other fields.
            binding.edtFieldBody.setClickListener {
                if (clickEnabled) {
                    editTextClickCallback?.onClick(it)
                }
            }
            binding.edtFieldBody.isLongClickable = false
            binding.edtFieldBody.isFocusable = false
        } else {
            binding.edtFieldBody.setBackgroundResource(bgDefault)
            binding.edtFieldBody.isLongClickable = true
            this.isFocusable = false
            // Setting focusable-in-touch-mode to true also makes the view focusable, so the body
            // accepts typing again.
            binding.edtFieldBody.isFocusableInTouchMode = true
            binding.edtFieldBody.onFocusChangeListener = 
                NewEditTextFocusListener(this)
        }
    }
    
    fun setOnEditTextClickCallback(onEditTextClickCallback: EditTextClickCallback) {
        editTextClickCallback = onEditTextClickCallback
    }
    
    fun setOnTextChangeEditableListener(onTextChange: (s: CharSequence, start: Int, before: Int) -> Unit) {
        // EditText keeps every TextWatcher added to it, so each call adds another callback rather
        // than replacing the previous one.
        binding.edtFieldBody.addTextChangedListener(EditableTextWatcher(onTextChange))
    }
    
    fun setOnTextChangeListener(onTextChange: (s: String) -> Unit) {
        binding.edtFieldBody.addAfterTextChangedListener(onTextChange)
    }
    
    fun setOnTitleTextClickCallback(onTitleTextClickCallback: TitleTextClickCallback) {
        titleTextClickCallback = onTitleTextClickCallback
    }
    
    /**
     * Always builds the sheet but shows it only when mContext is an AppCompatActivity and the
     * field is in dropdown mode. A context that merely wraps an activity fails the check.
     * Otherwise the unshown sheet is returned.
     */
    fun showOptionSheet(
        title: String,
        subTitle: String,
        selectedOption: String,
        optionList: List<app.model.GeneralOptionModel>,
        onSubmit: (app.model.GeneralOptionModel) -> Unit,
        onClose: () -> Unit = {},
        withIconRes: Int = R.drawable.ic_check_passcode_done
    ): OptionListBottomSheet {
        var bottomSheet = OptionListBottomSheet(
            title, subTitle, selectedOption, optionList,
            ItemSelectionListener(onSubmit, this, onClose),
            withIconRes
        )
        // mContext is a val, so the smart cast gives access to supportFragmentManager. The sheet
        // returned by show becomes the return value.
        if (mContext is AppCompatActivity && isDropDown) {
            bottomSheet = bottomSheet.show(mContext.supportFragmentManager)
        }
        return bottomSheet
    }
    
    /**
     * Follows the same show rule as showOptionSheet. maxLength 10000 and minLength 0 are defaults
     * passed through to InputBottomSheet.
     */
    fun showInputSheet(
        title: String,
        subTitle: String,
        value: String,
        inputType: InputBottomSheet.InputType,
        onSubmit: (Any?) -> Unit,
        onClose: () -> Unit = {},
        maxLength: Int = 10000,
        minLength: Int = 0
    ): InputBottomSheet {
        var bottomSheet = InputBottomSheet(
            title, subTitle, value,
            ValueSelectionListener(onSubmit, this, onClose),
            inputType, maxLength, minLength
        )
        if (mContext is AppCompatActivity && isDropDown) {
            bottomSheet = bottomSheet.show(mContext.supportFragmentManager)
        }
        return bottomSheet
    }
    
    // Setter methods
    fun setFieldTitle(title: String) {
        binding.tvFieldTitle.text = title
    }
    
    /**
     * The hint font is loaded from assets with Typeface.createFromAsset on every call and spans
     * the whole hint.
     */
    fun setFieldHint(hint: String) {
        binding.edtFieldBody.hint = SpannableString(hint).apply {
            setSpan(
                TypefaceStyleSpan(
                    Typeface.createFromAsset(context.assets, "fonts/avenir_regular.otf")
                ), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    
    fun setFieldEnabled(enabled: Boolean) {
        binding.edtFieldBody.isEnabled = enabled
    }
    
    /**
     * Used to show a fixed value. Taps stop reaching editTextClickCallback, and
     * setEditTextDrawableEnd(0) clears all four compound drawables, the arrow included.
     */
    fun setAccountNumber(accNo: String) {
        clickEnabled = false
        setText(accNo)
        setEditTextDrawableEnd(0)
    }
    
    // Private helper methods
    private fun setupFieldSeparator(separator: Int) {
        // netFieldSeparate 0, the default, adds no listener. Any other value is handed to
        // FieldSeparatorListener together with this view.
        if (separator != 0) {
            setOnTextChangeListener(FieldSeparatorListener(separator, this))
        }
    }
    
    /**
     * The 12sp size applies while the body is empty, which it is during init, and a netTextSize
     * applied later in init replaces it. HintTextWatcher is added as an after-text-changed
     * listener with the binding and this view.
     */
    private fun setupEditTextHint(hint: String) {
        binding.edtFieldBody.hint = SpannableString(hint).apply {
            setSpan(
                TypefaceStyleSpan(
                    Typeface.createFromAsset(mContext.assets, "fonts/avenir_regular.otf")
                ), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (binding.edtFieldBody.text.isEmpty()) {
            binding.edtFieldBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        binding.edtFieldBody.addAfterTextChangedListener(
            HintTextWatcher(binding, this)
        )
    }
    
    /**
     * In dropdown mode, this adds the optional arrow (netDropDownEnabled), routes taps gated by
     * clickEnabled to the callback followed by the highlight, and makes the body non-focusable.
     * Otherwise, hasEndBody is still false when init calls this, so the body gets
     * NewEditTextSecondFocusListener and the footer step of init wires the end text.
     */
    private fun setupEditTextState(showDropDown: Boolean) {
        if (this.isDropDown) {
            binding.edtFieldBody.apply {
                if (showDropDown) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        DEFAULT_VALUE, DEFAULT_VALUE, R.drawable.select_bawah, DEFAULT_VALUE
                    )
                }
                setClickListener {
                    if (clickEnabled) {
                        editTextClickCallback?.onClick(it)
                        // The highlight follows the callback, so resetChildBackgrounds runs after
                        // anything the callback changed on other fields.
                        findRootGroup(this@MNCNewEditText)?.let { root ->
                            setFocusAndBackground(root)
                        }
                    }
                }
                isLongClickable = false
                isFocusable = false
            }
        } else {
            if (hasEndBody) {
                binding.tvTextEndBody.setClickListener {
                    if (clickEnabled) {
                        editTextClickCallback?.onClick(it)
                        findRootGroup(this@MNCNewEditText)?.let { root ->
                            setFocusAndBackground(root)
                        }
                    }
                }
                this.isLongClickable = false
                this.isFocusable = false
            } else {
                binding.edtFieldBody.onFocusChangeListener = 
                    NewEditTextSecondFocusListener(this)
            }
        }
    }
    
    /**
     * A disabled field gets the disabled drawable and greyA1 text. Later init steps still replace
     * these when netTextColor or netBodyBackground is set, and passing true undoes neither.
     */
    private fun setupEnable(isEnabled: Boolean) {
        binding.edtFieldBody.isEnabled = isEnabled
        if (!isEnabled) {
            binding.edtFieldBody.setBackgroundResource(R.drawable.bg_selector_input_edittext_disable)
            binding.edtFieldBody.setTextColor(
                ContextCompat.getColor(context, R.color.greyA1)
            )
        }
    }
    
    private fun setupFieldTitleDrawableEnd(fieldTitleDrawableEnd: Int) {
        // Only a title that has an end drawable becomes tappable. titleTextClickCallback is read
        // at tap time, so it can be set after init.
        if (fieldTitleDrawableEnd != DEFAULT_VALUE) {
            binding.tvFieldTitle.setCompoundDrawablesWithIntrinsicBounds(
                DEFAULT_VALUE, DEFAULT_VALUE, fieldTitleDrawableEnd, DEFAULT_VALUE
            )
            binding.tvFieldTitle.setClickListener { titleTextClickCallback?.onClick(it) }
        }
    }
    
    private fun setupFieldEndIcon(endIconType: Int) {
        // The listener is set for every endIconType, including 0, where the icon has no image.
        binding.edtEndIcon.setOnClickListener(
            EndIconClickListener(endIconType, this, binding)
        )
    }
    
    // Styling methods
    private fun setFocusAndBackground(rootLayout: ViewGroup) {
        // The reset also grays this field's own non-focusable body, and the highlight then
        // overwrites that. Reversing the two steps would leave this field gray.
        resetChildBackgrounds(rootLayout)
        if (!binding.edtFieldBody.isFocusable) {
            binding.edtFieldBody.setBackgroundResource(
                if (bodyBackgroundRes != 0) R.drawable.background_rounded_yellow_white_ffffff
                else bgYellow
            )
        }
    }
    
    private fun setMaxLength(maxLength: Int) {
        // -1, the attribute default, keeps the existing filters. Any other value replaces the
        // whole filters array with a single LengthFilter. For example, netMaxLength 16 caps input
        // at 16 characters, including text set through setText.
        if (maxLength != -1) {
            binding.edtFieldBody.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }
    
    private fun setTextBodyEndFontFamily(fontRes: Int) {
        binding.tvTextEndBody.typeface = ResourcesCompat.getFont(context, fontRes)
    }
    
    private fun setTextBodyEndFontSize(size: Int) {
        binding.tvTextEndBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
    
    private fun setTextBodyEndMarginEnd(marginEnd: Int) {
        val layoutParams = binding.tvTextEndBody.layoutParams as ConstraintLayout.LayoutParams
        // The pixel value from getDimensionPixelSize passes through scaleDp. The params are
        // assigned back so the view lays itself out again.
        layoutParams.marginEnd = marginEnd.scaleDp()
        binding.tvTextEndBody.layoutParams = layoutParams
    }
    
    private fun setTextColor(colorRes: Int) {
        binding.edtFieldBody.setTextColor(ContextCompat.getColor(context, colorRes))
    }
    
    private fun setTextFontFamily(fontRes: Int) {
        // Applies the font to the text and spans the current hint with it. The hint is rebuilt
        // from its plain string, so the avenir span from setupEditTextHint is replaced.
        val typeface = ResourcesCompat.getFont(context, fontRes)
        binding.edtFieldBody.typeface = typeface
        val spanTypeface = typeface?.let { TypefaceStyleSpan(it) }
        val typefaceSpan = SpannableString(binding.edtFieldBody.hint.toString()).apply {
            setSpan(spanTypeface, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.edtFieldBody.hint = typefaceSpan
    }
    
    private fun setTextHintColor(colorRes: Int) {
        binding.edtFieldBody.setHintTextColor(ContextCompat.getColor(context, colorRes))
    }
    
    private fun setTextSize(size: Int) {
        binding.edtFieldBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
    
    private fun setTitleFontFamily(fontRes: Int) {
        // fontRes 0 (unset) keeps the font from the layout.
        if (fontRes > 0) {
            binding.tvFieldTitle.typeface = ResourcesCompat.getFont(context, fontRes)
        }
    }
    
    private fun setTitleTextColor(colorRes: Int) {
        binding.tvFieldTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }
    
    private fun setTitleTextSize(size: Float) {
        // 0 means unset. The size is in pixels, as getDimensionPixelSize reads it.
        if (size > 0) {
            binding.tvFieldTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
    
    private fun setBackgroundBody(bodyRes: Int) {
        binding.edtFieldBody.setBackgroundResource(bodyRes)
    }
    
    fun setTextBodyEndColor(colorRes: Int) {
        binding.tvTextEndBody.setTextColor(ContextCompat.getColor(context, colorRes))
    }
    
    /**
     * Recurses into every ViewGroup, including this view's own layout. Because every EditText is a
     * TextView, only non-focusable EditTexts that are VISIBLE get the gray border.
     */
    fun resetChildBackgrounds(rootLayout: ViewGroup) {
        for (i in 0 until rootLayout.childCount) {
            when (val child = rootLayout.getChildAt(i)) {
                is ViewGroup -> resetChildBackgrounds(child)
                is EditText -> {
                    // While this field's body is not focusable, as in dropdown mode, focus is
                    // cleared from every EditText found, so no other field keeps focus while this
                    // one is highlighted.
                    if (!binding.edtFieldBody.isFocusable) {
                        child.clearFocus()
                    }
                    if (!child.isFocusable && 
                        ((child !is TextView) || (child.visibility == View.VISIBLE))) {
                        child.setBackgroundResource(R.drawable.bg_border_gray_input)
                    }
                }
            }
        }
    }
    
    /** Back to the plain look after an option or input sheet closes: the root group's fields lose the highlight. */
    fun resetState() {
        // For a view without a parent, findRootGroup returns this FrameLayout itself, so only this
        // field is reset.
        findRootGroup(this)?.let { resetChildBackgrounds(it) }
    }

    /**
     * Walks up the parents recursively and returns the topmost ancestor that is a ViewGroup. In an
     * activity the chain ends at the decor view, whose parent is not a ViewGroup. A view with no
     * parent returns itself if it is a ViewGroup, and null otherwise.
     */
    fun findRootGroup(view: View): ViewGroup? {
        val parent: ViewParent? = view.parent
        return when {
            parent is ViewGroup -> findRootGroup(parent)
            view is ViewGroup -> view
            else -> null
        }
    }
    
    // Interfaces
    fun interface EditTextClickCallback {
        /**
         * Declared as a fun interface, so Kotlin callers can pass a lambda.
         * OnEditTextClickListener extends it.
         */
        fun onClick(view: View)
    }

    /** [EditTextClickCallback] under the name the Java click listeners implement. */
    interface OnEditTextClickListener : EditTextClickCallback
    
    /**
     * A plain interface, so unlike EditTextClickCallback it needs an object expression from
     * Kotlin.
     */
    interface TitleTextClickCallback {
        fun onClick(view: View)
    }
    
    companion object {
        /** Read (as a no-op) by the citizenship sheet callbacks. */
        const val DEFAULT_FLAG = 0

        /**
         * 0 stands for no resource, both for unset attribute ids and for empty compound-drawable
         * slots.
         */
        const val DEFAULT_VALUE = 0
    }
    
    // Fields that need to be set
    internal var editTextClickCallback: EditTextClickCallback? = null

    /** [setOnEditTextClickCallback] as the property the screens assign. */
    var onEditTextClickCallback: EditTextClickCallback?
        get() = editTextClickCallback
        /**
         * JvmName avoids a JVM clash with setOnEditTextClickCallback(EditTextClickCallback).
         */
        @JvmName("setOnEditTextClickCallbackValue") set(value) { editTextClickCallback = value }

    /**
     * Read only when the title is tapped, so setting it after init still takes effect.
     */
    private var titleTextClickCallback: TitleTextClickCallback? = null
    
    init {
        // Inflated with attachToRoot false and then added, so the layout root becomes this
        // FrameLayout's only child and is what binding binds to.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.custom_mnc_new_edittext, this, false)
        addView(view)
        
        // Initialize binding
        binding = ConstraintEditBinding.bind(view)
        
        // The TypedArray is recycled at the end of init, and every attribute read happens before
        // that.
        val attributes = mContext.obtainStyledAttributes(
            attributeSet, R.styleable.MNCNewEditText
        )
        
        // Read all attributes
        val title = attributes.getString(R.styleable.MNCNewEditText_netTitle)
        val hint = attributes.getString(R.styleable.MNCNewEditText_netHint)
        val inputType = attributes.getInt(R.styleable.MNCNewEditText_netInputType, 
            InputType.TYPE_CLASS_TEXT)
        val digits = attributes.getString(R.styleable.MNCNewEditText_netDigits)
        isDropDown = attributes.getBoolean(R.styleable.MNCNewEditText_netDropDown, false)
        val dropDownEnabled = attributes.getBoolean(R.styleable.MNCNewEditText_netDropDownEnabled, true)
        val maxLength = attributes.getInt(R.styleable.MNCNewEditText_netMaxLength, -1)
        val fieldTitleDrawableEnd = attributes.getResourceId(
            R.styleable.MNCNewEditText_netTitleDrawableEnd, 0
        )
        endIconType = attributes.getInt(R.styleable.MNCNewEditText_netEndIconType, 0)
        letterSpacing = attributes.getFloat(R.styleable.MNCNewEditText_netLetterSpacing, 0f)
        val isEnabled = attributes.getBoolean(R.styleable.MNCNewEditText_netEnabled, true)
        val drawableEnd = attributes.getResourceId(R.styleable.MNCNewEditText_netDrawableEnd, 0)
        val textBodyEnd = attributes.getString(R.styleable.MNCNewEditText_netBodyEndText)
        val textBodyEndColor = attributes.getResourceId(R.styleable.MNCNewEditText_netBodyEndTextColor, 0)
        val textBodyEndFontFamily = attributes.getResourceId(
            R.styleable.MNCNewEditText_netBodyEndFont, 0
        )
        val textBodyEndFontSize = attributes.getDimensionPixelSize(
            R.styleable.MNCNewEditText_netBodyEndTextSize, 0
        )
        val textBodyEndMarginEnd = attributes.getDimensionPixelSize(
            R.styleable.MNCNewEditText_netBodyEndMarginEnd, 0
        )
        val fieldTitleFontFamily = attributes.getResourceId(
            R.styleable.MNCNewEditText_netTitleFont, 0
        )
        val fieldTitleTextSize = attributes.getDimensionPixelSize(
            R.styleable.MNCNewEditText_netTitleSize, 0
        )
        val fieldTitleTextColor = attributes.getResourceId(
            R.styleable.MNCNewEditText_netTitleColor, 0
        )
        textColorRes = attributes.getResourceId(R.styleable.MNCNewEditText_netTextColor, 0)
        val editTextHintColor = attributes.getResourceId(R.styleable.MNCNewEditText_netHintColor, 0)
        val editTextFontFamily = attributes.getResourceId(
            R.styleable.MNCNewEditText_netTextFont, 0
        )
        val editTextSize = attributes.getDimensionPixelSize(
            R.styleable.MNCNewEditText_netTextSize, 0
        )
        bodyBackgroundRes = attributes.getResourceId(R.styleable.MNCNewEditText_netBodyBackground, 0)
        useAltIcons = attributes.getBoolean(R.styleable.MNCNewEditText_netAltIcons, false)
        val fieldSeparate = attributes.getInt(R.styleable.MNCNewEditText_netFieldSeparate, 0)
        bgYellow = attributes.getResourceId(
            R.styleable.MNCNewEditText_netBackgroundFocused, R.drawable.background_rounded_yellow_no_fill
        )
        bgRed = attributes.getResourceId(
            R.styleable.MNCNewEditText_netBackgroundError, R.drawable.background_rounded_red_no_fill
        )
        bgDefault = attributes.getResourceId(
            R.styleable.MNCNewEditText_netBackgroundDefault, R.drawable.bg_selector_input_edit_text
        )
        
        // Apply attributes
        binding.edtFieldBody.setBackgroundResource(bgDefault)
        // From here on, later steps overwrite earlier ones. For example, netBodyBackground
        // replaces the disabled drawable from setupEnable, and netTextColor replaces its greyA1.
        setupFieldSeparator(fieldSeparate)
        setupEditTextHint(hint.orEmpty())
        // Runs before the footer step, so hasEndBody is still false at this point.
        setupEditTextState(dropDownEnabled)
        
        if (drawableEnd != 0) {
            setEditTextDrawableEnd(drawableEnd)
        }
        
        // Setup title
        title?.let {
            binding.tvFieldTitle.text = it
        } ?: kotlin.run {
            binding.tvFieldTitle.hide()
        }
        
        // Setup input type
        binding.edtFieldBody.inputType = when (inputType) {
            // Maps netInputType values: 2 number, 3 person name, 4 email, 5 password, 6 sentence
            // caps. Any other value, including the TYPE_CLASS_TEXT default of 1, gives plain text.
            // Every case except 6 adds no-suggestions.
            2 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            6 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        
        // Setup digits
        digits?.let {
            // Setting a key listener also sets the input type from that listener, so netDigits
            // overrides the type chosen just above.
            binding.edtFieldBody.keyListener = DigitsKeyListener.getInstance(it)
        }
        
        // Setup end icon based on type
        binding.edtEndIcon.setImageResource(when (endIconType) {
            // 1 starts with ic_matatutup and 2 with ic_close_2. For any other type, 0 clears the
            // image.
            1 -> R.drawable.ic_matatutup
            2 -> R.drawable.ic_close_2
            else -> 0
        })
        
        // Apply all attribute settings
        setMaxLength(maxLength)
        setupFieldTitleDrawableEnd(fieldTitleDrawableEnd)
        setupFieldEndIcon(endIconType)
        
        if (endIconType == 1) {
            // Masks type-1 fields from the start, turning passwordVisible from false to true.
            togglePasswordVisibility()
        } else if (endIconType == 2) {
            val paddingEnd = binding.edtFieldBody.paddingEnd
            // Right padding is fixed at 120 raw pixels, not scaled by density. The other three
            // sides keep their current values.
            binding.edtFieldBody.setPadding(
                binding.edtFieldBody.paddingLeft,
                binding.edtFieldBody.paddingTop,
                120,
                binding.edtFieldBody.paddingBottom
            )
        }
        
        setupEnable(isEnabled)
        
        // Setup footer
        if (textBodyEnd != null) {
            // The end text takes the icon's place, and hasEndBody records this for the later
            // steps.
            binding.edtEndIcon.hide()
            binding.tvTextEndBody.show()
            binding.tvTextEndBody.text = textBodyEnd
            hasEndBody = true
        } else {
            hasEndBody = false
            binding.tvTextEndBody.hide()
        }
        
        if (hasEndBody) {
            // This listener is not gated by clickEnabled and adds no highlight, unlike the
            // dropdown tap from setupEditTextState.
            binding.tvTextEndBody.setClickListener { 
                editTextClickCallback?.onClick(it) 
            }
        }
        
        // Setup styles
        setTitleFontFamily(fieldTitleFontFamily)
        // A size of 0 is skipped inside setTitleTextSize.
        setTitleTextSize(fieldTitleTextSize.toFloat())
        if (fieldTitleTextColor != 0) {
            setTitleTextColor(fieldTitleTextColor)
        }
        // Applied after setupEnable, so a configured text color replaces greyA1 on a disabled
        // field.
        if (textColorRes != 0) {
            setTextColor(textColorRes)
        }
        if (editTextHintColor != 0) {
            setTextHintColor(editTextHintColor)
        }
        if (editTextFontFamily != 0) {
            setTextFontFamily(editTextFontFamily)
        }
        if (editTextSize != 0) {
            setTextSize(editTextSize)
        }
        // Replaces the bgDefault or disabled background set earlier. Because bodyBackgroundRes
        // stays nonzero, shown messages then use their *_white_ffffff drawables.
        if (bodyBackgroundRes != 0) {
            setBackgroundBody(bodyBackgroundRes)
        }
        if (textBodyEndColor != 0) {
            setTextBodyEndColor(textBodyEndColor)
        }
        if (textBodyEndFontFamily != 0) {
            setTextBodyEndFontFamily(textBodyEndFontFamily)
        }
        if (textBodyEndFontSize != 0) {
            setTextBodyEndFontSize(textBodyEndFontSize)
        }
        if (textBodyEndMarginEnd != 0) {
            setTextBodyEndMarginEnd(textBodyEndMarginEnd)
        }
        
        // Returns the TypedArray to the framework; it must not be read after this call.
        attributes.recycle()
    }
}

/** The field's text box (edt_field_body), as the PDAM form reads it from [MNCNewEditText.inputBinding]. */
val ConstraintEditBinding.editText: android.widget.EditText get() = edtFieldBody
