/*
 * Hosts the step where a PIN is entered, confirmed and submitted together with a passcode received
 * in the arguments. initViews wires PinValidationListener and ConfirmPinListener to the two PIN
 * fields, and both call refreshSubmitButton after every change. SubmitClickHandler starts loading
 * and submits through the view model, reading passCode and ekycPrefs from this fragment. The
 * outcome arrives through the three overridden callbacks, and each one ends the loading state.
 */
package app.ekyc.taspen.otp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity
import com.elvera.mbanking.view.onboarding.ThankYouNewActivity
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity
import app.util2.showMessageDefaults
import app.util2.showFragmentErrorDefaults
import app.format.setClickListener
import app.format.enable
import app.format.disable
import app.util3.SecurePrefs
import app.util3.GlobalPrefs
import com.elvera.mbanking.databinding.FragmentCreatePinNewBinding
import api.model.ResultDataResponse
import api.model.NeedVCallAgentModel

class CreatePinFragment :
    BaseBindingFragment<FragmentCreatePinNewBinding>() {

    /**
     * A separate secure store; in this class only onTransferLoaded writes to it. It is lazy
     * because requireContext needs the fragment to be attached.
     */
    private val vkycPrefs by lazy { SecurePrefs(requireContext(), "vkycSharePref") }
    /**
     * Public so SubmitClickHandler can read two decoded entries from it. onTransferLoaded removes
     * three keys from it once a transfer result arrives.
     */
    val ekycPrefs by lazy { SecurePrefs(requireActivity(), "ekycSharePref") }
    /**
     * Uses GlobalsProvider as the lazy initializer, so GlobalPrefs.getInstance is called on first
     * access only.
     */
    val globals by lazy(GlobalsProvider)

    /**
     * Set in initViews only when arguments exist; reading it before then, as SubmitClickHandler
     * does, throws UninitializedPropertyAccessException.
     */
    lateinit var passCode: String

    /**
     * Inflates without attaching, attaches by hand when asked, and checks the five views the
     * binding needs before calling bind. Each successful lookup moves missingId on to the next
     * view to be checked.
     */
    private object CreatePinBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePinNewBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCreatePinNewBinding {
            val root = inflater.inflate(R.layout.fragment_create_pin_new, parent, false)
            if (attachToParent) parent?.addView(root)
            // Id of the first view that could not be found, for the error message
            var missingId = R.id.btn_submit
            val sub = root.findViewById<Button>(R.id.btn_submit)
            if (sub != null) {
                missingId = R.id.confirmationPinInputLayout
                val cpin = root.findViewById<MNCNewEditText>(R.id.confirmationPinInputLayout)
                if (cpin != null) {
                    missingId = R.id.ll_content
                    val cont = root.findViewById<LinearLayout>(R.id.ll_content)
                    if (cont != null) {
                        missingId = R.id.pinInputLayout
                        val pin = root.findViewById<MNCNewEditText>(R.id.pinInputLayout)
                        if (pin != null) {
                            missingId = R.id.reg
                            val reg = root.findViewById<TextView>(R.id.reg)
                            if (reg != null) {
                                return FragmentCreatePinNewBinding.bind(root)
                            }
                        }
                    }
                }
            }
            // Example: if ll_content is absent, missingId was set to R.id.ll_content just before
            // that lookup, so its resource name appears in the message.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePinNewBinding get() {
        // Returns one stateless object, so no new function instance is created on each access.
        return CreatePinBindingInflater
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Without arguments, passCode stays uninitialized.
        val passedPasscode = arguments
        if (passedPasscode != null) {
            this.passCode = passedPasscode.getString("passcode").toString()
        }
        // The PIN listener also re-checks the confirmation field, so editing the PIN after
        // confirming still updates the mismatch error.
        binding.pinInputLayout.setOnTextChangeListener(PinValidationListener(binding, this))
        binding.confirmationPinInputLayout.setOnTextChangeListener(ConfirmPinListener(binding, this))

        // The handler turns loading on; onValidationFailed, onSummaryLoaded and onTransferLoaded
        // each turn it off.
        binding.btnSubmit.setClickListener(action = SubmitClickHandler(this, binding))
    }

    companion object {
        /**
         * Submit is enabled only when the confirmation reports valid, which needs it to match the PIN.
         */
        fun refreshSubmitButton(f: CreatePinFragment) = with(f) {
            with(binding) {
                if (confirmationPinInputLayout.isValid()) {
                    btnSubmit.enable()
                } else {
                    btnSubmit.disable()
                }
            }
        }
    }

    /**
     * Failure path: stops loading, then shows the error with the shared defaults.
     */
    override fun onValidationFailed(error: Throwable) {
        setLoading(false)
        showFragmentErrorDefaults(utils, error)
    }

    /**
     * Shows the returned message with the broken-heart error image after loading stops.
     */
    override fun onSummaryLoaded(data: ResultDataResponse) {
        setLoading(false)
        showMessageDefaults(
            utils,
            data.message,
            errorImage = R.drawable.icon_error_broken_heart
        )
    }

    override fun onTransferLoaded(data: NeedVCallAgentModel) {
        // Success path: sets vkyc_taspen in vkycPrefs and removes the three ekyc keys before
        // leaving this screen.
        vkycPrefs.putBoolean("vkyc_taspen", true)
        ekycPrefs.remove2(globals.KEY_EKYC_KTP)
        ekycPrefs.remove2(globals.KEY_EKYC_SELFIE)
        ekycPrefs.remove2(globals.KEY_EKYC_LIVENESS)
        // needVCallAgent picks the next screen. Both intents clear the task, so the user cannot
        // return to this flow.
        if (data.needVCallAgent) {
            val i = Intent(activity, PreVKYCNewActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } else {
            val i = Intent(activity, ThankYouNewActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
        (activity as TPCreateAccountActivity).finish()
        // Loading is cleared after finish has been requested.
        setLoading(false)
    }

    // ========================
    // Helpers
    // ========================
    private object GlobalsProvider : () -> GlobalPrefs {
        override fun invoke(): GlobalPrefs = GlobalPrefs.getInstance()
    }
}
