/*
 * Builds the create-passcode screen and wires its inputs. The binding inflater checks that every
 * required view exists before binding. initViews attaches a submit handler to the next button and
 * text-change listeners to the new and confirmation fields; those listeners receive the fragment,
 * its binding and regex-based checks. The two public flags are what updateNextButtonState reads to
 * decide whether the next button is enabled.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.format.disable
import app.format.enable
import app.format.setClickListener
import com.elvera.mbanking.databinding.FragmentCreatePasscodeNewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText

class CreatePasscodeFragment : BaseBindingFragment<FragmentCreatePasscodeNewBinding>() {

    /**
     * While either flag is false, updateNextButtonState disables the next button.
     */
    var newPasscodeValid = false
    var confirmPasscodeMatches = false

    // At least 8 letters or digits, containing a lowercase letter, an uppercase letter and a digit
    val passcodePattern = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$")

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePasscodeNewBinding get() {
        return { inflater, container, attachToParent ->
            val v = inflater.inflate(R.layout.fragment_create_passcode_new, container, false)
            // The view is inflated with attachToParent false and then added by hand, so container
            // must be non-null whenever attachToParent is true or the !! throws.
            if (attachToParent) container!!.addView(v)

            // Reports the first view that the layout lacks
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))

            // Each required view is looked up in turn, and the first absent one throws with its
            // resource name. This means bind below only runs on a layout that has all ten views.
            val btnNext = v.findViewById<Button>(R.id.btn_next) ?: missingView(R.id.btn_next)
            val etPasscodeConfirm = v.findViewById<MNCNewEditText>(R.id.etPasscodeConfirm) ?: missingView(R.id.etPasscodeConfirm)
            val etPasscodeNew = v.findViewById<MNCNewEditText>(R.id.etPasscodeNew) ?: missingView(R.id.etPasscodeNew)
            val llContent = v.findViewById<LinearLayout>(R.id.ll_content) ?: missingView(R.id.ll_content)
            val divider = v.findViewById<View>(R.id.passcode_contains_divider) ?: missingView(R.id.passcode_contains_divider)
            val reg = v.findViewById<TextView>(R.id.reg) ?: missingView(R.id.reg)
            val tvPasscodeDigit = v.findViewById<TextView>(R.id.tv_passcode_digit) ?: missingView(R.id.tv_passcode_digit)
            val tvPasscodeLower = v.findViewById<TextView>(R.id.tv_passcode_lower) ?: missingView(R.id.tv_passcode_lower)
            val tvPasscodeNumber = v.findViewById<TextView>(R.id.tv_passcode_number) ?: missingView(R.id.tv_passcode_number)
            val tvPasscodeUpper = v.findViewById<TextView>(R.id.tv_passcode_upper) ?: missingView(R.id.tv_passcode_upper)

            FragmentCreatePasscodeNewBinding.bind(v)
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // One handler instance is built per initViews call, and the click listener forwards the
        // clicked view to it.
        val nextHandler = PasscodeSubmitHandler2(this, binding)
        binding.btnNext.setClickListener { nextHandler(it) }

        // Each of these three patterns uses a lookahead plus .+, so matches() needs a non-empty
        // string containing at least one character of the class. For example, digit matches "ab1"
        // but not "abc", and none of them match "".
        val lowercase = Regex("^(?=.*[a-z]).+\$")
        val uppercase = Regex("^(?=.*[A-Z]).+\$")
        val digit = Regex("^(?=.*\\d).+\$")
        // This has no anchors, so with containsMatchIn it is true if any character is outside
        // ASCII letters and digits, e.g. "abc!" or "ab c".
        val symbol = Regex("[^a-zA-Z0-9]")

        // The checks are handed over as function references: symbol searches for a partial match,
        // while the other three test the whole string.
        binding.etPasscodeNew.setOnTextChangeListener(PasscodeInputListener(symbol::containsMatchIn, this, binding, digit::matches, lowercase::matches, uppercase::matches))
        binding.etPasscodeConfirm.setOnTextChangeListener(ConfirmPasscodeListener(binding, this))
    }

    companion object {
        @JvmStatic
        fun updateNextButtonState(fragment: CreatePasscodeFragment) {
            val binding = fragment.binding

            if (fragment.newPasscodeValid && fragment.confirmPasscodeMatches) {
                binding.btnNext.enable()
            } else {
                binding.btnNext.disable()
            }
        }
    }
}
