/*
 * Shows the create-passcode screen with two masked fields, rule labels and a submit button.
 * PasscodeRulesWatcher on the first field and PasscodeConfirmWatcher on the confirmation field
 * write hasNoSymbols and isConfirmMatched on this fragment. Each watcher ends by calling
 * updateSubmitButton, and the companion helpers let the watchers restyle the rule labels and the
 * button.
 */
package app.ekyc.ui

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.disable
import app.format.enable
import app.onboarding.OnboardingFragment
import com.elvera.mbanking.databinding.FragmentCreatePasscodeBinding
import com.elvera.mbanking.R

class PasscodeFragment : OnboardingFragment() {


    /**
     * This binding is filled in onCreateView. Every reader in these watchers and helpers
     * dereferences it with !!, so they assume the view exists.
     */
    var binding: FragmentCreatePasscodeBinding? = null
    @JvmField var isLoading: Boolean = false
    /**
     * True when the confirmation text equals the first field; both watchers write it.
     */
    var isConfirmMatched: Boolean = false
    /**
     * PasscodeRulesWatcher sets this to whether the first field matches strengthRegex. Together
     * with isConfirmMatched, it gates the submit button.
     */
    var hasNoSymbols: Boolean = false
    /**
     * Requires at least eight characters, all ASCII letters or digits, with at least one lowercase
     * letter, one uppercase letter and one digit. For example, 'Abcdefg1' matches, while
     * 'abcdefg1' (no uppercase) and 'Abc1' (too short) do not.
     */
    val strengthRegex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$".toRegex()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreatePasscodeBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields start masked, and PasswordVisibilityTouchListener is given each field and
        // this fragment.
        binding!!.etPasscode.transformationMethod = PasswordTransformationMethod()
        binding!!.etPasscode.setOnTouchListener(
            PasswordVisibilityTouchListener(
                binding!!.etPasscode, this
            )
        )
        binding!!.etPasscodeConfirmation.transformationMethod = PasswordTransformationMethod()
        binding!!.etPasscodeConfirmation.setOnTouchListener(
            PasswordVisibilityTouchListener(
                binding!!.etPasscodeConfirmation,
                this
            )
        )

        binding!!.btnSubmit.setOnClickListener(PasscodeClickListener(this))

        // Each lookahead pattern needs at least one character of its class and drives one rule
        // label. specialCharRegex matches any character that is not an ASCII letter or digit, so a
        // space or 'é' counts as a symbol.
        val lowercaseRegex = "^(?=.*[a-z]).+$".toRegex()
        val uppercaseRegex = "^(?=.*[A-Z]).+$".toRegex()
        val digitRegex = "^(?=.*\\d).+$".toRegex()
        val specialCharRegex = "[^a-zA-Z0-9]".toRegex()

        // Listener untuk field pertama
        binding!!.etPasscode.addTextChangedListener(
            PasscodeRulesWatcher(
                specialCharRegex,
                this,
                digitRegex,
                lowercaseRegex,
                uppercaseRegex
            )
        )
        // This watcher reacts only to edits in the confirmation field; edits to the first field
        // re-check the match through PasscodeRulesWatcher.
        binding!!.etPasscodeConfirmation.addTextChangedListener(PasscodeConfirmWatcher(this))
    }

    companion object{
        /**
         * Passed as the drawable id for the top, right and bottom sides, where 0 means no
         * drawable.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Marks a rule label as satisfied, with the done check icon on the left and colorGrey4
         * text.
         */
        fun markRuleMet(fragment: PasscodeFragment, view: TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_passcode_done,
                DEFAULT_VALUE,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
            val color = ContextCompat.getColor(view.context, R.color.colorGrey4)
            view.setTextColor(color)
        }

        /**
         * The reverse of markRuleMet: it puts the plain check icon on the left and uses colorGrey3
         * text.
         */
        fun markRuleUnmet(fragment: PasscodeFragment, view: TextView) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_passcode,
                DEFAULT_VALUE,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
            val color = ContextCompat.getColor(view.context, R.color.colorGrey3)
            view.setTextColor(color)
        }

        /**
         * This method only reads the two flags, so callers must update them first. Submit is
         * enabled with the button background only when both flags are true; otherwise it is
         * disabled and gets button_opacity.
         */
        fun updateSubmitButton(fragment: PasscodeFragment) {
            if (fragment.hasNoSymbols && fragment.isConfirmMatched) {
                fragment.binding!!.btnSubmit.enable()
                fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.button)
            } else {
                fragment.binding!!.btnSubmit.disable()
                fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
            }
        }
    }
}
