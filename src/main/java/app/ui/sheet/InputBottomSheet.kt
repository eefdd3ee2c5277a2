/*
 * Non-cancelable bottom sheet with one text field. Its keyboard type, length cap and prefill
 * format depend on InputType. setupContent focuses the field, configures it, prefills it from
 * value and sets the OK button's initial enabled state. It then wires the close, submit and
 * text-change handlers, each of which receives this sheet. The initial check uses validator when
 * one is set, otherwise the minValue/maxValue range, so validator must be assigned before
 * setupContent runs.
 */
package app.ui.sheet

import android.text.InputFilter
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.databinding.EditForm5Binding as EditFormBinding5
import app.cardless.listeners.WithdrawalAmountValidator
import app.format.FocusRequestTask
import app.format.EditTextFocusListener
import app.format.setClickListener
import app.format.setButtonEnabled
import app.format.show
import app.util2.groupWithSpaces
import app.util2.addAfterTextChangedListener
import app.util3.AppHelper

/**
 * A maxValue of 0 means the prefill check has no upper bound, and only minValue (default 10_000)
 * applies.
 */
class InputBottomSheet(
    val title: String,
    val subTitle: String,
    val value: String,
    val callback: InputSheetCallback,
    val bottomSheetInputType: InputType = InputType.NO_TYPE,
    val minValue: Int = 10_000,
    val maxValue: Int = 0
) : BaseSheetFragment<InputBottomSheet, EditFormBinding5>() {

    /**
     * Every use here casts this to WithdrawalAmountValidator, so any other implementation fails
     * with ClassCastException.
     */
    var validator: InputValidator? = null

    override val sheet: InputBottomSheet
        get() = this

    override fun createBinding(): EditFormBinding5 = EditFormBinding5.inflate(layoutInflater)

    override fun setupContent() {
        bottomSheet.setCancelable(false)
        (binding as EditFormBinding5).apply {
            edtInput.requestFocus()
            // With window focus already present, the focus task is posted to run on a later
            // message-loop turn. Without it, a listener waits for the window to gain focus.
            if (edtInput.hasWindowFocus()) {
                if (edtInput.isFocused) {
                    edtInput.post(FocusRequestTask(edtInput))
                }
            } else {
                edtInput.viewTreeObserver.addOnWindowFocusChangeListener(EditTextFocusListener(edtInput))
            }

            when (bottomSheetInputType) {
                InputType.NO_TYPE -> {
                    edtInput.inputType = android.text.InputType.TYPE_CLASS_TEXT
                }

                InputType.NOMINAL_TYPE -> {
                    tvCurrency.show()
                    edtInput.apply {
                        hint = "0"
                        gravity = Gravity.END

                        // Nominal input is capped at 13 characters and uses a numeric keyboard,
                        // right-aligned after the currency label.
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    }
                }

                InputType.NUMBER_TYPE -> {
                    edtInput.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    edtInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                }

                InputType.ACCOUNT_NUMBER_TYPE -> {
                    // Account numbers keep the default input type and only get a 23-character cap.
                    edtInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(23))
                }
            }

            footerText.text = title
            valueText.text = subTitle

            if (value.isNotEmpty()) {
                // Digits are filtered out of value for the account and nominal prefills. Other
                // types display value unchanged.
                val sanitizedValue = AppHelper.filterInput(value, "integer")

                when (bottomSheetInputType) {
                    InputType.ACCOUNT_NUMBER_TYPE -> edtInput.setText(sanitizedValue.groupWithSpaces(4))
                    InputType.NOMINAL_TYPE -> edtInput.setText(AppHelper.formatIdr(sanitizedValue))
                    else -> edtInput.setText(value)
                }

                // Moves the cursor to the end of the prefilled text.
                edtInput.setSelection(edtInput.text.length)
                if (bottomSheetInputType == InputType.NOMINAL_TYPE) {
                    validator?.let {
                        btnOk.setButtonEnabled((it as WithdrawalAmountValidator).validate(sanitizedValue))
                    } ?: run {
                        // Without a validator, with minValue 10_000 and maxValue 0, "5000"
                        // disables OK and "10000" enables it. With maxValue 50_000, "60000" also
                        // disables it.
                        btnOk.setButtonEnabled(if (maxValue != 0) (minValue..maxValue).contains(sanitizedValue.toLong()) else sanitizedValue.toLong() >= minValue)
                    }
                } else {
                    // Non-nominal types validate the displayed text, which may contain grouping
                    // spaces, not the sanitized digits.
                    validator?.let {
                        btnOk.setButtonEnabled(
                            (it as WithdrawalAmountValidator).validate(edtInput.text.toString()) &&
                                    edtInput.text.toString().isNotEmpty()
                        )
                    } ?: run {
                        btnOk.setButtonEnabled(edtInput.text.toString().isNotEmpty())
                    }
                }
            } else {
                // With no prefill, OK starts disabled.
                btnOk.setButtonEnabled(false)
            }

            imgClose.setClickListener(action = CloseSheetHandler(this@InputBottomSheet))
            btnOk.setClickListener(action = SubmitTextHandler(this@InputBottomSheet))
            edtInput.addAfterTextChangedListener(callback = NominalInputChangeHandler(this@InputBottomSheet))
        }
    }

    interface InputSheetCallback {
        fun onSubmit(value: String)

        fun onClose()
    }

    /**
     * This has no members. The sheet reaches validation only through the cast to
     * WithdrawalAmountValidator.
     */
    interface InputValidator {
    }

    /**
     * Each constant selects one branch in both the field setup and the prefill formatting.
     */
    enum class InputType {
        ACCOUNT_NUMBER_TYPE,
        NOMINAL_TYPE,
        NO_TYPE,
        NUMBER_TYPE
    }
}
