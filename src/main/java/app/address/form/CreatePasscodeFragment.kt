/*
 * Screen where the user sets and confirms a passcode; it holds the state that its two text
 * watchers write and the submit button reads. PasscodeTextWatcher sets passcodeValid and the
 * requirement checklist as etPasscode changes, and ConfirmPasscodeTextWatcher sets
 * passcodeConfirmed as the confirmation changes. Both watchers then call updateSubmitState. Submit
 * goes to CreateAccountClickListener, which hands the confirmation text to the PIN step.
 */
package app.address.form

import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.disable
import app.format.enable
import com.elvera.mbanking.databinding.FragmentCreatePasscodeBinding
import com.elvera.mbanking.R

class CreatePasscodeFragment : BaseKpFragment<FragmentCreatePasscodeBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }
    var passcodeValid = false
    var passcodeConfirmed = false
    @JvmField var isSubmitting = false
    /**
     * Full passcode rule: at least 8 characters, letters and digits only, with at least one
     * lowercase letter, one uppercase letter and one digit. For example, "Abcdef12" matches, while
     * "abcdef12" fails because it has no capital.
     */
    val passcodeRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$".toRegex()

    fun markRequirementMet(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_passcode_done, 0, 0, 0)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGrey4))
    }

    fun markRequirementUnmet(view: TextView) {
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_passcode, 0, 0, 0)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGrey3))
    }

    /**
     * Enables submit only when both flags are true; otherwise it disables the button and switches
     * it to the faded background.
     */
    fun updateSubmitState() {
        if (passcodeValid && passcodeConfirmed) {
            binding.btnSubmit.enable()
            binding.btnSubmit.setBackgroundResource(R.drawable.button)
        } else {
            binding.btnSubmit.disable()
            binding.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    override fun setupView() {
        binding.tvStep.text = getString(R.string.step_8_of_8)

        // Initialize fields
        binding.etPasscode.transformationMethod = PasswordTransformationMethod()
        binding.etPasscode.setOnTouchListener(PasswordToggleTouchListener(binding.etPasscode, this))

        binding.etPasscodeConfirmation.transformationMethod = PasswordTransformationMethod()
        binding.etPasscodeConfirmation.setOnTouchListener(PasswordToggleTouchListener(binding.etPasscodeConfirmation, this))

        binding.btnSubmit.setOnClickListener(CreateAccountClickListener(this))

        // Each of these must match the whole non-empty input, and it succeeds if its class appears
        // anywhere in it; for example, "abc1" matches digitRegex.
        val letterRegex = "^(?=.*[a-z]).+$".toRegex()
        val capitalLetterRegex = "^(?=.*[A-Z]).+$".toRegex()
        val  digitRegex = "^(?=.*\\d).+$".toRegex()
        val special = "[^a-zA-Z0-9]".toRegex() // Matches any character that is not a letter or number

        // Arguments are positional in the watcher's constructor order: special, then fragment,
        // digits, lowercase and uppercase.
        binding.etPasscode.addTextChangedListener(PasscodeTextWatcher(special, this,
            digitRegex, letterRegex, capitalLetterRegex))

        binding.etPasscodeConfirmation.addTextChangedListener(ConfirmPasscodeTextWatcher(this))
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePasscodeBinding {
        return FragmentCreatePasscodeBinding::inflate
    }

}
