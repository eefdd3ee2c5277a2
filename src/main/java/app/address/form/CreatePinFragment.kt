/*
 * Collects a PIN and its confirmation, then submits them together with the passcode passed in from
 * CreatePasscodeFragment. SubmitPinClickListener turns loading on and calls the presenter. The
 * result comes back through one of the three overrides, and each of them turns loading off. A fee
 * result opens PreVKYCActivity or KPThankYouActivity and finishes the host activity.
 */
package app.address.form

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import api.model.NeedVCallAgentModel
import api.model.ResultDataResponse
import app.format.disable
import app.format.enable
import app.ui.binding.FragmentCreatePinBinding
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.PreVKYCActivity
import com.elvera.mbanking.view.onboarding.kreditpintar.KPCreateAccountActivity
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity

class CreatePinFragment : BaseKpFragment<FragmentCreatePinBinding>() {
    /**
     * Set from the arguments in setupView; if arguments is null, the field stays unset and reading
     * it throws.
     */
    lateinit var passCode: String
    /**
     * Created on first access; requireContext throws if the fragment is not attached at that
     * moment.
     */
    val vkycPrefs by lazy {
        SecurePrefs(requireContext(), "vkycSharePref")
    }

    fun updateSubmitState() {
        if (!binding.pinInput.isInputValid && !binding.pinConfirm.isInputValid) {
            binding.button.enable()
            binding.button.setBackgroundResource(R.drawable.button)
        } else {
            binding.button.disable()
            binding.button.setBackgroundResource(R.drawable.button_opacity)
        }
    }

    override fun setupView() {
        // A missing "passcode" key gives the text "null", because toString is called on a nullable
        // String.
        arguments?.let { passCode = it.getString("passcode").toString() }
        binding.step.text = getString(R.string.step_8_of_8)

        binding.pinInput.setInputTextListener(PinInputValidator(this))
        binding.pinConfirm.setInputTextListener(PinConfirmValidator(this))
        binding.button.setOnClickListener(SubmitPinClickListener(this))
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePinBinding {
        return FragmentCreatePinBinding::inflate
    }

    override fun onFeeLoaded(response: NeedVCallAgentModel) {
        // Written before the branch, so the flag is stored whichever screen opens.
        vkycPrefs.putBoolean("vkyc_kp", true)
        val intent = if (response.needVCallAgent) {
            Intent(activity, PreVKYCActivity::class.java)
        } else {
            Intent(activity, KPThankYouActivity::class.java)
        }
        // NEW_TASK together with CLEAR_TASK drops the existing task, so Back cannot return to
        // these screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

        (activity as KPCreateAccountActivity).finish()
        setLoading(false)
    }

    override fun onStatusLoaded(response: ResultDataResponse) {
        setLoading(false)
        showErrorMessage(response.message)
    }

    override fun onLoginError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }
}
