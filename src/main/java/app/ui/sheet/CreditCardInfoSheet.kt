/*
 * A bottom sheet that asks for a passcode and checks it as the user types. The confirm button is
 * enabled only when the checks find no error. Taps on confirm, forgot, close and fingerprint are
 * each passed on to the optional `listener`, so the caller decides what follows. On dismissal the
 * typed passcode is wiped before the base class finishes dismissing.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.View
import com.elvera.mbanking.databinding.BottomSheetShowCcInfoBinding
import app.util3.DebouncedClickListener
import app.util3.isValidPassword
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvera.mbanking.R

class CreditCardInfoSheet : BaseSheetFragment<CreditCardInfoSheet, BottomSheetShowCcInfoBinding>() {

    interface PasscodeListener {
        fun onPasscodeConfirmed(passcode: String)
        fun onForgotPasscode()
        fun onFingerprintClick()
        fun onClose()
    }

    /**
     * Stays null until the caller sets it, and every tap handler uses a safe call, so taps made
     * before then do nothing.
     */
    var listener: PasscodeListener? = null

    override fun createBinding(): BottomSheetShowCcInfoBinding =
        BottomSheetShowCcInfoBinding.inflate(layoutInflater)

    override val sheet: CreditCardInfoSheet get() = this@CreditCardInfoSheet

    override fun onStart() {
        super.onStart()
        // Keeps taps outside the sheet from dismissing it
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
            ?.setOnClickListener(null)
    }

    /**
     * Focus is cleared before the text so that the text listener's `hasFocus` guard in
     * `setupContent` does not treat this programmatic clear as user input and show an error.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.edtPasscode.apply {
            clearFocus()
            // Inside `apply`, `this.binding` is the passcode field's own binding, not the sheet's,
            // so this empties its inner input.
            this.binding.input.text.clear()
            this.binding.input.clearFocus()
        }
        super.onDismiss(dialog)
    }

    override fun setupContent() {
        val b= binding
        b.edtPasscode.setOnTextChangeListener { text ->
            if (b.edtPasscode.hasFocus()) {
                // The checks run in order and stop at the first failure: "" gives
                // `passcode_kosong`, "abc1" gives `passcode_kurang_8`, and an 8-character text
                // that fails `isValidPassword` gives `passcode_terdiri`.
                val errorRes = when {
                    text.isEmpty() -> R.string.passcode_kosong
                    text.length < 8 -> R.string.passcode_kurang_8
                    !text.isValidPassword() -> R.string.passcode_terdiri
                    else -> null
                }
                b.edtPasscode.showError(errorRes)
                b.btnConfirm.isEnabled = (errorRes==null)
            }
        }

        b.btnConfirm.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener?.onPasscodeConfirmed(b.edtPasscode.getText())
            }
        })

        b.llForgot.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener?.onForgotPasscode()
            }
        })

        b.imgClose.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener?.onClose()
            }
        })

        b.ivFingerprint.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                listener?.onFingerprintClick()
            }
        })
    }


}
