/*
 * An older six-box code entry that follows the same flow as OTPView. etOtpFinal takes input
 * through the Old focus listener and text watcher, getText returns the stored text uppercased and
 * trimmed, and setTextToFields spreads it over the boxes. It reads only numericInput, has no box
 * highlighting and inflates view_otp_old.
 */
package com.elvera.mbanking.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.elvera.mbanking.R
import java.util.Locale
import com.elvera.mbanking.databinding.ViewOtpOldBinding as OldOtpBinding
import com.elvera.mbanking.customview.OtpEditorActionListener as OldOtpEditorActionListener
import app.ui.listener2.OldOtpFocusListener
import app.ui.listener2.OldOtpTextWatcher

class OTPViewOld(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Box i gets character i of getText; boxes beyond the text are cleared and characters past
         * the sixth are ignored.
         */
        fun setTextToFields(view: OTPViewOld) {
            val chars = view.getText().toCharArray()
            view.etOtpList.forEachIndexed { index, editText ->
                editText.setText(if (chars.size > index) chars[index].toString() else "")
            }
        }
    }

    lateinit var binding: OldOtpBinding

    var numericInput = false

    interface OnOTPChangeListener {
        fun onOTPChange(otp: String)
    }

    var onOTPChangeListener: OnOTPChangeListener? = null
    /**
     * Read by getText; setText does not write it.
     */
    internal var text: String = ""

    /**
     * Needs binding assigned first, which init does before the first use.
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
        val view = LayoutInflater.from(context).inflate(R.layout.view_otp_old, this, false)

        addView(view)

        binding = OldOtpBinding.bind(view)

        // One listener instance is shared by all boxes.
        val onOTPFocusListener = OldOtpFocusListener(this)
        etOtpList.forEach {
            it.onFocusChangeListener = onOTPFocusListener
        }

        binding.etOtpFinal.addTextChangedListener(OldOtpTextWatcher(this))
        // OldOtpEditorActionListener is an import alias for the same OtpEditorActionListener class
        // that OTPView uses.
        binding.etOtpFinal.setOnEditorActionListener(OldOtpEditorActionListener())

        // Shares R.styleable.OTPView with OTPView and reads only numericInput. recycle runs in finally
        // even if the read throws.
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.OTPView)

        try {
            numericInput = styleable.getBoolean(R.styleable.OTPView_otpNumericInput, false)
        } finally {
            styleable.recycle()
        }


        // Text mode adds caps characters, in line with the uppercasing in getText.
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


    fun getText(): String = text.uppercase(Locale.ROOT).trim()

    fun setText(value: String) {
        binding.etOtpFinal.setText(value)
    }

}
