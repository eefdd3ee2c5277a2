/*
 * Collects a six-entry PIN in a non-cancelable bottom sheet with a keypad and a row of six
 * indicator dots. Each keypad button gets a listener object that holds this sheet. onNumberClick
 * appends to pin and refreshes the dots, and on the sixth entry onVerifyPinClick joins the entries
 * into isPinEntered and posts HpCodeSubmitTask. The close icon and the forgot-passcode link both
 * dismiss the sheet and call onClose, and the link then opens the forgot-PIN screen. setupContent
 * clears pin and isPinEntered whenever the content is built.
 */
package app.ui.sheet

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.format.setClickListener
import com.elvera.mbanking.databinding.BottomSheetInputPinBinding as DialogResult
import app.ui.callbacks.CryptoHelper
import app.util3.DebouncedClickListener
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPinInputPasscodeActivity

class PinInputSheet(private val textError: String = "") : BaseSheetFragment<PinInputSheet, androidx.viewbinding.ViewBinding>() {

    @JvmField var listener: Listener? = null
    /**
     * The entries typed so far; onNumberClick caps them at six, and their count drives the dots.
     */
    var pin = ArrayList<String>()
    /**
     * onVerifyPinClick appends to this value, and only setupContent resets it to empty.
     */
    var isPinEntered = ""
    val cryptoHelper: CryptoHelper by lazy { CryptoHelper() }
    /**
     * Lazy, so requireContext is called only on first use and not while the fragment is being
     * constructed.
     */
    val pinRealm by lazy { RealmHelper(RealmHelper.openRealm(requireContext())) }
    val digits = "0123456789"
    val letters = "abcdefghijklmnopqrstuvwxyz"

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onClose()
        fun onPinEntered(pin: String)
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return DialogResult.inflate(layoutInflater)
    }

    override val sheet: PinInputSheet get() {
        return this
    }

    override fun setupContent() {
        currentSheet().setCancelable(false)
        pin.clear()
        isPinEntered = ""
        (binding as DialogResult).apply {
            updatePinIndicator()
            if (textError != "") {
            }
            btn0.setOnClickListener(Digit0Listener(this@PinInputSheet))
            btn1.setOnClickListener(FirstOptionClickListener(this@PinInputSheet))
            btn2.setOnClickListener(Digit2Listener(this@PinInputSheet))
            btn3.setOnClickListener(Digit3Listener(this@PinInputSheet))
            btn4.setOnClickListener(Digit4Listener(this@PinInputSheet))
            btn5.setOnClickListener(Digit5Listener(this@PinInputSheet))
            btn6.setOnClickListener(Digit6Listener(this@PinInputSheet))
            btn7.setOnClickListener(SendCodeClickListener(this@PinInputSheet))
            btn8.setOnClickListener(Digit8Listener(this@PinInputSheet))
            btn9.setOnClickListener(LastOptionClickListener(this@PinInputSheet))
            backSpace.setOnClickListener(RemoveLastClickListener(this@PinInputSheet))
            ivClose.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    currentSheet().dismiss()
                    listener?.onClose()
                }
            })
            tvForgotPasscode.setClickListener {
                currentSheet().dismiss()
                listener?.onClose()
                val intent = Intent(requireContext(), ForgotPinInputPasscodeActivity::class.java)
                startActivity(intent)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** [pin] / [onNumberClick] / [updatePinIndicator] / [onVerifyPinClick] under the names the key listeners use. */
    val pinDigits: ArrayList<String> get() = pin
    fun appendDigit(number: String) = onNumberClick(number)
    fun updatePinIndicators() = updatePinIndicator()
    fun submitPinIfComplete() = onVerifyPinClick()

    fun onNumberClick(number: String) {
        // Taps after the sixth entry are ignored. Reaching exactly six submits right away, without
        // a separate confirm step.
        if (pin.size < 6) {
            pin.add(number)
            updatePinIndicator()
            if (pin.size == 6) onVerifyPinClick()
        }
    }

    fun onVerifyPinClick() {
        // A direct call with fewer than six entries does nothing.
        if (pin.size != 6) return
        for (i in pin.indices) {
            isPinEntered += (pin[i])
        }
        // Posted 50 ms later on the main thread rather than run inline, so the submit task runs
        // after the current click handling has returned.
        Handler(Looper.getMainLooper()).postDelayed(HpCodeSubmitTask(this), 50)
    }

    fun updatePinIndicator() {
        pin.size.toString()
        (binding as DialogResult).apply {
            val filledPin = R.drawable.background_oval_yellow
            val unFilledPin = R.drawable.background_oval_gray
            val listImg = listOf(
                ivPin1,
                ivPin2,
                ivPin3,
                ivPin4,
                ivPin5,
                ivPin6
            )
            // Dot i is filled when i < pin.size. With 3 entries, dots 0 to 2 show yellow and dots
            // 3 to 5 show gray.
            listImg.forEachIndexed { index, imageView ->
                imageView.setBackgroundResource(if (index < pin.size) filledPin else unFilledPin)
            }
        }
    }
}
