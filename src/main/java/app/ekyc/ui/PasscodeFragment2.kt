/*
 * Drives the passcode entry screen. The passcode from the arguments is stored in passcode, and the
 * PIN, confirmation and button listeners receive this fragment so they can read its binding and
 * fields. When the presenter returns a summary, the fragment routes to video KYC or to the
 * thank-you screen. It then clears the task and closes the hosting CreateAccountActivity.
 */
package app.ekyc.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.NeedVCallAgentModel
import api.model.ResultDataResponse
import app.format.disable
import app.format.enable
import app.onboarding.OnboardingFragment
import app.ui.binding.FragmentCreatePinBinding
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import com.elvera.mbanking.view.onboarding.PreVKYCActivity
import com.elvera.mbanking.view.onboarding.ThankYouActivity

class PasscodeFragment2 : OnboardingFragment() {
    val prefs: SecurePrefs by lazy { SecurePrefs(requireContext(), "vkycSharePref") }
    var passcode: String? = null
    var binding: FragmentCreatePinBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Reads "passcode" only when arguments exist; otherwise passcode stays null.
            passcode = it.getString("passcode").toString()
        }
        binding!!.pinInput.setInputTextListener(PasscodeFormatLambda(this))
        binding!!.pinConfirm.setInputTextListener(ConfirmMatchLambda(this))
        binding!!.button.setOnClickListener(SubmitClickListener2(this))
    }

    override fun onDetailLoaded(items: ResultDataResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onSummaryLoaded(item: NeedVCallAgentModel) {
        // Only an explicit true leads to video KYC. A false or null value goes to the thank-you
        // screen.
        val intent = if (item.needVCallAgent == true) {
            Intent(activity, PreVKYCActivity::class.java)
        } else {
            Intent(activity, ThankYouActivity::class.java)
        }
        // CLEAR_TASK combined with NEW_TASK empties the current task, so back navigation cannot
        // return to onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        (activity as CreateAccountActivity).finish()
        setLoading(false)
    }


    override fun onRetryError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    companion object {
        /**
         * Static so the listener objects can call it with the fragment. It needs a live view,
         * because binding!! throws once the view is gone.
         */
        fun updateSubmitButton(fragment: PasscodeFragment2) {
            fragment.binding!!.apply {
                if (pinInput.isInputValid || pinConfirm.isInputValid) {
                    button.disable()
                    button.setBackgroundResource(R.drawable.button_opacity)
                } else {
                    button.enable()
                    button.setBackgroundResource(R.drawable.button)
                }
            }
        }
    }
}
