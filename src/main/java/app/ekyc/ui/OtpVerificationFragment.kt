/*
 * Runs the OTP verification step of account creation. It reads the phone number and personal-data
 * model from its arguments, shows the masked number, and wires the OTP input, submit and resend
 * controls. Submit and resend reach the presenter through SubmitOtpClick and ResendOtpClick. The
 * presenter's callbacks come back into the overrides here, which clear loading and either show an
 * error or open the next screen. A ResendCountDownTimer starts in setupViews and is restarted by
 * hideProgress, and onDestroyView cancels whichever timer is current.
 */
package app.ekyc.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api2.BindingFragment
import app.format.hide
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.FragmentOtpVerifiationBinding
import app.util2.formatPhoneNumber
import app.util2.maskAccountNumber
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import api.model.OnboardingPersonalDataModel
import api.model.ProfileDataResponse
import api.model.ReOtpResponse

class OtpVerificationFragment : BindingFragment<FragmentOtpVerifiationBinding>() {

    /**
     * Set from the "no_hp" argument in setupViews; reading it before then, or when there were no
     * arguments, throws.
     */
    lateinit var noHp: String
    /**
     * Parsed from the "item" JSON argument; SubmitOtpClick sends it together with otpCode to the
     * presenter.
     */
    lateinit var item: OnboardingPersonalDataModel
    /**
     * Written by OtpChangeListener on every input change, so it may hold an incomplete code.
     */
    var otpCode: String = ""
    /**
     * Replaced by a new ResendCountDownTimer in setupViews and in each hideProgress call;
     * onDestroyView cancels only the current instance.
     */
    lateinit var timer: CountDownTimer

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpVerifiationBinding
        = { inflater, container, attachToParent -> FragmentOtpVerifiationBinding.inflate(inflater, container, attachToParent) }

    /**
     * Built on first use, which needs an attached context; in this file it is only used from
     * onFeeLoaded.
     */
    val prefs by lazy {
        SecurePrefs(requireContext(), "vkycSharePref")
    }

    /**
     * Chooses the next screen. A non-empty custName opens BirthDateFragment at step 3 with the
     * model and a null OCR payload. Otherwise the mailing-address and region-code keys are blanked
     * and EkycFragment opens at step 2 with the item's results under "key_data_otp".
     */
    override fun onFeeLoaded(item: ProfileDataResponse, model: OnboardingPersonalDataModel) {
        val fragment: Fragment
        val nextStep: Int
        if (!model.custName.isNullOrEmpty()) {
            val bundle = Bundle()
            // Gson serialises null as the text null, so the receiver gets that string under "ocr"
            // rather than a missing key.
            bundle.putString("ocr", Gson().toJson(null))
            bundle.putString("model", Gson().toJson(model))
            fragment = BirthDateFragment()
            fragment.arguments = bundle
            nextStep = 3
        } else {
            prefs.putEncodedString("mailing_address", "")
            prefs.putEncodedString("mailing_province", "")
            prefs.putEncodedString("mailing_city", "")
            prefs.putEncodedString("mailing_district", "")
            prefs.putEncodedString("mailing_sub_district", "")
            prefs.putEncodedString("mailing_postal_code", "")
            prefs.putEncodedString("province_code", "")
            prefs.putEncodedString("city_code", "")
            prefs.putEncodedString("district_code", "")
            prefs.putEncodedString("sub_district_code", "")

            // Uses the item parsed from the arguments, not the model passed into this callback.
            val kycData = Gson().toJson(item.results)
            val bundle = Bundle()
            bundle.putString("key_data_otp", kycData)
            fragment = EkycFragment()
            fragment.arguments = bundle
            nextStep = 2
        }

        openFragment(fragment, R.string.create_account, nextStep)
        setLoading(false)
    }

    override fun setupViews() {
        // With no arguments, noHp and item stay uninitialised and their later uses throw.
        arguments?.let {
            noHp = it.getString("no_hp").toString()
            item = Gson().fromJson(it.getString("item"), OnboardingPersonalDataModel::class.java)
        }

        // From here on, every change to the OTP input updates otpCode and the submit button's
        // state.
        binding.otpView.onOTPChangeListener = OtpChangeListener(this)

        context?.let {
            // The formatted number is masked before display, so the full number is not shown.
            binding.textPhone.text = formatPhoneNumber(noHp, it).maskAccountNumber()
        }

        binding.run {
            btnSubmit.setClickListener(false, SubmitOtpClick(this@OtpVerificationFragment))
            txtReSend.setClickListener(false, ResendOtpClick(this@OtpVerificationFragment))
        }

        // While the countdown runs it hides the activity's back control and sets otpPending.
        timer = ResendCountDownTimer(this)
        timer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the back control that the timer hid; the cast requires the host to be a
        // CreateAccountActivity.
        timer.cancel()
        (activity as CreateAccountActivity).setBackVisible(true)
    }

    /**
     * Shows the countdown again, hides the resend row and starts a fresh 120-second timer.
     */
    override fun hideProgress() {
        setLoading(false)
        binding.txtCountDown.show()
        binding.linearResend.hide()
        timer = ResendCountDownTimer(this)
        timer.start()
    }

    /**
     * This callback and onResultLoaded show the response message as an error and keep the screen
     * as it is; the two Throwable callbacks pass the error to handleError instead.
     */
    override fun onOptionLoaded(items: ProfileDataResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onUnknownError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onResultLoaded(items: ReOtpResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onTimeout(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    companion object {
        const val VERSION_CODE: Int = 0

    }
}
