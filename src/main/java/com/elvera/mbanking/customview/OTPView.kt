/*
 * Shows a six-box code entry whose typing goes through the single etOtpFinal EditText, whose text
 * watcher, focus listener and editor action listener are external classes given this view. getText
 * returns the stored text uppercased and trimmed, setTextToFields spreads it one character per
 * box, and selectField highlights one box through the private setSelection. numericInput and
 * filledSelection are read from XML once in init: the first picks etOtpFinal's input type, the
 * second the highlight drawable. binding must be set before etOtpList is first touched.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import java.util.Locale
import com.elvera.mbanking.databinding.ViewOtpBinding as OtpBinding
import com.elvera.mbanking.customview.OtpEditorActionListener
import app.ui.listener2.OtpFocusListener
import app.ui.listener2.OtpTextWatcher

class OTPView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Example: stored text "ab1" yields "AB1", so boxes 0 to 2 show A, B and 1 and boxes 3 to
         * 5 are cleared; characters past the sixth are ignored.
         */
        fun setTextToFields(view: OTPView) {
            val chars = view.getText().toCharArray()
            view.etOtpList.forEachIndexed { index, editText ->
                editText.setText(if (chars.size > index) chars[index].toString() else "")
            }
        }

        /**
         * Companion entry point that reaches the private setSelection.
         */
        fun selectField(view: OTPView, index: Int) {
            view.setSelection(index)
        }
    }

    lateinit var binding: OtpBinding

    var numericInput = false
    var filledSelection = false

    interface OnOTPChangeListener {
        fun onOTPChange(otp: String)
    }

    var onOTPChangeListener: OnOTPChangeListener? = null
    /**
     * getText reads only this field; setText writes etOtpFinal, not this field.
     */
    internal var text: String = ""

    /**
     * Lazy because binding is lateinit. The first access in init comes after binding is assigned;
     * an earlier access would throw.
     */
    private val etOtpList: Array<EditText> by lazy {
        arrayOf(
            binding.etOtp01,
            binding.etOtp02,
            binding.etOtp03,
            binding.etOtp04,
            binding.etOtp05,
            binding.etOtp06
        )
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_otp, this, false)

        addView(view)

        binding = OtpBinding.bind(view)

        // One listener instance is shared by all six boxes.
        val onOTPFocusListener = OtpFocusListener(this)
        etOtpList.forEach {
            it.onFocusChangeListener = onOTPFocusListener
        }

        binding.etOtpFinal.addTextChangedListener(OtpTextWatcher(this))
        binding.etOtpFinal.setOnEditorActionListener(OtpEditorActionListener())

        val styleable = context.obtainStyledAttributes(attrs, R.styleable.OTPView)

        try {
            numericInput = styleable.getBoolean(R.styleable.OTPView_otpNumericInput, false)
            filledSelection = styleable.getBoolean(R.styleable.OTPView_otpFilledSelection, false)
        } finally {
            styleable.recycle()
        }


        // Non-numeric input also gets the caps-characters flag, which matches the uppercasing in
        // getText.
        if (numericInput) {
            binding.etOtpFinal.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        } else {
            binding.etOtpFinal.apply {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
        }
    }

    /**
     * Any index outside 0..5, for example -1, paints every box with the gray border.
     */
    private fun setSelection(selected: Int) {
        for (index in 0 until etOtpList.size) {
            val relId =
                if (index == selected) {
                    if (filledSelection) {
                        R.drawable.background_rounded_yellow_white_ffffff
                    } else {
                        R.drawable.background_rounded_yellow_no_fill
                    }
                } else R.drawable.bg_border_gray_input

            etOtpList[index].background =
                ContextCompat.getDrawable(context, relId)
        }
        invalidate()
    }

    /**
     * Locale.ROOT keeps the uppercasing the same under every device locale.
     */
    fun getText(): String = text.uppercase(Locale.ROOT).trim()

    fun setText(value: String) {
        binding.etOtpFinal.setText(value)
    }

}
